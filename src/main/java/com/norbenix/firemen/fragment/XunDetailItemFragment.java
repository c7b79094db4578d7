/*
 * Lists the patrol devices of one patrol record, loaded page by page from the server or read from
 * the local database, and reports the selected device to the host Context through
 * XunDetailListener. mIndex picks the source. With mIndex 0, mType 0 pages patrolDeviceList and
 * drops devices already patrolled locally, while any other mType reads the local patrolled list;
 * mIndex 1 pages patrolDeviceLists. refresh, onResume and loadMore all drive getList, and server
 * results land in MyBack, which fills mData, selects the first row and pushes it to the listener.
 * For mType 1, a bottom bar uploads the locally stored patrol info and then reloads.
 */
package com.norbenix.firemen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.adapter.XunAdapter;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DBUtil;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class XunDetailItemFragment extends BaseListFragment {

    private static final String TAG = "XunDetailItem";

    /**
     * The adapter is given this list, so it is always changed in place (clear, add, addAll) and
     * never reassigned.
     */
    private List<Device> mData;

    /**
     * The host activity, which onAttach guarantees implements XunDetailListener.
     */
    private XunDetailListener mListener;

    /**
     * Total row count from the server's last page info, used by loadMore to decide whether more
     * pages exist. It stays at the previous value when a response has no page info.
     */
    private int count;

    /**
     * 类型
     */
    private int mType;

    /**
     * 当前的页码
     */
    private int mIndex;

    /**
     * 巡检记录ID
     */
    private String mRecordId;

    public static XunDetailItemFragment newInstance(int type, String id, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("index", index);
        bundle.putString("id", id);
        XunDetailItemFragment xunDetailItemFragment = new XunDetailItemFragment();
        xunDetailItemFragment.setArguments(bundle);
        return xunDetailItemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        mType = bundle.getInt("type");
        mIndex = bundle.getInt("index");
        mRecordId = bundle.getString("id");
        Log.e("ddddffffgg","TYPE_KEY = "+mType+" index = "+mIndex+" ID_KEY = "+mRecordId);
        mData = new ArrayList<>();
        // mAdapter is inherited. The adapter gets the start-click listener for row buttons and
        // mType to pick its row behaviour.
        mAdapter = new XunAdapter(getActivity(), mData,listener,mType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once, not later when a
        // device is reported.
        if (!(context instanceof XunDetailListener)) {
            throw new RuntimeException(context.toString() + " must implement XunDetailListener");
        }
        mListener = (XunDetailListener) context;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Resetting to page 1 makes MyBack clear mData before adding, so a refresh replaces the
        // list instead of appending.
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Type 1 lists are never paged, so load-more just ends the refresh animation.
        if (mType == 1) {
            noDataCloseRefresh();
            return;
        }
        // Stops paging once the pages requested so far (10 rows each) cover the server total.
        // Because count starts at 0, a load-more before any page has arrived also stops.
        if(mCurrentPage * 10 >= count){
            noDataCloseRefresh();
            return;
        }
        // The page is advanced before the request, and MyBack.onFail rolls it back. With count 25,
        // page 2 gives 20 < 25, so page 3 is fetched; after that 30 >= 25 stops.
        mCurrentPage++;
        getList();
    }

    private void getList() {
        if (mIndex == 0) {
            if (mType == 0) {
                showProgress(true);
                Log.d("某巡检记录下的巡检设备列表","mRecordId = "+mRecordId+" mType = "+mType+" mCurrentPage = "+mCurrentPage+" ROWS = 10");
                // On this branch the boolean argument is always true, since mType is 0 here.
                HttpUtil.getNormalService().patrolDeviceList(mRecordId, mType == 0, Constants.getUser().getToken(), mCurrentPage, 10)
                        .enqueue(new MyBack());
            } else {
                // The local branch bypasses MyBack, so count is not updated and the listener is
                // not told about the first row.
                List<Device> list = DBUtil.getInstance().havePatrolList(mRecordId);
                // 隐藏下拉刷新操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 1000);
                mData.clear();
                mData.addAll(list);
                // Only the first row is marked selected. The host learns of it later through
                // updatePoints or a row tap.
                if(mData.size() >0){
                    mData.get(0).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (mIndex == 1) {
            showProgress(true);
            Log.d("某巡检记录下的巡检设备列表待巡检","mRecordId = "+mRecordId+" mCurrentPage = "+mCurrentPage+"ROWS = 10");
            HttpUtil.getNormalService().patrolDeviceLists(mRecordId, Constants.getUser().getToken(), mCurrentPage, 10)
                    .enqueue(new MyBack());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xun_item_detail, container, false);
        LinearLayout layout = view.findViewById(R.id.xun_item_bot);
        layout.setOnClickListener(mCommitListener);
        // The upload bar is hidden for type 0 and shown for type 1. Any other type keeps the
        // layout's own visibility.
        if (mType == 0) {
            layout.setVisibility(View.GONE);
        } else if (mType == 1) {
            layout.setVisibility(View.VISIBLE);
        }
        initRefresh(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, including the return from DeviceDetailActivity started
        // by a row button.
        mCurrentPage = 1;
        getList();
    }

    /**
     * 提交信息
     */
    private void uploadInfo(String s) {
        showProgress(true);
        Log.d("上传巡检信息", s);
        HttpUtil.getNormalService().uploadInfo(s, Constants.getUser().getToken()).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel callModel = response.body();
                // After a successful upload the record is marked uploaded locally, its stored
                // patrolled list is cleared, and the list is reloaded. The server message is
                // toasted whether or not the upload succeeded.
                if (callModel.isSuccess()) {
                    DBUtil.getInstance().updateUploadState(mRecordId);
                    DBUtil.getInstance().clearYesList(mRecordId);
                    getList();
                }
                MessageUtil.showLongToast(getContext(), callModel.getMsg());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
            }
        });
    }

    /**
     * 提交事件，通过ID查询数据库中是否有该记录的巡检信息，有的话去服务器上查询提交，没有就提示
     */
    private View.OnClickListener mCommitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty result means nothing is stored for this record, so the user gets a toast
            // and no request is sent.
            String s = DBUtil.getInstance().getUploadInfo(mRecordId);
            if (TextUtils.isEmpty(s)) {
                MessageUtil.showLongToast(getContext(), R.string.toast_no_data_to_submit);
            } else {
                uploadInfo(s);
                Log.d(TAG, "onClick: 提交信息：" + s);
            }
        }
    };

    private XunAdapter.StartListener listener = new XunAdapter.StartListener() {
        @Override
        public void onClick(int index) {
            Intent intent = new Intent(getContext(), DeviceDetailActivity.class);
            // index is a position in mData. The extras carry the device id, status, equipment type
            // and a "xun" flag of 1.
            Device device = mData.get(index);
            intent.putExtra("id", device.getId());
            intent.putExtra("value", device.getStatusId());
            intent.putExtra("type", device.getEType());
            intent.putExtra("xun",1);
            Log.e("查看设备详情","ID_KEY = "+device.getId()+" VALUE_KEY = "+device.getStatusId()+" TYPE_KEY = "+device.getEType()+" rId = "+device.getRId());
            startActivity(intent);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mData != null && mData.size()>0){
            for(int i =0;i<mData.size();i++){
                // Selection is exclusive: only the row whose mData index matches the clicked item
                // stays selected.
                mData.get(i).setSelect(getItemPosition(position) == i);
            }
            mAdapter.notifyDataSetChanged();
        }
        if (mListener != null){
            Log.e("推送数据33",String.valueOf(mListener));
            mListener.update(mData.get(getItemPosition(position)));
        }
    }

    private class MyBack extends CustomCallBack<BaseCallModel<Device>> {
        @Override
        public void onSuccess(Response<BaseCallModel<Device>> response) {
            // The refresh and progress indicators close before the validity checks, so they also
            // close on an invalid or empty response.
            closeRefresh();
            showProgress(false);
            BaseCallModel<Device> baseCallModel = response.body();
            if (baseCallModel == null || !baseCallModel.isSuccess()) {
                return;
            }
            PageBean page = baseCallModel.getPage();
            if(page  != null) {
                count = page.getCount();
            }
            List<Device> list = baseCallModel.getList();
            // An empty or missing list returns before any clearing, so mData keeps its previous
            // rows even on page 1.
            if (list == null || list.size() <= 0) {
                return;
            }
            // Page 1 replaces the rows, and later pages append to them.
            if (mCurrentPage == 1) {
                mData.clear();
            }
            if (mIndex == 0) {
                for (Device device : list) {
                    if (device != null && device.getId() != null) {
                        // Devices without an id, or already recorded as patrolled for this record,
                        // are left out of the pending list.
                        if (!DBUtil.getInstance().havePatrol(mRecordId, device.getId())) {
                            mData.add(device);
                        }
                    }
                }
            } else {
                // For mIndex 1, each successful page clears the record's stored patrolled list
                // before the rows are added.
                DBUtil.getInstance().clearYesList(mRecordId);
                mData.addAll(list);
            }
            if (mData.size() > 0){
                // After each page the first row is selected and pushed to the host.
                mData.get(0).setSelect(true);
                Log.e("推送数据44",String.valueOf(mData.get(0)));
                mListener.update(mData.get(0));
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFail(String msg) {
            super.onFail(msg);
            // Rolling back the page lets the next load-more request the same page again. Page 1 is
            // never decremented.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            closeRefresh();
            showProgress(false);
        }
    }

    /**
     * Re-sends the first selected device to the host. Nothing is sent when the list is empty or no
     * row is selected.
     */
    public void updatePoints() {
        if (mData != null && mData.size() > 0) {
            Device d = null;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i)
                        .isSelect()) {
                    d = mData.get(i);
                    break;
                }
            }
            if (d != null){
                Log.e("推送数据22",String.valueOf(d));
                mListener.update(d);
            }
        }
    }

    public interface XunDetailListener {
        void update(Device d);
    }
}
