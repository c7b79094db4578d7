/*
 * Shows device categories as a scrollable tab strip over a ViewPager, with one tab for each entry
 * of the device_type string array and pages supplied by TypeAdapter. Through ICurrentFragment,
 * callers reach whichever page the adapter reports as current.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.TypeAdapter;
import com.norbenix.firemen.util.ICurrentFragment;
import com.google.android.material.tabs.TabLayout;

public class DeviceActivity extends BaseActivity implements ICurrentFragment{
    private TypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        setTitle(getString(R.string.activity_device));

        TabLayout tabLayout = findViewById(R.id.tab_layout_normal);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewPager viewPager =  findViewById(R.id.type_page);
        String[] titles = getResources().getStringArray(R.array.device_type);
        // The adapter takes the support fragment manager, so its pages belong to this activity;
        // the titles array sets both the tab labels and the page count the adapter works from.
        mAdapter = new TypeAdapter(getSupportFragmentManager(),titles,13);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getCurrentFragment() {
        // This is only valid after onCreate has run, because mAdapter is null until then.
        return mAdapter.getCurrentFragment();
    }
}
