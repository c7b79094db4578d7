/*
 * Shows a paged list of messages from the server and lets the user narrow it by unit, read status,
 * date range and, for subType 7 under the monitor role, a level type. onCreate reads the subType
 * extra, which chooses the row layout and the request to send. getList builds the query from the
 * filter fields and the current page, and MyCallBack either replaces or extends the shared data
 * list, depending on mCurrentPage. Each filter popup writes its field, sets mCurrentPage back to 1
 * and calls getList again, so a changed filter always reloads from the first page. Tapping a row
 * opens MessageDetailActivity, marks the row read on screen and reports the read to the server.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.SysMessgAdapter;
import com.norbenix.firemen.module.BookType;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.SysMessg;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallBack;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MessageCenterActivity extends ListNormalActivity {

    /**
     * Rows shown by the adapter. The list is created before setAdapter hands it over, and after
     * that it is only cleared and appended to, with notifyDataSetChanged called after each change.
     */
    private List<SysMessg> data;
    @BindView(R.id.msg_unit_type)
    FrameLayout msgUnitType;
    @BindView(R.id.msg_lei_type)
    FrameLayout msgLeiType;
    @BindView(R.id.msg_time_type)
    FrameLayout msgTimeType;
    @BindView(R.id.msg_look_type)
    FrameLayout msgLookType;
    @BindView(R.id.sub_type_layout)
    LinearLayout subTypeLayout;
    /**
     * Downstream centers for the unit popup when mRoleType is 1. MyCall fills the list once, and
     * later taps reuse it without a request.
     */
    private List<CommonType> mCompList = new ArrayList<>();
    /**
     * Companies for the unit popup when mRoleType is anything other than 1.
     */
    private List<CommonType> mCompanyList = new ArrayList<>();
    /**
     * Selected unit id, sent as comId only for the monitor role. It is empty until a unit is
     * chosen, and choosing position -1 empties it again.
     */
    private String parmDataPower = "";
    /**
     * Date bounds sent as minDate and maxDate. They stay empty until the date dialog sets them,
     * and the clear action in mTimeClick empties them again.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Text views from the time window, captured when clicked so the date listener knows where to
     * write the chosen date. They are null until the first click.
     */
    private TextView mStartView;
    private TextView mEndView;
    /**
     * Read-status options, cached after the first fetch. The first entry is "all", with an empty
     * id.
     */
    private List<CommonType> mPartList = new ArrayList<>();
    /**
     * Tells mDateListener which bound the next dialog result belongs to. mTimeClick sets it just
     * before it opens the dialog.
     */
    private boolean mClickStart = true;
    /**
     * Selected read status, sent as status.
     */
    private String parmPartItype = "";
    /**
     * The subType extra. A value of 0 selects the system-message request, and any other value
     * selects the second request, which also carries this value as type.
     */
    private int mType;
    /**
     * Built only when mType is 7 under the monitor role, which is also the only case where the
     * msg_lei_type trigger is made visible. Otherwise it stays null.
     */
    private List<CommonType> typeList;
    @BindView(R.id.msg_unit)
    TextView mCompanyLabelView;
    /**
     * Decides which list the unit popup fetches: 1 means downstream centers and 4 means companies.
     * getList never sends it.
     */
    private int mRoleType = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        data = new ArrayList<>();
        Intent intent = getIntent();
        mType = intent.getIntExtra("subType", 0);
        String name = intent.getStringExtra("name");
        setTitle(TextUtils.isEmpty(name) ? getString(R.string.activity_message_center) : name);
        // setAdapter must run after mType is read, because the row layout depends on it.
        setAdapter();
        initRefresh(this);
        // The unit label is tinted for the net-company and maintenance roles, and showCompanyList
        // turns those roles away with a toast.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            mCompanyLabelView.setTextColor(getResources().getColor(R.color.colorTintText));
        }
        if (mType == 7 && Constants.mUserRole == Constants.ROLE_MONITOR_T) {
            if (Constants.mUserRole == Constants.ROLE_MONITOR_T) {
                mRoleType = 1;
            }
            msgLeiType.setVisibility(View.VISIBLE);
            mCompanyLabelView.setText(R.string.checking_units);
            // The first option is checked and has id 1, which matches the mRoleType just set. The
            // second has id 4, which matches the default. showPop type 3 maps position 0 to 1 and
            // any other position to 4.
            typeList = new ArrayList<>();
            typeList.add(new CommonType(getString(R.string.subordinate_control_center), String.valueOf(1), true));
            typeList.add(new CommonType(getString(R.string.level_company), String.valueOf(4)));
        }
        getList();
    }

    /**
     * Empty filter values are still put into the map. The page size is fixed at 10.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        if (Constants.mUserRole == Constants.ROLE_MONITOR_T) {
            map.put("comId", parmDataPower);
        }
        map.put("maxDate", mEndTime);
        map.put("minDate", mStartTime);
        map.put("status", parmPartItype);
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(10));
        // The range is checked only when both bounds are set, so a single bound is sent unchecked.
        // When checkDate rejects a range, the method toasts, stops the refresh indicator and sends
        // nothing.
        if (mStartTime != null && mStartTime.length() > 0) {
            if (mEndTime != null && mEndTime.length() > 0) {
                if (!ToolUtil.checkDate(mStartTime, mEndTime)) {
                    toastS(R.string.toast_time_range);
                    closeRefresh();
                    return;
                }
            }
        }
        showProgress(true);
        if (mType == 0) {
            HttpUtil.getNormalService().getSysListmsg(map).enqueue(new MyCallBack());
        } else {
            map.put("type", String.valueOf(mType));
            HttpUtil.getNormalService().getInsListmsg(map).enqueue(new MyCallBack());
        }
    }


    /**
     * Restarting at page 1 makes MyCallBack clear data before it adds rows.
     */
    @Override
    protected void refresh() {
        super.refresh();
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        // The page is advanced before the check. Example: with mTotal 23, two loaded pages give 20
        // rows, so page 3 is requested. Once all 23 rows are loaded, no further request is sent.
        super.loadMore();
        mCurrentPage++;
        if (data.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            getList();
        }
    }

    private void setAdapter() {
        // The from keys and the to view ids pair up by index, so the two arrays must keep the same
        // length and order. Types 7 and 5 use the inspection layout, which adds a title.
        String[] from = new String[]{"publishTime", "content"};
        int[] to = new int[]{R.id.sys_time, R.id.sys_contant};
        int layId = R.layout.item_m_sys;
        if (mType == 7 || mType == 5) {
            layId = R.layout.item_m_inspect;
            from = new String[]{"publishTime", "title", "content"};
            to = new int[]{R.id.ins_time, R.id.ins_name, R.id.ins_content};
        }
        mAdapter = new SysMessgAdapter<>(this, data, layId, from, to);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Converts the clicked position into an index into data before the row is read.
        int itemPosition = getItemPosition(position);
        Intent intent = new Intent(this, MessageDetailActivity.class);
        SysMessg s = data.get(itemPosition);
        // No "index" extra is sent, so MessageDetailActivity displays this object directly and
        // makes no request.
        intent.putExtra("info", s);
        intent.putExtra("id", s.getId());
        startActivity(intent);
        // The row is marked read and redrawn before the server call ends. keepData's callbacks
        // ignore both outcomes, so a failed report leaves the row shown as read.
        data.get(itemPosition).setStatus(String.valueOf(1));
        mAdapter.notifyDataSetChanged();
        keepData(s);
    }

    private void keepData(SysMessg s) {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("id", s.getId());
        map.put("type", s.getType());
        map.put("title", s.getTitle());
        map.put("content", s.getContent());
        // the token is left out of the log output
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("更新阅读状态", logMap.toString());
        HttpUtil.getNormalService().updateReadStatus(map).enqueue(new BaseCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    @OnClick({R.id.msg_unit_type, R.id.msg_time_type, R.id.msg_look_type,R.id.msg_lei_type})
    public void onClick(View view) {
        // Every popup is anchored to subTypeLayout. The time window receives the current bounds
        // and mTimeClick.
        switch (view.getId()) {
            case R.id.msg_lei_type:
                showPop(3, typeList);
                break;
            case R.id.msg_unit_type:
                showCompanyList();
                break;
            case R.id.msg_time_type:
                PopupUtil.getInstance().showTimeWindow(this, subTypeLayout, mTimeClick, mStartTime, mEndTime);
                break;
            case R.id.msg_look_type:
                showPartList();
                break;
            default:
                break;
        }
    }

    private void showCompanyList() {
        // These two roles get only a hint and never see the unit popup.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            toastL(R.string.toast_net_hint);
            return;
        }
        // When the selected cache is empty, the method fetches it and MyCall opens the popup. A
        // fetch that returns no rows leaves the cache empty, so the next tap fetches again.
        if (mRoleType == 1) {
            if (mCompList.isEmpty()) {
                showProgress(true);
                HttpUtil.getNormalService().listDownCenters(Constants.getUser().getToken()).enqueue(new MyCall());
            } else {
                showPop(1, mCompList);
            }
        } else {
            if (mCompanyList.isEmpty()) {
                showProgress(true);
                HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(),-1,"").enqueue(new MyCall());
            } else {
                showPop(1, mCompanyList);
            }
        }
    }

    private void showPartList() {
        // The read_status list is fetched only while the cache is empty. The popup opens after the
        // response even if no rows came back.
        if (mPartList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().getBookList(Constants.getUser().getToken(), "read_status").enqueue(new CustomCallBack<BaseCallModel<BookType>>() {


                @Override
                public void onSuccess(Response<BaseCallModel<BookType>> response) {
                    showProgress(false);
                    BaseCallModel<BookType> baseCallModel = response.body();
                    if (baseCallModel != null) {
                        List<BookType> list = baseCallModel.getList();
                        if (list != null && list.size() > 0) {
                            // The "all" entry has an empty id and is preselected, so picking it
                            // clears the status filter.
                            mPartList.add(new CommonType(getString(R.string.all), ""));
                            mPartList.get(0).setSelected(true);
                            for (BookType t : list) {
                                mPartList.add(new CommonType(t.getLabel(), t.getValue()));
                            }
                        }
                    }
                    showPop(2, mPartList);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    showProgress(false);
                }
            });
        } else {
            showPop(2, mPartList);
        }
    }

    /**
     * type 1 opens the indexed unit list, type 2 the read-status list and type 3 the level list.
     * The parameter shadows the field mCompanyList, so each handler reads from whichever list was
     * passed in.
     */
    private void showPop(int type, List<CommonType> mCompanyList) {
        if (type == 1) {
            PopupUtil.getInstance().showIndexPopupWindow(this, subTypeLayout, new PopupUtil.TypeControl() {

                @Override
                public void onPopItemClick(int position) {
                    if (position == -1) {
                        parmDataPower = "";
                    } else {
                        parmDataPower = mCompanyList.get(position).getId();
                    }
                    mCurrentPage = 1;
                    getList();
                }
            }, mCompanyList);
        } else if (type == 2) {
            PopupUtil.getInstance().showPopListWindow(this, subTypeLayout, new PopupUtil.TypeControl() {

                @Override
                public void onPopItemClick(int position) {
                    parmPartItype = mCompanyList.get(position).getId();
                    mCurrentPage = 1;
                    getList();
                }
            }, mCompanyList);
        }else if (type == 3) {
            PopupUtil.getInstance().showPopListWindow(this, subTypeLayout, new PopupUtil.TypeControl() {

                @Override
                public void onPopItemClick(int position) {
                    // Changing mRoleType only switches which list the next unit popup uses. The
                    // reload still runs with the current filters.
                    if (position==0){
                        mRoleType = 1;
                    } else {
                        mRoleType = 4;
                    }
                    mCurrentPage = 1;
                    getList();
                }
            }, mCompanyList);
        }
    }

    /**
     * Serves both unit-list requests and reads mRoleType when the response arrives to choose which
     * cache to fill. Center rows use getName and company rows use getCompanyName, and both keep
     * the id and the first letter for the index popup.
     */
    private class MyCall extends CustomCallBack<BaseCallModel<Company>> {

        @Override
        public void onSuccess(Response<BaseCallModel<Company>> response) {
            showProgress(false);
            BaseCallModel<Company> model = response.body();
            if (model.isSuccess()) {
                List<Company> list = model.getList();
                if (list != null && list.size() > 0) {
                    for (Company company : list) {
                        if (mRoleType == 1) {
                            mCompList.add(new CommonType(company.getName(), company.getId(), company.getFirstLetter()));
                        } else {
                            mCompanyList.add(new CommonType(company.getCompanyName(), company.getId(), company.getFirstLetter()));
                        }
                    }
                }
                if (mRoleType == 1) {
                    showPop(1, mCompList);
                } else {
                    showPop(1, mCompanyList);
                }
            } else {
                MessageUtil.showLongToast(mCurrentActivity, model.getMsg());
            }

        }

        @Override
        public void onFail(String error) {
            super.onFail(error);
            showProgress(false);
        }
    }

    /**
     * Writes the chosen date to the view and field picked by mClickStart. The list reloads only
     * when both bounds are set, so choosing only a start date does not reload it.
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
            if (mStartTime != null && mStartTime.length() > 0) {
                if (mEndTime != null && mEndTime.length() > 0) {
                    mCurrentPage = 1;
                    getList();
                }
            }
        }
    };
    /**
     * start_time and end_time open the date dialog. Any other view in the time window acts as a
     * clear: if at least one bound is set, both are emptied and the list reloads, and nothing
     * happens when both are already empty.
     */
    private View.OnClickListener mTimeClick = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.start_time) {
                mClickStart = true;
                mStartView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(MessageCenterActivity.this, getSupportFragmentManager(), mDateListener);
            } else if (v.getId() == R.id.end_time) {
                mClickStart = false;
                mEndView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(MessageCenterActivity.this, getSupportFragmentManager(), mDateListener);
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
     * On success, mTotal takes the page count, data is cleared on page 1, and the returned rows
     * are appended. If the server reports an error on a later page, the page steps back so the
     * next loadMore asks for it again. Example: page 3 fails, mCurrentPage goes back to 2, and the
     * next loadMore requests page 3 again. A null body only ends the progress and refresh
     * indicators.
     */
    private class MyCallBack extends CustomCallBack<BaseCallModel<SysMessg>> {
        @Override
        public void onSuccess(Response<BaseCallModel<SysMessg>> response) {
            showProgress(false);
            closeRefresh();
            BaseCallModel<SysMessg> baseCallModel = response.body();
            if (baseCallModel != null) {
                if (baseCallModel.isSuccess()) {
                    PageBean p = baseCallModel.getPage();
                    if (p != null) {
                        mTotal = p.getCount();
                    }
                    List<SysMessg> list = baseCallModel.getList();
                    if (mCurrentPage == 1) {
                        data.clear();
                    }
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mCurrentPage == 1) {
                        data.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mCurrentPage--;
                    }
                    toastS(baseCallModel.getMsg());
                }
            }
        }

        /**
         * On a network failure the loaded rows stay, and the page steps back only when it is above
         * 1.
         */
        @Override
        public void onFail(String error) {
            super.onFail(error);
            showProgress(false);
            closeRefresh();
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
        }
    }
}
