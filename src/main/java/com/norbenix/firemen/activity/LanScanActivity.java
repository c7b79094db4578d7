/*
 * Finds cameras on the local network and connects to the one the user picks. It first reads the
 * current Wi-Fi SSID and BSSID, then runs a native search for 10 seconds and shows the results in
 * a dialog. Picking an entry asks for a name, stores the id and password in the shared SystemValue
 * fields, and starts a PPPP connection on a worker thread. BridgeService callbacks report the
 * connection status through PPPPMsgHandler, which opens CameraPasswordActivity once the camera is
 * online or CameraRuNetActivity when the connection fails. The shared tag and click fields link
 * the dialog, the connection start and the status handler.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.core.app.ActivityCompat;

import com.norbenix.firemen.R;
import com.norbenix.firemen.VideoUtil.Constants;
import com.norbenix.firemen.VideoUtil.SystemValue;
import com.norbenix.firemen.adapter.SearchListAdapter;
import com.norbenix.firemen.server.BridgeService;
import com.norbenix.firemen.util.DiaNameCallk;
import com.norbenix.firemen.util.InputDialog;
import com.norbenix.firemen.util.LogTools;
import com.kongqw.radarscanviewlibrary.RadarScanView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vstc2.nativecaller.NativeCaller;

/*
 *Program Design Idea
 *				1、第一步获取wifi相关信息
 *				2、start thread搜索设备
 *				3、接受信息回调方法，判断是否是自己想要的信息，如果是更新列表
 */
