/*
 * Shows the user's customers as a paged list with pull-to-refresh. getData loads page mCurrentPage
 * with 10 items per page. Pulling down resets to page 1 and replaces the list, and pulling up
 * moves to the next page until the total count from the server is reached. On error the page
 * counter steps back so the next pull retries the same page. Tapping a row opens
 * CustomerDetailActivity with that customer's id.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.JingDongHeaderLayout;
import com.norbenix.firemen.View.SecondFooterLayout;
import com.norbenix.firemen.adapter.CustAdapter;
import com.norbenix.firemen.interf.ClickItem;
import com.norbenix.firemen.module.Personnel;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 我的客户信息
 */
public class CustomerActivity extends BaseActivity {
    PullToRefreshRecyclerView refresh;
    private RecyclerView recycler;
    private SecondFooterLayout footerLayout;
    private CustAdapter adapter;
    /**
     * Total item count from the server's page info; it stays 0 until a response carries page info.
     */
    private int count;
    /**
     * Backing list shared with the adapter, so it is cleared and appended in place and never
     * replaced.
     */
    private List<Personnel> mList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity);
        setTitle(R.string.activity_my_customer_information);
        mList = new ArrayList<>();
        initview();
        getData();
    }

    private void initview() {
        refresh = findViewById(R.id.per_refresh);
        refresh.setHeaderLayout(new JingDongHeaderLayout(CustomerActivity.this));
        footerLayout = new SecondFooterLayout(CustomerActivity.this);
        refresh.setFooterLayout(footerLayout);
        recycler = refresh.getRefreshableView();
        //刷新监听器
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mCurrentPage = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page number rises before the check. For example, with 20 of 20 items loaded,
                // no request is made and the footer shows that there is no more data.
                mCurrentPage++;
                if (mList.size() >= count) {
                    refresh.onRefreshComplete();
                    footerLayout.setNoData();
                } else {
                    getData();
                }
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(CustomerActivity.this));
        recycler.addItemDecoration(new DividerItemDecoration(CustomerActivity.this, DividerItemDecoration.VERTICAL));
        adapter = new CustAdapter(CustomerActivity.this, mList);
        recycler.setAdapter(adapter);
        adapter.setClick(new ClickItem() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(CustomerActivity.this, CustomerDetailActivity.class);
                // position indexes mList, the same list the adapter displays.
                intent.putExtra("id", mList.get(position).getId());
                CustomerActivity.this.startActivity(intent);
            }
        });

    }

    private void getData() {
        showProgress(true);
        // The page size of 10 is fixed here.
        HttpUtil.getNormalService().getNetworkings(Constants.getUser().getToken(), mCurrentPage, 10).enqueue(new CustomCallBack<BaseCallModel<Personnel>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Personnel>> response) {
                // The refresh indicator and the progress view are dismissed for every response,
                // whether it succeeded or not.
                refresh.onRefreshComplete();
                showProgress(false);
                BaseCallModel<Personnel> body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        PageBean page = body.getPage();
                        if (page != null) {
                            count = page.getCount();
                        }
                        List<Personnel> list = body.getList();
                        if (list != null && list.size() > 0) {
                            // Page 1 replaces the list and later pages append to it; an empty page
                            // leaves it unchanged.
                            if (mCurrentPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Steps back after a failed page so the next pull-up requests it again;
                        // page 1 is never lowered.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        Toast.makeText(CustomerActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                refresh.onRefreshComplete();
                showProgress(false);
            }
        });
    }
}
