/*
 * Shows the items of one inspection record as a pull-to-refresh list that starts loading in
 * onCreate. newInstance packs state, type and record id into the arguments, and onCreate reads
 * them back, builds the adapter over mData and starts the first request. MyCallBack turns each
 * reply into list rows by wrapping every non-empty group of the reply's data map in its own
 * InspectRecordItems, and it keeps the page count that loadMore checks. refresh and refreshView
 * set mCurrentPage back to 1 before fetching again.
 */
package com.norbenix.firemen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.InspectRecordItemAdapter;
import com.norbenix.firemen.module.InspectRecordItems;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ICurrentFragment;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class InspectRecordItemFragment extends BaseListFragment {
  private ICurrentFragment mCurrentFragment;
  private String mRecordId;
  /**
   * state is sent to the server as text and, like mType, is handed to the adapter in setAdapter.
   */
  private int state,mType;
  private List<InspectRecordItems> mData;
  /**
   * Taken from the page info of the last successful reply; loadMore compares it with the size of
   * mData, which holds one row per group.
   */
  private int count;

  /**
   * The keys written here (state, type and id) must match the ones onCreate reads; a missing key
   * reads back as 0 or null.
   */
  public static InspectRecordItemFragment newInstance(int state,String recordId,int type) {
    Bundle args = new Bundle();
    args.putInt("state", state);
    args.putInt("type", type);
    args.putString("id", recordId);
    InspectRecordItemFragment fragment = new InspectRecordItemFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // mCurrentFragment is set only when the parent fragment implements ICurrentFragment, and it
    // stays null otherwise.
    if (getParentFragment() instanceof ICurrentFragment) {
      mCurrentFragment = (ICurrentFragment) getParentFragment();
    }
    Bundle bundle = getArguments();
    if (bundle != null) {
      state = bundle.getInt("state");
      mType= bundle.getInt("type");
      mRecordId = bundle.getString("id");
    }
    mData = new ArrayList<>();
    // setAdapter runs before getList so that mAdapter is already set when the reply calls
    // notifyDataSetChanged.
    setAdapter();
    getList();
  }

  private void getList() {
    showProgress(true);
    // The request carries the user's token, the record id and state as a string.
    HttpUtil.getNormalService()
        .inspectRecordItems(Constants.getUser().getToken(),mRecordId,state+"")
        .enqueue(new MyCallBack());
  }

  @Override
  protected void refresh() {
    super.refresh();
    refreshView();
  }

  public void refreshView() {
    // On page 1, even a null or unsuccessful response clears mData.
    mCurrentPage = 1;
    getList();
  }

  @Override
  protected void loadMore() {
    super.loadMore();
    // Example: with count 5 and 5 rows, paging stops; with 3 rows, mCurrentPage goes up by one and
    // the list is fetched again.
    if (mData.size() >= count) {
      noDataCloseRefresh();
    } else {
      mCurrentPage++;
      getList();
    }
  }

  private class MyCallBack extends CustomCallBack<InspectRecordItems> {

    @Override
    public void onSuccess(Response<InspectRecordItems> response) {
      showProgress(false);
      closeRefresh();
      InspectRecordItems items = response.body();
      if (mCurrentPage == 1) {
        mData.clear();
      }
      if (items != null) {
        if (items.isSuccess()) {
          // Every reply holds the whole record, so its groups replace the current rows.
          mData.clear();
          PageBean page = items.getPage();
          if (page != null) {
            count = page.getCount();
          }

          // each non-empty group of the response becomes one list item
          for (Map.Entry<String, List<InspectRecordItems.ListBean>> entry : items.getData().entrySet()) {
            InspectRecordItems item = new InspectRecordItems();
            List<InspectRecordItems.ListBean> mList = entry.getValue();
            if (mList!=null&&mList.size()>0) {
              item.setList(mList);
              mData.add(item);
            }
          }
        } else {
          // For an unsuccessful reply the server's message is shown as a long toast.
          MessageUtil.showLongToast(getActivity(), items.getMsg());
        }
      }
      // This runs for every reply, including one with a null body, so a page-1 clear still reaches
      // the list.
      mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String errorString) {
      // A failed call only hides the progress and closes the refresh; mData and mCurrentPage keep
      // their values.
      super.onFail(errorString);
      showProgress(false);
      closeRefresh();
    }
  }

  private void setAdapter() {
    // type and state must already be read from the arguments, which onCreate does before it calls
    // this.
    mAdapter = new InspectRecordItemAdapter<>(getContext(), mData, R.layout.item_inspect_record,1);
    ((InspectRecordItemAdapter) mAdapter).setType(mType);
    ((InspectRecordItemAdapter) mAdapter).setState(state);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_inspect_record, container, false);
    ButterKnife.bind(this, view);
    initRefresh(view);
    return view;
  }

}
