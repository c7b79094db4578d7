/*
 * Collects a Bluetooth device's details and submits them to the server to register it. When the
 * screen is created, the main/secondary radio is set to main and the model list is loaded, with
 * the first model preselected. Picking a company loads its buildings and storeys into CommonType
 * lists. The selected flags in those lists drive both the picker popups and the storey id that is
 * finally sent. The SN can be typed or filled from a scan result, and confirm checks every field
 * in a fixed order before building the request map.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.fragment.WheelFragment;
import com.norbenix.firemen.module.BleModel;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.FloorBean;
import com.norbenix.firemen.module.MQTTMessage;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.PopupUtilNoAll;
import com.norbenix.firemen.util.ToastUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.net.BaseCallModel;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * Also serves as the WheelFragment.ClickType receiver, so building and storey wheel choices come
 * back through typeClick.
 */
public class AddBlueDeviceActivity extends BaseActivity implements WheelFragment.ClickType {
    @BindView(R.id.addble_ceng)
    TextView typeFloorView;

    @BindView(R.id.addble_model)
    TextView model;
    @BindView(R.id.addble_sn)
    EditText sn;
    @BindView(R.id.addble_bleaddress)
    EditText bleaddress;
    @BindView(R.id.addble_time)
    TextView addTime;
    @BindView(R.id.addble_quh)
    EditText quh;
    @BindView(R.id.addble_installPosition)
    EditText installPosition;
    @BindView(R.id.addble_radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.addble_radioButton1)//m
    RadioButton buttonYes;
    @BindView(R.id.addble_radioButton2)//s
    RadioButton buttonNo;

    /**
     * Sent as isMain in the request and set by the radio listener; onCreate checks the first
     * button, so the value in effect on start is "1", not this initial one.
     */
    private String isMain = "0";//1主设备，0次设备
    private String mUnitId = "";
    @BindView(R.id.addble_lwdw)
    TextView lwdw;
    private String lwdwname = "";
    /**
     * Raw building records from the floor request; mFloorPopList is built from them in the same
     * order, so an index into one is valid for the other, which typeClick relies on.
     */
    private List<FloorBean> mFloorList = new ArrayList<>();
    private List<CommonType> mFloorPopList = new ArrayList<>();
    /**
     * Storeys of the selected building; the selected item's id is what gets submitted as
     * belongFloor, and an empty list blocks confirm.
     */
    private List<CommonType> mStoreyList = new ArrayList<>();
    /**
     * Tells typeClick whether the wheel result belongs to the building list (true) or the storey
     * list (false); it is set just before each wheel is shown.
     */
    private boolean mClickFloor = true; //是否点击了楼栋
    private String mFloorId = "";
    private String mBuildingId = "";
    private String mFloorName = "";
    private String mBuildingName = "";
    /**
     * Name of the chosen model; while it is empty, confirm stops and asks for a model.
     */
    private String modelType = "";
    private String iconType = "";//接口传递参数中的iconType
    /**
     * Formatted install time; it stays empty until the picker returns a non-zero value, and
     * confirm checks it.
     */
    private String time = "";


    private TextView mFloorView, mStoreyView;

    /**
     * Index of the last model picked, passed to the popup so it highlights the current choice.
     */
    private int pos = 0;
    private List<CommonType> mCompanyList = new ArrayList<>();
    private List<CommonType> mTypeList = new ArrayList<>();

    public static int REQUEST_CODE = 0x11;

