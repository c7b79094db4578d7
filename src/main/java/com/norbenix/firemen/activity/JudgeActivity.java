/*
 * Shows a repair order's three star ratings (service attitude, repair status, timeliness) and lets
 * the user submit them. onCreate reads the order id, display mode and device type from the intent,
 * registers the rating listeners, then fetches the order so its stored ratings and repairer
 * appear. Display mode 2 is read-only: the confirm button is hidden and the stars cannot be
 * clicked. Submitting works only for the ROLE_NET_COMPANY_T role and only once all three ratings
 * are nonzero. A successful submit returns result code 1 to the caller and finishes.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.View.RatingView;
import com.norbenix.firemen.module.OrderDetail;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 类说明：维修评价
 */
public class JudgeActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate. Each xing/num pair is one rating
     * row: row 1 is service attitude, row 2 repair status, row 3 timeliness.
     */
    @BindView(R.id.jud_img)
    ImageView judImg;
    @BindView(R.id.jud_name)
    TextView judName;
    @BindView(R.id.jud_xing1)
    RatingView judXing1;
    @BindView(R.id.jud_num1)
    TextView judNum1;
    @BindView(R.id.jud_xing2)
    RatingView judXing2;
    @BindView(R.id.jud_num2)
    TextView judNum2;
    @BindView(R.id.jud_xing3)
    RatingView judXing3;
    @BindView(R.id.jud_num3)
    TextView judNum3;
    /**
     * Confirm button; its click runs onClick.
     */
    @BindView(R.id.jud_comfig)
    TextView judComfig;
    /**
     * Stars picked by the user: serviceAttitudeStars, repairStatusStars and timelinessStars.
     * 0 means not rated yet and blocks submitting.
     */
    private int serviceAttitudeStars = 0;
    private int repairStatusStars = 0;
    private int timelinessStars = 0;
    /**
     * Starts as "" but is replaced by the intent extra, which can be null, so getDetail checks
     * both null and empty.
     */
    private String id = "";
    /**
     * 2 means read-only; any other value, including the default 1, allows rating.
     */
    private int index;
    /**
     * Sent to the server as "eType" when the order is fetched.
     */
    private String mDeviceType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_activity);
        // Binding must come before onChange and every other use of the view fields, which are null
        // until then.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            index = intent.getIntExtra("show", 1);
            mDeviceType = intent.getStringExtra("type");
        }
        this.setTitle(R.string.activity_judge);
        // Listeners are registered before the request, so a rating picked while the order is still
        // loading is recorded.
        onChange();
        getDetail();
        if (index == 2) {
            judComfig.setVisibility(View.GONE);
            judXing1.setClickable(false);
            judXing2.setClickable(false);
            judXing3.setClickable(false);
        }
        // The numeric labels are hidden in both modes, even though the listeners and setData still
        // update their text.
        judNum1.setVisibility(View.GONE);
        judNum2.setVisibility(View.GONE);
        judNum3.setVisibility(View.GONE);
    }


    /**
     * Sends no request unless both id and device type are non-empty; otherwise the screen keeps
     * its empty stars.
     */
    private void getDetail() {
        if (id != null && id.length() > 0 && mDeviceType != null && mDeviceType.length() > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("token", Constants.getUser().getToken());
            map.put("eType", String.valueOf(mDeviceType));
            map.put("id", id);
            showProgress(true);
            HttpUtil.getNormalService().getComOrder(map).enqueue(new CustomCallBack<OrderDetail>() {
                @Override
                public void onSuccess(Response<OrderDetail> response) {
                    showProgress(false);
                    OrderDetail orderModel = response.body();
                    // A body that is null or reports failure is dropped silently, and only the
                    // spinner is cleared.
                    if (orderModel != null && orderModel.isSuccess()) {
                        OrderDetail.InfoInfo info = orderModel.getInfo();
                        if (info != null) {
                            setData(info);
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
    }

    /**
     * Each server field is a string star count; for example "4" shows 4 stars and the label "4"
     * plus the star text. Integer.parseInt throws on text that is not an integer, and nothing here
     * catches that.
     */
    private void setData(OrderDetail.InfoInfo info) {
        String repairStatus = info.getRepairStatus();
        String serviceAttitude = info.getServiceAttitude();
        String intimeStatus = info.getIntimeStatus();
        String toRepairUser = info.getToRepairUser();
        if (toRepairUser != null && toRepairUser.length() > 0) {
            judName.setText(toRepairUser);
        }
        String toRepairUserPhoto = info.getToRepairUserPhoto();
        try {
            // The reply can arrive after the activity is destroyed, and Glide.with throws
            // IllegalArgumentException for a destroyed activity, which the catch absorbs. A failed
            // load shows the dllogo image.
            Glide.with(this)
                    .load(toRepairUserPhoto)
                    .centerCrop()
                    .error(R.mipmap.dllogo)
                    .into(judImg);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // repairStatus goes to row 2 and serviceAttitude to row 1, the same pairing onChange and
        // keepJude use.
        if (repairStatus != null && repairStatus.length() > 0) {
            int star = Integer.parseInt(repairStatus);
            judXing2.setStar(star);
            judNum2.setText(String.valueOf(star) + getString(R.string.star));
        }
        if (serviceAttitude != null && serviceAttitude.length() > 0) {
            int star = Integer.parseInt(serviceAttitude);
            judXing1.setStar(star);
            judNum1.setText(String.valueOf(star) + getString(R.string.star));
        }
        if (intimeStatus != null && intimeStatus.length() > 0) {
            int star = Integer.parseInt(intimeStatus);
            judXing3.setStar(star);
            judNum3.setText(String.valueOf(star) + getString(R.string.star));
        }
    }

    /**
     * 评价事件
     */
    private void onChange() {
        judXing1.setOnRatingChangeListener(new RatingView.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops any fraction, so a 3.5 rating is stored as 3.
                serviceAttitudeStars = (int) RatingCount;
                judNum1.setText(String.valueOf(serviceAttitudeStars) + getString(R.string.star));
            }
        });

        judXing2.setOnRatingChangeListener(new RatingView.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                repairStatusStars = (int) RatingCount;
                judNum2.setText(String.valueOf(repairStatusStars) + getString(R.string.star));
            }
        });

        judXing3.setOnRatingChangeListener(new RatingView.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                timelinessStars = (int) RatingCount;
                judNum3.setText(String.valueOf(timelinessStars) + getString(R.string.star));
            }
        });

    }

    @OnClick(R.id.jud_comfig)
    public void onClick() {
        // Users in any other role get a no-permission toast and nothing is sent.
        if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
            keepJude();
        } else {
            toastS(R.string.toast_no_evaluation_permission);
        }
    }

    private void keepJude() {
        // The map is built before validation, but nothing is sent until all three checks pass. For
        // example, ratings 5, 0 and 4 stop at the repair-status toast.
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("id", id);
        map.put("serviceAttitude", String.valueOf(serviceAttitudeStars));  //服务态度
        map.put("repairStatus", String.valueOf(repairStatusStars));  //维保情况
        map.put("intimeStatus", String.valueOf(timelinessStars));  //及时程度

        if (serviceAttitudeStars == 0) {
            toastS(R.string.toast_service_attitude);
            return;
        }
        if (repairStatusStars == 0) {
            toastS(R.string.toast_maintenance_status);
            return;
        }
        if (timelinessStars == 0) {
            toastS(R.string.toast_timeliness);
            return;
        }
        showProgress(true);
        HttpUtil.getNormalService().keepJudge(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                showProgress(false);
                BaseCallModel baseModel3 = response.body();
                if (baseModel3 != null) {
                    // On success the caller receives result code 1 and the screen finishes. The
                    // server message is toasted in both outcomes, and after a failure the screen
                    // stays open.
                    if (baseModel3.isSuccess()) {
                        Intent intent = new Intent();
                        setResult(1, intent);
                        finish();
                    }
                    toastS(baseModel3.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // The spinner is also hidden on failure, so it goes away whichever way the request
                // ends.
                showProgress(false);
            }
        });
    }
}
