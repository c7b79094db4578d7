package com.norbenix.firemen.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norbenix.firemen.R;
import com.norbenix.firemen.widget.RefreshListView;
import com.norbenix.util.general.MessageUtil;

/**
 * A page of one pull-to-refresh list, the fragment twin of ListNormalActivity: pulling down calls
 * refresh(), pulling up loadMore(); rows are paged by mCurrentPage against mTotal.
 */
public class BaseListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    protected BaseAdapter mAdapter;
    protected int mCurrentPage = 1;
    protected int mTotal;
    private RefreshListView mParent;

    /** Finds the list in root and hands it mAdapter, the row taps and the pulls. */
    protected void initRefresh(View root) {
        mParent = root.findViewById(R.id.refresh_list_view);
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

    protected void refresh() {
    }

    protected void loadMore() {
    }

    protected void closeRefresh() {
        if (mParent != null && mParent.isRefreshing()) {
            mParent.onRefreshComplete();
        }
    }

    protected void noDataCloseRefresh() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setFootData();
                closeRefresh();
                if (getContext() != null) {
                    MessageUtil.showToast(getContext(), getString(R.string.no_more_hint));
                }
            }
        });
    }

    protected void setFootData() {
        if (mParent != null) {
            mParent.getSecondFooterLayout().setNoData();
        }
    }

    /** The row of the data for a list position: the list's first row is its header. */
    protected int getItemPosition(int position) {
        return Math.max(position - 1, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
