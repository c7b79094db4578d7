/*
 * Collects a new password twice, checks it on the device and sends it, with the account name from
 * the verification step, to updatePassword. onCreate wires the confirm button to submit. submit
 * runs its checks in a fixed order, builds the request map and enqueues the call. The callback
 * hides the progress and, on success, returns to LoginActivity with the screens above it cleared.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.util.net.BaseCallModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Last step of "forgot password": CheckPhoneActivity has verified the SMS code and passes the
 * account name in extra "name". The user types the new password twice; it is set with
 * updatePassword (phSys/modifyPassWord.action) and the login screen is shown again.
 */
public class NewPasswordActivity extends BaseActivity {

    /**
     * Read only in submit; both texts are compared exactly as typed, with no trimming.
     */
    private EditText mNewPasswordView;
    private EditText mConfirmPasswordView;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setTitle(R.string.forget_password);
        showBack(true);
        // May be null when the extra is missing; submit then sends an empty userName.
        mName = getIntent().getStringExtra("name");

        mNewPasswordView = findViewById(R.id.new_password);
        mConfirmPasswordView = findViewById(R.id.confirm_password);
        TextView confirm = findViewById(R.id.confirm_update);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Each check stops at the first failure with its own toast, so one tap shows only one message.
     * Example: "abc" and "abd" pass the empty and isKongGe checks and stop at the equality check
     * with passwords_are_inconsistent.
     */
    private void submit() {
        String password = mNewPasswordView.getText().toString();
        String confirm = mConfirmPasswordView.getText().toString();
        if (TextUtils.isEmpty(password)) {
            toastS(R.string.input_new_password);
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            toastS(R.string.confirm_new_password);
            return;
        }
        if (ToolUtil.isKongGe(password) || ToolUtil.isKongGe(confirm)) {
            toastS(R.string.toast_space_password);
            return;
        }
        if (!TextUtils.equals(password, confirm)) {
            toastS(R.string.passwords_are_inconsistent);
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Same names as the change-password call (xiuPassword) uses; the SMS token from the
        // verification step goes along as CheckPhoneActivity sends it.
        map.put("userName", mName == null ? "" : mName);
        map.put("newPassword", password);
        // When no token is stored, smsToken is left out of the map entirely rather than sent
        // empty.
        if (Constants.getCodeTaken() != null && Constants.getCodeTaken().length() > 0) {
            map.put("smsToken", Constants.getCodeTaken());
        }

        showProgress(true);
        HttpUtil.getNormalService().updatePassword(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel body = response.body();
                // A null body only hides the progress: there is no toast and the screen stays
                // open.
                if (body != null) {
                    if (body.isSuccess()) {
                        toastS(R.string.pop_password_reset_succeeded);
                        // CLEAR_TOP returns to the login screen that started the reset flow.
                        Intent intent = new Intent(NewPasswordActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        // The platform's own message is shown, and the screen stays open so the
                        // user can edit and submit again.
                        toastS(body.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String text) {
                // super.onFail deals with the error text; the progress must still be hidden here
                // after it.
                super.onFail(text);
                showProgress(false);
            }
        });
    }
}
