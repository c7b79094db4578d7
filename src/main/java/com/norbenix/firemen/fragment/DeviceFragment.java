/*
 * Shows one of five lists of fire-safety facilities for a company (parts, systems, network
 * devices, cameras or channels), picked by the "type" argument, and filters them with popup
 * pickers. onCreate picks the row layout and field-to-view mapping, then starts the first query.
 * getDeviceList builds one query from the current selection in each filter list, and mCallBack
 * merges the paged result into mData. Filter lists are fetched lazily the first time their popup
 * opens, each led by an "all" entry with an empty id. mClickType records which filter opened the
 * wheel picker, so that typeClick can apply the chosen index to the right list and query again
 * from page 1.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.adapter.ReflectAdapter;
import com.norbenix.firemen.module.DeviceInfo;
import com.norbenix.firemen.module.FloorBean;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ICurrentFragment;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 消防设施页面
 */
public class DeviceFragment extends BaseListFragment implements WheelFragment.ClickType {

    /**
     * Never read in this class.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Key under which newInstance stores the company id; onCreate reads the company id from the
     * host activity's intent instead.
     */
    private static final String ARG_COMPANY_ID = "param2";

    //  企业ID
    private String mCompanyId;

    /**
     * 主页不同页面的标识
     * 0：部件 1：系统 2：网络 3：摄像头 4：通道
     */
    private int mType;
    /**
     * First filter button; onClick opens a different picker for it depending on mType, and
     * initView hides it for channels.
     */
    @BindView(R.id.type_type_view)
    FrameLayout mPartLayout;
    @BindView(R.id.part_view)
    TextView mPartView;
    @BindView(R.id.location_area)
    FrameLayout mLocationLayout;
    @BindView(R.id.people)
    FrameLayout mPeopleLayout;
    /**
     * Anchor under which every filter popup drops down.
     */
    @BindView(R.id.sub_type_layout)
    LinearLayout mTypeLayout;

    /**
     * Backing list of the adapter: a page-1 response replaces its contents, while later pages are
     * appended.
     */
    private List<DeviceInfo> mData = new ArrayList<>();
    //  1：筛选部件 2：楼层 3：负责人 4：厂家
    private int mClickType = 1;
    //  部件类型
    private List<CommonType> mPartList = new ArrayList<>();
    //  负责人信息
    private List<CommonType> mPeopleList = new ArrayList<>();

    /**
     * Parallel to mFloorPopList by index, with the same leading "all" entry, so a wheel index from
     * mFloorPopList can look up the storey list here.
     */
    private List<FloorBean> mFloorList = new ArrayList<>();
    //  楼层数据
    private List<CommonType> mFloorPopList = new ArrayList<>();
    //层
    private List<CommonType> mStoreyList = new ArrayList<>();
    //  系统
    private List<CommonType> mSystemList = new ArrayList<>();
    //生产厂家
    private List<CommonType> mProduceList = new ArrayList<>();
    //  true：楼 false：层
    private boolean mClickFloor = true;
    //  选择的生产厂家字符串
    private String mProduceName = "";

    public DeviceFragment() {
    }


