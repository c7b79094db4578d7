/*
 * Lets the user edit an existing Bluetooth device record and save it back to the server. getData
 * fetches the device by the intent's id and fills the form. It then starts three requests
 * (getComList, getFloorHas, getModelList) that mark the device's current company, building, storey
 * and model as selected. The user changes values through the company popup, the model popup, a
 * building/storey wheel and a date-time picker, and the confirm button validates the form before
 * keepJude posts the update. Selections live in the selected flags of the CommonType lists, and
 * mFloorList and mFloorPopList are built in the same order, so one index addresses both.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.norbenix.firemen.module.AepBD;
import com.norbenix.firemen.module.BleAepList;
import com.norbenix.firemen.module.BleModel;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.FloorBean;
import com.norbenix.firemen.module.MQTTMessage;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.PopupUtilNoAll;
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

import retrofit2.Response;

//修改/蓝牙设备

public class EditBlueDeviceActivity extends BaseActivity implements WheelFragment.ClickType {

    @BindView(R.id.addble_lwdw)
    TextView lwdw;//联网单位
    @BindView(R.id.addble_model)
    TextView model;//设备型号
    @BindView(R.id.addble_bleaddress)
    EditText bleaddress;//蓝牙设备地址
    @BindView(R.id.addble_installPosition)
    EditText installPosition;//安装位置
    @BindView(R.id.addble_quh)
    EditText quh;//区域号
    @BindView(R.id.addble_time)
    TextView addTime;//安装时间
    /**
     * Checking a button here fires the listener set in onCreate, which is how isMain follows the
     * user's choice.
     */
    @BindView(R.id.addble_radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.addble_radioButton2)
    RadioButton buttonNo;
    @BindView(R.id.addble_radioButton1)
    RadioButton buttonYes;
    /**
     * Holds "1" when the device is marked key (addble_radioButton1) and "0" otherwise; getData
     * overwrites it with the server value and keepJude sends it unchanged.
     */
    private String isMain="0";

    /**
     * id is the equipment id read from the intent; getData uses it to load the detail and keepJude
     * uses it to name the record being updated. mUnitId starts empty, so the floor button and the
     * confirm check both refuse to continue until a company id is known.
     */
    private String id, mUnitId = "";
    private String lwdwname = "";
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * Building id from the device detail; getFloorHas compares it with each building id to find
     * the one to preselect.
     */
    private String belongBuilding;

    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editblue_activity);
        ButterKnife.bind(this);
        setTitle(R.string.activity_editble);

        // Maps the two radio buttons to the "0"/"1" strings sent as isMain, so later code never
        // reads the radio state directly.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.addble_radioButton2:
                        isMain="0";
                        break;
                    case R.id.addble_radioButton1:
                        isMain="1";
                        break;
                }
            }
        });

        //初始化数据
        Intent startIntent = getIntent();
        // Both extras are read only when an intent exists; if it is missing, id stays null and
        // getData sends that null as equipmentId.
        if (startIntent != null) {
            id = startIntent.getStringExtra("id");
            deviceId = startIntent.getStringExtra("company");
        }
        // Called last, because its reply writes into views and fields that ButterKnife.bind must
        // already have set.
        getData();
    }


    /**
     * Handles the model, confirm, company, building/floor and install-time views bound through
     * ButterKnife.
     */
    @OnClick({R.id.addble_model, R.id.addble_comfig, R.id.addble_lwdw, R.id.addble_ceng, R.id.addble_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addble_model:
                // The first tap on an empty model list only starts the fetch and does not open a
                // popup. The user must tap again after the reply arrives, and the popup then opens
                // at pos.
                if (mModelList.size() == 0) {
                    getModelList();
                } else {
                    PopupUtil.getInstance().showWrapPopListWindow(this, model, mTypeControl, mModelList, pos);
                }
                break;
            case R.id.addble_comfig:
                // Checks run in a fixed order and stop at the first failure with its own toast:
                // model, company, Bluetooth address, storey, install time, area code, install
                // position. Only when all of them pass is keepJude called.
                if (modelType.isEmpty()) {
                    toastS(R.string.plcmod);
                    return;
                }
                if (mUnitId.trim().isEmpty()) {
                    toastS(R.string.toast_select_belong_company);
                    return;
                }
                if (bleaddress.getText().toString().trim().isEmpty()) {
                    toastS(R.string.inputbleadd);
                    return;
                }
                // getSelectedId returns an empty string only when the storey list is empty, so
                // this check fails only when no storeys have been loaded.
                if (getSelectedId(mStoreyList).isEmpty()) {
                    toastS(R.string.choose_lc);
                    return;
                }
                if (time.isEmpty()) {
                    toastS(R.string.choose_atime);
                    return;
                }
                if (quh.getText().toString().trim().isEmpty()) {
                    toastS(R.string.inputqyh);
                    return;
                }
                if (installPosition.getText().toString().trim().isEmpty()) {
                    toastS(R.string.azwz_a);
                    return;
                }
                keepJude();
                break;
            case R.id.addble_lwdw:
                showCompanyList();
                break;
            case R.id.addble_ceng:
                // Storeys are fetched per company id, so the popup would have nothing to load
                // without one.
                if (mUnitId == null || mUnitId.length() <= 0) {
                    Toast.makeText(this, R.string.toast_select_belong_company, Toast.LENGTH_SHORT).show();
                    return;
                }
                showFloor();
                break;
            case R.id.addble_time:
                // The dialog is built once and reused. Its range is ten years either side of the
                // moment it was first built, and later opens keep that range.
                if (mDialogAll == null) {
                    mDialogAll = new TimePickerDialog.Builder()
                            .setCallBack(new OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                    Log.e("millseconds: ", "millseconds:" + millseconds);
                                    // A value of zero is ignored, so time and the label keep their
                                    // previous value.
                                    if (millseconds != 0) {
                                        time = convertTimestampToString(millseconds);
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
        }
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default locale and time
     * zone. This is the same text shape that keepJude sends as insTime.
     */
    public String convertTimestampToString(long timestamp) {
        try {
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, a fixed error text is returned instead of a date, so callers
            // always receive a string.
            return "格式转换错误";
        }
    }


    /**
     * Model name from the detail or the model popup; the confirm check refuses to save while it is
     * empty.
     */
    private String modelType = "";

    /**
     * Requests the device detail with itype "11" and copies each field into the form and into the
     * fields the later requests depend on. A reply without success shows the server message, and a
     * null body does nothing.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("itype", "11");
        map.put("equipmentId", id);
        HttpUtil.getNormalService().getAepDeviceDetail(map)
                .enqueue(new CustomCallBack<AepBD>() {
                    @Override
                    public void onSuccess(Response<AepBD> response) {
                        AepBD body = response.body();
                        if (body != null) {
                            if (body.success) {
                                BleAepList info = body.info;
                                if (info != null) {
                                    // mUnitId, belongBuilding, mFloorName and the model text are
                                    // all set before the three follow-up requests below, because
                                    // those requests read them to find what to preselect.
                                    modelType = info.model;
                                    model.setText(modelType);//设备型号
                                    mUnitId = info.belongCompany;
                                    lwdw.setText(info.companyName);//联网单位
                                    quh.setText(info.districtCode);//区域号
                                    installPosition.setText(info.installPosition);//位置
                                    iconType = info.iconType;
                                    isMain = info.isMain;
                                    bleaddress.setText(info.blueToothAdd);
                                    belongBuilding = info.belongBuilding;

                                    // Any value other than "1" selects the "not key" button, so an
                                    // unexpected server value is treated as "0".
                                    if(isMain.equals("1")){
                                        Log.e("BaseCallBack", "是重点: " +isMain);
                                        radioGroup.check(R.id.addble_radioButton1);
                                    }else {
                                        Log.e("BaseCallBack", "不是重点: " +isMain);
                                        radioGroup.check(R.id.addble_radioButton2);
                                    }

                                    // The server's insTime is taken as is, so the confirm check
                                    // passes without the picker unless the server sent an empty
                                    // string.
                                    time = info.insTime;
                                    addTime.setText(time);
                                    mBuildingName = info.buildingName;
                                    mFloorName = info.floorName;
                                    typeFloorView.setText(info.buildingName + "/" + mFloorName);
                                    // The three requests run in parallel, and their replies can
                                    // arrive in any order. Each one fills a different list:
                                    // companies, buildings with storeys, and models.
                                    getComList();
                                    getFloorHas();
                                    getModelList();
                                }
                            } else {
                                Toast.makeText(EditBlueDeviceActivity.this, body.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }


    /**
     * mFloorList holds the full building objects with their storeys, and mFloorPopList holds
     * name/id pairs for the wheel. Both are filled from the same reply in the same order, so index
     * i refers to the same building in both lists.
     */
    private List<FloorBean> mFloorList = new ArrayList<>();
    private List<CommonType> mFloorPopList = new ArrayList<>();

    /**
     * Loads the company's buildings and restores the selection saved in the device detail.
     * getFloorInfo makes the same request but selects the first building instead.
     */
    private void getFloorHas() {
        // Only two roles see the progress indicator, but both callbacks hide it for every role.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T ||
                Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            showProgress(true);
        }

        HttpUtil.getNormalService().floorList(Constants.getUser().getToken(), mUnitId).enqueue(new CustomCallBack<BaseCallModel<FloorBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<FloorBean>> response) {
                showProgress(false);
                BaseCallModel<FloorBean> baseCallModel = response.body();
                mFloorList.clear();
                mFloorPopList.clear();
                // The lists are cleared before the success check, so a failed reply leaves them
                // empty rather than stale.
                if (baseCallModel.isSuccess()) {
                    mFloorList.addAll(baseCallModel.getList());
                }
                for (FloorBean bean : mFloorList) {
                    mFloorPopList.add(new CommonType(bean.getName(), bean.getId()));
                }
                if (mFloorPopList.size() > 0) {
                    // Selects the building whose id equals belongBuilding from the device detail
                    // and loads that building's storeys. The storey named by the detail is then
                    // selected, and that storey's id is what keepJude sends as belongFloor.
                    for (int i = 0; i < mFloorPopList.size(); i++) {
                        //判断楼数组中有没有这个楼的id
                        if (belongBuilding.equals(mFloorPopList.get(i).getId())) {
                            //如果有走这里
                            setSelected(mFloorPopList, i);
                            // mFloorView exists only after showFloor has opened the popup once, so
                            // this branch usually does nothing during the first load.
                            if (mFloorView != null) {
                                mFloorView.setText(getSelectedName(mFloorPopList));
                                mStoreyList.clear();
                            }
                            // updateStoreyList can overwrite mFloorName with the first storey's
                            // name when the popup view exists. The detail's storey name is saved
                            // first so it can still be matched afterwards.
                            String savedFloorName = mFloorName;
                            updateStoreyList(mFloorList.get(i).getFyFloors());
                            // If no storey name matches, the first storey stays selected from
                            // updateStoreyList. For example, storeys [1F, 2F] with a saved name of
                            // 2F end with only 2F selected.
                            for (int j = 0; j < mStoreyList.size(); j++) {
                                if (mStoreyList.get(j).getName().equals(savedFloorName)) {
                                    setSelected(mStoreyList, j);
                                }
                            }
                            //楼层展示 mBuildingName/mFloorName
                            typeFloorView.setText(mBuildingName + "/" + mFloorName);
                        }

                    }
                }

            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                showProgress(false);
            }

        });

    }

    private List<CommonType> mCompanyList = new ArrayList<>();
    private List<CommonType> mModelList = new ArrayList<>();

    /**
     * Loads the models for equip flag "11" with type "-1" and records in pos the index of the
     * model currently shown, so the popup opens on it.
     */
    private void getModelList() {
        showProgress(true);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("equipFlag", "11");
        map.put("type", "-1");

        HttpUtil.getNormalService().getAepModelList(map).enqueue(new CustomCallBack<BaseCallModel<BleModel>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<BleModel>> response) {
                showProgress(false);
                BaseCallModel<BleModel> base = response.body();
                // The old list is kept when the reply is null or unsuccessful.
                if (base != null && base.isSuccess()) {
                    // Cleared on each reply so that a repeated call does not append a second copy.
                    mModelList.clear();
                    List<BleModel> list = base.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            mModelList.add(new CommonType(list.get(i).model, list.get(i).id));
                            // If several entries share the shown name, pos ends on the last one.
                            // If none match, pos keeps its earlier value, which starts at 0.
                            if (list.get(i).model.equals(model.getText().toString().trim())) {
                                pos = i;
                            }

                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                showProgress(false);
            }
        });
    }

    /**
     * Uses mCompanyList as a cache. The list is fetched only when empty, and the popup opens after
     * the reply arrives or at once when the cache is filled.
     */
    private void showCompanyList() {
        if (mCompanyList.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "")
                    .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                @Override
                public void onSuccess(Response<BaseCallModel<Company>> response) {
                    showProgress(false);
                    BaseCallModel<Company> companyCallModel = response.body();
                    if (companyCallModel.isSuccess()) {
                        mCompanyList.clear();
                        for (Company company : companyCallModel.getList()) {
                            mCompanyList.add(new CommonType(company.getCompanyName(), company
                                    .getId(), company.getFirstLetter()));
                        }
                        showPop(1, mCompanyList);
                    } else {
                        Toast.makeText(EditBlueDeviceActivity.this, companyCallModel.getMsg(),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    showProgress(false);
                }
            });
        } else {
            showPop(1, mCompanyList);
        }
    }

    /**
     * Fills the same company cache as showCompanyList but opens no popup. It marks the company
     * whose id equals mUnitId as selected, so a later tap on the company field opens the cached
     * list without a request.
     */
    private void getComList() {
        HttpUtil.getNormalService().netCompanyList(Constants.getUser().getToken(), -1, "")
                .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Company>> response) {
                showProgress(false);
                BaseCallModel<Company> companyCallModel = response.body();
                if (companyCallModel.isSuccess()) {
                    mCompanyList.clear();
                    for (Company company : companyCallModel.getList()) {
                        CommonType companyad = new CommonType(company.getCompanyName(), company
                                .getId(), company.getFirstLetter());
                        mCompanyList.add(companyad);
                        // mUnitId is already a String, so String.valueOf only turns a null into
                        // the text "null", which no id is expected to match.
                        if (company.getId().equals(String.valueOf(mUnitId))) {
                            companyad.setSelected(true);
                        }
                    }
                } else {
                    Toast.makeText(EditBlueDeviceActivity.this, companyCallModel.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                showProgress(false);
            }
        });
    }

    //楼/层
    private TextView mFloorView;
    /**
     * Both views belong to the popup inflated in showFloor. They stay null until it first opens
     * and are replaced each time it opens again.
     */
    private TextView mStoreyView;

    /**
     * Opens a drop-down under the floor field with one label for the building and one for the
     * storey. Tapping a label opens the wheel for that list.
     */
    private void showFloor() {
        // The fetch is asynchronous, so the popup first shows the current names or the
        // placeholder. The reply then updates the labels through the fields assigned just below.
        if (mFloorList.size() < 1) {
            getFloorInfo();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        mFloorView = contentView.findViewById(R.id.floor_view);
        mStoreyView = contentView.findViewById(R.id.storey_view);
        mFloorView.setText(getSelectedName(mFloorPopList));
        mStoreyView.setText(getSelectedName(mStoreyList));
        //设置点击监听
        mFloorView.setOnClickListener(mFloorClickListener);
        mStoreyView.setOnClickListener(mFloorClickListener);

        // Passing true makes the window focusable. With the background and outside-touch settings
        // below, a tap outside closes it.
        PopupWindow pop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT, true);
        pop.setContentView(contentView);
        android.content.res.Resources resources = getResources();
        Drawable d = resources.getDrawable(android.R.color.white);
        pop.setBackgroundDrawable(d);
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(typeFloorView);
    }

    /**
     * Records which label opened the wheel, because typeClick receives only a position and needs
     * to know whether it belongs to the building list or the storey list.
     */
    private boolean mClickFloor = true;
    //层id
    private String mFloorId = "";
    //楼id
    private String mBuildingId = "";
    //层
    private String mFloorName = "";
    //楼
    private String mBuildingName = "";
    private String iconType = "";

    /**
     * One listener serves both labels: the building label sets mClickFloor true and any other view
     * sets it false before the wheel opens.
     */
    private View.OnClickListener mFloorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.floor_view) {
                mClickFloor = true;
                showWheelWindow(mFloorPopList, getString(R.string.select_building));
            } else {
                mClickFloor = false;
                showWheelWindow(mStoreyList, getString(R.string.select_layer));
            }
        }
    };

    /**
     * Passes the names and the index of the selected entry to the wheel, which reports the user's
     * choice through typeClick.
     */
    private void showWheelWindow(List<CommonType> list, String title) {
        int position = 0;
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i).getName();
            // If no entry is marked selected, the wheel opens at index 0.
            if (list.get(i).isSelected()) {
                position = i;
            }
        }
        // The title doubles as the fragment tag, so the building wheel and the storey wheel have
        // different tags.
        WheelFragment.newInstance(title, array, position).show(getSupportFragmentManager(), title);
    }

    /**
     * Loads the buildings of mUnitId, selects the first building and its first storey. It runs
     * after a company change or when the popup opens with no buildings loaded.
     */
    private void getFloorInfo() {
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T ||
                Constants.mUserRole == Constants.ROLE_MAINTAIN_T) {
            showProgress(true);
        }
        HttpUtil.getNormalService().floorList(Constants.getUser().getToken(), mUnitId).enqueue(new CustomCallBack<BaseCallModel<FloorBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<FloorBean>> response) {
                showProgress(false);
                BaseCallModel<FloorBean> baseCallModel = response.body();
                mFloorList.clear();
                mFloorPopList.clear();
                if (baseCallModel.isSuccess()) {
                    mFloorList.addAll(baseCallModel.getList());
                }
                for (FloorBean bean : mFloorList) {
                    mFloorPopList.add(new CommonType(bean.getName(), bean.getId()));
                }
                // The first building is preselected so that a storey list always follows it.
                if (mFloorPopList.size() > 0) {
                    setSelected(mFloorPopList, 0);
                }
                // mBuildingName changes only when the popup view exists; otherwise the floor field
                // keeps its old text until the user picks from the wheel.
                if (mFloorView != null) {
                    mFloorView.setText(getSelectedName(mFloorPopList));
                    mBuildingName = getSelectedName(mFloorPopList);
                    Log.e("BaseCallBack", "展示楼数据？: mBuildingName" +mBuildingName );
                }
                // Loads the storeys of building 0, which matches the selection made above.
                if (mFloorList.size() > 0) {
                    updateStoreyList(mFloorList.get(0).getFyFloors());
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                showProgress(false);
            }
        });
    }

    /**
     * Returns the placeholder "请选择" for a null or empty list. Otherwise it returns the first
     * selected name, or the first name when none is selected. For example, [A, B*] gives B and [A,
     * B] gives A.
     */
    private String getSelectedName(List<CommonType> list) {
        if (list == null || list.size() < 1) {
            return "请选择";
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    return list.get(i).getName();
                }
            }
            // Falls back to index 0, matching the position showWheelWindow uses when nothing is
            // selected.
            return list.get(0).getName();
        }
    }

    //层
    private List<CommonType> mStoreyList = new ArrayList<>();

    /**
     * Rebuilds the storey list from a building's storeys, using the floor number as the name, and
     * always selects the first storey. A null list leaves it empty.
     */
    private void updateStoreyList(List<FloorBean.FyFloorsBean> list) {
        mStoreyList.clear();
        if (list != null) {
            for (FloorBean.FyFloorsBean bean : list) {
                mStoreyList.add(new CommonType(bean.getFloorNum(), bean.getId()));
            }
        }
        // setSelected already marks index 0; the second call sets the same flag again and changes
        // nothing.
        if (mStoreyList.size() > 0) {
            setSelected(mStoreyList, 0);
            mStoreyList.get(0).setSelected(true);
            // The building and storey names and the combined "building/storey" text are refreshed
            // only while the popup view exists.
            if (mStoreyView != null) {
                mBuildingName=getSelectedName(mFloorPopList);
                mStoreyView.setText(getSelectedName(mStoreyList));
                //楼层展示 mBuildingName/mFloorName
                mFloorName = getSelectedName(mStoreyList);
                typeFloorView.setText(mBuildingName + "/" + mFloorName);
            }
        }
    }

    /**
     * Mirrors getSelectedName but returns ids. An empty string for a null or empty list is what
     * the confirm check treats as "no storey".
     */
    private String getSelectedId(List<CommonType> list) {
        if (list == null || list.size() < 1) {
            return "";
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    return list.get(i).getId();
                }
            }
            // With storeys loaded but none flagged, the first storey's id is sent.
            return list.get(0).getId();
        }
    }

    /**
     * Leaves exactly one entry selected when position is in range. A position outside 0 to size-1
     * clears every flag.
     */
    private void setSelected(List<CommonType> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
    }

    /**
     * 10L makes the product a long. Computed in int, the result 315,360,000,000 ms would overflow,
     * since it is far above the int maximum of about 2.1 billion. Leap days are ignored.
     */
    long tenYears = 10L * 365 * 24 * 60 * 60 * 1000;
    private TimePickerDialog mDialogAll;
    /**
     * Empty until the detail or the picker sets it. The confirm check refuses to save while it is
     * empty.
     */
    private String time = "";

    /**
     * Only flag 1, the company list, opens a popup; any other flag does nothing.
     */
    private void showPop(int flag, final List<CommonType> list) {
        if (flag == 1) {
            PopupUtilNoAll.getInstance().showIndexPopupWindow(this, lwdw, new PopupUtilNoAll.TypeControl() {
                @Override
                public void onPopItemClick(int position) {
                    mUnitId = list.get(position).getId();
                    lwdw.setText(list.get(position).getName());

                    // The floor field is made clickable and buildings are fetched only for a
                    // non-empty company id.
                    if (mUnitId != null && mUnitId.length() > 0) {
                        typeFloorView.setClickable(true);
                        getFloorInfo();
                    }
                    // The building label shows the placeholder, because getSelectedName(null)
                    // returns it.
                    if (mFloorView != null) {
                        mFloorView.setText(getSelectedName(null));
                    }
                    // This clears the storeys synchronously, before getFloorInfo's reply arrives.
                    // The reply then refills the list for the new company instead of being wiped
                    // by this call.
                    updateStoreyList(null);
                }
            }, list);
        }
    }

    /**
     * Index the model popup opens on. It is set by getModelList when a model name matches the
     * shown text.
     */
    private int pos = 0;

    /**
     * Picking a model changes the shown name, modelType and iconType together. iconType takes the
     * model's id, replacing the value loaded from the detail.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            model.setText(mModelList.get(position).getName());
            modelType = mModelList.get(position).getName();
            iconType = mModelList.get(position).getId();
        }
    };

    @BindView(R.id.addble_ceng)
    TextView typeFloorView;

    /**
     * Sends the form as an update keyed by id. version is fixed at "1" and pushSwitch at "0", and
     * belongFloor is the selected storey's id.
     */
    private void keepJude() {

        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("model", model.getText().toString().trim());
        map.put("id", id);
        map.put("blueToothAdd", bleaddress.getText().toString().trim());//蓝牙地址
        map.put("iconType", iconType);
        map.put("belongCompany", String.valueOf(mUnitId));//联网单位
        // The storey id, not the building id, is sent; the building is implied by the storey.
        map.put("belongFloor", getSelectedId(mStoreyList));//层id
        map.put("version", "1");//版本号
        map.put("pushSwitch", "0");
        map.put("insTime", String.valueOf(time));//安装时间
        map.put("districtCode", quh.getText().toString().trim());//区域号
        map.put("installPosition", installPosition.getText().toString().trim());//安装位置
        map.put("isMain", isMain);//是否重点

        showProgress(true);
        HttpUtil.getNormalService().updateAepDevice(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel model = response.body();
                if (model != null) {
                    // An MQTTMessage event is posted for every non-null reply, whether or not the
                    // update succeeded.
                    EventBus.getDefault().post(new MQTTMessage());
                    if (model.isSuccess()) {
                        finish();
                    }
                    // The server message is shown in both cases; on success it appears as the
                    // activity finishes.
                    toastS(model.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                showProgress(false);
            }
        });
    }

    /**
     * Receives the wheel's chosen index. mClickFloor tells which list the index refers to.
     */
    @Override
    public void typeClick(int position) {
        // Choosing a building reloads its storeys from mFloorList at the same index, which works
        // because that list is built in step with mFloorPopList. updateStoreyList then selects the
        // first storey and refreshes the combined label.
        if (mClickFloor) {
            setSelected(mFloorPopList, position);
            mFloorView.setText(getSelectedName(mFloorPopList));
            mStoreyList.clear();
            updateStoreyList(mFloorList.get(position).getFyFloors());
            Log.e("typeClick: mClickFloorid在这里？", "mFloorId:" + mFloorId);
        } else {
            setSelected(mStoreyList, position);
            mStoreyView.setText(getSelectedName(mStoreyList));
            // Only a storey pick changes mFloorId, mFloorName and the floor field text.
            mFloorId = mStoreyList.get(position).getId();
            Log.e("typeClick: 层id在这里？", "mFloorId:" + mFloorId);

            mFloorName = getSelectedName(mStoreyList);
            typeFloorView.setText(mBuildingName + "/" + mFloorName);
        }
    }
}
