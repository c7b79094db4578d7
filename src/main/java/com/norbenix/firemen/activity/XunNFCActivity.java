/*
 * Reads the ID of an NFC tag delivered to this activity, converts it to hex and asks the server
 * which equipment is bound to that code. On success it opens DeviceDetailActivity with the
 * equipment id, the type and the record id received at start. The record id also decides the title
 * and the xun extra, so the screen behaves differently with and without one. A custom action bar
 * replaces the default title views, and helpers for reading the text of an NDEF record are
 * included.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.NFCEquipment;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DataUtil;
import com.norbenix.util.ui.ActivityControl;

import java.util.Arrays;

import retrofit2.Response;

/**
 * 本类 :获取到的nfc验证信息
 */

public class XunNFCActivity extends BaseNfcActivity {


    protected FrameLayout mBackView;
    protected TextView mTitleView;
    protected ImageView mBackIconView;
    protected ImageButton mRightButton;
    protected TextView mRightText;
    private String mTagText;
    private String mRecordId;
    private String equipmentId;//nfc验证后获得的设备id
    private String etype;//设备类型
    private String nfcCode;//每个方块的唯一性标识码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_nfc);
        mRecordId = getIntent().getStringExtra("record");
        setTitle();
    }

    private void setTitle() {
        ActivityControl.getScreenManager().pushActivity(this);
        /*
        *  ActionBar
        * */
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only the custom view is displayed, which hides the default title and home views; the
            // layout inflated below supplies the title, back and right-hand controls.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        //通过inflate方式加载一个布局文件
        View avatarActionBar = getLayoutInflater().inflate(R.layout.title_layout, null);
        mTitleView = avatarActionBar.findViewById(R.id.title_tile);
        // An empty or missing record id selects the device-details title; the same condition
        // selects xun 1 in queryInformation.
        if (TextUtils.isEmpty(mRecordId)) {
            mTitleView.setText(R.string.title_view_device_details);
        } else {
            mTitleView.setText(R.string.activity_nfc_inspection);
        }


        mBackIconView = avatarActionBar.findViewById(R.id.title_back_view);
        mBackView = avatarActionBar.findViewById(R.id.title_back);
        // The custom back view stands in for the hidden home button.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRightButton = avatarActionBar.findViewById(R.id.title_right_button);
        mRightText = avatarActionBar.findViewById(R.id.message_num_view);
        //把刚设置值的布局加入ActionBar
        actionBar.setCustomView(avatarActionBar);
        hideActionbarElevation();
        setActionBarBg("#2461D0");
    }

    public void hideActionbarElevation() {
        getSupportActionBar().setElevation(0);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setActionBarBg(String color) {
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag nfcTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Log.e("tag11", String.valueOf(nfcTag));
        // Intents without a tag are ignored. Otherwise the whole tag ID is converted to hex and
        // stored in nfcCode, which queryInformation reads as its lookup key.
        if (nfcTag != null) {
            byte[] tagId = nfcTag.getId();
            nfcCode = DataUtil.bytesToHexString(tagId, tagId.length);
            Log.e("获取nfcCode", nfcCode);
            queryInformation();
        }
    }

    /*
    *
    * 查询相关设备信息
    * */
    private void queryInformation() {
        Log.e("根据nfc码查询被绑定的设备id", nfcCode);
        // The request uses the logged-in user's token from Constants, so a user must be set before
        // a tag is read.
        HttpUtil.getNormalService().getNFCEquipment(Constants.getUser().getToken(), nfcCode).enqueue(new CustomCallBack<NFCEquipment>() {
            @Override
            public void onSuccess(Response<NFCEquipment> response) {
                NFCEquipment body = response.body();
                // On success the id and type are stored in fields and sent, with the record id, to
                // DeviceDetailActivity; xun is 1 without a record id and 2 with one. Otherwise the
                // server's message is shown as a toast.
                if (body.isSuccess()) {
                    equipmentId = body.getNfcEquipment().getEquipmentId();
                    etype = body.getNfcEquipment().getItype();
                    Log.e("巡检的设备标识", etype + "设备ID = " + equipmentId + " mRecordId = " + mRecordId);
                    Intent intent = new Intent(XunNFCActivity.this, DeviceDetailActivity.class);
                    intent.putExtra("id", equipmentId);
                    intent.putExtra("type", etype);
                    intent.putExtra("record", mRecordId);
                    if (TextUtils.isEmpty(mRecordId)) {
                        intent.putExtra("xun", 1);
                    } else {
                        intent.putExtra("xun", 2);
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(XunNFCActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String text) {
                // Failures are left entirely to CustomCallBack, and nothing is shown here.
                super.onFail(text);
            }
        });
    }


    private void readNfcTag(Intent intent) {
        // Only NDEF-discovered intents are read. The byte sizes of all messages are summed, but
        // only the first record of the first message is parsed, and any exception from parsing is
        // swallowed.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawArray = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            int length = 0;
            NdefMessage[] messages = null;
            if (rawArray != null) {
                messages = new NdefMessage[rawArray.length];
                for (int i = 0; i < rawArray.length; i++) {
                    messages[i] = (NdefMessage) rawArray[i];
                    length += messages[i].toByteArray().length;
                }
            }
            if (messages == null || messages.length == 0) {
                return;
            }
            try {

                String text = parseTextRecord(messages[0].getRecords()[0]);

                // The parsed text is appended to mTagText together with the summed size.
                mTagText += text + "\n\ntext\n" + length + " bytes";
                Log.e("读取的信息内容", text);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns null unless the record is a well-known Text record; otherwise the payload is decoded
     * as shown below.
     */
    public static String parseTextRecord(NdefRecord record) {
        /**
         * 判断数据是否是NDEF格式
         */
// 判断TNF
        if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
        // 判断可变的长度的类型
        if (!Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        try {
            // payload[0] contains the "Status Byte Encodings" field, per the
            // NFC Forum "Text Record Type Definition" section 3.2.1.
            //
            // bit7 is the Text Encoding Field.
            //
            // if (Bit_7 == 0): The text is encoded in UTF-8 if (Bit_7 ==
            // 1):
            // The text is encoded in UTF16
            // Bit_6 is reserved for future use and must be set to zero.
            // Bits 5 to 0 are the length of the IANA language code.
            byte[] payload = record.getPayload();
            // 0200 and 0077 are octal masks for bit 7 and for bits 5 to 0. For a payload starting
            // with 0x02 followed by 'e', 'n', 'H', 'i', the encoding is UTF-8, the language code
            // length is 2, languageCode is "en" and the returned text is "Hi".
            String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
            int languageCodeLength = payload[0] & 0077;
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");
            return new String(payload, languageCodeLength + 1,
                    payload.length - languageCodeLength - 1, textEncoding);
        } catch (Exception e) {
            // Any failure, such as an empty payload, a language length that runs past the payload
            // or an unsupported encoding, is rethrown as an IllegalArgumentException with no
            // message or cause.
            throw new IllegalArgumentException();
        }
    }
}
