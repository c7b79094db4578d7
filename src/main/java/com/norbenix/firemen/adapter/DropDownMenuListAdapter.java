package com.norbenix.firemen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of a DropDownMenu: each item's text in the given TextView of the given row layout.
 */
public class DropDownMenuListAdapter<T> extends ArrayAdapter<T> {

    public DropDownMenuListAdapter(Context context, List<T> data, int itemLayoutRes, int textViewId) {
        super(context, itemLayoutRes, textViewId, data);
    }
}
