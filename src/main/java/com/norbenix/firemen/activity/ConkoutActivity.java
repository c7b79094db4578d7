/*
 * Collects a fault report for one inspected device and saves it locally. onCreate reads the
 * device, its JSON info and its device type from the Intent, sets the fault type from the device
 * type, and starts an async request that fills the list of selectable fault statuses. The type and
 * status pickers are popups anchored to coOne and coTwo. Fault type "1" shows the status picker
 * and "2" shows the free-text status field. On confirm, updataRiZhi validates the inputs, copies
 * them and fields of the info JSON onto the Device, stores it through DBUtil, and finishes with
 * RESULT_OK.
 */
package com.norbenix.firemen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DBUtil;
import com.norbenix.firemen.util.EditUtil;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 故障详情
 */
public class ConkoutActivity extends BaseActivity {

    @BindView(R.id.co_type)
    TextView co_type;
    @BindView(R.id.co_state)
    EditText co_state;
    @BindView(R.id.co_contant)
    EditText co_contant;
    @BindView(R.id.co_comfig)
    TextView co_comfig;
    /**
     * Id of the selected fault type, matching an entry of list: "1" for the first entry and "2"
     * for the second.
     */
    private String mFaultType = "1";
    private Device mDevice;
    /**
     * Raw JSON string from the "info" extra, parsed once into object in onCreate.
     */
    private String info;
    /**
     * Stays empty when the "info" extra is absent or not valid JSON.
     */
    private JSONObject object = new JSONObject();
    /**
     * eType and itype come from info and choose which statuses getTypeList requests; both stay
     * null if info is absent or cannot be parsed.
     */
    private String eType;
    /**
     * The two fault type choices shown by the co_type popup, built in onCreate.
     */
    private List<CommonType> list;
    /**
     * Fault status names from the server, each with its position as id; it stays empty until
     * getTypeList's response arrives, so the status popup can be empty before then.
     */
    private List<CommonType> stataList;
    @BindView(R.id.co_num)
    TextView coNum;
    private String itype;
    @BindView(R.id.co_one)
    LinearLayout coOne;
    @BindView(R.id.co_two)
    LinearLayout coTwo;
    @BindView(R.id.co_stateA)
    TextView coStateA;

