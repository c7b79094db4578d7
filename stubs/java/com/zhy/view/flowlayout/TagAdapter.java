/* Stand-in for hongyang's flowlayout-lib (com.zhy.view.flowlayout), which no registry serves:
   supplies one tag view per item of a live list. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mData;
    TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the attached TagFlowLayout from the list as it is now. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }

    int getCount() {
        return mData == null ? 0 : mData.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, mData.get(position));
    }
}
