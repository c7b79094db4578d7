/*
 * Shows one customer's details as a list of labels and values. onCreate fills the list with every
 * label from TypeKeyUtil.mKeHuLabels and empty values. If an id extra is present, it then requests
 * the detail, and on success the rows are rebuilt with values from the response, in the same order
 * as the labels.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.CusBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 客户信息详情
 */

public class CustomerDetailActivity extends BaseActivity {
    @BindView(R.id.cus_list)
    ListView cusList;
    private SimpleAdapter adapter;
    private String[] mKeHuLabels;
    /**
     * Rows for the SimpleAdapter, keyed "title" and "content"; the adapter holds this same list
     * object.
     */
    private List<Map<String, String>> data;
    /**
     * Value strings in label order, with index i paired with label i.
     */
    private List<String> list;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customerdetail_activity);
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_customer_information));
        Intent intent = getIntent();
        if(intent!=null){
            id = intent.getStringExtra("id");
        }
        data = new ArrayList<>();
        list = new ArrayList<>();
        mKeHuLabels = TypeKeyUtil.mKeHuLabels;
        // Placeholder rows so that the labels show before the response arrives.
        for (int i = 0; i < mKeHuLabels.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("title", mKeHuLabels[i]);
            map.put("content", "");
            data.add(map);
        }
        adapter = new SimpleAdapter(this, data, R.layout.cus_list_item, new String[]{"title", "content"}, new int[]{R.id.cus_title, R.id.cus_content});
        cusList.setAdapter(adapter);
        // Without an id, only the empty placeholder rows are shown.
        if(id!=null&&id.length()>0){
            getData();
        }
    }

    private void getData() {
        HttpUtil.getNormalService().getNetworkingDetail(Constants.getUser().getToken(),id).enqueue(new CustomCallBack<CusBean>() {
            @Override
            public void onSuccess(Response<CusBean> response) {
                CusBean body = response.body();
                if(body!=null){
                    if(body.isSuccess()){
                        CusBean.Info info = body.getInfo();
                        if(info!=null){
                            // Cleared before refilling so that each label appears once.
                            data.clear();
                            setContentData(info);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        Toast.makeText(CustomerDetailActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Appends 32 values at positions 0 to 31, each passed through Constants.orNone, and then pairs
     * label i with list.get(i). The labels must not outnumber the values; with 33 labels,
     * list.get(32) would throw.
     */
    private void setContentData(CusBean.Info info) {
        list.add(Constants.orNone(info.getCompanyName()));//0  企业单位
        list.add(Constants.orNone(info.getOrganizationCode()));//1  社会统一信用代码
        list.add(Constants.orNone(info.getItype()));//2 单位类型
        list.add(Constants.orNone(info.getBelongDistrictStr()));//3 行政区域
        list.add(Constants.orNone(info.getCompanyAddress()));//4  地址
        list.add(Constants.orNone(info.getTel()));//5  电话
        list.add(Constants.orNone(info.getNetIstatus()));//6  安装用户信息传输装置状态
        list.add(Constants.orNone(info.getPostCode()));//7  邮编
        list.add(Constants.orNone(info.getControlTel()));//8  控值电话
        list.add(Constants.orNone(info.getFiresafetyLeaderName()));//9 消防安全责任人
        list.add(Constants.orNone(info.getFiresafetyLeaderIdcard()));//10  身份证号
        list.add(Constants.orNone(info.getFiresafetyLeaderTel()));//11  手机
        list.add(Constants.orNone(info.getFiresafetyAdminName()));//12  消防安全管理人
        list.add(Constants.orNone(info.getFiresafetyAdminIdcard()));//13  身份证号
        list.add(Constants.orNone(info.getFiresafetyAdminTel()));//14
        list.add(Constants.orNone(info.getPtAdminName()));//15  消防安全管理人
        list.add(Constants.orNone(info.getPtAdminIdcard()));//16  身份证号
        list.add(Constants.orNone(info.getPtAdminTel()));//17 电话
        list.add(Constants.orNone(info.getCorporatePresenName()));//18  法人代表
        list.add(Constants.orNone(info.getCorporatePresenIdcard()));//19  身份证号
        list.add(Constants.orNone(info.getCorporatePresenTel()));//20  手机号码
        list.add(Constants.orNone(info.getWorkersCount()));//21  员工总人数
        list.add(Constants.orNone(info.getFoundingTime()));//22  成立时间
        list.add(Constants.orNone(info.getUpCompanyName()));//23  上屋单位名称
        list.add(Constants.orNone(info.getRuleCompanyName()));//24  隶属单位
        list.add(Constants.orNone(info.getEconomicOwnership()));//25  经济成分
        list.add(Constants.orNone(info.getFixedAssets()));//26  固定资产
        list.add(Constants.orNone(info.getAreaCovered()));//27  占地面积
        list.add(Constants.orNone(info.getBuiltUpArea()));//28  建筑面积
        list.add(Constants.orNone(info.getNetTime()));//29  联网时间
        list.add(Constants.orNone(info.getSuperviseLevel()));//30  监管等级
        list.add(Constants.orNone(info.getCenterName()));//31  所属分队
        for (int i = 0; i < mKeHuLabels.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("title", mKeHuLabels[i]);
            map.put("content", list.get(i));
            data.add(map);
        }
    }
}
