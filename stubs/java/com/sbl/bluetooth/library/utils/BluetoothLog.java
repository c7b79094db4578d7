/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: logging through android.util.Log. */
package com.sbl.bluetooth.library.utils;

import android.util.Log;

public class BluetoothLog {
    public static void e(String msg) {
        Log.e("BluetoothLog", msg);
    }
}
