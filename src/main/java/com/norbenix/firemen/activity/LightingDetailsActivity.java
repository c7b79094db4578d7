/*
 * Shows the details of one lighting device. onCreate reads floorId and equipmentId from the
 * launching intent, and setData shows progress and asynchronously requests the device's realtime
 * state with the current user's token. MyCallBack receives the answer: on success it hides
 * progress, copies the info into the bound text views through setContent and, when the info names
 * a belonging floor, hands flPoint to a CadPresenter. On failure it runs the base handling and
 * then hides progress. The views must be bound before setData runs, because the callback writes
 * into them.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.RealtimeStateDetail;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.presenter.CadPresenter;
import com.norbenix.firemen.util.Constants;

import retrofit2.Response;

public class LightingDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_part_type)
    TextView tvPartType;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_mainframes)
    TextView tvMainframes;
    @BindView(R.id.tv_secondary)
    TextView tvSecondary;
    @BindView(R.id.tv_power_supply)
    TextView tvPowerSupply;
    @BindView(R.id.tv_road_num)
    TextView tvRoadNum;
    @BindView(R.id.tv_address_num)
    TextView tvAddressNum;
    @BindView(R.id.tv_channel_num)
    TextView tvChannelNum;
    @BindView(R.id.tv_lamp_state)
    TextView tvLampState;
    @BindView(R.id.tv_state_time)
    TextView tvStateTime;
    @BindView(R.id.tv_transfer_id)
    TextView tvTransferId;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_belong_area)
    TextView tvBelongArea;
    @BindView(R.id.tv_important_position)
    TextView tvImportantPosition;
    @BindView(R.id.fl_point)
    FrameLayout flPoint;
    @BindView(R.id.ll_road_num)
    LinearLayout llRoadNum;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_address_num)
    LinearLayout llAddressNum;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_rotation_angle)
    TextView tvRotationAngle;

    /**
     * Read from the "equipmentId" extra, then used both as a request parameter and as the
     * presenter's upload id.
     */
    private String equipmentId;
    private String floorId;
    /**
     * Holds the flag from the last loaded info; setContent uses it to decide whether the road and
     * address rows are shown.
     */
    private String lightingTypeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lighting_details);
        // Binding has to follow setContentView because ButterKnife looks the ids up in the
        // inflated layout; before that, the bound fields would stay null.
        ButterKnife.bind(this);
        setTitle(R.string.activity_lighting_details);
        floorId = getIntent().getStringExtra("floorId");
        equipmentId = getIntent().getStringExtra("equipmentId");
        Log.e("dfadfddddd", "floorId = " + floorId + " equipmentId = " + equipmentId);
        // Runs after both extras are read, since the request sends floorId and equipmentId exactly
        // as they are, null included.
        setData();
    }

    private void setData() {
        showProgress(true);
        // The request is only enqueued, so onCreate returns at once; the views are filled later in
        // MyCallBack, and progress stays visible until it answers.
        HttpUtil.getNormalService().getRealtimeStateDetail(Constants.getUser().getToken(), floorId, equipmentId).enqueue(new MyCallBack());
    }

    /**
     * Fills every field from the info, with each value passed through Constants.orNone before it
     * is set.
     */
    private void setContent(RealtimeStateDetail.InfoBean info) {
        lightingTypeFlag = info.getLightingTypeFlag();
        // A flag of "1", for example, shows both rows with their loop and address codes; "2" or a
        // null flag skips this block, so those rows keep the visibility the layout gives them.
        if (lightingTypeFlag!=null && !lightingTypeFlag.equals("2")){
            llRoadNum.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            tvRoadNum.setText(Constants.orNone(info.getLoopCode()));
            llAddressNum.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            tvAddressNum.setText(Constants.orNone(info.getAddreeCode()));
        }
        tvUnit.setText(Constants.orNone(info.getCompanyName()));
        tvPartType.setText(Constants.orNone(info.getItype()));
        tvDeviceNum.setText(Constants.orNone(info.getModel()));
        tvMainframes.setText(Constants.orNone(info.getMainController()));
        tvPowerSupply.setText(Constants.orNone(info.getPowerBoxCode()));
        tvLampState.setText(Constants.orNone(info.getRealtimeStatus()));
        tvStateTime.setText(Constants.orNone(info.getRealtimeStatusUpdateTime()));
        tvTransferId.setText(Constants.orNone(info.getDeviceCode()));
        tvDeviceName.setText(Constants.orNone(info.getDeviceAlias()));
        tvBelongArea.setText(Constants.orNone(info.getDistrictCode()));
        tvImportantPosition.setText(Constants.orNone(info.getMainDistrict()));
        tvRotationAngle.setText(Constants.orNone(info.getAngle()));
    }

    /**
     * It is an inner class so that it can reach the activity's views, equipmentId, floorId and
     * setContent.
     */
    private class MyCallBack extends CustomCallBack<RealtimeStateDetail> {

        @Override
        public void onSuccess(Response<RealtimeStateDetail> response) {
            showProgress(false);
            RealtimeStateDetail detail = response.body();
            // A null body, such as an empty response, leaves every view unchanged; only the
            // progress indicator is removed.
            if (detail != null) {
                setContent(detail.getInfo());
                String belongFloor = detail.getInfo().getBelongFloor();
                // A null or empty belongFloor skips the presenter, so flPoint stays empty.
                if (belongFloor != null && belongFloor.length() > 0) {
                    CadPresenter presenter = new CadPresenter(LightingDetailsActivity.this, flPoint);
                    // The presenter gets the equipment id, then floorId from the intent; the
                    // belongFloor value is only tested and is not passed on.
                    presenter.setUploadId(equipmentId);
                    presenter.updateData(floorId);
                }
            }
        }

        @Override
        public void onFail(String error) {
            // The base failure handling runs first, and progress is hidden afterwards in every
            // failure case.
            super.onFail(error);
            showProgress(false);
        }
    }
}
