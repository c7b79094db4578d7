/*
 * Lists fire alarm records page by page for one system type, in either real-time or history mode,
 * with filters for company, part type and date range. onCreate reads type, subType and the
 * real-time flag from the arguments, builds the adapter over mList and fetches page 1. Refresh,
 * load-more, filter popups and date picks all go through getList, which turns mType into a
 * deal-status filter, and then through getData, which builds the query and picks the real-time or
 * history action. Responses replace mList on page 1 and append on later pages. The total in count
 * limits load-more, and the chosen filters stay in fields that every later request reuses.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.FireDetailActivity;
import com.norbenix.firemen.activity.MessageListActivity;
import com.norbenix.firemen.adapter.FireAdapter;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.FireInfo;
import com.norbenix.firemen.module.Record;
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

public class TypeListFragment extends BaseListFragment {

    @BindView(R.id.company_label_view)
    TextView mCompanyLabelView;
    @BindView(R.id.type_label)
    TextView mTimeView;
    @BindView(R.id.sub_type_layout)
    View mTypeLayout;
    @BindView(R.id.type_state_view)
    FrameLayout mTimeLayout;
    // 是否为实时消息
    private boolean mIsNormal;
    // 火警类型
    private int mType;
    // 火警系统类型
    private int mSubType;
    /**
     * An empty string means no bound; history requests always send both keys, even when they are
     * empty.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private TextView mStartView;
    private TextView mEndView;
    // 是否为开始时间
    private boolean mClickStart = true;
    private List<CommonType> mCompanyList;
    private List<CommonType> mPartList;
    /**
     * An empty value means no filter, and getData leaves the key out of the query.
     */
    private String parmDataPower = "";
    private String parmPartItype = "";
    private MessageListActivity mParentActivity;

    private List<FireInfo> mList;

    /**
     * Holds the total reported by the server; it stays 0 until a response carries page info.
     */
    private int count;//总数


    private void againData() {

        Log.d("1111111","againData");

        // Clears the pending counter for the current system type in the shared Record. Only
        // subtypes 1, 27 and 26 have a case here; any other subtype stores the Record back
        // unchanged.
        Record mRecord = Constants.getMRecord();
        switch (mSubType){
            case 1:
                mRecord.setAlarm1(mRecord.getAlarm1());
                mRecord.setAlarmNum(0);
                break;
            case 27:
                mRecord.setAlarm27(mRecord.getAlarm27());
                mRecord.setAlarm27Num(0);
                break;
            case 26:
                mRecord.setAlarm26(mRecord.getAlarm26());
                mRecord.setAlarm26Num(0);
                break;
        }
        Constants.setMRecord(mRecord);
    }


    /**
     * The keys "type", "subType" and "is" must match the ones onCreate reads.
     */
    public static TypeListFragment newInstance(int type, int subType, boolean isNormal) {
        TypeListFragment fragment = new TypeListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("subType", subType);
        args.putBoolean("is", isNormal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires a MessageListActivity host; getData later asks it which fragment is
        // current before showing progress or toasts.
        mParentActivity = (MessageListActivity) getActivity();

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, mType stays 0, which means getList sends no deal-status filter.
            mType = args.getInt("type", 0);
            mSubType = args.getInt("subType");
            mIsNormal = args.getBoolean("is");
        }
        mCompanyList = new ArrayList<>();
        mPartList = new ArrayList<>();
        mList = new ArrayList<>();
        //页面适配器
        mAdapter = new FireAdapter(getActivity(), mList, mType);
        // The first page is requested here, before onCreateView has run.
        getList();
    }

    private void getList() {
        // A type of 0 lists every deal status, and any other type filters on status "2"; for
        // example, newInstance(1, 27, true) sends a deal status of 2 with systemType 27.
        if (mType == 0){
            getData(null,parmDataPower,parmPartItype);
        }else {
            getData(String.valueOf(2),parmDataPower,parmPartItype);
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Resetting to page 1 makes the response replace mList instead of appending to it.
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        mCurrentPage++;
        // Example: with count 23, the third page is still requested after 20 items are loaded;
        // once mList holds 23, load-more closes the refresh without a request.
        if (mList.size() >= count){
            noDataCloseRefresh();
            return;
        }
        getList();
    }

    private void getData(String dealStatus, String dataPower, String partItype) {

        Map<String, String> map = new HashMap<>();
        // Real-time mode filters by deal status, under a key that depends on the user role;
        // history mode sends the date range instead.
        if (mIsNormal) {
            if (Constants.mUserRole == Constants.ROLE_FIRE_T) {
                if (dealStatus != null && dealStatus.length() > 0) {
                    map.put("fdealIstatus", dealStatus);
                }
            } else {
                if (dealStatus != null && dealStatus.length() > 0) {
                    map.put("cdealIstatus", dealStatus);
                }
            }
        } else {
            map.put("minQueryDate", mStartTime);
            map.put("maxQueryDate", mEndTime);
        }
        if (dataPower != null && dataPower.length() > 0) {
            map.put("dataPower", dataPower);
        }
        if (partItype != null && partItype.length() > 0) {
            map.put("partItype", partItype);
        }
        map.put("systemType", String.valueOf(mSubType));
        map.put("token", Constants.getUser().getToken());
        map.put("pageNo", String.valueOf(mCurrentPage));
        // The page size is fixed at 10, so page n covers items (n-1)*10+1 to n*10 of the server's
        // result.
        map.put("pageSize", String.valueOf(10));

        // Sibling fragments load too, so only the one the activity currently shows puts up the
        // progress indicator.
        if (equals(mParentActivity.getCurrentFragment())) {
            showProgress(true);
        }
        String type;
        if (mIsNormal) {
            type = "getRealTimeFireAlarms.action";
        } else {
            type = "getFireAlarmHistory.action";
        }
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("火警信息列表", "type = " + type + " map = " + logMap.toString());
        HttpUtil.getNormalService()
                .fireList(type, map).enqueue(new CustomCallBack<BaseCallModel<FireInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<FireInfo>> response) {
                showProgress(false);
                closeRefresh();
                BaseCallModel<FireInfo> model = response.body();

                // The list is cleared before the success check, so an unsuccessful page-1 reply
                // leaves the list empty and shows the no-data toast.
                if (mCurrentPage == 1){
                    mList.clear();
                }

                if (model != null && model.isSuccess()) {
                    PageBean page = model.getPage();
                    // A reply without page info keeps the previous total.
                    if (page != null){
                        count = page.getCount();
                    }
                    List<FireInfo> list = model.getList();

                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                    }
                } else {
                    if (TypeListFragment.this.equals(mParentActivity.getCurrentFragment())) {
                        MessageUtil.showLongToast(Constants.mCurrentContext, getString(R.string.no_data_hint));
                    }
                }

                //数据更新
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                Log.d("mess", message);
                // Stepping back means the next load-more asks for the same page again; page 1 is
                // never reduced.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                showProgress(false);
                closeRefresh();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_type_list, container, false);
        ButterKnife.bind(this, view);

        // These roles cannot choose a company (showCompanyList refuses them), so the label is
        // drawn in the tint color.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            mCompanyLabelView.setTextColor(getResources().getColor(R.color.colorTintText));
        }
        // The time-range filter exists only in history mode.
        if (!mIsNormal) {
            mTimeLayout.setVisibility(View.VISIBLE);
            mTimeView.setText(R.string.time_duration);
        }
        initRefresh(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), FireDetailActivity.class);
        Log.d("火警信息点进后详细内容",String.valueOf(mList.get(getItemPosition(position))));
        // The adapter position is passed through getItemPosition before indexing mList, and the
        // system type goes along as a string.
        intent.putExtra("data", mList.get(getItemPosition(position)));
        intent.putExtra("type", String.valueOf(mSubType));
        startActivity(intent);

    }

    @OnClick({R.id.type_unit_view, R.id.type_type_view, R.id.type_state_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_unit_view:
                showCompanyList();
                break;
            case R.id.type_type_view:
                showPartList();
                break;
            case R.id.type_state_view:
                PopupUtil.getInstance()
                        .showTimeWindow(getActivity(), mTypeLayout, mTimeClick, mStartTime, mEndTime);
                break;
        }
    }

    private void showPartList() {
        // The part list is fetched once and cached. Index 0 is a preselected "All" entry with an
        // empty id. If the server returns no parts, the popup opens empty, and the next click
        // fetches again.
        if (mPartList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService()
                    .getPartListFire(Constants.getUser().getToken(), String.valueOf(mSubType), true)
                    .enqueue(new CustomCallBack<BaseCallModel<BookType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<BookType>> response) {
                            showProgress(false);
                            BaseCallModel<BookType> model = response.body();
                            if (model != null) {
                                List<BookType> list = model.getList();
                                if (list != null && list.size() > 0) {
                                    mPartList.add(new CommonType(getString(R.string.all), ""));
                                    mPartList.get(0).setSelected(true);
                                    for (BookType b : list) {
                                        mPartList.add(new CommonType(b.getLabel(), b.getValue()));
                                    }
                                }
                            }
                            showPop(2, mPartList);
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            showProgress(false);
                        }
                    });
        } else {
            showPop(2, mPartList);
        }
    }

    private void showCompanyList() {
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            MessageUtil.showLongToast(getActivity(), getString(R.string.toast_net_hint));
            return;
        }
        // The company list is also cached, but the popup opens only on a successful reply that has
        // a list; on failure nothing is shown.
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService()
                    .netCompanyList(Constants.getUser().getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> model = response.body();
                            if (model != null && model.isSuccess() && model.getList() != null) {
                                for (Company company : model.getList()) {
                                    mCompanyList.add(new CommonType(company.getCompanyName(),
                                            company.getId(), company.getFirstLetter()));
                                }
                                showPop(1, mCompanyList);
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

    private void showPop(int type, final List<CommonType> list) {
        if (type == 1) {
            PopupUtil.getInstance()
                    .showIndexPopupWindow(getActivity(), mTypeLayout, new PopupUtil.TypeControl() {
                        @Override
                        public void onPopItemClick(int position) {
                            // Position -1 clears the company filter; any other position filters by
                            // that company's id.
                            if (position == -1) {
                                parmDataPower = "";
                            } else {
                                parmDataPower = list.get(position).getId();
                            }
                            mCurrentPage = 1;
                            getList();
                        }
                    }, list);
        } else if (type == 2) {
            PopupUtil.getInstance()
                    .showPopListWindow(getActivity(), mTypeLayout, new PopupUtil.TypeControl() {
                        @Override
                        public void onPopItemClick(int position) {
                            // Choosing the "All" entry sets an empty id, which getData leaves out
                            // of the query.
                            parmPartItype = list.get(position).getId();
                            mCurrentPage = 1;
                            getList();
                        }
                    }, list);
        }
    }

    private PopupUtil.DateListener mDateListener = new PopupUtil.DateListener() {
        @Override
        public void onDateSelector(String date) {
            // mClickStart, set by mTimeClick, decides which end of the range this date fills.
            if (mClickStart) {
                mStartView.setText(date);
                mStartTime = date;
            } else {
                mEndView.setText(date);
                mEndTime = date;
            }
            // The list reloads only once both ends are set; picking only a start date changes
            // nothing yet.
            if (mStartTime != null && mStartTime.length() > 0
                    && mEndTime != null && mEndTime.length() > 0) {
                mCurrentPage = 1;
                getList();
            }
        }
    };

    // 弹窗选择时间事件
    private View.OnClickListener mTimeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view is kept so the date picked later can be written into it.
            if (view.getId() == R.id.start_time) {
                mClickStart = true;
                mStartView = (TextView) view;
                PopupUtil.getInstance()
                        .showTimeDialog(getActivity(), getChildFragmentManager(), mDateListener);
            } else if (view.getId() == R.id.end_time) {
                mClickStart = false;
                mEndView = (TextView) view;
                PopupUtil.getInstance()
                        .showTimeDialog(getActivity(), getChildFragmentManager(), mDateListener);
            } else {
                // Any other view in the time window clears both dates. The handler returns early
                // when both are already empty, to avoid a useless reload.
                if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
                    return;
                }
                mStartTime = "";
                mEndTime = "";
                if (mStartView != null) {
                    mStartView.setText("");
                }
                if (mEndView != null) {
                    mEndView.setText("");
                }
                mCurrentPage = 1;
                getList();
            }
        }
    };
}
