/*
 * Hosts a QR-code scanning fragment and returns accepted codes to the caller. onCreate sets the
 * title from the name extra and checks the camera permission, asking for it if it is missing. The
 * CaptureFragment is attached in every case except below Android 6.0 without the permission, where
 * only a toast appears. Decoded text goes to analyzeCallback, which parses it as JSON; if the
 * expected fields match, the activity finishes with result code 1010 and the raw text as the data
 * extra, and otherwise a failure popup appears under the title view. A denied permission leads to
 * a toast or to a dialog whose positive button opens this app's settings page.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norbenix.firemen.R;
import com.norbenix.firemen.fragment.SimpleDialogFragment;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.util.general.MessageUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScanActivity extends BaseActivity implements SimpleDialogFragment.DialogListener {
    public static final int REQUEST_IMAGE = 112;

    private String mHint;
    private TextView tvHint;

    private CaptureFragment captureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second);
        String name = getIntent().getStringExtra("name");
        // Uses the generic scan title when the extra is missing or empty.
        setTitle(TextUtils.isEmpty(name)? getString(R.string.activity_scan) : name);
        // tvHint must be found before checkPermission runs, because that method may make it
        // visible.
        initView();
        // mHint must be set before the permission branch, which may show it as a toast.
        mHint = getString(R.string.toast_scan_hint);
        if (!checkPermission()) {//申请权限
            // Below Android 6.0 the scanner is not started and only the hint toast is shown. From
            // 6.0 on, the fragment is attached while the permission request is still pending.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                MessageUtil.showLongToast(this.mCurrentActivity, mHint);
            } else {
                init();
            }
        } else {
            init();
        }
    }

    private void init() {
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace swaps out whatever is in fl_my_container, so calling init again puts in a fresh
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    /**
     * 检查权限
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) { // 权限不够
            tvHint.setVisibility(View.VISIBLE);
            // onRequestPermissionsResult looks for request code 101.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 101);
            return false;
        }
        return true;
    }

    /**
     * 权限申请的结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            List<String> permissionsDenied = new ArrayList<>();
            // permissions and grantResults are parallel arrays: index i pairs a permission with
            // its result.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionsDenied.add(permission);
                }
            }
            if (!permissionsDenied.isEmpty()) {
                // Devices from one manufacturer get a toast instead of the dialog; the name match
                // ignores case.
                if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    MessageUtil.showLongToast(this.mCurrentActivity, mHint);
                } else {
                    // The dialog's positive button comes back through onPositive.
                    SimpleDialogFragment.newInstance(getString(R.string.toast_scan_hint)).show(getFragmentManager(), "permission");

                }
            } else {
                // When everything is granted, only the hint is hidden; the fragment was already
                // attached in onCreate.
                tvHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPositive(int id) {
        // Opens the system details page for this package, where the user can grant the camera
        // permission.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            if (result != null && result.length() > 0) {
                Log.d("11111111", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string for a missing key, never null, so a
                    // missing inspect compares as "".
                    String id = jsonObject.optString("id");
                    String eType = jsonObject.optString("eType");
                    String comType = jsonObject.optString("comType");
                    String inspect = jsonObject.optString("inspect");

                    // Only codes whose comType is exactly tcxf_tcxf get past this check.
                    if (comType != null && comType.equals("tcxf_tcxf")) {
                        // && binds tighter than ||, so a code passes when id and eType are both
                        // non-empty, or when inspect is "1" whatever they hold. For example
                        // {comType:tcxf_tcxf, inspect:"1"} passes, but {comType:tcxf_tcxf, id:"5"}
                        // fails because eType is empty.
                        if ((id != null && id.length() > 0) && (eType != null && eType.length() > 0) || inspect.equals("1")) {
                            resultIntent.putExtra("data", result);
                            // The caller gets result code 1010 with the whole scanned string under
                            // data, not the parsed fields.
                            setResult(1010, resultIntent);
                            finish();
                        } else {
                            show(getString(R.string.toast_scan_no_company));
                        }
                    } else {
                        show(getString(R.string.toast_scan_no_company));
                    }
                } catch (Exception e) {
                    show(getString(R.string.toast_scan_no_company));
                    e.printStackTrace();
                }
            } else {
                show(getString(R.string.no_data_hint));
            }
        }

        @Override
        public void onAnalyzeFailed() {
            show(getString(R.string.toast_scan_failed));
        }

        private void show(String hint) {
            // The failure popup is anchored to mTitleView.
            PopupUtil.getInstance().showPopFail(ScanActivity.this, mTitleView, hint);
        }
    };

    private void initView() {
        tvHint = findViewById(R.id.tv_hint);
    }


}
