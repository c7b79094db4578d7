/*
 * Supplies rows to a holder-based base adapter. getViewHoler inflates the platform two-line row
 * into a BaseHolder, and getHolerData fills that row from the message at the given position.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.module.SysMessg;

import java.util.List;

/**
 * System messages: each row the message title over its publish time (type 23, notices) or its
 * content (other types).
 */
public class SysAdapter extends BaseAdapter {
    private final Context context;
    private final List<SysMessg> data;
    private final int type;

    public SysAdapter(Context context, List<SysMessg> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    protected BaseHolder getViewHoler(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    protected void getHolerData(BaseHolder holder, int position) {
        // type is fixed per adapter, so one list shows either publish times (23) or contents for
        // all its rows.
        SysMessg message = data.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(message.getTitle());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(type == 23 ? message.getPublishTime() : message.getContent());
    }

    @Override
    public int getCount() {
        // Counts the list passed in, which is held, not copied.
        return data.size();
    }
}
