/*
 * Shows one UWB node on a CAD drawing, and for nodes of type "3" also starts an MQTT service.
 * onCreate registers with EventBus, reads the intent extras, builds CadUwb over the fl_point view,
 * then requests the drawing data. The topic returned in the response is shared state. It gates
 * starting the service, the subscription made when a connect event arrives, and stopping the
 * service in onDestroy.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.MQTTConMessage;
import com.norbenix.firemen.module.MQTTMessage;
import com.norbenix.firemen.module.UwbDetailsBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.presenter.CadUwb;
import com.norbenix.firemen.server.MyMqttService;
import com.norbenix.firemen.util.Constants;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Description: 所有的uwb设备定位
 */
public class UwbDetailsActivity extends BaseActivity {

    private CadUwb cadUwb;
    private String belongCompany;
    private String nodeId;
    /**
     * topic is set only by a successful response. type comes from the "type" extra, which
     * UwbLocationActivity fills from the row's getItypeVal.
     */
    private String topic,type;
    private String belongFloor;
    /**
     * Assigned only when the service is started. onDestroy passes the same intent to stopService.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_layout);
        setTitle(R.string.activity_uwb_details);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods get events
        // only while this screen is alive.
        EventBus.getDefault().register(this);
        belongCompany = getIntent().getStringExtra("company");
        nodeId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        belongFloor = getIntent().getStringExtra("belongFloor");
        View view = findViewById(R.id.fl_point);
        cadUwb = new CadUwb(this, view);
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("belongCompany", belongCompany);
        // belongFloor is sent only when it has text. The other extras go into the map even when
        // they are absent.
        if (!TextUtils.isEmpty(belongFloor)){
            params.put("belongFloor", belongFloor);
        }
        params.put("nodeId", nodeId);

       // token is left out of the log
       Map<String, String> logParams = new HashMap<>(params);
       logParams.remove("token");
       Log.e("点击uwb定位设备列表进入的详情页",logParams.toString());

        HttpUtil.getNormalService().getAllUwbCad(params)
                .enqueue(new CustomCallBack<UwbDetailsBean>() {


                    @Override
                    public void onSuccess(Response<UwbDetailsBean> response) {
                        // A null body or a false success flag leaves the CAD view unfilled and
                        // starts no service.
                        UwbDetailsBean listBaseCallModel = response.body();
                        if (listBaseCallModel!=null){
                        if(listBaseCallModel.isSuccess()){
                            topic =listBaseCallModel.getTopic();
                            cadUwb.setCadInfo(listBaseCallModel);
                            // The MQTT service starts only for type "3" with a non-empty topic
                            // from the response, and only while the screen is not destroyed, as
                            // onDestroy stops it. type comes from the intent extra and has to be
                            // present for equals to be called.
                            if (type.equals("3") && !TextUtils.isEmpty(topic) && !isDestroyed()){
                                mIntent = new Intent(mCurrentActivity, MyMqttService.class);
                                startService(mIntent);
                            }}
                        }

                    }

                });
    }




    /**
     * Messages received from the service are only logged. Nothing on screen changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//后台返回数据
    public void getMqttMessage(MQTTMessage message) {
        Log.i("mqtt接收到的消息","message = "+ message.getMessage());
    }

    /**
     * Subscribes to the response topic once the service posts "connect". If that event comes
     * before topic is set, nothing is subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//连接成功后订阅主题
    public void getMqttConMessage(MQTTConMessage message) {
        if(message.getMessage().equals("connect") && !TextUtils.isEmpty(topic)){
            MyMqttService.subscribe(topic,2);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Uses the same type and topic test as the start branch in initData, so stopService gets
        // the intent created there.
        if (type.equals("3") && !TextUtils.isEmpty(topic)){
            stopService(mIntent);
        }
    }
}
