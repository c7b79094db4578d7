package com.norbenix.firemen.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The unit type of a new account, shown at once: monitoring centre, maintenance company or fire
 * brigade, reported with the type values "1", "2" and "3", the user roles of those units.
 */
public class RegisterDialog {

    public RegisterDialog(Activity activity, final RegisterCall callback, String option1, String option2, String option3) {
        final String[] labels = {option1, option2, option3};
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.getData(labels[which], String.valueOf(which + 1));
                    }
                })
                .show();
    }
}
