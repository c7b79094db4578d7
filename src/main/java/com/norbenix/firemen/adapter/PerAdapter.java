/*
 * Lists Personnel entries as rows inflated from per_item through the package BaseAdapter's hooks:
 * getViewHoler builds a PerHolder that caches the name and phone views, and getHolerData fills
 * them from the entry at the given position. getCount follows the list size.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Personnel;

import java.util.ArrayList;
import java.util.List;

public class PerAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Personnel> mList = new ArrayList<>();

    public PerAdapter(Context context, List<Personnel> list) {
        this.context = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseHolder getViewHoler(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.per_item, parent, false);

        return new PerHolder(view);
    }

    @Override
    protected void getHolerData(BaseHolder holder, int position) {
        PerHolder perHolder = (PerHolder) holder;
        // Rows are filled only when the list has entries; each row shows the person's real name
        // and telephone number.
        if (mList != null && mList.size() > 0) {
            Personnel personnel = mList.get(position);
            perHolder.per_name.setText(personnel.getRealName());
            perHolder.per_phone.setText(personnel.getTel());
        }

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    class PerHolder extends BaseHolder {

        private final TextView per_name;
        private final TextView per_phone;

        public PerHolder(View itemView) {
            super(itemView);
            per_name = itemView.findViewById(R.id.per_name);
            per_phone = itemView.findViewById(R.id.per_phone);
        }
    }
}
