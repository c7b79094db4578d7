/*
 * Lets the user pick up to five companies, or monitoring centres, from a list loaded from the
 * server, then opens another screen with the joined ids and names of the picks. The "type" extra
 * decides which request runs (11 for companies, any other value for centres) and which field
 * becomes the display name. Both requests share mCallBack, which refills mData and drops the
 * current selection. Selection lives in three places that must be kept in step: the selected flag
 * on each mData row, mSelectedList, and mSelectName. After changing them, the list adapter and the
 * tag adapter must both be notified.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.CompanyAdapter;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.SearchLayoutUtil;
import com.norbenix.firemen.widget.IndexBar;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.firemen.widget.indexbar.TitleItemDecoration;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SelectCompanyActivity extends BaseActivity implements SearchLayoutUtil.SearchListener, TagFlowLayout.OnTagClickListener {
    /**
     * Rows shown in the list. The same instance is handed to the list adapter, the title
     * decoration and the index bar, so it is cleared and refilled in place and never replaced.
     */
    private ArrayList<CommonType> mData;
    /**
     * Picked rows in tap order, at most five. These are the same objects as in mData, so
     * setSelected on one is seen through both lists.
     */
    private ArrayList<CommonType> mSelectedList;
    /**
     * Names parallel to mSelectedList index for index, backing the tag layout. Removals must hit
     * the same position in both lists.
     */
    private List<String> mSelectName;

    private String noPage = "-1";
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * 11 means companies, and any other value means monitoring centres. The value is read once in
     * onCreate, with 11 as the default.
     */
    private int mType;
    private String mSearchContent = "";
    /**
     * Decides where confirm leads: values up to 6, exactly 7 or 8, or 13. It is also checked by
     * the single-pick rule in MyItemListener.
     */
    private int mStatisticType;
    private ArrayList<SystemType> mPartList;
    private SystemType systemOptions;
    private String instruction;
    private CompanyAdapter mAdapter;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private LinearLayoutManager mLayoutManager;
    private TagAdapter mSelectedAdapter;

    /**
     * Shared by both requests. updateList runs before isSuccess is checked, so a failed reply
     * still empties the list and the selection before its message is shown.
     */
    private CustomCallBack<BaseCallModel<Company>> mCallBack = new CustomCallBack<BaseCallModel<Company>>() {
        @Override
        public void onSuccess(Response<BaseCallModel<Company>> response) {
            showProgress(false);
            BaseCallModel<Company> callModel = response.body();
            List<Company> companies = callModel.getList();
            updateList(companies);
            if (!callModel.isSuccess()) {
                MessageUtil.showLongToast(mCurrentActivity, callModel.getMsg());
            }
        }

        @Override
        public void onFail(String msg) {
            super.onFail(msg);
            showProgress(false);
            toastS(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_company);
        mData = new ArrayList<>();
        ButterKnife.bind(this);
        SearchLayoutUtil searchLayoutUtil = new SearchLayoutUtil(this, this);

        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 11);
        systemOptions = intent.getParcelableExtra("system_options");
        mPartList = intent.getParcelableArrayListExtra("assembly_unit");
        mStatisticType = intent.getIntExtra("select_position", 1);

        // Both adapters are built here before any request is sent, since every reply reaches
        // updateList, which notifies both.
        initFlowLayout();
        initIndex();
        if (mType == 11) {
            setTitle(getString(R.string.activity_select_company));
            searchLayoutUtil.setSearchHint(getString(R.string.hint_search_company));
            requestNetworkUnit();
        } else {
            setTitle(getString(R.string.title_select_monitoring_center));
            searchLayoutUtil.setSearchHint(getString(R.string.hint_search_monitor));
            requestMonitor();
        }

    }

    @OnClick({R.id.back_button, R.id.confirm_button})
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        } else {
            // An empty selection only shows a toast and keeps the screen open.
            if (mSelectedList.size() < 1) {
                toastL(R.string.toast_select_hint);
                return;
            }
            StringBuilder id = new StringBuilder();
            StringBuilder name = new StringBuilder();
            // Each id and name is followed by a comma and the last one is cut off. For example,
            // ids 4 and 9 build "4,9," and then "4,9". The check above guarantees there is at
            // least one character to delete.
            for (int i = 0; i < mSelectedList.size(); i++) {
                id.append(mSelectedList.get(i).getId()).append(",");
                name.append(mSelectedList.get(i).getName()).append(",");
            }
            id.deleteCharAt(id.length() - 1);
            name.deleteCharAt(name.length() - 1);

            // The incoming intent, read only to pass the title and other extras on.
            Intent intent = getIntent();
            Intent intent1 = new Intent();
            intent1.putExtra("id", id.toString());
            intent1.putExtra("network_unit", name.toString());

            // Values up to 6 forward the full statistic context. 7 or 8 send the type, title and
            // the whole loaded list. 13 opens DeviceActivity with just the id and name extras.
            if (mStatisticType <= 6) {
                intent1.setClass(this, StatisticActivity.class);
                intent1.putExtra("type", mType);
                intent1.putExtra("title", intent.getStringExtra("title"));
                intent1.putExtra("system_options", systemOptions);
                intent1.putExtra("select_position", mStatisticType);
                intent1.putParcelableArrayListExtra("assembly_unit", mPartList);
                intent1.putExtra("mBelongSystem", intent.getStringExtra("mBelongSystem"));
            } else if (mStatisticType == 7 || mStatisticType == 8) {
                intent1.setClass(this, StatisticActivity.class);
                intent1.putExtra("title", intent.getStringExtra("title"));
                intent1.putExtra("select_position", mStatisticType);
                intent1.putExtra("type", mType);
                // This is all of mData, not only the picks.
                intent1.putParcelableArrayListExtra("company", mData);
            } else if (mStatisticType == 13) {
                intent1.setClass(SelectCompanyActivity.this, DeviceActivity.class);
            }
            startActivity(intent1);
        }

    }

    //取消选中某一项后执行
    private void updateSelect() {
        // Rebuilds the names from mSelectedList after a row has been removed from it by index.
        mSelectName.clear();
        for (int i = 0; i < mSelectedList.size(); i++) {
            mSelectName.add(mSelectedList.get(i).getName());
        }
        mSelectedAdapter.notifyDataChanged();
    }

    private void initFlowLayout() {
        mSelectedList = new ArrayList<>();
        mSelectName = new ArrayList<>();
        //这个是 FlowLayout
        TagFlowLayout mFlowLayout = findViewById(R.id.selected_content_layout);
        //这个可以监听点击(删除操作也是在这里完成)
        mFlowLayout.setOnTagClickListener(this);
        // Each tag shows its name trimmed of surrounding spaces.
        mSelectedAdapter = new TagAdapter<String>(mSelectName) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = getLayoutInflater().inflate(R.layout.item_selected,
                        parent, false);
                TextView textView = view.findViewById(R.id.text_selected);
                textView.setText(s.trim());
                return view;
            }
        };

        mFlowLayout.setAdapter(mSelectedAdapter);
    }

    private void initIndex() {
        RecyclerView rv = findViewById(R.id.rv);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        // MyItemListener reads the row position from the clicked view's tag, so each row view must
        // carry its position as an Integer tag.
        mAdapter = new CompanyAdapter(mData, new MyItemListener());
        rv.setAdapter(mAdapter);
        TitleItemDecoration mDecoration = new TitleItemDecoration(this, mData);
        //如果add两个，那么按照先后顺序，依次渲染。
        rv.addItemDecoration(mDecoration);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(mDividerItemDecoration);
        mTvSideBarHint = findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = findViewById(R.id.indexBar);//IndexBar
    }

    private void requestNetworkUnit() {
        showProgress(true);
        // Fetches companies with paging argument -1 and the current search text, authenticated by
        // the logged-in user's token.
        HttpUtil.getNormalService().
                netCompanyList(Constants.getUser().getToken(), -1, mSearchContent).
                enqueue(mCallBack);

    }

    private void updateList(List<Company> list) {
        // A null list leaves the screen empty. For type 11 the display name is companyName,
        // otherwise name.
        mData.clear();
        if (list != null) {
            for (Company company : list) {
                if (mType == 11) {
                    mData.add(new CommonType(company.getCompanyName(), company.getId(), company.getFirstLetter()));
                } else {
                    mData.add(new CommonType(company.getName(), company.getId(), company.getFirstLetter()));
                }
            }
        }
        // Every reload, including each search, drops all current picks and clears the tags.
        mSelectedList.clear();
        mSelectName.clear();
        mSelectedAdapter.notifyDataChanged();
        mAdapter.notifyDataSetChanged();
        setIndex();
    }

    private void requestMonitor() {
        showProgress(true);
        HttpUtil.getNormalService().
                getCenterList(getNetworkOptions()).enqueue(mCallBack);
    }

    /**
     * Links the index bar to the hint view and the layout manager, gives it the fresh rows, then
     * forces a relayout and redraw.
     */
    private void setIndex() {
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mLayoutManager);//设置RecyclerView的LayoutManager
        mIndexBar.setmSourceData(mData);
        mIndexBar.requestLayout();
        mIndexBar.invalidate();
    }

    private Map<String, String> getNetworkOptions() {
        // Query for the centre list: the "-1" noPage value, the user token, and the search text as
        // a name filter.
        Map<String, String> options = new HashMap<>();
        options.put("noPage", noPage);
        options.put("token", Constants.getUser().getToken());
        options.put("likeByComName", mSearchContent);
        return options;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The tag position indexes mSelectedList. Every mData row with the same id is unflagged
        // and redrawn.
        String id = mSelectedList.get(position).getId();
        for (int i = 0; i < mData.size(); i++) {
            if (id.equals(mData.get(i).getId())) {
                mData.get(i).setSelected(false);
                mAdapter.notifyItemChanged(i);
            }
        }
        mSelectedList.remove(position);
        mSelectName.remove(position);
        mSelectedAdapter.notifyDataChanged();
        // Returning true consumes the tag click.
        return true;
    }

    private class MyItemListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The row position comes from the tag that the adapter set on the row view.
            int position = (int) view.getTag();
            String id = mData.get(position).getId();
            boolean isSelected = false;
            // Looks up the row by id. If found, the tap deselects it, otherwise the tap is treated
            // as a new pick.
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i).getId().equals(id)) {
                    isSelected = true;
                    mSelectedList.remove(i);
                    break;
                }
            }
            if (isSelected) {
                updateSelect();
                mData.get(position).setSelected(false);
                mAdapter.notifyDataSetChanged();
            } else {
                // At most five picks. With statistic type 13 and a user role of ROLE_MONITOR_T or
                // ROLE_FIRE_T, only one pick is allowed. For example, a second tap in that case
                // shows toast_query_range and returns before the tag refresh.
                if (mSelectedList.size() < 5) {
                    if (mStatisticType == 13 && mSelectedList.size() == 1 &&
                            (Constants.mUserRole == Constants.ROLE_MONITOR_T ||
                                    Constants.mUserRole == Constants.ROLE_FIRE_T)) {
                        toastL(R.string.toast_query_range);
                        return;
                    }
                    mSelectedList.add(mData.get(position));
                    mSelectName.add(mData.get(position).getName());
                    mData.get(position).setSelected(true);
                    mAdapter.notifyItemChanged(position);
                } else {
                    toastL(R.string.toast_company_most);
                }
            }
            // Runs after a deselect, an add, or the five-pick toast. In the last case nothing has
            // changed.
            mSelectedAdapter.notifyDataChanged();
        }
    }

    @Override
    public void updateSearch(String txt, View view) {
        // Stores the filter and reloads with the same request that onCreate chose.
        mSearchContent = txt;
        if (mType == 11) {
            requestNetworkUnit();
        } else {
            requestMonitor();
        }
    }

    @Override
    public void cancelSearch() {
        // Clears the filter and reloads the unfiltered list.
        mSearchContent = "";
        if (mType == 11) {
            requestNetworkUnit();
        } else {
            requestMonitor();
        }
    }
}
