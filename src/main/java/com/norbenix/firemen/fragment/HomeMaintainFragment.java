/*
 * Runs the maintenance home screen. It loads banner entries and three order counts from the
 * server, and shows the counts as badges on the first three tabs of a pager. It reloads the counts
 * whenever a socket broadcast whose payload contains "type" arrives. onCreateView wires the views,
 * starts both requests and registers two receivers; the counts request uses the titles array and
 * adapter set up earlier in onCreateView. The message receiver is released in onDestroyView and
 * the socket receiver in onDestroy, and the hidden flag is saved and reapplied when the fragment
 * is recreated.
 */
package com.norbenix.firemen.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.MessageDetailActivity;
import com.norbenix.firemen.adapter.TypeAdapter;
import com.norbenix.firemen.module.MaintainNum;
import com.norbenix.firemen.module.SysMessg;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.AppBarStateChangeListener;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.GlideImageLoader;
import com.norbenix.firemen.util.LocalBroadcastManager;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.util.net.BaseCallModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Home 维保
 */

public class HomeMaintainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private Banner banner;
    private ProgressDialog dialog;
    private MessageReceiver mMessageReceiver;
    private SocketReceiver mSocketReceiver;
    /**
     * Action that MessageReceiver checks for; it is registered through LocalBroadcastManager in
     * registerMessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Action that SocketReceiver listens for on the context; the server text is read from the
     * "msg" string extra.
     */
    public static final String SOCKET_LINK = "com.get.data.socketlink";

    /**
     * Bundle key under which onSaveInstanceState stores isHidden(), read back by onCreate on
     * recreation.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * Tab titles from R.array.maintain_home_type; getList reads the first three of them to rebuild
     * the badge views.
     */
    private String[] titles;
    private SwipeRefreshLayout mRefreshLayout;
    // TabLayout 设置角标
    private TabLayout tabLayout;

    private TypeAdapter adapter;

    // TabLayout 设置角标传值
    private List<String> numList = new ArrayList<>();

    /**
     * A message with what == 0 starts a fresh counts request; any other code is ignored. The
     * no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                getList();
                Log.e("维保数据轮巡", "好使好使好使");
            }
        }
    };

    /**
     * Shows a blocking progress dialog, then requests banner entries with the current user's
     * token. The dialog is dismissed on both success and failure, but the banner is built only
     * when the body is non-null and flagged successful.
     */
    private void getBannerData() {
        showProgress(true);
        HttpUtil.getNormalService().getBannerList(Constants.getUser().getToken()).enqueue(
                new CustomCallBack<BaseCallModel<SysMessg>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<SysMessg>> response) {
                        showProgress(false);
                        BaseCallModel<SysMessg> result = response.body();
                        if (result != null && result.isSuccess()) {
                            List<SysMessg> list = result.getList();
                            setBanner(list);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showProgress(false);
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_maintain, container, false);
        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
        // Pull-to-refresh is enabled only while the app bar is fully expanded; setCanLoad gets
        // true only when it is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                mRefreshLayout.setEnabled(State.EXPANDED == state);
                setCanLoad(state == State.COLLAPSED);
            }
        });
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        // Spinner scales in, starting at offset 0 and ending 200 px down.
        mRefreshLayout.setProgressViewOffset(true, 0, 200);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(this);
        banner = view.findViewById(R.id.home_banner);
        getBannerData();


        tabLayout = view.findViewById(R.id.tab_layout_normal);
        ViewPager viewPager = view.findViewById(R.id.maintain_pager);
        titles = getResources().getStringArray(R.array.maintain_home_type);

        // The child fragment manager makes the pager pages nested fragments of this one.
        adapter = new TypeAdapter(getChildFragmentManager(), titles, 18);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Runs after adapter and titles are assigned, because the success callback dereferences
        // both.
        getList();
        registerMessageReceiver();

        registerSocketReceiver();

        return view;
    }


    /****
     * 设置TabLayout徽标
     * @param currentTabPosition  当前tabLayout位置
     * @param tabTitle tabLayout标题
     * @param tabNum 徽标数量
     */
    private void setUpTabBadge(int currentTabPosition, String tabTitle, String tabNum) {
        // Inflates a new custom view on each call and sets it on the tab, replacing any earlier
        // one, so repeated count updates never stack badges. The call does nothing if no tab
        // exists at that position or the fragment is detached. tabNum must parse as a decimal int;
        // getList builds it with String.valueOf, so parsing holds.
        TabLayout.Tab tab = tabLayout.getTabAt(currentTabPosition);
        if (tab != null && getContext() != null) {
            View customTabLayout = LayoutInflater.from(getContext()).inflate(R.layout.tab_title_layout, null);
            TextView title = customTabLayout.findViewById(R.id.tv_title);
            title.setText(tabTitle);
            // Counts above 999 get a 7sp badge text: for example, 1000 is shrunk, while 999 keeps
            // the layout's size.
            if (Integer.parseInt(tabNum) > 999) {
                ((TextView) customTabLayout.findViewById(R.id.title_num)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
            }
            ((TextView) customTabLayout.findViewById(R.id.title_num)).setText(ToolUtil.showMoreNum(Integer.parseInt(tabNum)));
            tab.setCustomView(customTabLayout);
        }
    }


    /**
     * Fetches the untreated, repair and complaint counts and maps them, in that order, to tabs 0,
     * 1 and 2. Badges change only for a non-null, successful body, and result.getData() must then
     * be non-null.
     */
    private void getList() {
        HttpUtil.getNormalService().mMaintainCount(Constants.getUser().getToken()).enqueue(
                new CustomCallBack<MaintainNum>() {
                    @Override
                    public void onSuccess(Response<MaintainNum> response) {
                        MaintainNum result = response.body();

                        if (result != null && result.isSuccess()) {
                            adapter.notifyDataSetChanged();

                            // 为了给TabLayout设置tab的右上角角标，采用此办法
                            numList.clear();
                            numList.add(String.valueOf(result.getData().getUntreatedCount()));
                            numList.add(String.valueOf(result.getData().getRepairCount()));
                            numList.add(String.valueOf(result.getData().getComplaintCount()));
                            Log.d("维保首页订单数量", numList.toString());
                            List<String> titles = new ArrayList<>();

                            for (int i = 0; i < HomeMaintainFragment.this.titles.length; i++) {
                                titles.add(HomeMaintainFragment.this.titles[i]);
                            }

                            // Requires the titles array to have at least three entries. For
                            // example, with counts 5, 0 and 1200, tab 2 gets the smaller 7sp text.
                            for (int i = 0; i < 3; i++) {
                                setUpTabBadge(i, titles.get(i), numList.get(i));
                            }
                        }
                    }
                }
        );
    }

    /**
     * Delegates to TypeAdapter. Callers here treat a null result as "no page yet".
     */
    public Fragment getCurrentFragment() {
        return adapter.getCurrentFragment();
    }

    /**
     * Collects picture values in list order, so banner position i matches list.get(i) in the click
     * handler. A null or empty list gives an empty image list, and a click then opens
     * MessageDetailActivity with no extras.
     */
    private void setBanner(final List<SysMessg> list) {
        List<String> strings = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                strings.add(list.get(i).getPicture());
            }
        }

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(strings);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                if (list != null && list.size() > 0) {
                    // Passes both the entry id and the whole entry as the "info" extra, which
                    // requires SysMessg to be Serializable or Parcelable.
                    SysMessg sysMessg = list.get(position);
                    intent.putExtra("id", sysMessg.getId());
                    intent.putExtra("info", sysMessg);
                }
                startActivity(intent);
            }
        });
    }


    @Override
    public void onRefresh() {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) return;
    }


    private void setCanLoad(boolean canLoad) {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) return;
    }

    /**
     * The null check covers calls made before onCreateView has assigned the layout.
     */
    public void closeRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation: the saved flag is reapplied through the parent fragment manager, so
        // a fragment that was hidden comes back hidden.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }


    /**
     * Each show creates a new dialog and overwrites the field, so hiding dismisses only the most
     * recent one. Hiding does nothing if no dialog is showing. Showing needs an attached activity.
     */
    public void showProgress(boolean show) {
        if (show) {
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.dialog_load));
            dialog.show();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * A second call unregisters the previous receiver before replacing it, so this fragment keeps
     * one SocketReceiver on the context. This receiver is released in onDestroy, not
     * onDestroyView.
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

    public class SocketReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SOCKET_LINK.equals(intent.getAction())) {
                String dataNum = intent.getStringExtra("msg");
                Log.e("长链接接收到的服务器数据(维保)", dataNum);
                // Any payload containing the substring "type" triggers a counts reload; other
                // payloads are only logged.
                if (dataNum.contains("type")) {
                    getList();
                }

            }
        }
    }

    /**
     * Creates a new receiver on each call. The filter has priority 1000 and one action. The
     * receiver is unregistered in onDestroyView.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, filter);
    }


    public class MessageReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    Fragment fragment = getCurrentFragment();
                    if (fragment == null) return;
                }
            } catch (Exception e){


            }
        }
    }


    /**
     * Ties the local message receiver's lifetime to the view, while the socket receiver registered
     * on the context stays until onDestroy.
     */
    @Override
    public void onDestroyView() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(mSocketReceiver);

    }
}
