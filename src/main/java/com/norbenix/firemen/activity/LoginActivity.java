/*
 * Login screen. On the first start, meaning no "privacy" preference yet, it shows the privacy
 * dialog. initView restores the saved name and password when "check" was stored as true, and it
 * builds an agreement line with two tappable titles. Tapping login clears the global user state,
 * and login() then checks the privacy box and both fields before fetching a server public key.
 * loginNet encrypts the password with that key and submits it; on success it stores the single
 * token, user, role and credentials, then opens MainActivity and closes this screen.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LanguageUtils;
import com.norbenix.firemen.MainActivity;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.PublicKey;
import com.norbenix.firemen.module.Record;
import com.norbenix.firemen.module.User;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.View.PrivacyDialog;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PreferenceUtils;
import com.norbenix.firemen.util.RSAUtil;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.util.general.StorageUtil;
import com.norbenix.util.general.StringUtil;

import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    // UI references.
    private EditText mNameView;
    private EditText mPasswordView;

    /**
     * This is the remember checkbox: its state is saved as "check" after a successful login, and
     * it decides on the next start whether the fields are pre-filled.
     */
    private CheckBox login_check;
    /**
     * name and pass hold the stored values and are only used to pre-fill the fields.
     */
    private String name;
    private String pass;
    private boolean check;
    /**
     * These are captured from the fields in login() and read later in the asynchronous key
     * callback, so they keep what was entered when login was tapped.
     */
    private String mPass;
    private String mName;
    private TextView tv_agreement;
    private CheckBox privacy_check;
    /**
     * Filled in generateSp, and its order (0 agreement, 1 privacy) matches the indexes handled in
     * each span's onClick.
     */
    private String[] protocols;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        getSupportActionBar().hide();
        initState();
        initView();
        // The flag defaults to false, so the dialog appears on every start until the user agrees
        // once.
        if (!PreferenceUtils.getBoolean("privacy", false)) {
            showPrivacy();
        }
    }

    /**
     * On the first start: agreeing stores the "privacy" preference, declining leaves the app.
     */
    private void showPrivacy() {
        new PrivacyDialog(this, new SpannableStringBuilder(getString(R.string.toast_privacy_policy)),
                getString(R.string.privacy_dialog_content), getString(R.string.title_privacy))
                .setBtName(getString(R.string.agree), getString(R.string.disagree))
                .setOnClickListener(v -> {
                    if (v.getId() == R.id.btn_confirm) {
                        PreferenceUtils.putBoolean("privacy", true);
                    } else {
                        finish();
                    }
                })
                .show();
    }

    private void initView() {
        // Set up the login form.
        mNameView = findViewById(R.id.login_name);
        mPasswordView = findViewById(R.id.login_pass);
        login_check = findViewById(R.id.login_check);

        Button login_enter = findViewById(R.id.login_enter);
        TextView login_lost = findViewById(R.id.login_lost);
        TextView register = findViewById(R.id.register);
        privacy_check = findViewById(R.id.privacy_check);
        tv_agreement = findViewById(R.id.tv_agreement);
        // The agreement line contains ClickableSpans, and LinkMovementMethod is what passes taps
        // on the text to those spans.
        tv_agreement.setText(generateSp());
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        login_enter.setOnClickListener(this);
        login_lost.setOnClickListener(this);
        register.setOnClickListener(this);
        pass = StorageUtil.getSetting(mCurrentActivity, "password");
        name = StorageUtil.getSetting(mCurrentActivity, "name");
        check = StorageUtil.getBoolean(mCurrentActivity, "check");
        login_check.setChecked(check);

        // The fields are pre-filled only when the remember flag was saved as true.
        if (check) {
            mNameView.setText(StringUtil.getValid(name));
            mPasswordView.setText(StringUtil.getValid(pass));
        }

        Log.e("dadfddddd", "getAppContextLanguage = " + LanguageUtils.getAppContextLanguage() + " getSystemLanguage = " +
                LanguageUtils.getSystemLanguage() + " getContextLanguage = " + LanguageUtils.getContextLanguage(mCurrentActivity) +
                " getAppliedLanguage = " + LanguageUtils.getAppliedLanguage());
    }

    private void initState() {
        // 设置透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // A translucent status bar is requested only on API 19 and above.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * Checks the privacy agreement and the entered name and password,
     * then fetches the public key to start the login.
     */
    private void login() {
        if (privacy_check.isChecked()) {
            // The name is trimmed but the password is not, so any leading or trailing spaces in
            // the password are sent as typed.
            mName = mNameView.getText().toString().trim();
            if (TextUtils.isEmpty(mName)) {
                toastL(R.string.toast_input_name);
                return;
            }

            mPass = mPasswordView.getText().toString();

            if (TextUtils.isEmpty(mPass)) {
                toastL(R.string.toast_input_password);
                return;
            }

            // The login itself continues in loginNet, once the key has arrived.
            getPublicKey();

        } else {
            toastS(R.string.toast_privacy_policy);
        }
    }

    private void getPublicKey() {
        // The key request uses getBeforService and sends no user token.
        HttpUtil.getBeforService().getPublicKey().enqueue(new CustomCallBack<PublicKey>() {
            @Override
            public void onSuccess(Response<PublicKey> response) {
                PublicKey body = response.body();
                // A null body shows nothing, while an unsuccessful body shows the server's
                // message.
                if (body != null) {
                    if (body.isSuccess()) {
                        String publicKey = body.getPublicKey();
                        Log.e("加密公钥","publicKey = "+publicKey);
                        loginNet(publicKey);
                    }else {
                        Toast.makeText(LoginActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    private void loginNet(String publicKey) {
        // These ToolUtil.isKongGe checks run only after the key has arrived, and when one fails
        // the attempt ends and the user must tap login again.
        if (ToolUtil.isKongGe(mName)) {
            toastS(R.string.toast_space_username);
            return;
        }

        if (ToolUtil.isKongGe(mPass)) {
            toastS(R.string.toast_space_password);
            return;
        }
        showBack(true);
        showProgress(true);
        Log.d("登录的用户名", mName);
        Log.d("登录的用户极光推送随机码", Constants.getRegistrationID(this));
        // Only the password is encrypted with the server key; the name and registration id are
        // sent as they are, with the fixed value "mobile".
        HttpUtil.getBeforService().login(mName, RSAUtil.initEncrypt(mPass,publicKey), Constants.getRegistrationID(this),"mobile").enqueue(new CustomCallBack<User>() {
            @Override
            public void onSuccess(Response<User> response) {
                showProgress(false);
                User body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        String singleToken = body.getSingleToken();
                        // Null and empty tokens both become "", so null gives "" and "abc" stays
                        // "abc".
                        HttpUtil.setSingleToken(singleToken == null || singleToken.length() <= 0 ? "" : singleToken);
                        showBack(false);
                        showProgress(false);
                        User user = response.body();
                        Constants.setUser(user);
                        // The role is copied from the nested user's getBackup value into a global
                        // field that other screens can read.
                        Constants.mUserRole = user.getUser().getBackup();
                        // Name and password are saved after every successful login whatever the
                        // checkbox state; the checkbox only controls pre-filling next time.
                        StorageUtil.saveSetting(mCurrentActivity, "password", mPass);
                        StorageUtil.saveSetting(mCurrentActivity, "name", mName);
                        StorageUtil.saveBoolean(mCurrentActivity, "check", login_check.isChecked());
                        startActivity(new Intent(mCurrentActivity, MainActivity.class));
                        // Finishing removes this screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();
                    } else {

                        Toast.makeText(LoginActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showBack(false);
                showProgress(false);
            }
        });
    }

    private void loginNet() {
        if (ToolUtil.isKongGe(mName)) {
            toastS(R.string.toast_space_username);
            return;
        }

        if (ToolUtil.isKongGe(mPass)) {
            toastS(R.string.toast_space_password);
            return;
        }
        showBack(true);
        showProgress(true);
        Log.d("登录的用户名", mName);
        Log.d("登录的用户极光推送随机码", Constants.getRegistrationID(this));
        HttpUtil.getBeforService().login(mName, mPass, Constants.getRegistrationID(this),"mobile").enqueue(new CustomCallBack<User>() {
            @Override
            public void onSuccess(Response<User> response) {
                showProgress(false);
                User body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        String singleToken = body.getSingleToken();
                        HttpUtil.setSingleToken(singleToken == null || singleToken.length() <= 0 ? "" : singleToken);
                        showBack(false);
                        showProgress(false);
                        User user = response.body();
                        Constants.setUser(user);
                        Constants.mUserRole = user.getUser().getBackup();
                        StorageUtil.saveSetting(mCurrentActivity, "password", mPass);
                        StorageUtil.saveSetting(mCurrentActivity, "name", mName);
                        StorageUtil.saveBoolean(mCurrentActivity, "check", login_check.isChecked());
                        startActivity(new Intent(mCurrentActivity, MainActivity.class));
                        finish();
                    } else {
                        toastS(body.getMsg());
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showBack(false);
                showProgress(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_enter:
                // Global user, record and registration id state is reset before each attempt, so
                // nothing from an earlier session carries into the new login.
                Constants.setUser(null);
                Constants.setRecord(new Record());
                Constants.setMRecord(new Record());
                Constants.setRegistrationID(null);
                login();
                break;
            case R.id.login_lost:
                startActivity(new Intent(this, CheckPhoneActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the line "《" + agreement title + separator + privacy title + "》". The brackets and
     * separator are white, while each title is yellow and clickable. With two titles, the
     * separator is appended only after index 0.
     */
    private SpannableStringBuilder generateSp() {
        SpannableStringBuilder sp_big = new SpannableStringBuilder("《");
        // 计算包含"《"字符串在内，有多少个字符，以便着色
        int count1 = sp_big.length();
        // 初始化着色时要使用的颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources()
                .getColor(R.color.white));
        // 加入着色引用
        sp_big.setSpan(colorSpan1, 0, count1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 总protocols做一次循环
        protocols = new String[]{getResources().getString(R.string.title_agreement), getResources().getString(R.string.title_privacy)};
        for (int i = 0; i < protocols.length; i++) {
            // 将protocl做成超链接形式，protocol将会是我们的链接文本
            final String protocol = protocols[i];
            // The loop index is copied into a final local so each span's click handler knows which
            // page to open.
            final int index = i;
            SpannableStringBuilder sp_protocol = new SpannableStringBuilder(protocol);
            // 计算protocl字符串中包含有多少个字符，以便着色
            int count2 = sp_protocol.length();
            // 实例一个点击事件处理器
            ClickableSpan clickableSpan = new ClickableSpan() {
                // 点击链接所做的处理
                @Override
                public void onClick(View widget) {
                    // 根据下标打开对应的协议页面
                    Intent intent = new Intent(mCurrentActivity, AgreementActivity.class);
                    // Both branches open AgreementActivity with "title" and "url" extras, and any
                    // other index does nothing.
                    switch (index) {
                        case 0:
                            intent.putExtra("title", getString(R.string.title_agreement));
                            intent.putExtra("url", "https://docs.example/policy/ServiceContract_app.html");
                            LoginActivity.this.startActivity(intent);
                            break;
                        case 1:
                            intent.putExtra("title", getString(R.string.title_privacy));
                            intent.putExtra("url", "https://docs.example/policy/PrivacyPolicy_app.html");
                            LoginActivity.this.startActivity(intent);
                            break;
                    }

                }

                // 将协议内容设置为无下划线文本
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // super runs first, and turning the underline off afterwards overrides the
                    // default link underline.
                    ds.setUnderlineText(false);
                    ds.setColor(Color.WHITE);
                }
            };
            // 将点击事件处理器加入到匹配的span中，范围为0到count2（不含count2）
            sp_protocol.setSpan(clickableSpan, 0, count2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 初始化超链接相关的着色器
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorYellow));
            // 将超链接着色器加入到链接匹配的色彩中
            sp_protocol.setSpan(colorSpan, 0, count2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 两个span，连接在一起
            sp_big.append(sp_protocol);
            // 如果有超过一个protocl，并且不是最后一个protocl，则追加一个和分割线
            if (i != protocols.length - 1) {
                SpannableStringBuilder sp_and = new SpannableStringBuilder(getString(R.string.tv_and));
                // 着色
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.white));
                // 加入总的内容
                sp_and.setSpan(colorSpan2, 0, sp_and.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp_big.append(sp_and);
            }
        }
        SpannableStringBuilder sp_small = new SpannableStringBuilder("》");
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources()
                .getColor(R.color.white));
        // "》" is one character long, so the span from 0 to 1 covers all of it.
        sp_small.setSpan(colorSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp_big.append(sp_small);

        return sp_big;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