    /**
     * Only "type" is read back in onCreate; the companyId argument is stored but never read there.
     */
    public static DeviceFragment newInstance(int type, String companyId) {
        DeviceFragment fragment = new DeviceFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString(ARG_COMPANY_ID, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    ICurrentFragment mICurrentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mICurrentFragment stays null when the host activity does not implement ICurrentFragment.
        if (getActivity() instanceof ICurrentFragment){
            mICurrentFragment = ((ICurrentFragment) getActivity());
        }
        // The company id used by every request comes from the host activity's intent extra "id".
        mCompanyId = getActivity().getIntent().getStringExtra("id");
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        // These defaults serve type 0 (parts); each mValues entry is paired by index with the view
        // id in mIds, so the two arrays must stay the same length and order.
        int resourceId = R.layout.item_device;
        String[] mValues = {"belongCompanyName", "transferId", "model", "itype", "insTime",
                "districtCode", "leaderName", "leaderTel"};
        int[] mIds = {R.id.net_unit, R.id.transfer_id, R.id.device_num,
                R.id.part_type, R.id.install_time, R.id.belong_area, R.id.people, R.id.people_phone};
        switch (mType) {
            case 1:
                resourceId = R.layout.item_system;
                mValues = new String[]{"belongCompanyName", "transferId", "model", "mainController",
                        "insTime", "districtCode", "leaderName", "leaderTel"};
                mIds = new int[]{R.id.net_unit, R.id.transfer_id, R.id.device_num,
                        R.id.num, R.id.install_time, R.id.belong_area, R.id.people, R.id.people_phone};
                break;
            case 2:
                // The network layout maps nine fields, one more than parts and systems.
                resourceId = R.layout.item_net_state;
                mValues = new String[]{"belongCompanyName", "productionCompany", "transferId",
                        "ip", "itype", "model", "deviceAlias", "districtCode", "status"};
                mIds = new int[]{R.id.net_unit, R.id.belong_company, R.id.facility_id,
                        R.id.ip_address, R.id.facility_type, R.id.facility_number,
                        R.id.facility_alias, R.id.facility_area, R.id.net_stae};
                break;
            case 3:
                resourceId = R.layout.item_camera;
                mValues = new String[]{"name", "ip", "passNum", "leaderName",
                        "districtCode", "isCloud"};
                mIds = new int[]{R.id.device_type, R.id.ip_address, R.id.channel_num,
                        R.id.location_ren, R.id.location_area, R.id.have_cloud};
                break;
            case 4:
                resourceId = R.layout.item_channel;
                mValues = new String[]{"belongCompanyName", "passName", "districtCode",
                        "isMain", "leaderName", "leaderTel", "insTime"};
                mIds = new int[]{R.id.net_unit, R.id.channel_name, R.id.belong_area,
                        R.id.is_important, R.id.people, R.id.people_phone, R.id.add_time};
                break;
        }

        // Built before the view exists, so it can be filled by the request started on the next
        // line.
        mAdapter = new ReflectAdapter<>(getContext(), mData, resourceId, mValues, mIds);
        // The first page is requested in onCreate, before onCreateView has bound the views.
        getDeviceList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must come before initRefresh and initView, which use the bound views.
        View mView = inflater.inflate(R.layout.fragment_device, container, false);
        ButterKnife.bind(this, mView);
        initRefresh(mView);
        initView();
        return mView;
    }

    /**
     * 获取设施数据
     */
    private void getDeviceList() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("belongCompany", mCompanyId);
        // The server numbers types from 1, so type 2 (network) is sent as eType "3".
        mParams.put("eType", String.valueOf(mType + 1));

        // Parts filter by mPartList; every other type reuses the itype key with mSystemList.
        if (mType == 0) {
            mParams.put("itype", getSelectedId(mPartList));
        } else {
            mParams.put("itype", getSelectedId(mSystemList));
        }

        // Each filter sends the id of its selected entry, or "" while its list is still empty, so
        // unloaded filters do not narrow the query.
        mParams.put("leaderId", getSelectedId(mPeopleList));
        mParams.put("buildingId", getSelectedId(mFloorPopList));
        mParams.put("belongFloor", getSelectedId(mStoreyList));

        // The manufacturer wheel stores the display name, so picking "all" is turned back into ""
        // here before it is sent.
        if ((getString(R.string.all)).equals(mProduceName)) {
            mProduceName = "";
        }
        mParams.put("productionCompany", mProduceName);

        mParams.put("token", Constants.getUser().getToken());
        mParams.put("pageNo", String.valueOf(mCurrentPage));
        // Page size is fixed at 10, which loadMore relies on together with mTotal.
        mParams.put("pageSize", String.valueOf(10));

        //  日志中不输出token
        Map<String, String> mLogParams = new HashMap<>(mParams);
        mLogParams.remove("token");
        Log.d("设备查询", mLogParams.toString());
        // The spinner is shown only when this fragment is the host's current one, so lists loading
        // in the background stay quiet.
        if (equals(mICurrentFragment.getCurrentFragment())){
            showProgress(true);
        }
        HttpUtil.getNormalService().deviceQuery(mParams).enqueue(mCallBack);
    }

