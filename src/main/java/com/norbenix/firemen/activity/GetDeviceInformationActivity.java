/*
 * Starts a QR scan from one button and turns the scanned JSON into a move to BindNFCActivity2
 * carrying the device's id and type. The scan text returns through onActivityResult, where id,
 * eType and nfcCode are read from it. A code equal to the unbound string opens the bind screen at
 * once; any other code first asks for confirmation in a dialog. bindNFC posts the same values with
 * the token and opens the same screen on a success reply.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.rosefinches.smiledialog.SmileDialogBuilder;
import com.rosefinches.smiledialog.interfac.OnConformClickListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class GetDeviceInformationActivity extends BaseActivity {

    @BindView(R.id.btn_saoma)
    TextView btnSaoma;
    /**
     * These fields hold the last scan; the dialog callback and bindNFC read them later, so a newer
     * scan replaces what they see.
     */
    private String id;
    private String etype;
    private String nfcCode;
    private Map<String, String> map;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_device_information);
        ButterKnife.bind(this);
        setTitle(R.string.activity_get_device_information);
    }

    @OnClick(R.id.btn_saoma)
    public void onViewClicked() {
        scanCode();
    }

    private void scanCode() {
        Intent intent = new Intent(mCurrentActivity, ScanActivity.class);
        // onActivityResult tells this result apart by resultCode 1010, not by this request code.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored with no toast.
        if (null == data) {
            return;
        }
        // Any result code other than 1010 is ignored.
        if (resultCode == 1010) {
            String result = data.getStringExtra("data");
            if (result != null && result.length() > 0) {
                Log.d("扫描二维码返回", result);
                try {
                    // Malformed JSON throws into the catch below and shows the scan-failed toast;
                    // optString gives an empty string for a missing key, so an absent id or eType
                    // fails the length checks.
                    JSONObject jsonObject = new JSONObject(result);
                    id = jsonObject.optString("id");
                    etype = jsonObject.optString("eType");
                    nfcCode=jsonObject.optString("nfcCode");
                    Log.e("扫码返回参数","id = "+id +" etype = "+etype +" nfcCode = " +nfcCode);
                    // For example, a code equal to the unbound string with id and eType both
                    // present opens the bind screen directly, while an empty id or eType shows the
                    // scan-failed toast; a missing nfcCode reads as empty and takes the dialog
                    // branch.
                    if (nfcCode.equals(getString(R.string.unbound))) {
                        if (id != null && id.length() > 0) {
                            if (etype != null && etype.length() > 0) {
                                setIntent(id, etype);
                            } else {
                                toastS(R.string.toast_scan_failed);
                            }
                        } else {
                            toastS(R.string.toast_scan_failed);
                        }
                    } else {
                        // Confirming reads id and etype from the fields when clicked, not from
                        // this scan's locals.
                        OnConformClickListener onConformClickListener = new OnConformClickListener() {
                            @Override
                            public void onConformClicked() {
                                Log.e("onConformClicked: ","不走？");
                                setIntent(id, etype);
                            }
                        };
                        SmileDialogBuilder builder = new SmileDialogBuilder(this, 1);
                        builder.setTitleText(R.string.notice)
                                .setContentText(R.string.dialog_nfc_bind)
                                .setConformButton(R.string.ok)
                                .setCancelButton(R.string.cancel)
                                .setOnConformClickListener(onConformClickListener)
                                .build()
                                .show();

                    }
                } catch (Exception e) {
                    toastS(R.string.toast_scan_failed);
                    e.printStackTrace();
                }
            } else {
                toastS(R.string.toast_scan_failed);
            }
        }
    }

    /**
     * Posts token, nfcCode, equipmentId and itype from the last scan to bandNFC with
     * isCoverEquipment always set to "true".
     */
    private void bindNFC() {
        Log.e("onConformClicked: ","不走？bindNFC");
        map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("nfcCode", nfcCode);
        map.put("equipmentId", id);
        map.put("itype", etype);
        map.put("isCoverEquipment", "true");
        Log.e("绑定nfc设备接口", map.toString());
        HttpUtil.getNormalService().bandNFC(map).enqueue(new CustomCallBack<ResponseBody>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                JSONObject object = null;
                String msg = "";
                try {
                    // A null body or non-JSON text lands in the catch with object still null,
                    // which counts as failure and toasts an empty message.
                    String data = response.body().string();
                    object = new JSONObject(data);
                    msg = object.optString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // optBoolean gives false for a missing success key, so only a true success value
                // opens the bind screen.
                if (object != null && object.optBoolean("success")) {
                    setIntent(id, etype);
                } else {
                    toastS(msg);
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // After the base handling, a network failure is only logged; no screen opens.
                Log.e("绑定nfc设备接口失败", message);
            }
        });
    }

    /**
     * Overloads Activity.setIntent with a different signature: it starts BindNFCActivity2 with the
     * extras id and type and leaves this activity on the back stack.
     */
    private void setIntent(String id, String etype) {
        Intent intent = new Intent(GetDeviceInformationActivity.this, BindNFCActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("type", etype);
        startActivity(intent);
    }

}
