/*
 * Starting screen for adding a camera: scanning its code, or choosing manual binding or a LAN
 * scan. tv_sama opens the scanner NewSecondActivity for a result when the CAMERA permission is
 * held, and otherwise asks for the permission through EasyPermissions. A successful scan returns a
 * JSON string whose ID and DT values are passed to TwoCameraRuNetActivity. tv_other_add opens a
 * PhotoDialog whose choice opens OtherCamerActivity or LanScanActivity. A local GATEWAYADD
 * broadcast closes this screen; the receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DiaSexCallk;
import com.norbenix.firemen.util.PhotoDialog;
import com.norbenix.firemen.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class CameraRuNetActivity extends BaseActivity {
    /**
     * Request code passed to EasyPermissions when asking for the camera permission.
     */
    public final static int REQUEST_CAMERA_PERM = 101;
    /**
     * 0x11 (17) marks the scanner request, so onActivityResult can tell the scanner's result apart
     * from others.
     */
    public static int REQUEST_CODE = 0X11;

    @BindView(R.id.tv_sama)
    TextView tvSama;
    @BindView(R.id.tv_other_add)
    TextView tvOtherAdd;
    LocalBroadcastManager broadcastManager;
    BroadcastReceiver mReceiver;
    IntentFilter intentFilter;

    /**
     * Registers a local receiver that finishes this screen when a GATEWAYADD broadcast arrives;
     * onCreate calls it, and onDestroy relies on it having run.
     */
    public void bindView() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.GATEWAYADD);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Constants.GATEWAYADD.equals(intent.getAction())) {
                    CameraRuNetActivity.this.finish();
                }
            }
        };
        broadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camerarunet);
        ButterKnife.bind(this);
        setTitle(R.string.activity_camera_input_net);
        bindView();
    }

    @Override
    protected void onDestroy() {
        broadcastManager.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and results with no data, are ignored.
        if (requestCode != REQUEST_CODE || data == null) {
            return;
        }

        //处理扫描结果
        Bundle bundle = data.getExtras();
        if (null == bundle) {
            return;
        }
        // The scanner returns result_type; RESULT_SUCCESS comes with the scanned text in
        // result_string, and RESULT_FAILED only shows a toast.
        if (bundle.getInt("result_type") == NewSecondActivity.RESULT_SUCCESS) {
            String result = bundle.getString("result_string");
            Log.e("扫描结果", result);
            try {
                // For example, {"ID":"A1","DT":"B2"} opens TwoCameraRuNetActivity with mac "A1"
                // and dt "B2". Text that is not JSON, or that lacks either key, throws
                // JSONException and shows the no-camera toast.
                JSONObject jsonObject = new JSONObject(result);
                String mac = jsonObject.getString("ID");
                String dt = jsonObject.getString("DT");
                Intent intent = new Intent(this, TwoCameraRuNetActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("dt", dt);
                startActivity(intent);
                // This screen finishes only after a successful scan, so the user does not come
                // back to it.
                finish();
            } catch (JSONException e) {
                ToastUtil.showMessage(R.string.toast_no_camera);
                e.printStackTrace();
            }
        } else if (bundle.getInt("result_type") == NewSecondActivity.RESULT_FAILED) {
            ToastUtil.showMessage(R.string.toast_code_fail);
        }
    }

    @OnClick({R.id.tv_other_add, R.id.tv_sama})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sama:
                // Opens the scanner only when the permission is already granted; otherwise this
                // tap only asks for the permission.
                if (EasyPermissions.hasPermissions(CameraRuNetActivity.this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(this, NewSecondActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // 没有权限，进行申请
                    EasyPermissions.requestPermissions(this, getString(R.string.camera_permissions), REQUEST_CAMERA_PERM,
                            Manifest.permission.CAMERA
                    );
                }
                break;
            case R.id.tv_other_add:
                new PhotoDialog(this, new DiaSexCallk() {
                    @Override
                    public void onResult(String type) {
                        // The dialog reports "0" for the first option (manual binding); any other
                        // value opens the LAN scan.
                        if (type.equals("0")) {
                            startActivity(new Intent(CameraRuNetActivity.this, OtherCamerActivity.class));
                        } else {
                            startActivity(new Intent(CameraRuNetActivity.this, LanScanActivity.class));
                        }
                    }
                }, getString(R.string.dialog_camera_manual_bind), getString(R.string.dialog_camera_scanning));
                break;
        }
    }
}
