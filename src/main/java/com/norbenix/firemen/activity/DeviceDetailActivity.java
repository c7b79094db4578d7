/*
 * Loads one device's details from the deviceInfo service and shows them as label/value rows under
 * a header image. The device is identified by the intent extras id, record, type and xun. The rows
 * come from TypeKeyUtil's key and label arrays for the device type, read out of the response's
 * info object. When xun is 2, the response fields are also copied into mCurrentDevice, and two
 * bottom buttons appear. One logs a normal patrol result, saved locally through DBUtil. The other
 * marks a fault by opening ConkoutActivity, and a RESULT_OK from that screen closes this one.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.fragment.LogFragment;
import com.norbenix.firemen.interf.IClick;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DBUtil;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class DeviceDetailActivity extends BaseActivity implements View.OnClickListener,
        LogFragment.InteractionListener {
    private static final String TAG = DeviceDetailActivity.class.getSimpleName();
    private String mRecordId;
    /**
     * Parallel arrays: labels[i] is the caption for the info field named keys[i]. Both are filled
     * in setDeviceInfo.
     */
    private String[] labels;
    private String[] keys;
    @BindView(R.id.info_list)
    ListView mListView;
    /**
     * Backs the SimpleAdapter. Each row map holds a "name" label and a "content" value, matching
     * the adapter's from-keys.
     */
    private List<Map<String, String>> mData;
    private SimpleAdapter mAdapter;
    @BindView(R.id.de_bottom)
    LinearLayout de_bottom;
    @BindView(R.id.de_normal)
    TextView de_normal;
    @BindView(R.id.de_stop)
    TextView de_stop;
    private ImageView top_img;
    /**
     * id is the equipment id from the intent. mStatusId is the response's statusId, sent as "id"
     * by updataRiZhi.
     */
    private String id, mStatusId;
    /**
     * Stays null until a successful response carries an info object. While it is null, confirming
     * a fault opens nothing.
     */
    private JSONObject mInfo;
    private int xun;  //2巡检
    private String mDeviceType;
    /**
     * Collects device data for the patrol log and the fault screen. Id and type are set in
     * onCreate, the remaining fields in setDeviceInfo when xun is 2.
     */
    private Device mCurrentDevice = new Device();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity);
        setTitle(getString(R.string.activity_device_detail));
        ButterKnife.bind(this);
        mData = new ArrayList<>();
        // Inflated with no parent because addHeaderView attaches it. As the list header, it shifts
        // item positions by one relative to mData.
        View head = LayoutInflater.from(this).inflate(R.layout.detail_top, null);
        top_img = head.findViewById(R.id.top_img);
        mListView.addHeaderView(head);
        mAdapter = new SimpleAdapter(this, mData, R.layout.item_label_plain,
                new String[]{"name", "content"}, new int[]{R.id.item_label, R.id.item_content});
        mListView.setAdapter(mAdapter);

        de_normal.setOnClickListener(this);
        de_stop.setOnClickListener(this);
        final Intent intent = getIntent();
        mRecordId = intent.getStringExtra("record");
        id = intent.getStringExtra("id");
        mDeviceType = intent.getStringExtra("type");
        mCurrentDevice.setId(id);
        mCurrentDevice.setItype(mDeviceType);
        mCurrentDevice.setEType(mDeviceType);
        // If the extra is missing, this defaults to 1, which hides both action buttons.
        xun = intent.getIntExtra("xun", 1);
        if (xun == 1) {
            de_normal.setVisibility(View.GONE);
            de_stop.setVisibility(View.GONE);
        }
        showProgress(true);
        // The service is asked for inspection data only in mode 2; otherwise an empty string is
        // sent.
        String inspect = xun == 2 ? "yes" : "";
        Log.d("设备详情接口", "equipmentId = "+id+"; recordId = "+mRecordId+"; inspect = "+inspect+
                "; type = "+mDeviceType);
        HttpUtil.getNormalService().deviceInfo(id, mRecordId,inspect,mDeviceType, Constants.getUser().getToken())
                .enqueue(new CustomCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        showProgress(false);
                        JSONObject body = null;
                        String msg = "";
                        // Reading or parsing the body can fail, for example on a null body or
                        // invalid JSON. Any exception leaves body null, which hides the buttons
                        // below.
                        try {
                            String s = response.body().string();
                            body = new JSONObject(s);
                            msg = body.optString("msg");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Three outcomes: success with info fills the screen; success without info
                        // shows nothing and keeps the buttons; failure shows the server msg as a
                        // toast and hides the buttons.
                        if (body != null) {
                            if (body.optBoolean("success")) {
                                JSONObject info = body.optJSONObject("info");
                                if (info != null) {
                                    setDeviceInfo(info);
                                    mInfo = info;
                                    mStatusId = info.optString("statusId");
                                }
                            } else {
                                MessageUtil.showLongToast(mCurrentActivity, msg);
                                de_bottom.setVisibility(View.GONE);
                            }
                        }else {
                            de_bottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // A network failure hides the action buttons, so no patrol or fault can be
                        // recorded without device data.
                        de_bottom.setVisibility(View.GONE);
                        showProgress(false);
                    }
                });

    }

    /**
     * Builds the list rows and the header image from the info object and, in inspection mode,
     * copies its fields into mCurrentDevice. It appends to mData, so it is meant to run once per
     * screen.
     */
    private void setDeviceInfo(JSONObject info) {
        String statusValue = info.optString("inspectStatusVal");
        // An inspectStatusVal of "1" hides the action buttons even in inspection mode.
        if(statusValue!=null&&statusValue.equals("1")){
            de_bottom.setVisibility(View.GONE);
        }
        /**---------特殊情况----------------------*/
        String lightingFlag = info.optString("lightingTypeFlag");
        // The lighting variant uses its own field set. For example, type "8" with lightingTypeFlag
        // "2" reads the "8.1" arrays, while type "8" with any other flag reads the "8" arrays.
        if (mDeviceType.equals("8") && lightingFlag != null && lightingFlag.equals("2")) {
            keys = TypeKeyUtil.getKeys("8.1");
            labels = TypeKeyUtil.getLabel("8.1");
        }else{
            keys = TypeKeyUtil.getKeys(mDeviceType);
            labels = TypeKeyUtil.getLabel(mDeviceType);
        }
        // Iterates by keys.length and indexes labels with the same i, so labels must be at least
        // as long as keys. A missing info field gives optString's empty string before getContent
        // formats it.
        for (int i = 0; i < keys.length; i++) {
            String s = info.optString(keys[i]);
            Map<String, String> map = new HashMap<>();
            map.put("name", labels[i]);
            map.put("content", StringUtil.getContent(s));
            mData.add(map);
            Log.d("设备详情内容", map.toString());
        }
        // Only inspection mode needs these fields, because only then can the buttons pass
        // mCurrentDevice on to the log or fault screens.
        if (xun == 2) {
            mCurrentDevice.setRecordId(mRecordId);
            mCurrentDevice.setETypeName(info.optString("eTypeName"));
            mCurrentDevice.setModel(info.optString("model"));
            mCurrentDevice.setDistrictCode(info.optString("districtCode"));
            mCurrentDevice.setIsMain(info.optString("isMain"));
            mCurrentDevice.setInspectStatus(info.optString("inspectStatus"));
            mCurrentDevice.setStatusId(info.optString("statusId"));
            mCurrentDevice.setBelongCompany(info.optString("belongCompany"));
            mCurrentDevice.setInspectUser(info.optString("inspectUser"));
            mCurrentDevice.setBelongFloor(info.optString("belongFloor"));
            // icontype： iconUrlAbs
            if (mDeviceType.equals("6")) {
                mCurrentDevice.setIconType(info.optString("iconUrl"));
            } else {
                mCurrentDevice.setIconType(info.optString("iconUrlAbs"));
            }
            mCurrentDevice.setSystemType(info.optString("systemItype"));
            mCurrentDevice.setX(info.optString("x"));
            mCurrentDevice.setY(info.optString("y"));
        }
        // Same rule as the icon type above: type "6" uses iconUrl, every other type uses
        // iconUrlAbs.
        String path;
        if(mDeviceType.equals("6")){
            path = info.optString("iconUrl");
        }else {
            path = info.optString("iconUrlAbs");
        }
        Log.d(TAG, path);
        try {
            // Glide shows the dllogo mipmap if the load fails. Glide.with throws
            // IllegalArgumentException if the activity is already destroyed when the response
            // arrives, which is why it is caught here.
            Glide.with(this).load(path).centerCrop().error(R.mipmap.dllogo).into(top_img);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Rows were added to mData after setAdapter, so the list must be told to redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The normal button opens the patrol-log dialog. The fault button first asks for
        // confirmation in a popup anchored to the bottom bar and opens ConkoutActivity only when
        // the user confirms.
        switch (v.getId()) {
            case R.id.de_normal:
                showLogDialog();
                break;
            case R.id.de_stop:
                PopupUtil.getInstance().showPopWindow(this, de_bottom,
                        getString(R.string.pop_mark_fault),
                        "", "", "", new IClick() {
                            @Override
                            public void Success() {
                                Intent intent = new Intent(mCurrentActivity, ConkoutActivity.class);
                                if (mInfo != null) {
                                    intent.putExtra("info", mInfo.toString());
                                    intent.putExtra("value", mCurrentDevice);
                                    intent.putExtra("id", id);
                                    intent.putExtra("type", mDeviceType);
                                    Log.e("设备详情传参", intent.toString());
                                    // Request code 101 ties this launch to the check in
                                    // onActivityResult.
                                    startActivityForResult(intent, 101);
                                }

                            }

                            @Override
                            public void Fail() {

                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // A completed fault report (RESULT_OK for request 101) closes the detail screen. Any
            // other result leaves it open.
            if(requestCode==101){
                finish();
            }
        }
    }

    private void showLogDialog() {
        LogFragment fragment = LogFragment.newInstance(R.string.dialog_patrol_log, id);
        // Uses the platform fragment manager, not the support one, so LogFragment is shown as a
        // framework dialog fragment.
        fragment.show(getFragmentManager(), "LogFragment");
    }


    /**
     * Called back by LogFragment with the text the user entered. It marks the device as inspected
     * with a normal result (result value "2"), stores it locally, confirms with a toast and closes
     * the screen.
     */
    @Override
    public void interaction(String content) {
        mCurrentDevice.setContent(content);
        mCurrentDevice.setResult(getString(R.string.normal));
        mCurrentDevice.setResultVal("2");
        mCurrentDevice.setInspectStatus(getString(R.string.patrolled));
        DBUtil.getInstance().setLog(mCurrentDevice);
        toastS(R.string.toast_save_reminder);
        finish();
    }

    /**
     * Sends a patrol result of "1" with the given content to updateInspectInfo, keyed by the
     * status id and record id loaded earlier. On success it shows the server message.
     */
    private void updataRiZhi(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("id", mStatusId);  //状态ID
        map.put("recordId", mRecordId); //对应id
        map.put("token", Constants.getUser().getToken());
        map.put("result", String.valueOf(1));
        showProgress(true);
        HttpUtil.getNormalService().updateInspectInfo(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel body = response.body();
                if (body != null) {
                    Toast.makeText(DeviceDetailActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
