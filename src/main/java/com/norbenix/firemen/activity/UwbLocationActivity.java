/*
 * Lists UWB positioning devices page by page, filtered by company and device type, and opens
 * UwbDetailsActivity for a tapped row. getList builds each request from the current filter values
 * and mCurrentPage. refresh, loadMore and a filter pick each set the page before calling it. Both
 * filter lists are fetched on first use and then reused. Picks from either popup go through the
 * shared mTypeControl, which reads mClickType to tell which filter changed.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.UwbLocationAdapter;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.UwbListBean;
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
 * Description: uwb定位列表
 */
public class UwbLocationActivity extends ListNormalActivity {

    @BindView(R.id.sub_type_layout)
            LinearLayout subTypeLayout;
    /**
     * 1 means the company popup and 2 the type popup. onClick sets it before opening a popup, and
     * mTypeControl reads it when an item is picked.
     */
    private int mClickType = 1;
    private List<CommonType> mCompanyList = new ArrayList<>();//单位列表
    private List<CommonType> mPartList = new ArrayList<>();//部件列表

    /**
     * Sent as belongCompany and itype. Each is set back to the empty string when the all entry or
     * position -1 is picked.
     */
    private String mCompanyValue = "";
    private String mPartValue = "";

    /**
     * The list handed to UwbLocationAdapter. It is cleared for page 1 and appended to for later
     * pages.
     */
    private List<UwbListBean> mData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uwb_location);
        ButterKnife.bind(this);
        setTitle(R.string.activity_uwb_location);
        // Must run before getList, whose callback fills mData and calls
        // mAdapter.notifyDataSetChanged.
        setAdapter();
        initRefresh(this);
        getList();
    }

    @OnClick({R.id.btn_unit_view, R.id.btn_type_view})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_unit_view://单位
                mClickType = 1;
                showCompanyList();
                break;
            case R.id.btn_type_view://筛选类型
                mClickType = 2;
                showPartList();
                break;
            default:
                break;
        }
    }

    /**
     * 显示单位列表
     */
    private void showCompanyList() {
        // Companies are fetched only while the cache is empty, so an empty reply means the next
        // click fetches again.
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService()
                    .netCompanyList(Constants.getUser().getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> callModel = response.body();

                            List<Company> list = callModel != null ? callModel.getList() : null;
                            if (list != null && list.size() > 0) {

                                for (Company com : list) {
                                    CommonType commonType = new CommonType(com.getCompanyName()
                                            , com.getId()
                                            , com.getFirstLetter());
                                    mCompanyList.add(commonType);
                                }
                            }
                            // The popup opens even when the fetch added nothing, and then shows an
                            // empty list.
                            PopupUtil.getInstance().showIndexPopupWindow(mCurrentActivity, subTypeLayout, mTypeControl, mCompanyList);
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        } else {
            PopupUtil.getInstance().showIndexPopupWindow(mCurrentActivity, subTypeLayout, mTypeControl, mCompanyList);
        }

    }

    /**
     * 显示类型
     */
    private void showPartList() {
        // The test is size above 1, not non-empty, because a filled list always holds the all
        // entry plus at least one type. Anything shorter triggers a fetch.
        if (mPartList.size() > 1) {
            PopupUtil.getInstance().showPopListWindow(mCurrentActivity, subTypeLayout, mTypeControl, mPartList);
        } else {
            showProgress(true);
            HttpUtil.getNormalService().typeList(
                    Constants.getUser().getToken())
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> callModel = response.body();
                            if (callModel != null) {
                                List<Company> list = callModel.getList();
                                if (list != null && list.size() > 0) {
                                    // The all entry goes first with an empty id, so picking it
                                    // clears the type filter.
                                    mPartList.add(new CommonType(getString(R.string.all), ""
                                            , true));
                                    for (Company com : list) {
                                        mPartList.add(new CommonType(com.getLabel(), com.getValue()));
                                    }
                                }
                            }
                            PopupUtil.getInstance().showPopListWindow(mCurrentActivity, subTypeLayout, mTypeControl, mPartList);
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
     * A company pick at position -1 clears that filter. A type pick clears it when the entry's
     * name equals the all string, and otherwise uses the entry's id. Both cases reset to page 1,
     * so getList replaces mData.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {

            switch (mClickType) {
                case 1:
                    mCompanyValue = position != -1 ? mCompanyList.get(position).getId() : "";
                    break;
                case 2:
                    mPartValue = !mPartList.get(position).getName().equals(getString(R.string.all))
                            ? mPartList.get(position).getId() : "";

                    break;
            }
            mCurrentPage = 1;
            getList();
        }
    };

    @Override
    protected void refresh() {
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        // mTotal is the count from the last page response. Example: with a count of 23 and pages
        // of 10, the third page brings mData to 23, and the next loadMore stops.
        if (mData.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            mCurrentPage++;
            getList();
        }
    }

    private void setAdapter() {
        mData = new ArrayList<>();
        mAdapter = new UwbLocationAdapter(mCurrentActivity, mData);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // mData is indexed with the value from getItemPosition, not with the raw position.
        int itemPosition = getItemPosition(position);
        Bundle bundle = new Bundle();
        bundle.putString("company", mData.get(itemPosition).getBelongCompany());
        bundle.putString("id", mData.get(itemPosition).getNodeId());
        // A value of "3" here is what makes UwbDetailsActivity start its MQTT service.
        bundle.putString("type", mData.get(itemPosition).getItypeVal());
        bundle.putString("belongFloor", mData.get(itemPosition).getBelongFloor());
        openActivity(UwbDetailsActivity.class, bundle);
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("belongCompany", mCompanyValue);
        params.put("itype", mPartValue);
        params.put("pageNo", String.valueOf(mCurrentPage));
        // Page size is fixed at 10. loadMore compares mData's size with mTotal, not with a page
        // count.
        params.put("pageSize", String.valueOf(10));


       // token is left out of the log
       Map<String, String> logParams = new HashMap<>(params);
       logParams.remove("token");
       Log.e("uwb设备列表",logParams.toString());

        showProgress(true);
        HttpUtil.getNormalService().getUwbList(params)
                .enqueue(new CustomCallBack<BaseCallModel<UwbListBean>>() {


                    @Override
                    public void onSuccess(Response<BaseCallModel<UwbListBean>> response) {
                        showProgress(false);
                        // closeRefresh runs on every reply, whether or not it succeeded.
                        closeRefresh();
                        BaseCallModel<UwbListBean> callModel = response.body();
                        if (callModel!=null){
                        if(callModel.isSuccess()){

                            PageBean pageBean = callModel.getPage();
                            // When the reply has no page object, mTotal keeps its previous value.
                            if (pageBean != null)
                                mTotal = pageBean.getCount();
                            List<UwbListBean> lists = callModel.getList();
                            if (mCurrentPage == 1) {
                                mData.clear();
                            }
                            if (lists != null && lists.size() > 0) {
                                mData.addAll(lists);
                            }
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // On success=false, page 1 empties the list, while a later page steps
                            // mCurrentPage back. Example: if page 3 fails, it drops to 2, and the
                            // next loadMore asks for page 3 again.
                            if (mCurrentPage == 1) {
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mCurrentPage--;
                            }
                            toastS(callModel.getMsg());
                        }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showProgress(false);
                        closeRefresh();
                        // On a failed request only later pages roll back. A failed page 1 keeps
                        // the rows already shown.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    }
                });
    }
}