    //  根据数据 来更新总条数 以及当前数据
    private CustomCallBack<BaseCallModel<DeviceInfo>> mCallBack = new CustomCallBack<BaseCallModel<DeviceInfo>>() {
        @Override
        public void onSuccess(Response<BaseCallModel<DeviceInfo>> response) {
            showProgress(false);
            closeRefresh();
            BaseCallModel<DeviceInfo> mModel = response.body();
            // A page-1 response replaces the old rows even when the server reports failure, so a
            // failed refresh leaves an empty list.
            if (mCurrentPage == 1) {
                mData.clear();
            }
            if (mModel.isSuccess()) {
                PageBean mPageBean = mModel.getPage();
                if (mPageBean != null) {
                    // mTotal keeps its old value when the response has no page block.
                    mTotal = mPageBean.getCount();
                }
                List<DeviceInfo> mList = mModel.getList();
                if (mList != null) {
                    mData.addAll(mList);
                }
            } else if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String message) {
            closeRefresh();
            // Same rollback as in onSuccess, so a network failure on page 3 leaves mCurrentPage at
            // 2.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            // The error is only reported to the user when this fragment is visible in the host.
            if (DeviceFragment.this.equals(mICurrentFragment.getCurrentFragment())){
                super.onFail(message);
            }
            showProgress(false);
        }
    };

    @Override
    protected void refresh() {
        // Every filter change ends here, restarting from page 1 so onSuccess clears the old rows.
        mCurrentPage = 1;
        getDeviceList();
    }

    @Override
    protected void loadMore() {
        // With mTotal 25, pages 1 to 3 bring 10, 10 and 5 rows; at 25 rows the next pull stops
        // instead of asking for page 4.
        if (mData.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            mCurrentPage++;
            getDeviceList();
        }
    }

