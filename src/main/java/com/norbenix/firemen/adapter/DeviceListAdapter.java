/*
 * Fills a ListView-style list with DeviceType entries. Each row shows a check image for the
 * selection flag, an icon loaded by Glide, and the model, description and price. Rows are recycled
 * through convertView with a TypeHolder stored in the view's tag, so view lookups happen only when
 * a row is first inflated. The list is kept by reference, so selection changes made on those
 * objects show after the caller refreshes the adapter.
 */
package com.norbenix.firemen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.DeviceType;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends android.widget.BaseAdapter

{
    private final LayoutInflater inflater;//实例化器
    /**
     * The initial empty list is replaced in the constructor.
     */
    private List<DeviceType> typeList = new ArrayList<DeviceType>();//数据集
    /**
     * Glide.with is given this Activity, which ties each image load to that activity's lifecycle.
     */
    private Activity context;

    public DeviceListAdapter(Activity context, List<DeviceType> typelist)
    {
        this.context = context;
        this.typeList = typelist;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount()
    {
        return typeList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids do not stay with an entry when the list changes
        // order.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TypeHolder holder;
        // Only a new row pays for inflating and looking up its five child views. A recycled row
        // gets its holder back from the tag.
        if (convertView == null)
        {
            holder = new TypeHolder();
            convertView = inflater.inflate(R.layout.devicetype_item, parent, false);
            holder.dev_img = convertView.findViewById(R.id.dev_img);
            holder.dev_title = convertView.findViewById(R.id.dev_title);
            holder.dev_content = convertView.findViewById(R.id.dev_content);
            holder.dev_check = convertView.findViewById(R.id.dev_check);
            holder.dev_money = convertView.findViewById(R.id.dev_money);
            convertView.setTag(holder);
        } else
        {
            holder = (TypeHolder) convertView.getTag();
        }
        if (typeList != null && typeList.size() > 0)
        {
            DeviceType deviceType = typeList.get(position);
            // Both branches set an image so a recycled row does not keep the previous item's check
            // state.
            if (deviceType.isSelete())
            {
                holder.dev_check.setImageResource(R.mipmap.xuanzhong);
            } else
            {
                holder.dev_check.setImageResource(R.mipmap.weixuan);
            }
            // Placeholder and error use the same drawable, so a row shows it while the icon loads
            // and also when the load fails. Loading into a recycled ImageView replaces any earlier
            // Glide request bound to it.
            Glide.with(context).load(deviceType.getIcon()).centerCrop().placeholder(R.mipmap.dllogo).error(R.mipmap.dllogo).into(holder.dev_img);
            holder.dev_title.setText(deviceType.getModel());
            holder.dev_content.setText(deviceType.getIntroduce());
            holder.dev_money.setText(deviceType.getPrice());
        }
        return convertView;
    }


    /**
     * Caches the child views of one inflated row and lives in that row's tag.
     */
    class TypeHolder
    {
        ImageView dev_check, dev_img;
        TextView dev_content, dev_title, dev_money;
    }

}
