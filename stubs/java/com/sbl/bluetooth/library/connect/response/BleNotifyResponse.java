/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: notify subscription result and notified values. */
package com.sbl.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
