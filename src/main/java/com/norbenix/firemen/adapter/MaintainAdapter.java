/*
 * Renders maintenance orders as rows for an AdapterView such as a ListView, one MaintainInfo per
 * row from the list given to the constructor. getView inflates item_m_device_type only when no
 * recycled row is offered and caches its child views in a ViewHolder kept as the view's tag, so
 * reused rows skip the lookups. Each bind hides a fixed set of detail rows, fills the text fields,
 * colours the deal state by its status code and rewires the row's button so a tap reports the row
 * position through OnBoClick. The isHost flag changes only the button's label, not what a tap
 * reports.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.MaintainInfo;
import com.norbenix.firemen.util.Constants;

import java.util.List;

public class MaintainAdapter extends android.widget.BaseAdapter {
    /**
     * Backing list, held as given; getCount, getItem and getView read it directly, so changes to
     * it appear once the rows are rebound.
     */
    private List<MaintainInfo> mData;
    /**
     * Receives row positions from button taps; when null, taps do nothing.
     */
    private OnBoClick onBoClick;
    /**
     * Chooses the button label: view_comments when true, reject_order otherwise.
     */
    private boolean isHost;

    public MaintainAdapter(List<MaintainInfo> data, String type, boolean isHost, final OnBoClick onBoClick1) {
        this.mData = data;
        this.onBoClick = onBoClick1;
        this.isHost = isHost;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MaintainInfo getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id matches the same record only while the list
        // order stays unchanged.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available; inflating with attachToRoot false lets
        // the AdapterView add the row itself, and the holder goes into the tag for later reuse.
        if (view == null) {
            Context context = viewGroup.getContext();
            view = LayoutInflater.from(context).inflate(R.layout.item_m_device_type, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }
        MaintainInfo maintainInfo = getItem(i);
        ViewHolder holder = (ViewHolder) view.getTag();
        // Visibility and colour are set on every bind because a recycled view keeps whatever the
        // previous row left in it.
        holder.lay_time.setVisibility(View.VISIBLE);
        // A missing or empty eType falls back to "5", which selects the x-prefixed company and
        // model fields below; for example eType null gives "5", so getxNetWorkingCompany and
        // getxModel are shown instead of the plain getters.
        String partIstatusVal = maintainInfo.geteType();
        if (partIstatusVal == null || partIstatusVal.length() <= 0)
            partIstatusVal = String.valueOf(5);
        // These eight rows are hidden on every bind, whatever the record holds.
        holder.mNameLayout.setVisibility(View.GONE);
        holder.mIpLayout.setVisibility(View.GONE);
        holder.mProduceLayout.setVisibility(View.GONE);
        holder.mDeviceNumLayout.setVisibility(View.GONE);
        holder.mPartTypeLayout.setVisibility(View.GONE);
        holder.mDeviceTypeLayout.setVisibility(View.GONE);
        holder.mBelongCompanyLayout.setVisibility(View.GONE);
        holder.mNumLayout.setVisibility(View.GONE);

        holder.mMaintainNumView.setText(Constants.orNone(maintainInfo.getOrderNum()));
        String netWorkingCompany = Constants.orNone(maintainInfo.getNetWorkingCompany());
        if (partIstatusVal.equals("5")) {
            netWorkingCompany = Constants.orNone(maintainInfo.getxNetWorkingCompany());
        }
        holder.mNetCompanyView.setText(netWorkingCompany);
        holder.mTroubleTypeView.setText(Constants.orNone(maintainInfo.getFaultItype()));
        holder.mDeviceNameView.setText(Constants.orNone(maintainInfo.getDeviceName()));
        holder.mIpAddressView.setText(Constants.orNone(maintainInfo.getIp()));
        holder.mDeviceProduceView.setText(Constants.orNone(maintainInfo.getProductionCompany()));
        String model = Constants.orNone(maintainInfo.getModel());
        if (partIstatusVal.equals("5")) {
            model = Constants.orNone(maintainInfo.getxModel());
        }
        holder.mDeviceNumView.setText(model);
        // trouble_state shows the part status text, while the eType code read above, not this
        // text, decides which company and model fields are used.
        holder.trouble_state.setText(Constants.orNone(maintainInfo.getPartIstatus()));
        holder.mPartTypeView.setText(Constants.orNone(maintainInfo.getItype()));
        // Part type and device type both show getItype.
        holder.mDeviceTypeView.setText(Constants.orNone(maintainInfo.getItype()));
        holder.mBelongCompanyView.setText(Constants.orNone(maintainInfo.getProductionCompany()));
        holder.mNumView.setText(Constants.orNone(maintainInfo.getMachineNum()));

        holder.mReportPersonView.setText(Constants.orNone(maintainInfo.getRepairUser()));
        holder.mReportTimeView.setText(Constants.orNone(maintainInfo.getRepairTime()));
        holder.mConfigTimeView.setText(Constants.orNone(maintainInfo.getFinishTime()));
        holder.mDealStateView.setText(Constants.orNone(maintainInfo.getDealIstatus()));
        // A missing or empty status code defaults to "1", which the chain below colours red, the
        // same as an explicit "1".
        String dealIstatusVal = String.valueOf(1);
        if (maintainInfo.getDealIstatusVal() != null && maintainInfo.getDealIstatusVal().length() > 0)
            dealIstatusVal = maintainInfo.getDealIstatusVal();
        // Text colour depends on the deal status code
        if (dealIstatusVal.equals("1") || dealIstatusVal.equals("5")) {
            // Codes 1 and 5 give red, 4 and 6 green, 3 blue, 2 and 7 orange; any other code, for
            // example "9", falls through to black, which also clears a colour left by a recycled
            // row.
            holder.mDealStateView.setTextColor(Color.parseColor("#ff4433"));
        } else if (dealIstatusVal.equals("4") || dealIstatusVal.equals("6")) {
            holder.mDealStateView.setTextColor(Color.parseColor("#00c853"));
        } else if (dealIstatusVal.equals("3")) {
            holder.mDealStateView.setTextColor(Color.parseColor("#3782ff"));
        } else if (dealIstatusVal.equals("2") || dealIstatusVal.equals("7")) {
            holder.mDealStateView.setTextColor(Color.parseColor("#fb8c00"));
        } else
            holder.mDealStateView.setTextColor(Color.BLACK);

        // Only the label differs by role; both labels fire the same callback below.
        if (isHost) {
            holder.mRejectButton.setText(R.string.view_comments);
        } else {
            holder.mRejectButton.setText(R.string.reject_order);
        }
        // A new listener is attached on every bind so the captured position i always matches the
        // row now shown, not the one the recycled view first displayed.
        holder.mRejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBoClick != null) {
                    onBoClick.click(i);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated, so rebinding needs no
     * findViewById calls.
     */
    private class ViewHolder {
        private final FrameLayout mNameLayout;
        private final LinearLayout lay_time;
        private final FrameLayout mIpLayout;
        private final FrameLayout mProduceLayout;
        private final FrameLayout mDeviceNumLayout;
        private final FrameLayout mPartTypeLayout;
        private final FrameLayout mDeviceTypeLayout;
        private final FrameLayout mBelongCompanyLayout;
        private final FrameLayout mNumLayout;
        private final TextView mMaintainNumView;
        private final TextView mNetCompanyView;
        private final TextView mTroubleTypeView;
        private final TextView mDeviceNameView;
        private final TextView mIpAddressView;
        private final TextView mDeviceProduceView;
        private final TextView mDeviceNumView;
        private final TextView mPartTypeView;
        private final TextView mDeviceTypeView;
        private final TextView mBelongCompanyView;
        private final TextView mNumView;
        private final TextView mReportPersonView;
        private final TextView mReportTimeView;
        private final TextView mConfigTimeView;
        private final TextView mDealStateView;
        private final TextView mRejectButton;
        private final TextView mLookButton;
        private final TextView trouble_state;

        ViewHolder(View view) {
            trouble_state = view.findViewById(R.id.trouble_state);
            mMaintainNumView = view.findViewById(R.id.fix_num);
            mNetCompanyView = view.findViewById(R.id.net_unit);
            mTroubleTypeView = view.findViewById(R.id.trouble_type);
            mDeviceNameView = view.findViewById(R.id.device_name);
            mIpAddressView = view.findViewById(R.id.ip_address);
            mDeviceProduceView = view.findViewById(R.id.device_produce);
            mDeviceNumView = view.findViewById(R.id.device_num);
            mPartTypeView = view.findViewById(R.id.part_type);
            mDeviceTypeView = view.findViewById(R.id.device_type);
            mBelongCompanyView = view.findViewById(R.id.belong_company);
            mNumView = view.findViewById(R.id.num);
            mReportPersonView = view.findViewById(R.id.report_person);
            mReportTimeView = view.findViewById(R.id.report_time);
            mConfigTimeView = view.findViewById(R.id.config_time);
            mDealStateView = view.findViewById(R.id.deal_state);
            mRejectButton = view.findViewById(R.id.reject_button);
            mLookButton = view.findViewById(R.id.look_detail);
            mNameLayout = view.findViewById(R.id.name_layout);
            lay_time = view.findViewById(R.id.lay_time);
            mIpLayout = view.findViewById(R.id.ip_layout);
            mProduceLayout = view.findViewById(R.id.produce_layout);
            mDeviceNumLayout = view.findViewById(R.id.device_num_layout);
            mPartTypeLayout = view.findViewById(R.id.part_type_layout);
            mDeviceTypeLayout = view.findViewById(R.id.type_layout);
            mBelongCompanyLayout = view.findViewById(R.id.belong_layout);
            mNumLayout = view.findViewById(R.id.num_layout);

        }

    }

    /**
     * Callback for the row button; click receives the adapter position of the tapped row.
     */
    public interface OnBoClick {
        void click(int i);
    }
}
