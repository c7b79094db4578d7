/*
 * Shows one inspection history record: a header with plan name, status, and start and end times,
 * and below it one list row per non-empty item group. The intent's record id goes with the token
 * to historyRecordItems, and MyCallBack fills the header and rebuilds mData before notifying the
 * adapter. Pull-to-refresh and load-more both go through getList, and mCurrentPage and count
 * decide when load-more stops asking.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.InspectRecordItemAdapter;
import com.norbenix.firemen.module.HistoryRecordItems;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HistoryDetailsActivity extends ListNormalActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    private String mRecordId;
    /**
     * Cleared and refilled in place before each notifyDataSetChanged.
     */
    private List<HistoryRecordItems> mData;
    /**
     * Total taken from the reply's page info; stays 0 until a reply carries one, and load-more
     * stops once mData holds at least this many rows.
     */
    private int count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_details);
        ButterKnife.bind(this);
        setTitle(R.string.activity_history_details);
        mRecordId = getIntent().getStringExtra("id");

        mData = new ArrayList<>();
        // The adapter is built before the first request so mAdapter exists when a reply arrives.
        setAdapter();
        initRefresh(this);
        getList();
    }

    private void getList() {
        showProgress(true);
        HttpUtil.getNormalService().historyRecordItems(Constants.getUser().getToken(), mRecordId)
                .enqueue(new MyCallBack());
    }

    private class MyCallBack extends CustomCallBack<HistoryRecordItems> {
        @Override
        public void onSuccess(Response<HistoryRecordItems> response) {
            showProgress(false);
            closeRefresh();
            HistoryRecordItems body = response.body();
            // On page 1 the rows are cleared even when the body is null or unsuccessful, so a
            // failed refresh shows an empty list.
            if (mCurrentPage == 1) {
                mData.clear();
            }
            if (body != null) {
                if (body.isSuccess()) {
                    // Every reply holds the whole record, so its groups replace the current rows.
                    mData.clear();
                    PageBean pageBean = body.getPage();
                    if (pageBean != null) {
                        count = pageBean.getCount();
                    }
                    HistoryRecordItems.DataBean dataBean = body.getData();
                    tvName.setText(dataBean.getPlanName());
                    tvState.setText(dataBean.getIstatusVal());
                    tvStartTime.setText(dataBean.getStartTime());
                    tvEndTime.setText(dataBean.getEndTime());
                    Map<String, List<HistoryRecordItems.DataBean.ListBean>> itemsMap = dataBean.getItemsMap();
                    // Each map entry becomes one HistoryRecordItems row holding only that entry's
                    // list; entries whose list is null or empty are skipped, so three groups with
                    // one empty give two rows.
                    for (Map.Entry<String, List<HistoryRecordItems.DataBean.ListBean>> entry : itemsMap.entrySet()) {
                        HistoryRecordItems rec = new HistoryRecordItems();
                        List<HistoryRecordItems.DataBean.ListBean> list = entry.getValue();
                        if (null!=list && list.size()>0) {
                            rec.setList(list);
                            mData.add(rec);
                        }
                    }

                } else {
                    MessageUtil.showLongToast(HistoryDetailsActivity.this, body.getMsg());
                }
            }
            // Runs on every reply, including one with a null body.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String message) {
            super.onFail(message);
            showProgress(false);
            closeRefresh();
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        refreshView();
    }

    public void refreshView() {
        // mCurrentPage only decides whether an unsuccessful reply clears the rows; it is not sent
        // with the request.
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        mCurrentPage++;
        // For example, with count 3 and three rows, 3 >= 3, so load-more ends with no request.
        if (mData.size()>=count) {
            noDataCloseRefresh();
        } else {
            getList();
        }
    }

    private void setAdapter() {
        InspectRecordItemAdapter<HistoryRecordItems> adapter = new InspectRecordItemAdapter<>(this, mData, R.layout.item_inspect_record, 2);
        // The type extra defaults to 1 when absent.
        adapter.setType(getIntent().getIntExtra("type", 1));
        mAdapter = adapter;
    }
}
