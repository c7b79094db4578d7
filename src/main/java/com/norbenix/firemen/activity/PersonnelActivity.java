/*
 * Lists personnel in a pull-to-refresh list, loaded ten per page from the user list service with
 * the current user's token. Pulling down resets to page 1 and reloads. Pulling up advances the
 * page and either fetches it or, once the list already holds the server's total count, shows the
 * footer's no-data state. Page 1 responses replace the rows and later pages append, and tapping a
 * row opens PersonnelDetailActivity with that person as the "info" extra.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.JingDongHeaderLayout;
import com.norbenix.firemen.View.SecondFooterLayout;
import com.norbenix.firemen.adapter.PerAdapter;
import com.norbenix.firemen.interf.ClickItem;
import com.norbenix.firemen.module.Personnel;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 人员管理
 */
public class PersonnelActivity extends BaseActivity {

    private PullToRefreshRecyclerView refresh;
    private RecyclerView recycler;
    private List<Personnel> mList;
    private PerAdapter adapter;
    private SecondFooterLayout footerLayout;
    /**
     * Total record count from the last response's page info; it is compared with mList.size() to
     * decide when paging stops.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnel_activity);
        setTitle(R.string.activity_personnel);
        // Created before initview because the adapter is built around this same list object, and
        // notifyDataSetChanged only shows changes made to it.
        mList = new ArrayList<>();
        initview();
        getData();
    }

    private void getData() {
        // mCurrentPage is inherited from the base class; the page size is fixed at 10 here.
        showProgress(true);
        HttpUtil.getNormalService()
                .getUserList(Constants.getUser().getToken(), mCurrentPage, 10)
                .enqueue(new CustomCallBack<BaseCallModel<Personnel>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Personnel>> response) {
                        showProgress(false);
                        refresh.onRefreshComplete();
                        BaseCallModel<Personnel> baseCallModel = response.body();
                        if (baseCallModel != null) {
                            if (baseCallModel.isSuccess()) {
                                PageBean bean = baseCallModel.getPage();
                                if (bean != null) {
                                    count = bean.getCount();
                                }
                                List<Personnel> bodyList = baseCallModel.getList();
                                // A null or empty list leaves the existing rows untouched, even on
                                // page 1, so a refresh that returns no rows keeps the old data on
                                // screen.
                                if (bodyList != null && bodyList.size() > 0) {
                                    if (mCurrentPage == 1) {
                                        mList.clear();
                                    }
                                    mList.addAll(bodyList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A rejected page rolls mCurrentPage back so the next pull-up asks
                                // for the same page again; page 1 is never lowered.
                                if (mCurrentPage > 1) {
                                    mCurrentPage--;
                                }
                                toastS(baseCallModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorString) {
                        super.onFail(errorString);
                        // Same rollback as for a rejected response, so a network failure does not
                        // skip a page.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        showProgress(false);
                        refresh.onRefreshComplete();
                    }
                });
    }

    private void initview() {
        refresh = findViewById(R.id.per_refresh);
        refresh.setHeaderLayout(new JingDongHeaderLayout(this));
        footerLayout = new SecondFooterLayout(this);
        refresh.setFooterLayout(footerLayout);
        recycler = refresh.getRefreshableView();

        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mCurrentPage = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mCurrentPage++;
                // Example: with count 23, pages 1 to 3 bring 23 rows, so the next pull-up ends the
                // refresh and shows the no-data footer without sending a request.
                if (mList.size() >= count) {
                    refresh.onRefreshComplete();
                    footerLayout.setNoData();
                } else {
                    getData();
                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PerAdapter(this, mList);
        recycler.setAdapter(adapter);
        adapter.setClick(new ClickItem() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(PersonnelActivity.this, PersonnelDetailActivity.class);
                // The cast requires Personnel to be Serializable; the detail screen reads it back
                // with getSerializableExtra under the same "info" key.
                intent.putExtra("info", (Serializable) mList.get(position));
                startActivity(intent);
            }
        });
    }
}
