/*
 * Lets the user change their password: three password fields strip emoji as they are typed, and a
 * click on the confirm view runs local checks before sending the old password, the new password
 * and the stored name to the server. On a successful reply a short popup appears and, after a
 * delay, the saved user and both records are reset and the login screen replaces this one. A
 * failure shows the server's message, or the callback's text, as a toast. Views must be bound in
 * onCreate before setEdit runs, because the watchers are attached to the bound fields.
 */
package com.norbenix.firemen.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Record;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.EditUtil;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.util.general.StorageUtil;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.net.BaseCallModel;

import retrofit2.Response;

/**
 * 修改密码
 */

public class XiuActivity extends BaseActivity {
    public static final String TAG = "MeFragment";


    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.confirm_update)
    TextView confirmUpdate;
    @BindView(R.id.old_password)
    EditText oldPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        ButterKnife.bind(this);
        // The colour string has zero alpha, so the action bar background is fully transparent;
        // together with the translucent status flag set in initState, this lets the layout show
        // beneath the bars.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setTitle("");
        showBack(true);
        initState();
        setEdit();
    }

    private void setEdit() {
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text contains an emoji it is replaced by the cleaned text, and setText
                // re-enters this same watcher. The selection is then moved to the end of the
                // cleaned text so typing continues after the last character.
                if (EditUtil.isEmojiCharacter(s)) {
                    newPassword.setText(EditUtil.removeEmoji(s));
                    newPassword.setSelection(EditUtil.removeEmoji(s).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EditUtil.isEmojiCharacter(s)) {
                    confirmPassword.setText(EditUtil.removeEmoji(s));
                    confirmPassword.setSelection(EditUtil.removeEmoji(s).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EditUtil.isEmojiCharacter(s)) {
                    oldPassword.setText(EditUtil.removeEmoji(s));
                    oldPassword.setSelection(EditUtil.removeEmoji(s).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initState() {
        // The translucent status flag is requested only on KitKat and later; older devices keep
        // their default status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick(R.id.confirm_update)
    public void onClick() {
        xiuData();
    }

    private void xiuData() {
        // password holds the new password and npassword holds the old one; they are passed to
        // xiuPassword as old, new, then name.
        String password = newPassword.getText().toString();
        String npassword = oldPassword.getText().toString();
        String confirm = confirmPassword.getText().toString();

        // The checks run in a fixed order and stop at the first failure, so only one toast is
        // shown. For example, an empty old password with mismatched new passwords reports only
        // input_password. Emptiness is judged by StringUtil.isValid, spaces by ToolUtil.isKongGe,
        // and matching by TextUtils.equals, which compares string contents.
        if (!StringUtil.isValid(npassword)) {
            toastS(R.string.input_password);
            return;
        }
        if (!StringUtil.isValid(password)) {
            toastS(R.string.input_new_password);
            return;
        }
        if (!StringUtil.isValid(confirm)) {
            toastS(R.string.confirm_new_password);
            return;
        }
        if (ToolUtil.isKongGe(npassword) || ToolUtil.isKongGe(password) || ToolUtil.isKongGe(confirm)) {
            toastS(R.string.toast_space_password);
            return;
        }
        if (!TextUtils.equals(password, confirm)) {
            toastS(R.string.passwords_are_inconsistent);
            return;
        }

        // The account name is read from stored settings and sent with the request.
        String name = StorageUtil.getSetting(mCurrentActivity, "name");
        StorageUtil.getSetting(mCurrentActivity, "password");

        // The progress indicator is hidden again in both onSuccess and onFail.
        showProgress(true);
        HttpUtil.getNormalService().xiuPassword(npassword, password, name).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel body = response.body();
                // A null body hides the progress but shows nothing, while a body that reports
                // failure shows its own message.
                if (body != null) {
                    if (body.isSuccess()) {
                        //跳转至登录界面
                        show();
                    } else {
                        toastS(body.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String text) {
                super.onFail(text);
                showProgress(false);
                // The failure text goes to the superclass handler first and is then shown as a
                // toast here.
                Toast.makeText(XiuActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The success popup closes itself 1000 ms after onShown is called. Separately, 1500 ms after
     * show() runs, the session is reset and this screen finishes.
     */
    private void show() {
        // The popup is anchored to the confirm view.
        PopupUtil.getInstance().showPopNews(this, confirmUpdate, getString(R.string.pop_password_reset_succeeded), new PopupUtil.OnPopupShown() {
            @Override
            public void onShown(final PopupWindow pop) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pop.dismiss();
                    }
                },1000);
            }
        });

        // This timer starts when show() runs, not when the popup appears, so the two delays are
        // independent. The user is cleared and both records are reset before LoginActivity opens,
        // so the next screen starts without the old session, and finish() removes this screen from
        // the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Constants.setUser(null);
                Constants.setRecord(new Record());
                Constants.setMRecord(new Record());
                startActivity(new Intent(XiuActivity.this, LoginActivity.class));
                finish();
            }
        },1500);
    }

}
