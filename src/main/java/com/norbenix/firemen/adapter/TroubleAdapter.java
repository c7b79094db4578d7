/*
 * Fills each row of an Android list with one Fault, using a single row layout whose sections are
 * shown or hidden according to a numeric type that setType sets for the whole adapter. getView
 * inflates a row only when none is free for reuse, and caches the row's child views in a holder
 * stored as the view's tag. On every bind it sets section visibility from the type, then writes
 * text from the Fault and colours the deal state. Types below 5 fill the fault fields and pick the
 * colour from a coded status value. Other types fill the inspection fields and pick the colour by
 * matching the shown status text against string resources. All rows share one type, so setType
 * must run before rows are drawn, or the list must redraw afterwards.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Fault;
import com.norbenix.util.general.StringUtil;

import java.util.List;

/**
 * Plain BaseAdapter over one list, with one view type, so every recycled row comes from the same
 * item_trouble layout and must be fully reset on each bind.
 */
public class TroubleAdapter extends android.widget.BaseAdapter {

    /**
     * Holds the caller's list itself, since assignment copies nothing. getCount, getItem and
     * getView all read it directly, so it must not be null, and a change to it shows only once the
     * list redraws its rows.
     */
    private List<Fault> mData;
    /**
     * Built once from the constructor's context and reused for every row inflation in getView.
     */
    private LayoutInflater mInflater;
    // Types 1-4 show fault records, types 5-10 show inspection records
    private int mType;
    /**
     * Used in getView to look up colours and the status strings that colour inspection rows.
     */
    private Context mContext;
    private boolean mLayoutChange = false;

