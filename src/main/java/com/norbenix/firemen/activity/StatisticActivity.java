/*
 * Shows a statistics chart in a WebView whose URL carries every current filter: selected companies
 * or centers, system type, device number, loop, address range, part types and date range. Each
 * picker (list popup, wheel dialog, time window, part multi-select, company selector) writes its
 * field and then calls getStatisticInfo, which rebuilds the URL and reloads the chart. Device,
 * loop and address choices cascade: picking one level fetches the list for the next and resets the
 * levels below it. The shared mNumCallBack decides which list to fill from mNetType, set just
 * before each request, while mClickType tells mTypeControl which level the user picked. onCreate
 * reads the initial filters from intent extras, and initRole then hides or disables filters by
 * user role and statistic type.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.CompanyAdapter;
import com.norbenix.firemen.fragment.WheelFragment;
import com.norbenix.firemen.module.NumLoopAddress;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.module.User;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.AddressNumPop;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.MulSelectWindow;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.IndexBar;
import com.norbenix.firemen.widget.Solve7PopupWindow;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.firemen.widget.indexbar.TitleItemDecoration;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.net.BaseCallModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class StatisticActivity extends BaseActivity implements MulSelectWindow.OnPopDismiss,
        AddressNumPop.OnPopDisListener,
        WheelFragment.ClickType,
        TagFlowLayout.OnTagClickListener, PopupWindow.OnDismissListener {
    private static final String TAG = "StatisticActivity";

    /**
     * These views are injected by ButterKnife.bind in onCreate, so none of them can be used before
     * that call.
     */
    @BindView(R.id.num_label)
    TextView mNumView;

    @BindView(R.id.item_image)
    WebView mChartView;

    @BindView(R.id.sub_type_layout)
    LinearLayout mTypeLayout;

    @BindView(R.id.time_duration)
    FrameLayout mTimeLayout;
    @BindView(R.id.road_num_type)
    FrameLayout mLoopLayout;
    @BindView(R.id.company_layout)
    RelativeLayout mCompanyView;
    @BindView(R.id.part_layout)
    RelativeLayout mPartParentView;
    @BindView(R.id.part_view)
    TextView mPartView;
    @BindView(R.id.address_layout)
    RelativeLayout mAddressView;
    @BindView(R.id.os_layout)
    RelativeLayout mOsView;
    @BindView(R.id.type_type_view)
    FrameLayout mPartLayout;
    @BindView(R.id.company_label)
    TextView mCompanyLabelView;
    @BindView(R.id.os)
    TextView mOsTypeView;
    @BindView(R.id.part_type)
    TextView mPartTypeView;
    @BindView(R.id.address_part)
    TextView mAddressNumView;
    @BindView(R.id.address_num_type)
    FrameLayout mAddressLayout;
    @BindView(R.id.device_num_type)
    FrameLayout mNumLayout;
    @BindView(R.id.tv_loop_num)
    TextView mLoopNumView;
    @BindView(R.id.time_duration_content)
    TextView mTimeView;
    @BindView(R.id.tv_location_num)
    TextView mLocationNumView;
    @BindView(R.id.net_company)
    TextView mNetCompanyView;
    @BindView(R.id.statistic_info)
    TextView itemInfo;

    /**
     * Labels inside the address range and time popups; the address pair is reassigned each time
     * showAddressWindow inflates a new popup, and the time pair stays null until a start or end
     * view is clicked.
     */
    private TextView mLowAddressView, mHighAddressView, mStartView, mEndView;
    /**
     * The part multi-select popup, created anew each time the part button is pressed while no
     * popup is showing, and hidden in onDestroy.
     */
    private MulSelectWindow mPartWindow;
    private AddressNumPop addressNumPop;

    /**
     * From the "type" extra, defaulting to 11; the value 12 selects the center variants of query
     * keys and chart actions, and initRole uses it to relabel the company row.
     */
    private int mCompanyType;

    /**
     * Comma-separated company or center ids, sent as belongComs or belongCenters; initRole counts
     * its parts to decide whether more than one unit is in scope, and updateSelectCompany rebuilds
     * it.
     */
    private String mCompanyCenterIds = "";

    /**
     * Set by initRole for the monitor role with statistic types 7 and 8, and makes the part button
     * open the company selector instead of the part list.
     */
    private boolean mShowCompany = false;

    /**
     * Value of the "system_options" extra; it stays empty when that extra is absent, and in that
     * case no device list is requested.
     */
    private String mSubType = "";

    /**
     * Only compared with the distType passed to OnAddressNumDis.
     */
    private int addressNumType = 3;
    private int timeType = 4;

    /**
     * Part types whose selected entries form the partTypes parameter; it can be replaced by a null
     * intent list, which is why every use checks for null.
     */
    private List<SystemType> mPartList = new ArrayList<>();
    private List<CommonType> mNumList = new ArrayList<>(); //设备编号列表
    private List<CommonType> mLoopList = new ArrayList<>(); //回路列表
    private List<CommonType> mAddressList = new ArrayList<>(); //地址列表
    /**
     * An empty value in these filter fields sends the parameter with no value; the "All" list
     * entries carry an empty id, so picking them clears the filter.
     */
    private String mNum = "";
    private String mLoop = "";
    private String mHighAddress = "", mLowAddress = "";
    private String mStartTime = "", mEndTime = "";
    /**
     * Tells mDateListener whether the picked date is the start or the end bound.
     */
    private boolean mClickStart = true;//选择的是起始时间

    /**
     * Tells typeClick which bound of the address range the wheel selection applies to.
     */
    private boolean mClickLow = true;  //选择的是低位地址
    /**
     * Company selector popup; dismissing it runs onDismiss, which applies the selection.
     */
    private PopupWindow mPopupWindow;

    /**
     * Selected companies, seeded in onCreate from intent entries flagged as selected; the click
     * handlers refuse to drop the last entry, and MyItemListener refuses to add a sixth.
     */
    private ArrayList<CommonType> mSelectedList = new ArrayList<>();
    private List<CommonType> mCompanyList = new ArrayList<>();//单位列表
    private CompanyAdapter mCompanyAdapter;
    private TagAdapter mSelectedAdapter;

    /**
     * From the "select_position" extra; getUrl maps it to a chart action, getOptions adds
     * dealItype for 1 and 2, and 7 and 8 switch the part button to company selection for some
     * roles.
     */
    private int mStatisticType;

    /**
     * 1 for the device list and 2 for the loop list; onClick sets it before showing the popup so
     * mTypeControl reads the matching list.
     */
    private int mClickType = 1;

    /**
     * Selects which list getList returns: 2 loops, 3 addresses, anything else devices; each fetch
     * method sets it right before enqueuing its request.
     */
    private int mNetType = 1;

    /**
     * Names kept in the same order as mSelectedList, because tag positions in the selector index
     * both lists.
     */
    private List<String> mSelectName = new ArrayList<>();

    /**
     * Shared by the device, loop and address fetches; getList reads mNetType when the response
     * arrives, so the list filled is the one for the most recently started fetch. A successful
     * response rebuilds that list as an "All" entry with an empty id, followed by one entry per
     * item whose name and id are both the code, e.g. loops "1" and "2" give [All, 1, 2]. An
     * unsuccessful model leaves the list as it was.
     */
    private CustomCallBack<BaseCallModel<NumLoopAddress>> mNumCallBack = new CustomCallBack<BaseCallModel<NumLoopAddress>>() {
        @Override
        public void onSuccess(Response<BaseCallModel<NumLoopAddress>> response) {
            showProgress(false);

            BaseCallModel<NumLoopAddress> model = response.body();
            if (model.isSuccess()) {
                List<NumLoopAddress> list = model.getList();
                List<CommonType> type = getList();
                type.clear();
                type.add(new CommonType(getString(R.string.all), "", true));
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (mNetType == 1) {
                            type.add(new CommonType(list.get(i).getMainController(), list.get(i).getMainController()));
                        } else if (mNetType == 2) { //回路号
                            type.add(new CommonType(list.get(i).getLoopCode(), list.get(i).getLoopCode()));
                        } else if (mNetType == 3) { //地址号
                            // Filling the address list here replaces the 1 to 255 entries seeded
                            // in onCreate.
                            type.add(new CommonType(list.get(i).getAddreeCode(), list.get(i).getAddreeCode()));
                        }
                    }
                }

            }
        }

        @Override
        public void onFail(String t) {
            super.onFail(t);
            showProgress(false);

        }
    };


    /**
     * Handles a pick from the list popup, with position indexing the list that was shown for
     * mClickType. Picking "All" (empty id) clears every lower filter and disables its view; a real
     * value enables the next level, resets the levels below it and fetches the next list. The
     * chart reloads afterwards in both cases.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {

            switch (mClickType) {
                case 1: //设备编号
                    mNum = mNumList.get(position).getId();
                    if (TextUtils.isEmpty(mNum)) {
                        mPartTypeView.setText("");
                        mAddressNumView.setText("");
                        setState(mLoopNumView, mLoopLayout, false);
                        mLoop = "";
                        setState(mLocationNumView, mAddressLayout, false);
                        mHighAddress = "";
                        mLowAddress = "";
                        setState(mPartView, mPartLayout, false);
                        if (mPartList != null)
                            mPartList.clear();
                    } else {
                        setState(mLoopNumView, mLoopLayout, true);
                        // Parts fetched for an address range of the old device go with the range;
                        // parts handed in by the caller are kept.
                        if (!TextUtils.isEmpty(mHighAddress) || !TextUtils.isEmpty(mLowAddress)) {
                            mPartTypeView.setText("");
                            setState(mPartView, mPartLayout, false);
                            if (mPartList != null)
                                mPartList.clear();
                        }
                        mAddressNumView.setText("");
                        mLoop = "";
                        setState(mLocationNumView, mAddressLayout, false);
                        mHighAddress = "";
                        mLowAddress = "";
                        // Sets mNetType to 2, so the shared callback refills mLoopList for the
                        // newly chosen device.
                        getLoopList();
                    }

                    break;
                case 2: //回路编号
                    mLoop = mLoopList.get(position).getId();
                    if (TextUtils.isEmpty(mLoop)) {
                        mPartTypeView.setText("");
                        mAddressNumView.setText("");
                        setState(mLocationNumView, mAddressLayout, false);
                        mHighAddress = "";
                        mLowAddress = "";
                        setState(mPartView, mPartLayout, false);
                        if (mPartList != null)
                            mPartList.clear();
                    } else {
                        setState(mLocationNumView, mAddressLayout, true);
                        // Sets mNetType to 3 and asks for the addresses of the chosen loop on the
                        // chosen device.
                        getAddressList();
                    }

                    break;
            }
            // Runs for both levels after the fields are updated, so the chart shows the new filter
            // while the follow-up list fetch is still pending.
            getStatisticInfo();
        }
    };

    /**
     * Opens the wheel for the low or high bound; the clicked view's id sets mClickLow first,
     * because typeClick reads it when the wheel reports a choice.
     */
    private View.OnClickListener mAddressClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAddressList == null || mAddressList.size() < 1) {
                toastS(R.string.toast_no_address_number_data);
                return;
            }
            mClickLow = v.getId() == R.id.low_address;
            if (mClickLow) {
                showWheelWindow(mAddressList, getString(R.string.select_low_address));
            } else {
                showWheelWindow(mAddressList, getString(R.string.select_high_address));
            }
        }
    };

    /**
     * Start and end clicks store the clicked label so mDateListener can write the picked date into
     * it; any other view in the time window clears both bounds, and the chart reloads only if a
     * bound was actually set.
     */
    private View.OnClickListener mTimeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.start_time) { //选择起始时间
                mClickStart = true;
                mStartView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(mCurrentActivity, getSupportFragmentManager(), mDateListener);
            } else if (v.getId() == R.id.end_time) {  //选择结束时间
                mClickStart = false;
                mEndView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(mCurrentActivity, getSupportFragmentManager(), mDateListener);
            } else { //清除数据
                if (!TextUtils.isEmpty(mStartTime) || !TextUtils.isEmpty(mEndTime)) {
                    mStartTime = "";
                    mEndTime = "";
                    if (mStartView != null) {
                        mStartView.setText("");
                    }
                    if (mEndView != null) {
                        mEndView.setText("");
                    }
                    if (mTimeView != null) {
                        mTimeView.setText("");
                    }
                    getStatisticInfo();
                }
            }
        }
    };

    /**
     * Writes the date into the bound chosen by mClickStart and refreshes the summary label; the
     * chart reloads only once both bounds are set, so with only a start date the label reads
     * "start——" and nothing is fetched.
     */
    private PopupUtil.DateListener mDateListener = new PopupUtil.DateListener() {
        @Override
        public void onDateSelector(String content) {
            if (mClickStart) {
                mStartView.setText(content);
                mStartTime = content;
            } else {
                mEndView.setText(content);
                mEndTime = content;
            }
            String time = mStartTime + "\u2014\u2014" + mEndTime;
            mTimeView.setText(time);

            if ((mStartTime != null && mStartTime.length() > 0) &&
                    mEndTime != null && mEndTime.length() > 0) {
                getStatisticInfo();
            }
        }
    };

    /**
     * Binds the views before anything touches them, then reads the intent extras into the filter
     * fields, applies the role rules, seeds the address list and loads the first chart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);
        ButterKnife.bind(this);
        initWeb();

        Intent intent = getIntent();
        // Entries flagged as selected in the "company" list become the initial selection and the
        // names shown in the selector tags.
        ArrayList<CommonType> list = intent.getParcelableArrayListExtra("company");
        if (list != null) {
            mCompanyList.addAll(list);
        }
        for (CommonType type : mCompanyList) {
            if (type.isSelected()) {
                mSelectedList.add(type);
                mSelectName.add(type.getName());
            }
        }
        mStatisticType = intent.getIntExtra("select_position", 0);

        String title = intent.getStringExtra("title");

        mCompanyType = intent.getIntExtra("type", 11);

        SystemType type = intent.getParcelableExtra("system_options");
        mPartList = intent.getParcelableArrayListExtra("assembly_unit");

        // Shows the labels of the parts flagged as selected, joined by commas with the trailing
        // comma removed, e.g. A and B selected give "A,B".
        if (mPartList != null && mPartList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (SystemType systemType : mPartList) {
                if (systemType.isSelect()) {
                    builder.append(systemType.getLabel()).append(",");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            mPartTypeView.setText(builder.toString());
        }

        mCompanyCenterIds = intent.getStringExtra("id");
        // For the net company role, the user's data power replaces the ids from the intent.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
            mCompanyCenterIds = Constants.getUser().getUser().getDataPower();
        }
        String networkCompany = intent.getStringExtra("network_unit"); //网点单位
        if (networkCompany != null) {
            mNetCompanyView.setText(networkCompany);
        }


        setTitle(title);
        itemInfo.setText(title);//说明
        // The device list is only requested when a system type was passed, because the request
        // needs its value.
        if (type != null) {
            mSubType = type.getValue();
            mOsTypeView.setText(type.getLabel());
            getNumList();
        }

        // Runs after mCompanyCenterIds is final, because it splits that string to count the units
        // in scope.
        initRole();

        // Seeds 255 address entries, 1 to 255, with no "All" entry; a later address fetch for a
        // loop replaces them.
        for (int i = 1; i < 256; i++) {
            mAddressList.add(new CommonType(String.valueOf(i), String.valueOf(i)));
        }
        getStatisticInfo();
    }

    /**
     * 获取设备编号列表
     */
    private void getNumList() {
        // Sets mNetType to 1 before enqueuing, so the shared callback fills mNumList.
        mNetType = 1;
        showProgress(true);
        HttpUtil.getNormalService().numListCompany(mCompanyCenterIds,
                String.valueOf(mSubType),
                Constants.getUser().getToken())
                .enqueue(mNumCallBack);
    }

    private void initWeb() {
        // The chart page is rendered by scripts, so JavaScript must be enabled before any URL is
        // loaded.
        mChartView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Joins the values of the selected parts with commas, e.g. values 3 and 7 give "3,7"; returns
     * an empty string when the list is null, empty or has no selection.
     */
    private String getPartId() {
        StringBuilder builder = new StringBuilder();
        if (mPartList != null && mPartList.size() >= 1) {
            for (SystemType t : mPartList) {
                if (t.isSelect()) {
                    builder.append(t.getValue()).append(",");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        return builder.toString();
    }

    /**
     * Builds the chart URL from the fixed base path, the action from getUrl and the query from
     * getOptions, then loads it into the WebView; every filter change goes through here.
     */
    private void getStatisticInfo() {
        String url = "https://charts.example/app/api/appPhDataMaintain/" + getUrl() + "?";
        // the query carries the tokens, so only the action is logged
        Log.d(TAG, "getStatisticInfo: action:" + getUrl());
        url = url + getOptions();
        mChartView.loadUrl(url);
    }

    /**
     * Puts token first, then every map entry as key=value in HashMap iteration order; empty
     * filters are still sent with no value. The company key depends on mCompanyType, e.g. type 12
     * with ids "a,b" gives belongCenters=a,b. singleToken is added only when a user exists and the
     * token is non-empty.
     */
    private String getOptions() {
        HashMap<String, String> map = new HashMap<>();
        String key = mCompanyType == 12 ? "belongCenters" : "belongComs";
        map.put(key, mCompanyCenterIds);
        map.put("addrMax", mHighAddress);
        map.put("addrMin", mLowAddress);
        map.put("dateMin", mStartTime);
        map.put("dateMax", mEndTime);
        map.put("loopCode", mLoop);
        map.put("mainController", mNum);
        map.put("partTypes", getPartId());
        map.put("systemItype", mSubType);
        map.put("source","mobile");
        User user =Constants.getUser();
        if(user!=null){
            String singleToken=user.getSingleToken();
            if(!TextUtils.isEmpty(singleToken)){
                map.put("singleToken",singleToken);
            }
        }
        //'1' 处理情况统计  '2' 恢复率统计
        if (mStatisticType == 1) {
            map.put("dealItype", "1");
        } else if (mStatisticType == 2) {
            map.put("dealItype", "2");

        }



        StringBuilder builder = new StringBuilder();
        builder.append("token").append("=").append(Constants.getUser().getToken());
        for (String s : map.keySet()) {
            builder.append("&").append(s).append("=").append(map.get(s));
        }
        return builder.toString();
    }

    /**
     * Maps mStatisticType to a chart action, with 0 and any unlisted value such as 13 falling to
     * the alarm count action. For types 5 and 7 the net company role takes priority over
     * mCompanyType. Types 3, 4 and 5 test for 12, while types 7 and 8 test for 11.
     */
    private String getUrl() {
        String url;
        switch (mStatisticType) {
            case 1:
            case 2:
                url = "wbqrEcharts.action";
                break;
            case 3: //故障历史统计
                if (mCompanyType == 12) {
                    url = "statisticsDownCenterNetsPartFaultTime.action";
                } else {
                    url = "statisticsNetsPartFaultTime.action";
                }
                break;
            case 4: //故障部件发生率
                if (mCompanyType == 12) {
                    url = "statisticsCenterPartFaultRate.action";
                } else {
                    url = "statisticsNetsPartFaultRate.action";
                }
                break;
            case 5: //故障部件统计
                if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
                    url = "statisticsOneNetPartCnt.action";
                } else {
                    if (mCompanyType == 12) {
                        url = "statisticsDownCenterPartCnt.action";
                    } else {
                        url = "statisticsNetsPartCnt.action";
                    }
                }
                break;
            case 6: //手报编码
                url = "mnlEcharts.action";
                break;
            case 7: //责任单位统计
                if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
                    url = "oneNetSentryStatistics.action";
                } else {
                    if (mCompanyType == 11) {//网点单位
                        url = "statisticsNetsSentry.action";
                    } else {//监控中心
                        url = "statisticsCentersSentry.action";
                    }
                }
                break;
            case 8://网点巡检统计
                if (mCompanyType == 11) {//网点单位
                    url = "statisticsNetsInspect.action";
                } else {
                    url = "statisticsCentersInspect.action";
                }
                break;

            default:
                url = "alarmCountEcharts.action";
                break;
        }
        return url;
    }


    /**
     * 针对角色，做一些UI的初始化
     */
    private void initRole() {
        // More than one comma-separated id counts as a multi-unit scope, e.g. "a,b" splits into 2
        // parts and gives true, while "a" gives false.
        boolean isCenter = mCompanyCenterIds.split(",").length > 1;
        switch (Constants.mUserRole) {
            case Constants.ROLE_MONITOR_T:
                // Types 7 and 8 hide the device, loop and address filters and the system, part and
                // address rows; for this role the part button then opens the company selector,
                // labelled for centers when mCompanyType is 12.
                if (mStatisticType == 7 || mStatisticType == 8) {
                    mNumLayout.setVisibility(View.GONE);
                    mLoopLayout.setVisibility(View.GONE);
                    mAddressLayout.setVisibility(View.GONE);

                    mOsView.setVisibility(View.GONE);
                    mPartParentView.setVisibility(View.GONE);
                    mAddressView.setVisibility(View.GONE);
                    String typeName = getString(R.string.belong_company);
                    if (mCompanyType == 12) {
                        typeName = getString(R.string.monitoring_center);
                        mCompanyLabelView.setText(R.string.monitoring_center_c);
                    }

                    mShowCompany = true;
                    mPartView.setText(typeName);
                } else {
                    // A multi-unit scope also disables the device filter, while a single unit
                    // keeps devices selectable but disables parts until an address is chosen.
                    if (isCenter) {
                        setState(mNumView, mNumLayout, false);
                        setState(mLoopNumView, mLoopLayout, false);
                        setState(mLocationNumView, mAddressLayout, false);
                    } else {
                        setState(mLoopNumView, mLoopLayout, false);
                        setState(mLocationNumView, mAddressLayout, false);
                        setState(mPartView, mPartLayout, false);
                    }
                    if (mCompanyType == 12) {
                        mCompanyLabelView.setText(R.string.monitoring_center_c);
                    }

                }
                break;
            case Constants.ROLE_FIRE_T:
                if (mStatisticType == 7 || mStatisticType == 8) {
                    mNumLayout.setVisibility(View.GONE);
                    mLoopLayout.setVisibility(View.GONE);
                    mAddressLayout.setVisibility(View.GONE);
                    mPartView.setText(R.string.belong_company);
                    mPartView.setTextColor(getResources().getColor(R.color.colorTintText));

                    mOsView.setVisibility(View.GONE);
                    mCompanyView.setVisibility(View.GONE);
                    mPartParentView.setVisibility(View.GONE);
                    mAddressView.setVisibility(View.GONE);
                } else {
                    if (isCenter) {
                        setState(mNumView, mNumLayout, false);
                        setState(mLoopNumView, mLoopLayout, false);
                        setState(mLocationNumView, mAddressLayout, false);
                    } else {
                        setState(mLoopNumView, mLoopLayout, false);
                        setState(mLocationNumView, mAddressLayout, false);
                        setState(mPartView, mPartLayout, false);
                    }
                }
                break;
            // The net company role greys out the part label, and outside types 7 and 8 it makes
            // loop, address and part unclickable and hides the company row.
            case Constants.ROLE_NET_COMPANY_T:
                mPartView.setTextColor(getResources().getColor(R.color.colorTintText));
                if (mStatisticType == 7 || mStatisticType == 8) {
                    mNumLayout.setVisibility(View.GONE);
                    mLoopLayout.setVisibility(View.GONE);
                    mAddressLayout.setVisibility(View.GONE);
                    mPartView.setText(R.string.belong_company);

                    mOsView.setVisibility(View.GONE);
                    mCompanyView.setVisibility(View.GONE);
                    mPartParentView.setVisibility(View.GONE);
                    mAddressView.setVisibility(View.GONE);
                } else {
                    mLoopNumView.setTextColor(getResources().getColor(R.color.colorTintText));
                    mLoopLayout.setClickable(false);

                    mAddressLayout.setClickable(false);
                    mLocationNumView.setTextColor(getResources().getColor(R.color.colorTintText));

                    mPartLayout.setClickable(false);

                    mCompanyView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sums the measured height of the filter bar and the theme's action bar size, rounded to the
     * nearest pixel by adding 0.5 before the cast, e.g. 56.4 gives 56.
     */
    private int getTopHeight() {
        TypedArray actionbarSizeTypedArray = obtainStyledAttributes(new int[]{
                android.R.attr.actionBarSize
        });
        float h = actionbarSizeTypedArray.getDimension(0, 0);

        return mTypeLayout.getMeasuredHeight() + (int) (h + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPartWindow != null) {
            mPartWindow.hidePop();
        }
    }

    /**
     * Receives the selected part labels from the part popup; it joins them with commas, clears the
     * label for an empty list and reloads the chart, and the part ids themselves come from the
     * flags read by getPartId.
     */
    @Override
    public void onAssemblyDis(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i)).append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
            mPartTypeView.setText(builder.toString());
        } else {
            mPartTypeView.setText("");
        }
        getStatisticInfo();
    }

    @Override
    public void OnAddressNumDis(String mLowAddress, String mHighAddress, int distType) {
        if (distType == addressNumType) {
            if (mLowAddress.length() > 0 && mHighAddress.length() > 0) {
                mAddressNumView.setText(mLowAddress + "\u2014\u2014" + mHighAddress);
            } else {
                mAddressNumView.setText(mLowAddress + mHighAddress);
            }

        }
        this.mHighAddress = mHighAddress;
        this.mLowAddress = mLowAddress;
        mAddressNumView.setText(this.mLowAddress + "\u2014\u2014" + this.mHighAddress);
        getStatisticInfo();

    }

    /**
     * Opens the list popup when the list for mClickType already has data; otherwise it fetches it
     * through the generic statisticList call, with the action picked by mCompanyType and the unit
     * key set to belongCompanies for 11 and centerIds for anything else.
     */
    private void showList() {
        boolean hasData = false;
        String url = "";
        switch (mClickType) {
            case 1:
                hasData = mNumList.size() > 0;
                url = mCompanyType == 12 ? "centerMainControllerTypes.action" : "mainControllerTypes.action";
                break;
            case 2:
                hasData = mLoopList.size() > 0;
                url = mCompanyType == 12 ? "listDownCenterLoopCode.action" : "listLoopCode.action";
                break;
            case 3:
                hasData = mAddressList.size() > 0;
                break;
        }
        if (hasData) {
            showPopWindow();
        } else {

            HashMap<String, String> params = new HashMap<>();
            if (mCompanyType == 11) {
                params.put("belongCompanies", mCompanyCenterIds);
            } else {
                params.put("centerIds", mCompanyCenterIds);
            }
            params.put("token", Constants.getUser().getToken());
            HttpUtil.getNormalService().statisticList(url, params).enqueue(new CustomCallBack<ResponseBody>() {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    JSONObject json = parseJSONObject(response.body());
                    if (json.optBoolean("success")) {
                        JSONArray array = json.optJSONArray("list");
                        if (array != null) {
                            // Appends to the list chosen by mNetType, not by mClickType.
                            List<CommonType> list = getList();
                            list.add(new CommonType(getString(R.string.all), "", true));
                            for (int i = 0; i < array.length(); i++) {
                                // Here the ids are the array positions as strings, so an entry's
                                // id is its index and not its text.
                                list.add(new CommonType(array.optString(i), String.valueOf(i)));
                            }

                            showPopWindow();
                        } else {
                            MessageUtil.showToast(mCurrentActivity, getString(R.string.no_data_hint));
                        }
                    } else {
                        MessageUtil.showToast(mCurrentActivity, getString(R.string.no_data_hint));
                    }
                }
            });
        }
    }

    /**
     * Enables or disables a filter as a pair: text colour on the label and clickability on its
     * container.
     */
    private void setState(TextView view, View view2, boolean enable) {
        view.setTextColor(getResources().getColor(enable ? R.color.colorNormText : R.color.colorTintText));
        view2.setClickable(enable);
    }

    /**
     * 获取回路号列表
     */
    private void getLoopList() {
        // Sets mNetType to 2 so the shared callback refills mLoopList; the request is scoped to
        // the chosen device mNum.
        mNetType = 2;
        showProgress(true);
        HttpUtil.getNormalService()
                .loopListNum(mCompanyCenterIds,
                        String.valueOf(mSubType),
                        Constants.getUser().getToken(), mNum)
                .enqueue(mNumCallBack);
    }

    /**
     * 获取地址号列表
     */
    private void getAddressList() {
        // Sets mNetType to 3 so the shared callback replaces mAddressList with the addresses of
        // loop mLoop.
        mNetType = 3;
        showProgress(true);
        HttpUtil.getNormalService()
                .addressListLoop(mCompanyCenterIds, mLoop, mSubType,
                        Constants.getUser().getToken(), mNum)
                .enqueue(mNumCallBack);
    }


    private void showPopWindow() {
        // Shows the list selected by mNetType, dropping below the filter bar.
        PopupUtil.getInstance().showPopListWindow(this, mTypeLayout, mTypeControl, getList());
    }

    private List<CommonType> getList() {
        List<CommonType> list;
        switch (mNetType) {
            case 2:
                list = mLoopList;
                break;
            case 3:
                list = mAddressList;
                break;
            default:
                list = mNumList;
                break;
        }
        return list;
    }


    /**
     * Device and loop clicks set mClickType before showing their list, because mTypeControl uses
     * it to read the picked id. The part button refuses types 7 and 8 for the fire and net company
     * roles, opens the company selector when mShowCompany is set, and otherwise toggles the part
     * popup.
     */
    @OnClick({R.id.address_num_type, R.id.device_num_type,
            R.id.road_num_type, R.id.time_duration, R.id.type_type_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_num_type: //地址选择
                showAddressWindow();
                break;
            case R.id.time_duration:
                PopupUtil.getInstance().showTimeWindow(this, mTypeLayout, mTimeClick, mStartTime, mEndTime);
                break;
            case R.id.device_num_type: //设备选择
                mClickType = 1;
                PopupUtil.getInstance().showPopListWindow(this, mTypeLayout, mTypeControl, mNumList);
                break;
            case R.id.road_num_type: //回路编号
                mClickType = 2;
                PopupUtil.getInstance().showPopListWindow(this, mTypeLayout, mTypeControl, mLoopList);
                break;
            case R.id.type_type_view: //部件选择
                if (Constants.mUserRole == Constants.ROLE_FIRE_T) {
                    if (mStatisticType == 7 ||
                            mStatisticType == 8) {
                        MessageUtil.showLongToast(mCurrentActivity, getString(R.string.toast_net_hint));
                        return;
                    }
                } else if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
                    if (mStatisticType == 7 ||
                            mStatisticType == 8) {
                        MessageUtil.showLongToast(mCurrentActivity, getString(R.string.toast_net_hint));
                        return;
                    }
                }
                if (mShowCompany) {
                    showMulIndexPopupWindow();
                } else {
                    if (mPartWindow != null && mPartWindow.isShowing()) {
                        mPartWindow.hidePop();
                    } else {
                        // With no part data there is nothing to select, so only a toast is shown.
                        if (mPartList == null || mPartList.size() < 1) {
                            toastS(R.string.toast_no_part_type_data);
                            return;
                        }
                        mPartWindow = new MulSelectWindow(mTypeLayout, this, mPartList);
                    }
                }
                break;
        }
    }

    /**
     * Inflates a fresh range popup each time and keeps its two labels in fields, because typeClick
     * reads the opposite bound from them and writes the new value back; current bounds are
     * prefilled when valid.
     */
    private void showAddressWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.address_layout, null);
        mLowAddressView = view.findViewById(R.id.low_address);
        mHighAddressView = view.findViewById(R.id.high_address);
        if (StringUtil.isValid(mHighAddress)) {
            mHighAddressView.setText(mHighAddress);
        }
        if (StringUtil.isValid(mLowAddress)) {
            mLowAddressView.setText(mLowAddress);
        }
        mLowAddressView.setOnClickListener(mAddressClick);
        mHighAddressView.setOnClickListener(mAddressClick);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setContentView(view);
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        window.setOutsideTouchable(true);
        window.showAsDropDown(mTypeLayout);
    }


    /**
     * The wheel starts at the last entry flagged as selected, or at 0 when none is, e.g. the
     * seeded 1 to 255 list opens at "1"; the title doubles as the fragment tag.
     */
    private void showWheelWindow(List<CommonType> list, String title) {
        String[] wheelItems = new String[list.size()];
        int currentIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            wheelItems[i] = list.get(i).getName();
            if (list.get(i).isSelected()) {
                currentIndex = i;
            }
        }

        WheelFragment fragment = WheelFragment.newInstance(title, wheelItems, currentIndex);
        fragment.show(getSupportFragmentManager(), title);

    }

    /**
     * Wheel callback whose position indexes mAddressList, from which the wheel was built. "All"
     * clears both bounds and disables parts. A number is checked against the other bound: with
     * high at 10, choosing low 12 fails 12 > 10, shows a toast and returns with nothing changed
     * and no reload. A valid bound enables parts and fetches them for the new range.
     */
    @Override
    public void typeClick(int position) {
        String address = mAddressList.get(position).getName();
        if (getString(R.string.all).equals(address)) {
            mLowAddress = "";
            mHighAddress = "";
            mLowAddressView.setText(R.string.all);
            mHighAddressView.setText(R.string.all);
            mAddressNumView.setText(R.string.all);
            setState(mPartView, mPartLayout, false);
        } else {
            int addressNum = Integer.parseInt(address);
            if (mClickLow) {
                String selectNum = mHighAddressView.getText().toString();
                if (StringUtil.isValid(selectNum) && !selectNum.equals(getString(R.string.all))) {
                    int selected = Integer.parseInt(selectNum);
                    if (addressNum > selected) {
                        toastL(R.string.toast_address_number);
                        return;
                    }
                }
                mLowAddress = mAddressList.get(position).getName();

                mLowAddressView.setText(mLowAddress);
            } else {
                String selectNum = mLowAddressView.getText().toString();
                if (StringUtil.isValid(selectNum) && !selectNum.equals(getString(R.string.all))) {
                    int selected = Integer.parseInt(selectNum);
                    if (addressNum < selected) {
                        toastL(R.string.toast_address_number);
                        return;
                    }
                }
                mHighAddress = mAddressList.get(position).getName();
                mHighAddressView.setText(mHighAddress);
            }
            setState(mPartView, mPartLayout, true);
            partList();
            mAddressNumView.setText(mLowAddress + "\u2014\u2014" + mHighAddress);
        }
        getStatisticInfo();
    }

    /**
     * 设备部件列表
     */
    private void partList() {
        showProgress(true);
        HttpUtil.getNormalService().partList(mCompanyCenterIds, mLoop, mSubType,
                Constants.getUser().getToken(),
                mNum, mHighAddress, mLowAddress).enqueue(new CustomCallBack<BaseCallModel<SystemType>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<SystemType>> response) {
                showProgress(false);

                BaseCallModel<SystemType> model = response.body();
                if (mPartList == null) {
                    mPartList = new ArrayList<>();
                }
                mPartList.clear();
                if (model.isSuccess()) {
                    List<SystemType> list = model.getList();
                    if (list != null && list.size() > 0) {
                        mPartList.addAll(list);
                    }
                } else {
                    MessageUtil.showLongToast(mCurrentActivity, model.getMsg());
                }
            }

            @Override
            public void onFail(String t) {
                super.onFail(t);
                showProgress(false);

            }
        });
    }

    /**
     * Builds the company selector: a tag strip backed by mSelectName on top, and a list of all
     * companies whose title decoration and index bar share the same layout manager so index jumps
     * scroll the list. Selection changes are applied only when the popup is dismissed.
     */
    public void showMulIndexPopupWindow() {
        View view = LayoutInflater.from(mCurrentActivity).inflate(R.layout.mul_layout, null);
        TagFlowLayout selectedLayout = view.findViewById(R.id.selected_content_layout);
        selectedLayout.setOnTagClickListener(this);
        mSelectedAdapter = new TagAdapter<String>(mSelectName) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tv = getLayoutInflater().inflate(R.layout.item_selected,
                        parent, false);
                TextView tvSelected = tv.findViewById(R.id.text_selected);
                tvSelected.setText(s.trim());
                return tv;
            }
        };
        selectedLayout.setAdapter(mSelectedAdapter);
        //2. 装饰 RecyclerView
        RecyclerView rv = view.findViewById(R.id.rv);
        final LinearLayoutManager manager = new LinearLayoutManager(mCurrentActivity, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);

        mCompanyAdapter = new CompanyAdapter(mCompanyList, new MyItemListener());
        rv.setAdapter(mCompanyAdapter);
        rv.addItemDecoration(new TitleItemDecoration(mCurrentActivity, mCompanyList));
        rv.addItemDecoration(new DividerItemDecoration(mCurrentActivity, DividerItemDecoration.VERTICAL));

        TextView mTvSideBarHint = view.findViewById(R.id.tvSideBarHint);
        //4. 右边
        IndexBar indexBar = view.findViewById(R.id.indexBar);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
        //5. 让 indexBar 和 rv 关联
        indexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)               //设置需要真实的索引
                .setmLayoutManager(manager);
        indexBar.setmSourceData(mCompanyList);
        indexBar.requestLayout();
        indexBar.invalidate();
        mPopupWindow = new Solve7PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mPartLayout);
        mPopupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        if (mSelectedList.size() > 0) {
            updateSelectCompany();
        } else {
            toastS(R.string.toast_no_net_hint);
        }
    }

    /**
     * Rebuilds the tag names from mSelectedList so tag positions match selection positions again.
     */
    private void updateSelect() {
        mSelectName.clear();
        for (int i = 0; i < mSelectedList.size(); i++) {
            mSelectName.add(mSelectedList.get(i).getName());
        }
        mSelectedAdapter.notifyDataChanged();
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (mSelectedList.size() <= 1) {
            MessageUtil.showToast(mCurrentActivity, getString(R.string.toast_select_hint));
            return true;
        }
        String id = mSelectedList.get(position).getId();
        for (int i = 0; i < mCompanyList.size(); i++) {
            if (id.equals(mCompanyList.get(i).getId())) {
                mCompanyList.get(i).setSelected(false);
                mCompanyAdapter.notifyItemChanged(i);
            }
        }

        mSelectedList.remove(position);
        mSelectName.remove(position);
        mSelectedAdapter.notifyDataChanged();

        return true;
    }

    /**
     * Toggles a company in the selection, reading the row position from the clicked view's tag.
     */
    private class MyItemListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean deleted = false;
            int position = (int) v.getTag();
            String id = mCompanyList.get(position).getId();
            for (int i = 0; i < mSelectedList.size(); i++) {
                // Reassigned on every pass, but the loop breaks on a match, so it ends true only
                // when the company is already selected.
                deleted = mSelectedList.get(i).getId().equals(id);
                if (deleted) {
                    // The last selected company is never removed; the click returns without any
                    // update.
                    if (mSelectedList.size() > 1) {
                        mSelectedList.remove(i);
                    } else {
                        return;
                    }
                    break;
                }
            }
            if (deleted) {

                updateSelect();
                mCompanyList.get(position).setSelected(false);
                mCompanyAdapter.notifyDataSetChanged();
            } else {
                // At most five companies; with five selected, tapping a sixth shows a toast.
                // Statistic type 13 for the monitor and fire roles allows only one.
                if (mSelectedList.size() < 5) {
                    if (mStatisticType == 13 && mSelectedList.size() == 1 && (Constants.mUserRole == Constants.ROLE_MONITOR_T || Constants.mUserRole == Constants.ROLE_FIRE_T)) {
                        toastL(R.string.toast_query_range);
                        return;
                    }
                    mSelectedList.add(mCompanyList.get(position));
                    mSelectName.add(mCompanyList.get(position).getName());
                    mCompanyList.get(position).setSelected(true);
                    mCompanyAdapter.notifyItemChanged(position);
                } else {
                    toastL(R.string.toast_company_most);
                }
            }
            mSelectedAdapter.notifyDataChanged();
        }
    }

    /**
     * Called from onDismiss only when mSelectedList is non-empty, since on an empty list the
     * trailing-comma removal would call deleteCharAt(-1) and throw. Ids a and b with names A and B
     * give "a,b" as the new scope and "A,B" as the label, then the chart reloads.
     */
    private void updateSelectCompany() {
        StringBuilder centerIds = new StringBuilder();
        StringBuilder companyNames = new StringBuilder();
        for (int i = 0; i < mSelectedList.size(); i++) {
            centerIds.append(mSelectedList.get(i).getId()).append(",");
            companyNames.append(mSelectedList.get(i).getName()).append(",");
        }
        centerIds.deleteCharAt(centerIds.length() - 1);
        companyNames.deleteCharAt(companyNames.length() - 1);
        mNetCompanyView.setText(companyNames);
        mCompanyCenterIds = centerIds.toString();
        getStatisticInfo();
    }

}
