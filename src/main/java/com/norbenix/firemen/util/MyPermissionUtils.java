/*
 * Requests a group of permissions through the utilcode PermissionUtils builder, set up in the
 * order rationale, callback, request. When the library asks for a rationale, a notice dialog is
 * shown whose confirm action opens this app's system settings page. A grant is forwarded to the
 * given callback; a denial is only logged.
 */
package com.norbenix.firemen.util;

import android.content.DialogInterface;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.norbenix.firemen.R;
import com.norbenix.firemen.View.DialogPublic;
import com.norbenix.firemen.interf.DiaCall;
import com.norbenix.firemen.interf.PermissionCallBack;

/**
 * 权限申请通用类
 */
public class MyPermissionUtils {
    public static final String TAG = "MyPermissionUtils";

    /**
     * car names the permission groups to request; permissionCallBack may be null.
     */
    public static void permissionGroup(String[] car, PermissionCallBack permissionCallBack) {
        PermissionUtils.permissionGroup(car)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        Log.d(TAG, "rationale: 权限被拒绝后弹框提示");
                        DialogPublic dialogPublic = new DialogPublic(activity, new DiaCall() {
                            @Override
                            public void onResult(String data) {
                                // Opening settings does not re-check the permissions; closing the
                                // dialog then ends this request through the dismiss listener.
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        }, activity.getString(R.string.notice), activity.getString(R.string.permission_reminder));
                        // OK, Cancel, Back and an outside touch all close the dialog, and each
                        // ends the request.
                        dialogPublic.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                shouldRequest.again(false);
                            }
                        });
                        dialogPublic.show();
                    }
                }).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Log.d(TAG, "onGranted: 权限已同意");
                if (permissionCallBack !=null){
                    permissionCallBack.onGranted();
                }
            }

            @Override
            public void onDenied() {
                // PermissionCallBack gets no call on denial, so callers only ever hear about a
                // grant.
                Log.d(TAG, "onDenied: 权限被拒绝");
            }
        }).request();
    }

}