    public static final int REQUEST_CAMERA_PERM = 101;
    private TimePickerDialog mDialogAll;
    /**
     * Ten 365-day years in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000, computed in long
     * arithmetic; the picker allows this span on each side of now.
     */
    long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addblue_activity);
        ButterKnife.bind(this);
        setTitle(R.string.activity_addble);

        //radioGroup选中状态改变监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.addble_radioButton1:
                        isMain = "1";
                        break;
                    case R.id.addble_radioButton2:
                        isMain = "0";
                        break;
                }
            }
        });
        // Checking after the listener is attached makes the listener fire, so isMain becomes "1"
        // on start.
        radioGroup.check(R.id.addble_radioButton1);
        // Loading at start lets the first model be preselected before the user opens the model
        // popup.
        getModelList();
    }

    @OnClick({R.id.addble_sys, R.id.addble_lwdw, R.id.addble_ceng, R.id.addble_time,
            R.id.addble_model, R.id.addble_comfig})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addble_ceng:
                // Floors are loaded per company, so the location popup needs a company id first.
                if (mUnitId != null && mUnitId.length() > 0) {
                    showFloor();
                } else {
                    Toast.makeText(this, R.string.toast_select_belong_company, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.addble_lwdw:
                showCompanyList();
                break;
            case R.id.addble_model:
                // An empty list means the earlier load failed or returned nothing, so this tap
                // retries the request instead of opening an empty popup.
                if (mTypeList.size() == 0) {
                    getModelList();
                } else {
                    PopupUtil.getInstance().showWrapPopListWindow(this, model, mTypeControl, mTypeList, pos);
                }
                break;
            case R.id.addble_sys:
                // When the camera permission is missing, this tap requests it instead of opening
                // the scanner.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {//没有权限需要申请权限
                    EasyPermissions.requestPermissions(this, getString(R.string.camera_permissions), REQUEST_CAMERA_PERM,
                            Manifest.permission.CAMERA);
                } else {
                    Intent intent = new Intent(this, NewSecondActivity.class);//有权限就打开扫描页面二维码
                    // The scanner's reply arrives in onActivityResult under REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;

            case R.id.addble_time:
                //年月日时分
                if (mDialogAll == null) {
                    mDialogAll = new TimePickerDialog.Builder()
                            .setCallBack(new OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                    Log.e("millseconds: ", "millseconds:" + millseconds);
                                    if (millseconds != 0) {//获取到毫秒等于0的时候不需要赋值
                                        time = convertTimestampToString(millseconds);//将毫秒转换为时间字符串
                                        addTime.setText(time);
                                    }
                                }
                            })
                            .setCancelStringId(getResources().getString(R.string.cancel))
                            .setSureStringId(getResources().getString(R.string.sure))
                            .setTitleStringId(getResources().getString(R.string.choose_time))
                            .setYearText(getResources().getString(R.string.year))
                            .setMonthText(getResources().getString(R.string.month))
                            .setDayText(getResources().getString(R.string.day))
                            .setHourText(getResources().getString(R.string.picker_hour))
                            .setMinuteText(getResources().getString(R.string.picker_minute))
                            .setCyclic(false)
                            .setMinMillseconds(System.currentTimeMillis() - tenYears)
                            .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                            .setCurrentMillseconds(System.currentTimeMillis())
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.ALL)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build();
                }
                mDialogAll.show(getSupportFragmentManager(), "ALL");
                break;
            case R.id.addble_comfig:
                //判断控件是否存在内容
                if (modelType.isEmpty()) {
                    toastS(R.string.plcmod);
                } else if (sn.getText().toString().trim().isEmpty()) {
                    toastS(R.string.smhshrb);
                } else if (bleaddress.getText().toString().trim().isEmpty()) {
                    toastS(R.string.inputbleadd);
                } else if (this.mUnitId.trim().isEmpty()) {
                    toastS(R.string.toast_select_belong_company);
                } else if (getSelectedId(mStoreyList).isEmpty()) {
                    toastS(R.string.choose_lc);
                } else if (time.isEmpty()) {
                    toastS(R.string.choose_atime);
                } else if (quh.getText().toString().trim().isEmpty()) {
                    toastS(R.string.inputqyh);
                } else if (installPosition.getText().toString().trim().isEmpty()) {
                    toastS(R.string.azwz_a);
                } else {
                    keepJude();
                }
                break;
        }
    }

    /**
     * 传入毫秒值
     * @param timestamp 毫秒
     * @return yyyy-MM-dd HH:mm:ss
     */
    public String convertTimestampToString(long timestamp) {
        try {
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault()); // 使用默认时区
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "格式转换错误";
        }
    }

    /**
     * 获取modellist
     */
    private void getModelList() {
        // Requests models with fixed filter values and rebuilds mTypeList in server order; the
        // first entry is preselected by filling modelType, iconType and the label. Because the
        // list is cleared before the call, it is empty while the request is in flight.
        showProgress(true);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("equipFlag", "11");
        map.put("type", "-1");

        mTypeList.clear();
        HttpUtil.getNormalService().getAepModelList(map).enqueue(new CustomCallBack<BaseCallModel<BleModel>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<BleModel>> response) {
                showProgress(false);
                BaseCallModel<BleModel> body = response.body();
                // A null body, a failure flag or an empty list leaves mTypeList empty and
                // modelType unchanged.
                if (body != null && body.isSuccess()) {
                    List<BleModel> list = body.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            //属性
                            mTypeList.add(new CommonType(
                                    list.get(i).model,//model
                                    list.get(i).id));//模块id

                            if (i == 0) {
                                modelType = list.get(i).model;
                                iconType = list.get(i).id;//id参数
                                model.setText(modelType);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
            }
        });
    }

    /**
     * Fetches companies only while the cache is empty; later taps reuse mCompanyList. Each company
     * becomes a CommonType carrying its first letter so the index popup can group it.
     */
    private void showCompanyList() {
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Company>> response) {
                            showProgress(false);
                            BaseCallModel<Company> body = response.body();
                            if (body.isSuccess() && body.getList() != null) {
                                List<Company> list = body.getList();
                                for (Company company : list) {
                                    //需要传的id,名字，首字母
                                    mCompanyList.add(new CommonType(company.getCompanyName(), company.getId(), company.getFirstLetter()));
                                }
                                // The popup opens only after the list has been filled from this
                                // reply.
                                showPop(1, mCompanyList);
                            } else {
                                Toast.makeText(AddBlueDeviceActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });
        } else {
            showPop(1, mCompanyList);
        }
    }

    /**
     * Builds a new popup on each call, with building and storey labels taken from the selected
     * flags. With no buildings cached, it starts the floor request and shows the popup at once;
     * the labels show the placeholder until getFloorInfo's reply updates them.
     */
    private void showFloor() {
        if (mFloorList.size() < 1) {
            getFloorInfo();
        }

        View layout = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        mFloorView = layout.findViewById(R.id.floor_view);
        mStoreyView = layout.findViewById(R.id.storey_view);

        mFloorView.setText(getSelectedName(mFloorPopList));
        mStoreyView.setText(getSelectedName(mStoreyList));

        mFloorView.setOnClickListener(mFloorClickListener);
        mStoreyView.setOnClickListener(mFloorClickListener);

        // The popup is focusable and touchable outside with a background set, so tapping outside
        // dismisses it; it drops down below the location field.
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(typeFloorView);
    }

    /**
     * Shared by both labels; it records which list is being edited before the wheel opens, so
     * typeClick can route the answer.
     */
    private View.OnClickListener mFloorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.floor_view) {
                mClickFloor = true;
                showWheelWindow(mFloorPopList, getString(R.string.select_building));
            } else {
                mClickFloor = false;
                showWheelWindow(mStoreyList, getString(R.string.select_layer));
            }
        }
    };

    /**
     * Passes the names and the index of the last selected item (0 when none is selected) so the
     * wheel opens on the current choice; the title also serves as the fragment tag.
     */
    private void showWheelWindow(List<CommonType> list, String curText) {
        String[] titles  = new String[list.size()];
        int curIndex =0;
        for(int i=0; i< list.size(); i++){
            titles[i] = list.get(i).getName();
            if(list.get(i).isSelected()){
                curIndex  = i;
            }
        }
        WheelFragment.newInstance(curText, titles, curIndex).show(getSupportFragmentManager(), curText);
    }

    /**
     * Loads the buildings of mUnitId, rebuilds both building lists, selects the first building and
     * fills the storey list from its floors. The progress indicator is shown only for the two
     * listed roles, but both callbacks hide it regardless.
     */
    private void getFloorInfo() {
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T || Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            showProgress(true);
        }
        HttpUtil.getNormalService().floorList(Constants.getUser().getToken(), mUnitId)
                .enqueue(new CustomCallBack<BaseCallModel<FloorBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<FloorBean>> response) {
                        showProgress(false);
                        BaseCallModel<FloorBean> body = response.body();
                        mFloorList.clear();
                        mFloorPopList.clear();
                        // On a failed reply both building lists stay empty after the clears above,
                        // and the storey list is left as it was.
                        if (body.isSuccess()) {
                            mFloorList.addAll(body.getList());
                        }

                        for (FloorBean bean : mFloorList) {
                            mFloorPopList.add(new CommonType(bean.getName(), bean.getId()));
                        }

                        if (mFloorPopList.size() > 0) {
                            setSelected(mFloorPopList, 0);
                        }


                        // mFloorView is null until showFloor has run once, so the label is updated
                        // only after a popup has been built.
                        if (mFloorView != null) {
                            mFloorView.setText(getSelectedName(mFloorPopList));
                            mBuildingName = getSelectedName(mFloorPopList);
                            Log.e("BaseCallBack", "updateStoreyList:" + mBuildingName);
                        }
                        if (mFloorList.size() > 0) {
                            updateStoreyList(mFloorList.get(0).getFyFloors());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showProgress(false);
                    }
                });
    }

    /**
     * Returns the flagged item's name, falls back to the first item when none is flagged, and
     * returns the placeholder text for a null or empty list.
     */
    private String getSelectedName(List<CommonType> list) {
        if (list == null || list.size() < 1) {
            return "请选择";
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                return list.get(i).getName();
            }
        }
        return list.get(0).getName();
    }


    /**
     * Rebuilds the storey list from a building's floors and selects the first storey. Null clears
     * the list, which makes getSelectedId empty and blocks confirm until storeys arrive. The
     * combined "building/storey" field is written only once the popup's storey view exists.
     */
    private void updateStoreyList(List<FloorBean.FyFloorsBean> list) {
        mStoreyList.clear();
        if (list != null) {
            for (FloorBean.FyFloorsBean bean : list) {
                mStoreyList.add(new CommonType(bean.getFloorNum(), bean.getId()));
            }
        }

        if (mStoreyList.size() > 0) {
            setSelected(mStoreyList, 0);
            mStoreyList.get(0).setSelected(true);
            if (mStoreyView != null) {
                mBuildingName = getSelectedName(mFloorPopList);
                mStoreyView.setText(getSelectedName(mStoreyList));
                mFloorName = getSelectedName(mStoreyList);
                typeFloorView.setText(mBuildingName + "/" + mFloorName);
            }
        }
    }

    /**
     * Same lookup as getSelectedName but for ids; a null or empty list gives an empty string,
     * which confirm treats as no storey chosen.
     */
    private String getSelectedId(List<CommonType> list) {
        if (list == null || list.size() < 1) {
            return "";
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                return list.get(i).getId();
            }
        }
        return list.get(0).getId();
    }


    /**
     * Flags exactly the given index and clears the rest; an index past the end leaves none
     * flagged, so the name and id lookups fall back to the first item.
     */
    private void setSelected(List<CommonType> list, int selected) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == selected);
        }
    }

    /**
     * Only type 1, the company list, is handled. Picking a company stores its id and name, starts
     * the floor request, resets the building label and clears the storeys at once. That clearing
     * keeps a storey from the previous company from being submitted while the new list loads.
     */
    private void showPop(int type, List<CommonType> list) {
        if (type == 1) {
            PopupUtilNoAll.getInstance().showIndexPopupWindow(this, lwdw, new PopupUtilNoAll.TypeControl() {
                @Override
                public void onPopItemClick(int position) {
                    mUnitId = list.get(position).getId();
                    lwdw.setText(list.get(position).getName());
                    if (mUnitId != null && mUnitId.length() > 0) {//单位id不为空的时候
                        typeFloorView.setClickable(true);
                        getFloorInfo();
                    }
                    if (mFloorView != null) {
                        mFloorView.setText(getSelectedName(null));
                    }
                    updateStoreyList(null);
                }
            }, list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {

                    return;
                }
                if (bundle.getInt("result_type") == NewSecondActivity.RESULT_SUCCESS) {
                    String result = bundle.getString("result_string");
                    Log.e("扫描结果", result);
                    try {
                        String str = String.valueOf(result.toString().trim());
                        sn.setText(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //扫描结果去掉首尾空格，得到设备的SN号
                } else if (bundle.getInt("result_type") == NewSecondActivity.RESULT_FAILED) {
                    ToastUtil.showMessage(R.string.toast_code_fail);
                }
            }
        }
    }

    /**
     * Sends the registration, reached only after every confirm check has passed. The SN fills both
     * deviceSn and imei, the selected storey's id goes as belongFloor, and version and pushSwitch
     * are fixed values.
     */
    private void keepJude() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("model", model.getText().toString().trim());
        map.put("iconType", iconType);
        map.put("deviceSn", sn.getText().toString().trim());
        map.put("imei", sn.getText().toString().trim());
        map.put("belongCompany", String.valueOf(this.mUnitId));//belongcompany所属单位
        map.put("belongFloor", getSelectedId(mStoreyList));//belongFloor不要楼栋层级 传id
        map.put("version", "1");
        map.put("blueToothAdd", bleaddress.getText().toString().trim());
        map.put("pushSwitch", "0");
        map.put("insTime", this.time);//安装时间
        map.put("districtCode", quh.getText().toString().trim());
        map.put("installPosition", installPosition.getText().toString().trim());
        map.put("isMain", isMain);
        showProgress(true);
        HttpUtil.getNormalService().addAepDevice(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel body = response.body();
                // Any non-null reply, success or not, posts an MQTTMessage on the EventBus. The
                // screen closes only on success, and the server message is shown in both cases.
                if (body != null) {
                    MQTTMessage mqttMessage = new MQTTMessage();
                    EventBus.getDefault().post(mqttMessage);

                    if (body.isSuccess()) {
                        finish();
                    }
                    toastS(body.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
            }
        });
    }

    @Override
    public void typeClick(int position) {
        if (mClickFloor) {
            setSelected(mFloorPopList, position);
            mFloorView.setText(getSelectedName(mFloorPopList));
            mStoreyList.clear();
            if (mFloorList.size() > 0) {
                updateStoreyList(mFloorList.get(position).getFyFloors());
            }
            Log.e("typeClick: mClickFloorid在这里？", "mFloorId:" + mFloorId);
        } else {
            setSelected(mStoreyList, position);
            mStoreyView.setText(getSelectedName(mStoreyList));
            if (mStoreyList.size() > 0) {
                mFloorId = mStoreyList.get(position).getId();
                Log.e("typeClick: 层id在这里？", "mFloorId:" + mFloorId);
                mFloorName = getSelectedName(mStoreyList);
                typeFloorView.setText(mBuildingName + "/" + mFloorName);
            }
        }
    }

    /**
     * Model popup callback. It stores the index for the next highlight and copies the chosen
     * entry's name and id into the label, modelType and iconType, which are later sent as model
     * and iconType.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            pos = position;
            model.setText(
                    mTypeList.get(position).getName());
            modelType =
                    mTypeList.get(position).getName();
            iconType =
                    mTypeList.get(position).getId();
        }
    };

}
