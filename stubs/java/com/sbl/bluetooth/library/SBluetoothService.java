/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: the library's background service; it does nothing here. */
package com.sbl.bluetooth.library;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SBluetoothService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
