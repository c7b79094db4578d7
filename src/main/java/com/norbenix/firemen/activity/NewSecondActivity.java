package com.norbenix.firemen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.norbenix.firemen.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * QR scan screen started for a result by AddBlueDeviceActivity and CameraRuNetActivity. It answers
 * with RESULT_OK and the zxing-lib bundle: "result_type" 1 with the text in "result_string" when a
 * code was read, "result_type" 2 when decoding failed. Both callers ask for the camera permission
 * before starting it, so no permission handling is done here.
 */
public class NewSecondActivity extends BaseActivity {

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        setTitle(R.string.activity_scan);
        showBack(true);

        CaptureFragment captureFragment = new CaptureFragment();
        // Same custom scan screen as ScanActivity.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    private final CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // An empty read is treated as a failure, since the callers have nothing to use.
            if (TextUtils.isEmpty(result)) {
                finishWith(RESULT_FAILED, "");
            } else {
                finishWith(RESULT_SUCCESS, result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            finishWith(RESULT_FAILED, "");
        }
    };

    private void finishWith(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", text);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
