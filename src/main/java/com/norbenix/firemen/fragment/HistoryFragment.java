/*
 * Shows a paged list of maintenance orders and lets the user filter it by device type, repair
 * person, date range and status. Every filter change stores its value in a field, resets
 * mCurrentPage to 1 and calls getList. getList builds a request from all current filter fields and
 * then either replaces the list (page 1) or appends to it. The popup filters share one callback,
 * mTypeControl, and mPopType tells it which list the picked position belongs to. The type and
 * person lists are fetched once and cached, and later clicks reuse them.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.JudgeActivity;
import com.norbenix.firemen.activity.WeiBaoDetailActivity;
import com.norbenix.firemen.adapter.MaintainAdapter;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.MaintainInfo;
import com.norbenix.firemen.module.WeiMan;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HistoryFragment extends BaseListFragment {
    private int mType;
    private int mSubType;
    @BindView(R.id.sub_type_layout)
    View mTypeLayout;
    @BindView(R.id.maintain_people)
    FrameLayout maintainPeople;
    @BindView(R.id.people_name)
    TextView peopleName;
    @BindView(R.id.completion_status)
    FrameLayout completionStatus;
    @BindView(R.id.done_time)
    FrameLayout doneTime;

    /**
     * 1维修人员；2设备类型；3完成状态
     */
    private int mPopType = 1;

    /**
     * Device-type choices built in onCreate from a string array, using each entry's array index as
     * its id. Id "0" means no device filter.
     */
    private List<CommonType> mDeviceList = new ArrayList<>();
    /**
     * Sent as eType. An empty string means all types.
     */
    private String mDeviceType = "";
    /**
     * Dates in the form the date dialog returns. Both strings empty means no date filter.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Records which end of the range the open date dialog fills in. mTimeClick sets it before
     * showing the dialog.
     */
    private boolean mClickStart = true;
    private TextView mStartView;
    private TextView mEndView;


    private List<MaintainInfo> mData = new ArrayList<>();

    private List<CommonType> mPeopleList = new ArrayList<>();

    private String mUserType = "";

    /**
     * Stays 1 for the first load started in onCreate, and becomes 2 once the user refreshes, loads
     * more or changes a filter. Only at 2 does getList show the progress spinner and the server's
     * error toast.
     */
    private int index = 1;

    /**
     * Total record count from the server's last page info. loadMore compares it with mData.size()
     * to decide whether more pages exist.
     */
    private int count;

    private List<CommonType> mStataList = new ArrayList<>();

    private String mdealIstatus = "";


    public HistoryFragment() {
        // Required empty public constructor
    }

    public static HistoryFragment newInstance(int type, int subType) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("subType", subType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mSubType = getArguments().getInt("subType");
        }
        // The first entry is preselected, giving it id "0", which mTypeControl maps back to an
        // empty filter.
        String[] arr = getResources().getStringArray(R.array.device_type_m);
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                mDeviceList.add(new CommonType(arr[i], String.valueOf(i), true));
            } else {
                mDeviceList.add(new CommonType(arr[i], String.valueOf(i)));
            }
        }

        // A tap on an item's button opens JudgeActivity with show = 2. An order with no eType is
        // sent as type "5", the same fallback onItemClick uses.
        mAdapter = new MaintainAdapter(mData, mDeviceType, true, new MaintainAdapter.OnBoClick() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(getActivity(), JudgeActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                String type = mData.get(position).geteType();
                intent.putExtra("type", type != null && type.length() > 0 ? type : "5");
                intent.putExtra("show", 2);
                startActivity(intent);
            }
        });
        getList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), WeiBaoDetailActivity.class);
        // The list position goes through getItemPosition from the base list fragment before it
        // indexes mData.
        String type = mData.get(getItemPosition(position)).geteType();
        intent.putExtra("type", type != null && type.length() > 0 ? type : String.valueOf(5));
        // The show extra is the subType argument this fragment was created with.
        intent.putExtra("show", mSubType);
        intent.putExtra("id", mData.get(getItemPosition(position)).getId());
        startActivity(intent);
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("eType", mDeviceType);
        map.put("repairId", Constants.getUser().getUser().getDataPower());
        // Page numbers start at 1, with a fixed page size of 10.
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        map.put("history", "yes");
        map.put("toRepairUser", mUserType);
        map.put("dateMin", mStartTime);
        map.put("dateMax", mEndTime);
        // The status sent is always the subType argument, not the status picked from the popup.
        map.put("dealIstatus", String.valueOf(mSubType));

        // When both dates are set and ToolUtil.checkDate rejects the pair, the request is not sent
        // and only a toast is shown.
        if (mStartTime != null && mStartTime.length() > 0 && mEndTime.length() > 0) {
            if (mEndTime != null && !ToolUtil.checkDate(mStartTime, mEndTime)) {
                Toast.makeText(getActivity(), R.string.toast_time_limit, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Log.d("维保单位查询维保订单列表", map.toString());
        if (index == 2) showProgress(true);
        HttpUtil.getNormalService().mMaintainList(map).enqueue(new CustomCallBack<BaseCallModel<MaintainInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<MaintainInfo>> response) {
                // Success and failure both clear the spinner and the refresh indicator before the
                // response is examined.
                showProgress(false);
                closeRefresh();
                BaseCallModel<MaintainInfo> body = response.body();
                if (body.isSuccess()) {
                    PageBean pageBean = body.getPage();
                    if (pageBean != null) {
                        count = pageBean.getCount();
                    }
                    List<MaintainInfo> tempList = body.getList();
                    // Page 1 replaces the list and later pages append to it. For example, with
                    // count 23, pages 1 to 3 fill mData with 10, 20 and then 23 items.
                    if (mCurrentPage == 1) {
                        mData.clear();
                    }
                    if (tempList != null && tempList.size() > 0) {
                        mData.addAll(tempList);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A rejected first page empties the list. A rejected later page takes
                    // mCurrentPage back, so the next loadMore asks for that same page again.
                    if (mCurrentPage == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mCurrentPage--;
                    }
                    if (index == 2 && getContext() != null) MessageUtil.showLongToast(getContext(), body.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
                closeRefresh();
                // On a network failure page 1 stays at 1, and later pages are rolled back as
                // above.
                if (mCurrentPage > 1) mCurrentPage--;
            }
        });
    }

    @Override
    protected void refresh() {
        super.refresh();
        mCurrentPage = 1;
        index = 2;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // The page is advanced before the check. Once mData.size() reaches count (for example 23
        // of 23), no request is made and the end-of-list footer appears after 500 ms. Before any
        // successful load, count is 0 and the check also stops there.
        mCurrentPage++;
        if (mData.size() >= count) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFootData();
                    closeRefresh();
                }
            }, 500);
        } else {
            index = 2;
            getList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Fields must be bound before the visibility and clickable changes below, which use them.
        ButterKnife.bind(this, view);
        // The status and time filter headers are hidden, so in this layout only the type and
        // people filters are reachable.
        completionStatus.setVisibility(View.GONE);
        doneTime.setVisibility(View.GONE);
        initRefresh(view);
        String isAdmin = Constants.getUser().getUser().getIsAdmin();
        // When isAdmin is "2", clicking on the people filter is turned off and its label is greyed
        // out.
        if (isAdmin != null && isAdmin.equals("2")) {
            maintainPeople.setClickable(false);
            peopleName.setTextColor(Color.GRAY);
        }
        return view;
    }

    @OnClick({R.id.type_type_view, R.id.maintain_people, R.id.done_time, R.id.completion_status})
    public void onClick(View view) {
        // mPopType is set before each popup opens so mTypeControl knows which list the chosen
        // position indexes.
        switch (view.getId()) {
            case R.id.type_type_view:
                mPopType = 2;
                PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mDeviceList);
                break;
            case R.id.maintain_people:
                mPopType = 1;
                getWeiRenData();
                break;
            case R.id.done_time:
                // The time window's clicks go to mTimeClick, and it gets the current dates so it
                // can show them.
                PopupUtil.getInstance().showTimeWindow(getContext(), mTypeLayout, mTimeClick, mStartTime, mEndTime);
                break;
            case R.id.completion_status:
                mPopType = 3;
                getStatusData();
                break;

        }
    }


    /**
     * Turns the picked row into a filter value. For types and status, id "0" becomes an empty
     * filter. For people, id "-1" becomes an empty filter. Any pick then reloads from page 1 with
     * the spinner.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            if (mPopType == 2) {
                mDeviceType = !mDeviceList.get(position).getId().equals("0") ? mDeviceList.get(position).getId() : "";
            } else if (mPopType == 1) {
                String id = mPeopleList.get(position).getId();
                mUserType = "-1".equals(id) ? "" : id;
            } else if (mPopType == 3) {
                mdealIstatus = !mStataList.get(position).getId().equals("0") ? mStataList.get(position).getId() : "";
            }
            mCurrentPage = 1;
            index = 2;
            getList();
        }
    };

    private View.OnClickListener mTimeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped start or end view is remembered so mDateListener can write the chosen
            // date into it.
            if (v.getId() == R.id.start_time) {
                mClickStart = true;
                mStartView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(getContext(), getChildFragmentManager(), mDateListener);
            } else if (v.getId() == R.id.end_time) {
                mClickStart = false;
                mEndView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(getContext(), getChildFragmentManager(), mDateListener);
            } else {
                if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) return;
                mStartTime = "";
                mEndTime = "";
                if (mStartView != null) mStartView.setText("");
                if (mEndView != null) mEndView.setText("");
                mCurrentPage = 1;
                index = 2;
                getList();
            }

        }
    };

    /**
     * Runs only after mTimeClick has set mClickStart and the matching view, which this callback
     * writes to.
     */
    private PopupUtil.DateListener mDateListener = new PopupUtil.DateListener() {
        @Override
        public void onDateSelector(String date) {
            if (mClickStart) {
                mStartView.setText(date);
                mStartTime = date;
            } else {
                mEndView.setText(date);
                mEndTime = date;
            }
            // Setting only one end of the range stores it without reloading. The list reloads once
            // both dates are set.
            if (mStartTime != null && mEndTime != null && mStartTime.length() > 0 && mEndTime.length() > 0) {
                mCurrentPage = 1;
                index = 2;
                getList();
            }

        }
    };


    /**
     * Fetches the status options once. Later calls show the cached list.
     */
    private void getStatusData() {
        if (mStataList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().getStatusList(Constants.getUser().getToken(), "repair_order_type").enqueue(
                    new CustomCallBack<BaseCallModel<BookType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<BookType>> response) {
                            showProgress(false);
                            BaseCallModel<BookType> body = response.body();
                            // The list is only filled and shown when the server returns at least
                            // one entry. An empty reply leaves mStataList empty, so the next click
                            // fetches again.
                            if (body != null) {
                                List<BookType> baseTypeList = body.getList();
                                if (baseTypeList != null && baseTypeList.size() > 0) {
                                    // The "all" row has id "" and is preselected at index 0.
                                    mStataList.add(new CommonType(getString(R.string.all), ""));
                                    mStataList.get(0).setSelected(true);
                                    for (BookType bookType : baseTypeList) {
                                        mStataList.add(new CommonType(bookType.getLabel(), bookType.getValue()));
                                    }
                                    PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mStataList);
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        } else {
            PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mStataList);
        }
    }


    /**
     * Fetches the repair people once and caches them in mPeopleList. Later calls show the cached
     * list.
     */
    private void getWeiRenData() {
        if (mPeopleList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().repairUserList(Constants.getUser().getToken()).enqueue(
                    new CustomCallBack<BaseCallModel<WeiMan>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<WeiMan>> response) {
                            showProgress(false);
                            BaseCallModel<WeiMan> body = response.body();
                            if (body != null) {
                                if (body.isSuccess()) {
                                    List<WeiMan> baseTypeList = body.getList();
                                    if (baseTypeList != null && baseTypeList.size() > 0) {
                                        // The "all" row uses id "-1", which mTypeControl turns
                                        // into an empty toRepairUser filter.
                                        mPeopleList.add(new CommonType(getString(R.string.all), "-1", true));
                                        for (int i = 0; i < baseTypeList.size(); i++) {
                                            WeiMan gasType = baseTypeList.get(i);
                                            mPeopleList.add(new CommonType(gasType.getRealName(), gasType.getId()));
                                        }
                                        PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mPeopleList);
                                    }
                                } else if (getActivity() != null) {
                                    Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        } else {
            PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mPeopleList);
        }
    }


}
