/*
 * Shows the details of one FireInfo record as a read-only form. newInstance puts the record and an
 * integer type into the arguments, and onCreate reads them back. onCreateView inflates the layout,
 * binds the views with ButterKnife, chooses the optional sections by type, starts a CadPresenter
 * for the record's floor, and fills in the text. The binding made in onCreateView is released in
 * onDestroyView, so the bound views are usable only between those two calls.
 */
package com.norbenix.firemen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.FireInfo;
import com.norbenix.firemen.presenter.CadPresenter;
import com.norbenix.firemen.util.Constants;

public class PlainFragment extends Fragment {
    @BindView(R.id.fire_unit)
    TextView fireUnit;

    @BindView(R.id.device_num)
    TextView deviceNum;

    @BindView(R.id.system_name)
    TextView systemName;

    @BindView(R.id.facility_type)
    TextView facilityType;

    @BindView(R.id.facility_num)
    TextView facilityNum;

    @BindView(R.id.facility_state)
    TextView facilityState;

    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.road_num)
    TextView roadNum;

    @BindView(R.id.address_num)
    TextView addressNum;

    @BindView(R.id.channel_num)
    TextView channelNum;

    @BindView(R.id.area_location)
    TextView areaLocation;

    @BindView(R.id.fire_time)
    TextView fireTime;

    @BindView(R.id.receive_time)
    TextView receiveTime;

    @BindView(R.id.deal_state)
    TextView dealState;

    @BindView(R.id.police_desc)
    TextView policeDesc;

    @BindView(R.id.channel_baonum)
    TextView channelBaonum;

    @BindView(R.id.channel_baotype)
    TextView channelBaotype;

    @BindView(R.id.fire_value_layout)
    LinearLayout mFireLayout;

    @BindView(R.id.device_name)
    TextView deviceName;

    @BindView(R.id.channel_chroma)
    TextView channelChroma;

    @BindView(R.id.layout_chroma)
    LinearLayout layoutChroma;

    @BindView(R.id.police_content)
    TextView policeContent;
    @BindView(R.id.tv_facility_state)
    TextView tvFacilityState;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_road_num)
    LinearLayout llRoadNum;
    @BindView(R.id.ll_address_num)
    LinearLayout llAddressNum;
    @BindView(R.id.ll_channel_num)
    LinearLayout llChannelNum;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.vice_num)
    TextView viceNum;
    @BindView(R.id.ll_vice_num)
    LinearLayout llViceNum;
    @BindView(R.id.view)
    View view;
    /**
     * Section selector read from the "type" argument; it is 0 when that argument was never set.
     */
    private int mType;
    private CadPresenter presenter;
    private FireInfo mFireInfo;
    private String mFloorId;
    private Unbinder unbinder;
    /**
     * The system can rebuild the fragment through this constructor, which is why all input travels
     * in the arguments Bundle rather than as constructor parameters.
     */
    public PlainFragment() {
        // Required empty public constructor
    }

    /**
     * The keys "data" and "type" must match the ones read in onCreate. If info is null, the
     * fragment still shows but setData fills nothing.
     */
    public static PlainFragment newInstance(FireInfo info, int type) {
        PlainFragment fragment = new PlainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, mType stays 0 and both mFireInfo and mFloorId stay null.
        if (arguments != null) {
            mType = arguments.getInt("type");
            mFireInfo = (FireInfo) arguments.getSerializable("data");
            if (mFireInfo!=null) {
                mFloorId = mFireInfo.getBelongFloor();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local view shadows the bound field named view; setData, called below, works with
        // the field.
        View view = inflater.inflate(R.layout.fragment_plain, container, false);
        // Binding must happen before any bound field is used below; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // For example, type 27 shows the fire value section and hides the chroma section, type 26
        // does the opposite, and any other value, including the default 0, hides both.
        mFireLayout.setVisibility(mType == 27 ? View.VISIBLE : View.GONE);
        layoutChroma.setVisibility(mType == 26 ? View.VISIBLE : View.GONE);
        // The presenter receives the whole inflated layout. updateData runs even without a record,
        // in which case it gets a null floor id.
        presenter = new CadPresenter(getActivity(),view);
        if (mFireInfo!=null){
            presenter.setUploadId(mFireInfo.getEquipmentId());
        }
        presenter.updateData(mFloorId);
        setData();
        return view;
    }

    /**
     * Copies the FireInfo fields, each passed through Constants.orNone, into their text views;
     * returns at once when there is no record.
     */
    private void setData() {
        if (mFireInfo==null){
            return;
        }
        // A fire source of "1" hides the main controller, loop, address, channel and vice
        // controller rows along with the divider views, relabels the facility state caption, and
        // never sets those rows' texts. Only GONE is ever set here, which is enough because each
        // onCreateView inflates a fresh layout that starts from the layout's own visibility.
        if (Constants.orNone( mFireInfo.getFireSource()).equals("1")){
            llNum.setVisibility(View.GONE);
            llAddressNum.setVisibility(View.GONE);
            llChannelNum.setVisibility(View.GONE);
            llRoadNum.setVisibility(View.GONE);
            llViceNum.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            tvFacilityState.setText(R.string.transfer_state);
        }else {

            num.setText(Constants.orNone(mFireInfo.getMainController()));
            roadNum.setText(Constants.orNone(mFireInfo.getLoopCode()));
            addressNum.setText(Constants.orNone(mFireInfo.getAddreeCode()));
            channelNum.setText(Constants.orNone(mFireInfo.getPassNo()));
            viceNum.setText(Constants.orNone(mFireInfo.getViceController()));
        }
        fireUnit.setText(Constants.orNone(mFireInfo.getCompanyName()));
        deviceNum.setText(Constants.orNone(mFireInfo.getTransmissionId()));
        deviceName.setText(Constants.orNone(mFireInfo.getDeviceAlias()));
        systemName.setText(Constants.orNone(mFireInfo.getSystemName()));
        facilityType.setText(Constants.orNone(mFireInfo.getPartItype()));
        facilityNum.setText(Constants.orNone(mFireInfo.getModel()));
        facilityState.setText(Constants.orNone(mFireInfo.getPartsIstatus()));
        channelChroma.setText(Constants.orNone(mFireInfo.getGasConcentration()));
        areaLocation.setText(Constants.orNone(mFireInfo.getDistrictCode()));
        channelBaonum.setText(Constants.orNone(mFireInfo.getValue()));
        channelBaotype.setText(Constants.orNone(mFireInfo.getAlarmItype()));
        fireTime.setText(Constants.orNone(mFireInfo.getReportTime()));
        receiveTime.setText(Constants.orNone(mFireInfo.getReceiveTime()));
        // The deal state shown depends on the shared static Constants.mUserRole: ROLE_FIRE_T shows
        // the Fdeal status, and every other role shows the Cdeal status.
        if (Constants.mUserRole == Constants.ROLE_FIRE_T) {
            dealState.setText(Constants.orNone(mFireInfo.getFdealIstatus()));
        }else {
            dealState.setText(Constants.orNone(mFireInfo.getCdealIstatus()));
        }
        policeDesc.setText(Constants.orNone(mFireInfo.getMessage()));
        policeContent.setText(Constants.orNone(mFireInfo.getRemark()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment holds none after its layout is gone. unbinder
        // is assigned in onCreateView, so this relies on that call having run.
        unbinder.unbind();
    }
}