    /**
     * Type 0 keeps the layout's own label for the part filter.
     */
    private void initView() {
        switch (mType) {
            case 1:
                mPartView.setText(R.string.system_type);
                break;
            case 2:
                mPartView.setText(R.string.device_type);
                break;
            case 3:
                mPartView.setText(R.string.manufacturer);
                break;
            case 4:
                //  通道没有部件 mPartLayout隐藏
                mPartLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取楼层信息
     */
    private void getFloorInfo() {
        showProgress(true);
        HttpUtil.getNormalService().floorList(Constants.getUser().getToken(), mCompanyId)
                .enqueue(new CustomCallBack<BaseCallModel<FloorBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<FloorBean>> response) {
                        showProgress(false);
                        BaseCallModel<FloorBean> mModel = response.body();
                        // Entry 0 is a synthetic "all" building with id "", so that mFloorList and
                        // mFloorPopList line up by index.
                        if (mModel.isSuccess()) {
                            FloorBean mFloorBean = new FloorBean();
                            mFloorBean.setName(getString(R.string.all));
                            mFloorBean.setId("");
                            mFloorList.add(mFloorBean);

                            // Appends without clearing; showFloor calls this only while mFloorList
                            // is empty.
                            mFloorList.addAll(mModel.getList());
                            for (FloorBean mFloorBean1 : mFloorList) {
                                mFloorPopList.add(new CommonType(mFloorBean1.getName(), mFloorBean1.getId()));
                            }
                            setSelected(mFloorPopList, 0);
                            // mFloorView has already been set by showFloor, which starts this
                            // request before inflating the popup.
                            mFloorView.setText(getSelectedName(mFloorPopList));
                            // Starts with the storey list of entry 0, the "all" building.
                            updateStoreyList(mFloorList.get(0).getFyFloors());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        showProgress(false);
                    }
                });

    }

    /**
     * Views of the location popup; typeClick and updateStoreyList write the current selection into
     * them.
     */
    private TextView mFloorView, mStoreyView;

    /**
     * 显示楼层和层数的类型选择聚合窗口
     */
    private void showFloor() {
        // Fetch is asynchronous, so on first open the popup shows "all" until the floor callback
        // fills the texts in.
        if (mFloorList.size() < 1) {
            getFloorInfo();
        }
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.location_layout, null);
        mFloorView = mView.findViewById(R.id.floor_view);
        mStoreyView = mView.findViewById(R.id.storey_view);
        mFloorView.setText(getSelectedName(mFloorPopList));
        mStoreyView.setText(getSelectedName(mStoreyList));
        mFloorView.setOnClickListener(mFloorClickListener);
        mStoreyView.setOnClickListener(mFloorClickListener);

        // Focusable, touchable outside and given a background, so a tap outside it closes the
        // popup.
        PopupWindow mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(mView);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mTypeLayout);
    }

    /**
     * Shared by the leader and manufacturer popups; whichever opened last receives the text set in
     * typeClick.
     */
    private TextView mResponseShowView;
    private View.OnClickListener mFloorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.floor_view:
                    // mClickFloor tells typeClick whether the wheel index belongs to the building
                    // list or the storey list.
                    mClickFloor = true;
                    showWheelWindow(mFloorPopList, getString(R.string.select_building));
                    break;
                case R.id.storey_view:
                    mClickFloor = false;
                    showWheelWindow(mStoreyList, getString(R.string.select_layer));
                    break;
            }
        }
    };

    /**
     * 负责人
     */
    private void showResponse() {
        // The leader list loads asynchronously, so on first open the label falls back to "all" and
        // the wheel toasts until the list arrives.
        getPeopleList();
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.response_layout, null);
        mResponseShowView = mView.findViewById(R.id.response_view);
        mResponseShowView.setText(getSelectedName(mPeopleList));
        mResponseShowView.setOnClickListener(mResponseClick);

        PopupWindow mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(mView);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mTypeLayout);
    }

    /**
     * 部件类型、系统、生产厂家
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int index) {
            refresh();
        }
    };

    /**
     * The parameter shadows the field; callers pass 1 or 2, and any other value sends an empty
     * dictionary key.
     */
    private void showSystemWindow(int mType) {
        // The list is cached after the first successful load, and later opens show it without a
        // request.
        if (mSystemList.size() < 1) {
            String types = "";
            if (mType == 1) {
                types = "realalarm_systype";
            } else if (mType == 2) {
                types = "fynetequipment_itype";
            }
            HttpUtil.getNormalService().systemTypeList(types, "", Constants.getUser().getToken())
                    .enqueue(new CustomCallBack<BaseCallModel<SystemType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<SystemType>> response) {
                            BaseCallModel<SystemType> mModel = response.body();
                            if (mModel.isSuccess()) {
                                List<SystemType> mList = mModel.getList();
                                if (mList == null) {
                                    return;
                                }
                                // Cleared first so that only the newest response's entries follow
                                // the "all" entry.
                                mSystemList.clear();
                                mSystemList.add(new CommonType(getString(R.string.all), "", true));
                                for (SystemType mSystemType : mList) {
                                    mSystemList.add(new CommonType(mSystemType.getLabel(), mSystemType.getValue()));
                                }
                                // The popup opens only after a successful load; a failed request
                                // shows nothing.
                                PopupUtil.getInstance().showPopListWindow(
                                        getContext(), mTypeLayout, mTypeControl, mSystemList);
                            }
                        }
                    });
        } else {
            PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout,
                    mTypeControl, mSystemList);
        }
    }

    /**
     * Only loads the manufacturer list, once per fragment; opening the wheel is left to
     * mProduceClick.
     */
    private void showProduceWindow() {
        if (mProduceList.size() < 1) {
            showProgress(true);
            HttpUtil.getNormalService().produceList(Constants.getUser().getToken(), mCompanyId).
                    enqueue(new CustomCallBack<ResponseBody>() {
                        @Override
                        public void onSuccess(Response<ResponseBody> response) {
                            showProgress(false);
                            JSONObject mObject = parseJSONObject(response.body());
                            if (mObject.optBoolean("success")) {
                                JSONArray mArray = mObject.optJSONArray("list");
                                if (mArray != null && mArray.length() > 0) {
                                    try {
                                        mProduceList.add(new CommonType(getString(R.string.all), "", true));
                                        for (int i = 0; i < mArray.length(); i++) {
                                            // Each manufacturer's id is its array index as a
                                            // string (the second name gets "1"), while the query
                                            // later sends its name via mProduceName.
                                            mProduceList.add(new CommonType(mArray.getString(i), String.valueOf(i)));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            showProgress(false);
                        }
                    });
        }
    }

    /**
     * Opens a one-row popup reusing the leader layout with the label changed; tapping the row
     * opens the manufacturer wheel.
     */
    private void showProduce() {
        showProduceWindow();
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.response_layout, null);
        mResponseShowView = mView.findViewById(R.id.response_view);
        TextView mLabelView = mView.findViewById(R.id.label_view);
        mLabelView.setText(R.string.manufacturer_c);
        mResponseShowView.setText(getSelectedName(mProduceList));
        mResponseShowView.setOnClickListener(mProduceClick);

        PopupWindow mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(mView);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mTypeLayout);
    }

    private View.OnClickListener mProduceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Set before the empty-list check, so typeClick will treat the next wheel pick as a
            // manufacturer pick.
            mClickType = 4;
            if (mProduceList.size() < 1) {
                MessageUtil.showToast(getContext(), R.string.toast_no_manufacturer_data);
                return;
            }
            showWheelWindow(mProduceList, getString(R.string.produce));
        }
    };

    private View.OnClickListener mResponseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mClickType = 3;
            // A list of one item holds only the "all" entry, so this counts as no leader data.
            if (mPeopleList.size() <= 1) {
                MessageUtil.showToast(getContext(), R.string.toast_no_leader_data);
                return;
            }
            showWheelWindow(mPeopleList, getString(R.string.people));
        }
    };

    @OnClick({R.id.type_type_view, R.id.location_area, R.id.people})
    public void onClick(View v) {
        switch (v.getId()) {
            // mClickType 1 makes typeClick skip its switch, since these pickers report through
            // mTypeControl instead.
            case R.id.type_type_view:
                mClickType = 1;
                Log.e("mType3333",String.valueOf(mType));
                switch (mType) {
                    //  系统和网络的筛选方式是一样的
                    case 1:
                    case 2:
                        showSystemWindow(mType);
                        break;
                    //  摄像头是生产厂家
                    case 3:
                        showProduce();
                        break;
                    // Type 0 (parts) ends up here, and so would type 4, whose button is hidden.
                    default:
                        showPartList();
                        break;
                }
                break;
            case R.id.location_area:
                mClickType = 2;
                showFloor();
                break;

            case R.id.people:
                mClickType = 3;
                showResponse();
                break;
        }
    }

    /**
     * The size check doubles as a cache: once "all" plus at least one leader is loaded, no new
     * request is made.
     */
    private void getPeopleList() {
        Map<String, String> mParams = new HashMap<>();
        if (mPeopleList.size() > 1) {
            return;
        }
        mParams.put("belongCompany", mCompanyId);
        mParams.put("eType", String.valueOf(mType + 1));
        mParams.put("token", Constants.getUser().getToken());
        //  日志中不输出token
        Map<String, String> mLogParams = new HashMap<>(mParams);
        mLogParams.remove("token");
        Log.d("查询的下拉筛选条件", mLogParams.toString());
        HttpUtil.getNormalService().statisticList("leaderList.action", mParams).
                enqueue(new CustomCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        JSONObject mObject = parseJSONObject(response.body());
                        if (mObject.optBoolean("success")) {
                            try {
                                JSONArray mArray = mObject.optJSONArray("list");
                                if (mArray != null) {
                                    // Rebuilt only when the response carries a list; a failed
                                    // response keeps the old entries.
                                    mPeopleList.clear();
                                    mPeopleList.add(new CommonType(getString(R.string.all), "", true));
                                    for (int i = 0; i < mArray.length(); i++) {
                                        JSONObject mPeopleObject = mArray.getJSONObject(i);
                                        mPeopleList.add(new CommonType(mPeopleObject.optString("realName"), mPeopleObject.optString("id")));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 筛选部件类型
     */
    private void showPartList() {
        // More than one entry means the "all" entry and at least one part are cached.
        if (mPartList.size() > 1) {
            PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mPartList);
        } else {
            showProgress(true);
            HttpUtil.getNormalService().assemblyUnitTypeList("", Constants.getUser().getToken()).enqueue(
                    new CustomCallBack<BaseCallModel<SystemType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<SystemType>> response) {
                            showProgress(false);
                            BaseCallModel<SystemType> mModel = response.body();
                            if (mModel != null) {
                                List<SystemType> mList = mModel.getList();
                                if (mList != null && mList.size() > 0) {
                                    mPartList.add(new CommonType(getString(R.string.all), "", true));
                                    for (SystemType mSystemType : mList) {
                                        mPartList.add(new CommonType(mSystemType.getLabel(), mSystemType.getValue()));
                                    }
                                }
                            }
                            // Shown even when loading yielded nothing, so the popup may be empty.
                            PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mPartList);
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            showProgress(false);
                        }
                    });
        }
    }

    /**
     * Rebuilds the storey list for one building: an "all" entry with id "" at index 0, then that
     * building's floors, with index 0 selected.
     */
    private void updateStoreyList(List<FloorBean.FyFloorsBean> mBeanList) {
        mStoreyList.clear();
        mStoreyList.add(new CommonType(getString(R.string.all), ""));
        if (mBeanList != null) {
            for (FloorBean.FyFloorsBean mFyFloorsBean : mBeanList) {
                mStoreyList.add(new CommonType(mFyFloorsBean.getFloorNum(), mFyFloorsBean.getId()));
            }
        }
        setSelected(mStoreyList, 0);
        mStoreyList.get(0).setSelected(true);
        // Relies on mStoreyView being set, which showFloor does before any path reaching here.
        mStoreyView.setText(getSelectedName(mStoreyList));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(getContext(), DeviceDetailActivity.class);
        // The list position is converted through the base class's getItemPosition before indexing
        // mData.
        mIntent.putExtra("id", mData.get(getItemPosition(position)).getId());
        mIntent.putExtra("type", String.valueOf(mType + 1));
        startActivity(mIntent);
    }

    /**
     * Applies the wheel index to the list chosen by mClickType. Case 1 does nothing because popup
     * lists report through mTypeControl. Every pick queries again from the first page.
     */
    @Override
    public void typeClick(int index) {
        switch (mClickType) {
            case 1:

                break;
            case 2:
                if (mClickFloor) {
                    setSelected(mFloorPopList, index);
                    mFloorView.setText(getSelectedName(mFloorPopList));
                    // updateStoreyList clears the list as well, then selects index 0, so the
                    // building pick resets the storey filter to "all".
                    mStoreyList.clear();
                    // Works because mFloorList and mFloorPopList share indexes; if index 0, the
                    // "all" building, returns null floors, only the "all" storey remains.
                    updateStoreyList(mFloorList.get(index).getFyFloors());
                } else {
                    setSelected(mStoreyList, index);
                    mStoreyView.setText(getSelectedName(mStoreyList));
                }
                break;
            case 3:
                setSelected(mPeopleList, index);
                mResponseShowView.setText(getSelectedName(mPeopleList));
                break;
            case 4:
                // Keeps the display name for the query; getDeviceList maps the "all" name back to
                // "".
                mProduceName = mProduceList.get(index).getName();
                setSelected(mProduceList, index);
                mResponseShowView.setText(mProduceName);
                break;
        }
        //  上方参数选择完成后，重新查询数据
        refresh();
    }

    /**
     * Marks exactly one entry; an index outside the list clears every mark.
     */
    private void setSelected(List<CommonType> mListInfo, int index) {
        for (int i = 0; i < mListInfo.size(); i++) {
            mListInfo.get(i).setSelected(i == index);
        }
    }

    /**
     * Returns the first marked entry's id, otherwise the first entry's id, so an unmarked filter
     * acts as "all"; an empty or null list gives "".
     */
    private String getSelectedId(List<CommonType> mListInfo) {
        if (mListInfo == null || mListInfo.size() < 1) {
            return "";
        } else {
            for (int i = 0; i < mListInfo.size(); i++) {
                if (mListInfo.get(i).isSelected()) {
                    return mListInfo.get(i).getId();
                }
            }
            return mListInfo.get(0).getId();
        }
    }

    /**
     * Same lookup order as getSelectedId, returning the "all" string for an empty or null list.
     */
    private String getSelectedName(List<CommonType> mListInfo) {
        if (mListInfo == null || mListInfo.size() < 1) {
            return getString(R.string.all);
        } else {
            for (int i = 0; i < mListInfo.size(); i++) {
                if (mListInfo.get(i).isSelected()) {
                    return mListInfo.get(i).getName();
                }
            }
            return mListInfo.get(0).getName();
        }
    }

    /**
     * The wheel starts on the marked entry (the last one if several are marked), and this fragment
     * receives the pick through typeClick, using mClickType.
     */
    private void showWheelWindow(List<CommonType> mList, String mTitle) {
        int position = 0;
        String[] mShowArray = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            mShowArray[i] = mList.get(i).getName();
            if (mList.get(i).isSelected()) {
                position = i;
            }
        }
        // The title doubles as the fragment tag.
        WheelFragment.newInstance(mTitle, mShowArray, position).show(getChildFragmentManager(), mTitle);
    }
}
