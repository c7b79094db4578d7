/*
 * Shows a paged list of patrol inspection items, as live tasks when mType is 0 and as history
 * records otherwise. onCreate reads the arguments, picks the row layout and button action, and
 * requests the first page. Refresh, load-more, the status filter and the date filter each reset or
 * advance mCurrentPage and call getList, which sends every filter with the request. MyCallBack
 * clears mData on page one, appends the returned items and records the total count that loadMore
 * compares against.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.HistoryDetailsActivity;
import com.norbenix.firemen.activity.InspectRecordItemActivity;
import com.norbenix.firemen.adapter.XunItemAdapter;
import com.norbenix.firemen.module.PatrolInspection;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ICurrentFragment;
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

public class PatrolInspectionItemFragment extends BaseListFragment {

    private List<PatrolInspection> mData;

    /**
     * 0 gives the live list whose row button starts an inspection; 1 gives history records and
     * also shows the filter bar.
     */
    private int mType;//列表 还是 记录
    /**
     * Sent to the server as "type" and passed on to the adapter and to both screens this fragment
     * opens.
     */
    private int type;
    /**
     * Total item count from the last reply; loadMore stops requesting once mData holds this many.
     */
    private int count;

    private List<CommonType> mTypeList = new ArrayList<>();//状态筛选的数据

    private LinearLayout mTypeLayout;

    /**
     * Tells the date listener which of the two fields the open picker is filling.
     */
    private boolean mClickStart = true;
    /**
     * An empty string means no bound on that side; dates are sent exactly as the picker returned
     * them.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Status filter id taken from mTypeList: "" for all, otherwise "3" or "4".
     */
    private String mStata = "";
    private TextView mStartView;
    private TextView mEndView;
    /**
     * Set only when the parent fragment implements ICurrentFragment; onFail checks it so a failure
     * message appears only for the parent's current page.
     */
    private ICurrentFragment mCurrentFragment;

    /**
     * The first argument is stored under "type" and read back into mType; the second is stored
     * under "mType" and read back into type.
     */
    public static PatrolInspectionItemFragment newInstance(int mType,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        bundle.putInt("mType", type);
        PatrolInspectionItemFragment fragment = new PatrolInspectionItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getParentFragment() instanceof ICurrentFragment) {
            mCurrentFragment = (ICurrentFragment) getParentFragment();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
            type = bundle.getInt("mType");
        }

        // mData and the adapter are set up before getList, because the reply fills mData and
        // notifies mAdapter.
        mData = new ArrayList<>();
        setAdapter();
        getList();
    }

    private void getList() {
        Map<String, String> param = new HashMap<>();
        param.put("token", Constants.getUser().getToken());
        // pageNo comes from mCurrentPage, which every fresh load resets to 1; each page asks for
        // 10 items.
        param.put("pageNo", String.valueOf(mCurrentPage));
        param.put("pageSize", String.valueOf(10));
        param.put("personId", Constants.getUser().getUser().getId());
        param.put("type", String.valueOf(type));
        // realTime is "true" for the live list and "false" for records.
        param.put("realTime", String.valueOf(mType == 0));
        param.put("istatus", mStata);
        param.put("maxTime", mEndTime);
        param.put("minTime", mStartTime);

        // When both dates are set and ToolUtil.checkDate rejects the range, a toast is shown, the
        // refresh indicator is closed and no request is sent, so mData is left unchanged.
        if (mStartTime != null && mStartTime.length() > 0 && mEndTime.length() > 0 && mEndTime != null) {
            if (!ToolUtil.checkDate(mStartTime, mEndTime)) {
                Toast.makeText(getActivity(), R.string.toast_time_range, Toast.LENGTH_SHORT).show();
                closeRefresh();
                return;
            }
        }
        Log.d("巡检巡查保养记录列表",param.toString());
        showProgress(true);
        HttpUtil.getNormalService().patrolInspectList(param).enqueue(new MyCallBack());
    }

    @Override
    protected void refresh() {
        super.refresh();
        refreshView();
    }

    public void refreshView() {
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Once every item the server counted is loaded, load-more ends without a request; with a
        // count of 23, this happens after page 3 (10 + 10 + 3).
        if (mData.size() >= count) {
            noDataCloseRefresh();
        } else {
            // The page is advanced before the request; onFail steps it back so the same page is
            // asked for again next time.
            mCurrentPage++;
            getList();
        }
    }

    private void setAdapter() {
        if (mType == 0) {
            // Live rows bind plan name, user, cycle and status, and their button starts an
            // inspection.
            mAdapter = new XunItemAdapter<PatrolInspection>(getContext(),
                    mData,
                    R.layout.item_patrol_inspection,
                    new String[]{"planName", "userName", "cycle", "istatus"},
                    new int[]{R.id.xun_title, R.id.xun_name, R.id.xun_cycle, R.id.xun_state},
                    new XunItemAdapter.OnStartClick() {
                        @Override
                        public void onStart(View view, int position) {
                            startPatrol(position);
                        }

                    });
            ((XunItemAdapter) mAdapter).setType(type);
        } else {
            // Record rows bind company, status, num and user, and their button opens that record's
            // details.
            mAdapter = new XunItemAdapter<PatrolInspection>(getContext(),
                    mData,
                    R.layout.item_history_patrol_inspection,
                    new String[]{"companyName", "istatus", "num", "userName"},
                    new int[]{R.id.xun_title, R.id.patrol_state, R.id.trouble_num, R.id.xun_name},
                    new XunItemAdapter.OnStartClick() {
                        @Override
                        public void onStart(View view, int position) {
                            details(position);
                        }

                    });
            ((XunItemAdapter) mAdapter).setType(type);
        }
    }

    private void details(int position) {
        PatrolInspection patrolBean = mData.get(position);
        Intent intent = new Intent(getContext(), HistoryDetailsActivity.class);
        intent.putExtra("id", patrolBean.getId());
        intent.putExtra("type", type);
        startActivityForResult(intent, 1);
    }


    private void startPatrol(int position){
        PatrolInspection patrolBean = mData.get(position);
        Intent intent=new Intent(getContext(), InspectRecordItemActivity.class);
        intent.putExtra("istatusVal", patrolBean.getIstatusVal());
        intent.putExtra("id", patrolBean.getId());
        intent.putExtra("type", type);
        intent.putExtra("planId", patrolBean.getPlanId());
        startActivityForResult(intent,1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xunitem_fragment, container, false);
        ButterKnife.bind(this, view);

        mTypeLayout = view.findViewById(R.id.sub_type_layout);
        // The three status choices (all, completed, unfinished, with ids "", "3" and "4") are
        // added only once, so recreating the view does not duplicate them.
        if (mType == 1) {
            //记录
            mTypeLayout.setVisibility(View.VISIBLE);

            //状态筛选的数据
            if (mTypeList.isEmpty()) {
                mTypeList.add(new CommonType(getString(R.string.all), "", true));
                mTypeList.add(new CommonType(getString(R.string.completed), "3"));
                mTypeList.add(new CommonType(getString(R.string.unfinished), "4"));
            }
        }

        initRefresh(view);
        return view;
    }

    @OnClick({R.id.type_state, R.id.type_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_state:
                PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mTypeList);
                break;
            case R.id.type_time:
                PopupUtil.getInstance().showTimeWindow(getContext(), mTypeLayout,
                        mTimeClick, mStartTime, mEndTime);
                break;
        }
    }

    private View.OnClickListener mTimeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same listener serves the start field, the end field and a third control that
            // clears both dates.
            if (v.getId() == R.id.start_time) {
                mClickStart = true;
                mStartView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(getContext(), getChildFragmentManager(), mDateListener);
            } else if (v.getId() == R.id.end_time) {
                mClickStart = false;
                mEndView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(getContext(), getChildFragmentManager(), mDateListener);
            } else {
                // Clearing does nothing when neither date is set; otherwise both dates and their
                // fields are emptied and page one is reloaded.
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
            // A new list is fetched only once both ends are set, so picking just one date leaves
            // the list unchanged.
            if (mStartTime != null && mStartTime.length() > 0 && mEndTime != null && mEndTime.length() > 0) {
                mCurrentPage = 1;
                getList();
            }
        }
    };

    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            // Choosing a status restarts from page one with that status id.
            mStata = mTypeList.get(position).getId();
            mCurrentPage = 1;
            getList();
        }
    };

    private class MyCallBack extends CustomCallBack<BaseCallModel<PatrolInspection>> {
        @Override
        public void onSuccess(Response<BaseCallModel<PatrolInspection>> response) {
            showProgress(false);
            closeRefresh();

            BaseCallModel<PatrolInspection> body = response.body();

            // On page one the old items are cleared before the body is checked, so the list is
            // rebuilt from this reply alone.
            if(mCurrentPage==1){
                mData.clear();
            }

            if (body != null) {
                if (body.isSuccess()) {
                    PageBean page = body.getPage();
                    if (page != null) {
                        // count keeps its previous value when the reply carries no page
                        // information.
                        count = page.getCount();
                    }
                    List<PatrolInspection> list = body.getList();
                    if (list != null && list.size() > 0) {
                        mData.addAll(list);
                    }
                } else {
                    MessageUtil.showLongToast(getActivity(), body.getMsg());
                }
            }


            // Notified on every reply, so the cleared or extended list is always redrawn.
            mAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFail(String msg) {
            if (PatrolInspectionItemFragment.this.equals(mCurrentFragment.getCurrentFragment())) {
                super.onFail(msg);
            }
            // Undoes the increment made by loadMore; page one is never stepped back.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            showProgress(false);
            closeRefresh();
        }
    }

}
