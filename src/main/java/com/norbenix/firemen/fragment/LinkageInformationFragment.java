/*
 * Shows a paged list of linkage messages of one type, either handled or unhandled, for one fire
 * system, and lets the user filter it by company and by part type through popups. onCreate reads
 * the arguments, builds the SimpleAdapter over mData and requests the first page. Each getList
 * call builds the query from the current filters and page; its callback clears mData and mList on
 * page 1 and appends to them on later pages. Choosing a filter sets the page back to 1 and
 * reloads, and refresh and loadMore reload or move to the next page. mList holds the beans and
 * mData holds their display maps in the same order, so a tapped row can be mapped back to its
 * bean.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.FeedbackDetailActivity;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.StopMessBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * <pre>
 * 报警,启动，停止，故障，反馈信息
 */
public class LinkageInformationFragment extends BaseListFragment {

    @BindView(R.id.sub_type_layout)
    LinearLayout mTypeLayout;

    private int mPopType = 1;//1 单位   2 设备

    /**
     * Id of the company picked in the company popup; while empty, getList leaves companyId out of
     * the query.
     */
    private String mSysType = "";//单位筛选
    /**
     * Id of the part type picked in the part popup; while empty, getList leaves partType out of
     * the query.
     */
    private String mDeviceType = "";//设备筛选

    private int mSubType; // 消防系统
    /**
     * Holds the type argument already raised by one in newInstance (alarm 1 up to feedback 5); it
     * is sent as itype and passed to the detail screen.
     */
    private int mType; // 0 报警 1启动，2 停止，3故障，4反馈  + 1
    /**
     * Set to "1" when newInstance got status true and to "2" otherwise; sent as istatus.
     */
    private String mIsStatus;  // 1 已处理 2 未处理

    private List<CommonType> mCompanyList = new ArrayList<>();//单位
    private List<CommonType> mDeviceList = new ArrayList<>();//设备

    /**
     * Beans in display order; index i here matches map i in mData, so both must be cleared and
     * filled together.
     */
    private List<StopMessBean> mList;
    private List<Map<String, String>> mData;

    /**
     * Order matters: key[i] is bound to the i-th view id in setAdapter and filled from the i-th
     * getter in setData.
     */
    private String[] key = {"companyName", "transmissionId", "partType", "mainController", "loopCode", "addreeCode", "passNo", "districtCode", "partsIstatus"};


