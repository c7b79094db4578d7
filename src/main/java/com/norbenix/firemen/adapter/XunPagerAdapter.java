/*
 * Supplies fragments and tab titles for a ViewPager: the page count and titles come from the title
 * array, and the constructor's type picks the fragment class for every page. The values from
 * setId, setIndex and setmType are read in getItem, so they only reach fragments created after the
 * setters are called. The adapter records the page currently shown through setPrimaryItem and,
 * only for type 2, keeps each fragment it creates in a list.
 */
package com.norbenix.firemen.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbenix.firemen.fragment.InspectRecordItemFragment;
import com.norbenix.firemen.fragment.PatrolInspectionItemFragment;
import com.norbenix.firemen.fragment.XunDetailItemFragment;
import com.norbenix.firemen.fragment.XunItemFragment;

import java.util.ArrayList;
import java.util.List;

public class XunPagerAdapter extends FragmentPagerAdapter {

    private String[] title = new String[0];
    private int type = 1;
    private String mId;
    private int mIndex;
    private int mType;

    public XunPagerAdapter(FragmentManager fm, String[] title, int type) {
        super(fm);
        this.title = title;
        this.type = type;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIndex(int index) {
        mIndex = index;
    }
    public void setmType(int type) {
        mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Types other than 1 to 4 fall through to null.
        switch (type)
        {
            case 1:
                return XunItemFragment.newInstance(position);
            case 2:
                XunDetailItemFragment detailItemFragment = XunDetailItemFragment.newInstance(position,mId,mIndex);
                // The list grows only when the pager asks getItem for a new page;
                // FragmentPagerAdapter reuses fragments it already holds without calling getItem
                // again.
                mFragmentList.add(detailItemFragment);
                return detailItemFragment;
            case 3:
                 return PatrolInspectionItemFragment.newInstance(position,mType);
            case 4:
                return InspectRecordItemFragment.newInstance(position,mId,mType);
        }
        return null;
    }

    @Override
    public int getCount() {
        return title.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    /**
     * Starts as a blank Fragment so getCurrentFragment returns non-null before the pager reports a
     * shown page; setPrimaryItem replaces it.
     */
    private Fragment mFragment = new Fragment();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mFragment;
    }


    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }
}
