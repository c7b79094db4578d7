/*
 * Shows a paged list of lamps from the server, filtered by four values picked in popups:
 * networking unit, partition type, realtime status and district. Each filter button sets
 * mClickType and opens its popup, loading the options from the server on first use. The shared
 * mTypeControl callback reads mClickType to decide which filter value to store, then resets to
 * page 1 and calls getList. getList sends the current filters and page, and MyCallBack replaces
 * mData on page 1, appends on later pages, and steps mCurrentPage back when a later page fails.
 * Pull to refresh and load more use the same getList path.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.ReflectAdapter;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.Lighting;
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

/**
 * @des 灯具状态
 */

public class LampStatusActivity extends ListNormalActivity {
    public static final String TAG = "LampStatusActivity";
    @BindView(R.id.sub_type_layout)
    LinearLayout mTypeLayout;

    /**
     * Backing list handed to the adapter in setAdapter; it is cleared and filled in place, so the
     * adapter keeps seeing the same list object.
     */
    private List<Lighting> mData;
    // 弹框分类说明：1-网络（单位），2-分区（类型），3-灯具状态，4-行政区划
    private int mClickType = 1;
    /**
     * Option lists for the popups, filled the first time each popup is shown and then reused; the
     * partition, status and district lists start with an "all" entry once loaded.
     */
    private List<CommonType> mCompanyList = new ArrayList<>();  // 单位列表
    private List<CommonType> mPartList = new ArrayList<>();  // 分区列表
    private List<CommonType> mLightList = new ArrayList<>();  // 灯具状态列表
    private List<CommonType> mDistrictList = new ArrayList<>();  // 行政区划列表
    // 过滤项的查询类型value
    private String mCompanyId = "";
    /**
     * An empty string means no filter; getList sends all four keys whether they are empty or not.
     */
    private String mPartValue = "";
    private String mLightValue = "";
    private String mDistrictValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_status);
        ButterKnife.bind(this);
        setTitle(R.string.activity_lamp_status);
        // setAdapter must run before getList, so that mData exists when the response arrives and
        // when loadMore reads its size.
        setAdapter();
        initRefresh(this);
        getList();
    }

    @Override
    protected void refresh() {
        // Refresh returns to page 1, so the callback clears mData before adding the new rows.
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        // mTotal holds the count from the last response's page bean; once mData holds that many
        // rows no request is sent. Example: with 25 in total and pages of 10, page 3 brings mData
        // to 25 and the next load more stops.
        if (mData.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            // The page number is advanced before the request; MyCallBack steps it back if the
            // request fails.
            mCurrentPage++;
            getList();
        }
    }

    private void setAdapter() {
        mData = new ArrayList<>();
        // Each key is passed alongside the view id at the same position in the id array below.
        String[] keys = new String[]{"companyName", "itype", "realtimeStatus", "districtCode"};
        mAdapter = new ReflectAdapter<>(this, mData, R.layout.item_lamp_status,
                keys, new int[]{R.id.net_unit, R.id.device_type, R.id.lamp_state, R.id.belong_area});
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The returned index is used to read mData, so it must match the order the adapter shows.
        int i = getItemPosition(position);
        Intent intent = new Intent(LampStatusActivity.this, LightingDetailsActivity.class);
        // The detail screen receives the lamp's floor and id as the extras floorId and
        // equipmentId.
        intent.putExtra("floorId", mData.get(i).getBelongFloor());
        intent.putExtra("equipmentId", mData.get(i).getId());
        startActivity(intent);
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("networkingId", mCompanyId);
        map.put("itype", mPartValue);
        map.put("realtimeStatus", mLightValue);
        map.put("districtCode", mDistrictValue);
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("灯具状态LampStatusActivity", logMap.toString());
        showProgress(true);
        // MyCallBack reads mCurrentPage when the response arrives, and uses it to choose between
        // replacing and appending rows.
        HttpUtil.getNormalService().getRealtimeStateList(map).enqueue(new MyCallBack());
    }

    /**
     * Applies one page of results to mData and keeps mCurrentPage in line with what was actually
     * loaded.
     */
    private class MyCallBack extends CustomCallBack<BaseCallModel<Lighting>> {
        @Override
        public void onSuccess(Response<BaseCallModel<Lighting>> response) {
            // The progress and refresh indicators are closed first, so they stop even when the
            // body is null.
            showProgress(false);
            closeRefresh();
            BaseCallModel<Lighting> result = response.body();
            if (result != null) {
                if (result.isSuccess()) {
                    // 完整的解析pageBean对象
                    PageBean pageBean = result.getPage();
                    if (pageBean != null) {
                        // 设置数据总条数
                        mTotal = pageBean.getCount();
                    }
                    List<Lighting> list = result.getList();
                    // Page 1 replaces the rows and later pages append, so an empty page 1 leaves
                    // the list empty.
                    if (mCurrentPage == 1) {
                        mData.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mData.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, page 1 shows an empty list, while a later
                    // page rolls the counter back so the next load more asks for the same page
                    // again.
                    if (mCurrentPage == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mCurrentPage--;
                    }
                    toastS(result.getMsg());
                }
            }
        }

        @Override
        public void onFail(String msg) {
            super.onFail(msg);
            showProgress(false);
            closeRefresh();
            // After a network failure on page 1 the counter stays at 1 and the current rows stay;
            // a later page rolls back one page.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
        }
    }

    @OnClick({R.id.btn_unit_view, R.id.btn_type_view,
            R.id.btn_lamp_view, R.id.btn_area_view})
    public void onViewClicked(View view) {
        // mClickType is set before the popup opens, because mTypeControl later uses it to decide
        // which filter the chosen position belongs to.
        switch (view.getId()) {
            case R.id.btn_unit_view:
                // 网络（单位）
                mClickType = 1;
                showCompanyList();
                break;
            case R.id.btn_type_view:
                // 分区（类型）
                mClickType = 2;
                showPartList();
                break;
            case R.id.btn_lamp_view:
                // 灯具状态
                mClickType = 3;
                showLightList();
                break;
            case R.id.btn_area_view:
                // 行政区划
                mClickType = 4;
                showDistrictList();
                break;
            default:
                break;
        }
    }

    /**
     * 显示单位列表
     */
    private void showCompanyList() {
        // The company list is fetched only while it is empty; after that the popup is shown from
        // the cached list.
        if (mCompanyList.size() < 1) {
            showProgress(true);
            HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> result = response.body();
                            if (result != null && result.isSuccess() && result.getList() != null) {
                                mCompanyList.clear();
                                for (Company item : result.getList()) {
                                    // Each company becomes a CommonType holding its name, id and
                                    // first letter, for showIndexPopupWindow.
                                    mCompanyList.add(new CommonType(item.getCompanyName(),
                                            item.getId(), item.getFirstLetter()));
                                }
                                // The popup opens only when the request succeeds with a list;
                                // otherwise only the progress indicator is hidden.
                                PopupUtil.getInstance().showIndexPopupWindow(mCurrentActivity,
                                        mTypeLayout, mTypeControl, mCompanyList);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        } else {
            PopupUtil.getInstance().showIndexPopupWindow(mCurrentActivity,
                    mTypeLayout, mTypeControl, mCompanyList);
        }
    }

    /**
     * 显示分区列表
     */
    private void showPartList() {
        // The list counts as loaded only with more than one entry, since a loaded list holds the
        // all entry plus at least one option.
        if (mPartList.size() > 1) {
            PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                    mTypeLayout, mTypeControl, mPartList);
        } else {
            showProgress(true);
            HttpUtil.getNormalService().getPartList(Constants.getUser().getToken(), "22")
                    .enqueue(new CustomCallBack<BaseCallModel<BookType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<BookType>> response) {
                            showProgress(false);
                            BaseCallModel<BookType> result = response.body();
                            if (result != null) {
                                List<BookType> list = result.getList();
                                if (list != null && list.size() > 0) {
                                    // The all entry has an empty id, so choosing it clears
                                    // mPartValue in mTypeControl.
                                    mPartList.add(new CommonType(getString(R.string.all), "", true));
                                    for (BookType item : list) {
                                        mPartList.add(new CommonType(item.getLabel(), item.getValue()));
                                    }
                                }
                            }
                            // The popup is shown even when nothing was added, so an empty body
                            // opens an empty list.
                            PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                                    mTypeLayout, mTypeControl, mPartList);
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        }
    }

    /**
     * 显示灯具状态列表
     */
    private void showLightList() {
        if (mLightList.size() > 1) {
            PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                    mTypeLayout, mTypeControl, mLightList);
        } else {
            showProgress(true);
            HttpUtil.getNormalService().getLightingStatusList(Constants.getUser().getToken())
                    .enqueue(new CustomCallBack<BaseCallModel<BookType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<BookType>> response) {
                            showProgress(false);
                            BaseCallModel<BookType> result = response.body();
                            if (result != null) {
                                List<BookType> list = result.getList();
                                if (list != null && list.size() > 0) {
                                    mLightList.add(new CommonType(getString(R.string.all), "", true));
                                    for (BookType item : list) {
                                        // Only the label is kept, because mTypeControl sends the
                                        // chosen name itself as the status filter.
                                        mLightList.add(new CommonType(item.getLabel()));
                                    }
                                }
                            }
                            PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                                    mTypeLayout, mTypeControl, mLightList);
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        }
    }

    /**
     * 显示行政区划列表
     */
    private void showDistrictList() {
        if (mDistrictList.size() > 1) {
            PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                    mTypeLayout, mTypeControl, mDistrictList);
        } else {
            showProgress(true);
            HttpUtil.getNormalService().getDistrictCodeList(Constants.getUser().getToken())
                    .enqueue(new CustomCallBack<BaseCallModel>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel> response) {
                            showProgress(false);
                            BaseCallModel result = response.body();
                            if (result != null) {
                                List list = result.getList();
                                if (list != null && list.size() > 0) {
                                    mDistrictList.add(new CommonType(getString(R.string.all), "", true));
                                    for (int i = 0; i < list.size(); i++) {
                                        // Each item of this untyped list is cast to String; an
                                        // item of any other type throws ClassCastException.
                                        mDistrictList.add(new CommonType((String) list.get(i)));
                                    }
                                }
                            }
                            PopupUtil.getInstance().showPopListWindow(mCurrentActivity,
                                    mTypeLayout, mTypeControl, mDistrictList);
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        }
    }

    /**
     * One callback serves all four popups; mClickType selects which filter the clicked position
     * applies to, and every pick reloads from page 1.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            switch (mClickType) {
                case 1:
                    // 网络（单位）
                    if (position == -1) {
                        mCompanyId = "";
                    } else {
                        mCompanyId = mCompanyList.get(position).getId();
                    }
                    break;
                case 2:
                    // 分区 （类型）
                    mPartValue = mPartList.get(position).getId();
                    break;
                case 3:
                    // 灯具状态
                    mLightValue = mLightList.get(position).getName().equals(getString(R.string.all)) ?
                            "" : mLightList.get(position).getName();
                    break;
                case 4:
                    // 行政区划
                    mDistrictValue = mDistrictList.get(position).getName().equals(getString(R.string.all)) ?
                            "" : mDistrictList.get(position).getName();
                    break;
            }
            // A changed filter always reloads from page 1, so the callback replaces the rows
            // instead of appending.
            mCurrentPage = 1;
            getList();
        }
    };
}