    /**
     * Stores type plus one, so type 0 becomes 1 and type 4 becomes 5, and turns the status flag
     * into the string "1" or "2".
     */
    public static LinkageInformationFragment newInstance(int type, int subType, boolean status) {
        LinkageInformationFragment fragment = new LinkageInformationFragment();
        Bundle args = new Bundle();
        args.putInt("type", type + 1);
        args.putInt("subType", subType);
        if (status)
            args.putString("is", "1");
        else
            args.putString("is", "2");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mSubType = getArguments().getInt("subType");
            mIsStatus = getArguments().getString("is");
        }
        mList = new ArrayList<>();
        mData = new ArrayList<>();
        // The adapter must exist before getList, because its callback calls
        // mAdapter.notifyDataSetChanged.
        setAdapter();
        getList();
    }


    private void setAdapter() {
        mAdapter = new SimpleAdapter(getContext(), mData, R.layout.item_feedback, key, new int[]{R.id.fire_unit, R.id.transfer_id, R.id.part_type,
                R.id.device_num, R.id.road_num, R.id.part_address_num, R.id
                .channel_num, R.id.location, R.id.facility_state});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_type_list, container, false);
        // Binding here sets mTypeLayout, which both popups use as their anchor.
        ButterKnife.bind(this, view);
        initRefresh(view);
        return view;
    }

    @OnClick({R.id.type_unit_view, R.id.type_type_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_type_view:
                showPartList();
                break;
            case R.id.type_unit_view:
                mPopType = 1;
                showCompanyList();
                break;
        }
    }

    /**
     * 获取所有单位
     */
    private void showCompanyList() {
        // The company list is fetched only while the cache is empty; later clicks reuse it. If the
        // request fails or the body is not a success, nothing is cached, no popup opens and the
        // next click asks again.
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "").enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                @Override
                public void onSuccess(Response<BaseCallModel<Company>> response) {
                    showProgress(false);
                    BaseCallModel<Company> body = response.body();
                    if (body != null && body.isSuccess() && body.getList() != null) {
                        List<Company> list = body.getList();
                        for (Company item : list) {
                            // Each Company becomes a CommonType carrying its name, id and first
                            // letter for the indexed popup.
                            mCompanyList.add(new CommonType(item.getCompanyName(), item.getId(), item.getFirstLetter()));
                        }
                        showPop(1, mCompanyList);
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

    private void showPartList() {
        // Same caching as the company list, but the popup opens after any response, even an empty
        // one.
        if (mDeviceList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().getPartList(Constants.getUser().getToken(), String
                    .valueOf(mSubType)).enqueue(new CustomCallBack<BaseCallModel<BookType>>() {
                @Override
                public void onSuccess(Response<BaseCallModel<BookType>> response) {
                    showProgress(false);
                    BaseCallModel<BookType> body = response.body();
                    if (body != null) {
                        List<BookType> list = body.getList();
                        if (list != null && list.size() > 0) {
                            // The leading "all" entry has an empty id and starts selected, so
                            // picking it sets mDeviceType to "" and drops the partType filter.
                            mDeviceList.add(new CommonType(getString(R.string.all), ""));
                            mDeviceList.get(0).setSelected(true);
                            for (BookType item : list) {
                                mDeviceList.add(new CommonType(item.getLabel(), item.getValue()));
                            }
                        }
                    }
                    // With a null body or an empty list, mDeviceList stays empty, so the next
                    // click fetches the list again.
                    showPop(2, mDeviceList);

                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    showProgress(false);
                }
            });
        } else {
            showPop(2, mDeviceList);
        }
    }

    /**
     * Type 1 opens the indexed company popup and type 2 the plain part-type list; list is the same
     * cached list the user picks from, so a position indexes it directly.
     */
    private void showPop(int type, final List<CommonType> list) {
        if (type == 1) {
            PopupUtil.getInstance().showIndexPopupWindow(getActivity(), mTypeLayout, new
                    PopupUtil.TypeControl() {
                        @Override
                        public void onPopItemClick(int position) {
                            // Position -1 from the index popup means no company, which clears the
                            // filter.
                            if (position == -1) {
                                mSysType = "";
                            } else {
                                mSysType = list.get(position).getId();
                            }
                            // Page 1 makes the callback replace the rows instead of appending to
                            // them.
                            mCurrentPage = 1;
                            getList();
                        }
                    }, list);
        } else if (type == 2) {
            PopupUtil.getInstance().showPopListWindow(getActivity(), mTypeLayout, new PopupUtil
                    .TypeControl() {
                @Override
                public void onPopItemClick(int position) {
                    mDeviceType = list.get(position).getId();
                    mCurrentPage = 1;
                    getList();
                }
            }, list);
        }
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();

        // Always asks for non-history messages.
        map.put("isMo", "2");//历史信息  1 是   2 否
        map.put("istatus", mIsStatus);
        map.put("itype", String.valueOf(mType));
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        map.put("systemType", String.valueOf(mSubType));
        map.put("token", Constants.getUser().getToken());

        if (mSysType != null && mSysType.length() > 0) {
            map.put("companyId", mSysType);
        }
        if (mDeviceType != null && mDeviceType.length() > 0) {
            map.put("partType", mDeviceType);
        }

        // 获取反馈 启动 停止信息

        Log.d("获取反馈 启动 停止信息", map.toString());

        showProgress(true);
        HttpUtil.getNormalService().getLinkmsgList(map).enqueue(new CustomCallBack<BaseCallModel<StopMessBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<StopMessBean>> response) {
                showProgress(false);
                closeRefresh();
                BaseCallModel<StopMessBean> body = response.body();
                if (body != null && body.isSuccess()) {
                    List<StopMessBean> list = body.getList();
                    // On page 1 both lists are cleared before rows are added, which keeps mList
                    // and mData aligned.
                    if (mCurrentPage == 1) {
                        //清空数据
                        mData.clear();
                        mList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        setData(list);
                    }
                    mAdapter.notifyDataSetChanged();

                } else if (body != null && getActivity() != null) {
                    Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // A failed later page rolls the page back, so the next loadMore asks for the same
                // page again; for example loadMore moves 2 to 3, the call fails and the page
                // returns to 2.
                if ((body == null || !body.isSuccess()) && mCurrentPage > 1) {
                    mCurrentPage--;
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Network failure gets the same rollback as an unsuccessful body.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                showProgress(false);
                closeRefresh();
            }
        });
    }

    /**
     * Appends one map per bean in list order, so mData grows in step with mList.
     */
    private void setData(List<StopMessBean> list) {
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            StopMessBean info = list.get(i);
            map.put(key[0], info.getCompanyName());
            map.put(key[1], info.getTransmissionId());
            map.put(key[2], info.getPartType());
            map.put(key[3], info.getMainController());
            map.put(key[4], info.getLoopCode());
            map.put(key[5], info.getAddreeCode());
            map.put(key[6], info.getPassNo());
            map.put(key[7], info.getDistrictCode());
            map.put(key[8], info.getPartsIstatus());
            mData.add(map);
        }
    }


    @Override
    protected void refresh() {
        super.refresh();
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Stops loading once the rows already held reach the total count held in mTotal.
        if (mList.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            mCurrentPage++;
            getList();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), FeedbackDetailActivity.class);
        intent.putExtra("type", mType);
        // getItemPosition turns the list position into an index into mList, so mList must stay in
        // step with the adapter rows.
        intent.putExtra("info", mList.get(getItemPosition(position)));
        startActivity(intent);
    }

}
