/*
 * Pairs a camera with the phone's Wi-Fi by sound and then finds it on the local network. bindView
 * reads the connected access point, and getWifi keeps only as many trailing BSSID octets as set it
 * apart from nearby networks, storing them in sendMac. sendData then has sendSonic play sendMac
 * and the Wi-Fi password through VoicePlayer and starts a 3000 ms timer. Each timer tick runs
 * searchCamera on the main thread, which alternates a NativeCaller LAN search with a check of the
 * results. Once a found id equals the "mac" extra (strtag), or the user taps the bind button,
 * Updata stores the credentials in SystemValue, opens a PPPP session on a worker thread and moves
 * on to CameraPasswordActivity. BridgeService callbacks arrive off the main thread and are passed
 * through Handlers.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.norbenix.firemen.R;
import com.norbenix.firemen.VideoUtil.Constants;
import com.norbenix.firemen.VideoUtil.SystemValue;
import com.norbenix.firemen.adapter.SearchListAdapter;
import com.norbenix.firemen.server.BridgeService;
import com.norbenix.firemen.util.LogTools;
import com.norbenix.firemen.util.ToastUtil;
import com.kongqw.radarscanviewlibrary.RadarScanView;
import com.mediatek.demo.smartconnection.JniLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;

import vstc2.nativecaller.NativeCaller;

/**
 * 扫描动画类
 */

public class ScanningActivity extends BaseActivity implements BridgeService.AddCameraInterface, AdapterView.OnItemSelectedListener, BridgeService.IpcamClientInterface, BridgeService.CallBackMessageInterface {
    private static final String TAG = "ScanningActivity";
    private JniLoader loader;
    private static final String STR_MSG_PARAM = "msgparam";
    private static final String STR_DID = "did";
    /**
     * Plays the encoded pairing tones; it is stopped in onDestroy, in the bind button handler and
     * when a search match is found.
     */
    private VoicePlayer player = new VoicePlayer();
    /**
     * Hex text of the shortest distinguishing BSSID suffix, written by getWifi and read by
     * sendSonic. It stays null if getWifi finishes early or never narrows the list, and then
     * sendSonic shows "no support".
     */
    private String sendMac = null;
    /**
     * Holds the last PPPP status class chosen in PPPPMsgHandler and is reset to 0 by each timer
     * tick and by onDestroy; in the code shown it is only logged.
     */
    private int tag = 0;
    private Map<String, Object> mapItem;
    /**
     * Delay between starting a search and updateThread stopping it and checking the collected
     * results.
     */
    private static final int SEARCH_TIME = 3000;
    /**
     * Created in sendSonic; it is cancelled in Updata and onDestroy so no more message 17 ticks
     * are posted.
     */
    private Timer timer;
    private SearchListAdapter listAdapter = null;
    /**
     * Gate for searchCamera: false starts a new search, and true waits for results or goes ahead
     * once strtag is 1. It is set to true on start and recomputed in updateListHandler.
     */
    private boolean isSearched;
    private RadarScanView radarScanView;
    /**
     * Reused "drop" broadcast intent; its "ifdrop" extra is overwritten on each type-0
     * notification before it is sent.
     */
    private Intent intentbrod = null;
    private TextView tv_bind_cammera;
    private LinearLayout ll_bind_camera;
    /**
     * Left at 0xFFFF until Updata replaces it with 1 before sending it as "camera_option".
     */
    private int option = 0xFFFF;
    private int CameraType = 1;
    /**
     * Set to 1 by Updata; in the code shown it is only logged.
     */
    private int click = 0;
    private static final int REQUEST_PERMISSION = 0;
    private String wifiName;
    private String currentBssid;
    private MyBroadCast receiver;
    /**
     * Becomes 1 once any search result's id equals mac, and nothing shown sets it back to 0.
     */
    private int strtag = 0;
    /**
     * address and wifiPassword come from the launching intent and are sent by sound. mac is the
     * device id expected in search results and passed to Updata. dt is only logged.
     */
    private String address;
    private String wifiPassword;
    private String mac;
    private String dt;

