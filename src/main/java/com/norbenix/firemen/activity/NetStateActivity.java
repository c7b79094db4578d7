package com.norbenix.firemen.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norbenix.firemen.R;
import com.norbenix.firemen.fragment.DeviceFragment;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ICurrentFragment;

/**
 * Network status (home tile 14): the networked transmission devices and their state, i.e. the
 * "network" page (type 2, deviceQuery with eType 3) of DeviceFragment, shown on its own.
 */
public class NetStateActivity extends BaseActivity implements ICurrentFragment {

    private static final String TAG_LIST = "net_state";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DeviceFragment takes the unit from its host's "id" extra and sends it as belongCompany,
        // so it must not be null: roles 2 and 4 see their own unit, the others all units ("").
        if (getIntent().getStringExtra("id") == null) {
            String unit = "";
            if ((Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) && Constants.getUser() != null
                    && Constants.getUser().getUser() != null
                    && Constants.getUser().getUser().getDataPower() != null) {
                unit = Constants.getUser().getUser().getDataPower();
            }
            getIntent().putExtra("id", unit);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_state);
        setTitle(R.string.activity_net_state);
        showBack(true);
        if (getSupportFragmentManager().findFragmentByTag(TAG_LIST) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.net_state_frame, DeviceFragment.newInstance(2, getIntent().getStringExtra("id")), TAG_LIST)
                    .commit();
        }
    }

    /**
     * DeviceFragment shows its progress and error toasts only while it is the current fragment;
     * here it is the only one.
     */
    @Override
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(TAG_LIST);
    }
}
