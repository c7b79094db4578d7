package com.norbenix.firemen.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A choice of two, shown at once: the first reports "0" to the callback, the second "1".
 */
public class PhotoDialog {

    public PhotoDialog(Activity activity, final DiaSexCallk callback, String firstOption, String secondOption) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{firstOption, secondOption}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(String.valueOf(which));
                    }
                })
                .show();
    }
}
