/*
 * Shows paged maintenance messages, either work orders (subType 1) or contracts (any other value),
 * chosen once from the intent. getList requests page mCurrentPage with ten items. MyCallBack
 * merges the reply into data, which the adapter built in setAdapter displays. refresh, onRestart
 * and loadMore move mCurrentPage before calling getList. Tapping a work order first fetches its
 * detail and then opens WeiBaoDetailActivity with the returned status. Tapping a contract opens
 * WeiBaoContractActivity directly.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.SysMessgAdapter;
import com.norbenix.firemen.module.OrderDetail;
import com.norbenix.firemen.module.RepairMess;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.net.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 维保消息（工单、合同）
 */
public class MessageMaintenanceActivity extends ListNormalActivity {

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned. Changes
     * appear after notifyDataSetChanged.
     */
    private List<RepairMess> data;
    private int mType; // 1 维保工单，其他 维保合同

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list_layout);

        String title = getIntent().getStringExtra("name");
        mType = getIntent().getIntExtra("subType", 1);

        setTitle(TextUtils.isEmpty(title) ? getString(R.string.activity_maintenance_message) : title);

        data = new ArrayList<>();

        // Must run after mType is read and data is created, because it chooses the layout by mType
        // and passes the list to the adapter.
        setAdapter();

        initRefresh(this);

        getList();
    }

    private class MyCallBack extends CustomCallBack<BaseCallModel<RepairMess>> {

        @Override
        public void onSuccess(Response<BaseCallModel<RepairMess>> response) {
            showProgress(false);
            closeRefresh();
            BaseCallModel<RepairMess> model = response.body();
            if (model != null) {
                if (model.isSuccess()) {

                    PageBean page = model.getPage();
                    if (page != null) {
                        // Keeps the previous total when the reply has no page info. loadMore
                        // compares this total against data.size() to stop paging.
                        mTotal = page.getCount();
                    }

                    List<RepairMess> list = model.getList();

                    // Page 1 replaces the contents, and later pages append to them.
                    if (mCurrentPage == 1) data.clear();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {

                    // On a rejected reply, page 1 empties the list. A later page instead rolls the
                    // counter back, so the next loadMore asks for that page again. For example, if
                    // page 3 fails, mCurrentPage returns to 2 and the next loadMore requests page
                    // 3.
                    if (mCurrentPage == 1) {
                        data.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mCurrentPage--;
                    }

                    toastS(model.getMsg());
                }
            }
        }

        @Override
        public void onFail(String str) {
            super.onFail(str);
            showProgress(false);
            closeRefresh();
            // A network failure rolls back only pages above 1. Page 1 keeps whatever data was
            // already shown.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
        }
    }

    private void getList() {
        showProgress(true);

        // Every query value is sent as a string, including the fixed page size of 10.
        Call<BaseCallModel<RepairMess>> call = HttpUtil.getNormalService().repairMsg(Constants.getUser().getToken(), String.valueOf(mType),
                String.valueOf(mCurrentPage), String.valueOf(10));
        call.enqueue(new MyCallBack());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen discards loaded items and reloads from the first page.
        data.clear();
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void refresh() {
        super.refresh();
        mCurrentPage = 1;
        getList();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // The counter advances before the check. For example, with mTotal 25 and 20 items loaded,
        // page 3 is requested; once 25 items are loaded, no request is sent.
        mCurrentPage++;

        if (data.size() >= mTotal) {
            noDataCloseRefresh();
        } else {
            getList();
        }
    }

    private void setAdapter() {
        int item = R.layout.item_m_contract;
        String[] strings = new String[]{"repairCompanyName", "netCompanyName", "leaderName", "leaderTel", "contractStatus"};
        int[] ints = new int[]{R.id.tv_name, R.id.tv_unit, R.id.tv_people, R.id.tv_phone, R.id.tv_state};

        // Each key is paired by position with the view id at the same index. Orders show three
        // fields and contracts show five.
        if (mType == 1) {
            item = R.layout.item_m_maintenance;
            strings = new String[]{"orderNum", "netCompanyName", "receiveUser"};
            ints = new int[]{R.id.tv_num, R.id.tv_unit, R.id.tv_repair};
        }

        mAdapter = new SysMessgAdapter<>(this, data, item, strings, ints);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // The converted position, not the raw one, is used as the index into data.
        int itemPosition = getItemPosition(position);
        RepairMess mess = data.get(itemPosition);

        if (mType == 1) {

            Map<String, String> map = new HashMap<>();
            map.put("token", Constants.getUser().getToken());
            map.put("eType", mess.geteType());
            map.put("id", mess.getOrderId());
            map.put("processType", "1");

            Log.e("订单详情", "eType = " + mess.geteType() + " id = " + mess.getOrderId() + " processType = 1");

            showProgress(true);
            Call<OrderDetail> call = HttpUtil.getNormalService().getComOrder(map);
            call.enqueue(new CustomCallBack<OrderDetail>() {
                @Override
                public void onSuccess(Response<OrderDetail> response) {
                    showProgress(false);
                    OrderDetail detail = response.body();
                    if (detail != null) {
                        if (detail.isSuccess()) {
                            OrderDetail.InfoInfo info = detail.getInfo();
                            // When the reply has no info block, nothing opens and no message
                            // appears.
                            if (info != null) {
                                Intent intent = new Intent(MessageMaintenanceActivity.this, WeiBaoDetailActivity.class);

                                intent.putExtra("type", mess.geteType());
                                // The status value is parsed as an int, so a non-numeric value
                                // throws NumberFormatException.
                                intent.putExtra("show", Integer.parseInt(info.getDealIstatusVal()));
                                intent.putExtra("id", mess.getOrderId());
                                intent.putExtra("record", mess.getId());

                                Log.e("订单详情", "TYPE_KEY = " + mess.geteType() + " SHOW_KEY = " + info.getDealIstatusVal() + " ID_KEY = " + mess.getOrderId() + " RECORD_ID = " + mess.getId());

                                startActivity(intent);
                            }
                        } else {
                            toastS(detail.getMsg());
                        }
                    }
                }

                @Override
                public void onFail(String str) {
                    super.onFail(str);
                    showProgress(false);
                }
            });

        } else {
            // Contracts need no detail request and open straight away with the contract id and
            // record id.
            Intent intent = new Intent(this, WeiBaoContractActivity.class);
            intent.putExtra("id", mess.getContractId());
            intent.putExtra("record", mess.getId());
            startActivity(intent);
        }
    }
}
