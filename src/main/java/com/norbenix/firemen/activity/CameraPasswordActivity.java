/*
 * Lets the user set a new admin password for the camera named by the "cameraid" extra, keeping the
 * app server and the device in step. On create it asks the server whether this camera is already
 * registered, which reveals the old-password row and stores the saved password and record id. It
 * also asks the native layer for the device's parameters, with a spinner that ends when
 * callBackUserParams delivers the credentials or after a 3-second timeout. Submit checks the old
 * and new passwords, then setUser saves the new password to the server and, once the server
 * accepts, pushes it to the device through NativeCaller. The device's result returns through
 * callBackSetSystemParamsResult into mHandler, which on success reboots the camera, broadcasts the
 * new credentials and returns to MainActivity.
 */
package com.norbenix.firemen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.MainActivity;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.CamerasList;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.server.BridgeService;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ToastUtil;
import com.norbenix.util.net.BaseCallModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import vstc2.nativecaller.NativeCaller;

/**
 * 设置摄像头用户名 密码
 */
public class CameraPasswordActivity extends BaseActivity implements BridgeService.UserInterface {

    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * True while the new password is masked, so the next tap on its eye icon reveals it.
     */
    private boolean isChecked = true;
    /**
     * Same toggle state as isChecked, but for the old-password field.
     */
    private boolean isCheckeds = true;
    private ProgressDialog progressDialog;
    private String strDID;
    private String cameraName;
    /**
     * Becomes true only when mHandler handles PARAMS; setUser refuses to save anything while it is
     * false.
     */
    private boolean successFlag = false;
    private int CAMERAPARAM = -1;
    /**
     * Milliseconds the parameter spinner may stay up before runnable dismisses it.
     */
    private final int TIMEOUT = 3000;
    /**
     * FAILED and SUCCESS are the raw values callBackSetSystemParamsResult forwards as the message
     * code, so a result of 0 reaches the FAILED case and 1 reaches SUCCESS.
     */
    private final int FAILED = 0;
    private final int SUCCESS = 1;
    private final int PARAMS = 3;
    //摄像头账号密码
    private String operatorName = "";
    private String operatorPwd = "";
    /**
     * No code here assigns the visitor fields, so PPPPUserSetting always receives them as empty
     * strings.
     */
    private String visitorName = "";
    private String visitorPwd = "";
    private String adminName = "";
    private String adminPwd = "";
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.iv_show_old_pwd)
    ImageView ivShowOldPwd;
    /**
     * Password the server holds for this camera; empty means no record was found, and submit then
     * skips the old-password check.
     */
    private String oldPwd = "";
    /**
     * Server record id of this camera; when it is not empty, setUser sends it so the server can
     * match the existing record.
     */
    private String daemonId = "";
    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;
    @BindView(R.id.view)
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getCamerasList and PPPPGetSystemParams, because both use strDID read
        // from the intent.
        getDataFromOther();
        setContentView(R.layout.activity_camera_password);
        ButterKnife.bind(this);
        setTitle(R.string.activity_camera_password);
        getCamerasList();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.toast_user_get_parameter));
        progressDialog.show();
        // If no parameters arrive within TIMEOUT, runnable closes the spinner and successFlag
        // stays false.
        mHandler.postDelayed(runnable, TIMEOUT);
        // Registers this activity before the request below, so the parameter callbacks have a
        // receiver when they come back.
        BridgeService.setUserInterface(this);
        // callBackUserParams handles the credentials returned from this request and posts PARAMS
        // to end the spinner.
        NativeCaller.PPPPGetSystemParams(strDID, 4);
    }

    /*判断是否需要输入旧密码*/
    private void getCamerasList() {
        // Looks up the server's records for this serial number using the logged-in user's token.
        HttpUtil.getNormalService().camerasList(Constants.getUser().getToken(),strDID).enqueue(new CustomCallBack<CamerasList>() {
            @Override
            public void onSuccess(Response<CamerasList> response) {
                showProgress(false);
                CamerasList basecall = response.body();
                if (basecall.isSuccess()){
                    // A non-empty list means the camera is already registered: the old-password
                    // row is shown, and only the first record's password and id are kept. With an
                    // empty list, oldPwd stays empty and the row keeps its layout visibility.
                    if (0 != basecall.getList().size()){
                        llOldPassword.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        oldPwd = basecall.getList().get(0).getPassword();
                        daemonId = basecall.getList().get(0).getId();
                        Log.d("原摄像头信息","原摄像头ID： "+daemonId);
                    }
                }
            }

            @Override
            public void onFail(String str) {
                super.onFail(str);
            }
        });
    }

    private void getDataFromOther() {
        Intent intent = getIntent();
        strDID = intent.getStringExtra("cameraid");
        cameraName = intent.getStringExtra("camera_name");
        adminName = "admin";
    }

    /**
     * 超时后若仍未获取到用户参数则关闭进度框
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only closes the dialog when parameters never arrived; once PARAMS has been handled,
            // the handler has already cancelled it.
            if (!successFlag) {
                successFlag = false;
                progressDialog.dismiss();
            }
        }
    };

    private void findView() {
    }


    /**
     * 点击事件监听
     *
     * @param view
     */
    @OnClick({R.id.iv_show_old_pwd,R.id.iv_show_pwd, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_old_pwd:                                      //显示原密码
                // Switches between plain and masked text and swaps the eye icon to match.
                if (isCheckeds) {
                    isCheckeds = false;
                    etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowOldPwd.setBackgroundResource(R.mipmap.icon_visible_nor);
                } else {
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowOldPwd.setBackgroundResource(R.mipmap.icon_invisible_nor);
                    isCheckeds = true;
                }
                break;
            case R.id.iv_show_pwd:                                          //显示新密码
                if (isChecked) {
                    isChecked = false;
                    etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowPwd.setBackgroundResource(R.mipmap.icon_visible_nor);
                } else {
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowPwd.setBackgroundResource(R.mipmap.icon_invisible_nor);
                    isChecked = true;
                }
                break;
            case R.id.btn_submit:                                           //点击确定
                // The old password is required and must match the server's copy only when the
                // server returned one.
                if (!TextUtils.isEmpty(oldPwd)){        //原摄像头不为空 需要判断旧密码
                    if (TextUtils.isEmpty(etOldPassword.getText().toString())){
                        ToastUtil.showMessage(R.string.toast_camera_old_pwd_null);
                        return;
                    }
                    if (!oldPwd.equals(etOldPassword.getText().toString())){        //判断旧密码是否正确
                        ToastUtil.showMessage(R.string.toast_camera_old_pwd_error);
                        return;
                    }
                }
                if (TextUtils.isEmpty(etNewPassword.getText().toString())){
                    ToastUtil.showMessage(R.string.toast_camera_pwd_null);
                    return;
                }
                // New passwords need at least 8 characters: "abcdefg" (7) shows a toast,
                // "abcdefgh" (8) calls setUser.
                if (etNewPassword.getText().toString().length()<8){
                    ToastUtil.showMessage(R.string.toast_camera_pwd_number);
                } else {
                    setUser();
                }

                break;
        }
    }

    /**
     * Created on the main thread, so device callbacks reach the dialog and the UI through this
     * handler rather than directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case FAILED:
                    showToast(R.string.toast_user_set_failed);
                    break;
                case SUCCESS: {
                    showToast(R.string.toast_user_set_success);
                    // Runs after the device reports success, and restarts it with the new
                    // credentials.
                    NativeCaller.PPPPRebootDevice(strDID);
                    Log.d("info", "user:" + adminName);
                    // Carries the camera id, name, admin name and new password so receivers can
                    // update their stored credentials.
                    Intent intent = new Intent("object.ipcam.client.camerainforeceiver");
                    intent.putExtra("camera_name", cameraName);
                    intent.putExtra("cameraid", strDID);
                    intent.putExtra("camera_user", adminName);
                    intent.putExtra("camera_pwd", adminPwd);
                    intent.putExtra("camera_old_id", strDID);
                    intent.putExtra("camera_option", 3);
                    // The broadcast goes out 3000 ms later through mHandler, after this activity
                    // has already called finish below.
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            sendBroadcast(intent);
                        }

                    }, 3000);
                    startActivity(new Intent(CameraPasswordActivity.this, MainActivity.class));
                    finish();
                }
                break;
                case PARAMS:
                    // Marks the device parameters as received, which enables setUser, and closes
                    // the spinner if the timeout has not already done so.
                    successFlag = true;
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    break;
            }
        }
    };

    public void showToast(int id) {
        Toast.makeText(CameraPasswordActivity.this, getResources().getString(id), Toast.LENGTH_LONG).show();
    }

    /**
     * 设置 用户名、密码并同步到服务器
     */
    private void setUser() {
        // adminPwd takes the new text before successFlag is checked, so it changes even when the
        // save is refused.
        adminPwd = etNewPassword.getText().toString();
        // Without the device's current user parameters nothing is sent, and the user only sees the
        // failure toast.
        if (successFlag) {
            showProgress(true);
            Map<String, String> map = new HashMap<>();
            map.put("token",Constants.getUser().getToken());
            map.put("dataPower",Constants.getUser().getUser().getDataPower());
            map.put("backup", String.valueOf(Constants.getUser().getUser().getBackup()));
            if (!TextUtils.isEmpty(daemonId)){        //原摄像头不为空 需要传ID
                map.put("id",daemonId);
            }
            map.put("password",adminPwd);
            map.put("serialNum",strDID);
            Log.d("配置摄像头，修改摄像头密码","serialNum: " + strDID);
            // The server is updated first; the device is changed only after the server reports
            // success.
            HttpUtil.getNormalService().saveAppCamera(map).enqueue(new CustomCallBack<BaseCallModel<String>>() {
                @Override
                public void onSuccess(Response<BaseCallModel<String>> response) {
                    showProgress(false);
                    BaseCallModel<String> basecall = response.body();
                    if (basecall.isSuccess()){
                        Log.d("info", "adminName:" + adminName);
                        // Sends the operator values from callBackUserParams, the admin name from
                        // that callback (or "admin" when none arrived) and the new admin password.
                        NativeCaller.PPPPUserSetting(strDID, visitorName, visitorPwd, operatorName, operatorPwd, adminName, adminPwd);
                        Toast.makeText(CameraPasswordActivity.this,basecall.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CameraPasswordActivity.this,basecall.getMsg(), Toast.LENGTH_SHORT).show();
                        // On refusal the server's message is shown, MainActivity is opened, and
                        // the device is left unchanged.
                        startActivity(new Intent(CameraPasswordActivity.this, MainActivity.class));
                    }
                    Log.d("665555655",basecall.getMsg());
                }

                @Override
                public void onFail(String str) {
                    super.onFail(str);
                    showProgress(false);
                }
            });
        } else {
            showToast(R.string.toast_user_set_failed);
        }
    }

    /*获取 摄像头 用户名  密码 信息*/
    @Override
    public void callBackUserParams(String DID, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3) {
        Log.e("用户信息","管理员名称"+adminName);
        // Slot 3 is taken as the admin account and slot 2 as operator; user1 and pwd1 are ignored.
        adminName = user3;
        adminPwd = pwd3;
        operatorName = user2;
        operatorPwd = pwd2;
        // Posts to mHandler so successFlag and the dialog are updated on the handler's thread.
        mHandler.sendEmptyMessage(PARAMS);
    }

    @Override
    public void callBackPPPPMsgNotifyData(String did, int type, int param) {
    }

    @Override
    public void callBackSetSystemParamsResult(String did, int paramType, int result) {
        // The device result code is used as the message code itself: 0 reaches FAILED and 1
        // reaches SUCCESS.
        mHandler.sendEmptyMessage(result);
    }

}
