/*
 * Screen that ties a scanned NFC tag to the equipment whose id and type arrive in the "id" and
 * "type" extras. Each tag delivered through onNewIntent has its id converted into nfcCode, and
 * bindNFC sends it together with the user's token. A successful reply opens MainActivity and
 * closes this screen. A failed reply that carries an "info" object hides the scan panel and shows
 * that object's fields in the list through setDeviceInfo; any other failure only shows the
 * message. From the details panel, de_normal resends with isCoverNFCCode set, and de_stop clears
 * the flag and restores the scan panel.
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

public class BindNFCActivity extends BaseNfcActivity {

    @BindView(R.id.info_list)
    MyListView infoList;
    private SimpleAdapter mAdapter;
    /**
     * Rows for mAdapter. Each row is a map with the keys "name" and "content", and setDeviceInfo
     * rebuilds the whole list.
     */
    private List<Map<String,String >> mData;
    /*用于接收从intent里获取的信息*/
    private String mTagText;
    /**
     * nfcCode comes from the last scanned tag, while equipmentId and itype come from the starting
     * intent. All three go into every bind request.
     */
    private String nfcCode,equipmentId,itype;
    private Map<String,String> map;
    /**
     * Filled from the failure reply in setDeviceInfo, reusing the same object for every reply.
     */
    private Device mCurrentDevice = new Device();
    private ImageView top_img;
    @BindView(R.id.ll_nfc)
    LinearLayout llNfc;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.de_normal)
    TextView deNormal;
    @BindView(R.id.de_stop)
    TextView deStop;
    @BindView(R.id.de_bottom)
    LinearLayout deBottom;
    /**
     * Kept across scans: once de_normal sets it, later requests carry it until de_stop resets it.
     */
    private Boolean isCoverNFCCode = false;
    @BindView(R.id.view)
    View view;
    /*标题栏*/
    protected ImageView mBackIconView;
    protected FrameLayout mBackView;
    protected TextView mTitleView;
    protected ImageButton mRightButton;
    protected TextView mRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_nfc);
        //设置标题
        setTitle();
        // setTitle() runs before ButterKnife.bind because it touches only the action bar views,
        // not the bound layout fields.
        ButterKnife.bind(this);

        mData = new ArrayList<>();
        View heder = LayoutInflater.from(this).inflate(R.layout.detail_top,null);
        this.top_img = heder.findViewById(R.id.top_img);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions. top_img inside the header later receives the device icon.
        infoList.addHeaderView(heder);

        // SimpleAdapter maps each row's "name" to item_label and "content" to item_content and
        // reads mData directly, so calling notifyDataSetChanged after editing the list is enough.
        mAdapter = new SimpleAdapter(this,mData, R.layout.item_label_plain, new String[]{"name","content"}, new int[]{R.id.item_label,R.id.item_content}) ;
        infoList.setAdapter(mAdapter);

        //从intent取值
        equipmentId = getIntent().getStringExtra("id");
        // Null when the extra is missing. itype also selects the keys and labels used in
        // setDeviceInfo.
        itype = getIntent().getStringExtra("type");

    }

    private void setTitle() {
        // Also pushes this screen onto the ActivityControl stack.
        ActivityControl.getScreenManager().pushActivity(this);
        ActionBar actionBar = getSupportActionBar(); // 获取ActionBar对象
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);// 使ActionBar显示完整的自定义控件
        }

        LayoutInflater mInflater = getLayoutInflater();
        View view = mInflater.inflate(R.layout.title_layout, null);
        mTitleView = view.findViewById(R.id.title_tile);
        mBackIconView = view.findViewById(R.id.title_back_view);
        mBackView = view.findViewById(R.id.title_back);

        //设置title显示内容
        mTitleView.setText(R.string.activity_bind_nfc);

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRightButton = view.findViewById(R.id.title_right_button);
        mRightText = view.findViewById(R.id.message_num_view);
        actionBar.setCustomView(view);
        hideActionbarElevation();
        setActionBarBg("#2461D0");
    }

    public void hideActionbarElevation() {
        getSupportActionBar().setElevation(0);
    }

    public void setActionBarBg(String color) {
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry a Tag are handled, and each new tag sends a bind request at
        // once.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Log.e("tag11",String.valueOf(tag));
        if(tag!=null){
            byte[] tagId = tag.getId();//获取tag的Id
            // The tag id bytes, over their full length, become the nfcCode string.
            nfcCode = DataUtil.bytesToHexString(tagId,tagId.length);
            Log.e("获取nfcCode",nfcCode);
            bindNFC();
        }
    }

    private void bindNFC() {
        map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("nfcCode",nfcCode);
        map.put("equipmentId",equipmentId);
        map.put("itype",itype);
        // The flag is sent only when true, as the string "true"; when false the key is left out.
        if(isCoverNFCCode){
            map.put("isCoverNFCCode",isCoverNFCCode+"");
        }
        Log.e("绑定nfc设备接口",map.toString());
        HttpUtil.getNormalService().bandNFC(map).enqueue(new CustomCallBack<ResponseBody>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                JSONObject json = null;
                String msg = "";
                try {
                    // A null body or non-JSON text throws here and is caught. That leaves json
                    // null, so the reply is dropped without any message.
                    json = new JSONObject(response.body().string());
                    msg = json.optString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(json == null){
                    return;
                }
                // A missing "success" key counts as false.
                if(json.optBoolean("success")){
                    Toast.makeText(BindNFCActivity.this,msg,Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(BindNFCActivity.this, MainActivity.class));
                    finish();
                }else{
                    // If a failed reply contains an "info" object, the screen switches to the
                    // details panel and shows its fields. Otherwise only msg is toasted, which is
                    // empty if the reply had no "msg".
                    JSONObject info = json.optJSONObject("info");
                    if(info!=null){
                        llNfc.setVisibility(View.GONE);
                        llInformation.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        deBottom.setVisibility(View.VISIBLE);
                        mTitleView.setText(R.string.title_nfc_details);
                        setDeviceInfo(info);
                    }else{
                        Toast.makeText(BindNFCActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }

    private void setDeviceInfo(JSONObject json) {
        String[] keys = TypeKeyUtil.getKeys(itype);
        String[] label = TypeKeyUtil.getLabel(itype);
        String url;
        String value;

        // Keys and labels are paired by index, so the label array must be at least as long as the
        // key array. Earlier rows in mData are cleared before the new ones are added.
        mData.clear();
        for (int i = 0; i < keys.length; i++) {
            // optString returns "" for a missing key, so each key still yields one row, with its
            // value passed through StringUtil.getContent.
            value = json.optString(keys[i]);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", label[i]);
            value = StringUtil.getContent(value);
            hashMap.put("content", value);
            mData.add(hashMap);
            Log.d("设备详情内容", hashMap.toString());
        }

        mCurrentDevice.setRecordId(equipmentId);
        mCurrentDevice.setETypeName(json.optString("eTypeName"));
        mCurrentDevice.setModel(json.optString("model"));
        mCurrentDevice.setDistrictCode(json.optString("districtCode"));
        mCurrentDevice.setIsMain(json.optString("isMain"));
        mCurrentDevice.setInspectStatus(json.optString("inspectStatus"));
        mCurrentDevice.setStatusId(json.optString("statusId"));
        mCurrentDevice.setBelongCompany(json.optString("belongCompany"));
        mCurrentDevice.setInspectUser(json.optString("inspectUser"));
        mCurrentDevice.setBelongFloor(json.optString("belongFloor"));
        // iconUrlAbs is used both for the icon type and, below, as the header image URL.
        mCurrentDevice.setIconType(json.optString("iconUrlAbs"));
        mCurrentDevice.setSystemType(json.optString("systemItype"));
        mCurrentDevice.setX(json.optString("x"));
        mCurrentDevice.setY(json.optString("y"));
        url = json.optString("iconUrlAbs");
        try {
            // Glide.with throws IllegalArgumentException for an activity that is already
            // destroyed, which can happen when the reply arrives after the screen has closed. In
            // that case the catch skips the image. A failed load shows dllogo instead.
            Glide.with(this).load(url).centerCrop().error(R.mipmap.dllogo).into(top_img);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Refreshes the list once, after all rows have been added to mData.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 读取NFC标签文本数据
     */
    private void readNfcTag(Intent intent) {
        // Only NDEF_DISCOVERED intents are read. size adds up the serialized length of every
        // message (for example, two 20-byte messages give 40), but only the first record of the
        // first message is parsed.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawArray = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

            NdefMessage[] mNdefMsg = null;

//            获取的信息数量
            int size = 0;
//            如果获取到的信息不为空
            if (rawArray != null) {
                mNdefMsg = new NdefMessage[rawArray.length];
                for (int i = 0; i < rawArray.length; i++) {
                    mNdefMsg[i] = (NdefMessage) rawArray[i];
                    size += mNdefMsg[i].toByteArray().length;
                }
            }
//            从信息里读取数据
            try {
                if (mNdefMsg != null) {
                    // Any exception, such as a message with no records, is swallowed before
                    // mTagText is touched, so it stays unchanged.
                    NdefRecord record = mNdefMsg[0].getRecords()[0];
                    String textRecord = parseTextRecord(record);
                    mTagText += textRecord + "\n\ntext\n" + size + " bytes";
                    Log.e("读取的信息内容", textRecord);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Decodes an NDEF Text record. Returns null for any record that is not of well-known TNF with
     * type RTD_TEXT.
     */
    public static String parseTextRecord(NdefRecord ndefRecord) {
        /*判断数据是否为NDEF格式*/
//        判断TNF
        if (ndefRecord.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
//        判断可变的长度的类型
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        try {
//            获得字节数组，然后进行分析
            byte[] payload = ndefRecord.getPayload();
//            下面开始NDEF文本数据第一个字节，状态字节
//            判断文本是基于UTF-8还是UTF-16的.16进制的：80
            String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
//            下面开始处理第一个字节，后面的数据是语言编码，也就是人们说话的区域，
//            比如，zh-CN或En，这样的。所以第二步是获取语言编码的长度
            int languageCodeLength = payload[0] & 0x3F;

//            获得语言编码
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");

//            下面开始获取文本信息
            return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
        } catch (Exception e) {
            // Any decoding error, such as an empty payload or a length that runs past its end, is
            // rethrown as an IllegalArgumentException without the cause.
            throw new IllegalArgumentException();
        }
    }

    /*按钮点击事件*/
    @OnClick({R.id.de_normal, R.id.de_stop})
    public void onViewClicked(View view) {
            switch (view.getId()) {
            case R.id.de_normal:
                // Resends the same nfcCode with the cover flag, reusing the equipment id and type
                // from the intent.
                isCoverNFCCode = true;
                bindNFC();
                break;
            case R.id.de_stop:
                // Clears the flag and returns to the scan panel, so the next tag is bound without
                // the flag.
                isCoverNFCCode = false;
                llNfc.setVisibility(View.VISIBLE);
                llInformation.setVisibility(View.GONE);
                deBottom.setVisibility(View.GONE);
                mTitleView.setText(R.string.activity_bind_nfc);
                break;
        }
    }
}
