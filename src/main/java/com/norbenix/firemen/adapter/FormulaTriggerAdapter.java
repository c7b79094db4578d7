/*
 * Fills a list with the trigger entries of a linkage plan, one row per FyLinkPartsBean. It uses
 * the same row layout and recycling as the action list. Each text view shows a label string
 * resource followed by one field, and the area line combines building, floor and district. Rows
 * are recycled through a LinkageHolder kept in the view's tag, and the list is held by reference,
 * so getCount always reflects its current size.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.EditLinkPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联动方案触发器 adapter
 */

public class FormulaTriggerAdapter extends android.widget.BaseAdapter
{


    /**
     * Replaced by the constructor argument.
     */
    private List<EditLinkPlanBean.ListBean.FyLinkPartsBean> mList = new ArrayList<>();//数据集
    private Context context;//上下文对象
    private final LayoutInflater inflater;//实例化器

    public FormulaTriggerAdapter(Context context, List<EditLinkPlanBean.ListBean.FyLinkPartsBean> list)
    {
        this.context = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LinkageHolder holder;
        // Views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null)
        {
            holder = new LinkageHolder();
            convertView = inflater.inflate(R.layout.item_linkage_trigger, parent, false);
            holder.company = convertView.findViewById(R.id.tv_company);
            holder.device = convertView.findViewById(R.id.tv_device);
            holder.system_type = convertView.findViewById(R.id.tv_system_type);
            holder.type = convertView.findViewById(R.id.tv_type);
            holder.address = convertView.findViewById(R.id.tv_address);
            holder.district = convertView.findViewById(R.id.tv_district);
            holder.execution = convertView.findViewById(R.id.tv_execution);
            holder.time = convertView.findViewById(R.id.tv_time);
            // Hidden at inflation and never shown by binding, so the time line stays hidden in
            // every row.
            holder.time.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else
        {
            holder = (LinkageHolder) convertView.getTag();
        }
        // When the list is null or empty, a row is left unchanged. Otherwise each row reads its
        // own entry.
        if (mList != null && mList.size() > 0)
        {
            EditLinkPlanBean.ListBean.FyLinkPartsBean urlList = mList.get(position);
            holder.company.setText(context.getString(R.string.belong_company_c) + urlList.getCompanyName());
            holder.device.setText(context.getString(R.string.transfer_c) + urlList.getDeviceCode());
            holder.system_type.setText(context.getString(R.string.system_type_c) + urlList.getBelongItype());
            holder.type.setText(context.getString(R.string.device_type_c) + urlList.getItype());
            holder.address.setText(context.getString(R.string.device_address_c) + urlList.getAddreeCode());
            // The area text alternates values and unit strings in this order: label, building
            // name, building string, floor name, floor string, district code, district string.
            // Concatenation turns any null name into the text "null" within the line.
            holder.district.setText(context.getString(R.string.location_area_c) + urlList.getBuildingName() + context.getString(R.string.building) + urlList.getFloorName() + context.getString(R.string.floor) + urlList.getDistrictCode() + context.getString(R.string.district));
            holder.execution.setText(context.getString(R.string.event_type_c) + urlList.getEveText());
        }
        return convertView;
    }


    /**
     * Holds the eight text views of one row. The time view is looked up only so it can be hidden.
     */
    class LinkageHolder
    {
        TextView company, device, system_type, time, type,
                address, district, execution;
    }

}
