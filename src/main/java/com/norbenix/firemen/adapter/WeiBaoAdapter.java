/*
 * Lists maintenance orders as rows of text fields with complaint, confirm and detail buttons. Rows
 * are reused through a holder kept in the view's tag. Each bind fills the text fields from a
 * MaintainInfo, colors the status, decides the confirm button, and rebinds the three button
 * listeners so they report the current position to a BotClick callback. The type chosen at
 * construction decides whether the confirm button can appear at all.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.interf.BotClick;
import com.norbenix.firemen.module.MaintainInfo;
import com.norbenix.firemen.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class WeiBaoAdapter extends android.widget.BaseAdapter {
    private List<MaintainInfo> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Zero hides the confirm button on every row. Any other value lets each row's status and
     * evaluation flag decide.
     */
    private int mType;
    private int mSubType;
    /**
     * May be null. Each click handler checks it first, so clicks then do nothing.
     */
    private BotClick botClick;

    public WeiBaoAdapter(Context mContext, List<MaintainInfo> list, int type, int subType, BotClick click) {
        this.mContext = mContext;
        // Keeps the caller's list itself rather than a copy, so getCount, getItem and getView all
        // read that list.
        this.mList = list;
        this.mType = type;
        this.mSubType = subType;
        this.botClick = click;
        inflater = LayoutInflater.from(mContext);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainHolder holder;
        // Views are looked up only when a row is first inflated. A recycled row gets them back
        // from its tag.
        if (convertView == null) {
            holder = new MainHolder();
            convertView = inflater.inflate(R.layout.item_maintain, parent, false);
            holder.itma_num = convertView.findViewById(R.id.itma_num);
            holder.itma_unit = convertView.findViewById(R.id.itma_unit);
            holder.itma_trouble_type = convertView.findViewById(R.id.itma_trouble_type);
            holder.itma_number = convertView.findViewById(R.id.itma_number);
            holder.itma_device_type = convertView.findViewById(R.id.itma_device_type);
            holder.itma_ji_num = convertView.findViewById(R.id.itma_ji_num);
            holder.itma_typeName = convertView.findViewById(R.id.itma_typeName);
            holder.itma_ip = convertView.findViewById(R.id.itma_ip);
            holder.itma_crop = convertView.findViewById(R.id.itma_crop);
            holder.itma_buType = convertView.findViewById(R.id.itma_buType);
            holder.itma_location = convertView.findViewById(R.id.itma_location);
            holder.itma_time = convertView.findViewById(R.id.itma_time);
            holder.itma_state = convertView.findViewById(R.id.itma_state);
            holder.itma_trouble_stata = convertView.findViewById(R.id.itma_trouble_stata);

            holder.lay_number = convertView.findViewById(R.id.lay_number);
            holder.lay_device_type = convertView.findViewById(R.id.lay_device_type);
            holder.lay_ji_num = convertView.findViewById(R.id.lay_ji_num);
            holder.lay_typeName = convertView.findViewById(R.id.lay_typeName);
            holder.lay_ip = convertView.findViewById(R.id.lay_ip);
            holder.lay_crop = convertView.findViewById(R.id.lay_crop);
            holder.lay_buType = convertView.findViewById(R.id.lay_buType);
            holder.lay_stata = convertView.findViewById(R.id.lay_stata);

            holder.itma_toushu = convertView.findViewById(R.id.itma_toushu);
            holder.itma_config = convertView.findViewById(R.id.itma_config);
            holder.itma_detail = convertView.findViewById(R.id.itma_detail);
            // These seven groups are hidden once, when the row is created, and nothing in this
            // adapter shows them again, so recycled rows keep them hidden. lay_stata is left as
            // the layout sets it.
            holder.lay_number.setVisibility(View.GONE);
            holder.lay_device_type.setVisibility(View.GONE);
            holder.lay_ji_num.setVisibility(View.GONE);
            holder.lay_typeName.setVisibility(View.GONE);
            holder.lay_ip.setVisibility(View.GONE);
            holder.lay_crop.setVisibility(View.GONE);
            holder.lay_buType.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (MainHolder) convertView.getTag();
        }
        if (mList != null) {
            MaintainInfo maintainInfo = mList.get(position);
            // All fourteen text fields are set on every bind, each through Constants.orNone, so a
            // recycled row carries no field text over from its previous item.
            holder.itma_num.setText(Constants.orNone(maintainInfo.getOrderNum()));
            holder.itma_unit.setText(Constants.orNone(maintainInfo.getNetWorkingCompany()));
            holder.itma_trouble_type.setText(Constants.orNone(maintainInfo.getFaultItype()));
            holder.itma_number.setText(Constants.orNone(maintainInfo.getModel()));
            holder.itma_device_type.setText(Constants.orNone(maintainInfo.getItype()));
            holder.itma_ji_num.setText(Constants.orNone(maintainInfo.getMachineNum()));
            holder.itma_typeName.setText(Constants.orNone(maintainInfo.getDeviceName()));
            holder.itma_ip.setText(Constants.orNone(maintainInfo.getIp()));
            holder.itma_crop.setText(Constants.orNone(maintainInfo.getProductionCompany()));
            // Shows the same getItype value as itma_device_type.
            holder.itma_buType.setText(Constants.orNone(maintainInfo.getItype()));
            holder.itma_location.setText(Constants.orNone(maintainInfo.getRepairUser()));
            holder.itma_time.setText(Constants.orNone(maintainInfo.getRepairTime()));
            holder.itma_state.setText(Constants.orNone(maintainInfo.getDealIstatus()));
            holder.itma_trouble_stata.setText(Constants.orNone(maintainInfo.getPartIstatus()));

            String istatus = maintainInfo.getDealIstatusVal();
            String complaintVal = maintainInfo.getComplaintVal();
            // A complaint value of "0" shows the complained label. Any other value, including
            // null, shows the complaint label.
            if (complaintVal != null && "0".equals(complaintVal)) {
                holder.itma_toushu.setText(R.string.complained);
            } else {
                holder.itma_toushu.setText(R.string.complaint);
            }

            // Green is the default, so statuses "4", "6" and any unlisted value show green, "1"
            // and "5" show red, "2" shows yellow and "3" shows blue.
            int color = mContext.getResources().getColor(R.color.colorGreen);
            switch (istatus) {
                case "1":
                case "5":
                    color = mContext.getResources().getColor(R.color.colorRed);
                    break;
                case "2":
                    color = mContext.getResources().getColor(R.color.colorYellow);
                    break;
                case "3":
                    color = mContext.getResources().getColor(R.color.colorBlue);
                    break;
                case "4":
                case "6":
                    color = mContext.getResources().getColor(R.color.colorGreen);
                    break;
            }
            holder.itma_state.setTextColor(color);

            // The confirm button's visibility is set in every branch, so a recycled row never
            // keeps the state of its previous item.
            if (mType == 0) {
                holder.itma_config.setVisibility(View.GONE);
            } else {
                // Status "6" labels the button as a maintenance judgement, and every other status
                // as confirm done. An unevaluated order with status "3" and a non-zero type
                // therefore shows confirm done, while an evaluated one hides the button whatever
                // its status.
                if ("6".equals(istatus)) {
                    holder.itma_config.setText(R.string.maintain_judge);
                } else {
                    holder.itma_config.setText(R.string.confirm_done);
                }
                if (maintainInfo.isEvaluated()) {
                    holder.itma_config.setVisibility(View.GONE);
                } else {
                    holder.itma_config.setVisibility(View.VISIBLE);
                }
            }
        }
        // Copies holder into an effectively final local so the anonymous listeners can capture it.
        MainHolder finalHolder = holder;
        // Listeners are set on every bind, replacing a recycled row's old ones, so each click
        // reports the position this row currently shows.
        holder.itma_toushu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (botClick != null) {
                    botClick.onComplain(finalHolder.itma_toushu, position);
                }
            }
        });
        holder.itma_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (botClick != null) {
                    botClick.onConfig(finalHolder.itma_config, position);
                }
            }
        });
        holder.itma_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (botClick != null) {
                    botClick.onDetail(finalHolder.itma_detail, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds a row's views so getView looks them up only once per inflated row. The lay_ fields are
     * the groups hidden at creation, plus lay_stata.
     */
    class MainHolder {
        TextView itma_num;            // 单号
        TextView itma_unit;           // 报修单位
        TextView itma_trouble_type;   // 故障类型
        TextView itma_number;         // 系统编号
        TextView itma_device_type;    // 设备类型
        TextView itma_ji_num;         // 机号编号
        TextView itma_typeName;       // 设备名称
        TextView itma_ip;             // IP
        TextView itma_crop;           // 厂商
        TextView itma_buType;         // 业务类型
        /**
         * Filled with the order's repair user.
         */
        TextView itma_location;
        TextView itma_time;           // 维保时间
        TextView itma_state;          // 状态
        TextView itma_trouble_stata;  // 问题部位
        TextView itma_toushu;         // 投诉
        TextView itma_detail;         // 维保详情
        TextView itma_config;         // 维保确认

        LinearLayout lay_number;
        LinearLayout lay_device_type;
        LinearLayout lay_ji_num;
        LinearLayout lay_typeName;
        LinearLayout lay_ip;
        LinearLayout lay_crop;
        LinearLayout lay_buType;
        LinearLayout lay_stata;
    }
}
