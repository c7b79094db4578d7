/*
 * Shows an equipment's details and binds a scanned NFC tag's ID to that equipment. onCreate reads
 * the equipment id and type from the launching intent and asks the server for device info; a reply
 * carrying info hides the scan prompt and fills the detail list through setDeviceInfo. Each intent
 * that reaches onNewIntent with a tag becomes a hex string in nfcCode and goes straight to
 * bindNFC, which posts it with the token, equipmentId, itype and the cover flag. Success opens
 * MainActivity and finishes; a failed reply carrying info shows the details again, and the
 * de_normal button sets isCoverNFCCode and brings back the scan prompt so the next tag is sent as
 * an overwrite.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norbenix.firemen.MainActivity;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DataUtil;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.ui.ActivityControl;
import com.norbenix.util.widget.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class BindNFCActivity2 extends BaseNfcActivity {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate through
     * BindNFCActivity2_ViewBinding and stay null before that call.
     */
    @BindView(R.id.ll_nfc)//nfc
    LinearLayout llNfc;
    @BindView(R.id.info_list)
    MyListView infoList;
    @BindView(R.id.de_normal)
    TextView deNormal;
    @BindView(R.id.de_stop)
    TextView deStop;
    @BindView(R.id.de_bottom)
    LinearLayout deBottom;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    /**
     * Lives in the list header inflated in onCreate, so it is looked up by hand rather than bound.
     */
    private ImageView top_img;

    /**
     * Both come from the launching intent's "type" and "id" extras and are reused by the info
     * request, the bind request and TypeKeyUtil.
     */
    private String itype;
    private String equipmentId;
    /**
     * Rebuilt on every bindNFC call, so no value from an earlier scan carries over.
     */
    private Map<String, String> map;
    private String nfcCode;
    private String mTagText;
    /**
     * The same list object backs mAdapter, so setDeviceInfo clears and refills it in place and
     * then notifies the adapter.
     */
    private List<Map<String, String>> mData;
    private SimpleAdapter mAdapter;
    /**
     * Starts false and is set to true only by the de_normal button; String.valueOf sends it as
     * "true" or "false".
     */
    private Boolean isCoverNFCCode = false;

    protected TextView mTitleView;
    protected ImageView mBackIconView;
    protected FrameLayout mBackView;
    protected TextView mRightText;
    protected ImageButton mRightButton;

    /**
     * Holds the fields copied from the last info object passed to setDeviceInfo.
     */
    private Device mCurrentDevice = new Device();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_nfc);
        // setContentView must come before ButterKnife.bind, because the binding looks up views
        // under the window's decor view and throws if one is missing.
        setTitle();
        ButterKnife.bind(this);
        mData = new ArrayList<>();
        View headView = LayoutInflater.from(this).inflate(R.layout.detail_top, null);
        top_img = headView.findViewById(R.id.top_img);
        infoList.addHeaderView(headView);

        // For each map in mData, the "name" value goes into item_label and the "content" value
        // into item_content.
        mAdapter = new SimpleAdapter(this, mData, R.layout.item_label_plain,
                new String[]{"name", "content"}, new int[]{R.id.item_label, R.id.item_content});
        infoList.setAdapter(mAdapter);

        equipmentId = getIntent().getStringExtra("id");
        itype = getIntent().getStringExtra("type");
        // Runs on every create; the detail panel appears only if the server returns info.
        getImageMs();

    }


    private void setTitle() {
        // Registers this activity with the ActivityControl screen manager, then replaces the
        // action bar content with the custom title layout.
        ActivityControl.getScreenManager().pushActivity(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // DISPLAY_SHOW_CUSTOM alone hides the default title and home views, leaving only the
            // custom view.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        View mActionBarView = getLayoutInflater().inflate(R.layout.title_layout, null);
        mTitleView = mActionBarView.findViewById(R.id.title_tile);
        // This title is swapped for the details title whenever device info is shown, and set back
        // when de_normal is pressed.
        mTitleView.setText(R.string.activity_bind_nfc);
        mBackIconView = mActionBarView.findViewById(R.id.title_back_view);
        mBackView = mActionBarView.findViewById(R.id.title_back);
        mBackView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        mRightButton = mActionBarView.findViewById(R.id.title_right_button);
        mRightText = mActionBarView.findViewById(R.id.message_num_view);
        actionBar.setCustomView(mActionBarView);
        hideActionbarElevation();
        setActionBarBg("#2461D0");
    }

    public void hideActionbarElevation() {
        // Zero elevation removes the shadow under the action bar.
        getSupportActionBar().setElevation(0);
    }

    public void setActionBarBg(String bgColor) {
        ActionBar actionBar = getSupportActionBar();
        // Color.parseColor turns "#2461D0" into an opaque color; a string it cannot parse throws
        // IllegalArgumentException.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(bgColor)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without EXTRA_TAG are ignored; every tag that arrives sends a new bind request
        // with no confirmation step.
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Log.e("tag11", String.valueOf(tagFromIntent));
        if (tagFromIntent != null) {
            byte[] id = tagFromIntent.getId();
            // All id.length bytes of the tag ID are converted, so the code's length follows the
            // tag's ID length.
            nfcCode = DataUtil.bytesToHexString(id, id.length);
            Log.e("获取nfcCode", nfcCode);
            bindNFC();
        }
    }

    /**
     * 获取设备信息并显示
     */
    private void getImageMs() {
        Log.e("获取设备信息", "获取设备信息");
        // The two empty strings fill the second and third parameters of deviceInfo; only the id,
        // type and token vary.
        HttpUtil.getNormalService()
                .deviceInfo(equipmentId, "", "", itype, Constants.getUser().getToken())
                .enqueue(new CustomCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        JSONObject object = null;
                        try {
                            // A failure reading the body or parsing the JSON leaves object null,
                            // and nothing on screen changes.
                            String res = response.body().string();
                            object = new JSONObject(res);
                            object.optString("msg");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (object != null) {
                            // The views switch only when success is true and info is a JSON
                            // object; otherwise the scan prompt stays.
                            if (object.optBoolean("success")) {
                                JSONObject info = object.optJSONObject("info");
                                if (info != null) {
                                    llNfc.setVisibility(View.GONE);
                                    llInformation.setVisibility(View.VISIBLE);
                                    view.setVisibility(View.VISIBLE);
                                    deBottom.setVisibility(View.VISIBLE);
                                    mTitleView.setText(R.string.title_nfc_details);
                                    setDeviceInfo(info);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Failures are left to CustomCallBack's default handling.
                        super.onFail(message);
                    }
                });

    }


    private void bindNFC() {
        map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("nfcCode", nfcCode);
        map.put("equipmentId", equipmentId);
        map.put("itype", itype);
        // isCoverNFCCode is false unless de_normal was pressed after device details were shown.
        map.put("isCoverNFCCode", String.valueOf(isCoverNFCCode));
        Log.e("绑定nfc设备接口", map.toString());
        HttpUtil.getNormalService().bandNFC(map)
                .enqueue(new CustomCallBack<ResponseBody>() {

                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        JSONObject object = null;
                        String msg = "";
                        try {
                            String res = response.body().string();
                            object = new JSONObject(res);
                            msg = object.optString("msg");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An unreadable reply is dropped silently, without a toast.
                        if (object == null) {
                            return;
                        }
                        if (object.optBoolean("success")) {
                            //绑定成功，跳转首页
                            Toast.makeText(BindNFCActivity2.this, msg, Toast.LENGTH_SHORT).show();
                            // finish() removes this screen from the back stack, so Back from
                            // MainActivity does not return here.
                            startActivity(new Intent(BindNFCActivity2.this, MainActivity.class));
                            finish();
                        } else {
                            // A failed bind that carries info shows the device details and the
                            // de_normal and de_stop buttons, letting the user retry with the cover
                            // flag or leave.
                            JSONObject info = object.optJSONObject("info");
                            if (info != null) {
                                llNfc.setVisibility(View.GONE);
                                llInformation.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                deBottom.setVisibility(View.VISIBLE);
                                mTitleView.setText(R.string.title_nfc_details);
                                setDeviceInfo(info);
                            } else {
                                //返回失败
                                Toast.makeText(BindNFCActivity2.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        }


                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
    }


    /**
     * Fills the detail list by pairing keys[i] with labels[i]. labels must be at least as long as
     * keys. Absent keys give "" through optString. Earlier rows are cleared before the new rows
     * are added.
     */
    private void setDeviceInfo(JSONObject object) {
        //获取对应的设备类型的键和值
        String[] keys = TypeKeyUtil.getKeys(itype);
        String[] labels = TypeKeyUtil.getLabel(itype);
        mData.clear();

        for (int i = 0; i < keys.length; i++) {
            // Each row's content is run through StringUtil.getContent before display.
            String content = object.optString(keys[i]);
            HashMap<String, String> map = new HashMap<>();
            map.put("name", labels[i]);
            map.put("content", StringUtil.getContent(content));
            mData.add(map);
            Log.d("设备详情内容", map.toString());

        }



        // The record id comes from the intent extra, not from the reply.
        mCurrentDevice.setRecordId(equipmentId);
        mCurrentDevice.setETypeName(object.optString("eTypeName"));

        mCurrentDevice.setModel(object.optString("model"));

        mCurrentDevice.setDistrictCode(object.optString("districtCode"));
        mCurrentDevice.setIsMain(object.optString("isMain"));
        mCurrentDevice.setInspectStatus(object.optString("inspectStatus"));
        mCurrentDevice.setStatusId(object.optString("statusId"));

        mCurrentDevice.setBelongCompany(object.optString("belongCompany"));
        mCurrentDevice.setInspectUser(object.optString("inspectUser"));
        mCurrentDevice.setBelongFloor(object.optString("belongFloor"));
        // The icon type and the header image both use the "iconUrlAbs" value.
        mCurrentDevice.setIconType(object.optString("iconUrlAbs"));
        mCurrentDevice.setSystemType(object.optString("systemItype"));
        mCurrentDevice.setX(object.optString("x"));
        mCurrentDevice.setY(object.optString("y"));
        String imgUrl = object.optString("iconUrlAbs");
        // Glide loads the image center-cropped, with dllogo as the error image; catching
        // IllegalArgumentException lets notifyDataSetChanged below still run.
        try {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(imgUrl).centerCrop()).error(R.mipmap.dllogo))
                    .into(top_img);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Called once after all rows are added, so the list redraws a single time.
        mAdapter.notifyDataSetChanged();

    }


    private void readNfcTag(Intent intent) {
        // Only NDEF_DISCOVERED intents are read; contentSize sums every message's byte size, e.g.
        // messages of 20 and 15 bytes give 35.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] ndefRawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage[] msgs = null;
            int contentSize = 0;
            if (ndefRawMsgs != null) {
                msgs = new NdefMessage[ndefRawMsgs.length];
                for (int i = 0; i < ndefRawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) ndefRawMsgs[i];
                    contentSize += msgs[i].toByteArray().length;
                }
            }
            try {
                if (msgs != null) {
                    // Only the first record of the first message is parsed; an empty message or
                    // record array, or a parse failure, is swallowed by the catch below.
                    NdefRecord record = msgs[0].getRecords()[0];
                    String textRecord = parseTextRecord(record);
                    mTagText += textRecord + "\n\ntext\n" + contentSize + " bytes";
                    Log.e("读取的信息内容", textRecord);
                }
            } catch (Exception e) {

            }
        }

    }


    /**
     * 解析NDEF文本数据，跳过状态字节和语言代码，返回后面的文本数据
     */
    public static String parseTextRecord(NdefRecord ndefRecord) {

        // Returns null for any record that is not a well-known Text record.
        if (ndefRecord.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        try {
            byte[] payload = ndefRecord.getPayload();
            // The status byte follows the NFC Forum Text record layout: bit 7 (octal 0200) chooses
            // UTF-16 over UTF-8 and the low six bits (octal 0077) give the language code length.
            // For a status byte of 0x02 the encoding is UTF-8, the code takes bytes 1 and 2, and
            // text starts at index 3, so an 8-byte payload gives 5 text bytes.
            String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
            int languageCodeLength = payload[0] & 0077;
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");
            return new String(payload, languageCodeLength + 1,
                    payload.length - languageCodeLength - 1, textEncoding);
        } catch (Exception e) {
            // Any decoding or index error becomes an IllegalArgumentException with no message or
            // cause.
            throw new IllegalArgumentException();
        }

    }


    @OnClick({R.id.de_normal, R.id.de_stop})
    public void onViewClicked(View view) {
        // de_stop closes the screen without binding; de_normal arms the overwrite retry described
        // below.
        switch (view.getId()) {
            case R.id.de_normal://直接绑定
                // Sets the cover flag and brings back the scan prompt, so the next tag sends an
                // overwriting bind request.
                isCoverNFCCode = true;
                llNfc.setVisibility(View.VISIBLE);
                llInformation.setVisibility(View.GONE);
                deBottom.setVisibility(View.GONE);
                mTitleView.setText(R.string.activity_bind_nfc);
                break;
            case R.id.de_stop://直接返回
                finish();
                break;

        }
    }
}