    /**
     * The one context supplies both the inflater and the resources. No row is inflated here; that
     * waits for the first getView.
     */
    public TroubleAdapter(List<Fault> mData, Context context) {
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Only stores the value, so rows already on screen keep their old sections and text until the
     * list binds them again, for example after notifyDataSetChanged.
     */
    public void setType(int type) {
        mType = type;
    }

    public void setLayoutChange(boolean layoutChange) {
        mLayoutChange = layoutChange;
    }

    /**
     * Hides the same five inspection sections that cases 5 to 10 make visible. A recycled row that
     * last showed an inspection record therefore loses them when it is bound as a fault row. The
     * other inspection layouts in the holder, such as the description and backup ones, are not
     * touched here.
     */
    private void hideInspectLayouts(MyHolder holder) {
        holder.inspectName_type_layout.setVisibility(View.GONE);
        holder.inspectCode_type_layout.setVisibility(View.GONE);
        holder.inspectUser_type_layout.setVisibility(View.GONE);
        holder.inspectTime_type_layout.setVisibility(View.GONE);
        holder.reportTime_type_layout.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        // Row count follows the live list, so an empty list gives an empty view and getView is
        // never called.
        return mData.size();
    }

    @Override
    public Fault getItem(int position) {
        // Returns the stored object itself. A position outside the list throws the list's index
        // exception.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a slot rather than a record and moves if the list is
        // reordered.
        return position;
    }

    /**
     * Caches each child view of one item_trouble row, so findViewById runs once per inflated row
     * instead of once per bind. The fields are final because a holder stays with the same row for
     * that row's whole life.
     */
    private class MyHolder {

        private final TextView nCompanyView;
        private final View mTransferIdLayout;
        private final View quantityh_type_layout;
        private final View mSystemTypeLayout;
        private final View mSystemStateLayout;
        private final View mTroubleInfoLayout;
        private final View trouble_moni_layout;
        private final TextView lowLimit_type;
        private final TextView upLimit_type;
        private final TextView quantityh_type;
        private final View mPartStateLayout;
        private final View mDeviceModelLayout;
        private final View mPartTypeLayout;
        private final View upLimit_type_layout;
        private final View lowLimit_type_layout;
        private final View itemLabel_type_layout;
        private final View itemNormal_type_layout;
        private final TextView mTransferIdView;
        private final TextView trouble_moni;
        private final TextView mSystemTypeView;
        private final TextView mSystemStateView;
        private final TextView mTroubleInfoView;
        private final TextView mPartStateView;
        private final TextView mDeviceModelView;
        private final TextView mPartTypeView;
        private final TextView mLocationView;
        private final TextView mFireTimeView;
        private final TextView mImportantView;
        private final TextView mDealStateView;
        private final TextView inspectName_type;
        private final TextView inspectCode_type;
        private final TextView inspectUser_type;
        private final TextView inspectTime_type;
        private final TextView inspectDesc_type;
        private final TextView backup_type;
        private final TextView equipName_type;
        private final TextView partsIstatus_type;
        private final TextView reportTime_type;

        private final View inspectName_type_layout;
        private final View inspectCode_type_layout;
        private final View inspectUser_type_layout;
        private final View inspectTime_type_layout;
        private final View inspectDesc_type_layout;
        private final View equipCode_type_layout;
        private final View backup_type_layout;
        private final View productionCompany_type_layout;
        private final View equipName_type_layout;
        private final View model_type_layout;
        private final View serialNum_type_layout;
        private final View partsIstatus_type_layout;
        private final View ip_type_layout;
        private final View delivered_type_layout;
        private final View reportTime_type_layout;
        private final View inspectUserCode_type_layout;
        private final View content_type_layout;


        /**
         * Every id looked up here must exist in item_trouble. If one is missing, its field is
         * null, and the first setVisibility or setText on it in getView throws.
         */
        public MyHolder(View view) {
            nCompanyView = view.findViewById(R.id.fire_unit);
            quantityh_type_layout = view.findViewById(R.id.quantityh_type_layout);

            mTransferIdLayout = view.findViewById(R.id.transfer_id_layout);
            mSystemTypeLayout = view.findViewById(R.id.system_type_layout);
            mSystemStateLayout = view.findViewById(R.id.system_state_layout);
            mTroubleInfoLayout = view.findViewById(R.id.trouble_info_layout);
            trouble_moni_layout = view.findViewById(R.id.trouble_moni_layout);
            mPartStateLayout = view.findViewById(R.id.part_state_layout);
            mDeviceModelLayout = view.findViewById(R.id.device_model_layout);
            mPartTypeLayout = view.findViewById(R.id.part_type_layout);
            upLimit_type_layout = view.findViewById(R.id.upLimit_type_layout);
            lowLimit_type_layout = view.findViewById(R.id.lowLimit_type_layout);
            itemLabel_type_layout = view.findViewById(R.id.itemLabel_type_layout);
            itemNormal_type_layout = view.findViewById(R.id.itemNormal_type_layout);

            inspectName_type_layout = view.findViewById(R.id.inspectName_type_layout);
            inspectCode_type_layout = view.findViewById(R.id.inspectCode_type_layout);
            inspectUser_type_layout = view.findViewById(R.id.inspectUser_type_layout);

            inspectTime_type_layout = view.findViewById(R.id.inspectTime_type_layout);
            inspectDesc_type_layout = view.findViewById(R.id.inspectDesc_type_layout);
            equipCode_type_layout   = view.findViewById(R.id.equipCode_type_layout);
            backup_type_layout      = view.findViewById(R.id.backup_type_layout);
            productionCompany_type_layout = view.findViewById(R.id.productionCompany_type_layout);
            equipName_type_layout   = view.findViewById(R.id.equipName_type_layout);
            model_type_layout       = view.findViewById(R.id.model_type_layout);
            serialNum_type_layout   = view.findViewById(R.id.serialNum_type_layout);
            partsIstatus_type_layout = view.findViewById(R.id.partsIstatus_type_layout);
            ip_type_layout          = view.findViewById(R.id.ip_type_layout);
            delivered_type_layout   = view.findViewById(R.id.delivered_type_layout);
            reportTime_type_layout  = view.findViewById(R.id.reportTime_type_layout);
            inspectUserCode_type_layout = view.findViewById(R.id.inspectUserCode_type_layout);
            content_type_layout     = view.findViewById(R.id.content_type_layout);

            lowLimit_type = view.findViewById(R.id.lowLimit_type);
            upLimit_type = view.findViewById(R.id.upLimit_type);
            quantityh_type = view.findViewById(R.id.quantityh_type);
            mTransferIdView = view.findViewById(R.id.transfer_id);
            trouble_moni = view.findViewById(R.id.trouble_moni);
            mSystemTypeView = view.findViewById(R.id.system_type);
            mSystemStateView = view.findViewById(R.id.system_state);
            mTroubleInfoView = view.findViewById(R.id.trouble_info);
            mPartStateView = view.findViewById(R.id.part_state);
            mDeviceModelView = view.findViewById(R.id.device_model);
            mPartTypeView = view.findViewById(R.id.part_type);
            mLocationView = view.findViewById(R.id.location_area);
            mFireTimeView = view.findViewById(R.id.fire_time);
            mImportantView = view.findViewById(R.id.is_important);
            mDealStateView = view.findViewById(R.id.deal_state);

            inspectName_type = view.findViewById(R.id.inspectName_type);
            inspectCode_type = view.findViewById(R.id.inspectCode_type);
            inspectUser_type = view.findViewById(R.id.inspectUser_type);
            inspectTime_type = view.findViewById(R.id.inspectTime_type);
            inspectDesc_type = view.findViewById(R.id.inspectDesc_type);
            backup_type = view.findViewById(R.id.backup_type);
            equipName_type = view.findViewById(R.id.equipName_type);
            partsIstatus_type = view.findViewById(R.id.partsIstatus_type);
            reportTime_type = view.findViewById(R.id.reportTime_type);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is free for reuse. The row is inflated with attachToRoot
        // false because the list adds it to the parent itself, and it gets its holder as a tag
        // right away.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_trouble, parent, false);
            convertView.setTag(new MyHolder(convertView));
        }
        // The cast holds because every row this adapter hands out was inflated above and tagged
        // with a MyHolder.
        MyHolder holder = (MyHolder) convertView.getTag();
        // Each case from 1 to 10 sets all thirteen fault sections and the five inspection
        // sections. A recycled row therefore keeps no visibility from the record it showed before.
        // For example, case 2 shows transfer id, system type, system state and the two item rows,
        // and hides the other thirteen.
        switch (mType) {
            // Case 1 shows trouble info, device model, part type and the two item rows; part state
            // and the system rows stay hidden.
            case 1:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.VISIBLE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.VISIBLE);
                holder.mPartTypeLayout.setVisibility(View.VISIBLE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.VISIBLE);
                holder.itemNormal_type_layout.setVisibility(View.VISIBLE);
                hideInspectLayouts(holder);
                break;
            // Case 2 is the only case that shows the transfer id and the two system rows, and it
            // hides the device model and part type.
            case 2:
                holder.mTransferIdLayout.setVisibility(View.VISIBLE);
                holder.mSystemTypeLayout.setVisibility(View.VISIBLE);
                holder.mSystemStateLayout.setVisibility(View.VISIBLE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.GONE);
                holder.mPartTypeLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.VISIBLE);
                holder.itemNormal_type_layout.setVisibility(View.VISIBLE);
                hideInspectLayouts(holder);
                break;
            // Case 3 matches case 1 except that part state shows in place of trouble info.
            case 3:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.VISIBLE);
                holder.mDeviceModelLayout.setVisibility(View.VISIBLE);
                holder.mPartTypeLayout.setVisibility(View.VISIBLE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.VISIBLE);
                holder.itemNormal_type_layout.setVisibility(View.VISIBLE);
                hideInspectLayouts(holder);
                break;
            // Case 4 adds the monitor, quantity, upper limit and lower limit rows to device model
            // and part type. It is the only case that shows these four, which carry the values
            // bound from getAnalogquantityhL, getUpLimit and getLowLimit.
            case 4:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.VISIBLE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.VISIBLE);
                holder.mDeviceModelLayout.setVisibility(View.VISIBLE);
                holder.mPartTypeLayout.setVisibility(View.VISIBLE);
                holder.upLimit_type_layout.setVisibility(View.VISIBLE);
                holder.lowLimit_type_layout.setVisibility(View.VISIBLE);
                holder.itemLabel_type_layout.setVisibility(View.VISIBLE);
                holder.itemNormal_type_layout.setVisibility(View.VISIBLE);
                hideInspectLayouts(holder);
                break;
            // Besides hiding all fault fields, cases 5-10 switch the inspection layouts on.
            // Cases 1-4 switch them off again, so fault rows never show them.
            case 5:
                // Cases 5 to 10 all set exactly the same visibility, so the value chosen among
                // them changes nothing on screen. It matters only in that every one of them is 5
                // or above, which sends binding to the inspection branch.
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.GONE);
                holder.mPartTypeLayout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.GONE);
                holder.itemNormal_type_layout.setVisibility(View.GONE);

                holder.inspectName_type_layout.setVisibility(View.VISIBLE);
                holder.inspectCode_type_layout.setVisibility(View.VISIBLE);
                holder.inspectUser_type_layout.setVisibility(View.VISIBLE);
                holder.inspectTime_type_layout.setVisibility(View.VISIBLE);
                holder.reportTime_type_layout .setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.GONE);
                holder.mPartTypeLayout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.GONE);
                holder.itemNormal_type_layout.setVisibility(View.GONE);

                holder.inspectName_type_layout.setVisibility(View.VISIBLE);
                holder.inspectCode_type_layout.setVisibility(View.VISIBLE);
                holder.inspectUser_type_layout.setVisibility(View.VISIBLE);
                holder.inspectTime_type_layout.setVisibility(View.VISIBLE);
                holder.reportTime_type_layout.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.GONE);
                holder.mPartTypeLayout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.GONE);
                holder.itemNormal_type_layout.setVisibility(View.GONE);

                holder.inspectName_type_layout.setVisibility(View.VISIBLE);
                holder.inspectCode_type_layout.setVisibility(View.VISIBLE);
                holder.inspectUser_type_layout.setVisibility(View.VISIBLE);
                holder.inspectTime_type_layout.setVisibility(View.VISIBLE);
                holder.reportTime_type_layout.setVisibility(View.VISIBLE);
                break;
            case 8:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.GONE);
                holder.mPartTypeLayout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.GONE);
                holder.itemNormal_type_layout.setVisibility(View.GONE);

                holder.inspectName_type_layout.setVisibility(View.VISIBLE);
                holder.inspectCode_type_layout.setVisibility(View.VISIBLE);
                holder.inspectUser_type_layout.setVisibility(View.VISIBLE);
                holder.inspectTime_type_layout.setVisibility(View.VISIBLE);
                holder.reportTime_type_layout.setVisibility(View.VISIBLE);
                break;
            case 9:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.GONE);
                holder.mPartTypeLayout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.GONE);
                holder.itemNormal_type_layout.setVisibility(View.GONE);

                holder.inspectName_type_layout.setVisibility(View.VISIBLE);
                holder.inspectCode_type_layout.setVisibility(View.VISIBLE);
                holder.inspectUser_type_layout.setVisibility(View.VISIBLE);
                holder.inspectTime_type_layout.setVisibility(View.VISIBLE);
                holder.reportTime_type_layout.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.mTransferIdLayout.setVisibility(View.GONE);
                holder.mSystemTypeLayout.setVisibility(View.GONE);
                holder.mSystemStateLayout.setVisibility(View.GONE);
                holder.mTroubleInfoLayout.setVisibility(View.GONE);
                holder.trouble_moni_layout.setVisibility(View.GONE);
                holder.mPartStateLayout.setVisibility(View.GONE);
                holder.quantityh_type_layout.setVisibility(View.GONE);
                holder.mDeviceModelLayout.setVisibility(View.GONE);
                holder.mPartTypeLayout.setVisibility(View.GONE);
                holder.upLimit_type_layout.setVisibility(View.GONE);
                holder.lowLimit_type_layout.setVisibility(View.GONE);
                holder.itemLabel_type_layout.setVisibility(View.GONE);
                holder.itemNormal_type_layout.setVisibility(View.GONE);

                holder.inspectName_type_layout.setVisibility(View.VISIBLE);
                holder.inspectCode_type_layout.setVisibility(View.VISIBLE);
                holder.inspectUser_type_layout.setVisibility(View.VISIBLE);
                holder.inspectTime_type_layout.setVisibility(View.VISIBLE);
                holder.reportTime_type_layout.setVisibility(View.VISIBLE);
                break;
            // Any other type, including the initial 0, sets no visibility. Each section then stays
            // as the layout file or the row's previous bind left it.
            default:
                break;
        }


        // The record is read after the sections are set. The binding branch below is chosen by
        // mType alone, not by which case ran.
        Fault fault = mData.get(position);
        // Splits on mType only. So 0 and negative types bind as fault rows, and 11 or above bind
        // as inspection rows even though no visibility case handled them.
        if (mType < 5){
            // Only fault-side text views are written in this branch, and the inspection text views
            // keep whatever an earlier bind left in them. The same partsIstatus value fills the
            // monitor, system state, trouble info and part state views, and getItype fills both
            // system type and part type.
            holder.nCompanyView.setText(StringUtil.getContent(fault.getBelongCompanyName()));
            holder.mTransferIdView.setText(StringUtil.getContent(fault.getTransferId()));
            holder.mSystemTypeView.setText(StringUtil.getContent(fault.getItype()));
            holder.trouble_moni.setText(StringUtil.getContent(fault.getPartsIstatus()));
            holder.mSystemStateView.setText(StringUtil.getContent(fault.getPartsIstatus()));
            holder.mTroubleInfoView.setText(StringUtil.getContent(fault.getPartsIstatus()));
            holder.mPartStateView.setText(StringUtil.getContent(fault.getPartsIstatus()));
            holder.mDeviceModelView.setText(StringUtil.getContent(fault.getModel()));
            holder.mPartTypeView.setText(StringUtil.getContent(fault.getItype()));
            holder.mLocationView.setText(StringUtil.getContent(fault.getDistrictCode()));
            // The fire time view shows the record's report time.
            holder.mFireTimeView.setText(StringUtil.getContent(fault.getReportTime()));
            holder.mImportantView.setText(StringUtil.getContent(fault.getIsMain()));

            // These three rows show only under type 4, but they are written for every fault type.
            holder.quantityh_type.setText(StringUtil.getContent(fault.getAnalogquantityhL()));
            holder.upLimit_type.setText(StringUtil.getContent(fault.getUpLimit()));
            holder.lowLimit_type.setText(StringUtil.getContent(fault.getLowLimit()));

            // Colour the deal state by its status code
            String state = fault.getDealIstatusVal();
            // Colours come from the coded value while the text comes from getDealIstatus. Every
            // branch, the fallback included, sets a colour, so a recycled row never keeps its last
            // record's colour. Example: "5" gives green, while "7" or null match nothing and give
            // dark text. The literal is the receiver of equals, so a null state does not throw.
            if ("1".equals(state) || "6".equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            } else if ("3".equals(state) || "5".equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            } else if ("4".equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            } else if ("2".equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorYellow));
            }else {
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorDarkText));
            }
            // The text shown is the status wording, not the code that chose the colour above.
            holder.mDealStateView.setText(StringUtil.getContent(fault.getDealIstatus()));
        } else {
            // Inspection rows take the company from getBelongCompany, where fault rows use
            // getBelongCompanyName; only the company, location and deal state views are shared by
            // both branches.
            holder.nCompanyView.setText(StringUtil.getContent(fault.getBelongCompany()));
            holder.inspectName_type.setText(StringUtil.getContent(fault.getInspectName()));
            holder.inspectCode_type.setText(StringUtil.getContent(fault.getInspectCode()));
            holder.inspectUser_type.setText(StringUtil.getContent(fault.getInspectUser()));
            holder.inspectTime_type.setText(StringUtil.getContent(fault.getInspectTime()));
            holder.mLocationView.setText(StringUtil.getContent(fault.getDistrictCode()));

            // These three views are filled here, but their enclosing layouts are never switched in
            // getView. Whether they show depends only on how item_trouble declares those layouts.
            holder.inspectDesc_type.setText(StringUtil.getContent(fault.getInspectDesc()));
            holder.backup_type.setText(StringUtil.getContent(fault.getBackup()));
            holder.partsIstatus_type.setText(StringUtil.getContent(fault.getPartsIstatus()));
            holder.reportTime_type.setText(StringUtil.getContent(fault.getReportTime()));
            // Inspection records carry the status as display text, so compare against the string resources
            String state = fault.getDealIstatus();
            // The resource strings are fetched on every bind and compared with the shown status
            // text, so they must match the values the records carry exactly. Example: a state
            // equal to the in_maintenance text turns blue. A null state matches none and gets dark
            // text.
            if (mContext.getString(R.string.unprocessed).equals(state) || mContext.getString(R.string.being_complained).equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            } else if (mContext.getString(R.string.assigned_personnel).equals(state) || mContext.getString(R.string.processed).equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            } else if (mContext.getString(R.string.in_maintenance).equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            } else if (mContext.getString(R.string.uploaded).equals(state)){
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorYellow));
            }else {
                holder.mDealStateView.setTextColor(mContext.getResources().getColor(R.color.colorDarkText));
            }
            // Shows the same string that picked the colour just above.
            holder.mDealStateView.setText(StringUtil.getContent(fault.getDealIstatus()));

        }
        // The same view is returned whether new or recycled, now carrying this position's
        // sections, text and colour.
        return convertView;
    }
}
