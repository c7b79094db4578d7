/*
 * Hosts two tabs, the daily patrol list and patrol history, in a ViewPager tied to a TabLayout,
 * and exposes the page currently shown. The pager adapter creates and tracks the child fragments.
 * refresh asks the adapter for the current child and reloads it only when it is a XunItemFragment.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.XunPagerAdapter;
import com.norbenix.firemen.util.ICurrentFragment;
import com.norbenix.firemen.util.ToolUtil;
import com.google.android.material.tabs.TabLayout;

public class XunFragment extends BaseFragment implements ICurrentFragment {

    private XunPagerAdapter mAdapter;
    private String[] title;

    @Override
    public int getLayoutId() {
        return R.layout.xun_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        TabLayout tabLayout = (TabLayout) findView(R.id.tab_layout_normal);
        ViewPager viewPager = (ViewPager) findView(R.id.xun_pager);
        title = new String[]{getString(R.string.daily_patrol_list), getString(R.string.patrol_history)};
        // The titles array fixes the tab labels in order: the daily patrol list first, then
        // history.
        mAdapter = new XunPagerAdapter(getChildFragmentManager(), title, 1);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit of 2 keeps both tabs alive while the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        ToolUtil.setIndicator(tabLayout, 40, 40);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public Fragment getCurrentFragment() {
        // mAdapter is created in initViews, so this works only after the views are set up.
        return mAdapter.getCurrentFragment();
    }

    public void refresh(){
        Fragment fragment = getCurrentFragment();
        if (fragment != null){
            if(fragment instanceof XunItemFragment){
                ((XunItemFragment) fragment).refreshView();
            }
        }
    }
}
