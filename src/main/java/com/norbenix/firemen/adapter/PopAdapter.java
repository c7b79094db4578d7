/*
 * Lists plain strings as rows inflated from pop_item through the package BaseAdapter's hooks:
 * getViewHoler creates a PopHolder that caches the single text view, and getHolerData writes the
 * string at the given position into it. The constructor also keeps the ClickItem callback it
 * receives.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.interf.ClickItem;

import java.util.ArrayList;
import java.util.List;

public class PopAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor's list; getCount and getHolerData both read
     * whatever list was passed.
     */
    private List<String> list = new ArrayList<>();
    private LayoutInflater inflater;

    public PopAdapter(ClickItem clickItem, Context context, List<String> list) {
        this.context = context;
        this.clickItem = clickItem;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseHolder getViewHoler(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.pop_item, parent, false);
        return new PopHolder(view);
    }

    @Override
    protected void getHolerData(BaseHolder holder, int position) {
        PopHolder popHolder = (PopHolder) holder;
        // The position stays within list.size(), which getCount reports, so rows and entries match
        // one to one.
        String name = list.get(position);
        popHolder.pop_text.setText(name);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    class PopHolder extends BaseHolder {

        private final TextView pop_text;

        public PopHolder(View itemView) {
            super(itemView);
            pop_text = itemView.findViewById(R.id.pop_text);
        }
    }
}
