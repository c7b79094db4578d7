/*
 * Collects a new account's login name, password, real name, phone and verification code, then
 * hands them to RegisterCompanyActivity. The send-code button checks the first four fields and
 * asks the server to text a code to the phone. On success it starts a countdown on that button and
 * stores the returned token in Constants. The confirm button repeats those checks, adds the code,
 * and passes all five values in a Bundle whose keys RegisterCompanyActivity reads from its intent.
 * Confirm makes no network call; the account is created on the next screen.
 */
package com.norbenix.firemen.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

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

import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.lost_name)
    EditText lostName;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.lost_phone)
    EditText lostPhone;
    @BindView(R.id.lost_code)
    EditText lostCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.et_real_name)
    EditText etRealName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView sets the password and real-name rows to visible itself, so this layout's
        // default visibility for them does not matter on this screen.
        setContentView(R.layout.activity_check_phone);
        // Gives the action bar a fully transparent background, which pairs with the translucent
        // status bar set in initState.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Binding has to come after setContentView, because the views are looked up in the window
        // content, and initView below uses the bound fields.
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.register));
        initState();
        initView();
    }

    private void initState() {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {//如果 API level 是大于等于 19 的(4.4+系统)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//开启
        }
    }

    private void initView() {

        tvPassword.setVisibility(View.VISIBLE);
        etPassword.setVisibility(View.VISIBLE);

        tvRealName.setVisibility(View.VISIBLE);
        etRealName.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves both buttons and chooses the action by view id; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.send_code, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                sendCode();
                break;
            case R.id.confirm:
                confirm();
                break;

        }
    }

    /**
     * Checks run in the order name, password, real name, phone, phone format. The first failure
     * shows its toast and returns, so each tap shows at most one message. Here the phone is not
     * trimmed before the mobile-number check, while confirm trims it.
     */
    private void sendCode() {
        String username = lostName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            toastS(R.string.toast_input_name);
            return;
        }
        String pass = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            toastS(R.string.toast_input_password);
            return;
        }

        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            toastS(R.string.toast_input_real_name);
            return;
        }

        String phone = lostPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toastS(R.string.toast_input_phone);
            return;
        }
        if (!Validator.isMobile(phone)) {
            toastS(R.string.toast_input_phone_correct);
            return;
        }

        // Progress is shown before the request and hidden again in both callbacks.
        showProgress(true);
        HttpUtil.getNormalService().getVerifyCode(phone).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel bm = response.body();
                // If the body is null, the only visible effect is that the progress indicator
                // disappears.
                if (bm != null) {
                    if (bm.isSuccess()) {
                        // The countdown is attached to the send-code view itself, with 60000 and
                        // 1000 as its timing arguments.
                        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mCurrentActivity, sendCode, 60000, 1000);
                        timerUtils.start();
                        // Stores the token that comes with the code in Constants; this activity
                        // never reads it back.
                        Constants.setCodeTaken(bm.getToken());
                    } else {
                        toastS(bm.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String err) {
                super.onFail(err);
                showProgress(false);
                // The shared CustomCallBack failure handling runs first, then the error text is
                // shown.
                toastS(err);
            }
        });
    }

    // 校验输入后跳转到单位注册页面
    private void confirm() {


        String username = lostName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            toastS(R.string.toast_input_name);
            return;
        }
        String pass = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            toastS(R.string.toast_input_password);
            return;
        }

        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            toastS(R.string.toast_input_real_name);
            return;
        }

        String phone = lostPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toastS(R.string.toast_input_phone);
            return;
        }
        if (!Validator.isMobile(phone)) {
            toastS(R.string.toast_input_phone_correct);
            return;
        }
        String code = lostCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toastS(R.string.toast_input_code);
            return;
        }

        // Only codes of 4 or 6 characters pass. For example "12345" (length 5) is rejected and
        // "123456" is accepted; the characters themselves are not checked.
        if (code.length() != 4 && code.length() != 6) {
            toastS(R.string.toast_input_code_correct);
            return;
        }

        // These keys must match the getStringExtra keys in RegisterCompanyActivity.initView.
        Bundle bundle = new Bundle();
        bundle.putString("name", username);
        bundle.putString("password", pass);
        bundle.putString("realName", realName);
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        openActivity(RegisterCompanyActivity.class, bundle);
    }


}
