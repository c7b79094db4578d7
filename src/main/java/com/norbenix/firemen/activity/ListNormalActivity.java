/*
 * Base for list screens built on a pull-to-refresh list. A subclass assigns mAdapter and then
 * calls initRefresh. That call attaches the adapter and item clicks to the inner ListView, and
 * sends pull-down to refresh() and pull-up to loadMore(), two empty hooks for subclasses.
 * closeRefresh, noDataCloseRefresh and setFootData end a load, and getItemPosition shifts click
 * positions.
 */
package com.norbenix.firemen.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.widget.RefreshListView;
import com.norbenix.util.general.MessageUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表形式的
 */
public class ListNormalActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * This must be assigned before initRefresh, which hands it to the ListView, and an adapter
     * assigned later never reaches the list.
     */
    protected BaseAdapter mAdapter;
    /**
     * This stays null until initRefresh runs, which is why closeRefresh and setFootData check it
     * first.
     */
    private RefreshListView mParent;

    /**
     * 初始化下拉刷新
     */
    protected void initRefresh(Activity mContext) {
        // The given activity's layout must contain R.id.refresh_list_view.
        mParent = mContext.findViewById(R.id.refresh_list_view);
        ListView mListView = mParent.getRefreshableView();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mParent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    /**
     * 刷新
     */
    protected void refresh() {
    }

    /**
     * 加载更多
     */
    protected void loadMore() {
    }

    /**
     * 关闭下拉
     */
    protected void closeRefresh() {
        // Completion is only signalled while a refresh is actually in progress.
        if (mParent != null && mParent.isRefreshing()) {
            mParent.onRefreshComplete();
        }
    }

    protected void noDataCloseRefresh() {
        // new Handler() binds to the calling thread's Looper, so this runs after the current
        // message finishes rather than inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setFootData();
                closeRefresh();
                MessageUtil.showToast(mCurrentActivity, getString(R.string.no_more_hint));
            }
        });
    }

    /**
     * 设置底部数据
     */
    protected void setFootData() {
        if (mParent != null) {
            mParent.getSecondFooterLayout().setNoData();
        }
    }

    /**
     * 获取item的position
     *
     * @param position 传进来的position
     * @return 实际使用的position
     */
    protected int getItemPosition(int position) {
        // Shifts the position down by one and clamps it at zero, so 3 becomes 2 while 0 becomes -1
        // and is then clamped to 0.
        position = position - 1;
        if (position < 0) {
            position = 0;
        }
        return position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }
}
