/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: connect result, code 0 ok, -1 fail, -7 timeout. */
package com.sbl.bluetooth.library.connect.response;

import com.sbl.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
