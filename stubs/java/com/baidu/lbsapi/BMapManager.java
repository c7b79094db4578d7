/* Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves: no key check, no native viewer. */
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    /** Reports the key as accepted (state 0). */
    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(0);
        }
        return true;
    }

    public void destroy() {
    }
}
