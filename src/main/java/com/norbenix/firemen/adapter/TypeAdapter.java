/*
 * Builds the pages of a tabbed pager. The type given at construction picks which fragment class
 * fills the pages, the title array sets the page count and the tab labels, and the sub-type and
 * normal flag are passed into the chosen fragment. The pager reports the page it is showing
 * through setPrimaryItem, and the adapter keeps that fragment so callers can reach the visible
 * page.
 */
package com.norbenix.firemen.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbenix.firemen.fragment.DeviceFragment;
import com.norbenix.firemen.fragment.HistoryFragment;
import com.norbenix.firemen.fragment.LinkageFormulaFragment;
import com.norbenix.firemen.fragment.LinkageFragment;
import com.norbenix.firemen.fragment.LinkageInformationFragment;
import com.norbenix.firemen.fragment.MaintainFragment;
import com.norbenix.firemen.fragment.RMaintainFragment;
import com.norbenix.firemen.fragment.TroubleListFragment;
import com.norbenix.firemen.fragment.TypeListFragment;

public class TypeAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private int mType;          //类型
    private int mSubType;       //设备一级分类子节点
    private boolean mNormal;    //是否正常
    /**
     * Starts as an empty fragment, so getCurrentFragment returns a non-null object even before the
     * pager has reported any page.
     */
    private Fragment mFragment = new Fragment();

    /**
     * Leaves mSubType at 0 and mNormal at false, so fragment types that read them get those
     * defaults.
     */
    public TypeAdapter(@NonNull FragmentManager fm, String[] mTitles, int type) {
        super(fm);
        this.mTitles = mTitles;
        this.mType = type;
    }

    public TypeAdapter(@NonNull FragmentManager fm, String[] mTitles, int type, int index, boolean isNormal) {
        super(fm);
        this.mTitles = mTitles;
        this.mType = type;
        this.mSubType = index;
        this.mNormal = isNormal;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Each call replaces the stored fragment, so getCurrentFragment follows the page the pager
        // last marked as primary.
        mFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Log.e("dfadddddddddllll", "position = " + position + " mSubType = " + mSubType + " isNormal = " + mNormal);
        // Type 25 splits by position: position 1 becomes the formula page and every other position
        // becomes the linkage page. Type 1 and any type not listed fall through to the type list
        // page.
        switch (mType) {
            case 13:
                return DeviceFragment.newInstance(position, "");
            case 27:
                return LinkageInformationFragment.newInstance(position, mSubType, mNormal);
            case 25:
                if (position == 1) {
                    return LinkageFormulaFragment.newInstance();
                }
                return LinkageFragment.newInstance();
            case 3:
                return MaintainFragment.newInstance(position, mSubType);
            case 18:
                // Sub-type 0 is passed here regardless of the mSubType given at construction.
                return RMaintainFragment.newInstance(position, 0);
            case 21:
                // When mNormal is false, type 21 builds history pages instead and passes the
                // sub-type unchanged, so position 1 with sub-type 3 still gets 3.
                if (mNormal) {
                    int subType = mSubType;
                    if (position == 1 && mSubType == 3) {
                        // Only the page at position 1 receives 4 instead of 3.
                        subType = 4;
                    }
                    return RMaintainFragment.newInstance(position, subType);
                }
                return HistoryFragment.newInstance(position, mSubType);
            case 2:
                return TroubleListFragment.newInstance(position, mSubType, mNormal);
            case 1:
            default:
                return TypeListFragment.newInstance(position, mSubType, mNormal);
        }
    }

    @Override
    public int getCount() {
        // There is one page per title, and getPageTitle indexes the same array, so the two always
        // agree on the valid positions.
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
