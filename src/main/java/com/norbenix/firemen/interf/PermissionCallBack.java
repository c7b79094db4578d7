/*
 * Single no-argument callback, onGranted, for whoever holds the implementation to invoke.
 */
package com.norbenix.firemen.interf;

public interface PermissionCallBack {
    void onGranted();

}
