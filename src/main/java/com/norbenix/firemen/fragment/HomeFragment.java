/*
 * Builds the app's home screen. It loads a banner and a scrolling list of notice titles from the
 * server. It fills a grid of feature tiles, trimmed to the current user role. It keeps badge
 * counts on those tiles up to date. initViews sets up the views, starts the three server requests
 * and registers a broadcast receiver. Later count refreshes come from onResume and from socket
 * broadcasts, and all of them go through showMeeNum. A tile click is sent on by the tile's type
 * code, not its position. Most tiles open a detail or list activity, and the Bluetooth tile first
 * checks location and Bluetooth permissions.
 */
package com.norbenix.firemen.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.DialogPublic;
import com.norbenix.firemen.View.MyGridView;
import com.norbenix.firemen.View.TipView;
import com.norbenix.firemen.activity.BlutoolsMainActivity;
import com.norbenix.firemen.activity.CameraRuNetActivity;
import com.norbenix.firemen.activity.GetDeviceInformationActivity;
import com.norbenix.firemen.activity.LampStatusActivity;
import com.norbenix.firemen.activity.MessageDetailActivity;
import com.norbenix.firemen.activity.MessageListActivity;
import com.norbenix.firemen.activity.MessageTypeActivity;
import com.norbenix.firemen.activity.NetStateActivity;
import com.norbenix.firemen.activity.QueryActivity;
import com.norbenix.firemen.activity.UwbLocationActivity;
import com.norbenix.firemen.activity.VideoListActivity;
import com.norbenix.firemen.adapter.GridAdapter;
import com.norbenix.firemen.interf.DiaCall;
import com.norbenix.firemen.module.MaintainNum;
import com.norbenix.firemen.module.RealTime;
import com.norbenix.firemen.module.SysMessg;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.ClientManager;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.GlideImageLoader;
import com.norbenix.util.net.BaseCallModel;
import com.sbl.bluetooth.library.SBluetoothService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * Its layout, view lookup and progress helpers come from BaseFragment. It is its own grid click
 * listener.
 */
