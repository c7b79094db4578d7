/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: write result. */
package com.sbl.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
