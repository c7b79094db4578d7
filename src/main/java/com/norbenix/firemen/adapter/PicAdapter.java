/*
 * Shows up to four pictures in an AdapterView, each with a numbered title and an image loaded by
 * Glide from the bean's file URL. getView reuses recycled rows through a PicHolder stored as the
 * view's tag.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.PicBean;

import java.util.List;

public class PicAdapter extends android.widget.BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PicBean> picList;

    public PicAdapter(Context context, List<PicBean> list) {
        this.context = context;
        this.picList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Caps rows at four: six pictures give 4 rows, two pictures give 2; entries past the
        // fourth are never shown.
        return picList.size() <= 4 ? picList.size() : 4;
    }

    @Override
    public Object getItem(int position) {
        return picList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicHolder holder = null;
        // Only a fresh inflation looks up the child views; recycled rows take the holder from the
        // tag.
        if (convertView == null) {
            holder = new PicHolder();
            convertView = inflater.inflate(R.layout.item_image, parent, false);
            holder.title = convertView.findViewById(R.id.item_title);
            holder.pic = convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        } else {
            holder = (PicHolder) convertView.getTag();
        }
        if (picList != null && picList.size() > 0) {
            PicBean bean = picList.get(position);
            // Titles are 1-based: position 0 shows the panorama string followed by "1)".
            holder.title.setText(context.getString(R.string.panorama) + (position + 1) + ")");
            // Glide centre-crops into the ImageView and shows dllogo both while loading and when
            // the load fails; loading into a recycled ImageView replaces its earlier request.
            Glide.with(context)
                    .load(bean.getFileUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.dllogo)
                    .error(R.mipmap.dllogo)
                    .into(holder.pic);
        }
        return convertView;
    }

    class PicHolder {
        TextView title;
        ImageView pic;
    }
}
