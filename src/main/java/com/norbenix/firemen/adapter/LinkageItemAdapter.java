/*
 * Binds each string of the list into R.id.tv_text of the row layout passed in, so that layout must
 * contain a view with that id.
 */
package com.norbenix.firemen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbenix.firemen.R;

import java.util.List;

/**
 * The lines of one linkage formula, one text row each.
 */
public class LinkageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LinkageItemAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
