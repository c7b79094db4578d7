/* Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves: no key check, no native viewer. */
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int iError);
}
