/*
 * Pages through a server list of offline/online device messages and shows them as rows of six text
 * fields, optionally filtered by a company picked from a popup. onCreate builds the adapter over
 * the row-map list, and onCreateView binds views and fetches page 1. refresh, loadMore, the search
 * click and a popup pick each reset or advance the shared page counter before calling getOffList.
 * Each successful response adds the same messages to mlist (used to open details) and to data (the
 * display maps), so a row index finds its message. A hidden flag is saved and reapplied when the
 * fragment is recreated.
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
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.AepMessageDetailActivity;
import com.norbenix.firemen.module.BleFireMessage;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class BleMessageFragment extends BaseListFragment {
    @BindView(R.id.bletype_unit_view)
    FrameLayout typeUnitView;
    @BindView(R.id.type_message_view)
    FrameLayout typeFloorView;
    @BindView(R.id.typeble_unit_left)
    TextView typeUnitLeft;
    @BindView(R.id.type_message_left)
    TextView typeFloorLeft;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Current 1-based page sent as pageNo; loadMore advances it, a failed later page steps it
     * back, and any fresh query resets it to 1.
     */
    private int PAGR = 1;
    private int SIZE = 10;
    /**
     * Updated from each successful page's PageBean and left unchanged when none comes back;
     * loadMore compares mlist.size() against it to stop paging.
     */
    private int count; // 消息总条数
    private int index;
    private int pos = 0;
    private int indexM = 0;
    /**
     * Selected company id; empty means no belongCompany filter is sent.
     */
    private String mUnitId = "";
    /**
     * Popup entries filled by the first company-list fetch and reused on later clicks.
     */
    private List<CommonType> mCompanyList = new ArrayList<>();
    private List<BleFireMessage> mlist = new ArrayList<>();

    /**
     * Row keys in the same order as idsArray, so SimpleAdapter puts key i into view i; note
     * setOffData stores createDate under reportTime and onlineStr under alarmTypeStr.
     */
    private String[] stringArray = {"deviceSn", "deviceName", "reportTime", "districtData", "leaderName",
            "alarmTypeStr"};

    private int[] idsArray = {R.id.mon_unit, R.id.mon_device, R.id.serial_uid, R.id.mon_ip, R.id.mon_area,
            R.id.mon_cloud};


    /**
     * Row maps backing mAdapter; created in setAdapter from onCreate, so it exists before
     * onCreateView starts the first fetch.
     */
    private List<Map<String, String>> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ble_message, container, false);
        // 绑定
        ButterKnife.bind(this, rootView);
        // 刷新控件
        initRefresh(rootView);
        // 开始联网
        getOffList();
        return rootView;
    }

    @Override
    protected void refresh() {
        // Both lists are emptied and the adapter notified before the request, so the view clears
        // at once instead of waiting for the response.
        PAGR = 1;
        data.clear();
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        getOffList();
    }

    @Override
    protected void loadMore() {
        // The page advances before the check, e.g. count 25: page 1 and page 2 give 20 rows, the
        // next call asks for page 3 (5 rows), and the one after finds 25 >= 25 and only closes the
        // refresh indicator.
        PAGR++;
        if (mlist.size() >= count) {
            noDataCloseRefresh();
        } else {
            getOffList();
        }
    }

    private void getOffList() {
        // The token is always sent, belongCompany only when a unit is selected, and online as an
        // empty string.
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());

        if (mUnitId != null && mUnitId.length() > 0) {
            params.put("belongCompany", mUnitId); //单位Id
        }

        params.put("online", "");
        params.put("pageNo", String.valueOf(PAGR));
        params.put("pageSize", String.valueOf(SIZE));

        showProgress(true);
        HttpUtil.getNormalService().getAepOfflineList(params)
                .enqueue(new CustomCallBack<BaseCallModel<BleFireMessage>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<BleFireMessage>> response) {
                        showProgress(false);
                        closeRefresh();
                        BaseCallModel<BleFireMessage> base = response.body();
                        if (base != null) {
                            if (base.isSuccess()) {
                                Log.e("BaseCallBack", "isSuccess: getOffList");
                                // A first-page response replaces the rows, so the search click and
                                // popup picks, which reset PAGR without clearing, still show only
                                // the new results.
                                if (PAGR == 1) {
                                    data.clear();
                                    mlist.clear();
                                }
                                PageBean pageBean = base.getPage();
                                if (pageBean != null) {
                                    count = pageBean.getCount();
                                }
                                List<BleFireMessage> unDoList = base.getList();
                                if (unDoList != null && unDoList.size() > 0) {
                                    mlist.addAll(unDoList);
                                }
                                // The raw list is passed on; setOffData adds rows only for a
                                // non-empty page but notifies the adapter either way.
                                setOffData(unDoList);
                            } else {
                                Log.e("BaseCallBack", "isFail: getOffList");
                                // On a reported failure, page 1 still clears the old rows and
                                // shows whatever list came back; a later page is stepped back so
                                // the next loadMore asks for the same page again.
                                if (PAGR == 1) {
                                    data.clear();
                                    mlist.clear();
                                    List<BleFireMessage> unDoList = base.getList();
                                    if (unDoList != null) {
                                        mlist.addAll(unDoList);
                                    }
                                    setOffData(unDoList);
                                } else {
                                    PAGR--;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showProgress(false);
                        closeRefresh();
                        // Only pages past 1 are rolled back, so the counter never drops below 1.
                        if (PAGR > 1) {
                            PAGR--;
                        }
                    }
                });
    }

    /**
     * 设置设备信息显示
     */
    private void setOffData(List<BleFireMessage> messageList) {
        // One map per message, each field passed through Constants.orNone before display.
        if (messageList != null && messageList.size() > 0) {
            for (int i = 0; i < messageList.size(); i++) {
                HashMap<String, String> hashMap = new HashMap<>();
                BleFireMessage message = messageList.get(i);
                hashMap.put(stringArray[0], Constants.orNone(message.deviceSn));
                hashMap.put(stringArray[1], Constants.orNone(message.deviceName));
                hashMap.put(stringArray[2], Constants.orNone(message.createDate));
                hashMap.put(stringArray[3], Constants.orNone(message.districtData));
                hashMap.put(stringArray[4], Constants.orNone(message.leaderName));
                hashMap.put(stringArray[5], Constants.orNone(message.onlineStr));
                data.add(hashMap);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** A row opens its offline/online message (type 1 of AepMessageDetailActivity). */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), AepMessageDetailActivity.class);
        // The clicked position goes through getItemPosition before indexing mlist, which lines up
        // row for row with data.
        intent.putExtra("id", mlist.get(getItemPosition(position)).id);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void setAdapter() {
        data = new ArrayList<>();
        // SimpleAdapter copies each map's stringArray values into the matching idsArray views of
        // item_ble_aep_mesasge.
        mAdapter = new SimpleAdapter(getContext(), data, R.layout.item_ble_aep_mesasge, stringArray, idsArray);
    }

    @OnClick({R.id.bletype_unit_view, R.id.type_message_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bletype_unit_view: // 单位
                showCompanyList();
                break;
            case R.id.type_message_view: // 搜索
                // Restarts at page 1 with the current filter; the old rows are cleared when that
                // page arrives.
                PAGR = 1;
                getOffList();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so data and mAdapter exist for the first fetch and its
        // callbacks.
        setAdapter();
        // After recreation the saved hidden flag is reapplied through a transaction, so the
        // fragment keeps the visibility it had before.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores only the hidden flag that onCreate reads back.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    /**
     * 显示单位列表
     */
    private void showCompanyList() {
        // Users in these two roles get no popup, and no request is made.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            return;
        }
        // The company list is fetched only while the cache is empty; later clicks show the cached
        // entries directly.
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> baseCallModel = response.body();
                            // Each company becomes a CommonType of name, id and first letter
                            // before the popup opens; otherwise the server message is toasted if
                            // the fragment still has an activity.
                            if (baseCallModel.isSuccess() && baseCallModel.getList() != null) {
                                List<Company> list = baseCallModel.getList();
                                for (Company company : list) {
                                    mCompanyList.add(new CommonType(company.getCompanyName(), company.getId(), company.getFirstLetter()));
                                }
                                showPop(1, mCompanyList);
                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), baseCallModel.getMsg(),
                                        Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        } else {
            showPop(1, mCompanyList);
        }
    }

    /**
     * showType 1:单位
     */
    private void showPop(final int showType, final List<CommonType> typeList) {
        // Only type 1 is handled; any other value shows nothing.
        if (showType == 1) { // 单位
            PopupUtil.getInstance().showIndexPopupWindow(getActivity(), typeUnitView, new PopupUtil.TypeControl() {

                @Override
                public void onPopItemClick(int post) {
                    // A pick of -1 clears the filter and any other pick indexes typeList; once a
                    // unit is chosen the search view becomes clickable, and the list reloads from
                    // page 1.
                    if (post == -1) {
                        mUnitId = "";
                    } else {
                        mUnitId = typeList.get(post).getId();
                    }

                    if (mUnitId != null && mUnitId.length() > 0) {
                        typeFloorView.setClickable(true);
                    }
                    PAGR = 1;
                    getOffList();
                }
            }, typeList);

        }
    }
}
