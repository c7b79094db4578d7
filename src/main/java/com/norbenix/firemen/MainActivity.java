/*
 * Runs the app's main screen. onCreate sets up the title bar, push registration, the native p2p
 * layer and its bridge service, and a websocket link built from the signed-in user's fields. It
 * also stacks four tab fragments in one frame. The user's backup value picks a role layout, and
 * tab clicks then go through onCheckedChanged to showFragment, which shows one fragment and hides
 * the rest. The left title button opens a scan-or-NFC popup, and a scan result returns through
 * onActivityResult to open the device detail screen. onDestroy undoes the receiver, native layer,
 * service and websocket.
 */
package com.norbenix.firemen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ellison.websocket.WebSocketUtil;
import com.norbenix.firemen.activity.BaseActivity;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.activity.LoginActivity;
import com.norbenix.firemen.activity.ScanActivity;
import com.norbenix.firemen.activity.XunNFCActivity;
import com.norbenix.firemen.fragment.HistoryFragment;
import com.norbenix.firemen.fragment.HomeFragment;
import com.norbenix.firemen.fragment.HomeMaintainFragment;
import com.norbenix.firemen.fragment.MeFragment;
import com.norbenix.firemen.fragment.MonitorFragment;
import com.norbenix.firemen.fragment.XunFragment;
import com.norbenix.firemen.module.Record;
import com.norbenix.firemen.module.User;
import com.norbenix.firemen.receiver.PollingService;
import com.norbenix.firemen.server.BridgeService;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.ExampleUtil;
import com.norbenix.firemen.util.LocalBroadcastManager;
import com.norbenix.firemen.util.PopWinShare;
import com.norbenix.firemen.util.StatusBarUtil;
import com.norbenix.util.general.StorageUtil;
import com.norbenix.util.ui.ActivityControl;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vstc2.nativecaller.NativeCaller;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Static flag that is true only between onResume and onPause, so other code can read whether
     * this activity is in front.
     */
    public static boolean isForeground = false;

    public static final String KEY_TITLE = "title";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    private static final int REQUEST_PERMISSION = 0;
    public static final String TAG = "MainActivity";

    private RadioGroup mMainGroup;
    private FrameLayout main_frame;

    @BindView(R.id.main_monitor)
    RadioButton mMonitorButton;

    @BindView(R.id.main_patrol)
    RadioButton mPatrolButton;

    private HomeFragment homeFragment;
    private XunFragment xunFragment;
    private MonitorFragment mMonitorFragment;
    private MeFragment meFragment;
    private RxPermissions rxPermissions;
    private List<Fragment> mFragments;
    private HomeMaintainFragment mHomeMaintainFragment;
    private HistoryFragment mHistoryFragment;
    /**
     * Set by the first back press and cleared 2 seconds later, so only a second press inside that
     * window leaves the activity.
     */
    private boolean canQuit = false;
    /**
     * Host used for the websocket address; onCreate cuts off anything from the first colon on
     * before building the link.
     */
    private String url = "www.alarm-host.example";

    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Action that a local broadcast must carry for MessageReceiver to handle it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        showBack(false);
        setActionBarBg("#ffffff");
        setTitle(getString(R.string.app_name));
        NativeCaller.Init();      //speiv p2p
        mTitleView.setTextColor(getResources().getColor(R.color.black));
        Log.e("dfadfdddddd", StorageUtil.getSetting(mCurrentActivity, "name"));
        //极光推送
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
        JPushInterface.setLatestNotificationNumber(this, 1000);// 设置通知栏最多显示通知数量

        // The registration ID is read right after init and kept in Constants for other code to
        // use.
        String registrationId = JPushInterface.getRegistrationID(this);
        Log.d("极光推送ID", registrationId);
        Constants.setRegistrationID(registrationId);

        // Lets the left icon take the height of whatever image initRole sets instead of a fixed
        // layout height.
        ViewGroup.LayoutParams layoutParams = mBackIconView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBackIconView.setLayoutParams(layoutParams);
        // The popup is anchored under the pressed button. Its row clicks go to onClickListener,
        // which is read only at click time, so the assignment just below is in place before any
        // click can arrive.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinShare = new PopWinShare(MainActivity.this, onClickListener
                        , getString(R.string.code_scanning_acquisition),
                        getString(R.string.nfc_acquisition));
                popWinShare.setFocusable(true);
                popWinShare.showAsDropDown(v, 0, 0);
                popWinShare.update();

            }
        });
        // ll1 and ll2 are the two popup rows; each closes the popup before starting the scanner or
        // the NFC screen.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.ll1:
                        popWinShare.dismiss();
                        scanCode();
                        break;

                    case R.id.ll2:
                        popWinShare.dismiss();
                        nfc();
                        break;
                    default:
                        break;

                }


            }
        };
        // Right title button; for roles other than maintain, initRole gives it the call-119 icon.
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));//导航栏字体颜色
        StatusBarUtil.liuStatusbar(this);
        main_frame = findViewById(R.id.main_frame);
        mMainGroup = findViewById(R.id.main_group);
        mMainGroup.setOnCheckedChangeListener(this);
        initFragment();
        initRole();
        // The bridge service started here for the p2p link is stopped again in onDestroy.
        Intent mIntent = new Intent();//开启启动service进行p2p连接操作
        mIntent.setClass(this, BridgeService.class);
        startService(mIntent);
        // The native p2p init runs on a separate thread, and any exception it throws is dropped,
        // so a failing init cannot stop onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NativeCaller.PPPPInitialOther("ADCBBFAOPPJAHGJGBBGLFLAGDBJJHNJGGMBFBKHIBBNKOKLDHOBHCBOEHOKJJJKJBPMFLGCPPJMJAPDOIPNL");
                } catch (Exception e) {
                }
            }
        }).start();
        NativeCaller.Init();

        registerMessageReceiver();
        // For example "host:8443" becomes "host", since the path below supplies its own scheme and
        // no port.
        if (url.contains(":")) {
            url = url.substring(0, url.indexOf(":"));
        }
        WebSocketUtil.socketLink(this, "wss://" + url + "/tcxf/websocket/" + 2 + "/"
                + Constants.getUser().getToken() + "/" + Constants.getUser().getUser().getDataPower() + "/" + Constants.getUser().getUser().getBackup() + "/" + Constants.getUser().getUser().getId() + "/" + Constants.getUser().getUser().getRole());
        // The logged copy of the address puts "***" where the token goes.
        Log.e("web地址", "wss://" + url + "/tcxf/websocket/" + 2 + "/"
                + "***" + "/" + Constants.getUser().getUser().getDataPower() + "/" + Constants.getUser().getUser().getBackup() + "/" + Constants.getUser().getUser().getId() + "/" + Constants.getUser().getUser().getRole());
    }


    /**
     * The receiver is unregistered before super.onDestroy, and the native layer, bridge service
     * and websocket are released after it.
     */
    @Override
    protected void onDestroy() {
        //for receive jpush message
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
        NativeCaller.Free();
        Intent mIntent = new Intent();
        mIntent.setClass(this, BridgeService.class);
        stopService(mIntent);
        WebSocketUtil.unRegisterSocketAndBroadcast();
    }

    /**
     * Example: a press at 0 s only shows the toast, and a press at 1.5 s exits. If the second
     * press comes at 2.5 s, the 2-second reset from the first press has already cleared canQuit,
     * so the toast shows again.
     */
    @Override
    public void onBackPressed() {
        if (!canQuit) {
            canQuit = true;
            Toast.makeText(this, R.string.toast_exit_reminder, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                canQuit = false;
            }
        }, 2000);
    }

    /**
     * Returns 0 when there is no stored user or inner user, otherwise that user's backup value,
     * which initRole uses as the role.
     */
    public int getBackUp() {
        int backup = 0;
        User user = Constants.getUser();
        if (user == null) return backup;

        User.UserBean userBean = user.getUser();
        if (userBean == null) return backup;

        backup = userBean.getBackup();
        Log.d("获取用户角色", backup + "");
        return backup;
    }

    /**
     * The role must be stored before any showFragment or showLeftRight call, since showLeftRight
     * reads it. initFragment must already have run, because showFragment walks mFragments. Fire
     * role: monitor and patrol tabs hidden and the left button disabled. Maintain role: same tabs
     * hidden, scan icon on the left, and both title buttons shown. Any other role: all tabs, scan
     * icon, and a call-119 icon on the right. Every branch opens on home.
     */
    private void initRole() {
        Constants.mUserRole = getBackUp();
        if (Constants.mUserRole == Constants.ROLE_FIRE_T) {
            mMonitorButton.setVisibility(View.GONE);
            mPatrolButton.setVisibility(View.GONE);
            mBackView.setEnabled(false);
            showFragment(homeFragment);
        } else if (Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            mBackIconView.setImageResource(R.mipmap.sao1);
            mBackView.setEnabled(true);
            mMonitorButton.setVisibility(View.GONE);
            mPatrolButton.setVisibility(View.GONE);
            showLeftRight(true);
            showFragment(homeFragment);
        } else {
            mRightButton.setImageResource(R.mipmap.call119);
            mBackIconView.setImageResource(R.mipmap.sao1);
            mBackView.setEnabled(true);
            showFragment(homeFragment);
        }
    }


    private View.OnClickListener onClickListener;
    PopWinShare popWinShare;

    private void nfc() {
        startActivity(new Intent(this, XunNFCActivity.class));
    }

    /**
     * 扫码
     */
    private void scanCode() {
        // Request code 1 is passed, but onActivityResult only checks the result code.
        Intent intent = new Intent(mCurrentActivity, ScanActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Handles only result code 1010 with non-null data. The "data" extra must be JSON whose "id"
     * and "eType" are non-empty. For example {"id":"12","eType":"3"} opens device detail with id
     * 12 and type 3. A missing key gives an empty string from optString and shows the failure
     * toast, as does text that is not JSON, through the catch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 1010) {//请求二维码回调
            String result = data.getStringExtra("data");
            if (result != null && result.length() > 0) {
                Log.d("11111111", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String id = object.optString("id");
                    String type = object.optString("eType");
                    if (id == null || id.length() <= 0
                            || type == null || type.length() <= 0) {
                        Toast.makeText(this, R.string.toast_scan_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    setIntent(id, type);
                } catch (Exception e) {
                    Toast.makeText(this, R.string.toast_scan_failed, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(mCurrentActivity, R.string.toast_scan_failed, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Passes the scanned id and type, and xun set to 1, to the device detail screen.
     */
    private void setIntent(String id, String type) {
        Intent intent = new Intent(this, DeviceDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("xun", 1);
        startActivity(intent);
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // ACTION_DIAL only opens the dialer with 119 filled in; the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "119"));
        startActivity(intent);
    }

    /**
     * Adds all four fragments to the same frame in one commit, with none hidden. The show/hide
     * transaction that initRole commits next is queued after it, and that is what leaves only home
     * visible. The list order is me, home, monitor, patrol.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        meFragment = new MeFragment();
        mFragments.add(meFragment);
        transaction.add(R.id.main_frame, meFragment);

        homeFragment = new HomeFragment();
        mMonitorFragment = new MonitorFragment();
        xunFragment = new XunFragment();

        mFragments.add(homeFragment);
        mFragments.add(mMonitorFragment);
        mFragments.add(xunFragment);

        transaction.add(R.id.main_frame, homeFragment);
        transaction.add(R.id.main_frame, mMonitorFragment);
        transaction.add(R.id.main_frame, xunFragment);
        transaction.commit();

    }

    /**
     * Shows f and hides every other fragment in mFragments. If f is not in the list, all of them
     * end up hidden. Passing home also shows the title buttons. commitAllowingStateLoss keeps the
     * commit from throwing after the activity's state has been saved.
     */
    private void showFragment(Fragment f) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (Fragment fragment : mFragments) {
            if (f instanceof HomeFragment) {
                showLeftRight(true);
            }

            if (fragment.equals(f)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * i is the id of the radio button now checked. Only home shows the title buttons, and
     * switching to patrol also refreshes that fragment each time.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Log.e("当前页", "position = " + i);
        switch (i) {
            case R.id.main_home:
                setTitle(getString(R.string.app_name));
                showLeftRight(true);
                showFragment(homeFragment);
                break;

            case R.id.main_monitor:
                setTitle(getString(R.string.main_monitoring));
                showLeftRight(false);
                showFragment(mMonitorFragment);
                break;

            case R.id.main_me:
                setTitle(getString(R.string.main_me));
                showLeftRight(false);
                showFragment(meFragment);

                break;

            case R.id.main_patrol:
                setTitle(getString(R.string.main_patrol_list));
                showLeftRight(false);
                showFragment(xunFragment);
                xunFragment.refresh();
                break;
        }
    }

    /**
     * The left button always follows isTrue. The right button follows it only for roles other than
     * maintain. INVISIBLE keeps both buttons' space so the title does not shift.
     */
    public void showLeftRight(boolean isTrue) {
        mBackView.setVisibility(isTrue ? View.VISIBLE : View.INVISIBLE);
        if (Constants.mUserRole != Constants.ROLE_MAINTAIN_T) {
            mRightButton.setVisibility(isTrue ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Clears the stored user, both records, the registration ID and the push alias. It then stops
     * the polling service, opens the login screen and pops the other activities.
     */
    private void exitApp() {
        Constants.setUser(null);
        Constants.setRecord(new Record());
        Constants.setMRecord(new Record());
        Constants.setRegistrationID(null);
        JPushInterface.setAlias(this, "", null);
        Constants.mCurrentContext.stopService(new Intent(Constants.mCurrentContext, PollingService.class));
        startActivity(new Intent(mCurrentActivity, LoginActivity.class));
        ActivityControl.getScreenManager().popAllActivityOne();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Builds "message : <text>\n", adds "extras : <json>\n" only when extras is non-empty, and
     * hands the result to logCustomMessage, which only logs it. Any exception is dropped.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    Log.e("进到这了222211", "好使好使");
                    String message = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + message + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    logCustomMessage(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The receiver is registered on the local broadcast manager, so it only sees in-app broadcasts
     * with MESSAGE_RECEIVED_ACTION. It is removed in onDestroy.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    private void logCustomMessage(String msg) {
        Log.e("极光msg", msg);
    }

    private static final String[] permissionsGroup = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            "${applicationId}.permission.JPUSH_MESSAGE",
            "android.permission.RECEIVE_USER_PRESENT",
            "com.android.launcher.permission.READ_SETTINGS",
            "android.permission.READ_SYNC_SETTINGS",
    };

    /**
     * RxPermissions asks for every entry in permissionsGroup and emits one Boolean, true only if
     * all were granted.
     */
    private void getPermission() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissionsGroup)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                    }
                });

    }
}
