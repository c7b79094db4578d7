/*
 * Shows a paged list of devices from the getAepList service, filtered by a company, a building and
 * a floor, and opens a detail screen when a row is tapped. onCreate builds the adapter and
 * registers for EventBus, and onCreateView runs the first getList. Pull-to-refresh, load-more,
 * each filter change and each MQTTMessage reset or advance PAGR and call getList again. Beans go
 * into mlist and display rows go into data, at the same indexes. The company picker sets mUnitId,
 * getFloorInfo fills the building and floor lists, and the entry flagged selected in each list
 * supplies the ids sent with every request.
 */
package com.norbenix.firemen.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.AepDetailActivity;
import com.norbenix.firemen.module.BleAepList;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.FloorBean;
import com.norbenix.firemen.module.MQTTMessage;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class BleHomeFragment extends BaseListFragment implements AdapterView.OnItemClickListener, WheelFragment.ClickType {
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    @BindView(R.id.type_unit_view)
    FrameLayout typeUnitView;
    @BindView(R.id.type_floor_view)
    FrameLayout typeFloorView;

    @BindView(R.id.type_unit_left)
    TextView typeUnitLeft;
    @BindView(R.id.type_floor_left)
    TextView typeFloorLeft;
    private ProgressDialog dialog;
    private int index;
    private int count;
    /**
     * Counts the getList requests sent; a response to any but the latest is dropped.
     */
    private int requests;
    private List<Map<String, String>> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ble_home, container, false);
        ButterKnife.bind(this, rootView);
        initRefresh(rootView);
        // For these two roles the company is fixed to the user's data power: the label is tinted
        // and showCompanyList returns at once, so mUnitId never changes.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            typeUnitLeft.setTextColor(getResources().getColor(R.color.colorTintText));
            mUnitId = Constants.getUser().getUser().getDataPower();
        }
        Log.e("onCreateView: ", "不走？");
        getList();
        return rootView;
    }

    @Override
    protected void refresh() {
        // Page 1 makes the success branch of getList clear both lists before adding, so a refresh
        // replaces the contents.
        PAGR = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        // PAGR is advanced before the check, so the request asks for the next page. count is the
        // total from the last response: with count 23 and SIZE 10, mlist holds 23 after three
        // pages, so a fourth loadMore only stops the refresh animation.
        PAGR++;
        if (mlist.size() >= count) {
            noDataCloseRefresh();
        } else {
            getList();
        }
    }

    /**
     * Sends the current filters and page, and applies only the response to the most recent call.
     * On a failed page it steps PAGR back so the same page is asked for again.
     */
    private void getList() {
        Log.e("onCreateView: ", "不走？getList");
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        // An empty mUnitId leaves out belongCompany, so no company filter is sent.
        if (mUnitId != null && mUnitId.length() > 0) {
            map.put("belongCompany", mUnitId);
        }
        // The "all" entries carry id "", and getSelectedId also returns "" for an empty list, so
        // an unset building or floor is sent as an empty string.
        map.put("buildingId", getSelectedId(mFloorPopList));
        map.put("belongFloor", getSelectedId(mStoreyList));
        map.put("pageNo", String.valueOf(PAGR));
        map.put("pageSize", String.valueOf(SIZE));
        map.put("pageSize", String.valueOf(SIZE));
        showProgress(true);
        // Each call takes a new number, and the callbacks compare it with the counter, so an older
        // response that arrives late is ignored.
        final int request = ++requests;
        HttpUtil.getNormalService().getAepList(map).enqueue(new CustomCallBack<BaseCallModel<BleAepList>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<BleAepList>> response) {
                // A later request (a refresh, a filter, a message or the next page) supersedes
                // this one.
                if (request != requests) {
                    return;
                }
                showProgress(false);
                closeRefresh();
                BaseCallModel<BleAepList> model = response.body();
                if (model != null) {
                    if (model.isSuccess()) {
                        // Both lists are cleared together so that row i of data and bean i of
                        // mlist keep describing the same device, which onItemClick depends on.
                        if (PAGR == 1) {
                            data.clear();
                            mlist.clear();
                        }
                        PageBean page = model.getPage();
                        // With no page info, count keeps its previous value.
                        if (page != null) {
                            count = page.getCount();
                        }
                        List<BleAepList> list = model.getList();
                        if (list != null && list.size() > 0) {
                            mlist.addAll(list);
                        }
                        // Runs even for an empty or null list so the adapter redraws after a
                        // page-1 clear.
                        setData(list);
                    } else {
                        // Rolls back the page that failed: if page 3 fails, PAGR returns to 2, and
                        // the next loadMore asks for 3 again.
                        if (PAGR > 1) {
                            PAGR--;
                        }
                        // index starts at 0 and is set to 2 after the first response, so an error
                        // message from the first load is not toasted; later errors are.
                        if (index == 2 && getActivity() != null) {
                            MessageUtil.showToast(getActivity(), model.getMsg());
                        }
                    }
                }
                // Set even when the body is null, so only the first response goes without a toast.
                index = 2;
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                if (request != requests) {
                    return;
                }
                // A failed first load also counts as the first response for the toast rule above.
                index = 2;
                if (PAGR > 1) {
                    PAGR--;
                }
                showProgress(false);
                closeRefresh();
            }
        });
    }

    /**
     * Appends one row per bean, keyed by stringArray. Clearing old rows is left to getList.
     */
    private void setData(List<BleAepList> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, String> item = new HashMap<>();
                BleAepList bean = list.get(i);
                item.put(stringArray[0], Constants.orNone(bean.deviceSn));
                item.put(stringArray[1], Constants.orNone(bean.deviceName));
                item.put(stringArray[2], Constants.orNone(bean.model));
                item.put(stringArray[3], Constants.orNone(bean.districtData));
                item.put(stringArray[4], Constants.orNone(bean.statusStr));
                item.put(stringArray[5], Constants.orNone(bean.onlineStr));
                data.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Paired by index with idsArray: key i is shown in view idsArray[i], so deviceSn fills
     * mon_unit and onlineStr fills mon_cloud. Both arrays must keep the same length and order.
     */
    private String[] stringArray = {"deviceSn", "deviceName", "model", "districtData", "statusStr", "onlineStr",};
    private int[] idsArray = {R.id.mon_unit, R.id.mon_device, R.id.serial_uid, R.id.mon_ip, R.id.mon_area, R.id.mon_cloud,};

    /**
     * Called from onCreate, so data exists before onCreateView starts the first request whose
     * callback clears it.
     */
    private void setAdapter() {
        data = new ArrayList<>();
        mAdapter = new SimpleAdapter(getContext(), data, R.layout.item_ble_aep, stringArray, idsArray);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adjusted position indexes mlist, which holds the beans in the same order as the
        // displayed rows.
        BleAepList dataBean = mlist.get(getItemPosition(position));
        Intent intent = new Intent(getContext(), AepDetailActivity.class);
        intent.putExtra("id", dataBean.id);
        // The "company" extra carries the bean's deviceId.
        intent.putExtra("company", dataBean.deviceId);
        startActivity(intent);
    }

    /**
     * 所属公司id
     */
    private String mUnitId = "";

    /**
     * 公司列表
     */
    private List<CommonType> mCompanyList = new ArrayList<>();

    /**
     * 楼栋列表
     */
    private List<FloorBean> mFloorList = new ArrayList<>();
    /**
     * 楼栋Pop显示列表
     */
    private List<CommonType> mFloorPopList = new ArrayList<>();

    /**
     * 楼层列表
     */
    private List<CommonType> mStoreyList = new ArrayList<>();

    /**
     * A click on the building/floor bar does nothing but toast until a company is chosen, because
     * the floor list is queried by mUnitId.
     */
    @OnClick({R.id.type_unit_view, R.id.type_floor_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_unit_view:
                showCompanyList();
                break;
            case R.id.type_floor_view:
                if (mUnitId != null && mUnitId.length() > 0) {
                    showFloor();
                } else {
                    Toast.makeText(getContext(), R.string.toast_select_belong_company, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fixed-company roles cannot open the picker. Companies are fetched once into mCompanyList,
     * and later opens reuse that cache.
     */
    private void showCompanyList() {
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            return;
        }
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().netCompanyList(Constants.getUser()
                    .getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> model = response.body();
                            if (model.isSuccess() && model.getList() != null) {
                                List<Company> list = model.getList();
                                for (Company type : list) {
                                    mCompanyList.add(new CommonType(type.getCompanyName(),
                                            type.getId(), type.getFirstLetter()));
                                }
                                // Type 1 is the company picker, the only type showPop handles.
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

    private TextView mFloorView;
    private TextView mStoreyView;
    /**
     * Both text views in the location popup share this listener. mClickFloor records which wheel
     * was opened so that typeClick applies the chosen position to the matching list.
     */
    private View.OnClickListener mFloorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.floor_view) {
                mClickFloor = true;
                showWheelWindow(mFloorPopList, getString(R.string.select_building));
            } else {
                mClickFloor = false;
                showWheelWindow(mStoreyList, getString(R.string.select_layer));
            }
        }
    };

    private boolean mClickFloor = true;

    /**
     * When no buildings are loaded yet, starts getFloorInfo and shows the popup at once. The
     * callback later updates mFloorView, which points at the newest popup's views.
     */
    private void showFloor() {
        if (mFloorList.size() < 1) {
            getFloorInfo();
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.location_layout, null);
        mFloorView = contentView.findViewById(R.id.floor_view);
        mStoreyView = contentView.findViewById(R.id.storey_view);
        mFloorView.setText(getSelectedName(mFloorPopList));
        mStoreyView.setText(getSelectedName(mStoreyList));
        mFloorView.setOnClickListener(mFloorClickListener);
        mStoreyView.setOnClickListener(mFloorClickListener);
        // The focusable popup, with outside touches enabled, closes when the user taps outside it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(typeFloorView);
    }

    /**
     * PAGR is the 1-based page sent to the server and SIZE the page size. mlist holds the beans
     * behind the displayed rows.
     */
    private int PAGR = 1;
    private int SIZE = 10;
    private List<BleAepList> mlist = new ArrayList<>();

    /**
     * Passes the names and the index of the selected entry (the last flagged one, or 0 if none) to
     * the wheel. This fragment implements WheelFragment.ClickType, whose typeClick receives the
     * choice.
     */
    private void showWheelWindow(List<CommonType> list, String tag) {
        String[] strings = new String[list.size()];
        int selectPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getName();
            if (list.get(i).isSelected()) {
                selectPosition = i;
            }
        }
        WheelFragment wheelFragment = WheelFragment.newInstance(tag, strings, selectPosition);
        wheelFragment.show(getChildFragmentManager(), tag);

    }

    /**
     * Returns "all" for a null or empty list, otherwise the first selected name, else the first
     * entry's name. showPop passes null to force "all".
     */
    private String getSelectedName(List<CommonType> list) {
        if (list == null || list.size() < 1) return getString(R.string.all);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                return list.get(i).getName();
            }
        }
        return list.get(0).getName();
    }

    //楼层
    private void getFloorInfo() {
        // The progress dialog is opened here only for fixed-company roles. Hiding it in the
        // callback is harmless for other roles because showProgress(false) does nothing when no
        // dialog is showing.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            showProgress(true);
        }
        HttpUtil.getNormalService().floorList(Constants.getUser().getToken(), mUnitId)
                .enqueue(new CustomCallBack<BaseCallModel<FloorBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<FloorBean>> response) {
                        showProgress(false);
                        BaseCallModel<FloorBean> model = response.body();
                        // Both lists are rebuilt with an "all" entry (id "") at index 0, so
                        // mFloorList and mFloorPopList share indexes. typeClick relies on this
                        // when it looks up a building's floors by wheel position.
                        mFloorList.clear();
                        mFloorPopList.clear();

                        FloorBean defaultBean = new FloorBean();
                        defaultBean.setName(getString(R.string.all));
                        defaultBean.setId("");
                        mFloorList.add(defaultBean);
                        // On a failed response only the "all" entry remains.
                        if (model.isSuccess()) {
                            List<FloorBean> list = model.getList();
                            mFloorList.addAll(list);
                        }
                        for (FloorBean bean : mFloorList) {
                            mFloorPopList.add(new CommonType(bean.getName(), bean.getId()));
                        }
                        setSelected(mFloorPopList, 0);
                        if (mFloorView != null) {
                            mFloorView.setText(getSelectedName(mFloorPopList));
                        }
                        // Builds the floor list for index 0, the "all" entry created here, so
                        // floors appear only if that bean carries any.
                        updateStoreyList(mFloorList.get(0).getFyFloors());
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        showProgress(false);
                    }
                });
    }

    /**
     * Rebuilds the floors as "all" (id "") followed by each floor number of the given building,
     * then selects "all". A null list leaves only "all".
     */
    private void updateStoreyList(List<FloorBean.FyFloorsBean> list) {
        mStoreyList.clear();
        mStoreyList.add(new CommonType(getString(R.string.all), ""));
        if (list != null) {
            for (FloorBean.FyFloorsBean bean : list) {
                mStoreyList.add(new CommonType(bean.getFloorNum(), bean.getId()));
            }
        }
        setSelected(mStoreyList, 0);
        mStoreyList.get(0).setSelected(true);
        if (mStoreyView != null) {
            mStoreyView.setText(getSelectedName(mStoreyList));
        }
    }

    /**
     * 获取即时选中的id
     */
    private String getSelectedId(List<CommonType> list) {
        if (list == null || list.size() < 1) return "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                return list.get(i).getId();
            }
        }
        return list.get(0).getId();
    }

    /**
     * Flags only the entry at position. An out-of-range position clears every flag, and the
     * getSelected methods then fall back to entry 0.
     */
    private void setSelected(List<CommonType> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
    }

    private void showPop(final int type, final List<CommonType> list) {
        if (type == 1) {
            PopupUtil.getInstance().showIndexPopupWindow(getActivity(), typeUnitView, new PopupUtil.TypeControl() {
                @Override
                public void onPopItemClick(int position) {
                    // Position -1 clears the company filter.
                    if (position == -1) {
                        mUnitId = "";
                    } else {
                        mUnitId = list.get(position).getId();
                    }
                    // Buildings are reloaded only when a company is chosen. Until that response
                    // arrives, mFloorPopList still holds the previous company's buildings.
                    if (mUnitId != null && mUnitId.length() > 0) {
                        typeFloorView.setClickable(true);
                        getFloorInfo();
                    }
                    // Building and floor return to "all" so that stale ids from the previous
                    // company are not sent with the reload below.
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

    /**
     * Any MQTT message reloads from page 1. The message content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReMessage(MQTTMessage msg) {
        Log.i("EventBus接收到的消息", "message = ");
        PAGR = 1;
        getList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built here, before the view exists, and EventBus registration is paired
        // with the unregister in onDestroy.
        setAdapter();
        EventBus.getDefault().register(this);
        // After recreation, applies the saved hidden flag again so the fragment does not show when
        // it was hidden.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the flag that onCreate reads back.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    /**
     * A show reuses the dialog in the field while it is showing, else creates a new one. A hide
     * dismisses it, and does nothing if none is showing.
     */
    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.dialog_load));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    @Override
    public void typeClick(int position) {
        if (mClickFloor) {
            setSelected(mFloorPopList, position);
            mFloorView.setText(getSelectedName(mFloorPopList));
            mStoreyList.clear();
            updateStoreyList(mFloorList.get(position).getFyFloors());
        } else {
            setSelected(mStoreyList, position);
            mStoreyView.setText(getSelectedName(mStoreyList));
        }
        PAGR = 1;
        getList();
    }

}
