/*
 * First step of the forgotten-password flow: the user enters a name and mobile number, asks for an
 * SMS code, then submits the code for checking. Both requests validate the fields in the same
 * order. When Constants holds an SMS token from an earlier send, both requests attach it as
 * smsToken. A successful send stores the server's new token and starts a 60-second countdown on
 * the send button. A successful check opens NewPasswordActivity with the name and closes this
 * screen. Progress is shown while each request runs and is hidden in both callbacks.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.CountDownTimerUtils;
import com.norbenix.util.general.Validator;
import com.norbenix.util.net.BaseCallModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CheckPhoneActivity extends BaseActivity {

    @BindView(R.id.lost_name)
    EditText mNameView;
    @BindView(R.id.lost_phone)
    EditText mPhoneView;
    @BindView(R.id.lost_code)
    EditText mCodeView;

    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.confirm)
    TextView confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone);
        // The colour string is ARGB with alpha 00, which makes the action bar fully transparent.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.forget_password));
        showBack(true);
        initState();
    }

    private void initState() {
        // FLAG_TRANSLUCENT_STATUS needs API 19, so older versions keep an opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick({R.id.confirm, R.id.send_code})
    public void onClick(View view) {
        // Both buttons share this handler: the view id picks the action, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.confirm:
                confirm();
                break;
            case R.id.send_code:
                sendCode();
                break;
        }
    }

    /**
     * Checks the name, then the phone's presence, then the phone's format, stopping at the first
     * failure with a toast. No request is sent unless all three checks pass.
     */
    private void sendCode() {
        String mName = mNameView.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            toastS(R.string.toast_input_name);
            return;
        }
        // As in confirm(), the phone number is trimmed before it reaches Validator.isMobile.
        String mPhone = mPhoneView.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            toastS(R.string.toast_input_phone);
            return;
        }
        if (!Validator.isMobile(mPhone)) {
            toastS(R.string.toast_input_phone_correct);
            return;
        }

        Map<String, String> map = new HashMap<>();
        // smsToken is sent only if an earlier successful send stored a non-empty token.
        if (Constants.getCodeTaken() != null && Constants.getCodeTaken().length() > 0) {
            map.put("smsToken", Constants.getCodeTaken());
        }
        map.put("tel", mPhone);
        map.put("username", mName);

        showProgress(true);
        HttpUtil.getNormalService().sendCode(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                CheckPhoneActivity.this.showProgress(false);
                BaseCallModel callModel = response.body();
                // A null body changes nothing. An unsuccessful result only toasts the server
                // message, leaving the button and the stored token untouched.
                if (callModel != null) {
                    if (callModel.isSuccess()) {
                        // Built with 60000 ms total and a 1000 ms interval, which gives 60
                        // one-second steps on the sendCode view.
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mCurrentActivity, sendCode, 60000L, 1000L);
                        countDownTimerUtils.start();
                        // Saved so the next send or the verify call can pass it back as smsToken.
                        Constants.setCodeTaken(callModel.getToken());
                    } else {
                        Toast.makeText(CheckPhoneActivity.this, callModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                CheckPhoneActivity.this.showProgress(false);
                CheckPhoneActivity.this.toastS(s);
            }
        });
    }

    /**
     * Runs the same name and phone checks as sendCode, then requires a trimmed code of exactly 4
     * or 6 characters. For example, "12345" is rejected with toast_input_code_correct.
     */
    private void confirm() {
        String name = mNameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toastS(R.string.toast_input_name);
            return;
        }

        String phone = mPhoneView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toastS(R.string.toast_input_phone);
            return;
        }
        if (!Validator.isMobile(phone)) {
            toastS(R.string.toast_input_phone_correct);
            return;
        }
        String code = mCodeView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toastS(R.string.toast_input_code);
            return;
        }
        if (code.length() != 4 && code.length() != 6) {
            toastS(R.string.toast_input_code_correct);
            return;
        }

        Map<String, String> map = new HashMap<>();
        if (Constants.getCodeTaken() != null && Constants.getCodeTaken().length() > 0) {
            map.put("smsToken", Constants.getCodeTaken());
        }
        //验证码
        map.put("smsCode", code);
        map.put("tel", phone);
        map.put("username", name);

        showProgress(true);
        HttpUtil.getNormalService().verifyCode(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                CheckPhoneActivity.this.showProgress(false);
                BaseCallModel callModel = response.body();
                if (callModel != null) {
                    if (callModel.isSuccess()) {
                        Intent intent = new Intent(CheckPhoneActivity.this, NewPasswordActivity.class);
                        // Only the name is forwarded; the phone and code are not passed on.
                        intent.putExtra("name", name);
                        CheckPhoneActivity.this.startActivity(intent);
                        // Finishing removes this screen, so Back from the new-password screen does
                        // not return here.
                        CheckPhoneActivity.this.finish();
                    } else {
                        Toast.makeText(CheckPhoneActivity.this, callModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                CheckPhoneActivity.this.showProgress(false);
                CheckPhoneActivity.this.toastS(s);
            }
        });
    }
}