public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private Banner home_banner;
    private GridAdapter adapter;
    private ScrollView home_scroll;
    private TipView home_tongzhi;

    /**
     * Notice titles handed to the TipView. They are in the same order as messgList, so a clicked
     * position in the TipView indexes messgList directly.
     */
    private List<String> title;
    /**
     * Set from the notice response. It stays null until that request succeeds, so the TipView
     * click handler checks it before use.
     */
    private List<SysMessg> messgList;

    /**
     * Latest badge counts. Only fireNum and falutNum are filled for non-maintainer roles, and only
     * orderNum, inspectNum and sysNum for maintainers.
     */
    private int fireNum;
    private int falutNum;
    private int orderNum;
    private int inspectNum;
    private int sysNum;

    /**
     * Created fresh on each permission request in getPermission.
     */
    private RxPermissions rxPermissions;
    /**
     * Held so that it can be unregistered in registerSocketReceiver and onDestroy.
     */
    private SocketReceiver mSocketReceiver;
    /**
     * Broadcast action that SocketReceiver listens for. Each such broadcast can trigger a badge
     * refresh.
     */
    public static final String SOCKET_LINK = "com.get.data.socketlink";

    /**
     * Posting this Runnable does the same badge refresh as a resume or a socket message.
     */
    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            showMeeNum();
        }
    };

    @Override
    public void initViews() {
        // Views are looked up first because the network callbacks started below write to
        // home_banner and home_tongzhi.
        home_banner = (Banner) findView(R.id.home_banner);
        MyGridView home_grid = (MyGridView) findView(R.id.home_grid);
        home_scroll = (ScrollView) findView(R.id.home_scroll);
        home_tongzhi = (TipView) findView(R.id.home_tongzhi);

        getBannerData();
        // Tile titles come from a string array. It must hold 19 entries, in the same order as
        // iconIds and tileTypes.
        String[] type = getResources().getStringArray(R.array.home_type_title);

        Integer[] iconIds = {R.mipmap.hjxx, R.mipmap.gzxx, R.mipmap.wlztjk, R.mipmap.ldgl, R.mipmap.hjxx, R.mipmap.gzxx
                , R.mipmap.wlztjk, R.mipmap.wbddxx, R.mipmap.mnlxx, R.mipmap.xxzx, R.mipmap.tjsxt,
                R.mipmap.xfykt, R.mipmap.cxtj, R.mipmap.znfw, R.mipmap.tjnfc, R.mipmap.djztjc
                , R.mipmap.ldgl, R.mipmap.uwbdw, R.mipmap.aepdev};

        // Type code for each tile, parallel to iconIds and to the title array. The index tables below
        // assume these line up entry for entry, 19 each.
        Integer[] tileTypes = {1, 2, 14, 27, 21, 22, 23, 3, 4, 5, 19, 15, 16, 17, 20, 24, 25, 26, 28};

        // The arrays are copied into ArrayLists because the lists returned by Arrays.asList are
        // fixed-size, and the role filtering below removes and adds entries.
        List<Integer> intType = new ArrayList<>();
        intType.addAll(Arrays.asList(tileTypes));

        List<String> titleList = new ArrayList<>();
        titleList.addAll(Arrays.asList(type));
        List<Integer> iconList = new ArrayList<>();
        iconList.addAll(Arrays.asList(iconIds));

        /***    用户权限  CODE=1  移除**/
        if (Constants.mUserRole == Constants.ROLE_MONITOR_T) {
            // Indices run from high to low so each removal leaves the lower indices still to be
            // removed where they were. Because `index` is an int, `remove` deletes by position, not by
            // value, even on the Integer list. The same index is removed from all three lists,
            // which keeps them aligned.
            int[] hiddenForMonitor = {7, 6, 5, 4, 2};
            // For the monitor role, tiles 7, 6, 5, 4 and 2 are dropped, which removes types 3, 23,
            // 22, 21 and 14. That leaves 14 tiles, and the network-state tile below makes 15.
            for (int i = 0; i < hiddenForMonitor.length; i++) {
                int index = hiddenForMonitor[i];
                titleList.remove(index);
                iconList.remove(index);
                intType.remove(index);
            }
            // The network-state tile is added only for this role. It goes at the end of all three
            // lists together, so they stay aligned.
            titleList.add(getResources().getString(R.string.activity_net_state));
            iconList.add(R.mipmap.wlztjk);
            intType.add(Constants.NET_STATE_TYPE);
        } else if (Constants.mUserRole == Constants.ROLE_FIRE_T) {
            /***    用户权限  CODE=3  移除**/
            int[] hiddenForBrigade = {18, 17, 16, 15, 14, 13, 11, 10, 7, 6, 5, 4, 3, 1};
            // For this role 14 of the 19 tiles are removed. The ones left are indices 0, 2, 8, 9
            // and 12, with types 1, 14, 4, 5 and 16.
            for (int i = 0; i < hiddenForBrigade.length; i++) {
                int index = hiddenForBrigade[i];
                titleList.remove(index);
                iconList.remove(index);
                intType.remove(index);
            }
        } else if (Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            /***    用户权限  CODE=2  移除**/
            int[] hiddenForMaintainer = {18, 17, 16, 15, 11, 10, 9, 8, 7, 3, 2, 1, 0};
            // For the maintainer role 13 tiles are removed. The six left are indices 4, 5, 6, 12,
            // 13 and 14, with types 21, 22, 23, 16, 17 and 20.
            for (int i = 0; i < hiddenForMaintainer.length; i++) {
                int index = hiddenForMaintainer[i];
                titleList.remove(index);
                iconList.remove(index);
                intType.remove(index);
            }
        } else if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
            /***    用户权限  CODE=4  移除**/
            int[] hiddenForUnit = {18, 17, 16, 14, 10, 6, 5, 4, 3};
            // For this role nine tiles are removed. The ten left have types 1, 2, 14, 3, 4, 5, 15,
            // 16, 17 and 24. Any role not matched above keeps all 19 tiles.
            for (int i = 0; i < hiddenForUnit.length; i++) {
                int index = hiddenForUnit[i];
                titleList.remove(index);
                iconList.remove(index);
                intType.remove(index);
            }
        }

        // The adapter gets the three aligned lists. onItemClick relies on it reporting each tile's
        // type as the item id.
        adapter = new GridAdapter(titleList, iconList, intType);
        home_grid.setAdapter(adapter);
        home_grid.setOnItemClickListener(this);
        // The scroll view takes focus and the grid gives it up, so the grid cannot pull focus to
        // itself and scroll the page away from the top.
        home_scroll.setFocusable(true);
        home_scroll.setFocusableInTouchMode(true);
        home_grid.setFocusable(false);
        home_scroll.scrollTo(0, 0);

        // The list must exist before getMessg runs, because that callback appends titles to it. A
        // new list is made on each initViews, so titles from an earlier view are not carried over.
        title = new ArrayList<>();
        getMessg();
        showMeeNum();
        // Registered after the adapter is set, so a socket-triggered refresh has an adapter to
        // update.
        registerSocketReceiver();

        home_tongzhi.setOnItemClickListener(new TipView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks are ignored until the notice list has loaded and holds at least one
                // message.
                if (messgList != null && messgList.size() > 0) {
                    Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                    SysMessg mes = messgList.get(position);
                    intent.putExtra("id", mes.getId());
                    intent.putExtra("info", mes);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Any receiver from an earlier call is unregistered first. Otherwise repeated calls would
     * leave several receivers registered, and each broadcast would refresh the counts more than
     * once.
     */
    private void registerSocketReceiver() {
        if (mSocketReceiver != null) {
            getContext().unregisterReceiver(mSocketReceiver);
        }
        mSocketReceiver = new SocketReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SOCKET_LINK);
        getContext().registerReceiver(mSocketReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Constants.setRecord(Constants.getMRecord());
        // Unregistering a receiver that is not registered throws IllegalArgumentException. This
        // relies on registerSocketReceiver having run in initViews.
        getContext().unregisterReceiver(mSocketReceiver);
    }

    /**
     * Fetches badge counts from one of two endpoints, depending on role, and pushes them into the
     * adapter. The request is asynchronous, so the adapter is only updated later in the callback.
     * Failures leave the current badges as they are.
     */
    private void showMeeNum() {
        if (Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            HttpUtil.getNormalService().mMaintainCount(Constants.getUser().getToken()).enqueue(new CustomCallBack<MaintainNum>() {
                @Override
                public void onSuccess(Response<MaintainNum> response) {
                    MaintainNum m = response.body();
                    if (m != null && m.isSuccess()) {
                        MaintainNum.DataBean DataBean = m.getData();
                        // Each badge is the sum of several server counters. For example, untreated
                        // 2, repair 1, complaint 0 and reject 3 give orderNum 6.
                        orderNum = DataBean.getUntreatedCount() + DataBean.getRepairCount() + DataBean.getComplaintCount() + DataBean.getRejectCount();
                        inspectNum = DataBean.getCheckCount() + DataBean.getInspectCount() + DataBean.getMaintainCount();
                        sysNum = DataBean.getUnReadOrderCount() + DataBean.getContractCount() + DataBean.getUnReadSysCount();
                        if (adapter != null) {
                            adapter.setMainNum(orderNum, inspectNum, sysNum);
                        }
                    }
                }
            });
        } else {
            HttpUtil.getNormalService().getRealTimeMsg(Constants.getUser().getToken(), "0").enqueue(new CustomCallBack<RealTime>() {
                @Override
                public void onSuccess(Response<RealTime> response) {
                    RealTime real = response.body();
                    if (real != null && real.isSuccess()) {
                        RealTime.StRepairOrderCountBean stRepairOrderCount = real.getStRepairOrderCount();
                        // The badges update only when the repair-order block is present. Otherwise
                        // the alarm and fault counts are also left unchanged, even though they are
                        // in the response.
                        if (stRepairOrderCount != null) {
                            fireNum = real.getAlarmCount();
                            falutNum = real.getFaultCount();
                            if (adapter != null) {
                                adapter.setNum(fireNum, falutNum, stRepairOrderCount.getRepairOrderTotal());
                            }
                        }
                    }
                }

                @Override
                public void onReLogin(String msg) {
                    // A re-login signal is only logged here. The badges keep their previous
                    // values.
                    Log.d("111111", "RealTime1" + msg);
                }

                @Override
                public void onFail(String msg) {
                    Log.d("111111", "RealTime2" + msg);
                }
            });
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * Loads the notice list and passes its titles to the TipView. If the list is empty or the call
     * fails, the TipView is never given a list.
     */
    private void getMessg() {
        HttpUtil.getNormalService().getlistTreasureMsg(Constants.getUser().getToken()).enqueue(new CustomCallBack<BaseCallModel<SysMessg>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<SysMessg>> response) {
                BaseCallModel<SysMessg> baseCallModel = response.body();
                if (baseCallModel != null && baseCallModel.isSuccess()) {
                    messgList = baseCallModel.getList();
                    if (messgList != null && messgList.size() > 0) {
                        for (int i = 0; i < messgList.size(); i++) {
                            title.add(messgList.get(i).getTitle());
                        }
                        home_tongzhi.setTipList(title);
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again, the page scrolls back to the top.
        if (!hidden) {
            home_scroll.scrollTo(0, 0);
        }
    }

    /**
     * The progress indicator is shown before the request and hidden in both the success and
     * failure paths. A success response with an unsuccessful body still hides it before the body
     * is checked.
     */
    private void getBannerData() {
        showProgress(true);
        HttpUtil.getNormalService().getBannerList(Constants.getUser().getToken()).enqueue(new CustomCallBack<BaseCallModel<SysMessg>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<SysMessg>> response) {
                showProgress(false);
                BaseCallModel<SysMessg> baseCallModel = response.body();
                if (baseCallModel != null && baseCallModel.isSuccess()) {
                    List<SysMessg> list = baseCallModel.getList();
                    setBanner(list);
                }
            }

            @Override
            public void onFail(String msg) {
                // super.onFail is still called, so the base callback's own failure handling runs
                // before the progress is hidden.
                super.onFail(msg);
                showProgress(false);
            }
        });
    }

    /**
     * Builds the picture URL list from the messages and starts the banner. A null or empty list
     * still configures the banner, just with no images.
     */
    private void setBanner(final List<SysMessg> list) {
        List<String> img_url = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                img_url.add(list.get(i).getPicture());
            }
        }
        home_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        home_banner.setImageLoader(new GlideImageLoader());
        home_banner.setImages(img_url);
        home_banner.setIndicatorGravity(BannerConfig.CENTER);
        // A failure inside the banner library's start is caught and printed, so a bad image list
        // does not crash the screen.
        try {
            home_banner.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        home_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // With no messages, a click still opens the detail screen, but without the id or
                // info extras.
                if (list != null && list.size() > 0) {
                    SysMessg mes = list.get(position);
                    intent.putExtra("id", mes.getId());
                    intent.putExtra("info", mes);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cases are the type codes from tileTypes, not grid positions, so the adapter's item id
        // must carry the tile's code. Codes with no case do nothing.
        int tileType = (int) id;
        switch (tileType) {
            case Constants.FIRE_M_TYPE:
                toDetail(Constants.FIRE_M_TYPE, true);
                break;
            case Constants.TROUBLE_M_TYPE:
                toDetail(Constants.TROUBLE_M_TYPE, true);
                break;
            case Constants.MAINTENANCE_M_TYPE:
                toDetail(Constants.MAINTENANCE_M_TYPE, false);
                break;
            case Constants.SIMULATE_M_TYPE:
                toDetail(Constants.SIMULATE_M_TYPE, false);
                break;
            case Constants.MESSAGE_M_TYPE:
                toDetail(Constants.MESSAGE_M_TYPE, false);
                break;
            case Constants.NET_STATE_TYPE:
                toActivity(NetStateActivity.class);
                break;
            // Codes 15, 16 and 17 are matched by literal value rather than by named constants.
            // Code 17 only shows a no-permission toast.
            case 15:
                toActivity(VideoListActivity.class);
                break;
            case 16:
                toActivity(QueryActivity.class);
                break;
            case 17:
                Toast.makeText(activity, R.string.toast_no_permission, Toast.LENGTH_SHORT).show();
                break;
            case Constants.ADD_CAMERA_TYPE:
                toActivity(CameraRuNetActivity.class);
                break;
            case Constants.ADD_NFC:  // 获取设备信息
                toActivity(GetDeviceInformationActivity.class);
                break;
            case Constants.MAINTENANCE_M_ORDER:
                toDetail(Constants.MAINTENANCE_M_ORDER, true);
                break;
            case Constants.PATROL_INSPECTION:
                toDetail(Constants.PATROL_INSPECTION, false);
                break;
            case Constants.LAMP_STATUS:  //路灯
                toActivity(LampStatusActivity.class);
                break;
            case Constants.LINKAGE_MANAGE: {
                //设备联动
                Intent intent = new Intent(getContext(), MessageListActivity.class);
                intent.putExtra("name", getString(R.string.equipment_linkage));
                intent.putExtra("type", Constants.LINKAGE_MANAGE);
                // The linkage list uses request code 1, like every toDetail launch, so results
                // from these screens cannot be told apart by code.
                startActivityForResult(intent, 1);
            }
            break;
            case Constants.MAINTENANCE_M_MESSAGE:
                toDetail(Constants.MAINTENANCE_M_MESSAGE, false);
                break;
            case Constants.UWB_LOCATION:  //Uwb定位
                toActivity(UwbLocationActivity.class);
                break;
            case Constants.LINKAGE_M_TYPE:
                toDetail(Constants.LINKAGE_M_TYPE, true);
                break;
            // The Bluetooth screen opens straight away only if at least one location permission is
            // already granted. If both are missing, a dialog is shown first, and its confirm
            // callback asks for permissions through getPermission.
            case Constants.BLE_DEVICE:  //蓝牙通信
                //检查权限
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    new DialogPublic(activity, new DiaCall() {
                        @Override
                        public void onResult(String gs) {
                            getPermission();
                        }
                    }, getString(R.string.ts), getString(R.string.ts_reshna));
                } else {
                    toActivity(BlutoolsMainActivity.class);
                }
                break;
        }
    }

    /**
     * Asked for together in one request, so a single combined result comes back for all four.
     */
    private final static String[] permissionsGroup = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * Asks for the permissions in permissionsGroup. If the result passes, it starts the Bluetooth
     * service, switches Bluetooth on if needed and opens the Bluetooth screen. In every path the
     * Bluetooth screen is opened in the end.
     */
    private void getPermission() {
        // 创建rxPermissions对象
        rxPermissions = new RxPermissions(this);

        rxPermissions.request(permissionsGroup)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        // A false result is skipped only below Android 12 (S), and only when fine
                        // location is held. In that case setup still runs. On S and later, any
                        // refusal takes the early return.
                        if (!isGranted && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                            // Without the grant Bluetooth is left alone, but the device list and
                            // messages, which come from the server, still open.
                            toActivity(BlutoolsMainActivity.class);
                            return;
                        }
                        // The service is started before Bluetooth is turned on, so it is already
                        // running when the Bluetooth screen opens.
                        Intent intent = new Intent(getActivity(), SBluetoothService.class);
                        getActivity().startService(intent);

                        // Missing Bluetooth LE support only shows a warning. The steps below still
                        // run.
                        if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                            Toast.makeText(getContext(), "手机不支持", Toast.LENGTH_SHORT).show();
                        }

                        // Bluetooth is only turned on when the client reports that it is off, so
                        // an adapter that is already on is left as it is.
                        if (!ClientManager.getClient().isBluetoothOpened()) {
                            ClientManager.getClient().openBluetooth();
                        }
                        toActivity(BlutoolsMainActivity.class);
                    }
                });
    }

    /**
     * `showHistory` is passed through as the "show" extra. Request code 1 is shared with the
     * device-linkage launch.
     */
    private void toDetail(int type, boolean showHistory) {
        Intent mIntent = new Intent(getContext(), MessageTypeActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("show", showHistory);
        startActivityForResult(mIntent, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        showMeeNum();
    }

    /**
     * Inner class, so it can call showMeeNum on this fragment. Registered only in
     * registerSocketReceiver.
     */
    public class SocketReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SOCKET_LINK.equals(intent.getAction())) {
                // 获取接收到的数据
                String str = intent.getStringExtra("msg");
                Log.e("长链接数据：", "长链接接收到的服务器数据(HomeFragment): " + str);
                // The payload is checked with a plain substring test, not parsed. Any message
                // whose text contains the word refreshes the counts, whatever it means.
                if (Constants.mUserRole != Constants.ROLE_MAINTAIN_T && str.contains("type")) {
                    // 用户权限不为2时，返回的数据包含type字段则刷新首页信息
                    showMeeNum();
                } else if (Constants.mUserRole == Constants.ROLE_MAINTAIN_T && str.contains("flag")) {
                    // 用户权限为2时，返回的数据包含flag字段则刷新首页信息
                    showMeeNum();
                }
            }
        }
    }

    /**
     * Starts the given activity with no extras, using the host activity held by the base fragment.
     */
    public void toActivity(Class mClass) {
        Intent mIntent = new Intent(activity, mClass);
        startActivity(mIntent);
    }


    /**
     * The views looked up in initViews must be present in this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }
}