    /**
     * Tears down everything bindView and sendSonic started: the smart connection, the sound, the
     * radar animation, the "finish" receiver and the timer. Cancelling the timer stops further
     * searches from being triggered.
     */
    protected void onDestroy() {        //释放资源，停止匹配
    	super.onDestroy();
    	int ret = loader.StopSmartConnection();
        Log.e("SmartConnection", "Stop return failed : " + ret);
    	player.stop();
        radarScanView.stopScan();
        unregisterReceiver(receiver);
        tag = 0;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Requires a non-empty strDID (a null one throws). It stores the id, "admin" and the password
     * in SystemValue, which startCameraPPPP and CameraPasswordActivity then read.
     */
    private void Updata(String strDID, String strPWD) {
        Intent intent = new Intent();
        //判断数值，如果为空，那么提示设备ID不能为空

        if (strDID.length() <= 0) {
            toastS(R.string.toast_input_camera_id);
        } else {
            // Replaces the 0xFFFF sentinel only once; later calls keep whatever value option
            // already holds.
            if (option == 0xFFFF) {
                option = 1;
            }
            intent.putExtra("camera_option", option);
            intent.putExtra("cameraid", strDID);
            intent.putExtra("camera_user", "admin");
            intent.putExtra("camera_pwd", strPWD);
            intent.putExtra("camera_type", CameraType);
            SystemValue.deviceName = "admin";
            SystemValue.deviceId = strDID;
            SystemValue.devicePass = strPWD;
            click = 1;
            // Stops the search cycle so that a later tick cannot set SystemValue.deviceId back to
            // null before the connect thread reads it.
            if (timer != null) {
                timer.cancel();
            }
            // Drops any tick already queued for the same reason.
            myHandler.removeMessages(17);

            // Registered before the session starts so that status callbacks reach BSMsgNotifyData
            // on this instance.
            BridgeService.setIpcamClientInterface(this);

            NativeCaller.Init();
            // The connect call runs on its own thread, after two 100 ms sleeps in total, so the
            // main thread is not blocked.
            new Thread(new ScanningActivity.StartPPPPThread()).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_scen);
        setTitle(R.string.activity_scanning);
         // All four extras are read here before bindView, because bindView's sendData already uses
         // address and wifiPassword.
         address = getIntent().getStringExtra("wifiaddress");
         wifiPassword = getIntent().getStringExtra("wifidunp");
        mac = getIntent().getStringExtra("mac");
        dt = getIntent().getStringExtra("dt");
        bindView();

    }


    /**
     * Refreshes the list, starts the native search off the main thread, and schedules updateThread
     * to stop it and evaluate results after SEARCH_TIME.
     */
    private void startSearch() {
        listAdapter.notifyDataSetChanged();
        new Thread(new SearchThread()).start();
        updateListHandler.postDelayed(updateThread, SEARCH_TIME);
    }

    /**
     * Called on every timer tick. With the 3000 ms period and 3000 ms SEARCH_TIME, a search is
     * usually started on one tick and evaluated before a later one: a miss sets isSearched false
     * again, and a hit sets strtag to 1.
     */
    private void searchCamera() {
        Log.e("摄像头进到这了", "摄像头进到这了");
        if (!isSearched) {
            Log.e("摄像头进到这了", "摄像头进到这了111");
            isSearched = true;
            startSearch();

        } else {
            // With isSearched true but no match yet, the tick does nothing and waits for
            // updateListHandler.
            if (strtag == 1) {
                Log.e("摄像头进到这了", "摄像头进到这了222");
                player.stop();
                radarScanView.stopScan();
                // Connects using the expected device id and the default password "888888", then
                // passes the values Updata stored in SystemValue to the next screen.
                Updata(mac, "888888");
                Intent intent = new Intent(this, CameraPasswordActivity.class);
                intent.putExtra("cameraid", SystemValue.deviceId);
                intent.putExtra("camera_name", SystemValue.deviceName);
                intent.putExtra("camera_pwd", SystemValue.devicePass);
                Log.d("665555",intent.toString());

                startActivity(intent);
                // Finishing triggers onDestroy, which cancels the timer and unregisters the
                // receiver.
                finish();
            }
        }



    }

    private void stopCameraPPPP() {
        NativeCaller.StopPPPP(SystemValue.deviceId);
    }

    //申请定位权限
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        // The result comes back to onRequestPermissionsResult under REQUEST_PERMISSION.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION);
    }

