/*
 * Runs as an Android service that owns one MQTT client, connects it when a connectivity broadcast
 * reports a network, and turns incoming messages and connection results into sticky EventBus
 * posts. onStartCommand calls init, which first tears down any earlier client and receiver, then
 * builds a new client with its callback and connect options and registers a connectivity receiver
 * that calls doClientConnection. The static publish and subscribe methods use the same static
 * client, so they can only reach a client after a service instance has run init. onDestroy
 * disconnects and, unless closeConnect set the static flag beforehand, sends a broadcast with a
 * fixed action.
 */
package com.norbenix.firemen.server;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.norbenix.firemen.module.MQTTConMessage;
import com.norbenix.firemen.module.MQTTMessage;
import com.norbenix.firemen.util.Constants;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MyMqttService extends Service {
    public static final String TAG = "MyMqttService";

    /**
     * Static so the static publish and subscribe methods can reach it; init replaces it on each
     * start command.
     */
    private static MqttAndroidClient client;
    private MqttConnectOptions conOpt;

    private String host = System.getProperty("firemen.mqtt", "tcp://192.168.1.196:1883");
    private String userName = System.getProperty("firemen.mqtt.user", "admin");
    private String passWord = System.getProperty("firemen.mqtt.password", "password");
    /**
     * Computed once when the service object is constructed, so every client that init builds on
     * this instance uses the same id.
     */
    public String clientId = Constants.getRegistrationID(this);

    /**
     * Set only by closeConnect, read and reset to false in onDestroy, so it covers one destruction
     * at a time.
     */
    private static boolean isCloseService = false;//是否退出服务

    private MyReceiver myReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Every start command releases the earlier client and receiver, builds a new client and
        // options and registers a new connectivity receiver. The connection is not opened here;
        // the connectivity broadcast opens it.
        init();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends at QoS 0 without the retained flag, encoding the text with the platform default
     * charset; an MqttException is only printed, so the caller gets no failure signal.
     */
    public static void publish(String msg, String topic) {
        Integer qos = 0;
        Boolean retained = false;
        try {
            client.publish(topic, msg.getBytes(), qos.intValue(), retained.booleanValue());
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅
     *
     * @param topic
     */
    public static boolean subscribe(String[] topic, int[] qos) {
        // Returns true once the request is handed to a connected client, not when the broker
        // confirms it; the confirmation or failure only reaches the log in the listener below.
        if (client != null && client.isConnected()) {
            try {
                client.subscribe(topic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.e(TAG, "Subscribed");

                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.e(TAG, "Failed to subscribe");
                    }
                });
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 订阅
     *
     * @param topic
     */
    public static boolean subscribe(String topic, int qos) {
        // Same rules as the array form: false when there is no client or it is not connected, true
        // as soon as the request is queued.
        if (client != null && client.isConnected())
            try {
                client.subscribe(topic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.e(TAG, "Subscribed");

                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.e(TAG, "Failed to subscribe");
                    }
                });
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        return false;
    }

    private void init() {
        String uri = host;

        // Unregistering first keeps only one connectivity receiver registered when start commands
        // repeat.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        // The old client is disconnected and its resources released before the field is
        // overwritten, so it stops delivering callbacks into the old listener.
        if (client != null) {
            try {
                if (client.isConnected()) {
                    client.disconnect();
                }
                client.unregisterResources();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        client = new MqttAndroidClient(getApplicationContext(), uri, clientId);

        // 设置MQTT监听并且接受消息
        client.setCallback(new MqttCallbackExtended() {
            // Only reconnects post here; the first connect of a client is reported by the
            // onSuccess listener in doClientConnection, so each connect produces one "connect"
            // post.
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (reconnect) {
                    MQTTConMessage message = new MQTTConMessage();
                    message.setMessage("connect");
                    Log.e(TAG, "重新订阅成功 ");
                    EventBus.getDefault().postSticky(message);

                }
            }

            @Override
            public void connectionLost(Throwable throwable) {
                // 失去连接，重连
                Log.e(TAG, "连接失败,重连" + throwable);
                // doClientConnection does nothing when the client is still connected or no network
                // is active; automatic reconnect in conOpt may also retry on its own.
                doClientConnection();
            }

            @Override
            public void messageArrived(String topicName, MqttMessage message) throws Exception {

                Log.e(TAG, topicName + ";qos:" + message.getQos() + ";retained:" + message.isRetained());
                // The payload bytes are decoded with the platform default charset, matching how
                // publish encodes.
                String payload = new String(message.getPayload());
                Log.e(TAG, "收到消息:" + payload);
                MQTTMessage info = new MQTTMessage();
                info.setMessage(payload);
                info.setTopic(topicName);
                Log.e(TAG, "主题：" + topicName);
                // Sticky posting keeps the latest message of this type, so a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(info);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken arg0) {
            }
        });
        // Built once per init and reused by every doClientConnection call on this client.
        conOpt = new MqttConnectOptions();
        // 是否自动重连
        conOpt.setAutomaticReconnect(true);
        // HHClean session设为false表示服务器会保留客户端的连接记录，
        // 这里设为true表示每次连接到服务器都以新的身份连接
        conOpt.setCleanSession(true);
        // 设置连接的超时时间，单位为秒
        conOpt.setConnectionTimeout(60);
        // 设置会话心跳时间，单位为秒
        // 但这个方法并没有重连的机制
        // 所以长时间无后，再连接最好设置连接方法 即：conOpt.setAutomaticReconnect(true);
        conOpt.setKeepAliveInterval(5);
        // 设置用户名
        conOpt.setUserName(userName);
        // 设置密码
        conOpt.setPassword(passWord.toCharArray());

        // The connectivity broadcast is sticky, so the receiver is called soon after registration
        // with the current state, which is what triggers the first connection attempt.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(myReceiver, filter);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is used only through start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(myReceiver);

        try {
            if (client != null) {
                client.disconnect();
                client.unregisterResources();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        // The flag is reset here so a later instance takes the restart path again unless
        // closeConnect is called anew.
        if (isCloseService) {
            isCloseService = false;
            Log.e(TAG, "完全退出");
        } else {
            Log.e(TAG, "服务已被杀死");
            stopForeground(true);
            // Reached only when the service is destroyed without closeConnect having been called
            // first.
            Intent intent = new Intent("com.example.androidtest.receiver");
            sendBroadcast(intent);
        }


    }


    /**
     * 标记为主动退出，onDestroy 时不再发送重启广播
     */
    public static void closeConnect() {
        // Must be called before the service is stopped for onDestroy to skip the broadcast.
        isCloseService = true;
    }

    private void doClientConnection() {
        // Skips the attempt when already connected or offline; both the receiver and
        // connectionLost rely on this guard.
        if (!client.isConnected() && isNetworkConnected()) {
            try {
                client.connect(conOpt, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {

                        MQTTConMessage message = new MQTTConMessage();
                        message.setMessage("connect");
                        Log.e(TAG, "连接成功 ");
                        // Posts a sticky "connect" message so screens can update their connection
                        // state.
                        EventBus.getDefault().postSticky(message);

                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        // A failure posts a sticky "disconnect" message; nothing here schedules
                        // another attempt, so the next one comes from a later connectivity
                        // broadcast or connectionLost.
                        Log.e(TAG, "" + throwable);
                        throwable.printStackTrace();
                        MQTTConMessage message = new MQTTConMessage();
                        message.setMessage("disconnect");
                        EventBus.getDefault().postSticky(message);
                        Log.e(TAG, "mqtt连接失败，重连");
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Called for each connectivity change; it only starts a connection when a network is active.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!isNetworkConnected()) {
                Log.e(TAG, "网络错误");
            } else {
                doClientConnection();
            }
        }
    }

    /**
     * Checks the active network reported by ConnectivityManager and logs its type name; null
     * network info counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            String name = info.getTypeName();
            Log.e(TAG, "MQTT当前网络名称：" + name);
            return true;
        } else {
            Log.e(TAG, "MQTT 没有可用网络");
            return false;
        }
    }


}
