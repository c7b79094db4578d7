/*
 * Shows the details of one alarm message as a title and value list. The "type" extra selects the
 * kind of message. Type 0, which is also the default, is a fire message; any other value is an
 * offline message. Each kind has its own title array, request and fill method. Each request is
 * sent from onCreate before the rows and adapter are built, and its callback then clears and
 * refills those same rows. Without an "id" extra, no request is sent and no adapter is set.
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
import com.norbenix.firemen.module.AepMBD;
import com.norbenix.firemen.module.BleFireMessage;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

// 消息详情界面
public class AepMessageDetailActivity extends BaseActivity {

    @BindView(R.id.cus_list)
    ListView cusList;

    private String[] mAepBleDetails;
    private List<Map<String, String>> data;
    private SimpleAdapter adapter;
    private List<String> list;
    private String id;
    /**
     * 0 selects fire-message details; any other value selects offline details.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customerdetail_activity);
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_device_detail));

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            mType = intent.getIntExtra("type",0);
        }

        data = new ArrayList<>();
        list = new ArrayList<>();
        // With a missing or empty id, the screen stays empty: no adapter is set and no request is
        // sent.
        if (id == null || id.length() <= 0) {
            return;
        }

        if (mType == 0) {   // 火警消息
            // The request starts before mAepBleDetails, data and adapter are set; its callback
            // relies on all three being ready by the time it runs.
            getData();
            mAepBleDetails = TypeKeyUtil.mAepBleFireDetails;
            for (int i = 0; i < mAepBleDetails.length; i++) {
                Map<String,String> map = new HashMap<>();
                map.put("title",mAepBleDetails[i]);
                map.put("content", "");
                data.add(map);
            }

            adapter = new SimpleAdapter(this, data, R.layout.cus_list_item,
                    new String[] { "title", "content" }, new int[] {
                    R.id.cus_title,R.id.cus_content });

            cusList.setAdapter(adapter);
        }else { //离线消息
            getOFfData();

            // Offline messages use a different title array and are filled by setContentData rather
            // than setContentFireData.
            mAepBleDetails = TypeKeyUtil.mAepBleOnlineDetails;
            for (int i = 0; i < mAepBleDetails.length; i++) {
                Map<String,String> map = new HashMap<>();
                map.put("title",mAepBleDetails[i]);
                map.put("content", "");
                data.add(map);
            }

            adapter = new SimpleAdapter(this, data, R.layout.cus_list_item,
                    new String[] { "title", "content" }, new int[] {
                    R.id.cus_title,R.id.cus_content });

            cusList.setAdapter(adapter);

        }

    }

    /**
     * Fetches the offline message with the given id and rebuilds the rows with the offline layout.
     */
    private void getOFfData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("id", id);
        HttpUtil.getNormalService().getAepOfflineDetail(params).enqueue(new CustomCallBack<AepMBD>() {
            @Override
            public void onSuccess(Response<AepMBD> response) {
                AepMBD success = response.body();
                if (success != null) {
                    if (success.success) {
                        BleFireMessage info = success.info;
                        if (info != null) {
                            // The placeholder rows are dropped before the real values are added,
                            // so each title appears only once.
                            data.clear();
                            setContentData(info);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(AepMessageDetailActivity.this, success.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("id", id);
        HttpUtil.getNormalService().getAepFireDetail(params).enqueue(new CustomCallBack<AepMBD>() {
            @Override
            public void onSuccess(Response<AepMBD> response) {
                AepMBD success = response.body();
                if (success != null) {
                    if (success.success) {
                        BleFireMessage info = success.info;
                        if (info != null) {
                            data.clear();
                            setContentFireData(info);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(AepMessageDetailActivity.this, success.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Adds 13 values in the order of the fire titles, so that title array can have at most 13
     * entries. Pairing from index 0 relies on list being empty, which holds because only one
     * request runs per screen.
     */
    private void setContentFireData(BleFireMessage info) {
        list.add(Constants.orNone(info.alarmTypeStr));  // 报警类型
        list.add(Constants.orNone(info.deviceSn));
        list.add(Constants.orNone(info.deviceName));
        list.add(Constants.orNone(info.imei));
        list.add(Constants.orNone(info.reportTime)); // 时间
        list.add(Constants.orNone(info.districtCode)); // 区划代码
        list.add(Constants.orNone(info.batLevel)); //电量
        // Only the value "1" shows pressure; a null or any other value shows liquid level.
        list.add(Constants.orNone("1".equals(info.deviceType)? "压力" : "液位")); // 设备类型
        list.add(Constants.orNone(info.companyName)); // 所属单位
        list.add(Constants.orNone(info.districtData)); // 所属区域
        list.add(Constants.orNone(info.alarmData)); // 报警数据
        list.add(Constants.orNone(info.leaderName)); //维保单位
        list.add(Constants.orNone(info.onlineStr)); //网络状态

        for (int i = 0; i < mAepBleDetails.length; i++) {
            Map<String,String> map = new HashMap<>();
            map.put("title",mAepBleDetails[i]);
            map.put("content", list.get(i));

            data.add(map);
        }
    }

    /**
     * Adds 10 values for the offline titles. The time comes from createDate here, while fire
     * messages use reportTime.
     */
    private void setContentData(BleFireMessage info) {
        list.add(Constants.orNone(info.alarmTypeStr)); // 报警类型
        list.add(Constants.orNone(info.deviceSn));
        list.add(Constants.orNone(info.deviceName));
        list.add(Constants.orNone(info.imei));
        list.add(Constants.orNone(info.createDate)); //上报时间
        list.add(Constants.orNone(info.districtCode)); //区划代码
        list.add(Constants.orNone(info.companyName));
        list.add(Constants.orNone(info.districtData)); //所属区域
        list.add(Constants.orNone(info.leaderName)); //维保单位
        list.add(Constants.orNone(info.onlineStr)); // 网络状态

        for (int i = 0; i < mAepBleDetails.length; i++) {
            Map<String,String> map = new HashMap<>();
            map.put("title",mAepBleDetails[i]);
            map.put("content", list.get(i));
            data.add(map);
        }
    }
}
