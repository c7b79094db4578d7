/*
 * Shows the reset-camera instruction layout under its own title; tapping the OK text closes the
 * screen without setting a result.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;

public class ResetCameraActivity extends BaseActivity {


    @BindView(R.id.tv_reset_ok)
    TextView tvResetOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_camerarunet);
        ButterKnife.bind(this);

        setTitle(R.string.activity_reset_camera);

    }


    /**
     * Closing the screen is the only action, and it leaves any result unset.
     */
    @OnClick(R.id.tv_reset_ok)
    public void onViewClicked() {

        this.finish();
    }
}
