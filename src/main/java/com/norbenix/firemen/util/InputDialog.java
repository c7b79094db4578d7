/*
 * Modal dialog with two text fields that shows itself from its constructor: the first is prefilled
 * with the given content, and the second must be filled in before Sure is accepted. On Sure, the
 * second field's text goes to the callback, the keyboard is hidden and the dialog closes; Cancel
 * just closes it.
 */
package com.norbenix.firemen.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norbenix.firemen.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String content;
    private EditText et_uid,et_uid_pw;
    private DiaNameCallk dialogCallk;

    public InputDialog(Context context, DiaNameCallk dialogCallk, String content) {
        super(context, R.style.CustomDialog);
        this.dialogCallk = dialogCallk;
        this.context = context;
        this.bindView(content, content);
    }

    /**
     * The second argument is what fills et_uid; show() is called here, so creating the dialog
     * displays it.
     */
    private void bindView(String contentView, String cancel) {
        setContentView(R.layout.dialog_edit);
        et_uid = findViewById(R.id.et_uid);
        et_uid.setText(cancel);
        et_uid_pw = findViewById(R.id.et_uid_pw);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Empty input shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(et_uid_pw.getText().toString())) {
                ToastUtil.showMessage(R.string.not_empty);
                return;
            }
            if (dialogCallk != null) {
                dialogCallk.onResult(et_uid_pw.getText().toString());
                // The keyboard is hidden only when a callback exists; dismiss() runs either way.
                hideInput(context,v);
            }
            dismiss();
        }
    }

    public static void hideInput(Context context,View view) {

        // Uses the clicked view's window token to close the soft keyboard.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
