/*
 * Displays a user's profile. onCreate inflates the layout, binds the view fields, sets the title
 * and calls initInfo, which sends the token and id of the user held by Constants to the mineInfo
 * service. On a successful reply, the photo and fourteen text fields are filled from the
 * response's user object; otherwise the server's msg is shown as a toast. Each display field sits
 * in a row container whose clicks are routed to onClick.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.image.CircleImageView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class MeActivity extends BaseActivity {
    /**
     * Each value field is filled from one key of the response's user object; ButterKnife.bind
     * assigns them in onCreate, and they stay null until then.
     */
    @BindView(R.id.mPic)
    CircleImageView mPic;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mRen)
    TextView mRen;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mRole)
    TextView mRole;
    @BindView(R.id.mZhiwu)
    TextView mZhiwu;
    @BindView(R.id.mBumen)
    TextView mBumen;
    @BindView(R.id.mElse)
    TextView mElse;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mEmail)
    TextView mEmail;
    @BindView(R.id.mGrade)
    TextView mGrade;
    @BindView(R.id.mArea)
    TextView mArea;
    @BindView(R.id.mCard)
    TextView mCard;
    /**
     * The row containers are the click targets that the binding wires to onClick.
     */
    @BindView(R.id.mine_pic)
    LinearLayout minePic;
    @BindView(R.id.mine_name)
    LinearLayout mineName;
    @BindView(R.id.mine_renyuan)
    LinearLayout mineRenyuan;
    @BindView(R.id.mine_rennum)
    LinearLayout mineRennum;
    @BindView(R.id.mine_sex)
    LinearLayout mineSex;
    @BindView(R.id.mine_phone)
    LinearLayout minePhone;
    @BindView(R.id.mine_role)
    LinearLayout mineRole;
    @BindView(R.id.mine_zhiwu)
    LinearLayout mineZhiwu;
    @BindView(R.id.mine_bumen)
    LinearLayout mineBumen;
    @BindView(R.id.mine_else)
    LinearLayout mineElse;
    @BindView(R.id.mine_type)
    LinearLayout mineType;
    @BindView(R.id.mine_email)
    LinearLayout mineEmail;
    @BindView(R.id.mine_grade)
    LinearLayout mineGrade;
    @BindView(R.id.mine_area)
    LinearLayout mineArea;
    @BindView(R.id.mine_card)
    LinearLayout mineCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede bind, since bind looks up every field in the inflated layout
        // and fails on a missing id; bind must precede initInfo, whose callback writes to these
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity);
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_me));
        initInfo();
    }

    /**
     * Shows the progress indicator, then fetches the profile; both callback paths hide it again.
     * Requires Constants.getUser() and its nested user to be non-null, otherwise the getId calls
     * throw NullPointerException before any request is sent.
     */
    private void initInfo() {
        showProgress(true);
        Log.d("556665655", Constants.getUser().getUser().getId());
        // enqueue returns at once, so onCreate finishes before any field is filled.
        HttpUtil.getNormalService().mineInfo(Constants.getUser().getToken(), Constants.getUser().getUser().getId()).enqueue(new CustomCallBack<ResponseBody>() {

            @Override
            public void onSuccess(Response<ResponseBody> response) {
                showProgress(false);
                JSONObject object = parseJSONObject(response.body());
                // optBoolean yields false when "success" is missing or not a boolean, so such
                // replies take the else branch.
                if (object.optBoolean("success")) {
                    JSONObject o = object.optJSONObject("user");
                    // A successful reply without a user object leaves every field as the layout
                    // set it; the spinner is already hidden.
                    if (o == null) {
                        return;
                    }
                    // If loading the photo fails, Glide shows the dllogo mipmap in its place.
                    Glide.with(mCurrentActivity).load(o.optString("photo")).error(R.mipmap.dllogo).centerCrop().into(mPic);
                    // optString returns an empty string for an absent key, so a missing field
                    // blanks its row instead of throwing.
                    mName.setText(o.optString("username"));
                    mRen.setText(o.optString("realName"));
                    mNum.setText(o.optString("userCode"));
                    mSex.setText(o.optString("sex"));
                    mPhone.setText(o.optString("tel"));
                    mRole.setText(o.optString("roleName"));
                    mZhiwu.setText(o.optString("duties"));
                    mBumen.setText(o.optString("belongDept"));
                    mElse.setText(o.optString("other"));
                    mType.setText(o.optString("dutyType"));
                    mEmail.setText(o.optString("emil"));
                    mGrade.setText(o.optString("powerLevel"));
                    mArea.setText(o.optString("jurisdiction"));
                    mCard.setText(o.optString("idCard"));
                } else {
                    // An absent msg yields an empty string.
                    toastS(object.optString("msg"));
                }
            }

            @Override
            public void onFail(String message) {
                // Keeps the base class's failure handling before hiding the spinner.
                super.onFail(message);
                showProgress(false);
            }
        });

    }

    /**
     * The binding class attaches one debouncing listener to each listed row and passes the clicked
     * row here; the switch dispatches on its id.
     */
    @OnClick({R.id.mine_pic, R.id.mine_name, R.id.mine_renyuan, R.id.mine_rennum, R.id.mine_sex, R.id.mine_phone, R.id.mine_role, R.id.mine_zhiwu, R.id.mine_bumen, R.id.mine_else, R.id.mine_type, R.id.mine_email, R.id.mine_grade, R.id.mine_area, R.id.mine_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_pic:
                break;
            case R.id.mine_name:
                break;
            case R.id.mine_renyuan:
                break;
            case R.id.mine_rennum:
                break;
            case R.id.mine_sex:
                break;
            case R.id.mine_phone:
                break;
            case R.id.mine_role:
                break;
            case R.id.mine_zhiwu:
                break;
            case R.id.mine_bumen:
                break;
            case R.id.mine_else:
                break;
            case R.id.mine_type:
                break;
            case R.id.mine_email:
                break;
            case R.id.mine_grade:
                break;
            case R.id.mine_area:
                break;
            case R.id.mine_card:
                break;
        }
    }
}
