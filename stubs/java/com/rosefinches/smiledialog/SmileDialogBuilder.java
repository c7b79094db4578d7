/* Stand-in for SmileDialog (com.rosefinches.smiledialog), which no registry serves: builds a plain
   AlertDialog with the title, content and buttons; the dialog type (icon style) is ignored. */
package com.rosefinches.smiledialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.rosefinches.smiledialog.interfac.OnConformClickListener;

/**
 * Title, content and cancel go straight into an AlertDialog.Builder, while the confirm label and
 * listener wait until build() adds the positive button, so confirm settings made after build()
 * have no effect.
 */
public class SmileDialogBuilder {
    private final AlertDialog.Builder builder;
    private int conformText = android.R.string.ok;
    private OnConformClickListener listener;

    public SmileDialogBuilder(Activity activity, int type) {
        builder = new AlertDialog.Builder(activity);
    }

    public SmileDialogBuilder setTitleText(int res) {
        builder.setTitle(res);
        return this;
    }

    public SmileDialogBuilder setContentText(int res) {
        builder.setMessage(res);
        return this;
    }

    public SmileDialogBuilder setConformButton(int res) {
        conformText = res;
        return this;
    }

    public SmileDialogBuilder setCancelButton(int res) {
        builder.setNegativeButton(res, null);
        return this;
    }

    public SmileDialogBuilder setOnConformClickListener(OnConformClickListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog build() {
        builder.setPositiveButton(conformText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConformClicked();
                }
            }
        });
        return builder.create();
    }
}
