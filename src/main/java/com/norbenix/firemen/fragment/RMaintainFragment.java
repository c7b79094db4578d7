/*
 * Lists maintenance records for the user, ten at a time from the server. The records are filtered
 * by a status taken from the fragment arguments, plus an optional company and device type picked
 * from popups. getList builds the query from the shared fields mCurrentPage, mSysType and
 * mDeviceType and fills mData, which backs the adapter. Pull-down, a filter change, a rejection
 * and a returning detail screen each set the page back to 1 and call getList again. The index
 * field decides whether a request shows a progress dialog and toasts a server error.
 */
package com.norbenix.firemen.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.JingDongHeaderLayout;
import com.norbenix.firemen.View.SecondFooterLayout;
import com.norbenix.firemen.activity.WeiBaoDetailActivity;
import com.norbenix.firemen.adapter.RMaintainAdapter;
import com.norbenix.firemen.interf.IOption;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.MaintainInfo;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Create this through newInstance so that onCreate can read the status into mSubType; without
 * arguments both type fields stay 0.
 */
public class RMaintainFragment extends BaseFragment {
    private int mType;
    private int mSubType;
    @BindView(R.id.sub_type_layout)
    View mTypeLayout;
    private PullToRefreshRecyclerView refresh;
    private RecyclerView recycle;
    protected int mCurrentPage = 1;
    /**
     * Sent as pageSize. A page 1 response replaces mData, and any later page is appended to it.
     */
    protected final int ROWS = 10;
    /**
     * Total record count from the last response's page info; pull-up stops requesting once mData
     * holds at least this many rows.
     */
    private int count;
    private RMaintainAdapter mAdapter;
    private SecondFooterLayout footerLayout;
    private ProgressDialog dialog;
    /**
     * Starts at 1, so the first load from initview runs with no dialog and no error toast. Every
     * later reload sets it to 2, and no code here sets it back to 1.
     */
    private int index = 1;

    @Override
    public void showProgress(boolean is) {
        if (is) {
            // Each call with true creates a new dialog and replaces the reference, so
            // showProgress(false) can only dismiss the latest one.
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.dialog_load));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public static RMaintainFragment newInstance(int type, int subType) {
        RMaintainFragment fragment = new RMaintainFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("subType", subType);
        fragment.setArguments(args);
        return fragment;
    }

