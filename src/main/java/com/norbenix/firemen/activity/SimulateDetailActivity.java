/*
 * Runs one analog-quantity collection session for the device passed in the launching Intent, and
 * plots polled readings on a landscape line chart. The user picks a channel from a drop-down built
 * from the device's pass count, then presses start. A duration popup sets time and maxTime,
 * startReceiving obtains a recordId, and collecting() with the start flag begins a 5-second
 * Handler poll through getSinglePoint that feeds the chart. The fields isStart and collect carry
 * the session state between network callbacks: isStart says whether the start button will begin or
 * end a session, and collect says whether polling is paused. Pressing start again sends the stop
 * request and resets the state.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.DropDownMenuListAdapter;
import com.norbenix.firemen.module.ListTimeBean;
import com.norbenix.firemen.module.PauseCollectingBean;
import com.norbenix.firemen.module.Simulate;
import com.norbenix.firemen.module.SimulatePassBean;
import com.norbenix.firemen.module.StartReceivingBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DropDownMenu;
import com.norbenix.firemen.util.DynamicLineChartManager;
import com.norbenix.firemen.util.ToolUtil;
import com.norbenix.util.net.BaseCallModel;
import com.github.mikephil.charting.charts.LineChart;
import com.inks.inkslibrary.Popup.PopupSelect;
import com.inks.inkslibrary.Popup.SelectListDataBean;
import com.inks.inkslibrary.Popup.SelectSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SimulateDetailActivity extends BaseActivity {
    public static final String TAG = "SimulateDetailActivity";
    @BindView(R.id.menu_select)
    DropDownMenu menuSelect;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.btn_pause_collecting)
    TextView btnPauseCollecting;
    @BindView(R.id.btn_start_collecting)
    TextView btnStartCollecting;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Created anew by setLine each time a session starts; it is null until the first start
     * succeeds.
     */
    private DynamicLineChartManager lineChartManager;
    /**
     * Intent extra "type" (26 when absent), sent to the server as belongItype.
     */
    private int subType;
    private Simulate simulate;
    private String companyId;
    private DropDownMenuListAdapter passAdapter;
    /**
     * One entry per channel, with ids "1".."N" at drop-down positions 0..N-1, so the selected
     * position indexes this list to get passNo.
     */
    private List<SimulatePassBean> passList;

    private PopupSelect popupSelect;
    /**
     * Duration choices filled by getTime; while this list is empty, the start button only shows a
     * message.
     */
    private List<SelectListDataBean> selectListDataBeans = new ArrayList<>();


    /**
     * False while paused; the poll keeps ticking and counting time but sends no request.
     */
    private boolean collect = true;
    /**
     * True when the start button will begin a session; it is flipped only inside collecting's
     * success callback.
     */
    private boolean isStart = true;
    /**
     * Empty or null means no duration has been chosen yet, so the next start opens the popup; a
     * stop clears it.
     */
    private String time;//采集持续时间（分钟）
    /**
     * Returned by startReceiving and sent with every single-point poll.
     */
    private String recordId;
    private Handler handler = new Handler();
    /**
     * Milliseconds of polling counted by mRunable, 5000 per run; reset to 0 on stop.
     */
    private int collectTime = 0;
    /**
     * Derived as time × 60000, e.g. a choice of 5 gives 300000.
     */
    private int maxTime = 0;//最大采集时长（毫秒）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕横屏 0  竖屏1
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_simulate_detail);
        // Must follow setContentView so the bound views exist before initView uses menuSelect and
        // the buttons.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        subType = intent.getIntExtra("type", 26);
        // The "data" extra must be present, since setTitle on the next line dereferences it.
        simulate = intent.getParcelableExtra("data");
        companyId = intent.getStringExtra("id");
        setTitle(simulate.getCompanyName());

        //PASS路
        int pass = Integer.parseInt(simulate.getPassNum());
        // passNum must parse as an int; "3" gives channels with ids 1, 2 and 3, while zero or a
        // negative count leaves the menu empty.
        passList = new ArrayList<>();
        if (pass > 0) {
            for (int i = 1; i < pass + 1; i++) {
                SimulatePassBean simulatePassBean = new SimulatePassBean();
                simulatePassBean.setId(String.valueOf(i));
                simulatePassBean.setName(getString(R.string.simulate_pass) + i);
                passList.add(simulatePassBean);
            }
        }
        passAdapter = new DropDownMenuListAdapter<>(mCurrentActivity, passList, R.layout.item_drop_down_menu_warehouse, R.id.content);
        menuSelect.setAdapter(passAdapter);

        popupSelect = new PopupSelect();
        // The pause button stays disabled until collecting's start callback enables it.
        btnPauseCollecting.setEnabled(false);
        btnPauseCollecting.setBackground(getResources().getDrawable(R.drawable.shape_button_grey));
    }

    private void initData() {
        getState();
        getTime();
    }

    /**
     * 获取状态
     */
    private void getState() {
        HttpUtil.getNormalService().getState(Constants.getUser().getToken(), simulate.getId(), simulate.getDeviceCode()).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
            }
        });
    }

    /**
     * 获取采集时长数据
     */
    private void getTime() {
        HttpUtil.getNormalService().listTime(Constants.getUser().getToken(), "2").enqueue(new CustomCallBack<BaseCallModel<ListTimeBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ListTimeBean>> response) {
                BaseCallModel<ListTimeBean> model = response.body();
                // Only the first duration is preselected. On failure the list stays empty, and a
                // start click shows a message instead of opening the duration popup.
                if (model.isSuccess()) {
                    List<ListTimeBean> list = model.getList();
                    for (int i = 0; i < list.size(); i++) {
                        SelectListDataBean selectListDataBean = new SelectListDataBean();
                        // The raw value stored as the item's object later becomes time; only the
                        // displayed text gets the minutes suffix.
                        selectListDataBean.setObject(list.get(i).getValue());
                        selectListDataBean.setText(list.get(i).getValue() + "分钟");
                        if (i == 0) {
                            selectListDataBean.setChoosed(true);
                        } else {
                            selectListDataBean.setChoosed(false);
                        }
                        selectListDataBeans.add(selectListDataBean);
                    }
                } else {
                    toastS("暂无时间数据");
                }
            }
        });
    }

    @OnClick({R.id.btn_pause_collecting, R.id.btn_start_collecting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pause_collecting:
                // collect chooses pause or resume; it flips only when the server reports success,
                // so a failed request leaves the label and state unchanged.
                if (collect) {
                    pauseCollecting();
                } else {
                    cancelPauseCollecting();
                }
                break;
            case R.id.btn_start_collecting:
                //开始采集 开始采集之后不能选择通道，结束采集后修改
                if (menuSelect.getSelectPosition() != -1) {
                    if (isStart) {
                        if (selectListDataBeans.isEmpty()) {
                            toastS("暂无时间数据");
                        } else if (TextUtils.isEmpty(time)) {
                            SelectSettings settings = new SelectSettings.Builder()
                                    .selectListDataBean(selectListDataBeans)
                                    .clickListener(selectBackListener)
                                    .titleTextStr("采集持续时间")
                                    .showTitleIcon(true)
                                    .showListSelectImage(false)
                                    .multipleSelection(false)
                                    .showListIcon(false)
                                    .listTextGravity(17)
                                    .titleTextPaddings(new int[]{0, 20, 0, 20})
                                    .titleTextGravity(17)
                                    .build();
                            // The popup reports back through selectBackListener, which sets the
                            // duration and starts receiving.
                            popupSelect.popupSelect(mCurrentActivity.getWindow(), mCurrentActivity, mCurrentActivity.getLayoutInflater(), settings, 0);
                        } else {
                            startReceiving();
                        }
                    } else {
                        // Stop branch: a paused session is resumed first, and both requests are
                        // sent without waiting for each other.
                        if (!collect)
                            cancelPauseCollecting();
                        btnPauseCollecting.setEnabled(false);
                        btnPauseCollecting.setBackground(getResources().getDrawable(R.drawable.shape_button_grey));
                        // With isStart false, collecting omits the start flag, so this request
                        // ends the session.
                        collecting();
                    }
                } else {
                    toastS("请选择通道！");
                }
                break;
        }
    }

    /**
     * 去掉 token 后用于日志输出
     */
    private static Map<String, String> withoutToken(Map<String, String> map) {
        // Works on a copy so that the map sent in the request keeps its token.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        return logMap;
    }

    /**
     * 开始接收
     */
    private void startReceiving() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("addressCode", simulate.getAddreeCode());
        map.put("belongCompany", simulate.getBelongCompany());
        map.put("belongItype", String.valueOf(subType));
        map.put("id", simulate.getId());
        map.put("loopCode", simulate.getLoopCode());
        map.put("mainController", simulate.getMainController());
        map.put("partType", simulate.getItypeNum());
        // passNo is the id of the channel at the selected drop-down position.
        map.put("passNo", passList.get(menuSelect.getSelectPosition()).getId());
        map.put("transmissionId", simulate.getDeviceCode());
        map.put("viceController", simulate.getViceController());
        Log.e(TAG, "模拟量开始接收：" + withoutToken(map).toString());
        // Only a successful reply continues to collecting; on failure isStart stays true and time
        // stays set.
        HttpUtil.getNormalService().StartReceiving(map).enqueue(new CustomCallBack<StartReceivingBean>() {
            @Override
            public void onSuccess(Response<StartReceivingBean> response) {
                StartReceivingBean startReceivingBean = response.body();
                if (startReceivingBean.isSuccess()) {
                    recordId = startReceivingBean.getRecordId();
                    collecting();
                }
            }
        });
    }

    /**
     * 开始采集或结束采集
     */
    private void collecting() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("duration", time);//时长
        map.put("id", simulate.getId());
        // The start flag is sent only on start requests; its absence marks a stop.
        if (isStart) {
            map.put("startreciveTimeFlag", "1");
        }
        map.put("transmissionId", simulate.getDeviceCode());
        Log.e(TAG, "模拟量开始采集：" + withoutToken(map).toString());
        HttpUtil.getNormalService().startCollecting(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                BaseCallModel baseCallModel = response.body();
                if (baseCallModel.isSuccess()) {
                    if (isStart) {
                        //开始采集
                        isStart = false;
                        btnStartCollecting.setText("结束采集");
                        //获取单点数据并画图
                        getSinglePoint();
                        setLine();
                        tvTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                        menuSelect.setMenuEnabled(false);
                        btnPauseCollecting.setEnabled(true);
                        btnPauseCollecting.setBackground(getResources().getDrawable(R.drawable.selector_button));
                    } else {
                        isStart = true;
                        btnStartCollecting.setText("开始采集");
                        handler.removeCallbacks(mRunable);//结束采集时需要注销
                        // Clearing time makes the next start open the duration popup again.
                        time = "";
                        collectTime = 0;
                        maxTime = 0;
                        menuSelect.setMenuEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * 获取定时的单点数据
     */
    private void getSinglePoint() {
        //获取单点数据并画图
        Log.e(TAG, "轮巡开始：collectTime = " + collectTime + " maxTime = " + maxTime + " collect = " + collect);
        // Worked case with maxTime 60000: requests go out at 0, 5, …, 65 s (14 in all); at 70 s
        // collectTime is 65000, which exceeds the limit, so nothing is reposted and polling ends.
        if (collectTime > maxTime) {
            handler.removeCallbacks(mRunable);
        } else {
            // While paused, no request is sent, but the poll is still rescheduled and the time
            // still counts.
            if (collect) {
                Map<String, String> map = new HashMap<>();
                map.put("token", Constants.getUser().getToken());
                map.put("addressCode", simulate.getAddreeCode());
                map.put("companyId", simulate.getBelongCompany());
                map.put("loopCode", simulate.getLoopCode());
                map.put("mainController", simulate.getMainController());
                map.put("passNo", passList.get(menuSelect.getSelectPosition()).getId());
                map.put("recordId", recordId);
                map.put("transmissionId", simulate.getDeviceCode());
                Log.e(TAG, "单点循环调用下发模拟量指令：" + withoutToken(map).toString());
                HttpUtil.getNormalService().getSinglePoint(map).enqueue(new CustomCallBack<PauseCollectingBean>() {
                    @Override
                    public void onSuccess(Response<PauseCollectingBean> response) {
                        PauseCollectingBean pauseCollectingBean = response.body();
                        PauseCollectingBean.FyAnalogquantityBean fyAnalogquantityBean = pauseCollectingBean.getFyAnalogquantity();
                        if (pauseCollectingBean.isSuccess()) {
                            // analogquantityhL must parse as an int, and the receive time must
                            // match the "yyyy-MM-dd HH:mm:ss" pattern to become the entry's x
                            // value.
                            lineChartManager.addEntry(Integer.parseInt(fyAnalogquantityBean.getAnalogquantityhL()), TimeUtils.string2Millis(fyAnalogquantityBean.getReceiveTime(), "yyyy-MM-dd HH:mm:ss"));
                            // The Y axis is reset from each response's upper and lower limits,
                            // with 1000f given to ToolUtil.convertToFloat for each.
                            lineChartManager.setYAxis(ToolUtil.convertToFloat(fyAnalogquantityBean.getUpLimit(), 1000f), ToolUtil.convertToFloat(fyAnalogquantityBean.getLowLimit(), 1000f), 10);
                            tvUnit.setText("单位：" + fyAnalogquantityBean.getAnalogquantitytypeString());
                        }
                    }
                });
            }
            // Reschedules every 5 seconds whether paused or not, until the time limit or a stop
            // removes the callback.
            handler.postDelayed(mRunable, 5 * 1000);
        }
    }

    /**
     * getSinglePoint runs before the increment, so each check sees the time of the polls already
     * made, not counting the current one.
     */
    private Runnable mRunable = new Runnable() {
        public void run() {
            getSinglePoint();
            collectTime += 5 * 1000;
        }
    };

    /**
     * 暂停采集
     */

    private void pauseCollecting() {
        HttpUtil.getNormalService().pauseCollecting(Constants.getUser().getToken(), simulate.getDeviceCode()).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                BaseCallModel baseCallModel = response.body();
                if (baseCallModel.isSuccess()) {
                    // State and label change only on success, but the server message is shown
                    // either way.
                    collect = false;
                    btnPauseCollecting.setText("取消暂停");
                }
                toastS(baseCallModel.getMsg());
            }
        });

    }

    /**
     * 取消暂停
     */
    private void cancelPauseCollecting() {
        HttpUtil.getNormalService().cancelPauseCollecting(Constants.getUser().getToken(), simulate.getDeviceCode()).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                BaseCallModel baseCallModel = response.body();
                if (baseCallModel.isSuccess()) {
                    collect = true;
                    btnPauseCollecting.setText("暂停采集");
                    // After a successful resume, the message is shown only while a session is
                    // running; a failure always shows it.
                    if (!isStart)
                        toastS(baseCallModel.getMsg());
                } else {
                    toastS(baseCallModel.getMsg());
                }
            }
        });
    }

    /**
     * 采集时长选择框回调
     */
    PopupSelect.onClickListener selectBackListener = new PopupSelect.onClickListener() {
        @Override
        public void onChooseBack(List<SelectListDataBean> selectListDataBeans, int selectPosition) {
            // Each item marked as chosen sets time and maxTime and calls startReceiving.
            for (int i = 0; i < selectListDataBeans.size(); i++) {
                if (selectListDataBeans.get(i).isChoosed()) {
                    time = String.valueOf(selectListDataBeans.get(i).getObject());
                    // Minutes to milliseconds, e.g. "10" gives 600000.
                    maxTime = Integer.parseInt(time) * 60 * 1000;
                    startReceiving();
                }
            }
        }

        @Override
        public void onCancelBack(List<SelectListDataBean> selectListDataBeans, int selectPosition) {
        }
    };

    private void setLine() {
        // Each session gets a fresh manager whose Y axis starts at 0 to 20 until the first poll
        // response resets it.
        lineChart.getAxisRight().setEnabled(false);
        lineChartManager = new DynamicLineChartManager(lineChart, "模拟量", Color.CYAN);
        lineChartManager.setYAxis(20f, 0f, 10);
        lineChartManager.setDescription("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so it does not run against the destroyed activity.
        handler.removeCallbacks(mRunable);
    }
}
