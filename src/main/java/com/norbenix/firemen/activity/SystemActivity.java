/*
 * Shows a pull-to-refresh list of messages whose source depends on the integer "type" extra. The
 * value 23, which is also the default when the extra is absent, loads paged system news. The value
 * 2 loads the published list, and any other value loads nothing. Both loaders fill the shared
 * mList: on page 1 they clear it first, on later pages they append, and then they notify the
 * adapter. Pull-down resets mCurrentPage to 1, while pull-up advances it until mList already holds
 * the server's total. Tapping a row in type 23 opens its detail and marks it read on the server.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.JingDongHeaderLayout;
import com.norbenix.firemen.View.SecondFooterLayout;
import com.norbenix.firemen.adapter.SysAdapter;
import com.norbenix.firemen.interf.ClickItem;
import com.norbenix.firemen.module.SysMessg;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallBack;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 个人消息和系统消息
 */
public class SystemActivity extends BaseActivity {


    private PullToRefreshRecyclerView refresh;
    private SecondFooterLayout footerLayout;
    /**
     * Set once in onCreate before initview, because the adapter also receives it. Values 23 and 2
     * pick the loader, and other values leave the list empty.
     */
    private int type;
    private List<SysMessg> mList;
    private SysAdapter adapter;
    private RecyclerView recycle;
    /**
     * Total record count from the last response's page info. Until a response carries one it stays
     * 0, so mList.size() >= count holds and pull-up fetches nothing.
     */
    private int count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        setTitle(getString(R.string.activity_system));
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 23);
        }
        mList = new ArrayList<>();
        // Must run before getData or getFaData, because their callbacks use refresh and adapter.
        // It also runs after mList is created, since the adapter is built over it.
        initview();
        if (type == 23) {
            setTitle(R.string.title_notification_message);
            getData();
        } else if (type == 2) {
            setTitle(R.string.title_my_message);
            getFaData();
        }
    }

    //获取数据类
    private void getData() {
        showProgress(true);
        // Requests page mCurrentPage with a fixed page size of 10.
        HttpUtil.getNormalService().getSysNews(String.valueOf(1),
                Constants.getUser().getToken(), mCurrentPage, 10)
                .enqueue(new CustomCallBack<BaseCallModel<SysMessg>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<SysMessg>> response) {
                        showProgress(false);
                        // Ends the refresh animation on every response, whether or not the body
                        // reports success.
                        refresh.onRefreshComplete();
                        BaseCallModel<SysMessg> body = response.body();
                        if (body != null) {
                            if (body.isSuccess()) {
                                PageBean page = body.getPage();
                                if (page != null) {
                                    count = page.getCount();
                                }
                                List<SysMessg> list = body.getList();
                                // Page 1 replaces the rows and later pages append. For example,
                                // after a pull-down mCurrentPage is 1, so the old rows are dropped
                                // before the new ones are added.
                                if (mCurrentPage == 1) {
                                    mList.clear();
                                }
                                if (list != null && list.size() > 0) {
                                    mList.addAll(list);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                toastS(body.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        showProgress(false);
                        refresh.onRefreshComplete();
                        // Rolls back the increment made by pull-up so the same page is asked for
                        // next time. For example, a failed load of page 3 leaves mCurrentPage at
                        // 2.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    }
                });
    }


    //获取发布的消息
    private void getFaData() {
        showProgress(true);
        // Only the token is sent, so mCurrentPage here decides only whether mList is cleared
        // before the new rows are added.
        HttpUtil.getNormalService().publishList(Constants.getUser().getToken())
                .enqueue(new CustomCallBack<BaseCallModel<SysMessg>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<SysMessg>> response) {
                        showProgress(false);

                        refresh.onRefreshComplete();
                        BaseCallModel<SysMessg> body = response.body();
                        if (body != null) {
                            if (body.isSuccess()) {
                                PageBean page = body.getPage();
                                if (page != null) {
                                    count = page.getCount();
                                }
                                List<SysMessg> list = body.getList();
                                if (mCurrentPage == 1) {
                                    mList.clear();
                                }
                                if (list != null && list.size() > 0) {
                                    mList.addAll(list);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                toastS(body.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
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
        recycle = refresh.getRefreshableView();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The loaders change this same mList object and then call notifyDataSetChanged, so mList
        // is never reassigned after this point.
        adapter = new SysAdapter(this, mList, type);
        recycle.setAdapter(adapter);
        setRefreshClick();
    }

    //刷新
    private void setRefreshClick() {
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Resetting to 1 makes the loader's response replace the list instead of
                // appending.
                mCurrentPage = 1;
                if (type == 23) {
                    getData();
                } else if (type == 2) {
                    getFaData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page advances before the check. For example, with count 25 and 20 rows
                // loaded, page 3 is requested. With 25 rows loaded, nothing is requested and the
                // footer shows that no more data remains.
                mCurrentPage++;
                if (mList.size() >= count) {
                    refresh.onRefreshComplete();
                    footerLayout.setNoData();
                } else {
                    if (type == 23) {
                        getData();
                    } else if (type == 2) {
                        getFaData();
                    }
                }
            }
        });
        // clickItem is a field initialiser, so it already exists when onCreate reaches this point.
        adapter.setClick(clickItem);
    }


    //点击消息详情
    private ClickItem clickItem = new ClickItem() {
        @Override
        public void onItemClick(View view, int pos) {
            // Only system messages (type 23) open a detail page, and taps in type 2 do nothing.
            if (type == 23) {
                Intent intent = new Intent(SystemActivity.this, MessageDetailActivity.class);
                SysMessg sysMessg = mList.get(pos);
                intent.putExtra("info", sysMessg);
                //进详情页面 将此条记录状态更新
                intent.putExtra("id", sysMessg.getId());
                startActivity(intent);
                adapter.notifyDataSetChanged();
                //点击更新
                keepData(mList.get(pos).getId());
            }
        }
    };

    //更新消息读取状态
    private void keepData(String id) {
        // A null or empty id sends no request.
        if (!TextUtils.isEmpty(id)) {
            HttpUtil.getNormalService().updateMsgDeat(Constants.getUser().getToken(), id).enqueue(new BaseCallBack<BaseCallModel>() {
                @Override
                public void onSuccess(Response<BaseCallModel> response) {
                    BaseCallModel body = response.body();
                    if (body != null) {
                        Log.e("维保合同消息更新订单读取状态结果", body.msg);
                    }
                }

                @Override
                public void onFail(String error) {
                }
            });
        }

    }
}
