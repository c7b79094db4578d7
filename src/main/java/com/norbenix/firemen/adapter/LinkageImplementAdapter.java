/*
 * ListView adapter for the action-side records of a linkage plan: each row shows labelled company,
 * device, system type, device type, address, location, event, time and execution result. getView
 * inflates item_linkage_implement once per new view and caches its TextViews, plus the result's
 * original colours, in a LinkageHolder tag so recycled rows skip lookups. The result text turns
 * blue when it equals the localised success string and gets its original colours back otherwise.
 * getCount and getItem read the caller's list directly, so the caller must call
 * notifyDataSetChanged after changing it.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.LinkageDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class LinkageImplementAdapter extends android.widget.BaseAdapter {
    /**
     * Replaced by the constructor argument, so the field initialiser's empty list is never used
     * once an instance exists.
     */
    private List<LinkageDetailsBean.FyLinkPlanRecordBean.FyInstructRecordLinksRightBean> mList = new ArrayList<>();
    private final LayoutInflater inflater;
    private Context context;

    public LinkageImplementAdapter(Context context, List<LinkageDetailsBean.FyLinkPlanRecordBean.FyInstructRecordLinksRightBean> mList) {
        this.context = context;
        this.mList = mList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so they change whenever items move in the list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        LinkageHolder mLinkageHolder;
        if (convertView == null) {
            mLinkageHolder = new LinkageHolder();
            // Inflating with parent and false gives the row the parent's layout params without
            // attaching it, as ListView requires.
            convertView = inflater.inflate(R.layout.item_linkage_implement, parent, false);
            mLinkageHolder.company = convertView.findViewById(R.id.tv_company);
            mLinkageHolder.device = convertView.findViewById(R.id.tv_device);
            mLinkageHolder.system_type = convertView.findViewById(R.id.tv_system_type);
            mLinkageHolder.type = convertView.findViewById(R.id.tv_type);
            mLinkageHolder.address = convertView.findViewById(R.id.tv_address);
            mLinkageHolder.district = convertView.findViewById(R.id.tv_district);
            mLinkageHolder.execution = convertView.findViewById(R.id.tv_execution);
            mLinkageHolder.time = convertView.findViewById(R.id.tv_time);
            mLinkageHolder.result = convertView.findViewById(R.id.tv_result);
            // Saved once per inflated view so a recycled row that was turned blue can get its
            // original colours back.
            mLinkageHolder.resultDefaultColors = mLinkageHolder.result.getTextColors();
            convertView.setTag(mLinkageHolder);

        } else {
            mLinkageHolder = (LinkageHolder) convertView.getTag();
        }

        // Guard against a null or empty list; with a positive getCount it is always true.
        if (mList != null && mList.size() > 0) {
            LinkageDetailsBean.FyLinkPlanRecordBean.FyInstructRecordLinksRightBean instructRecord = mList.get(i);
            mLinkageHolder.company.setText(context.getString(R.string.belong_company_c) + instructRecord.getCompanyName());//所属单位：
            mLinkageHolder.device.setText(context.getString(R.string.transfer_c) + instructRecord.getDeviceCode());//转输设备：
            mLinkageHolder.system_type.setText(context.getString(R.string.system_type_c) + instructRecord.getSystemItypeText());//系统类型：
            mLinkageHolder.type.setText(context.getString(R.string.device_type_c) + instructRecord.getItype());//设备类型：
            // The five address parts are joined with no separator, so parts 1, 2, 3, 4 and 5 show
            // as "12345" after the label.
            mLinkageHolder.address.setText(context.getString(R.string.device_address_c) + instructRecord.getMainController() + instructRecord.getViceController() + instructRecord.getLoopCode() + instructRecord.getAddreeCode() + instructRecord.getPassNum());//设备地址：
            // Building, floor and district codes are each followed by their localised unit word.
            mLinkageHolder.district.setText(context.getString(R.string.location_area_c) + instructRecord.getBuildingName() + context.getString(R.string.building) + instructRecord.getFloorName() + context.getString(R.string.floor) + instructRecord.getDistrictCode() + context.getString(R.string.district));//位置区域：
            mLinkageHolder.execution.setText(context.getString(R.string.event_type_c) + instructRecord.getExecutionInstruct());//事件类型：
            mLinkageHolder.time.setText(context.getString(R.string.fire_time_c)+instructRecord.getSendTime());
            mLinkageHolder.result.setText(context.getString(R.string.execution_result_c)+instructRecord.getExecutionResult());//执行结果：
            // Compared against the localised success string, and a null result throws here.
            // Setting the colour in both branches matters because recycled rows keep the colour of
            // the previous binding.
            if (instructRecord.getExecutionResult().equals(context.getString(R.string.success))){
                mLinkageHolder.result.setTextColor(Color.parseColor("#3d99ff"));
            } else {
                mLinkageHolder.result.setTextColor(mLinkageHolder.resultDefaultColors);
            }
        }

        return convertView;
    }

    /**
     * Cached views for one row, plus the result view's colours as they were at inflation.
     */
    class LinkageHolder {
        TextView company;
        TextView device;
        TextView system_type;
        TextView type;
        TextView address;
        TextView district;
        TextView execution;
        TextView time;
        TextView result;
        ColorStateList resultDefaultColors;
    }
}
