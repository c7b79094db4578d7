package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.fragment.BleHomeFragment;
import com.norbenix.firemen.fragment.BleMessageFragment;
import com.norbenix.firemen.fragment.NearBluFragment;

/**
 * Bluetooth / IoT home (home tile 28): a bottom tab bar switching between the device list
 * (BleHomeFragment), the online/offline messages (BleMessageFragment) and the nearby search
 * (NearBluFragment). A fragment is added the first time its tab is picked and afterwards only
 * shown or hidden, so each keeps its list while another tab is open. The title's right-hand "Add"
 * opens AddBlueDeviceActivity.
 */
public class BlutoolsMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.blemain_home)
    RadioButton mMonitorButton;
    @BindView(R.id.blemain_patrol)
    RadioButton mPatrolButton;
    @BindView(R.id.blemain_near)
    RadioButton blemain_near;

    private static final String[] TAGS = {"ble_home", "ble_message", "ble_near"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blutools_main);
        ButterKnife.bind(this);
        setTitle(R.string.activity_blutools);
        showBack(true);
        setRightText(getString(R.string.title_add));
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AddBlueDeviceActivity.class);
            }
        });
        RadioGroup group = findViewById(R.id.blemain_group);
        group.setOnCheckedChangeListener(this);
        onCheckedChanged(group, group.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.blemain_patrol:
                showTab(1);
                break;
            case R.id.blemain_near:
                showTab(2);
                break;
            default:
                showTab(0);
                break;
        }
    }

    /**
     * Shows the fragment of tab index (creating it on first use) and hides the others. Fragments
     * are found by tag, so after a recreation the restored ones are reused.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (f == null) {
                    ft.add(R.id.blemain_frame, newTab(i), TAGS[i]);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new BleMessageFragment();
            case 2:
                return new NearBluFragment();
            default:
                return new BleHomeFragment();
        }
    }
}
