/*
 * initRefresh must run after mAdapter is set, because it hands mAdapter to the RecyclerView and
 * registers this fragment as its item listener. It also installs JingDongHeaderLayout as the pull
 * header and a vertical LinearLayoutManager. Subclasses override refresh, loadMore and
 * onItemClick, and keep mCurrentPage, which starts at 1, and mTotal themselves.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.norbenix.firemen.R;
import com.norbenix.firemen.View.JingDongHeaderLayout;
import com.norbenix.util.general.MessageUtil;

/**
 * A page of one pull-to-refresh RecyclerView (R.id.per_refresh) showing mAdapter: pulling down
 * calls refresh(), pulling up loadMore(); a tap on a row calls onItemClick.
 */
public class BaseRecyclerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    protected BaseQuickAdapter mAdapter;
    protected int mCurrentPage = 1;
    protected int mTotal;
    private PullToRefreshRecyclerView mParent;

    protected void initRefresh(View root) {
        // root must contain R.id.per_refresh.
        mParent = root.findViewById(R.id.per_refresh);
        mParent.setHeaderLayout(new JingDongHeaderLayout(getContext()));
        RecyclerView recyclerView = mParent.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mParent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMore();
            }
        });
    }

    protected void refresh() {
    }

    protected void loadMore() {
    }

    protected void noDataCloseRefresh() {
        // Stops the spinner only if a pull is running, then tells the user there is nothing more.
        if (mParent != null && mParent.isRefreshing()) {
            mParent.onRefreshComplete();
        }
        // Once detached the fragment has no context, so the toast is skipped.
        if (getContext() != null) {
            MessageUtil.showToast(getContext(), getString(R.string.no_more_hint));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
