/*
 * Loads one fault record by id and shows it as label and value rows, and also passes its equipment
 * id and floor to CadPresenter. onCreate reads the extras and builds a SimpleAdapter over mData,
 * and then getmData sends the query. On success, setDeviceInfo picks key and label arrays from
 * TypeKeyUtil and appends one row per key. The extras isMn and subType affect the request and
 * which arrays are used.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.norbenix.firemen.R;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.presenter.CadPresenter;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.util.general.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 *
 * 故障记录详情
 *
 */
public class TroubleDetailActivity extends BaseActivity {

    private String[] mKeys;
    private String[] mLabels;

    /**
     * Backing list of the SimpleAdapter. Rows are appended only after a successful load.
     */
    private List<Map<String, String>> mData = new ArrayList<>();
    private SimpleAdapter mAdapter;
    private CadPresenter presenter;

    private String id;
    private String equipType;
    private String faultItype;
    private int mSubType;
    private int isMn;
    private String lightingTypeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trouble_detail);
        setTitle(getString(R.string.activity_trouble_detail));
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // isMn defaults to 2, and only the value 1 changes the request and the row set.
        isMn = intent.getIntExtra("isMn", 2);
        equipType = intent.getStringExtra("equipType");
        // subType defaults to 1, and only the value 2 changes the row set.
        mSubType = intent.getIntExtra("subType", 1);
        Log.e("dfaddddddd66","type = "+equipType+" isMn = "+isMn);
        View pointView = findViewById(R.id.fl_point);
        presenter = new CadPresenter(this, pointView);

        ListView listView = findViewById(R.id.list_view);
        // Each map in mData puts its "name" value into item_label and its "content" value into
        // item_content.
        mAdapter = new SimpleAdapter(this, mData, R.layout.item_label_plain,
                new String[]{"name", "content"},
                new int[]{R.id.item_label, R.id.item_content});
        listView.setAdapter(mAdapter);

        getmData();
    }

    //根据故障ID查询故障详情
    private void getmData(){
        Map<String,String> params =new HashMap<>();
        params.put("eType",equipType);
        params.put("id",id);
        // isMn is sent only when it equals 1, and otherwise the parameter is left out.
        if (isMn == 1){
            params.put("isMn",String.valueOf(isMn));
        }
        params.put("token", Constants.getUser().getToken());
        Log.d("获取故障详情",params.toString());
        showProgress(true);
        HttpUtil.getNormalService().getfaultInfo(params).enqueue(new CustomCallBack<ResponseBody>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                showProgress(false);
                JSONObject jsonObject = parseJSONObject(response.body());
                // optBoolean gives false when "success" is missing, so such a reply shows no rows
                // and no message.
                if(jsonObject.optBoolean("success")){
                    JSONObject info = jsonObject.optJSONObject("info");

                    if (info != null) {
                        String equipmentId = info.optString("equipmentId");
                        String belongFloor = info.optString("belongFloor");
                        // The presenter gets its type and equipment id before updateData is called
                        // with the floor.
                        presenter.setType(2);
                        presenter.setUploadId(equipmentId);
                        presenter.updateData(belongFloor);

                        setDeviceInfo(info);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                showProgress(false);
            }
        });

    }

    private void setDeviceInfo(JSONObject info) {
        faultItype = info.optString("faultItype");
        Log.e("dfaddddddd66666","type = "+equipType+" isMn = "+isMn+" faultItype = "+faultItype+" mSubType = "+mSubType);
        // The case labels compare strings. optString gives "" for a missing key, which falls to
        // the default arrays.
        switch (faultItype) {
            case "2":
                mKeys = TypeKeyUtil.mTroubleDeviceKeys;
                mLabels = TypeKeyUtil.mTroubleDeviceLabels;
                break;
            case "6"://视频监控
                mKeys = TypeKeyUtil.mVideoKeys;
                mLabels = TypeKeyUtil.mVideoLabels;
                break;
            case "7"://消防通道
                mKeys = TypeKeyUtil.mFirePassageKeys;
                mLabels = TypeKeyUtil.mFirePassageLabels;
                break;
            case "8"://设备联动
                mKeys = TypeKeyUtil.mLinkageEquipmentKeys;
                mLabels = TypeKeyUtil.mLinkageEquipmentLabels;
                break;
            case "10"://灯
                lightingTypeFlag = info.optString("lightingTypeFlag");
                // Only the value "2" picks the power-box arrays. Any other value, including a
                // missing key, picks the lamp arrays.
                if (lightingTypeFlag != null && lightingTypeFlag.equals("2")) {//配电箱
                    mKeys = TypeKeyUtil.mPowerBoxKeys;
                    mLabels = TypeKeyUtil.mPowerBoxLabels;
                } else {
                    mKeys = TypeKeyUtil.mLampKeys;
                    mLabels = TypeKeyUtil.mLampLabels;
                }
                break;
            default:
                mKeys = TypeKeyUtil.mTroubleDetailKeys;
                mLabels = TypeKeyUtil.mTroubleDetailLabels;
                break;
        }
        // The checks after the switch override it: isMn 1 replaces the fault-type choice, and
        // subType 2 replaces both. For example, faultItype "6" with isMn 1 and subType 2 ends on
        // the network arrays.
        if (isMn == 1){
            mKeys = TypeKeyUtil.mTroublemonilKeys;
            mLabels = TypeKeyUtil.mTroublemonilLabels;
        }
        if(mSubType == 2){
            mKeys = TypeKeyUtil.mTroubleNetKeys;
            mLabels = TypeKeyUtil.mTroubleNetLabels;
        }
        // Keys and labels are paired by index, so each label array must be at least as long as its
        // key array. A missing key in info becomes "" before StringUtil.getContent is applied.
        for (int i = 0; i < mKeys.length; i++) {
            String content = info.optString(mKeys[i]);
            Map<String, String> item = new HashMap<>();
            item.put("name", mLabels[i]);
            item.put("content", StringUtil.getContent(content));
            mData.add(item);
        }
        mAdapter.notifyDataSetChanged();
    }
}