    public RMaintainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mSubType = getArguments().getInt("subType");
        }
        // Builds the device filter options. Entry 0 gets an empty string as its second argument
        // and true as a third; every other entry gets its array index as a string, so the third
        // string gets "2".
        String[] deviceType = getResources().getStringArray(R.array.device_type_m);
        for (int i = 0; i < deviceType.length; i++) {
            if (i == 0) {
                mDeviceList.add(new CommonType(deviceType[i], "", true));
            } else {
                mDeviceList.add(new CommonType(deviceType[i], String.valueOf(i)));
            }
        }
    }

    //驳回
    private void retenData(String id, String remark) {
        HttpUtil.getNormalService().rejectComplaint(Constants.getUser().getToken(), id, remark).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {

                BaseCallModel bm = response.body();
                if (bm != null) {
                    if (bm.isSuccess()) {
                        // Reloads from page 1 with the progress dialog so the rejected record's
                        // new state is shown.
                        mCurrentPage = 1;
                        index = 2;
                        getList();
                    }
                    // The server message is toasted whether or not the rejection succeeded, but
                    // nothing is shown when the body is null.
                    Toast.makeText(getActivity(), bm.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
            }
        });
    }

    private String mDeviceType = "";
    private String mSysType = "";

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("dealIstatus", String.valueOf(mSubType));
        // An empty mSysType or mDeviceType means that filter was never set or was cleared in the
        // popup.
        map.put("belongCompany", mSysType);
        map.put("eType", mDeviceType);
        map.put("repairId", Constants.getUser().getUser().getDataPower());
        map.put("token", Constants.getUser().getToken());
        map.put("pageNo", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(ROWS));

        if (index == 2) {
            showProgress(true);
        }
        Log.d("维保单位角色首页的维保信息列表", map.toString()
        );
        HttpUtil.getNormalService().mMaintainList(map).enqueue(new CustomCallBack<BaseCallModel<MaintainInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<MaintainInfo>> response) {
                showProgress(false);
                refresh.onRefreshComplete();
                BaseCallModel<MaintainInfo> bm = response.body();
                if (bm.isSuccess()) {
                    PageBean page = bm.getPage();
                    if (page != null) {
                        count = page.getCount();
                    }
                    List<MaintainInfo> list = bm.getList();
                    // On page 1 the list is cleared before appending, so a refresh with an empty
                    // result leaves the list empty instead of showing old rows.
                    if (mCurrentPage == 1) {
                        mData.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mData.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A server-side failure empties the list on page 1. On a later page it undoes
                    // the increment made by pull-up, so the same page is requested next time.
                    if (mCurrentPage == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mCurrentPage--;
                    }

                    // Error messages are shown only for reloads with index 2; the silent first
                    // load drops them.
                    if (index == 2) {
                        Log.d("111111", "index" + index);
                        MessageUtil.showLongToast(getContext(), bm.getMsg());
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
                refresh.onRefreshComplete();
                // A network failure rolls back the page number but never below 1, so pulling up
                // again retries the same page.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rmaintain, container, false);
        ButterKnife.bind(this, view);
        initview(view);
        return view;
    }

    private void initview(View view) {
        refresh = view.findViewById(R.id.per_refresh);
        refresh.setHeaderLayout(new JingDongHeaderLayout(getContext()));
        footerLayout = new SecondFooterLayout(getContext());
        refresh.setFooterLayout(footerLayout);
        recycle = refresh.getRefreshableView();
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the mData list and this fragment; getList changes that list in
        // place and then calls notifyDataSetChanged.
        mAdapter = new RMaintainAdapter(mData, mSubType, false, this);
        recycle.setAdapter(mAdapter);
        // The first page is requested as soon as the view exists, and the refresh listener is
        // attached only afterwards.
        getList();
        setRefreshClick();
    }

    private void setRefreshClick() {
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mCurrentPage = 1;
                index = 2;

                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page number is raised before the check. For example, with count 23 and 20
                // rows loaded, page 3 is requested. Once 23 rows are loaded, further pulls only
                // show the no-more hint and mark the footer.
                mCurrentPage++;
                if (mData.size() >= count) {
                    MessageUtil.showToast(getContext(), getString(R.string.no_more_hint));
                    refresh.onRefreshComplete();
                    footerLayout.setNoData();
                } else {
                    index = 2;

                    getList();
                }
            }
        });
    }

    @OnClick({R.id.type_unit_view, R.id.type_type_view})
    @Override
    public void onClick(View v) {
        // ButterKnife routes only the two filter views here. The detail and reject cases read the
        // row position from the clicked view's tag, so that tag must hold an Integer index into
        // mData.
        switch (v.getId()) {
            case R.id.look_detail: {
                int position = ((int) v.getTag());
                Intent intent = new Intent(getContext(), WeiBaoDetailActivity.class);

                String eType = mData.get(position).geteType();
                // A null or empty device type falls back to "5" before the detail screen is
                // opened.
                if (eType == null || eType.length() <= 0) {
                    eType = "5";
                }
                intent.putExtra("type", eType);
                intent.putExtra("show", mSubType);
                intent.putExtra("id", mData.get(position).getId());
                // Uses request code 1. onActivityResult reloads page 1 when the result code is 2
                // and an Intent comes back.
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.reject_button: {
                final int position = (int) v.getTag();
                final String id = mData.get(position).getId();
                // Opens the rejection popup anchored on mTypeLayout; the remark entered there is
                // sent with the captured record id through retenData.
                PopupUtil.getInstance().showBoHuiWindow(getActivity(), mTypeLayout, new IOption() {
                    @Override
                    public void getData(String mark) {
                        retenData(id, mark);
                    }
                });
            }
            break;
            case R.id.type_type_view:
                // mPopType tells the shared mTypeControl callback which list the picked index
                // refers to, so it must be set before the popup opens.
                mPopType = 2;
                PopupUtil.getInstance().showPopListWindow(getContext(), mTypeLayout, mTypeControl, mDeviceList);
                break;
            case R.id.type_unit_view:
                mPopType = 1;
                showCompanyList();
                break;
        }

    }

    /**
     * Callback shared by both filter popups. Its parameter hides the index field, which is why the
     * field is reached through RMaintainFragment.this.index. Either way, the list is cleared and
     * page 1 is fetched with the dialog.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int index) {
            if (mPopType == 1) {
                // In the company popup, -1 clears the company filter; any other value picks an
                // entry of mCompanyList.
                if (index == -1) {
                    mSysType = "";
                } else {
                    mSysType = mCompanyList.get(index).getId();
                }

            } else {
                // Device picks have no -1 case; the index goes straight into mDeviceList.
                mDeviceType = mDeviceList.get(index).getId();
            }

            mData.clear();
            mAdapter.notifyDataSetChanged();
            RMaintainFragment.this.index = 2;
            mCurrentPage = 1;
            getList();
        }
    };

    private List<MaintainInfo> mData = new ArrayList<>();

    private List<CommonType> mDeviceList = new ArrayList<>();
    private List<CommonType> mCompanyList = new ArrayList<>();


    private void showCompanyList() {
        // Companies are fetched only while the cached list is empty, so after a non-empty response
        // later clicks reuse mCompanyList without a request. If the server returns none, the popup
        // opens empty and the next click asks again.
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> base = response.body();
                            List<Company> companies = base.getList();
                            if (companies != null && companies.size() > 0) {
                                for (Company c : companies) {
                                    mCompanyList.add(new CommonType(c.getCompanyName(), c.getId(), c.getFirstLetter()));
                                }
                            }
                            PopupUtil.getInstance().showIndexPopupWindow(getContext(), mTypeLayout, mTypeControl, mCompanyList);
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        } else {
            PopupUtil.getInstance().showIndexPopupWindow(getContext(), mTypeLayout, mTypeControl, mCompanyList);
        }
    }

    /**
     * 1 for the company popup and 2 for the device popup; read by mTypeControl.
     */
    private int mPopType = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without reloading when no Intent comes back, whatever the result code.
        if (data == null) {
            return;
        }
        if (resultCode == 2) {
            mCurrentPage = 1;
            getList();
        }
    }
}
