/*
 * Binds a list of Device records to list rows built from the xudetail_item layout, caching each
 * row's child views in a holder stored as the view tag so recycled rows skip the lookups. Each row
 * shows the device icon through Glide with a logo fallback, several text fields, a highlight when
 * the device is selected, and status and result texts colored green or red from coded values. The
 * int passed to the constructor decides whether the result text keeps a fixed dark color (0) or
 * takes the result color. Taps on a row's xd_start view reach the StartListener with that row's
 * position.
 */
package com.norbenix.firemen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Device;
import com.norbenix.util.general.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XunAdapter extends android.widget.BaseAdapter {

    /**
     * Replaced by the caller's list in the constructor, so the adapter reads that same list
     * object; the caller's later changes show after notifyDataSetChanged.
     */
    private List<Device> mData = new ArrayList<>();

    private LayoutInflater inflater;
    private StartListener listener;
    private Context mContext;
    /**
     * 0 keeps patrol_result in the dark text color; any other value colors it by the result code
     * in getView.
     */
    private int mType;

    public XunAdapter(Activity context, List<Device> mData, StartListener listener,int ms) {
        this.mContext = context;
        this.mData = mData;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        mType = ms;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup groups) {


        XunHolder holder = null;
        if (convertView == null) {
            holder = new XunHolder();
            // Inflated with the parent for layout params but not attached, because the list view
            // attaches rows itself.
            convertView = inflater.inflate(R.layout.xudetail_item, groups, false);
            holder.device_layout = convertView.findViewById(R.id.device_layout);
            holder.xd_img = convertView.findViewById(R.id.xd_img);
            holder.xd_start = convertView.findViewById(R.id.xd_start);
            holder.device_type = convertView.findViewById(R.id.device_type);
            holder.device_num = convertView.findViewById(R.id.device_num);
            holder.device_location = convertView.findViewById(R.id.device_location);
            holder.is_important = convertView.findViewById(R.id.is_important);
            holder.patrol_state = convertView.findViewById(R.id.patrol_state);
            holder.patrol_result = convertView.findViewById(R.id.patrol_result);

            convertView.setTag(holder);
        } else {
            holder = (XunHolder) convertView.getTag();
        }
        // With an empty list no fields are rebound, so the row keeps whatever its recycled views
        // already held.
        if (mData != null && mData.size() > 0) {
            Device dv = mData.get(position);
            // Both branches set a color because a recycled row would otherwise keep the previous
            // device's highlight.
            if (dv.isSelect()) {
                holder.device_layout.setBackgroundColor(Color.parseColor("#E2EDFF"));
            } else {
                holder.device_layout.setBackgroundColor(Color.WHITE);
            }
            try {
                // Exceptions thrown while starting the load are caught and printed so one bad icon
                // value does not stop the row; the mipmap logo shows while loading and when the
                // load fails.
                Glide.with(mContext).load(dv.getIconType()).error(R.mipmap.dllogo).placeholder(R.mipmap.dllogo)
                        .into(holder.xd_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.device_type.setText(StringUtil.getContent(dv.getETypeName()));
            holder.device_num.setText(StringUtil.getContent(dv.getModel()));
            holder.device_location.setText(StringUtil.getContent(dv.getDistrictCode()));
            holder.is_important.setText(StringUtil.getContent(dv.getIsMain()));

            Log.d("巡检状态",StringUtil.getContent(dv.getInspectStatus()));
            holder.patrol_state.setText(StringUtil.getContent(dv.getInspectStatus()));

            String inspectStatus = dv.getInspectStatusVal();
            // An empty or null status falls back to "3", which takes the green branch; codes
            // outside 1 to 4 keep the green default set before the switch.
            if (TextUtils.isEmpty(inspectStatus)){
                inspectStatus = "3";
            }
            int startColor = mContext.getResources().getColor(R.color.colorGreen);
            switch (inspectStatus){
                case "3":
                case "2":

                    startColor = mContext.getResources().getColor(R.color.colorGreen);

                    break;
                case "1":
                case "4":

                    startColor = mContext.getResources().getColor(R.color.colorRed);
                    break;
            }
            holder.patrol_state.setTextColor(startColor);

            // Only result code "1" gives red; every other value, null included, gives green, and
            // "1".equals avoids calling a method on a null code.
            int color = "1".equals(dv.getResultVal()) ?  mContext.getResources().getColor(R.color.colorRed) :mContext.getResources().getColor(R.color.colorGreen);

            holder.patrol_result.setText(dv.getResult());
            if (mType ==0){
                holder.patrol_result.setTextColor(mContext.getResources().getColor(R.color.colorDarkText));
            }else {
                holder.patrol_result.setTextColor(color);
            }
        }
        // Rebound on each call so a recycled view reports the position it now shows, not the one
        // it was first created for.
        holder.xd_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        return convertView;
    }

    class XunHolder {
        ImageView xd_img;

        TextView xd_start,device_type,device_num,device_location,is_important,patrol_state,patrol_result;

        LinearLayout device_layout;

    }

    public interface StartListener {
        void onClick(int position);
    }
}