public class LanScanActivity extends BaseActivity implements BridgeService.AddCameraInterface,
		AdapterView.OnItemSelectedListener, BridgeService.IpcamClientInterface, BridgeService.CallBackMessageInterface{
	/**
	 * Search length in milliseconds; updateThread runs this long after each startSearch and ends
	 * the search.
	 */
	private static final int SEARCH_TIME = 10*1000;
	private static final int REQUEST_PERMISSION = 0;
	/**
	 * Bundle keys that BSMsgNotifyData writes and PPPPMsgHandler reads; both sides must use the
	 * same constants.
	 */
	private static final String STR_DID = "did";
	private static final String STR_MSG_PARAM = "msgparam";
	private static final String TAG = "LanScanActivity";

	private String wifiName;
	private String currentBssid;
	private boolean isSearched;
	/**
	 * Connection state set by PPPPMsgHandler: 1 after status 2 (online), 2 while connecting or
	 * initialising (status 0 or 1), 0 after a failure or disconnect. The name-dialog callbacks
	 * read it to decide whether to connect.
	 */
	private int tag = 0;

	private SearchListAdapter listAdapter = null;
	private RadarScanView radarScanView;
	private MyBroadCast receiver;
	/**
	 * Filled by getWifi with one, two or three hex octets of the current BSSID.
	 */
	private String sendMac = null;
	private Intent intentbrod = null;
	/**
	 * 65535 means "not set"; Updata replaces it with 1 before putting it in the intent.
	 */
	private int option = 65535;
	private int CameraType = 1;
	/**
	 * Set to 1 by Updata so that PPPPMsgHandler navigates away on the next status; reset to 0 once
	 * it has done so.
	 */
	private int click = 0;

	public void bindView() {
		radarScanView = findViewById(R.id.radarScanView);
		listAdapter = new SearchListAdapter(this);
		getWifi();
		PackageManager permissionChecker = getPackageManager();
		boolean able = permissionChecker.checkPermission(
				"android.permission.ACCESS_COARSE_LOCATION", this.getPackageName()) == 0;
		boolean gps = permissionChecker.checkPermission(
				"android.permission.ACCESS_FINE_LOCATION", this.getPackageName()) == 0;
		// Permissions are requested if coarse location is missing on API 23 or higher, or if fine
		// location is missing on any version. checkPermission returns 0 (PERMISSION_GRANTED) when
		// a permission is granted.
		if ((Build.VERSION.SDK_INT >= 23 && !able) || !gps) {
			Log.e("SmartConnection","requestPermission");
			requestPermission();
		} else {
			Log.e("SmartConnection","requestPermission  sucess");
			getwifiInformation();
		}
		Log.e("搜索","搜索");
		// Clears the previous state so the name dialog lets a new connection start, and so no
		// device id is left over from an earlier run.
		tag=0;
		SystemValue.deviceId = null;
		searchCamera();
		BridgeService.setAddCameraInterface(this);
		BridgeService.setCallBackMessage(this);
		receiver = new MyBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("finish");
		// The receiver registered here is unregistered in onDestroy; a "finish" broadcast closes
		// this screen.
		registerReceiver(receiver, filter);
		// Broadcast by BSMsgNotifyData with each type-0 status.
		intentbrod = new Intent("drop");

	}

	/**
	 * 停止PPPP连接
	 */
	private void stopCameraPPPP() {
		NativeCaller.StopPPPP(SystemValue.deviceId);
	}

	private void getwifiInformation(){

		getWifi();

		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		Log.e("SmartConnection","start info="+wifiInfo.getSSID());
		if(!wifiInfo.getSSID().isEmpty()){
			String ssidWord =wifiInfo.getSSID() ;
			ssidWord.substring(1, ssidWord.length() - 1);
		}
	}

	private void requestPermission() {
		ActivityCompat.requestPermissions(LanScanActivity.this, new String[]{
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION);
	}


	/**
	 * 获取WIFI相关信息
	 */
	private void getWifi() {

		// Reads the connection info and the last scan results. If no usable BSSID is found, it
		// finishes the activity and returns early.
		WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wi = wm.getConnectionInfo();
		wifiName = wi.getSSID().toString();
		// The platform returns the SSID in double quotes, for example "\"Home\"", which becomes
		// Home. A value of two characters or fewer is left as it is.
		if (wifiName.length() > 2 && wifiName.charAt(0) == '\"'
				&& wifiName.charAt(wifiName.length() - 1) == '\"') {

			wifiName = wifiName.substring(1, wifiName.length() - 1);
		}

		List<ScanResult> result = wm.getScanResults();
		ArrayList<String> bssid_list = new ArrayList<String>();
		bssid_list.clear();
		for (int i = 0; i < result.size(); i++) {
			bssid_list.add(result.get(i).BSSID.toString()); // 获取搜索到的BSSID列表
		}

		currentBssid = wi.getBSSID();
		// If the reported BSSID is null, all zeros or empty, the BSSID of the first scan result
		// with the same SSID is used instead.
		if (currentBssid == null) {

			for (int i = 0; i < result.size(); i++) {
				if (result.get(i).SSID.toString().equals(wifiName)) {
					currentBssid = result.get(i).BSSID.toString();
					break;
				}
			}
		} else if (currentBssid.equals("00:00:00:00:00:00")
				|| currentBssid.equals("")) {
			for (int i = 0; i < result.size(); i++) {
				if (result.get(i).SSID.toString().equals(wifiName)) {
					currentBssid = result.get(i).BSSID.toString();
					break;
				}
			}
		}
		if (currentBssid == null) {
			finish();
			return;
		}
		// Narrows the scan list octet by octet, starting from the last one. In each pass, every
		// other BSSID whose octet at that index differs from the current one is removed. Once one
		// or no entries remain, sendMac is built from the octets that were needed to tell them
		// apart.
		String[] sBssid = currentBssid.split(":");

		for (int i = currentBssid.split(":").length - 1; i > -1; i--) {

			for (int j = bssid_list.size() - 1; j > -1; j--) {
				if (!currentBssid.equals(bssid_list.get(j)))
				{
					String sBssid1[] = bssid_list.get(j).split(":");
					if (!sBssid[i].equals(sBssid1[i])) {
						bssid_list.remove(j);
					}
				}
			}
			// Holds when the list size is 1 or 0.
			if (!(bssid_list.size() != 1) || !(bssid_list.size() != 0)) {
				// Worked cases for current aa:bb:cc:dd:ee:ff. If all neighbours differ in the last
				// octet, i is 5 and sendMac is "ff". If one neighbour also ends in ff but differs
				// at octet 4, i is 4 and sendMac is "eeff". Otherwise sendMac is "ffeedd": octets
				// 5, 4 and 3, in reverse order.
				if (i == 5)
					sendMac = sBssid[i].toString();
				else if (i == 4)
					sendMac = sBssid[i].toString() + sBssid[i + 1].toString();
				else
					sendMac = sBssid[5].toString() + sBssid[4].toString()
							+ sBssid[3].toString();
				break;
			}
		}
	}


	private class MyBroadCast extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			LanScanActivity.this.finish();
			Log.d("ip", "AddCameraActivity.this.finish()");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending updateThread so the result dialog isn't shown after destruction, then
		// stops the native search, the radar animation and the receiver registered in bindView.
		updateListHandler.removeCallbacks(updateThread);
		NativeCaller.StopSearch();
		radarScanView.stopScan();
		unregisterReceiver(receiver);
		tag=0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lan_scen);
		setTitle(R.string.activity_lan_scanning);
		bindView();
	}

	/**
	 * 保存设备信息并开始PPPP连接
	 */
	private void Updata(String cameraid, String camera_name){
		Intent intent = new Intent();
		// An empty id only shows a toast; no state is changed and no connection is started.
		if (cameraid.length() == 0) {
			toastS(R.string.toast_input_camera_id);
			return;
		}

		if (this.option == 65535) {
			this.option = 1;
		}
		intent.putExtra("camera_option", this.option);
		intent.putExtra("cameraid", cameraid);
		intent.putExtra("camera_user", "admin");
		intent.putExtra("camera_pwd", camera_name);
		intent.putExtra("camera_type", this.CameraType);
		// These shared fields are what startCameraPPPP reads on the worker thread, so they must be
		// set before that thread starts.
		SystemValue.deviceName = "admin";
		SystemValue.deviceId = cameraid;
		SystemValue.devicePass = camera_name;
		click = 1;
		// Registers this activity for BSMsgNotifyData status callbacks before the connection
		// starts, so the first status is not missed.
		BridgeService.setIpcamClientInterface(this);
		NativeCaller.Init();
		new Thread(new StartPPPPThread()).start();
	}

	/**
	 * PPPP状态处理
	 */
	private Handler PPPPMsgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bd = msg.getData();
			int msgParam = bd.getInt(STR_MSG_PARAM);
			int msgType = msg.what;
			LogTools.print("aaa", "====" + msgType + "--msgParam:" + msgParam);
			String did = bd.getString(STR_DID);
			int resid;
			// 类型0为PPPP状态通知
			if (msgType != 0) {
				resid = R.string.pppp_status_connecting;
			} else {
				switch (msgParam) {
					case 0:
						resid = R.string.pppp_status_connecting;
						tag = 2;
						break;
					case 1:
						resid = R.string.pppp_status_initialing;
						tag = 2;
						break;
					case 2:
						// Online: sends the status request and asks for system parameters for this
						// device.
						resid = R.string.pppp_status_online;
						NativeCaller.TransferMessage(did, "get_status.cgi?loginuse=admin&loginpas="+SystemValue.devicePass
								+"&user=admin&pwd="+ SystemValue.devicePass, 1);
						tag = 1;
						break;
					case 3:
						resid = R.string.pppp_status_connect_failed;
						tag = 0;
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
					case 7:
						resid = R.string.pppp_status_connect_timeout;
						tag = 0;
						break;
					case 8:
						resid = R.string.pppp_status_pwd_error;
						tag = 0;
						break;
					default:
						resid = R.string.pppp_status_unknown;
				}
				if (msgParam == 2){
					NativeCaller.PPPPGetSystemParams(did, 0x04);
				}
				// Status 3, 5, 6, 7 and 8 stop the PPPP session here; status 4 (disconnect) does
				// not.
				if (msgParam == 5 || msgParam ==3
						|| msgParam == 6
						|| msgParam == 7
						|| msgParam == 8) {
					NativeCaller.StopPPPP(did);
				}
			}
			Log.d("6556565", String.valueOf(tag));
			Log.d("65565655","click"+click);
			Log.d("665555", SystemValue.deviceId+SystemValue.deviceName);
			// Only runs after Updata has started a connection. Online (tag 1) opens
			// CameraPasswordActivity with the shared id, name and password. Any other status shows
			// a toast unless its text equals the "connecting" text. If tag is not 2,
			// CameraRuNetActivity opens; for example, status 4 sets tag 0, shows the disconnect
			// toast and leaves the screen.
			if(click == 1){
				if(tag==1){
					click = 0;

					Intent intent = new Intent(LanScanActivity.this,CameraPasswordActivity.class);
					intent.putExtra("cameraid", SystemValue.deviceId);
					intent.putExtra("camera_name", SystemValue.deviceName);
					intent.putExtra("camera_pwd", SystemValue.devicePass);
					Log.d("665555", intent.toString());
					LanScanActivity.this.startActivity(intent);
					finish();
				}else{
					if(!getResources().getString(resid).equals(getString(R.string.pppp_status_connecting))) {
						toastS(getString(resid));
					}
					if(tag!=2) {
						click = 0;
						startActivity(new Intent(LanScanActivity.this,CameraRuNetActivity.class));
						finish();
					}

				}
			}

		}
	};

	private void searchCamera() {
		// The first call searches. Later calls show the current results, unless the last search
		// found nothing, in which case isSearched was reset and a new search runs.
		if (!isSearched) {
			isSearched = true;
			startSearch();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(
					R.string.dialog_search_result));
			builder.setPositiveButton(
					getResources().getString(R.string.refresh),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startSearch();
						}
					});
			builder.setNegativeButton(
					getResources().getString(R.string.cancel), null);
			builder.setAdapter(listAdapter,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Map<String, String> camera = (Map<String, String>) listAdapter.getItemContent(which);
							if (null == camera) {
								return;
							}
							final String camera_name = camera.get("camera_name");
							final String cameraid = camera.get("cameraid");
							Log.e("摄像头数据", "strUser = admin" +
									" strPwd = " +
									" strDID = " + cameraid

									+ " strName = " +

									camera_name

									+ " ADDR = "
									+ camera.get("camera_addr")
									+ " PORT = "
									+ camera.get("camera_port")
									+ " MAC = "
									+ camera.get("camera_mac")
									+ " SNAPSHOT = "
									+ camera.get("camera_snapshot")
									+ " AUTHORITY = "
									+ camera.get("camera_user_authority")
							);
							new InputDialog(LanScanActivity.this,new DiaNameCallk() {
								@Override
								public void onResult(String name) {
									radarScanView.stopScan();
									// tag 1 or 2 means a connection is already online or in
									// progress, so only a toast is shown; Updata runs only when
									// tag is 0.
									if(tag==1){
										toastS(R.string.toast_device_online);
									}else if(tag==2){
										toastS(R.string.toast_device_not_online);
									}else {
										Updata(cameraid,name);
									}
								}
							},cameraid);
						}
					});
			builder.show();
		}
	}

	private void startSearch() {
		// Clears old results before the native search, which adds devices through
		// callBackSearchResultData. The delayed post ends the search after SEARCH_TIME.
		listAdapter.ClearAll();
		new Thread(new SearchThread()).start();
		updateListHandler.postDelayed(updateThread,
				LanScanActivity.SEARCH_TIME);
	}


	/**
	 * Posted on updateListHandler, so it runs on that handler's thread. It stops the native search
	 * and sends message 1, which shows the results.
	 */
	Runnable updateThread = new Runnable() {

		@Override
		public void run() {
			NativeCaller.StopSearch();
			Message msg = updateListHandler.obtainMessage();
			msg.what = 1;
			updateListHandler.sendMessage(msg);
			Log.d("66555555", String.valueOf(listAdapter.getCount()));
		}
	};

	Handler updateListHandler = new Handler() {
		public void handleMessage(Message msg) {
			Log.d("66555", String.valueOf(msg.what));
			// Only what == 1 is acted on. With results, it shows the same pick-and-connect dialog
			// as searchCamera; with none, it shows a toast and resets isSearched so the next
			// searchCamera starts a new search.
			if (msg.what == 1) {
				listAdapter.notifyDataSetChanged();
				Log.d("6655555", String.valueOf(listAdapter.getCount()));
				if (listAdapter.getCount() > 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(LanScanActivity.this);
					builder.setTitle(getResources().getString(R.string.dialog_search_result));
					builder.setPositiveButton(getResources().getString(R.string.refresh),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									startSearch();
								}
							});
					builder.setNegativeButton(
							getResources().getString(R.string.cancel), null);

					builder.setAdapter(listAdapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									Map<String, String> camera = (Map<String, String>) listAdapter.getItemContent(which);
									if (null == camera) {
										return;
									}
									final String camera_name = camera.get("camera_name");
									final String cameraid = camera.get("cameraid");
									Log.e("摄像头数据1","strUser = admin"+
											" strPwd = "+
											" strDID = "+ cameraid

											+" strName = "+

											camera_name

											+" ADDR = " +
											camera.get("camera_addr")
											+" PORT = " +
											camera.get("camera_port")
											+" MAC = " +
											camera.get("camera_mac")
											+" SNAPSHOT = " +
											camera.get("camera_snapshot")
											+" AUTHORITY = " +
											camera.get("camera_user_authority")
									);
									new InputDialog(LanScanActivity.this,new DiaNameCallk() {
										@Override
										public void onResult(String name) {
											radarScanView.stopScan();
											if(tag==1){
												toastS(R.string.toast_device_online);
											}else if(tag==2){
												toastS(R.string.toast_device_not_online);
											}else {
												Updata(cameraid,name);
											}
										}
									},cameraid);

								}
							});
					builder.show();
				} else {
					toastL(R.string.toast_no_search);
					isSearched = false;
				}
			}
		}
	};

	private void startCameraPPPP() {
		try {
			// Together with the sleep in StartPPPPThread, this waits about 200 ms after
			// NativeCaller.Init before connecting.
			Thread.sleep(100);
		} catch (Exception e) {
		}
		// The prefix is matched case-insensitively. The four listed prefixes use StartPPPPExt with
		// their own Constants value and last argument (0 or 1); any other id uses plain StartPPPP.
		if (SystemValue.deviceId.toLowerCase().startsWith("vsta")) {
			NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vsta, 0);
		} else if(SystemValue.deviceId.toLowerCase().startsWith("vstd")) {
			NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vstd, 1);
		} else if(SystemValue.deviceId.toLowerCase().startsWith("vstf")) {
			LogTools.print("pPPPPPPPPPPPPPP", "vstf");
			NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vstf, 1);
		} else if(SystemValue.deviceId.toLowerCase().startsWith("vstg")) {
			LogTools.print("pPPPPPPPPPPPPPP","vstg");
			NativeCaller.StartPPPPExt(SystemValue.deviceId, SystemValue.deviceName, SystemValue.devicePass, 1, "", Constants.vstg, 0);
		} else {
			NativeCaller.StartPPPP(SystemValue.deviceId, SystemValue.deviceName,
					SystemValue.devicePass, 1, "", 0);
		}
	}


	private class SearchThread implements Runnable {

		@Override
		public void run() {
			Log.d("tag", "startSearch");
			NativeCaller.StartSearch();
		}
	}
	class StartPPPPThread implements Runnable {
		@Override
		public void run() {
			try {
				// Exceptions, including interruption, are swallowed, so a failed start shows no
				// error here.
				Thread.sleep(100);
				startCameraPPPP();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void BSMsgNotifyData(String did, int type, int param) {
		Log.d("ip32322", "type:"+type + " param:"+param);
		Message msg = PPPPMsgHandler.obtainMessage();
		msg.what = type;
		Bundle bd = new Bundle();
		bd.putInt(STR_MSG_PARAM, param);
		bd.putString(STR_DID, did);
		msg.setData(bd);
		PPPPMsgHandler.sendMessage(msg);
		if(type==0)
		{
			intentbrod.putExtra("ifdrop", param);
			this.sendBroadcast(intentbrod);
		}
	}
	@Override
	public void BSSnapshotNotify(String did, byte[] bImage, int len) {
		LogTools.print("ip", "BSSnapshotNotify---len"+len);
	}
	@Override
	public void callBackSearchResultData(int cameraType, String strMac, String strName,
										 String strDeviceID, String strIpAddr, int port)
	{
		// Only the MAC, name and id are kept; the type, IP and port of each result are not stored.
		if (!listAdapter.AddCamera(strMac, strName, strDeviceID)) {

		}
	}
	@Override
	public void CallBackGetStatus(String did, String resultPbuf, int cmd) {
		// Reads the number after "upnp_status=" and sends message 2 when bit 16 is set. For
		// example, 65536 gives (65536 >> 16) & 1 = 1. If the key is absent, "-1" is parsed, which
		// also has bit 16 set. A non-numeric value makes parseInt throw.
		if (cmd == 0x6001){
			int status = Integer.parseInt(spitValue(resultPbuf, "upnp_status="));
			if(status == Integer.MAX_VALUE)
				status = 0;
			int status1 = (status >> 16) & 0x01;
			if (status1 == 1){
				updateListHandler.sendEmptyMessage(2);
			}
		}
	}
	/**
	 * 解析摄像机发生命令
	 */
	private String spitValue(String jsonString, String key) {
		// Splits the response on ';', trims each part and removes the first four characters of
		// parts that start with "var". For example, " var upnp_status=65536" becomes
		// "upnp_status=65536", which gives "65536". The text after the first '=' of the first part
		// that starts with the key is returned; "-1" means no part matched.
		String[] parms = jsonString.split(";");
		String keys;
		for (int i = 0; i < parms.length; i++) {
			keys = parms[i].trim();
			if (keys.startsWith("var"))
				keys = keys.substring(4, keys.length());
			if (keys.startsWith(key))
				return keys.substring(keys.indexOf("=") + 1);
		}
		return "-1";
	}
	@Override
	public void CameraStatus(String arg0, int arg1) {

	}
	@Override
	public void callBackUserParams(String did, String user1, String pwd1,
								   String user2, String pwd2, String user3, String pwd3) {

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
