/*
 * Base for screens that talk to one BLE device, whose address comes in the "address" intent extra.
 * onCreate only sets the layout, binds views and turns Bluetooth on if it is off; it does not
 * connect. When connect succeeds, it subscribes to notifications, calls connectSuccess, and then
 * writes the "getc" request. Each notification's bytes are turned into a string and passed to
 * onDataReceived. Both failure and timeout go to connectFail.
 */
package com.norbenix.firemen.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.ClientManager;
import com.norbenix.firemen.util.Contacts;
import com.sbl.bluetooth.library.connect.response.BleConnectResponse;
import com.sbl.bluetooth.library.connect.response.BleNotifyResponse;
import com.sbl.bluetooth.library.connect.response.BleWriteResponse;
import com.sbl.bluetooth.library.model.BleGattCharacter;
import com.sbl.bluetooth.library.model.BleGattProfile;
import com.sbl.bluetooth.library.model.BleGattService;
import com.sbl.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.sbl.bluetooth.library.utils.ByteUtils;

import java.util.UUID;

public abstract class BaseBleActivity extends BaseActivity {


    /**
     * Set from the intent in onCreate and null if the extra is missing. Every client call in
     * connect uses it.
     */
    public String address;

    /**
     * Called from the connect callback after notifications are subscribed and before the request
     * is written.
     */
    public abstract void connectSuccess();

    public abstract void connectFail();

    public abstract void onDataReceived(String s);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_dedvice);
        ButterKnife.bind(this);
        showBack(true);
        address = getIntent().getStringExtra("address");
        // Asks the client to open Bluetooth only when it reports Bluetooth as closed.
        ensureBluetoothOn();
    }

    /**
     * 连接蓝牙设备
     */
    public void connect() {
        // The dialog stays up until the connect callback runs, and that callback dismisses it for
        // every code.
        showProgress(true);
        ClientManager.getClient().connect(address, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {

                Log.e("onResponse: ", "code" + code);
                // Codes other than 0, -1 and -7 only dismiss the dialog and log. For example, code
                // -2 calls neither connectSuccess nor connectFail, so the subclass is not told.
                showProgress(false);
                // 0：成功，-1：失败，-7：超时
                if (code == 0) {
                    //连接成功
                    Toast.makeText(BaseBleActivity.this,"连接成功",Toast.LENGTH_SHORT).show();

                    for (BleGattService service : data.getServices()) {
                        for (BleGattCharacter character : service.getCharacters()) {

                        }
                    }

                    // Notifications are subscribed before connectSuccess and before the "getc"
                    // request is written, so the reply to that request reaches mNotifyRsp and then
                    // onDataReceived.
                    ClientManager.getClient().notify(address, UUID.fromString(Contacts.ServiceAttr), UUID.fromString(Contacts.read), mNotifyRsp);

                    connectSuccess();
                    // The request body is the text getc, encoded with the platform default
                    // charset. Its write result only shows a toast for 0 or -1.
                    ClientManager.getClient().write(address, UUID.fromString(Contacts.ServiceAttr), UUID.fromString(Contacts.send), "getc".getBytes(), new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            Log.e("onResponse: ", "获取数据："+code);
                            if(code == 0){
                                Toast.makeText(BaseBleActivity.this,"请求发送成功",Toast.LENGTH_SHORT).show();
                            }else if(code == -1){
                                Toast.makeText(BaseBleActivity.this,"请求发送失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                } else if (code == -1) {
                    Toast.makeText(BaseBleActivity.this,"连接失败",Toast.LENGTH_SHORT).show();
                    connectFail();
                } else if (code == -7) {
                    // A timeout is reported through the same connectFail as a plain failure, so
                    // subclasses cannot tell the two apart.
                    connectFail();
                    Toast.makeText(BaseBleActivity.this,"连接超时",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 打开蓝牙
     */
    public void ensureBluetoothOn() {
        if (!ClientManager.getClient().isBluetoothOpened()) {
            ClientManager.getClient().openBluetooth();
        }
    }

    /**
     * Notification handler registered in connect. onDataReceived receives every value before the
     * checks below run.
     */
    private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // The bytes are converted by ByteUtils.byteToString, and the result is then passed to
            // String.format as the format string.
            String s = String.format(ByteUtils.byteToString(value));
            onDataReceived(s);
            Log.e("onNotify", "s:" + s);

            // For a 40-character string starting with "A1", substring(2,4) takes the two
            // characters after that prefix and logs them; for example, "A180…" gives "80".
            if(s.startsWith("A1") && s.length()==40){
                String aa = s.substring(2,4);
                Log.e("onNotify: aa",aa );
                //过滤前缀A180
                if(!s.startsWith("A180")){
                    aa.equals("00");
                }
            }
        }

        @Override
        public void onResponse(int code) {
            // Reports whether the notify subscription itself succeeded, separately from the data
            // that arrives in onNotify.
            if (code == 0) {
                Log.d("onResponse: ", "成功");
            } else {
                Log.d("onResponse: ", "失败");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        }
    };


    /**
     * Logs each bond state change, reported per device MAC.
     */
    private final BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {

        @Override
        public void onBondStateChanged(String mac, int bondState) {

            if (bondState == BluetoothDevice.BOND_BONDED) {
                Log.e("onBondStateChanged: ", "设备配对成功");
            } else if (bondState == BluetoothDevice.BOND_BONDING) {
                Log.e("onBondStateChanged: ", "设备配对中");
            } else if (bondState == BluetoothDevice.BOND_NONE) {
                Log.e("onBondStateChanged: ", "没有设备配对");
                Toast.makeText(BaseBleActivity.this, "配对成功", Toast.LENGTH_LONG).show();
            }
        }
    };
}
