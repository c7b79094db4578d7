/*
 * Shows UWB nodes in a list, one row per bean, and reuses rows through a holder stored in each
 * view's tag. Each row shows a type label colored by node kind, plus the node's id, alias and
 * district code.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.UwbListBean;

import java.util.ArrayList;
import java.util.List;

public class UwbLocationAdapter extends android.widget.BaseAdapter {
    private List<UwbListBean> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public UwbLocationAdapter(Context context, List<UwbListBean> data) {
        this.mContext = context;
        // Keeps the caller's list itself rather than a copy, so rows show whatever that list holds
        // when they are bound.
        this.mData = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationHolder holder;
        // A new row is inflated and its four text views are looked up once. Later calls for a
        // recycled row read them back from the tag.
        if (convertView == null) {
            holder = new LocationHolder();
            convertView = inflater.inflate(R.layout.item_uwb_location, parent, false);
            holder.type = convertView.findViewById(R.id.tv_type);
            holder.id = convertView.findViewById(R.id.tv_id);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.region = convertView.findViewById(R.id.tv_region);
            convertView.setTag(holder);
        } else {
            holder = (LocationHolder) convertView.getTag();
        }
        if (mData != null && mData.size() > 0) {
            UwbListBean uwbListBean = mData.get(position);
            // The type view's background has to be a GradientDrawable, or this cast throws. Its
            // fill color is changed for each row.
            GradientDrawable typeBg = (GradientDrawable) holder.type.getBackground();
            // These defaults cover an item type other than "1", "2" or "3": the label stays empty
            // and the colors are those of type "1".
            String itypeName = "";
            int color = mContext.getResources().getColor(R.color.uwb_wang);
            int color_text = mContext.getResources().getColor(R.color.uwb_text_wang);
            switch (uwbListBean.getItypeVal()) {
                case "1":
                    itypeName = mContext.getString(R.string.gateway);
                    color = mContext.getResources().getColor(R.color.uwb_wang);
                    color_text = mContext.getResources().getColor(R.color.uwb_text_wang);
                    break;
                case "2":
                    itypeName = mContext.getString(R.string.base_station);
                    color = mContext.getResources().getColor(R.color.uwb_ji);
                    color_text = mContext.getResources().getColor(R.color.uwb_text_ji);
                    break;
                case "3":
                    itypeName = mContext.getString(R.string.label);
                    color = mContext.getResources().getColor(R.color.uwb_biao);
                    color_text = mContext.getResources().getColor(R.color.uwb_text_biao);
                    break;
            }
            holder.type.setText(itypeName);
            // The text takes the value chosen as color and the background fill takes color_text.
            // For type "2", the text gets uwb_ji and the background gets uwb_text_ji.
            holder.type.setTextColor(color);
            typeBg.setColor(color_text);

            holder.id.setText(uwbListBean.getNodeId());
            holder.name.setText(uwbListBean.getNodeAlias());
            holder.region.setText(uwbListBean.getDistrictCode());
        }
        return convertView;
    }

    class LocationHolder {
        TextView type;
        TextView id;
        TextView name;
        TextView region;
    }
}
