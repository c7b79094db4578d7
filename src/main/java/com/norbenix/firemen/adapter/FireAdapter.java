/*
 * Fills a list with FireInfo alarm records, one row per alarm. Each row shows the company, alarm
 * type, model, part, report time and district, plus dispatch time and person. The type passed at
 * construction decides whether the dispatch section is visible. Which status field is shown
 * depends on the global user role in Constants: the ROLE_FIRE_T role reads the fdeal status and
 * every other role reads the cdeal status. Rows are recycled through a FireHolder kept in the
 * view's tag.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.FireInfo;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.general.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FireAdapter extends android.widget.BaseAdapter {

    private List<FireInfo> mList = new ArrayList<FireInfo>();//数据集
    private Context context;//上下文对象
    private LayoutInflater inflater;//实例化器
    /**
     * 0 hides the dispatch layout in every row, and any other value shows it. The value is fixed
     * for the adapter's life.
     */
    private int type = 0;

    public FireAdapter(Context context, List<FireInfo> mList, int type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FireHolder holder;
        // Inflation and view lookup happen only for new rows. Recycled rows take their holder from
        // the tag.
        if (convertView == null) {
            holder = new FireHolder();
            convertView = inflater.inflate(R.layout.item_fire, parent, false);
            holder.unit = convertView.findViewById(R.id.fire_unit);
            holder.fireType = convertView.findViewById(R.id.fire_fireType);
            holder.num = convertView.findViewById(R.id.device_num);
            holder.buType = convertView.findViewById(R.id.fire_buType);
            holder.time = convertView.findViewById(R.id.fire_time);
            holder.way = convertView.findViewById(R.id.fire_way);
            holder.state = convertView.findViewById(R.id.fire_state);
            // The layout's original status colours are saved once, before any binding changes
            // them, so every later bind can reset to them.
            holder.stateColors = holder.state.getTextColors();
            holder.detail = convertView.findViewById(R.id.fire_detail);
            holder.layout = convertView.findViewById(R.id.fire_chu_layout);
            holder.chutime = convertView.findViewById(R.id.fire_chutime);
            holder.churen = convertView.findViewById(R.id.fire_ren);
            convertView.setTag(holder);
        } else {
            holder = (FireHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0) {
            // Visibility is set for both values so each row matches the adapter's type, whatever
            // state the inflated layout starts in.
            if (type == 0) {
                holder.layout.setVisibility(View.GONE);
            } else {
                holder.layout.setVisibility(View.VISIBLE);
            }
            FireInfo fireInfo = mList.get(position);
            holder.unit.setText(StringUtil.getContent(fireInfo.getCompanyName()));//单位
            holder.fireType.setText(StringUtil.getContent(fireInfo.getAlarmItype()));//火警类型
            holder.num.setText(StringUtil.getContent(fireInfo.getModel()));//设备型号
            holder.buType.setText(StringUtil.getContent(fireInfo.getPartItype()));//报警部位
            holder.time.setText(StringUtil.getContent(fireInfo.getReportTime()));//报警时间
            holder.way.setText(StringUtil.getContent(fireInfo.getDistrictCode()));//巡视方式
            holder.churen.setText(StringUtil.getContent(fireInfo.getCdealAdmin()));//出队人员
            holder.chutime.setText(StringUtil.getContent(fireInfo.getDealTime()));//出队时间
            // Resetting to the saved colours first means a recycled row that was red or green goes
            // back to the default when the new status matches neither string.
            holder.state.setTextColor(holder.stateColors);
            // The role is read from a global at bind time, so a role change affects only rows
            // bound after it.
            if (Constants.mUserRole == Constants.ROLE_FIRE_T) {//消防人员
                holder.state.setText(StringUtil.getContent(fireInfo.getFdealIstatus()));//处理状态
                // The null check comes before equals, so a missing status skips colouring and
                // keeps the reset colour. The comparison is against string resources, so the
                // status text must match the current locale's wording exactly.
                if (fireInfo.getFdealIstatus() != null && fireInfo.getFdealIstatus().equals(context.getString(R.string.unprocessed))) {
                    // Red marks unprocessed and green marks processed. Any other status keeps the
                    // layout's default colour.
                    holder.state.setTextColor(Color.RED);
                } else if (fireInfo.getFdealIstatus() != null && fireInfo.getFdealIstatus().equals(context.getString(R.string.processed))) {
                    holder.state.setTextColor(Color.GREEN);
                }
            } else {//需要监控人员
                // Every role other than ROLE_FIRE_T uses the cdeal status in the same way, with
                // the same red and green rules.
                holder.state.setText(StringUtil.getContent(fireInfo.getCdealIstatus()));//处理状态
                if (fireInfo.getCdealIstatus() != null && fireInfo.getCdealIstatus().equals(context.getString(R.string.unprocessed))) {
                    holder.state.setTextColor(Color.RED);
                } else if (fireInfo.getCdealIstatus() != null && fireInfo.getCdealIstatus().equals(context.getString(R.string.processed))) {
                    holder.state.setTextColor(Color.GREEN);
                }
            }

        }
        return convertView;
    }

    /**
     * Caches one row's views together with its original status colours.
     */
    class FireHolder {
        private TextView unit, fireType, num, buType, time, way, state, detail, chutime, churen;

        private LinearLayout layout;

        private ColorStateList stateColors;
    }

}
