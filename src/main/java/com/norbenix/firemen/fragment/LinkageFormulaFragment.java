/*
 * Lists linkage plans ten at a time in a pull-to-refresh recycler view, and opens
 * LinkageFormulaActivity for the plan that is tapped. onCreate builds the adapter over mData and
 * asks for the first page. refresh starts again at page 1, and loadMore moves on one page until
 * mData holds mTotal rows. The request callback replaces mData on page 1 and appends to it on
 * later pages. When a later page fails, it steps mCurrentPage back so the same page is asked for
 * next time.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.LinkageFormulaActivity;
import com.norbenix.firemen.adapter.LinkageFormulaAdapter;
import com.norbenix.firemen.module.ListLinkPlanBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LinkageFormulaFragment extends BaseRecyclerFragment {
  @BindView(R.id.per_refresh)
  PullToRefreshRecyclerView perRefresh;
  /**
   * setAdapter replaces this with a new list, so the adapter and the callback both work on the
   * list made there.
   */
  private List<ListLinkPlanBean> mData = new ArrayList<>();

  public static LinkageFormulaFragment newInstance() {

    Bundle args = new Bundle();

    LinkageFormulaFragment fragment = new LinkageFormulaFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setAdapter();
    getList();
  }

  @Override
  protected void refresh() {
    // Page 1 makes the reply clear mData before adding rows, instead of appending.
    mCurrentPage = 1;
    getList();
  }

  @Override
  protected void loadMore() {
    // mTotal holds the row count from the last response that had one. Once mData reaches it,
    // paging stops and the refresh indicator closes.
    if (mData.size() >= mTotal) {
      noDataCloseRefresh();
    } else {
      mCurrentPage++;
      getList();
    }
  }

  private void setAdapter() {
    mData = new ArrayList<>();
    mAdapter = new LinkageFormulaAdapter(getContext(), R.layout.item_linkage_formula, mData);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    super.onItemClick(adapter, view, position);
    Intent intent = new Intent(getContext(), LinkageFormulaActivity.class);
    // position indexes mData directly, and the plan's id goes to the activity under the extra key
    // id.
    intent.putExtra("id", mData.get(position).getPlanId());
    startActivity(intent);
  }

  private void getList() {
    showProgress(true);
    HttpUtil.getNormalService()
        .listLinkPlan(Constants.getUser().getToken(), String.valueOf(mCurrentPage), String.valueOf(10))
        .enqueue(new CustomCallBack<BaseCallModel<ListLinkPlanBean>>() {
          @Override
          public void onSuccess(Response<BaseCallModel<ListLinkPlanBean>> response) {
            showProgress(false);
            // The pull-to-refresh indicator is closed on every reply, whatever the body holds.
            perRefresh.onRefreshComplete();
            BaseCallModel<ListLinkPlanBean> model = response.body();
            if (model != null && model.isSuccess()) {
              PageBean page = model.getPage();
              if (page != null) {
                mTotal = page.getCount();
              }
              List<ListLinkPlanBean> list = model.getList();
              if (mCurrentPage == 1) {
                mData.clear();
              }
              if (list != null && list.size() > 0) {
                mData.addAll(list);
              }
              mAdapter.notifyDataSetChanged();
            } else if (mCurrentPage > 1) {
              mCurrentPage--;
            }
          }

          @Override
          public void onFail(String errorString) {
            super.onFail(errorString);
            showProgress(false);
            perRefresh.onRefreshComplete();
            // This is the same step back as for an unsuccessful reply, and mCurrentPage never goes
            // below 1.
            if (mCurrentPage > 1) {
              mCurrentPage--;
            }
          }
        });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.base_refresh_recycler_layout, container, false);
    ButterKnife.bind(this, view);
    initRefresh(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
