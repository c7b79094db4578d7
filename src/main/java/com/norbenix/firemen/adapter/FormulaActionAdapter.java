/*
 * Fills a list with the action entries of a linkage plan, one row per FyLinkPartRightsBean. It
 * uses the same row layout as the trigger list. Each text view shows a label string resource
 * followed by one field of the entry: company name, device code, system type, device type, device
 * address, district code or event text. The time view is hidden in every row, and rows are
 * recycled through a LinkageHolder kept in the view's tag.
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
 * 联动方案动作 adapter
 */

public class FormulaActionAdapter extends android.widget.BaseAdapter
{

    /**
     * Replaced by the constructor argument. getCount reads its size directly, so the list's
     * current contents are used whenever the list view asks.
     */
    private List<EditLinkPlanBean.ListBean.FyLinkPartRightsBean> mList = new ArrayList<>();//数据集
    private Context context;//上下文对象
    private final LayoutInflater inflater;//实例化器

    public FormulaActionAdapter(Context context, List<EditLinkPlanBean.ListBean.FyLinkPartRightsBean> list)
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
        // Position is used as the id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LinkageHolder holder;
        // New rows inflate the trigger layout and look up their views once. Recycled rows reuse
        // the holder stored in the tag.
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
            // Hidden once at inflation, and no bind shows it again, so it stays hidden in recycled
            // rows too.
            holder.time.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else
        {
            holder = (LinkageHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0)
        {
            EditLinkPlanBean.ListBean.FyLinkPartRightsBean urlList = mList.get(position);
            // Each line joins a string resource and a field by plain concatenation, so a null
            // field appears as the text "null" after the label.
            holder.company.setText(context.getString(R.string.belong_company_c) + urlList.getCompanyName());//所属单位：
            holder.device.setText(context.getString(R.string.transfer_c) + urlList.getDeviceCode());//转报设备：
            holder.system_type.setText(context.getString(R.string.system_type_c) + urlList.getBelongItype());//系统类型：
            holder.type.setText(context.getString(R.string.device_type_c) + urlList.getItype());//设备类型：
            holder.address.setText(context.getString(R.string.device_address_c) + urlList.getAddreeCode());//设备地址：
            // Unlike the trigger list, the area line here shows only the district code, without
            // building or floor names.
            holder.district.setText(context.getString(R.string.location_area_c) + urlList.getDistrictCode());//部位区域：
            holder.execution.setText(context.getString(R.string.event_type_c) + urlList.getEveText());//联动事件：
        }
        return convertView;
    }


    /**
     * Caches one row's text views so binding skips view lookups.
     */
    class LinkageHolder
    {
        TextView company, device, system_type, time, type,
                address, district, execution;
    }
}
