/*
 * Second registration step: takes the account fields passed from RegisterActivity, asks for a unit
 * name and a unit type, and submits everything in one register request. The unit type is chosen in
 * a RegisterDialog with three labelled options. The dialog's callback shows the chosen label on
 * the type button and keeps the type code in unitType. On OK, registerUser checks both unit fields
 * and builds the request map from the stored account fields plus fixed contact, address, email and
 * region values. It logs the map without the password and code, and on a successful reply opens
 * LoginActivity and closes this screen.
 */
package com.norbenix.firemen.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.norbenix.firemen.util.RegisterCall;
import com.norbenix.firemen.util.RegisterDialog;
import com.norbenix.util.net.BaseCallModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RegisterCompanyActivity extends BaseActivity {


    public static final String TAG = "RegisterCompanyActivity";
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.btn_company_type)
    TextView btnCompanyType;

    /**
     * These fields are filled once from the intent in initView, and each is null if the previous
     * screen did not put that key.
     */
    private String userName;
    private String password;
    private String realName;
    private String tel;
    private String verifyCode;
    /**
     * Stays null until the dialog reports a choice, and registerUser treats null as missing.
     */
    private String unitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_company);
        ButterKnife.bind(this);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setTitle("");
        initState();
        initView();
    }

    private void initView() {
        userName = getIntent().getStringExtra("name");
        password = getIntent().getStringExtra("password");
        realName = getIntent().getStringExtra("realName");
        tel = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("code");
    }

    private void initState() {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {//如果 API level 是大于等于 19 的(4.4+系统)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//开启
        }
    }

    @OnClick({R.id.btn_company_type, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_company_type:
                // Each tap builds a new dialog. Its callback passes the display text as model,
                // which goes on the button, and the value sent to the server as type.
                new RegisterDialog(mCurrentActivity, new RegisterCall() {
                    @Override
                    public void getData(String model, String type) {
                        btnCompanyType.setText(model);
                        unitType = type;
                    }
                }, getResources().getString(R.string.pop_monitoring),
                        getResources().getString(R.string.pop_maintenance),
                        getResources().getString(R.string.pop_firefighters));
                break;
            case R.id.btn_ok:
                registerUser();
                break;
        }
    }

    private void registerUser() {

        // isEmpty also catches null, which is the state before any type has been picked.
        if (TextUtils.isEmpty(unitType)) {
            toastS(R.string.toast_input_unit_type);
            return;
        }

        String unitName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(unitName)) {
            toastS(R.string.toast_input_unit_name);
            return;
        }

        // The account values are passed on unchanged from RegisterActivity, and the phone number
        // is sent under both contactsInfo and tel.
        Map<String, String> map = new HashMap<>();
        map.put("contacts", "测试");
        map.put("contactsInfo", tel);
        map.put("detailAddress", "上海市");
        map.put("email", "test@example.com");
        map.put("region", "210502");
        map.put("userName", userName);
        map.put("password", password);
        map.put("realName", realName);
        map.put("tel", tel);
        map.put("verifyCode", verifyCode);
        map.put("unitName", unitName);
        map.put("unitType", unitType);
        // 日志中不输出密码和验证码
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("password");
        logMap.remove("verifyCode");
        Log.e(TAG, "注册账号：" + logMap.toString());
        // This call shows no progress indicator and does not override onFail, so a failed request
        // gets only CustomCallBack's default handling.
        HttpUtil.getNormalService().registerUser(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                BaseCallModel baseCallModel = response.body();
                // The server message is shown whether or not registration succeeded; only a
                // success moves on to LoginActivity.
                toastS(baseCallModel.getMsg());
                if (baseCallModel.isSuccess()) {
                    openActivityAndCloseThis(LoginActivity.class);
                }
            }
        });


    }
}
