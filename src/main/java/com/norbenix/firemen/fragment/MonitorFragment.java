/*
 * Shows a paged list of cameras that can be filtered by unit, building and storey, and opens a
 * viewer for the camera the user taps. getList sends the filters and the page number, appends each
 * successful page to both mlist and the adapter rows, and drops any response that a later request
 * has superseded. The unit is picked from an index popup, which reloads buildings; building and
 * storey are picked in a popup whose wheel dialog reports back through typeClick. Every filter
 * change restarts paging at page 1. The parallel lists mFloorList and mFloorPopList, and the row
 * list data, are shared state that the callbacks rebuild in place.
 */
package com.norbenix.firemen.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.DialogPublic;
import com.norbenix.firemen.activity.CameraM3U8Activity;
import com.norbenix.firemen.activity.CameraWebActivity;
import com.norbenix.firemen.activity.MonitorActivity;
import com.norbenix.firemen.interf.DiaCall;
import com.norbenix.firemen.module.CameraList;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.FloorBean;
import com.norbenix.firemen.module.HaiKangStreamInfoBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MonitorFragment extends BaseListFragment implements AdapterView.OnItemClickListener, WheelFragment.ClickType {
    private TextView mFloorView, mStoreyView;
    private List<CommonType> mCompanyList = new ArrayList<>();
    private List<FloorBean> mFloorList = new ArrayList<>();
    private List<CommonType> mFloorPopList = new ArrayList<>();
    private List<CommonType> mStoreyList = new ArrayList<>();
    /**
     * Empty means no unit filter; the building popup refuses to open until this is set.
     */
    private String mUnitId = "";//选中单位id
    /**
     * Records whether the wheel is editing the building list or the storey list, so typeClick
     * knows which list its index refers to.
     */
    private boolean mClickFloor = true; //点击的是楼栋选择
    private String mFloorId = "";
    private String mBuildingId = "";
    /**
     * Current 1-based page; SIZE rows are asked for per page.
     */
    private int PAGR = 1;
    private int SIZE = 10;
    /**
     * Every camera loaded so far, in the same order as the rows in data, so a row position indexes
     * straight into it.
     */
    private List<CameraList> mlist = new ArrayList<>();
    /**
     * Parallel to idsArray: the value stored under stringArray[i] in a row map is shown in the
     * view idsArray[i] of item_monitor.
     */
    private String[] stringArray = {"companyName", "name", "serialNum", "ip", "districtCode", "cloudLabel"};//设置显示ListView
    private int[] idsArray = {R.id.mon_unit, R.id.mon_device, R.id.serial_uid, R.id.mon_ip, R.id.mon_area, R.id.mon_cloud};//显示位置
    private List<Map<String, String>> data;//创建List集合
    /**
     * Total number of records the server reports for the current filters; loadMore compares mlist
     * against it.
     */
    private int count;//获取接口数量

    /**
     * Starts at 0 and becomes 2 once any non-stale response or failure arrives; only then do
     * getList show the progress dialog and error toasts, so the first automatic load stays silent.
     */
    private int index;
    /**
     * Counts the getList requests sent; a response to any but the latest is dropped.
     */
    private int requests;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    @BindView(R.id.type_floor_view)
    FrameLayout typeFloorView;
    @BindView(R.id.type_unit_left)
    TextView typeUnitLeft;
    @BindView(R.id.type_floor_left)
    TextView typeFloorLeft;
    @BindView(R.id.type_unit_view)
    FrameLayout typeUnitView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor, container, false);
        ButterKnife.bind(this, view);
        initRefresh(view);
        // For these two roles the unit is fixed to the user's data power and the unit label is
        // tinted; showCompanyList then ignores taps.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            typeUnitLeft.setTextColor(getResources().getColor(R.color.colorTintText));
            mUnitId = Constants.getUser().getUser().getDataPower();
        }
        // The first load runs here, after onCreate has already built data and the adapter that the
        // response will fill.
        getList();
        return view;
    }

    @Override
    protected void refresh() {
        // Restarting at page 1 makes the response clear the old rows before adding new ones.
        PAGR = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        // The page is advanced before the check. For example, with count 25 and SIZE 10, pages 1
        // and 2 leave 20 cameras, so page 3 is fetched; after that 25 >= 25 and no further request
        // is sent.
        PAGR++;
        if (mlist.size() >= count) {
            noDataCloseRefresh();
        } else {
            getList();
        }
    }

    /**
     * 获取摄像头列表
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        // The unit filter is sent only when one is chosen; building and storey are always sent, as
        // an empty id when nothing is loaded or "all" is selected.
        if (mUnitId != null && mUnitId.length() > 0) {
            map.put("belongCompany", mUnitId);
        }
        map.put("buildingId", getSelectedId(mFloorPopList));
        map.put("belongFloor", getSelectedId(mStoreyList));
        map.put("pageNo", String.valueOf(PAGR));
        map.put("pageSize", String.valueOf(SIZE));
        map.put("dataPower", Constants.getUser().getUser().getDataPower());
        map.put("backup", String.valueOf(Constants.getUser().getUser().getBackup()));
        map.put("pageSize", String.valueOf(SIZE));
        if (index == 2) {
            showProgress(true);
        }
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("监控摄像头列表", logMap.toString());
        // page is this request's own page number, so a failure can step PAGR back only when a
        // later page, not page 1, was asked for.
        final int page = PAGR;
        // For example, a refresh sends request 3 while request 2 for page 2 is still pending; when
        // request 2 answers, 2 != 3, so it neither appends rows nor touches PAGR.
        final int request = ++requests;
        HttpUtil.getNormalService().getCameraList(map).enqueue(new CustomCallBack<BaseCallModel<CameraList>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<CameraList>> response) {
                // A later request (a refresh, a filter or the next page) supersedes this one.
                if (request != requests) {
                    return;
                }
                showProgress(false);
                closeRefresh();
                BaseCallModel<CameraList> model = response.body();
                if (model != null) {
                    if (model.isSuccess()) {
                        // On page 1 the old rows are cleared before the new ones are added; later
                        // pages append to what is already there.
                        if (PAGR == 1) {
                            data.clear();
                            mlist.clear();
                        }
                        PageBean page = model.getPage();
                        if (page != null) {
                            // A response without page info keeps the previous total.
                            count = page.getCount();
                        }
                        List<CameraList> list = model.getList();
                        if (list != null && list.size() > 0) {
                            mlist.addAll(list);
                        }
                        // Only this page's cameras are passed, so setData adds rows for them
                        // alone; it still notifies the adapter when the page is empty, which is
                        // what shows a cleared list.
                        setData(list);
                    } else {
                        // A rejected later page is undone, so the next loadMore asks for the same
                        // page again.
                        if (page > 1) {
                            PAGR--;
                        }
                        if (index == 2 && getActivity() != null) {
                            MessageUtil.showToast(getActivity(), model.getMsg());
                        }
                    }
                }
                // Set even when the body is null, so from here on loads show the dialog and
                // errors.
                index = 2;
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                if (request != requests) {
                    return;
                }
                if (page > 1) {
                    PAGR--;
                }
                index = 2;
                showProgress(false);
                closeRefresh();
            }
        });
    }

    /**
     * 刷新数据显示
     */
    private void setData(List<CameraList> mlist) {
        // The parameter shadows the mlist field; it holds just the new page. Each camera becomes
        // one row map keyed by stringArray, and the rows are appended to data, which backs the
        // adapter.
        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                CameraList info = mlist.get(i);
                map.put(stringArray[0], Constants.orNone(info.getCompanyName()));
                map.put(stringArray[1], Constants.orNone(info.getName()));
                map.put(stringArray[2], Constants.orNone(info.getSerialNum()));
                map.put(stringArray[3], Constants.orNone(info.getIp()));
                map.put(stringArray[4], Constants.orNone(info.getDistrictCode()));
                map.put(stringArray[5], Constants.orNone(info.getCloudLabel()));
                data.add(map);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setAdapter() {
        // data must exist before any response arrives, because getList clears it and setData
        // appends to it; onCreate builds it before onCreateView starts the first load.
        data = new ArrayList<>();
        //实例化adap对象
        mAdapter = new SimpleAdapter(getContext(), data, R.layout.item_monitor, stringArray, idsArray);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position goes through the base class's getItemPosition before indexing
        // mlist.
        CameraList cameraList = mlist.get(getItemPosition(position));
        Log.e("dfaddddddd", "ddd = " + cameraList.getNetworkPackage());
        //点击Item跳入视频监控
        if (!TextUtils.isEmpty(cameraList.getNetworkPackage()) && "1".equals(cameraList.getNetworkPackage())) { //跳转到web
            Intent intent = new Intent(getContext(), CameraWebActivity.class);
            intent.putExtra("id", cameraList.getId());
            startActivity(intent);
        } else if (!TextUtils.isEmpty(cameraList.getNetworkPackage()) && "2".equals(cameraList.getNetworkPackage())) { //跳转到web
            Intent intent = new Intent(getContext(), CameraWebActivity.class);
            intent.putExtra("id", cameraList.getId());
            startActivity(intent);
        } else if (!TextUtils.isEmpty(cameraList.getNetworkPackage()) && "3".equals(cameraList.getNetworkPackage())) { //跳转到原生 海康
            getM3U8(cameraList.getCameraIndexCode());
        } else {
            // Without storage-write permission, a dialog shows the save-picture notice first, and
            // MonitorActivity starts only from its onResult callback.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                DiaCall diaCall = new DiaCall() {
                    @Override
                    public void onResult(String data) {
                        Intent intent = new Intent(getContext(), MonitorActivity.class);
                        intent.putExtra("data", cameraList);
                        startActivity(intent);
                    }
                };
                new DialogPublic(getActivity(), diaCall, getString(R.string.ts), getString(R.string.ts_savepic));
            } else {
                Intent intent = new Intent(getContext(), MonitorActivity.class);
                intent.putExtra("data", cameraList);
                startActivity(intent);
            }
        }
    }

    private void getM3U8(String cameraIndexCode) {
        HttpUtil.getNormalService().getHaiKangStreamInfo(Constants.getUser().getToken(), cameraIndexCode).enqueue(new CustomCallBack<HaiKangStreamInfoBean>() {
            @Override
            public void onSuccess(Response<HaiKangStreamInfoBean> response) {
                HaiKangStreamInfoBean bean = response.body();
                Intent intent = new Intent(getContext(), CameraM3U8Activity.class);
                // The HLS address from the stream-info response is the only data the player
                // activity receives.
                intent.putExtra("hls", bean.getHls());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.type_floor_view, R.id.type_unit_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_unit_view:
                showCompanyList();
                break;
            case R.id.type_floor_view:
                // Buildings are loaded per unit, so the building popup needs a unit first.
                if (mUnitId != null && mUnitId.length() > 0) {
                    showFloor();
                } else {
                    Toast.makeText(getContext(), R.string.toast_select_belong_company, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 显示选择台账单位列表
     */
    private void showCompanyList() {
        // For the fixed-unit roles the tap does nothing. For others, the company list is fetched
        // once and cached in mCompanyList, and later taps reuse it.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
        } else {
            if (mCompanyList.isEmpty()) {
                showProgress(true);
                HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "").enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Company>> response) {
                        showProgress(false);
                        BaseCallModel<Company> model = response.body();
                        if (model.isSuccess() && model.getList() != null) {
                            for (Company company : model.getList()) {
                                // Each company becomes a CommonType with name, id and first
                                // letter, which the index popup uses for its letter index.
                                mCompanyList.add(new CommonType(company.getCompanyName(), company.getId(), company.getFirstLetter()));
                            }
                            showPop(1, mCompanyList);
                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        showProgress(false);
                    }
                });
            } else {
                showPop(1, mCompanyList);
            }
        }
    }

    /**
     * 显示楼栋楼层
     */
    private void showFloor() {
        // The building request is asynchronous and the popup opens at once; when the response
        // arrives, getFloorInfo updates mFloorView if it is set.
        if (mFloorList.size() < 1) {
            getFloorInfo();
        }

        // A new popup view is inflated on each open, so mFloorView and mStoreyView always point at
        // the latest popup.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.location_layout, null);
        mFloorView = view.findViewById(R.id.floor_view);
        mStoreyView = view.findViewById(R.id.storey_view);
        mFloorView.setText(getSelectedName(mFloorPopList));
        mStoreyView.setText(getSelectedName(mStoreyList));
        mFloorView.setOnClickListener(mFloorClickListener);
        mStoreyView.setOnClickListener(mFloorClickListener);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(typeFloorView);
    }

    /**
     * 楼层点击监听
     */
    private View.OnClickListener mFloorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.floor_view) {
                // Both labels share one listener; any view other than floor_view is treated as the
                // storey label.
                mClickFloor = true;
                showWheelWindow(mFloorPopList, getString(R.string.select_building));
            } else {
                mClickFloor = false;
                showWheelWindow(mStoreyList, getString(R.string.select_layer));
            }
        }
    };

    /**
     * 显示轮盘
     */
    private void showWheelWindow(List<CommonType> mCommonList, String title) {
        String[] typeArray = new String[mCommonList.size()];
        // The wheel starts at the last selected entry, or at 0 when none is selected.
        int selected = 0;
        for (int i = 0; i < mCommonList.size(); i++) {
            typeArray[i] = mCommonList.get(i).getName();
            if (mCommonList.get(i).isSelected()) {
                selected = i;
            }
        }
        WheelFragment fragment = WheelFragment.newInstance(title, typeArray, selected);
        fragment.show(getChildFragmentManager(), title);
    }

    /**
     * Returns the first selected name. If nothing is selected it returns the first entry's name,
     * and for a null or empty list it returns the "all" string, which is how showPop resets the
     * building label.
     */
    private String getSelectedName(List<CommonType> commonList) {
        String name;
        if (commonList != null && commonList.size() >= 1) {
            for (int i = 0; i < commonList.size(); i++) {
                if (commonList.get(i).isSelected()) {
                    return commonList.get(i).getName();
                }
            }
            name = commonList.get(0).getName();
        } else {
            name = getString(R.string.all);
        }

        return name;
    }

    /**
     * 获取楼栋
     */
    private void getFloorInfo() {
        // The progress dialog is shown here only for the fixed-unit roles; the response hides it
        // in every case.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            showProgress(true);
        }
        HttpUtil.getNormalService().floorList(Constants.getUser().getToken(), mUnitId).enqueue(new CustomCallBack<BaseCallModel<FloorBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<FloorBean>> response) {
                showProgress(false);
                BaseCallModel<FloorBean> model = response.body();
                // Both building lists are rebuilt together, so index i in mFloorPopList always
                // names mFloorList.get(i); typeClick depends on that.
                mFloorList.clear();
                mFloorPopList.clear();
                // Entry 0 is a synthetic "all" building with an empty id, which sends an empty
                // buildingId filter.
                FloorBean floorBean = new FloorBean();
                floorBean.setName(getString(R.string.all));
                floorBean.setId("");
                mFloorList.add(floorBean);
                if (model.isSuccess()) {
                    mFloorList.addAll(model.getList());
                }
                for (FloorBean bean : mFloorList) {
                    mFloorPopList.add(new CommonType(bean.getName(), bean.getId()));
                }
                // A fresh load selects "all", and the storey list is rebuilt from entry 0, the
                // synthetic entry built above.
                setSelected(mFloorPopList, 0);
                if (mFloorView != null) {
                    mFloorView.setText(getSelectedName(mFloorPopList));
                }
                updateStoreyList(mFloorList.get(0).getFyFloors());
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                showProgress(false);
            }
        });
    }

    private void updateStoreyList(List<FloorBean.FyFloorsBean> list) {
        mStoreyList.clear();
        // Entry 0 is always "all" with an empty id, followed by the storeys of the chosen
        // building; a null list leaves just "all".
        mStoreyList.add(new CommonType(getString(R.string.all), ""));
        if (list != null) {
            for (FloorBean.FyFloorsBean fyFloorsBean : list) {
                mStoreyList.add(new CommonType(fyFloorsBean.getFloorNum(), fyFloorsBean.getId()));
            }
        }
        setSelected(mStoreyList, 0);
        mStoreyList.get(0).setSelected(true);
        if (mStoreyView != null) {
            mStoreyView.setText(getSelectedName(mStoreyList));
        }
    }

    /**
     * Same fallback as getSelectedName, but it yields ids: the first selected id, else the first
     * entry's id, else "".
     */
    private String getSelectedId(List<CommonType> commonList) {
        String id;
        if (commonList != null && commonList.size() >= 1) {
            for (int i = 0; i < commonList.size(); i++) {
                if (commonList.get(i).isSelected()) {
                    return commonList.get(i).getId();
                }
            }
            id = commonList.get(0).getId();
        } else {
            id = "";
        }
        return id;
    }

    /**
     * Leaves exactly the entry at i selected, or none if i is out of range.
     */
    private void setSelected(List<CommonType> commonList, int i) {
        for (int a = 0; a < commonList.size(); a++) {
            commonList.get(a).setSelected(a == i);
        }
    }

    /**
     * 显示单位选择弹窗
     */
    private void showPop(int type, final List<CommonType> list) {
        if (type == 1) {
            PopupUtil.getInstance().showIndexPopupWindow(getActivity(), typeUnitView, new PopupUtil.TypeControl() {
                @Override
                public void onPopItemClick(int position) {
                    // Position -1 clears the unit filter.
                    if (position == -1) {
                        mUnitId = "";
                    } else {
                        mUnitId = list.get(position).getId();
                    }
                    // A non-empty unit makes the building filter clickable and starts loading that
                    // unit's buildings.
                    if (mUnitId != null && mUnitId.length() > 0) {
                        typeFloorView.setClickable(true);
                        getFloorInfo();
                    }
                    // Changing the unit resets the building and storey filters to "all" before
                    // reloading from page 1. The request goes out before the new buildings arrive,
                    // so it still carries the old list's entry 0.
                    setSelected(mFloorPopList, 0);
                    if (mFloorView != null) {
                        mFloorView.setText(getSelectedName(null));
                    }
                    updateStoreyList(null);
                    PAGR = 1;
                    getList();
                }
            }, list);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and its row list are created here, before onCreateView triggers the first
        // load.
        setAdapter();
        // After recreation, the hidden or shown state saved by onSaveInstanceState is reapplied,
        // so the fragment keeps the visibility it had.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    private ProgressDialog dialog;

    @Override
    public void showProgress(boolean want) {
        // A true call while the dialog is showing keeps it; false dismisses it.
        if (want) {
            // Repeated true calls reuse the dialog already showing, so one false call is enough to
            // close it.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.dialog_load));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void typeClick(int index) {
        // index comes from the wheel. For a building it selects that entry and rebuilds the
        // storeys from the building at the same index in mFloorList. For a storey it only changes
        // the selection.
        if (mClickFloor) {
            setSelected(mFloorPopList, index);
            mFloorView.setText(getSelectedName(mFloorPopList));
            mStoreyList.clear();
            updateStoreyList(mFloorList.get(index).getFyFloors());
        } else {
            setSelected(mStoreyList, index);
            mStoreyView.setText(getSelectedName(mStoreyList));
        }
        // Any wheel choice restarts the list at page 1 with the new filters.
        PAGR = 1;
        getList();
    }
}
