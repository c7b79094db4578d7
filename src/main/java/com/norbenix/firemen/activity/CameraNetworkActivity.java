/*
 * Collects the Wi-Fi name and password used to put a camera on a network, then forwards them with
 * the received mac and dt extras to ThreeCameraRuNetActivity. bindView attaches byte-length
 * watchers to both fields, then either requests the two location permissions or reads the current
 * Wi-Fi at once. The permission result and every onResume read it again. A read runs getWifi to
 * find the connected BSSID and narrow the scan results to a short suffix of it, then fills the
 * name field. The next button checks that both fields are non-empty before it starts the next
 * screen and finishes this one.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:  摄像头配网时输入wifi账户，密码信息
 */
public class CameraNetworkActivity extends BaseActivity {

    @BindView(R.id.et_wifi_address)
    EditText etWifiAddress;
    @BindView(R.id.et_wifi_dump)
    EditText etWifiDump;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String wifiName;
    private String currentBssid;
    /**
     * Warning line for over-long entries, looked up in bindView rather than bound.
     */
    private TextView mWatcher;
    private String sendMac = null;
    private String mac;
    private String dt;
    private String ConnectAddRess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatewaynetwork);
        ButterKnife.bind(this);
        //设置标题
        setTitle(R.string.activity_camera_net_work);
        // Each extra is kept only when it is non-empty; otherwise mac and dt stay null and are
        // forwarded as null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mac"))){
            mac = getIntent().getStringExtra("mac");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("dt"))){
            dt = getIntent().getStringExtra("dt");
        }
        bindView();
    }

    private static final int REQUEST_PERMISSION = 0x00;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("SmartConnection","onRequestPermissionsResult " + requestCode);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Both location permissions must be granted, in the two slots that follow the
                // order in requestPermission. A denial, or a cancelled request with an empty
                // result array, shows a toast and closes the screen.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getwifiInformation();
                } else {
                    //The user has unchecked the permission widget of permission request
                    //如果没有获得定位授权，则不能获取WIFI信息
                    Toast.makeText(CameraNetworkActivity.this, "get ssid fail", Toast.LENGTH_LONG)
                            .show();
                    finish();
                }
                break;
        }
    }


    private void requestPermission() {
        ActivityCompat.requestPermissions(CameraNetworkActivity.this,
                new String[] { "android.permission.ACCESS_FINE_LOCATION" ,"android.permission.ACCESS_COARSE_LOCATION"},REQUEST_PERMISSION);
    }

    /**
     * 获取wifi账户名称
     */

    private void getWifi() {
        WifiManager SystemService=(WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = SystemService.getConnectionInfo();
        wifiName = wifiInfo.getSSID().toString();
        // A quoted name such as "Home" is unwrapped to Home; names of two characters or fewer are
        // left as they are.
        if (wifiName.length()>2) {
            if (wifiName.charAt(0) == '"' && wifiName.charAt(wifiName.length()-1) == '"') {
                wifiName = wifiName.substring(1, wifiName.length()-1);
            }
        }
        List<ScanResult> scanResults = SystemService.getScanResults();
        // Every BSSID from the last scan, whatever its SSID, becomes a candidate for the narrowing
        // below.
        List<String> listBssidForSameSSID = new ArrayList<String>();
        listBssidForSameSSID.clear();
        for (int i = 0; i < scanResults.size(); i++) {
            listBssidForSameSSID.add(scanResults.get(i).BSSID.toString());
        }
        currentBssid = wifiInfo.getBSSID();
        // If the connection gives no BSSID, or an all-zero or empty one, the first scan result
        // with the same unquoted SSID supplies it.
        if (currentBssid == null) {
            for (int i = 0; i < scanResults.size(); i++) {
                if (scanResults.get(i).SSID.toString().equals(wifiName)) {
                    currentBssid = scanResults.get(i).BSSID.toString();
                    break;
                }
            }
        } else {
            if(currentBssid.equals("00:00:00:00:00:00") || currentBssid.equals("")){
                for (int i = 0; i < scanResults.size(); i++) {
                    if (scanResults.get(i).SSID.toString().equals(wifiName)) {
                        currentBssid = scanResults.get(i).BSSID.toString();
                        break;
                    }
                }
            }

        }
        // With no BSSID the screen closes with a toast and no suffix is built.
        if (TextUtils.isEmpty(currentBssid)||currentBssid==null){
            finish();
            ToastUtil.showMessage(R.string.toast_camera_wifi);
            return;
        }
        Log.e("打印", currentBssid);
        String MacSplit[] = currentBssid.split(":");
        int MacIndex = currentBssid.split(":").length-1;
        // Narrows the candidates one octet at a time, starting from the last. At each index,
        // entries other than the current BSSID are dropped when their octet differs. Example:
        // current aa:bb:cc:dd:11:01 and candidate aa:bb:cc:dd:22:01 both survive index 5; the
        // candidate is dropped at index 4, which gives sendMac 1101.
        while (MacIndex>-1){
            for (int i = listBssidForSameSSID.size()-1;i>-1;i--){
                if (!currentBssid.equals(listBssidForSameSSID.get(i))) {
                    String macSubString[] = listBssidForSameSSID.get(i).split(":");
                    if (!MacSplit[MacIndex].equals(macSubString[MacIndex])) {
                        listBssidForSameSSID.remove(i);
                    }
                }
            }
            // One or zero remaining entries ends the search. The suffix is octet 5 alone at index
            // 5, octets 4 then 5 at index 4, and otherwise octets 5, 4 and 3 in that order.
            if (listBssidForSameSSID.size()==1 || listBssidForSameSSID.size()==0){
                if (MacIndex==5){
                    sendMac = MacSplit[MacIndex].toString();
                }else if (MacIndex==4){
                    sendMac = MacSplit[MacIndex]+MacSplit[MacIndex+1];
                }else {
                    sendMac = MacSplit[5]+MacSplit[4]+MacSplit[3].toString();
                }
                break;
            }else {
                // If an identical BSSID survives every octet, the loop ends at index -1 and
                // sendMac keeps its earlier value.
                MacIndex--;
            }
        }
    }

    /**
     * 获取wifi账户
     */
    private void getwifiInformation() {
        // getWifi may already have called finish, but the name field is still filled below from a
        // fresh connection info.
        getWifi();
        WifiManager systemService = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = systemService.getConnectionInfo();
        Log.e("SmartConnection","start info="+wifiInfo.getSSID());
        // An empty SSID or "<unknown ssid>" leaves the name field untouched.
        if(!(wifiInfo.getSSID()).isEmpty() && !"<unknown ssid>".equals(wifiInfo.getSSID())){
            String ssid = wifiInfo.getSSID();
            if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1,ssid.length()-1);
            }
            Log.d("WIFI名", ssid);
            etWifiAddress.setText(ssid);
            etWifiAddress.setSelection(etWifiAddress.getText().length());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so on first launch it runs here as well as from bindView or the
        // permission result.
        getwifiInformation();
    }
    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Emptiness is judged on trimmed text, but the untrimmed text is what gets
                // forwarded, so surrounding spaces are kept.
                if (TextUtils.isEmpty(etWifiAddress.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.toast_camera_number);
                    return;
                }
                if (TextUtils.isEmpty(etWifiDump.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.toast_camera_password);
                    return;
                }
                Intent intent = new Intent(this, ThreeCameraRuNetActivity.class);
                intent.putExtra("wifiaddress",etWifiAddress.getText().toString());
                intent.putExtra("wifidunp",etWifiDump.getText().toString());
                intent.putExtra("mac",mac);
                intent.putExtra("dt",dt);
                startActivity(intent);
                finish();
                break;
        }
    }

    public void bindView(){
        mWatcher=findViewById(R.id.tv_mWatcher);
        etWifiAddress.addTextChangedListener(new EditChangeHandler(1));
        etWifiDump.addTextChangedListener(new EditChangeHandler(2));
        PackageManager pk=getPackageManager();
        boolean permission1=(pk.checkPermission("android.permission.ACCESS_COARSE_LOCATION",getPackageName())==PackageManager.PERMISSION_GRANTED);
        boolean permission2=(pk.checkPermission("android.permission.ACCESS_FINE_LOCATION",getPackageName())==PackageManager.PERMISSION_GRANTED);
        // By operator precedence this reads as (API 23 or later and coarse missing) or fine
        // missing, so a missing fine-location grant triggers the request on any API level.
        if (Build.VERSION.SDK_INT >= 23 && !permission1 || !permission2){
            Log.e("SmartConnection","requestPermission");
            requestPermission();
        } else {
            Log.e("SmartConnection","requestPermission  sucess");
            getwifiInformation();
        }

    }

    //限制编辑框数据的监听类
    private class EditChangeHandler implements TextWatcher {
        /**
         * 1 checks the SSID, 2 the password and 3 a 640-byte limit; any other value leaves the
         * warning visible.
         */
        private int which;

        public EditChangeHandler(int which) {
            this.which = which;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String temp = s.toString();
            boolean result = false;
            switch (which) {
                case 1:
                    // Limits count bytes in the default charset, which is UTF-8 on Android, so
                    // non-ASCII characters use up the 32 bytes faster.
                    if (temp.getBytes().length > 32) {
                        mWatcher.setText("SSID Exceed Max Length (32)");
                    }else {
                        result = true;
                    }
                    break;
                case 2:
                    if (temp.getBytes().length > 64) {
                        mWatcher.setText("Password Exceed Max Length (64)");
                    }else {
                        result = true;
                    }
                    break;
                case 3:
                    if (temp.getBytes().length > 640) {
                        mWatcher.setText("CustomInfo Exceed Max Length (640)");
                    }else {
                        result = true;
                    }
                    break;
            }
            // Within the limit the warning is hidden; otherwise it is shown with the latest
            // message.
            if(result==true){
                mWatcher.setVisibility(View.GONE);
            }else{
                mWatcher.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
