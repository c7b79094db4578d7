/*
 * Shows linkage records in a paged list that can be filtered by company and by plan number, and
 * opens LinkageDetailsActivity for a tapped record. Each of two buttons opens a popup list. The
 * first open of each popup fetches its choices from the server and caches them, with an all entry
 * first. mTypeControl handles a pick in either popup: it uses mClickType to know which list the
 * position belongs to, stores the filter value and reloads from page 1. getList sends both filter
 * values with the page number and page size, and its callback replaces or extends mData.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.LinkageDetailsActivity;
import com.norbenix.firemen.adapter.ReflectAdapter;
import com.norbenix.firemen.module.LinkageType;
import com.norbenix.firemen.module.ListLinkPlanRecordBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class LinkageFragment extends BaseListFragment {

  @BindView(R.id.sub_type_layout)
  LinearLayout subTypeLayout;
  /**
   * 1 means the company popup was opened last and 2 the plan-number popup; the shared popup
   * handler reads it to choose the list.
   */
  private int mClickType = 1;
  private List<CommonType> mCompanyList = new ArrayList<>();
  private List<CommonType> mNumberList = new ArrayList<>();
  private List<ListLinkPlanRecordBean> mData;
  /**
   * Both values stay empty until a popup choice is made, go back to empty when the all entry is
   * picked, and are sent with every list request.
   */
  private String mCompanyValue = "", mNumberValue = "";

  public static LinkageFragment newInstance() {

    Bundle args = new Bundle();

    LinkageFragment fragment = new LinkageFragment();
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_linkage, container, false);
    ButterKnife.bind(this, view);
    initRefresh(view);
    return view;
  }

  @OnClick({R.id.btn_unit_view, R.id.btn_number_view})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_unit_view:
        // mClickType must be set before the popup opens, because the later pick is read against
        // it.
        mClickType = 1;
        showCompanyList();
        break;
      case R.id.btn_number_view:
        mClickType = 2;
        showNumberList();
        break;
    }
  }

  private void showCompanyList() {
    // The cache is used only when it has more than one entry, meaning the all entry plus at least
    // one company. An empty or failed fetch leaves it empty, so the next tap fetches again.
    if (mCompanyList.size() > 1) {
      PopupUtil.getInstance()
          .showPopListWindow(getContext(), subTypeLayout, mTypeControl, mCompanyList);
    } else {
      showProgress(true);
      HttpUtil.getNormalService()
          .getNetWorkingListLinks(Constants.getUser().getToken())
          .enqueue(new CustomCallBack<BaseCallModel<LinkageType>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<LinkageType>> response) {
              showProgress(false);
              BaseCallModel<LinkageType> body = response.body();
              if (body != null) {
                List<LinkageType> list = body.getList();
                if (list != null && list.size() > 0) {
                  // Position 0 becomes the all entry, so popup positions from 1 upward map to the
                  // server's entries in order.
                  mCompanyList.add(new CommonType(getString(R.string.all), "", true));
                  for (LinkageType l : list) {
                    mCompanyList
                        .add(new CommonType(l.getCompanyName(), l.getBelong_company()));
                  }
                }
              }
              // The popup opens even when nothing was added; after a failed call it does not open.
              PopupUtil.getInstance()
                  .showPopListWindow(getContext(), subTypeLayout, mTypeControl, mCompanyList);
            }

            @Override
            public void onFail(String errorString) {
              super.onFail(errorString);
              showProgress(false);
            }
          });
    }
  }

  private void showNumberList() {
    if (mNumberList.size() > 1) {
      PopupUtil.getInstance()
          .showPopListWindow(getContext(), subTypeLayout, mTypeControl, mNumberList);
    } else {
      showProgress(true);
      HttpUtil.getNormalService()
          .findPlanId(Constants.getUser().getToken())
          .enqueue(new CustomCallBack<BaseCallModel<LinkageType>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<LinkageType>> response) {
              showProgress(false);
              BaseCallModel<LinkageType> body = response.body();
              if (body != null) {
                List<LinkageType> list = body.getList();
                if (list != null && list.size() > 0) {
                  // Plan numbers are stored as the entry's name, which the pick handler later
                  // reads back as the filter value.
                  mNumberList.add(new CommonType(getString(R.string.all), "", true));
                  for (LinkageType l : list) {
                    mNumberList.add(new CommonType(l.getPlanId()));
                  }
                }
              }
              PopupUtil.getInstance()
                  .showPopListWindow(getContext(), subTypeLayout, mTypeControl, mNumberList);
            }

            @Override
            public void onFail(String errorString) {
              super.onFail(errorString);
              showProgress(false);
            }
          });
    }
  }

  private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
    @Override
    public void onPopItemClick(int position) {
      switch (mClickType) {
        case 1:
          // Example: picking the all entry sets the company filter to empty, and picking any other
          // entry stores that entry's id.
          mCompanyValue = mCompanyList.get(position).getName().equals(getString(R.string.all)) ? ""
              : mCompanyList.get(position).getId();
          break;
        case 2:
          // For plan numbers, the name itself is the filter value, not an id.
          mNumberValue =
              mNumberList.get(position).getName().equals(getString(R.string.all)) ? "" : mNumberList
                  .get(position).getName();
          break;
      }
      // Every new filter choice restarts at page 1, so the reply replaces the current rows.
      mCurrentPage = 1;
      getList();
    }
  };

  @Override
  protected void refresh() {
    mCurrentPage = 1;
    getList();
  }

  @Override
  protected void loadMore() {
    // mTotal is the count from the last page info received, and paging stops once mData has that
    // many rows.
    if (mData.size() >= mTotal) {
      noDataCloseRefresh();
    } else {
      mCurrentPage++;
      getList();
    }
  }

  private void setAdapter() {
    mData = new ArrayList<>();
    // form and to are listed in matching order, from planId beside tv_linkage_number through
    // createDate beside tv_trigger_time.
    String[] form =
        new String[]{"planId", "companyName", "deviceCode", "description", "createDate"};
    int[] to =
        new int[]{
            R.id.tv_linkage_number, R.id.tv_net_unit, R.id.tv_transfer, R.id.tv_story,
            R.id.tv_trigger_time};
    mAdapter = new ReflectAdapter<>(getContext(), mData,
        R.layout.item_linkage, form, to);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    super.onItemClick(parent, view, position, id);
    // The clicked position goes through getItemPosition before it indexes mData, and the record's
    // own id, not its planId, is passed on.
    int p = getItemPosition(position);
    Intent intent = new Intent(getContext(), LinkageDetailsActivity.class);
    intent.putExtra("id", mData.get(p).getId());
    startActivity(intent);
  }

  private void getList() {
    // All filters go into one map: filter values that are not set are sent as empty strings, and
    // the page size is fixed at 10.
    Map<String, String> map = new HashMap<>();
    map.put("token", Constants.getUser().getToken());
    map.put("belongCompany", mCompanyValue);
    map.put("planId", mNumberValue);
    map.put("pageNo", String.valueOf(mCurrentPage));
    map.put("pageSize", String.valueOf(10));
    Log.e("联动记录列表", "belongCompany=" + mCompanyValue + ", planId=" + mNumberValue);
    showProgress(true);
    HttpUtil.getNormalService()
        .listLinkPlanRecord(map)
        .enqueue(new CustomCallBack<BaseCallModel<ListLinkPlanRecordBean>>() {
          @Override
          public void onSuccess(Response<BaseCallModel<ListLinkPlanRecordBean>> response) {
            showProgress(false);
            closeRefresh();
            BaseCallModel<ListLinkPlanRecordBean> body = response.body();
            if (body != null) {
              if (body.isSuccess()) {
                PageBean page = body.getPage();
                if (page != null) {
                  mTotal = page.getCount();
                }
                List<ListLinkPlanRecordBean> list = body.getList();
                if (mCurrentPage == 1) {
                  mData.clear();
                }
                if (list != null && list.size() > 0) {
                  mData.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
              } else {
                // An unsuccessful reply on page 1 empties the list. On a later page it only steps
                // mCurrentPage back, so the next loadMore asks for the same page. In both cases
                // the server's message is shown.
                if (mCurrentPage == 1) {
                  mData.clear();
                  mAdapter.notifyDataSetChanged();
                } else {
                  mCurrentPage--;
                }
                Toast.makeText(getContext(), body.getMsg(), Toast.LENGTH_SHORT).show();
              }
            }
          }

          @Override
          public void onFail(String errorString) {
            super.onFail(errorString);
            showProgress(false);
            closeRefresh();
            // A failed call keeps mData and steps back the increment from loadMore, never going
            // below page 1.
            if (mCurrentPage > 1) {
              mCurrentPage--;
            }
          }
        });
  }
}
