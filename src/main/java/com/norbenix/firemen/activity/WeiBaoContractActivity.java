/*
 * Shows one maintenance contract: a picture in a list header and label/value rows below it. The
 * contract id and the optional message-record id come from the launching intent. getDetail fetches
 * the contract and fills the rows. keepData separately reports the message record to the server,
 * and its result is only logged. The two requests run independently of each other.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Contract;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.net.BaseCallBack;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class WeiBaoContractActivity extends ListNormalActivity {

    @BindView(R.id.wei_list)
    MyListView weiList;
    private ImageView imageView;
    /**
     * Values in the same order as mContractLabels. Rows are formed by pairing the two lists by
     * index.
     */
    private List<String> list;
    private SimpleAdapter adapter;
    private List<Map<String, String>> data;
    private String[] mContractLabels;
    private String id = "";//指派维保的id，用于获取合同详情
    private String recordId = "";//消息记录的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibao_contract);
        ButterKnife.bind(this);
        setTitle(R.string.activity_maintenance_contract_details);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // defaults. keepData checks recordId with TextUtils.isEmpty, which handles null.
        id = this.getIntent().getStringExtra("id");
        recordId = this.getIntent().getStringExtra("record");
        data = new ArrayList<>();
        list = new ArrayList<>();
        mContractLabels = TypeKeyUtil.mContractLabels;
        // Each row map's "title" and "content" values go to item_label and item_content in
        // item_simple.
        adapter = new SimpleAdapter(this, data,
                R.layout.item_simple,
                new String[]{"title", "content"},
                new int[]{R.id.item_label, R.id.item_content});
        weiList.setAdapter(adapter);
        // The picture sits in a header view, so it scrolls with the rows and is not part of the
        // adapter's data.
        View view = LayoutInflater.from(this).inflate(R.layout.top_img, null);
        imageView = view.findViewById(R.id.top_img);
        weiList.addHeaderView(view);

        getDetail();
        keepData();
    }

    private void getDetail() {
        final String token = Constants.getUser().getToken();
        showProgress(true);
        HttpUtil.getNormalService().repairContractDetail(token, id).enqueue(new CustomCallBack<Contract>() {
            @Override
            public void onSuccess(Response<Contract> response) {
                showProgress(false);
                Contract body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        Contract.DetailBean detail = body.getDetail();
                        if (detail != null) {
                            // The rows are rebuilt from scratch for each detail response before
                            // setContentData appends the new ones.
                            data.clear();
                            // A failure inside the Glide call only prints a stack trace, and the
                            // text rows are still filled afterwards.
                            try {
                                //防止!activity.isDestroyed()
                                Glide.with(WeiBaoContractActivity.this).load(detail.getPicUrl()).
                                        centerCrop().placeholder(R.mipmap.dllogo).error(R.mipmap.dllogo).into(imageView);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            setContentData(detail);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        toastS(body.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
                showProgress(false);
            }
        });
    }

    /**
     * Appends twelve display values in a fixed order, then pairs label i with value i.
     * mContractLabels must have no more than twelve entries or list.get throws, and any values
     * past the label count are not shown.
     */
    private void setContentData(Contract.DetailBean detail) {
        list.add(Constants.orNone(detail.getParentRepairName()));
        list.add(Constants.orNone(detail.getChildRepairName()));
        // Province, city and district are each passed through StringUtil.getValid and joined with
        // no separator, and orNone is applied to the combined string.
        list.add(Constants.orNone(StringUtil.getValid(detail.getChildRepairProvince())+StringUtil.getValid(detail.getChildRepairCity())+StringUtil.getValid(detail.getChildRepairDistrict())));
        list.add(Constants.orNone(detail.getChildRepairLeaderName()));
        list.add(Constants.orNone(detail.getChildRepairLeaderTel()));
        list.add(Constants.orNone(detail.getNetworkingName()));
        list.add(Constants.orNone(StringUtil.getValid(detail.getNetProvince())+StringUtil.getValid(detail.getNetCity())+StringUtil.getValid(detail.getNetDistrict())));
        list.add(Constants.orNone(detail.getLeaderName()));
        list.add(Constants.orNone(detail.getLeaderTel()));
        list.add(Constants.orNone(detail.getState()));
        list.add(Constants.orNone(detail.getBeginDate()));
        list.add(Constants.orNone(detail.getEndDate()));
        for (int i = 0; i < mContractLabels.length; i++) {
            Map map = new HashMap();
            map.put("title", mContractLabels[i]);
            map.put("content", list.get(i));
            data.add(map);
        }
    }

    /**
     * Does nothing without a record id. The server's reply message is only logged, and failures
     * are ignored.
     */
    private void keepData() {
        if (!TextUtils.isEmpty(recordId)) {
            HttpUtil.getNormalService().updateMsgDeat(Constants.getUser().getToken(), recordId).
                    enqueue(new BaseCallBack<BaseCallModel>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel> response) {
                            BaseCallModel body = response.body();
                            if (body != null) {
                                Log.e("维保合同消息更新订单读取状态结果", body.msg);
                            }
                        }

                        @Override
                        public void onFail(String failMsg) {
                        }
                    });
        }
    }
}
