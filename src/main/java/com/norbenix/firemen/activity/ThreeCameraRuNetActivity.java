/*
 * Collects the camera and Wi-Fi values from the intent and, when the user confirms, passes them to
 * ScanningActivity. onCreate reads the "mac", "dt", "wifiaddress" and "wifidunp" extras. The
 * confirm handler forwards all four under the same keys and closes this screen.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;

public class ThreeCameraRuNetActivity extends BaseActivity {

    @BindView(R.id.tv_send_ok)
    TextView tvSendOk;
    private String mac;
    private String dt;
    private String wifiaddress;
    private String wifiPassword;

    @Override
    public void bindView() {
        mac = getIntent().getStringExtra("mac");
        dt = getIntent().getStringExtra("dt");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_camerarunet);
        ButterKnife.bind(this);
        setTitle(R.string.activity_camera_connect_wifi_hint);
        mac=getIntent().getStringExtra("mac");
        dt=getIntent().getStringExtra("dt");
        wifiaddress=getIntent().getStringExtra("wifiaddress");
        wifiPassword=getIntent().getStringExtra("wifidunp");
        // bindView reads mac and dt again from the same intent, so the values read above are
        // unchanged.
        bindView();
    }


    @OnClick(R.id.tv_send_ok)
    public void onViewClicked() {
        Intent intent=new Intent(this,ScanningActivity.class);
        intent.putExtra("mac",mac);
        intent.putExtra("dt",dt);
        intent.putExtra("wifiaddress",wifiaddress);
        intent.putExtra("wifidunp",wifiPassword);
        startActivity(intent);
        // Finishing here means going back from the next screen skips this one.
        finish();
    }

}