    //申请定位权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.e("SmartConnection", "onRequestPermissionsResult " + requestCode);
        switch (requestCode) {
            case REQUEST_PERMISSION: {
                // Goes ahead only if exactly two results come back and both are granted. A
                // cancelled dialog gives an empty array, which shows the toast and finishes.
                if ((2 == grantResults.length) && (PackageManager.PERMISSION_GRANTED == grantResults[0])
                        && (PackageManager.PERMISSION_GRANTED == grantResults[1])) {
                    getwifiInformation();
                    sendData();
                } else {
                    Toast.makeText(this, "get ssid fail", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            }
        }
    }
    //获取当前连接的wifi信息
    private void getwifiInformation() {
        // Runs getWifi again so that sendMac reflects scan results available after permission was
        // granted.
        getWifi();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo w = wm.getConnectionInfo();
        Log.e("SmartConnection", "start info=" + w.getSSID());
        if (!w.getSSID().isEmpty()) {
            String ssid = w.getSSID();
            ssid = ssid.substring(1, ssid.length() - 1);
        }
    }

    public void bindView() {
        radarScanView = findViewById(R.id.radarScanView);
        listAdapter = new SearchListAdapter(this);
        // Must run before sendData, because sendSonic encodes the sendMac computed here.
        getWifi();    //得到当前连接wifi的mac地址
        ll_bind_camera = findViewById(R.id.ll_bind_camera);
        tv_bind_cammera = findViewById(R.id.tv_bind_cammera);
        // Manual bind: takes the same steps as the strtag branch of searchCamera, whether or not
        // the search has found the device.
        tv_bind_cammera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radarScanView.stopScan();
                player.stop();
                radarScanView.stopScan();
                Updata(mac, "888888");
                Intent intent = new Intent(ScanningActivity.this, CameraPasswordActivity.class);
                intent.putExtra("cameraid", SystemValue.deviceId);
                intent.putExtra("camera_name", SystemValue.deviceName);
                intent.putExtra("camera_pwd", SystemValue.devicePass);
                Log.d("跳转到添加摄像头名字页面的传参",intent.toString());
                startActivity(intent);
                finish();

            }
        });
        // The bind button's container is shown 25000 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_bind_camera.setVisibility(View.VISIBLE);


            }
        }, 25000);

        // The native library is loaded before the JniLoader instance is created; the version
        // numbers are only logged.
        Log.e("SmartConnection", "Load Smart Connection Library Result ：" + JniLoader.LoadLib());
        loader = new JniLoader();
        int proV = loader.GetProtoVersion();
        Log.e("SmartConnection", "proV ：" + proV);
        int libV = loader.GetLibVersion();
        Log.e("SmartConnection", "libV ：" + libV);
        String version = "V" + proV + "." + libV;
        PackageManager pkgManager = getPackageManager();
        boolean coarseLocationPermission = pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean fineLocationPermission = pkgManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // Asks for permission when coarse location is missing on API 23 and above, or when fine
        // location is missing on any version. Otherwise the sound is sent right away.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!coarseLocationPermission)) || (!fineLocationPermission)) {
            Log.e("SmartConnection", "requestPermission");
            requestPermission();
        } else {
            Log.e("SmartConnection", "requestPermission  sucess");
            getwifiInformation();
            sendData();
        }

        // Routes BridgeService's search, status and message callbacks to this activity.
        BridgeService.setAddCameraInterface(this);
        BridgeService.setCallBackMessage(this);
        receiver = new MyBroadCast();
        IntentFilter filter = new IntentFilter();
        // Any "finish" broadcast closes this screen.
        filter.addAction("finish");
        registerReceiver(receiver, filter);
        intentbrod = new Intent("drop");
    }


    private void sendData() {
        Log.e("SmartConnection", "init Smart key-len=" + 0 + ", key-emp=" + true);
        Log.e("SmartConnection", "init Smart key=" + "" + ", sendV1=" + 1 + ", sendV4=" + 1
                + ", sendV5=" + 1);
        int ret = loader.InitSmartConnection("", "0xff 0xff 0xff 0xff 0xff 0xff", 1, 1, 1);
        Log.e("SmartConnection", "init return retValue=" + ret);
        Log.d("6656777", String.valueOf(ret));
        // On a non-zero init result no sound is played and no timer is started, so no search cycle
        // ever begins.
        if (ret != 0) {
            ToastUtil.showMessage(R.string.toast_init_failed);
            return;
        }

        Log.e("SmartConnection", "Send Smart oI=" + 0.0f + ", nI=" + 0.0f);
        float outerInterval = 0, nearInterval = 0;
        // Both send intervals are set to 0 before sending.
        loader.SetSendInterval(outerInterval, nearInterval);

        String mSendSSID = address;
        String mPassword = wifiPassword;
        String mCustomInfo = "";
        Log.e("SmartConnection", "Start Smart Custom-len=" + 0 + ", Custom-emp=" + true);
        Log.e("SmartConnection", "Start Smart SSID=" + mSendSSID + ", Password=***" + ", Custom=" + mCustomInfo);


        //发送声波配网数据
        sendSonic(sendMac, mPassword.toString());
        Log.e("SmartConnection", "start return retValue=" + ret);
        Log.d("6656777", String.valueOf(ret));
        if (ret != 0) {
            ToastUtil.showMessage(R.string.toast_start_failed);
        }
    }

    /**
     * Turns each pair of hex characters into one byte, and an odd trailing character is dropped.
     * For example "a1b2" becomes {0xA1, 0xB2}. A non-hex character, or a null string, throws, and
     * sendSonic catches it.
     */
    private static byte[] HexString2Bytes(String src) {
        byte[] ret = new byte[src.length() / 2];
        byte[] tmp = src.getBytes();
        for (int i = 0; i < src.length() / 2; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;
    }

    /**
     * Convert char to byte
     *
     * @param src0 byte
     * @param src1 byte
     * @return byte
     */
    private static byte uniteBytes(byte src0, byte src1) {
        // Byte.decode reads one hex digit as 0 to 15, and shifting it left by 4 makes the high
        // nibble. XOR with the low digit then acts as OR because the bits do not overlap: '3','f'
        // gives 0x30 ^ 0x0F = 0x3F.
        byte b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        b0 = (byte) (b0 << 4);
        byte b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        return (byte) (b0 ^ b1);
    }

    private static void printHexString(byte[] b) {

        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255, and single digits are
            // zero-padded so each byte prints as two uppercase hex digits.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            System.out.print(("aaa" + hex.toUpperCase() + " "));
        }
        System.out.println("");
    }

    /**
     * Encodes the BSSID suffix bytes and the trimmed password into tones and starts the timer that
     * drives searchCamera.
     */
    private void sendSonic(String mac, String pwd) {
        byte[] send = null;
        byte[] bytes = null;
        try {
            bytes = HexString2Bytes(mac);
            printHexString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed parse or more than 6 bytes shows "no support" and returns before the timer
        // starts. Lengths 1 to 6 are copied unchanged, and getWifi only produces 1 to 3 bytes.
        if (bytes == null || bytes.length > 6) {
            Toast.makeText(this, "no support", Toast.LENGTH_SHORT).show();
            return;
        } else if (bytes.length == 2) {
            send = new byte[]{bytes[0], bytes[1]};
        } else if (bytes.length == 3) {
            send = new byte[]{bytes[0], bytes[1], bytes[2]};
        } else if (bytes.length == 4) {
            send = new byte[]{bytes[0], bytes[1], bytes[2], bytes[3]};
        } else if (bytes.length == 5) {
            send = new byte[]{bytes[0], bytes[1], bytes[2], bytes[3], bytes[4]};
        } else if (bytes.length == 6) {
            send = new byte[]{bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5]};
        } else if (bytes.length == 1) {
            send = new byte[]{bytes[0]};
        }

        //声波频率：从6500开始，每级递增200
        int[] freq = new int[19];
        // 19 tones, from 6500 up to 6500 + 18 × 200 = 10100.
        freq[0] = 6500;
        for(int i = 0; i < freq.length -1; i++){
            freq[i+1] = freq[i] + 200;
        }


        player.setFreqs(freq);
        player.play(DataEncoder.encodeMacWiFi(send, pwd.trim()), 5, 1000);
        // The first tick fires at once and then every 3000 ms. Each tick posts message 17 so that
        // searchCamera runs on the main thread rather than the timer thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message m = new Message();
                m.what = 17;
                myHandler.sendMessage(m);
            }
        }, 0, 3000);


    }


    /**
     * 获取wifi_mac地址
     */
    @SuppressLint("NewApi")
    private void getWifi() {
        // Reads the connected SSID and BSSID, collects the BSSIDs of all scan results, and reduces
        // them to the shortest suffix of the current BSSID that no other scanned BSSID shares.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo w = wm.getConnectionInfo();
        // Surrounding quotes are removed only when the name is longer than 2 characters and both
        // ends are '"'.
        wifiName = w.getSSID().toString();
        if (wifiName.length() > 2 && wifiName.charAt(0) == '"' && wifiName.charAt(wifiName.length() - 1) == '"') {
            wifiName = wifiName.substring(1, wifiName.length() - 1);
        }
        List<ScanResult> wifiL = wm.getScanResults();
        List<String> mac_list = new ArrayList<String>();
        mac_list.clear();
        int i = 0;
        for (i = 0; i < wifiL.size(); i++) {
            mac_list.add(((ScanResult) wifiL.get(i)).BSSID.toString());

        }
        // When the reported BSSID is null, empty or all zeros, the first scan result with the same
        // SSID is used instead. If none is found, currentBssid stays null and the activity
        // finishes.
        currentBssid = w.getBSSID();

        if (currentBssid == null) {
            for (i = 0; i < wifiL.size(); i++) {
                if (wifiL.get(i).SSID.toString().equals(wifiName)) {
                    currentBssid = wifiL.get(i).BSSID.toString();
                    break;
                }
            }
        } else if ((currentBssid.equals("00:00:00:00:00:00")) || (currentBssid.equals(""))) {
            for (i = 0; i < wifiL.size(); i++) {
                if (wifiL.get(i).SSID.toString().equals(wifiName)) {
                    currentBssid = wifiL.get(i).BSSID.toString();
                    break;
                }
            }


        }

        if (currentBssid == null) {
            finish();
            return;
        }

        // 从末段开始逐段比较，找到能与周围热点区分开的最短mac后缀
        String[] str_cur = currentBssid.split(":");
        int t = currentBssid.split(":").length - 1;
        for (t = currentBssid.split(":").length - 1; t > -1; t--) {
            for (i = mac_list.size() - 1; i > -1; i--) {
                if (!currentBssid.equals(mac_list.get(i))) {
                    String[] str_save = mac_list.get(i).split(":");
                    if (!str_cur[t].equals(str_save[t])) {
                        mac_list.remove(i);
                    }
                }


            }


            // When at most one entry is left, the checked octets are unique. Example: current
            // ..:ee:11 and neighbour ..:ee:22 are told apart at t=5, giving "11". A neighbour
            // ending ee:11 lasts until t=4, giving "ee11". Any smaller t still sends octets 3 to
            // 5.
            if ((mac_list.size() == 1) || (mac_list.size() == 0)) {
                if (t == 5) {
                    sendMac = str_cur[t].toString();
                } else if (t == 4) {
                    sendMac = str_cur[t].toString() + str_cur[t + 1].toString();
                } else {
                    sendMac = str_cur[3].toString() + str_cur[4].toString() + str_cur[5].toString();
                }
                break;
            }
        }

    }

    /**
     * Picks StartPPPPExt with the matching Constants entry when the id begins with vsta, vstd,
     * vstf or vstg, ignoring case; any other id uses StartPPPP. It reads SystemValue as Updata
     * left it.
     */
    private void startCameraPPPP() {
        try {
            Thread.sleep(100);
        } catch (Exception e) {
        }
        if (SystemValue.deviceId.toLowerCase().startsWith("vsta")) {
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vsta, 0);
        } else if (SystemValue.deviceId.toLowerCase().startsWith("vstd")) {
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vstd, 1);
        } else if (SystemValue.deviceId.toLowerCase().startsWith("vstf")) {
            LogTools.print("pPPPPPPPPPPPPPP", "vstf");
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vstf, 1);
        } else if (SystemValue.deviceId.toLowerCase().startsWith("vstg")) {
            LogTools.print("pPPPPPPPPPPPPPP", "vstg");
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vstg, 0);
        } else {
            NativeCaller.StartPPPP(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", 0);
        }
    }

    /**
     * Handles only message 1 from updateThread, so the message 2 sent by CallBackGetStatus has no
     * effect here. Each entry overwrites isSearched, so its final value reflects the last entry,
     * while strtag remains 1 once any entry has matched.
     */
    Handler updateListHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                listAdapter.notifyDataSetChanged();
                if (listAdapter.getCount() > 0) {
                    int i = 0;
                    for (i = 0; i < listAdapter.getCount(); i++) {
                        mapItem = listAdapter.getItemContent(i);
                        Log.e("摄像头数据", mapItem.toString());
                        if (mapItem == null) return;
                        String strDID = (String) mapItem.get("cameraid");
                        if ((mac.equals(strDID))) {
                            strtag = 1;
                            isSearched = true;
                        } else {
                            isSearched = false;
                        }
                        Log.e("摄像头strDID", "AddCameraActivity---searchCamera---strDID=" + strDID + " address " + address + " mac " + mac + " dt " + dt);
                    }
                } else {
                    isSearched = false;
                }
            }
        }
    };
    /**
     * Posted with postDelayed, so it runs on the main thread; it ends the native search and then
     * asks updateListHandler to evaluate the results.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            NativeCaller.StopSearch();
            Message msg = updateListHandler.obtainMessage();
            msg.what = 1;
            updateListHandler.sendMessage(msg);
        }
    };

    /**
     * Only starts the native search; results arrive through callBackSearchResultData and are added
     * to listAdapter.
     */
    private class SearchThread implements Runnable {//扫描设备

        @Override
        public void run() {
            Log.d("tag", "startSearch");
            NativeCaller.StartSearch();
        }
    }

    /**
     * 定时器触发后在主线程重新搜索摄像头
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick clears SystemValue.deviceId and tag before searchCamera, so only Updata
            // sets the id used for connecting.
            if (msg.what == 17) {
                tag = 0;
                SystemValue.deviceId = null;
                searchCamera();
                Log.e("搜索", "搜索");

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sleeps 100 ms and startCameraPPPP sleeps another 100 ms; exceptions are swallowed, so a
     * failed start leaves no trace.
     */
    class StartPPPPThread implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(100);
                startCameraPPPP();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs on the main thread with the data packed by BSMsgNotifyData. Only type 0 is handled:
     * param 2 sets tag 1, sends a status command and asks for system params with 4; params 0 and 1
     * set tag 2; params 3 to 8 set tag 0.
     */
    private Handler PPPPMsgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bd = msg.getData();
            int msgParam = bd.getInt(STR_MSG_PARAM);
            int msgType = msg.what;

            LogTools.print("aaa", "====" + msgType + "--msgParam:" + msgParam);
            String did = bd.getString(STR_DID);

            if (msgType == 0) {
                switch (msgParam) {
                    case 0:
                        tag = 2;
                        break;
                    case 1:
                        tag = 2;
                        break;
                    case 2:
                        String strPwd = SystemValue.devicePass;
                        // The query carries user "admin" and SystemValue.devicePass for both
                        // credential pairs.
                        NativeCaller.TransferMessage(did, "get_status.cgi?loginuse=admin&loginpas=" + strPwd + "&user=admin&pwd=" + strPwd, 1);
                        tag = 1;
                        break;
                    case 3:
                        tag = 0;
                        break;
                    case 4:
                        tag = 0;
                        break;
                    case 5:
                        tag = 0;
                        break;
                    case 6:
                        tag = 0;
                        break;
                    case 7:
                        tag = 0;
                        break;
                    case 8:
                        tag = 0;
                        break;
                }

                if (msgParam == 2) {
                    NativeCaller.PPPPGetSystemParams(did, 4);
                }

                // These params also close the session for did, while param 4 only sets tag to 0.
                if (msgParam == 5 || msgParam == 3 || msgParam == 6
                        || msgParam == 7 || msgParam == 8) {
                    NativeCaller.StopPPPP(did);
                }
            }
            Log.d("6556565", String.valueOf(tag));
            Log.d("65565655", "click" + click);
            Log.d("665555",SystemValue.deviceId + SystemValue.deviceName );
        }
    };


    /**
     * 实现一个名为MyBroadcast类，用于接收和处理广播消息。
     *
     */
    private class MyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the activity on any broadcast matching the "finish" filter registered in
            // bindView.
            finish();
            Log.d("ip", "AddCameraActivity.this.finish()");
        }

    }

    /**
     * Called from BridgeService off the main thread, so the values are copied into a Message for
     * PPPPMsgHandler. Type 0 also broadcasts the param as "ifdrop" on the reused "drop" intent.
     */
    @Override
    public void BSMsgNotifyData(String did, int type, int param) {
        Log.d("ip32322", "type:" + type + " param:" + param);

        Bundle bd = new Bundle();
        Message msg = PPPPMsgHandler.obtainMessage();
        msg.what = type;
        bd.putInt(STR_MSG_PARAM, param);
        bd.putString(STR_DID, did);
        msg.setData(bd);
        PPPPMsgHandler.sendMessage(msg);
        if (type == 0) {
            intentbrod.putExtra("ifdrop", param);
            sendBroadcast(intentbrod);
        }
    }

    @Override
    public void BSSnapshotNotify(String did, byte[] bImage, int len) {
        LogTools.print("ip", "BSSnapshotNotify---len" + len);
    }

    @Override
    public void callBackSearchResultData(int nDev, String did, String devName, String ip,
                                         String port, int state) {
        // Adds each result to the adapter; the value AddCamera returns has no effect.
        if (!listAdapter.AddCamera(did, devName, ip)) {
        }
    }

    @Override
    public void callBackUserParams(String did, String user1, String pwd1,
                                   String user2, String pwd2, String user3, String pwd3) {
    }

    /**
     * Only cmd 24577 is handled. Bit 16 of upnp_status is tested unless the value equals
     * Integer.MAX_VALUE. Example: 65536 >> 16 & 1 = 1. A missing key gives "-1", whose arithmetic
     * shift keeps every bit set, so that also yields 1. Non-numeric text throws.
     */
    @Override
    public void CallBackGetStatus(String did, String result, int cmd) {

        switch (cmd) {
            case 24577:

                String upnpStatus = spitValue(result, "upnp_status=");
                int upnp_status_int = Integer.parseInt(upnpStatus);
                int bit_upnp = 0;
                if (upnp_status_int == Integer.MAX_VALUE)
                    bit_upnp = 0;
                else
                    bit_upnp = (((upnp_status_int) >> 16) & 0x1);

                if (bit_upnp == 1)
                    updateListHandler.sendEmptyMessage(2);

                break;
        }
    }

    /**
     * Splits on ';', trims each part, removes the 4 leading characters of parts starting with
     * "var", and returns the text after the first '=' of the first part starting with the key. For
     * example "var upnp_status=65536" gives "65536". If no part matches, it returns "-1".
     */
    private String spitValue(String result, String string) {
        String[] params = result.split(";");
        for (int i = 0; i < params.length; i++) {
            params[i] = params[i].trim();
            if (params[i].startsWith("var"))
                params[i] = params[i].substring(4, params[i].length());

            if (params[i].startsWith(string)) {
                return params[i].substring(params[i].indexOf("=") + 1);
            }

        }
        return "-1";
    }

    @Override
    public void CameraStatus(String contactId, int status) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
