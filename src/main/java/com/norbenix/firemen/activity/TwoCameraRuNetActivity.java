/*
 * Offers two choices at this camera network step. The tv_listen_no button opens
 * ResetCameraActivity and leaves this screen on the stack. The tv_listen_ok button forwards the
 * "mac" and "dt" extras to CameraNetworkActivity and closes this screen. ButterKnife binds the
 * views and routes both clicks to one handler, which tells them apart by view id.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;

public class TwoCameraRuNetActivity extends BaseActivity {

    @BindView(R.id.tv_listen_no)
    TextView tvListenNo;
    @BindView(R.id.tv_listen_ok)
    TextView tvListenOk;
    private String mac;
    private String dt;

    @Override
    public void bindView() {
        mac = getIntent().getStringExtra("mac");
        dt = getIntent().getStringExtra("dt");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_camerarunet);
        ButterKnife.bind(this);
        setTitle(R.string.activity_camera_input_net_hint);
        // bindView fills mac and dt from the intent, and a tv_listen_ok click sends those values
        // on.
        bindView();
    }

    @OnClick({R.id.tv_listen_no, R.id.tv_listen_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_listen_no:
                // This path sends no extras and does not finish, so going back returns here.
                Intent intent1=new Intent(TwoCameraRuNetActivity.this,ResetCameraActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_listen_ok:
                Intent intent2=new Intent(this,CameraNetworkActivity.class);
                intent2.putExtra("mac",mac);
                intent2.putExtra("dt",dt);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
