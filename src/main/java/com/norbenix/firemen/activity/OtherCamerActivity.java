/*
 * Adds a network camera by ID and password, typed in or picked from a native LAN search, and
 * checks it by starting a PPPP session through NativeCaller. BridgeService sends native callbacks
 * to this activity, and BSMsgNotifyData passes connection status to PPPPMsgHandler on the main
 * thread. That handler sets tag (0 idle or failed, 1 online, 2 still connecting), which blocks
 * further attempts while a session is up or pending. Updata sets click, so the handler leaves the
 * screen only after a user-started attempt: to CameraPasswordActivity when online, otherwise to
 * CameraRuNetActivity.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.VideoUtil.Constants;
import com.norbenix.firemen.VideoUtil.SystemValue;
import com.norbenix.firemen.adapter.SearchListAdapter;
import com.norbenix.firemen.server.BridgeService;
import com.norbenix.firemen.util.DiaNameCallk;
import com.norbenix.firemen.util.InputDialog;
import com.norbenix.firemen.util.LogTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vstc2.nativecaller.NativeCaller;

public class OtherCamerActivity extends BaseActivity implements BridgeService.AddCameraInterface, AdapterView.OnItemSelectedListener,BridgeService.IpcamClientInterface, BridgeService.CallBackMessageInterface {
   @BindView(R.id.et_add_id)
    EditText etAddId;
   @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.et_input_pw)
    EditText etInputPw;
    @BindView(R.id.tv_ok)
    TextView tvOk;
   /**
    * Closes this activity when a "finish" broadcast arrives; registered in bindView and
    * unregistered in onDestroy.
    */
   private MyBroadCast receiver;

    private static final String TAG = "OtherCamerActivity";

    /**
     * Reused "drop" broadcast; each type-0 status overwrites its ifdrop extra before it is sent.
     */
    private Intent intentbrod = null;
    /**
     * False until the first searchCamera call. After that, searchCamera shows the stored results
     * instead of searching again, until an empty search result resets it.
     */
    private boolean isSearched;
    /**
     * Milliseconds the native search runs before updateThread stops it and shows the results.
     */
    private static final int SEARCH_TIME = 10 * 1000;
    private static final String STR_DID = "did";
    private static final String STR_MSG_PARAM = "msgparam";
    private static final int REQUEST_PERMISSION = 0;
    private SearchListAdapter listAdapter = null;
    private String wifiName;
    private String currentBssid;
    /**
     * Last one to three octets of the current BSSID, joined without colons, as chosen by getWifi;
     * stays null if the BSSIDs never narrow to one.
     */
    private String sendMac = null;
    /**
     * 0xffff means no option chosen yet; Updata replaces it with 1 before putting it in the
     * intent.
     */
    private int option = 0xffff;
    private int CameraType = 1;
    /**
     * Session state written only by PPPPMsgHandler: 1 online, 2 initialising or connecting, 0
     * after failure or disconnect. Any value other than 0 makes the add buttons toast instead of
     * connecting.
     */
    private int tag = 0;
    /**
     * Set to 1 by Updata so that PPPPMsgHandler navigates only for a connection the user started;
     * cleared again before navigating.
     */
    private int click = 0;

    /**
     * Must run after ButterKnife.bind. It points BridgeService's static callbacks at this instance
     * and registers the receiver that onDestroy later unregisters.
     */
    public void bindView() {
        BridgeService.setAddCameraInterface(this);
        BridgeService.setCallBackMessage(this);
        receiver = new MyBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish");
        registerReceiver(receiver, intentFilter);
        intentbrod = new Intent("drop");
    }

    /**
     * Ends the native session for the device ID last stored by Updata.
     */
    private void stopCameraPPPP() {
        NativeCaller.StopPPPP(SystemValue.deviceId);
    }
    /**
     * getWifi may finish the activity when no BSSID is found. The SSID here loses its first and
     * last characters, on the assumption that Android wraps it in double quotes.
     */
    private void getwifiInformation() {
        getWifi();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        Log.e("SmartConnection", "start info=" + info.getSSID());
        if (!info.getSSID().isEmpty()) {
            String ssid = info.getSSID();
            ssid = ssid.substring(1, ssid.length() - 1);
        }
    }
    /**
     * Wi-Fi scan results, used by getWifi, need location permission on recent Android versions;
     * the result comes back under request code 0.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_PERMISSION);
    }

    /**
     * Reads the connected SSID and BSSID and finds the shortest BSSID suffix that no other scanned
     * access point shares; that suffix is stored in sendMac.
     */
    private void getWifi() {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        wifiName = info.getSSID().toString();
        // Strips the quotes only when both ends are quotes and something lies between them, so a
        // bare SSID is kept as is.
        if (wifiName.length() > 2 && wifiName.charAt(0) == '"' && wifiName.charAt(wifiName.length() - 1) == '"') {
            wifiName = wifiName.substring(1, wifiName.length() - 1);
        }
        List<ScanResult> scanResult = manager.getScanResults();
        List<String> bssid = new ArrayList<>();
        bssid.clear();
        for (int i = 0; i < scanResult.size(); i++) {
            bssid.add(scanResult.get(i).BSSID.toString());
        }
        // A null, all-zero or empty BSSID from the connection is replaced by the BSSID of the
        // first scan result whose SSID matches.
        currentBssid = info.getBSSID();
        if (currentBssid == null) {
            for (int i = 0; i < scanResult.size(); i++) {
                if (scanResult.get(i).SSID.toString().equals(wifiName)) {
                    currentBssid = scanResult.get(i).BSSID.toString();
                    break;
                }
            }
        } else if (currentBssid.equals("00:00:00:00:00:00") || currentBssid.equals("")) {
            for (int i = 0; i < scanResult.size(); i++) {
                if (scanResult.get(i).SSID.toString().equals(wifiName)) {
                    currentBssid = scanResult.get(i).BSSID.toString();
                    break;
                }
            }
        }
        // Without any BSSID there is nothing to match against, so the screen closes.
        if (currentBssid == null) {
            this.finish();
            return;
        }
        // Narrow the scanned BSSIDs down, from the last octet backwards, until the current one is unique
        String sub[] = currentBssid.split(":");
        // Example: current aa:bb:cc:dd:ee:ff, other AP 11:22:33:44:55:ff. At i=5 both share "ff"
        // and two entries remain. At i=4 "55" differs from "ee", so the other AP is removed and
        // sendMac becomes "eeff".
        for (int i = currentBssid.split(":").length - 1; i > -1; i--) {
            for (int j = bssid.size() - 1; j > -1; j--) {
                // Entries equal to the current BSSID are never removed, so the list keeps at least
                // that one if it was scanned.
                if (currentBssid.equals(bssid.get(j))) {
                } else {
                    String bssids[] = bssid.get(j).split(":");
                    if (sub[i].equals(bssids[i])) {
                    } else {
                        bssid.remove(j);
                    }
                }
            }
            if (bssid.size() == 1 || bssid.size() == 0) {
                if (i == 5) {
                    sendMac = sub[i].toString();
                } else if (i == 4) {
                    sendMac = sub[i].toString() + sub[i + 1].toString();
                } else {
                    // When narrowing reaches octet 3 or earlier, the last three octets are joined
                    // in reverse order, 5, 4 and then 3.
                    sendMac = sub[5].toString() + sub[4].toString() + sub[3].toString();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in bindView; tag is reset so a stale state does not carry
        // over.
        unregisterReceiver(receiver);
        tag = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_camer);
        // Binding needs the layout inflated first, and bindView then relies on the bound views.
        ButterKnife.bind(this);
       setTitle(R.string.activity_other_camera);
       bindView();
    }

    @OnClick({R.id.iv_del, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                etAddId.setText("");
                break;
            case R.id.tv_ok:
                // ID and password are checked after trimming. The password passed on is the
                // untrimmed text, while the ID is trimmed only for this check.
                if (TextUtils.isEmpty(etAddId.getText().toString().trim())) {
                    toastS(R.string.toast_input_camera_id);
                } else {
                    if (TextUtils.isEmpty(etInputPw.getText().toString().trim())){
                        toastS(R.string.toast_input_camera_password);
                    }else {

                        String pwd=etInputPw.getText().toString();
                        // A session that is online (1) or still connecting (2) blocks a new
                        // attempt with a toast; only tag 0 starts Updata.
                        if (tag == 1) {
                            toastS(R.string.toast_device_online);
                        } else if (tag == 2) {
                            toastS(R.string.toast_device_not_online);
                        } else {
                            Updata(etAddId.getText().toString(),pwd);
                        }
                    }
                }
                break;
        }
    }
    /**
     * Stores the ID, the fixed user "admin" and the password in SystemValue, where startCameraPPPP
     * reads them. It then registers for status callbacks, initialises the native layer and starts
     * the connection on a worker thread.
     */
    private void Updata(String did, String pwd) {
        Log.d("65656565",did);
        Intent intent = new Intent();
        if (did.length() == 0) {
            this.toastS(R.string.toast_input_camera_id);
            return;
        }
        if (option == 0xFFFF) {
            option = 1;
        }
        intent.putExtra("camera_option", option);
        intent.putExtra("cameraid", did);
        intent.putExtra("camera_user", "admin");
        intent.putExtra("camera_pwd", pwd);
        intent.putExtra("camera_type", CameraType);
        SystemValue.deviceName = "admin";
        SystemValue.deviceId = did;
        SystemValue.devicePass = pwd;
        click = 1;
        // Status callbacks must be registered before the session starts, or the first ones would
        // go unhandled.
        BridgeService.setIpcamClientInterface(this);
        NativeCaller.Init();
        new Thread(new StartPPPPThread()).start();
    }private void searchCamera() {
        if (!isSearched) {
            isSearched = true;
            startSearch();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.dialog_search_result));
            builder.setPositiveButton(
                    getResources().getString(R.string.refresh), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startSearch();
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.cancel), null);
            builder.setAdapter(listAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Picking a result opens InputDialog for that DID; the text returned by the
                    // dialog is passed to Updata as the password.
                    Map<String, String> item = (Map<String, String>) listAdapter.getItemContent(which);
                    if (item == null)
                        return;

                    String strname = item.get("camera_name");
                    String strDID = item.get("cameraid");
                    String strUser = "admin";
                    String strPwd = "";
                    Log.e("摄像头数据", "strUser = " + strUser + " strPwd =  " + strPwd + " strDID = " + strDID + " strName = " + strname
                            + " ADDR = " + item.get("camera_addr") + " PORT = " + item.get("camera_port") + " MAC = "
                            + item.get("camera_mac") + " SNAPSHOT = " + item.get("camera_snapshot") + " AUTHORITY = "
                            + item.get("camera_user_authority"));
                    new InputDialog(OtherCamerActivity.this, new DiaNameCallk() {
                        @Override
                        public void onResult(String name) {
                            if (tag == 1) {
                                OtherCamerActivity.this.toastS(R.string.toast_device_online);
                            } else {
                                if (tag == 2) {
                                    OtherCamerActivity.this.toastS(R.string.toast_device_not_online);
                                } else {
                                    Updata(strDID, name);
                                }
                            }
                        }
                    },strDID);
                }
            });
            builder.show();
        }
    }

    private void startSearch() {
        // Clears earlier results, since callBackSearchResultData appends each found camera to the
        // adapter.
        listAdapter.ClearAll();
        new Thread(new SearchThread()).start();
        // The search is not stopped by its own results: updateThread always runs after
        // SEARCH_TIME, stops the search and reports.
        updateListHandler.postDelayed(updateThread, SEARCH_TIME);
    }

    /**
     * Chooses the start call from the device ID prefix, compared without case (for example
     * "VSTF123" goes to the vstf branch). Known prefixes use StartPPPPExt with their own Constants
     * value and flag; any other ID uses plain StartPPPP.
     */
    private void startCameraPPPP() {
        try {
            // An interrupted sleep is ignored and the session still starts.
            Thread.sleep(100);
        } catch (Exception e) {
        }
        if (SystemValue.deviceId.toLowerCase().startsWith("vsta")) {
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "",
                    Constants.vsta, 0);
        } else if (SystemValue.deviceId.toLowerCase().startsWith("vstd")) {
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "",
                    Constants.vstd, 1);
        } else if (SystemValue.deviceId.toLowerCase().startsWith("vstf")) {
            LogTools.print("pPPPPPPPPPPPPPP", "vstf");
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "",
                    Constants.vstf, 1);
        } else if (SystemValue.deviceId.toLowerCase().startsWith("vstg")) {
            LogTools.print("pPPPPPPPPPPPPPP", "vstg");
            NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "",
                    Constants.vstg, 0);
        } else {
            NativeCaller.StartPPPP(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", 0);
        }
    }
    class StartPPPPThread implements Runnable {
        public void run() {
            try {
                // Together with the sleep in startCameraPPPP, this waits about 200 ms after
                // NativeCaller.Init before connecting. Any exception from the start call is
                // swallowed on this thread.
                Thread.sleep(100);
                startCameraPPPP();
            } catch (Exception e) {
            }
        }
    }

    private class SearchThread implements Runnable {
        public void run() {
            Log.d("tag", "startSearch");
            NativeCaller.StartSearch();
        }
    }

    /**
     * Runs on the main looper through updateListHandler.postDelayed, so the message it sends is
     * handled on the UI thread.
     */
    Runnable updateThread = () -> {
        NativeCaller.StopSearch();
        Message message = OtherCamerActivity.this.updateListHandler.obtainMessage();
        message.what = 1;
        OtherCamerActivity.this.updateListHandler.sendMessage(message);
        Log.d("66555555", String.valueOf(listAdapter.getCount()));
    };
    /**
     * Created while the activity is constructed, so it handles messages on the main thread. What 1
     * shows search results; what 2 comes from CallBackGetStatus.
     */
    Handler updateListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("66555", String.valueOf(msg.what));
            if (msg.what == 1) {
                listAdapter.notifyDataSetChanged();
                Log.d("6655555", String.valueOf(listAdapter.getCount()));
                // An empty result toasts and clears isSearched, so the next searchCamera call
                // searches again instead of showing an empty dialog.
                if (listAdapter.getCount() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OtherCamerActivity.this);
                    builder.setTitle(getResources().getString(R.string.dialog_search_result));
                    builder.setPositiveButton(getResources().getString(R.string.refresh),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startSearch();
                                }
                            });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), null);
                    builder.setAdapter(listAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> item = (Map<String, String>) listAdapter.getItemContent(which);
                            if (item == null) {
                                return;
                            }
                            String strname = item.get("camera_name");
                            String strDID = item.get("cameraid");
                            String strUser = "admin";
                            String strPwd = "";
                            Log.e("摄像头数据", "strUser = " + strUser + " strPwd =  " + strPwd + " strDID = " + strDID + " strName = "
                                    + strname + " ADDR = " + item.get("camera_addr") + " PORT = "
                                    + item.get("camera_port") + " MAC = " + item.get("camera_mac") + " SNAPSHOT = "
                                    + item.get("camera_snapshot") + " AUTHORITY = " + item.get("camera_user_authority"));
                            new InputDialog(OtherCamerActivity.this, new DiaNameCallk() {
                                @Override
                                public void onResult(String name) {
                                    if (tag == 1) {
                                        OtherCamerActivity.this.toastS(R.string.toast_device_online);
                                    } else {
                                        if (tag == 2) {
                                            OtherCamerActivity.this.toastS(R.string.toast_device_not_online);
                                        } else {
                                            Updata(strDID, name);
                                        }
                                    }
                                }
                            },strDID);
                        }
                    });
                    builder.show();

                } else {
                    Toast.makeText(OtherCamerActivity.this, getResources().getString(R.string.toast_no_search), Toast.LENGTH_LONG).show();
                    isSearched = false;
                }
            }
            if (msg.what == 2) {
            }
        }
    };
    /**
     * Turns native status messages into a string resource and a tag value, then decides whether to
     * leave the screen for the attempt started by Updata.
     */
    private Handler PPPPMsgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            int msgParam = b.getInt(STR_MSG_PARAM);
            int msgType = msg.what;
            LogTools.print("aaa","====" + msgType + "--msgParam:" + msgParam);
            String did = b.getString(STR_DID);
            // Any message type other than 0 keeps this default and leaves tag unchanged, but still
            // reaches the navigation step below.
            int resid = R.string.pppp_status_connecting;
            switch (msgType) {
                // connection status, msgParam holds the status code
                case 0:
                    switch (msgParam) {
                        case 1:
                            resid = R.string.pppp_status_initialing;
                            tag = 2;
                            break;
                        case 0:
                            resid = R.string.pppp_status_connecting;
                            tag = 2;
                            break;
                        case 2:
                            resid = R.string.pppp_status_online;
                            // Once online, the stored password is sent as a status request. The
                            // reply arrives in CallBackGetStatus.
                            NativeCaller.TransferMessage(did, "get_status.cgi?" + "loginuse=admin&" + "loginpas="
                                    + SystemValue.devicePass + "&user=admin&pwd=" + SystemValue.devicePass + "", 1);
                            tag = 1;
                            break;
                        case 4:
                            resid = R.string.pppp_status_disconnect;
                            tag = 0;
                            break;
                        case 5:
                            resid = R.string.pppp_status_invalid_id;
                            tag = 0;
                            break;
                        case 6:
                            resid = R.string.device_not_on_line;
                            tag = 0;
                            break;
                        case 3:
                            resid = R.string.pppp_status_connect_failed;
                            tag = 0;
                            break;
                        case 7:
                            resid = R.string.pppp_status_connect_timeout;
                            tag = 0;
                            break;
                        case 8:
                            resid = R.string.pppp_status_pwd_error;
                            tag = 0;
                            break;
                        // Unknown codes leave tag unchanged.
                        default:
                            resid = R.string.pppp_status_unknown;
                    }
                    if (msgParam == 2) {
                        NativeCaller.PPPPGetSystemParams(did, 4);
                    }
                    // Terminal failures end the native session. Disconnect (4) only resets tag.
                    if (msgParam == 5 || msgParam == 3 || msgParam == 6 || msgParam == 7
                            || msgParam == 8) {
                        NativeCaller.StopPPPP(did);
                    }
                    break;
            }
            Log.d("6556565", String.valueOf(tag));
            Log.d("65565655", "click" + click);
            Log.d("665555", SystemValue.deviceId + SystemValue.deviceName);
            // Online opens CameraPasswordActivity with the stored ID, name and password. tag 2
            // waits for the next status. Any other state toasts the status and opens
            // CameraRuNetActivity; both paths then close this activity.
            if (click == 1) {
                if (tag == 1) {
                    click = 0;
                    Intent intent = new Intent(OtherCamerActivity.this,CameraPasswordActivity.class);
                    intent.putExtra("cameraid",SystemValue.deviceId);
                    intent.putExtra("camera_name",SystemValue.deviceName);
                    intent.putExtra("camera_pwd",SystemValue.devicePass);
                    Log.d("665555",intent.toString());
                    startActivity(intent);
                    finish();

                } else {
                    // Texts are compared as resolved strings, so the connecting message is never
                    // shown as a toast.
                    if (!getResources().getString(resid).equals(getString(R.string.pppp_status_connecting))) {
                        toastS(getString(resid));
                    }
                    if (tag != 2) {
                        click = 0;
                        startActivity(new Intent(OtherCamerActivity.this,CameraRuNetActivity.class));
                        finish();

                    }
                }
            }
        }
    };
    /**
     * Native callback; it may run off the main thread, so status is passed to PPPPMsgHandler as
     * what=type with did and param in a Bundle.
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
        // Connection-status messages are also broadcast as "drop" with the status code in ifdrop.
        if (type == 0){
            intentbrod.putExtra("ifdrop",param);
            sendBroadcast(intentbrod);
        }
   }

    @Override
    public void CallBackGetStatus(String did, String resultPbuf, int cmd) {
        // Only replies with command code 24577 are parsed; all others are ignored.
        if (cmd == 24577) {
            String strbuf = spitValue(resultPbuf, "upnp_status=");
            // A non-numeric value throws NumberFormatException. A missing key gives "-1"; -1 >> 16
            // is still -1, and & 1 gives 1.
            int nStatus = Integer.parseInt(strbuf);
            // bit 16 of upnp_status
            if (nStatus == Integer.MAX_VALUE) {
                // Example: 65536 >> 16 = 1, then & 1 = 1, so message 2 is sent; 131072 gives 2 & 1
                // = 0, so nothing is sent.
                nStatus = 0;
            } else {
                nStatus = nStatus >> 16;
                nStatus = nStatus & 1;
            }
            if (nStatus == 1) {
                updateListHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Parses a reply of ";"-separated statements. Each is trimmed, and a "var" prefix plus one
     * following character is dropped, so "var upnp_status=1" yields "1" for key "upnp_status=".
     * Returns "-1" when no statement starts with the key.
     */
    private String spitValue(String result, String key) {
        String Array[] = result.split(";");
        for (int i = 0; i < Array.length; i++) {
            String text = Array[i].trim();
            if (text.startsWith("var")) {
                text = text.substring(4, text.length());
            }
            if (text.startsWith(key)) {
                int offset = text.indexOf("=");
                // Takes everything after the first '=', so a value that itself contains '=' is
                // kept whole.
                text = text.substring(offset + 1);
                return text;
            }
        }
        return "-1";
    }

    @Override
    public void BSSnapshotNotify(String did, byte[] bImage, int len) {

        LogTools.print("ip", "BSSnapshotNotify---len" + len);
    }

    /**
     * Called for each camera the native search finds; the adapter collects them until updateThread
     * shows the list.
     */
    @Override
    public void callBackSearchResultData(int cameraType, String strMac, String strName, String strDeviceID,
                                         String strIpAddr, int port) {
        if (listAdapter.AddCamera(strMac, strName, strDeviceID) == false) {
        }
    }

    @Override
    public void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3,
                                   String pwd3) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void CameraStatus(String did, int status) {

    }
    /**
     * Any "finish" broadcast closes this activity, whatever extras it carries.
     */
    private class MyBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            Log.d("ip", "OtherCamerActivity.this.finish()");
        }
    }
}
