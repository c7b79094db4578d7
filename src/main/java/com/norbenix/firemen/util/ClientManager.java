/*
 * Lazily creates one shared SBluetoothClient bound to the application instance, using a
 * synchronized second check so concurrent first calls build only one.
 */
package com.norbenix.firemen.util;

import com.norbenix.firemen.MyApplication;
import com.sbl.bluetooth.library.SBluetoothClient;

public class ClientManager {

    private static SBluetoothClient mClient;

    public static SBluetoothClient getClient() {
        //SBluetoothClient のグローバルシングルトン
        if (mClient == null) {
            synchronized (ClientManager.class) {
                if (mClient == null) {
                    mClient = new SBluetoothClient(MyApplication.getInstance());
                }
            }
        }
        return mClient;
    }

}
