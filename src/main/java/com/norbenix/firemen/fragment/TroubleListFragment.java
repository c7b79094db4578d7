/*
 * Shows a paged list of fault records for one subsystem and lets the user filter it by company,
 * part type and processing state. newInstance packs the type, sub type and history flag into
 * arguments. onCreate reads them, builds the adapter and starts the first request. getList then
 * picks one of six endpoints from mSubType, index and fault. The radio tabs and the three filter
 * popups only change those fields or the parm* filter strings, reset mCurrentPage to 1 and call
 * getList again. Every list request reports to MyBack, which fills the shared mData list and
 * stores the total count that loadMore uses to decide when to stop paging.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.TroubleDetailActivity;
import com.norbenix.firemen.adapter.TroubleAdapter;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.Fault;
import com.norbenix.firemen.module.Record;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.RefreshListView;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 故障状态列表
 *
 */
public class TroubleListFragment extends BaseListFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * mType is 0 for the variant that shows the processing-state filter and sends the chosen state
     * as dealIstatus; any other value sends a fixed "5" instead. mSubType drives getList's
     * dispatch: 2, 31, 22 and 128 each have their own request, and every other value goes to
     * getBuList or getTypeList.
     */
    private int mType, mSubType;

    /**
     * Stays false until the first MyBack.onSuccess finishes, so a server error message on the very
     * first load is not shown as a toast.
     */
    private boolean isShow;
    /**
     * mIsHistory is 1 when the "show" argument is true and 2 otherwise. It is sent as istatus, and
     * dealIstatusNO is only added when it is 1; a value of 2 also hides the state filter in
     * onCreateView.
     */
    private boolean mShowHistory;
    private int mIsHistory = 1;

    /**
     * Shared with TroubleAdapter: MyBack clears and appends to this same list, and onItemClick
     * reads records from it by position.
     */
    private List<Fault> mData = new ArrayList<>();

    //厂商选项
    private List<CommonType> mCompanyList;

    //类型选项
    private List<CommonType> mPartList;

    //处理状态选项
    private List<CommonType> mStataList;

    //厂家参数
    private String parmDataPower = "";
    /**
     * Part-type filter id; it is sent as partItype, or as itype in getFaultList. An empty string
     * means no filter, which matches the "all" entry added at the head of each popup list.
     */
    private String parmPartItype = "";
    /**
     * Processing-state filter id; it is only sent as dealIstatus when mType is 0.
     */
    private String parmStataItype = "";

    /**
     * Set to "5" only when mType is 0 and otherwise left empty; it is sent as dealIstatusNO by the
     * net, bu and type requests when mIsHistory is 1.
     */
    private String type = "";

    /**
     * Anchor view for the company index popup.
     */
    @BindView(R.id.type_unit_view)
    FrameLayout typeUnitView;
    @BindView(R.id.company_label_view)
    TextView mCompanyLabelView;

    @BindView(R.id.part_view)
    TextView mPartView;
    /**
     * Anchor for the part-type popup. Its clickability is switched off for the facility tabs,
     * whose request sends no partItype.
     */
    @BindView(R.id.type_type_view)
    FrameLayout mPartLayout;

    /**
     * Made visible only when mType is 0, and hidden again when viewing non-history records
     * (mIsHistory 2).
     */
    @BindView(R.id.type_state_view)
    FrameLayout typeStateView;

    /**
     * Anchor view for the processing-state popup.
     */
    @BindView(R.id.sub_type_layout)
    LinearLayout subTypeLayout;

    /**
     * For sub types without a dedicated request, 1 or 3 makes getList call getBuList with this
     * value as faultItype, and any other value makes it call getTypeList. The radio tabs set it.
     */
    private int index = 1;
    /**
     * Sent as isMn by getBuList and passed to the detail screen; only the moni_t case sets it to
     * 1, and every other case sets it to 2.
     */
    private int isMn = 2;
    /**
     * For sub type 31 it picks the action path in getFaultList (1 to 6); for sub type 22 it is
     * sent as switchFlag.
     */
    private int fault = 1;

    //刷新
    @BindView(R.id.refresh_list_view)
    RefreshListView refreshListView;

    @BindView(R.id.part_t)
    RadioButton part_t;
    @BindView(R.id.part_w)
    RadioButton part_w;
    @BindView(R.id.shield_t)
    RadioButton shield_t;
    @BindView(R.id.shield_w)
    RadioButton shield_w;
    @BindView(R.id.facility_t)
    RadioButton facilit_t;
    @BindView(R.id.facility_w)
    RadioButton facility_w;
    /**
     * Default tab group; it is hidden for sub types 29, 31, 22 and 128.
     */
    @BindView(R.id.trou_top)
    RadioGroup trouTop;
    @BindView(R.id.part_lg)
    RadioButton part_lg;
    @BindView(R.id.network_lg)
    RadioButton network_lg;
    @BindView(R.id.linked_lg)
    RadioButton linked_lg;
    @BindView(R.id.facility_lg)
    RadioButton facility_lg;
    @BindView(R.id.path_lg)
    RadioButton path_lg;
    @BindView(R.id.moni_t)
    TextView moni_t;
    @BindView(R.id.video_lg)
    RadioButton video_lg;
    /**
     * Tab group used for sub type 31; its cases set fault to pick the getFaultList action.
     */
    @BindView(R.id.falut_top)
    RadioGroup falutTop;
    @BindView(R.id.controller_lg)
    RadioButton controllerLg;
    @BindView(R.id.power_box_lg)
    RadioButton powerBoxLg;
    @BindView(R.id.lamp_lg)
    RadioButton lampLg;
    /**
     * Tab group shown for sub type 22; its cases set fault to 1, 2 or 3 for the lamp request's
     * switchFlag.
     */
    @BindView(R.id.lamp_top)
    RadioGroup lampTop;
    /**
     * Container made visible for sub types 29 and 31.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Gets the shared listener like the other groups but is hidden for sub type 31.
     */
    @BindView(R.id.water_top)
    RadioGroup waterTop;

    // Resets the unread fault counter of the current sub type
    private void againData() {
        // Reads the global Record, writes each fault value back unchanged and zeroes only the
        // counter that matches mSubType. Sub types 31 and 128 share the fault31 counter, and any
        // other value, such as 22, stores the record back untouched.
        Log.d("1111111", "againData");
        Record mRecord = Constants.getMRecord();
        switch (mSubType) {
            case 1:
                mRecord.setFault1(mRecord.getFault1());
                mRecord.setFault1Num(0);
                break;
            case 2:
                mRecord.setFault2(mRecord.getFault2());
                mRecord.setFault2Num(0);
                break;
            case 19:
                mRecord.setFault19(mRecord.getFault19());
                mRecord.setFault19Num(0);
                break;
            case 26:
                mRecord.setFault26(mRecord.getFault26());
                mRecord.setFault26Num(0);
                break;
            case 27:
                mRecord.setFault27(mRecord.getFault27());
                mRecord.setFault27Num(0);
                break;
            case 28:
                mRecord.setFault28(mRecord.getFault28());
                mRecord.setFault28Num(0);
                break;
            case 29:
                mRecord.setFault29(mRecord.getFault29());
                mRecord.setFault29Num(0);
                break;
            case 31:
            case 128:
                mRecord.setFault31(mRecord.getFault31());
                mRecord.setFault31Num(0);
                break;
            default:
                break;
        }
        Constants.setMRecord(mRecord);
    }

    /**
     * The keys "type", "subType" and "show" must match the ones read in onCreate. Passing them as
     * arguments rather than through a constructor means the fragment keeps them when the system
     * recreates it.
     */
    public static TroubleListFragment newInstance(int type, int subType, boolean show) {
        TroubleListFragment troubleListFragment = new TroubleListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("subType", subType);
        b.putBoolean("show", show);
        troubleListFragment.setArguments(b);
        return troubleListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: mType 0, mSubType 0 and mIsHistory 1,
        // while type stays empty.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 0);
            mSubType = getArguments().getInt("subType", 0);
            mShowHistory = getArguments().getBoolean("show", false);
            if (mShowHistory) {
                mIsHistory = 1;
            } else {
                mIsHistory = 2;
            }
            if (mType == 0) {
                type = "5";
            }
        }
        mCompanyList = new ArrayList<>();
        mPartList = new ArrayList<>();
        mStataList = new ArrayList<>();
        // Creates the adapter before any view exists, since getList below already needs mAdapter
        // for MyBack. Sub type 31 rows use adapter type 5 and all others use type 1, the same
        // values the matching first tabs set later.
        mAdapter = new TroubleAdapter(mData, getContext());
        Log.d("33232", mSubType + "");
        if (mSubType == 31) {
            ((TroubleAdapter) mAdapter).setType(5);
        } else {
            ((TroubleAdapter) mAdapter).setType(1);
        }
        // The first request is sent from onCreate while index is still 1. For example, sub type 19
        // first loads getBuList(1), and sub type 31 loads partFaultList.action because fault
        // starts at 1.
        getList();
    }

    private void getList() {
        Log.d("asdfasdfasdf", mSubType + "------" + index);
        // Dispatch order: the sub type checks come first, and index only matters in the final
        // branch. Example: sub type 19 with index 3 (a shield tab) calls getBuList(3); after a
        // facility tab sets index to 2 it calls getTypeList.
        if (mSubType == 2) {
            getNetList();
        } else if (mSubType == 31) {
            getFaultList();
        } else if (mSubType == 22) {
            getLightList();
        } else if (mSubType == 128) {
            getAepList();
        } else {
            if (index == 1 || index == 3) {
                getBuList(index);
            } else {
                getTypeList();
            }
        }
    }

    private void getAepList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(mCurrentPage));
        // Uses a fixed faultItype of 16 and a dealIstatusNO of "5", and sends empty dealIstatus
        // and partItype, so the part and state filters do not affect this request; onCreateView
        // also hides the part filter for sub type 128.
        map.put("faultItype", "16");
        map.put("pageSize", String.valueOf(10));
        map.put("token", Constants.getUser().getToken());
        map.put("belongCompany", parmDataPower);
        map.put("dealIstatus", "");
        map.put("partItype", "");
        map.put("istatus", String.valueOf(mIsHistory));
        map.put("dealIstatusNO", "5");
        showProgress(true);
        HttpUtil.getNormalService().appAepFaultList(map).enqueue(new MyBack());
    }

    private void getLightList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("systemType", String.valueOf(mSubType));
        map.put("istatus", String.valueOf(mIsHistory));
        // fault is 1, 2 or 3 here, coming from the lamp, power box and controller tabs.
        map.put("switchFlag", String.valueOf(fault));
        map.put("dataPower", parmDataPower);
        map.put("partItype", parmPartItype);
        if (mType == 0) {
            map.put("dealIstatus", parmStataItype);
        } else {
            map.put("dealIstatus", String.valueOf(5));
        }
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        Log.d("3265444", map.toString());
        showProgress(true);
        HttpUtil.getNormalService().appRealtimeFaultList(map).enqueue(new MyBack());
    }

    //飞设故障列表
    private void getFaultList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("istatus", String.valueOf(mIsHistory));
        map.put("itype", parmPartItype);
        map.put("belongCompany", parmDataPower);
        map.put("pageNo", String.valueOf(mCurrentPage));
        if (mType == 0) {
            map.put("dealIstatus", parmStataItype);
        } else {
            map.put("dealIstatus", String.valueOf(5));
        }
        // This local shadows the type field. fault chooses the action path sent to phSearch; for
        // example, the video tab sets fault to 4, which requests cameraFaultList.action.
        String type = null;
        switch (fault) {
            case 1:
                type = "partFaultList.action";
                break;
            case 2:
                type = "sysFaultList.action";
                break;
            case 3:
                type = "netFaultList.action";
                break;
            case 4:
                type = "cameraFaultList.action";
                break;
            case 5:
                type = "fireFaultList.action";
                break;
            case 6:
                type = "linkFaultList.action";
                break;
        }
        Log.d("非系统故障子系统", map.toString() + "type = " + type);
        showProgress(true);
        HttpUtil.getNormalService().phSearch(type, map).enqueue(new MyBack());
    }

    //系统-网络状态
    private void getNetList() {
        Map<String, String> map = new HashMap<>();
        // Sends no partItype, matching the part filter that onCreateView hides for sub type 2.
        map.put("belongCompany", parmDataPower);
        if (mType == 0) {
            map.put("dealIstatus", parmStataItype);
        } else {
            map.put("dealIstatus", String.valueOf(5));
        }
        if (mIsHistory == 1) {
            map.put("dealIstatusNO", type);
        }
        map.put("istatus", String.valueOf(mIsHistory));
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        map.put("token", Constants.getUser().getToken());
        Log.d("故障信息的网络状态系统列表", map.toString());
        showProgress(true);
        HttpUtil.getNormalService().getTroubleNetList(map).enqueue(new MyBack());
    }

    //系统故障状态列表
    private void getBuList(int i) {
        Map<String, String> map = new HashMap<>();
        map.put("belongCompany", parmDataPower);
        if (mType == 0) {
            map.put("dealIstatus", parmStataItype);
        } else {
            map.put("dealIstatus", String.valueOf(5));
        }
        if (mIsHistory == 1) {
            map.put("dealIstatusNO", type);
        }
        // The index passed in from getList (1 or 3) becomes faultItype; isMn separates the moni_t
        // tab (1) from the others (2).
        map.put("faultItype", String.valueOf(i));
        map.put("isMn", String.valueOf(isMn));
        map.put("istatus", String.valueOf(mIsHistory));
        map.put("partItype", parmPartItype);
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        map.put("systemType", String.valueOf(mSubType));
        map.put("token", Constants.getUser().getToken());
        Log.d("应急照明和疏散指示子系统列表", map.toString());
        showProgress(true);
        HttpUtil.getNormalService().getFaultList(map).enqueue(new MyBack());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //系统故障状态列表
    private void getTypeList() {
        // Unlike getBuList, this request sends no faultItype, isMn or partItype.
        Map<String, String> map = new HashMap<>();
        map.put("belongCompany", parmDataPower);
        if (mType == 0) {
            map.put("dealIstatus", parmStataItype);
        } else {
            map.put("dealIstatus", String.valueOf(5));
        }
        if (mIsHistory == 1) {
            map.put("dealIstatusNO", type);
        }
        map.put("istatus", String.valueOf(mIsHistory));
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        map.put("systemType", String.valueOf(mSubType));
        map.put("token", Constants.getUser().getToken());
        Log.d("326544", map.toString());
        showProgress(true);
        HttpUtil.getNormalService().deviceTrouble(map).enqueue(new MyBack());
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Going back to page 1 makes MyBack clear mData before adding the new results.
        mCurrentPage = 1;
        getList();
    }


    @Override
    protected void loadMore() {
        super.loadMore();
        // count is the server total from the last PageBean. Example: count 23 with 20 rows loaded
        // requests the next page, and once 23 rows are present paging stops. If no page info ever
        // arrived, count stays 0 and this branch always stops.
        if (mData.size() >= count) {
            noDataCloseRefresh();
        } else {
            mCurrentPage++;
            getList();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trouble_list, container, false);
        ButterKnife.bind(this, view);
        // One listener serves all four groups; onCheckedChanged tells them apart only by the
        // checked button id.
        trouTop.setOnCheckedChangeListener(this);
        falutTop.setOnCheckedChangeListener(this);
        lampTop.setOnCheckedChangeListener(this);
        waterTop.setOnCheckedChangeListener(this);
        if (mType == 0) {
            typeStateView.setVisibility(View.VISIBLE);
        }
        // These two roles get a greyed company label, matching showCompanyList, which only shows a
        // hint toast for them.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            mCompanyLabelView.setTextColor(getResources().getColor(R.color.colorTintText));
        }
        initRefresh(view);
        if (mSubType == 2) {
            mPartLayout.setVisibility(View.GONE);
        } else if (mSubType == 29) {
            rlTop.setVisibility(View.VISIBLE);
            trouTop.setVisibility(View.GONE);
        } else if (mSubType == 31) {
            // The default index of 1 is replaced with this sub type's first tab value, but only if
            // no tab has changed it yet.
            if (index == 1) {
                index = 4;
            }
            //飞设
            rlTop.setVisibility(View.VISIBLE);
            falutTop.setVisibility(View.VISIBLE);
            waterTop.setVisibility(View.GONE);
            trouTop.setVisibility(View.GONE);
        } else if (mSubType == 22) {
            if (index == 1) {
                index = 10;
            }
            lampTop.setVisibility(View.VISIBLE);
            trouTop.setVisibility(View.GONE);
        }else if (mSubType == 128) {
            trouTop.setVisibility(View.GONE);
            mPartLayout.setVisibility(View.GONE);
        }

        // Runs after the mType check, so non-history mode hides the state filter even when mType
        // is 0.
        if (mIsHistory == 2) {
            typeStateView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Total record count from the last successful page; loadMore compares it with mData.size().
     */
    private int count;

    /**
     * Shared callback for all six list requests, so results from any endpoint land in mData the
     * same way.
     */
    private class MyBack extends CustomCallBack<BaseCallModel<Fault>> {

        @Override
        public void onSuccess(Response<BaseCallModel<Fault>> response) {
            showProgress(false);
            closeRefresh();
            BaseCallModel<Fault> model = response.body();
            // The list is cleared before the body is checked, so a failed or empty first page
            // leaves the list empty rather than showing stale rows.
            if (mCurrentPage == 1) {
                mData.clear();
            }
            if (model != null) {
                if (model.isSuccess()) {
                    PageBean page = model.getPage();
                    if (page != null) {
                        count = page.getCount();
                    }
                    List<Fault> list = model.getList();
                    if (list != null && list.size() > 0) {
                        mData.addAll(list);
                    }
                } else {
                    // The server message is only shown after an earlier response has completed,
                    // because isShow becomes true at the end of each onSuccess.
                    if (isShow) {
                        MessageUtil.showToast(getActivity(), model.getMsg());
                    }
                }
            }

            mAdapter.notifyDataSetChanged();
            isShow = true;
        }

        @Override
        public void onFail(String s) {
            super.onFail(s);
            Log.e("dfadggggg", s);
            // Undoes the page increment from loadMore, so the next attempt asks for the same page
            // again; page 1 is left alone.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            showProgress(false);
            closeRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //故障详情 ，不是维护详情
        Intent i = new Intent(getContext(), TroubleDetailActivity.class);
        i.putExtra("isMn", isMn);
        // The adapter position is passed through getItemPosition before indexing mData, and each
        // lookup re-reads the same record.
        i.putExtra("equipType", mData.get(getItemPosition(position)).geteType());
        i.putExtra("subType", mSubType);
        // Sub type 31 records are identified by faultId; every other sub type uses id.
        if (mSubType == 31) {
            i.putExtra("id", mData.get(getItemPosition(position)).getFaultId());
        } else {
            i.putExtra("id", mData.get(getItemPosition(position)).getId());
        }
        startActivity(i);
    }

    //分类选择
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab sets the request selector (index or fault), isMn and the adapter row type.
        // Example: facility_lg sets index 2, fault 2 and adapter type 6; on sub type 31 this loads
        // sysFaultList.action.
        switch (checkedId) {
            case R.id.power_box_lg:
                fault = 2;
                index = 11;
                ((TroubleAdapter) mAdapter).setType(1);
                break;
            case R.id.controller_lg:
                fault = 3;
                index = 12;
                ((TroubleAdapter) mAdapter).setType(1);
                break;
            case R.id.lamp_lg:
                fault = 1;
                index = 10;
                ((TroubleAdapter) mAdapter).setType(1);
                break;
            case R.id.part_w:
            case R.id.part_t:
                index = 1;
                isMn = 2;
                ((TroubleAdapter) mAdapter).setType(1);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.shield_w:
            case R.id.shield_t:
                isMn = 2;
                index = 3;
                ((TroubleAdapter) mAdapter).setType(3);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.facility_t:
            case R.id.facility_w:
                // The facility tabs route generic sub types to getTypeList, which sends no
                // partItype, so the part filter is greyed out and made unclickable. The other
                // default-group tabs restore it.
                index = 2;
                ((TroubleAdapter) mAdapter).setType(2);
                mPartView.setTextColor(getResources().getColor(R.color.colorTintText));

                mPartLayout.setClickable(false);
                break;
            case R.id.part_lg:
                index = 4;
                fault = 1;
                isMn = 2;
                ((TroubleAdapter) mAdapter).setType(5);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.network_lg:
                index = 6;
                fault = 3;
                isMn = 2;
                ((TroubleAdapter) mAdapter).setType(7);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.linked_lg:
                index = 9;
                fault =6 ;
                isMn = 2;
                ((TroubleAdapter) mAdapter).setType(10);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.facility_lg:
                index = 2;
                fault = 2;
                isMn = 2;
                ((TroubleAdapter) mAdapter).setType(6);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.path_lg:
                index = 8;
                fault = 5;
                isMn = 2;
                ((TroubleAdapter) mAdapter).setType(9);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.video_lg:
                index = 7;
                fault = 4;
                isMn = 2;
                ((TroubleAdapter) mAdapter).setType(8);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
            case R.id.moni_t:
                index = 1;
                isMn = 1;
                ((TroubleAdapter) mAdapter).setType(4);
                mPartView.setTextColor(getResources().getColor(R.color.colorNormText));
                mPartLayout.setClickable(true);
                break;
        }
        // The filters are kept and only the page is reset, so the new tab starts from page 1 with
        // the existing company, part and state choices.
        mCurrentPage = 1;
        getList();
    }

    @OnClick({R.id.type_type_view, R.id.type_unit_view, R.id.type_state_view})
    public void onClick(View view) {
        // The page is reset only when an item is picked, together with the reload.
        switch (view.getId()) {
            case R.id.type_unit_view:
                //生产单位
                showCompanyList();
                break;
            case R.id.type_type_view:
                //设备类型
                showPartList();
                break;
            case R.id.type_state_view:
                //处理状态
                showStataList();
                break;
        }
    }

    private void showCompanyList() {
        // These roles get a hint toast instead of the company picker.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            String string = getString(R.string.toast_net_hint);
            MessageUtil.showLongToast(getContext(), string);
        } else {
            // The company list is fetched only once and cached. After a failure or an empty reply
            // it stays empty, so the next tap retries the request.
            if (mCompanyList.isEmpty()) {
                //请求厂商列表接口
                showProgress(true);
                String token = Constants.getUser().getToken();
                HttpUtil.getNormalService().netCompanyList(token, -1, "").enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Company>> response) {
                        showProgress(false);
                        List<Company> list = response.body() != null ? response.body().getList() : null;
                        if (list != null && list.size() > 0) {
                            for (Company company : list) {
                                // The first letter is stored so the index popup can group
                                // companies.
                                mCompanyList.add(new CommonType(company.getCompanyName(), company.getId(), company.getFirstLetter()));
                            }
                            showPop(1, mCompanyList);
                        } else {
                            MessageUtil.showToast(getActivity(), R.string.no_data_hint);
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        showProgress(false);
                    }
                });
            } else {
                showPop(1, mCompanyList);
            }
        }
    }

    private void showPartList() {
        if (mPartList.isEmpty()) {
            //请求设备分类接口
            showProgress(true);
            // Sub type 31 takes part types from the "part_type" dictionary, while other sub types
            // ask getPartList with their sub type number.
            if (mSubType == 31) {
                HttpUtil.getNormalService().getBookList(Constants.getUser().getToken(), "part_type").enqueue(new CustomCallBack<BaseCallModel<BookType>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<BookType>> response) {
                        showProgress(false);
                        BaseCallModel<BookType> model = response.body();
                        if (model != null) {
                            List<BookType> list = model.getList();
                            if (list != null && list.size() > 0) {
                                // A preselected "all" entry with an empty id goes first, so
                                // picking it clears parmPartItype; it is only added when the
                                // server returned items.
                                mPartList.add(new CommonType(getString(R.string.all), ""));
                                mPartList.get(0).setSelected(true);
                                for (BookType part : list) {
                                    mPartList.add(new CommonType(part.getLabel(), part.getValue()));
                                }
                            }
                        }
                        // The popup opens even when no items arrived, in which case it shows an
                        // empty list.
                        showPop(2, mPartList);
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        showProgress(false);
                    }
                });
            } else {
                HttpUtil.getNormalService().getPartList(Constants.getUser().getToken(), String.valueOf(mSubType)).enqueue(new CustomCallBack<BaseCallModel<BookType>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<BookType>> response) {
                        showProgress(false);
                        BaseCallModel<BookType> model = response.body();
                        if (model != null) {
                            List<BookType> list = model.getList();
                            if (list != null && list.size() > 0) {
                                mPartList.add(new CommonType(getString(R.string.all), ""));
                                mPartList.get(0).setSelected(true);
                                for (BookType part : list) {
                                    mPartList.add(new CommonType(part.getLabel(), part.getValue()));
                                }
                            }
                        }
                        showPop(2, mPartList);
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        showProgress(false);
                    }
                });
            }
        } else {
            showPop(2, mPartList);
        }
    }

    private void showStataList() {
        if (mStataList.isEmpty()) {
            //请求处理状态列表
            showProgress(true);
            // Processing states come from the "fault_process_type" dictionary and are cached in
            // mStataList after the first successful load.
            HttpUtil.getNormalService().getBookList(Constants.getUser().getToken(), "fault_process_type").enqueue(new CustomCallBack<BaseCallModel<BookType>>() {
                @Override
                public void onSuccess(Response<BaseCallModel<BookType>> response) {
                    showProgress(false);
                    BaseCallModel<BookType> model = response.body();
                    if (model != null) {
                        List<BookType> list = model.getList();
                        if (list != null && list.size() > 0) {
                            // As with the part list, the first "all" entry carries an empty id
                            // that clears parmStataItype.
                            mStataList.add(new CommonType(getString(R.string.all), ""));
                            mStataList.get(0).setSelected(true);
                            for (BookType stata : list) {
                                mStataList.add(new CommonType(stata.getLabel(), stata.getValue()));
                            }
                        }
                    }
                    showPop(3, mStataList);
                }

                @Override
                public void onFail(String s) {
                    super.onFail(s);
                    showProgress(false);
                }
            });
        } else {
            showPop(3, mStataList);
        }
    }

    /**
     * num picks which filter the popup edits: 1 is the company index popup, 2 is part type and 3
     * is processing state. Every pick resets to page 1 and reloads.
     */
    private void showPop(int num, final List<CommonType> list) {
        if (num == 1) {
            PopupUtil.getInstance().showIndexPopupWindow(getContext(), typeUnitView,
                    new PopupUtil.TypeControl() {

                        @Override
                        public void onPopItemClick(int position) {
                            // The index popup reports -1 for "no company", which clears the
                            // filter; any other value indexes the company list directly.
                            if (position == -1) {
                                parmDataPower = "";
                            } else {
                                parmDataPower = list.get(position).getId();
                            }
                            mCurrentPage = 1;
                            getList();
                        }
                    }, list);
        } else if (num == 2) {
            PopupUtil.getInstance().showPopListWindow(getContext(), mPartLayout,
                    new PopupUtil.TypeControl() {

                        @Override
                        public void onPopItemClick(int position) {
                            // The position indexes the list directly, so position 0 is the "all"
                            // entry with its empty id.
                            parmPartItype = list.get(position).getId();
                            mCurrentPage = 1;
                            getList();
                        }
                    }, list);
        } else if (num == 3) {
            // Anchored on subTypeLayout rather than on typeStateView, the view that was clicked.
            PopupUtil.getInstance().showPopListWindow(getContext(), subTypeLayout,
                    new PopupUtil.TypeControl() {

                        @Override
                        public void onPopItemClick(int position) {
                            parmStataItype = list.get(position).getId();
                            mCurrentPage = 1;
                            getList();
                        }
                    }, list);
        }
    }
}
