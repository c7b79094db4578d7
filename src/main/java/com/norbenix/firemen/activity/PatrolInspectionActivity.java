/*
 * Hosts a two-tab pager whose tab labels depend on the "subType" extra: 1 for test, 2 for patrol
 * and 3 for maintenance, with 1 used when the extra is absent. The chosen type is handed to the
 * pager adapter, and getCurrentFragment exposes the adapter's current page to callers through
 * ICurrentFragment.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.XunPagerAdapter;
import com.norbenix.firemen.util.ICurrentFragment;
import com.norbenix.firemen.util.ToolUtil;
import com.google.android.material.tabs.TabLayout;

/**
 * 巡查
 */
public class PatrolInspectionActivity extends BaseActivity implements ICurrentFragment {

    /**
     * Kept so getCurrentFragment can ask it for the visible page; it is assigned in onCreate, so a
     * call before then finds it null.
     */
    private XunPagerAdapter mAdapter;
    private String[] titles;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_inspection);
        Intent intent = getIntent();
        String title = intent.getStringExtra("name");
        mType = intent.getIntExtra("subType", 1);
        // Only the values 1, 2 and 3 assign titles; each branch builds a day label followed by a
        // history label, and the tabs show them in that order.
        switch (mType) {
            case 1:
                titles = new String[]{getString(R.string.day_test), getString(R.string.history_test)};
                break;
            case 2:
                titles = new String[]{getString(R.string.day_patrol), getString(R.string.history_patrol)};
                break;
            case 3:
                titles = new String[]{getString(R.string.day_maintenance), getString(R.string.history_maintenance)};
                break;
        }
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.activity_patrol_inspection) : title);
        TabLayout tabLayout = findViewById(R.id.tab_layout_normal);
        ViewPager viewPager = findViewById(R.id.xun_pager);
        mAdapter = new XunPagerAdapter(getSupportFragmentManager(), titles, 3);
        mAdapter.setmType(mType);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two tabs, an offscreen limit of 2 keeps both pages alive while switching between
        // them.
        viewPager.setOffscreenPageLimit(2);
        ToolUtil.setIndicator(tabLayout, 40, 40);
    }


    @Override
    public Fragment getCurrentFragment() {
        return mAdapter.getCurrentFragment();
    }
}