    private boolean isStata;
    private String mDeviceType;
    /**
     * Name picked from stataList; it is required before saving when the fault type is "1".
     */
    private String mFaultStatus;
    private String mDeviceId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conkout_activity);
        setTitle(R.string.activity_fault_details);
        ButterKnife.bind(this);
        stataList = new ArrayList<>();
        Intent itent = getIntent();
        info = itent.getStringExtra("info");
        mDeviceType = itent.getStringExtra("type");
        mDeviceId = itent.getStringExtra("id");
        // The Device that updataRiZhi fills in and saves.
        mDevice = itent.getParcelableExtra("value");
        list = new ArrayList<>();
        list.add(new CommonType(getString(R.string.system_failure), String.valueOf(1), true));
        list.add(new CommonType(getString(R.string.non_system_failure), String.valueOf(2)));
        EditUtil.blockEnterKey(co_contant);
        // A malformed info string is only logged, which leaves object empty and eType and itype
        // null.
        if (info != null && info.length() > 0) {
            try {
                object = new JSONObject(info);
                eType = object.optString("eType");
                itype = object.optString("itype");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after parsing so that the request carries eType and itype.
        getTypeList();
        co_contant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Live counter against the 140-character limit checked on save; for example, 25
                // characters show "25/140".
                if (s != null) coNum.setText(s.length() + "/140");

                // Replacing the text runs this callback again with the cleaned text, and the
                // cursor is moved to the end because setText puts it back at the start.
                if (EditUtil.isEmojiCharacter(s)) {

                    co_contant.setText(EditUtil.removeEmoji(s));

                    co_contant.setSelection(EditUtil.removeEmoji(s).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Device types "1" to "3" start with fault type "1" and keep the type selectable. Any
        // other type, null included, is fixed to "2" by making co_type unclickable, which works
        // because ButterKnife has already set the listener above.
        if ("1".equals(mDeviceType) || "2".equals(mDeviceType) || "3".equals(mDeviceType)) {
            mFaultType = "1";
            setStata(mFaultType);
            co_type.setText(list.get(0).getName());
        } else {
            co_type.setText(list.get(1).getName());
            mFaultType = "2";
            setStata(mFaultType);
            co_type.setClickable(false);
        }
    }

    /**
     * Requests the fault status names for eType, adding itype only when eType is "1", and appends
     * each returned name to stataList with its index as id. A failed or empty response leaves
     * stataList unchanged.
     */
    private void getTypeList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("eType", eType);
        if(eType!=null&&eType.equals("1")){
            params.put("itype", itype);
        }
        HttpUtil.getNormalService().getfaultStatus(params).enqueue(new CustomCallBack<BaseCallModel<String>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<String>> response) {
                BaseCallModel<String> baseCallModel = response.body();
                if (baseCallModel != null && baseCallModel.isSuccess()) {
                    List<String> list = baseCallModel.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            stataList.add(new CommonType(list.get(i), String.valueOf(i)));
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.co_comfig, R.id.co_stateA, R.id.co_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.co_type:
                setHide(co_state);
                // The keyboard is hidden first, and the popup is posted on this thread's Handler
                // 300 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopupUtil.getInstance().showPopListWindow(ConkoutActivity.this, coOne, new PopupUtil.TypeControl() {
                            @Override
                            public void onPopItemClick(int position) {
                                co_type.setText(list.get(position).getName());
                                // Choosing a type updates the stored id and also switches which
                                // status input is visible.
                                mFaultType = list.get(position).getId();
                                setStata(mFaultType);

                            }
                        }, list);
                    }
                }, 300);
                break;
            case R.id.co_stateA:
                setHide(co_contant);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopupUtil.getInstance().showPopListWindow(ConkoutActivity.this, coTwo, new PopupUtil.TypeControl() {
                            @Override
                            public void onPopItemClick(int position) {
                                coStateA.setText(stataList.get(position).getName());
                                // Only the name is kept; the index id is not used.
                                mFaultStatus = stataList.get(position).getName();
                            }
                        }, stataList);
                    }
                }, 300);
                break;
            case R.id.co_comfig:
                updataRiZhi();
                break;
        }
    }

    /**
     * Hides the soft keyboard through the window token of et; every view in the window shares that
     * token, so either EditText can be passed.
     */
    private void setHide(EditText et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Validates the inputs and then saves. Fault type "1" needs a picked status, and "2" needs
     * typed status text of 1 to 20 characters. Content must be 10 to 140 characters after
     * trimming, so a 9-character note is rejected. Each failed check shows a toast and returns
     * before anything is saved.
     */
    private void updataRiZhi() {
        String content;
        Map<String, String> params = new HashMap<>();
        content = co_contant.getText().toString().trim();
        String stat = co_state.getText().toString().trim();
        params.put("token", Constants.getUser().getToken());
        params.put("belongCompany", object.optString("belongCompany"));
        params.put("content", content);
        String deviceCode = object.optString("deviceCode");
        params.put("deviceCode", deviceCode);
        String equipFlag = object.optString("eType");
        params.put("equipFlag", equipFlag);
        params.put("faultType", mFaultType);
        if (mFaultType.equals("1")) {
            if (TextUtils.isEmpty(mFaultStatus)) {
                toastS(R.string.toast_select_fault_status);
                return;
            }
            params.put("faultStatus", mFaultStatus);
            // From here on, stat holds the status written to the Device, whichever input supplied
            // it.
            stat = mFaultStatus;
        } else if (mFaultType.equals("2")) {
            if (TextUtils.isEmpty(stat)) {
                toastS(R.string.toast_fill_in_the_fault_status);
                return;
            } else if (stat.length() > 20) {
                toastS(R.string.toast_fault_status_tips);
                return;
            }
            params.put("faultStatus", stat);
        } else {
            // For any other fault type, no status is checked or put into params.
            stat = mFaultStatus;
        }
        if (content.length() > 140 || content.length() < 10) {
            toastS(R.string.toast_fault_status_range);
            return;
        }
        params.put("id", object.optString("statusId"));
        String itype = object.optString("itypeCpy");
        params.put("itype", itype);
        params.put("model", object.optString("model"));
        params.put("recordId", object.optString("recordId"));
        params.put("result", String.valueOf(2));
        params.put("systemType", object.optString("systemItypeVal"));
        // The Device fields mirror the request fields: equipFlag comes from eType, itype from
        // itypeCpy and systemType from systemItypeVal.
        mDevice.setContent(content);
        mDevice.setDeviceCode(deviceCode);
        mDevice.setEquipFlag(equipFlag);
        mDevice.setItype(itype);
        mDevice.setFaultStatus(stat);
        mDevice.setFaultType(mFaultType);
        mDevice.setResult(getString(R.string.device_result));
        mDevice.setResultVal("1");
        mDevice.setInspectStatus(getString(R.string.patrolled));
        mDevice.setSystemType(object.optString("systemItypeVal"));
        DBUtil.getInstance().setTrouble(mDevice);
        toastS(R.string.toast_save_reminder);
        // RESULT_OK tells the caller that the record was stored.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Bound to the same view as the co_stateA case above; the binding calls it right after
     * onClick(View).
     */
    @OnClick(R.id.co_stateA)
    public void onClick() {
    }

    /**
     * Shows the co_stateA picker for type "1" and the co_state text field for "2"; any other
     * value, null included, leaves visibility unchanged.
     */
    private void setStata(String faultType) {
        if (faultType != null) {
            if (faultType.equals("1")) {
                co_state.setVisibility(View.GONE);
                coStateA.setVisibility(View.VISIBLE);
            } else if (faultType.equals("2")) {
                co_state.setVisibility(View.VISIBLE);
                coStateA.setVisibility(View.GONE);
            }
        }
    }
}
