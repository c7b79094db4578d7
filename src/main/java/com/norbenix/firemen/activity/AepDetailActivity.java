/*
 * Shows one device's details as a title and value list and offers connect, edit and unbind
 * actions. onCreate reads the "id" and "company" extras and fills the list with rows that have
 * titles but empty values. onResume fetches the detail whenever an id is present, then rebuilds
 * the rows in place. The loaded record in info is shared by all three actions. Unbind asks for
 * confirmation first, then posts the request and an MQTTMessage event.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.DialogPublic;
import com.norbenix.firemen.interf.DiaCall;
import com.norbenix.firemen.module.AepBD;
import com.norbenix.firemen.module.BleAepList;
import com.norbenix.firemen.module.MQTTMessage;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.ClientManager;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AepDetailActivity extends BaseActivity {

    @BindView(R.id.apd_list)
    ListView cusList;

    /**
     * These are the row titles. Their order must match the order of the values added in
     * setContentData.
     */
    private String[] mAepBleDetails;
    /**
     * This list backs the adapter. It is changed in place and followed by notifyDataSetChanged, so
     * it must never be replaced with a new list.
     */
    private List<Map<String, String>> data;
    private SimpleAdapter adapter;
    private List<String> list;
    /**
     * deviceId holds the "company" extra and is only passed on to the edit screen.
     */
    private String id, deviceId;

    /**
     * info stays null until a detail request succeeds, so connect shows a toast and unbind sends
     * nothing before then.
     */
    private BleAepList info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apedetail_activity);
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_device_detail));

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            deviceId = intent.getStringExtra("company");
        }

        data = new ArrayList<>();
        list = new ArrayList<>();
        mAepBleDetails = TypeKeyUtil.mAepBleDetails;

        // Placeholder rows with empty values let the titles show before the request returns.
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

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so changes made on the edit screen are
        // shown on return.
        if (id != null && id.length() > 0) {
            getData();
        }
    }

    @OnClick({R.id.apd_connect,R.id.apd_edit,R.id.apd_unbind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apd_connect:
                // Connecting needs a Bluetooth address from the loaded record; a null or empty
                // address stops here with a toast.
                if (info == null || info.blueToothAdd == null || info.blueToothAdd.isEmpty()) {
                    toastS(R.string.noadd);
                    return;
                }
                // If Bluetooth is off, it is asked to open; the details screen starts either way.
                if (!ClientManager.getClient().isBluetoothOpened()) {
                    ClientManager.getClient().openBluetooth();
                }
                startActivity(new Intent(AepDetailActivity.this, BleDetailsActivity.class)
                        .putExtra("address", info.blueToothAdd));

                break;
            case R.id.apd_edit:
                Intent intent = new Intent(this, EditBlueDeviceActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("company", deviceId);
                startActivity(intent);
                break;
            case R.id.apd_unbind:
                // The unbind request is sent only from the dialog's result callback.
                new DialogPublic(this, new DiaCall() {
                    @Override
                    public void onResult(String s) {
                        unbind();
                    }
                },getString(R.string.jbsb),getString(R.string.jsb_content)).show();
                break;
        }
    }

    /**
     * The unbind is sent for info.id, the loaded device's id, not the intent id, so nothing is
     * sent until info is loaded.
     */
    private void unbind(){
        if (info == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("ids",info.id);
        showProgress(true);
        HttpUtil.getNormalService().aepDeviceUnbind(params).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel success = response.body();
                if (success != null) {
                    // The event is posted whenever a body arrives, even when the unbind failed.
                    // Only a successful unbind closes the screen, and the server message is shown
                    // in both cases.
                    EventBus.getDefault().post(new MQTTMessage());
                    if (success.isSuccess()) {
                        finish();
                    }
                    toastS(success.getMsg());
                }
            }
        });
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("itype", "11");
        params.put("equipmentId", id);
        HttpUtil.getNormalService().getAepDeviceDetail(params).enqueue(new CustomCallBack<AepBD>() {
            @Override
            public void onSuccess(Response<AepBD> response) {
                AepBD success = response.body();
                if (success != null) {
                    if (success.success) {
                        info = success.info;
                        if (info != null) {
                            // The rows are cleared and rebuilt from the new record before the
                            // adapter is told to refresh.
                            data.clear();
                            setContentData(info);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(AepDetailActivity.this, success.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void setContentData(BleAepList info) {
        // Clearing matters because this runs on every resume; without it, list.get(i) would read
        // the values from an earlier load.
        list.clear();
        list.add(Constants.orNone(info.productionCompany));  //生产单位
        list.add(Constants.orNone(info.deviceSn));
        list.add(Constants.orNone(info.deviceName));
        list.add(Constants.orNone(info.imei));
        list.add(Constants.orNone(info.model)); // 设备型号
        list.add(Constants.orNone(info.districtCode)); //区划代码
        list.add(Constants.orNone(info.installPosition)); //安装位置
        list.add(Constants.orNone(info.isMain.equals("1") ? "是":"否")); //是否是主设备
        list.add(Constants.orNone(info.pushSwitch.equals("1") ? "开启":"关闭")); // 推送开关
        // deviceType is compared as "1".equals, so a null or any value other than "1" shows the
        // second label (liquid level).
        list.add(Constants.orNone("1".equals(info.deviceType) ? "压力":"液位")); //设备类型
        list.add(Constants.orNone(info.companyName)); //所属客户
        list.add(Constants.orNone(info.districtData)); // 所属区域
        list.add(Constants.orNone(info.aepProductName)); // 产品名称
        list.add(Constants.orNone(info.leaderName)); // 维保单位
        list.add(Constants.orNone(info.statusStr)); // 设备状态
        list.add(Constants.orNone(info.onlineStr)); //在线状态
        list.add(Constants.orNone(info.blueToothAdd));   //蓝牙地址

        // Titles are paired with the 17 values above by index. The title array can have at most 17
        // entries, and any extra values are not shown.
        for (int i = 0; i < mAepBleDetails.length; i++) {
            Map<String,String> map = new HashMap<>();
            map.put("title",mAepBleDetails[i]);
            map.put("content", list.get(i));
            data.add(map);
        }

    }
}
