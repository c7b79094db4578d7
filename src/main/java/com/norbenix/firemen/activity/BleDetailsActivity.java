package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbenix.firemen.R;

/**
 * One BLE device (extra "address", its MAC, from NearBluFragment and AepDetailActivity).
 * BaseBleActivity connects, subscribes to the read characteristic and asks for data ("getc");
 * this screen shows the address, the connection state and every value the device reports.
 */
public class BleDetailsActivity extends BaseBleActivity {

    TextView mAddressView;
    TextView mStateView;
    TextView mDataView;
    Button mConnectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_details);
        setTitle(R.string.title_view_device_details);
        mAddressView = findViewById(R.id.ble_address);
        mStateView = findViewById(R.id.ble_state);
        mDataView = findViewById(R.id.ble_data);
        mConnectButton = findViewById(R.id.ble_connect);
        mConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startConnect();
            }
        });
        if (TextUtils.isEmpty(address)) {
            toastS(R.string.noadd);
            mStateView.setText(R.string.pppp_status_disconnect);
            mConnectButton.setEnabled(false);
            return;
        }
        mAddressView.setText(address);
        startConnect();
    }

    private void startConnect() {
        mConnectButton.setEnabled(false);
        mStateView.setText(R.string.pppp_status_connecting);
        connect();
    }

    @Override
    public void connectSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStateView.setText(R.string.ble_connected);
            }
        });
    }

    @Override
    public void connectFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStateView.setText(R.string.pppp_status_connect_failed);
                mConnectButton.setEnabled(true);
            }
        });
    }

    /** Each notification (hex text) is added as a new line, newest last. */
    @Override
    public void onDataReceived(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDataView.length() > 0) {
                    mDataView.append("\n");
                }
                mDataView.append(s);
            }
        });
    }
}
