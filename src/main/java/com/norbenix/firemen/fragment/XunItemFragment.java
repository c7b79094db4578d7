/*
 * Shows a paged list of patrol records, either the current-day list (type 0) or the history list
 * (type 1), and fills the shared mData list that XunItemAdapter displays. onCreate reads the type,
 * builds the adapter and requests page one. Refresh resets mCurrentPage to 1, load-more advances
 * it while fewer rows than the server's count are loaded, and MyCallBack clears the rows on page
 * one and appends them otherwise. On the history list, a status popup and a start/end date popup
 * set mStata, mStartTime and mEndTime, and each change reloads from page one. Tapping a
 * current-day row's start control routes, by status, admin flag and role, to XunDetailActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.XunDetailActivity;
import com.norbenix.firemen.adapter.XunItemAdapter;
import com.norbenix.firemen.module.Patrol;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ICurrentFragment;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.general.TimeUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class XunItemFragment extends BaseListFragment {
    private static final String TAG = "XunItemFragment";

    /**
     * 0 selects the current-day request and row layout; 1 selects the history request and shows
     * the filter bar. It is read from the "type" argument and stays 0 when there are no arguments.
     */
    private int mType;

    /**
     * Stores index under "type" in the arguments, so the value survives fragment recreation and is
     * read back in onCreate.
     */
    public static XunItemFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("type", index);
        XunItemFragment fragment = new XunItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callbacks compare this fragment with the parent's current fragment, so that only the
        // visible tab shows error toasts.
        if (getParentFragment() instanceof ICurrentFragment) {
            mCurrentFragment = (ICurrentFragment) getParentFragment();
        }
        Bundle arg = getArguments();
        if (arg != null) {
            mType = arg.getInt("type");
        }
        // mData must exist before setAdapter, which hands this same list to the adapter; responses
        // then change it in place and notify the adapter.
        mData = new ArrayList<>();
        setAdapter();
        // The first page is requested here, before onCreateView, into the list the adapter already
        // holds.
        getList();
    }

    /**
     * Empty strings mean no date bound, and they are sent as they are in the history request.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    /**
     * Requests page mCurrentPage with a fixed size of 10, and both branches report to MyCallBack.
     * Type 0 sends only the token and paging; any other type sends a form map that adds the status
     * and date filters.
     */
    private void getList() {
        if (mType == 0) {
            showProgress(true);
            Log.d("当日巡检详情", "mCurrentPage = " + mCurrentPage + " ROWS = " + 10);
            HttpUtil.getNormalService().patrolList(Constants.getUser().getToken(),
                    mCurrentPage, 10)
                    .enqueue(new MyCallBack());
        } else {
            //历史详情
            Map<String, String> map = new HashMap<>();
            map.put("token", Constants.getUser().getToken());
            map.put("pageNo", String.valueOf(mCurrentPage));
            map.put("pageSize", String.valueOf(10));
            map.put("istatus", mStata);
            map.put("endTimeStr", mEndTime);
            map.put("startTimeStr", mStartTime);

            // The range is checked only when both bounds are set. When ToolUtil.checkDate rejects
            // the pair, a toast is shown, the refresh indicator is closed and no request is sent,
            // so the list keeps its rows.
            if (mStartTime != null && mStartTime.length() > 0
                    && mEndTime.length() > 0) {
                if (mEndTime != null) {
                    if (!ToolUtil.checkDate(mStartTime, mEndTime)) {
                        Toast.makeText(getActivity(),
                                R.string.toast_time_range,
                                Toast.LENGTH_SHORT).show();
                        closeRefresh();
                        return;
                    }
                }
            }

            // the token is kept out of the log
            Map<String, String> logMap = new HashMap<>(map);
            logMap.remove("token");
            Log.d("巡检历史详情", logMap.toString());
            showProgress(true);
            HttpUtil.getNormalService().patrolHistoryList(map).enqueue(new MyCallBack());
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        refreshView();
    }

    /**
     * Only resets the page; the old rows stay visible until MyCallBack clears them when the
     * page-one response arrives.
     */
    public void refreshView() {
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // count is the total from the last response's PageBean and starts at 0. Example: with
        // count 25 and 20 rows loaded, page 3 is requested; once 25 are loaded, noDataCloseRefresh
        // ends the load.
        if (mData.size() < count) {
            mCurrentPage++;
            getList();
        } else {
            noDataCloseRefresh();
        }
    }

    /**
     * Handles responses for both list types, and always hides the progress indicator and closes
     * the refresh indicator.
     */
    private class MyCallBack extends CustomCallBack<BaseCallModel<Patrol>> {

        @Override
        public void onSuccess(Response<BaseCallModel<Patrol>> response) {
            showProgress(false);
            closeRefresh();
            BaseCallModel<Patrol> model = response.body();
            // Any page-one response clears the rows, including a failed one or one with no body,
            // so a refresh that returns nothing leaves the list empty.
            if (mCurrentPage == 1) {
                mData.clear();
            }
            if (model != null) {
                if (model.isSuccess()) {
                    PageBean page = model.getPage();
                    // count keeps its previous value when the response carries no page
                    // information.
                    if (page != null) {
                        count = page.getCount();
                    }
                    List<Patrol> list = model.getList();
                    if (list != null && list.size() > 0) {
                        mData.addAll(list);
                    }
                } else {
                    if (XunItemFragment.this.equals(mCurrentFragment.getCurrentFragment())) {
                        MessageUtil.showLongToast(getActivity(),
                                model.getMsg());
                    }
                }

            }
            // Runs in every case, including a null body, so a list cleared on page one is redrawn.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String info) {
            if (XunItemFragment.this.equals(mCurrentFragment.getCurrentFragment())) {
                super.onFail(info);
            }
            // Undoes the increment made by loadMore, so the next load-more asks for the same page
            // again; page 1 stays at 1.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            showProgress(false);
            closeRefresh();
        }
    }

    /**
     * Both types map field names to view ids pairwise by position, e.g. "userId" to xun_name. Only
     * type 0 wires the start callback; the history callback does nothing, and history rows open
     * through onItemClick instead.
     */
    private void setAdapter() {
        if (mType == 0) {
            mAdapter = new XunItemAdapter(getContext(), mData, R.layout.item_patrol, new String[]{"inspectTime",
                    "userId", "name", "inspectStatus"}, new int[]{R.id.xun_time, R.id.xun_name, R.id.xun_title, R.id.xun_state}, new XunItemAdapter.OnStartClick() {
                @Override
                public void onStart(View view, int pos) {
                    startPatrol(pos);
                }
            });
        } else {
            mAdapter = new XunItemAdapter(getContext(), mData, R.layout.item_history_patrol,
                    new String[]{"name", "realStartTime", "realEndTime", "inspectStatus", "faultCount", "userId"},
                    new int[]{R.id.xun_title, R.id.start_time, R.id.end_time, R.id.patrol_state, R.id.trouble_num, R.id.xun_name},
                    new XunItemAdapter.OnStartClick() {
                        @Override
                        public void onStart(View view, int pos) {

                        }
                    });
        }
    }

    /**
     * Checks are made in this order. An admin whose realName differs from the item's userId opens
     * the details with index 1. Status "1" or "3" opens them with index 1. Status "2" or "4" opens
     * them at once for ROLE_MONITOR_T users, and otherwise may first report the start to the
     * server, then opens them with index mType. Any other status does nothing.
     */
    private void startPatrol(int pos) {
        Patrol item = mData.get(pos);
        String state = item.getInspectStatusValue();
        boolean isManager = Constants.getUser().getUser().getIsAdmin().equals("1");
        boolean isRecordUser = Constants.getUser().getUser().getRealName().equals(item.getUserId());
        if (isManager && !isRecordUser) {
            Intent intent = new Intent(getContext(), XunDetailActivity.class);
            String id = item.getRecordId();
            String stateStr = item.getInspectStatusValue();

            intent.putExtra("id", id);
            intent.putExtra("index", 1);
            intent.putExtra("inspectStatusValue", stateStr);
            startActivity(intent);
            return;
        }
        if ("1".equals(state) || "3".equals(state)) {
            Intent intent = new Intent(getContext(), XunDetailActivity.class);
            String id = item.getRecordId();
            String stateStr = item.getInspectStatusValue();

            intent.putExtra("id", id);
            intent.putExtra("index", 1);
            intent.putExtra("inspectStatusValue", stateStr);
            startActivity(intent);
        } else if ("2".equals(state) || "4".equals(state)) {
            String realStartTime = item.getRealStartTime();
            if (Constants.mUserRole == Constants.ROLE_MONITOR_T) {
                Intent intent = new Intent(getContext(), XunDetailActivity.class);
                String id = item.getRecordId();
                String stateStr = item.getInspectStatusValue();

                intent.putExtra("id", id);
                intent.putExtra("index", mType);
                intent.putExtra("inspectStatusValue", stateStr);
                startActivity(intent);
                return;
            }
            // With no valid real start time, the start is posted through updateInspectInfo, and
            // the details open only after a successful response. The item's realStartTime is then
            // set locally to the current time, not fetched again.
            if (!StringUtil.isValid(realStartTime)) {
                Map<String, String> map = new HashMap<>();
                map.put("id", item.getId());
                map.put("recordId", item.getRecordId());
                map.put("token", Constants.getUser().getToken());
                //单独提交开始巡检接口，获得状态
                showProgress(true);
                HttpUtil.getNormalService().updateInspectInfo(map).enqueue(new CustomCallBack<BaseCallModel>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel> response) {
                        showProgress(false);
                        BaseCallModel model = response.body();
                        if (model.isSuccess()) {
                            Intent intent = new Intent(getContext(), XunDetailActivity.class);
                            item.setRealStartTime(TimeUtil.getCurrentTime());
                            String id = item.getRecordId();
                            String stateStr = item.getInspectStatusValue();

                            intent.putExtra("id", id);
                            intent.putExtra("index", mType);
                            intent.putExtra("inspectStatusValue", stateStr);
                            startActivity(intent);

                        }
                    }
                });
            } else {
                Intent intent = new Intent(getContext(), XunDetailActivity.class);
                String id = item.getRecordId();
                String stateStr = item.getInspectStatusValue();
                intent.putExtra("id", id);
                intent.putExtra("index", mType);
                intent.putExtra("inspectStatusValue", stateStr);
                startActivity(intent);
            }
        }
    }


    /**
     * mStata is the id of the chosen status entry, "" for "all". mClickStart records which date
     * field opened the dialog, so mDateListener knows where to write the result.
     */
    private String mStata = "";
    private boolean mClickStart = true;

    private TextView mStartView;
    private TextView mEndView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.xunitem_fragment, container, false);
        ButterKnife.bind(this, v);
        mTypeLayout = v.findViewById(R.id.sub_type_layout);

        // Only the history list gets the filter bar. The isEmpty guard fills mTypeList once, so
        // recreating the view adds no duplicates; the entry ids "", "1" and "2" become mStata.
        if (mType == 1) {
            mTypeLayout.setVisibility(View.VISIBLE);
            if (mTypeList.isEmpty()) {
                mTypeList.add(new CommonType(getString(R.string.all), "", true));
                mTypeList.add(new CommonType(getString(R.string.completed), "1"));
                mTypeList.add(new CommonType(getString(R.string.unfinished), "2"));
            }
        }
        initRefresh(v);
        return v;
    }

    private ICurrentFragment mCurrentFragment;

    private List<Patrol> mData;
    private int count;
    private List<CommonType> mTypeList = new ArrayList<>();
    private LinearLayout mTypeLayout;

    /**
     * Both popups are anchored on the filter bar, and the time window receives the current bounds
     * to display.
     */
    @OnClick({R.id.type_state, R.id.type_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_state:
                PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mTypeList);
                break;
            case R.id.type_time:
                PopupUtil.getInstance().showTimeWindow(getContext(), mTypeLayout, mTimeClick, mStartTime, mEndTime);
                break;
        }
    }

    /**
     * The start or end field opens the date dialog and keeps its TextView for the result. Any
     * other view in the window clears both dates and reloads page one, but only when at least one
     * date was set.
     */
    private View.OnClickListener mTimeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.start_time) {
                mClickStart = true;
                mStartView = (TextView) view;
                PopupUtil.getInstance().showTimeDialog(getContext(), getChildFragmentManager(), mDateListener);
            } else if (view.getId() == R.id.end_time) {
                mClickStart = false;
                mEndView = (TextView) view;
                PopupUtil.getInstance().showTimeDialog(getContext(), getChildFragmentManager(), mDateListener);
            } else {
                if (!(TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime))) {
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
        }
    };

    /**
     * A reload happens only when both dates are set; picking a start date alone updates its label
     * without sending a request.
     */
    private PopupUtil.DateListener mDateListener = new PopupUtil.DateListener() {
        @Override
        public void onDateSelector(String time) {
            if (mClickStart) {
                mStartView.setText(time);
                mStartTime = time;
            } else {
                mEndView.setText(time);
                mEndTime = time;
            }
            if (mStartTime != null && mStartTime.length() > 0
                    && mEndTime != null && mEndTime.length() > 0) {
                mCurrentPage = 1;
                getList();
            }
        }
    };

    /**
     * The chosen entry's id becomes the istatus filter, and the list reloads from page one.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            mStata = mTypeList.get(position).getId();
            mCurrentPage = 1;
            getList();
        }
    };

    /**
     * The intent is built for every row but started only on the history list; current-day rows
     * open through the adapter's start control.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
        Intent intent = new Intent(getContext(), XunDetailActivity.class);
        String id = mData.get(getItemPosition(position)).getRecordId();
        String state = mData.get(getItemPosition(position)).getInspectStatusValue();
        intent.putExtra("id", id);
        intent.putExtra("index", mType);
        intent.putExtra("inspectStatusValue", state);

        if (mType == 1) {
            startActivity(intent);
        }
    }
}
