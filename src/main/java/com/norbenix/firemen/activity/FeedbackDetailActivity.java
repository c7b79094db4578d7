/*
 * Shows one StopMessBean, passed as the serializable "info" extra, in a fixed set of labelled
 * TextViews. The title is chosen by the integer "type" extra. Each getter's value goes through
 * Constants.orNone before display. When the record has a non-empty belongFloor, a CadPresenter is
 * built over the flPoint frame with the equipment id and that floor value.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.StopMessBean;
import com.norbenix.firemen.presenter.CadPresenter;
import com.norbenix.firemen.util.Constants;

public class FeedbackDetailActivity extends BaseActivity {
    @BindView(R.id.is_important)
    TextView isImportant;
    @BindView(R.id.channel_num)
    TextView channelNum;
    @BindView(R.id.address_num)
    TextView addressNum;
    @BindView(R.id.road_num)
    TextView roadNum;
    @BindView(R.id.facility_state)
    TextView facilityState;
    @BindView(R.id.fire_time)
    TextView fireTime;
    @BindView(R.id.receive_time)
    TextView receiveTime;
    @BindView(R.id.production_company)
    TextView productionCompany;
    @BindView(R.id.area_location)
    TextView areaLocation;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.facility_num)
    TextView facilityNum;
    @BindView(R.id.facility_type)
    TextView facilityType;
    @BindView(R.id.device_num)
    TextView deviceNum;
    @BindView(R.id.fire_unit)
    TextView fireUnit;
    @BindView(R.id.fl_point)
    FrameLayout flPoint;
    /**
     * Set to 8 when the extra is absent. If getIntent returns null it stays 0, which falls through
     * the switch and keeps the preset feedback title.
     */
    private int mType;
    private StopMessBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getIntExtra("type", 8);
            // The cast assumes the sender put a StopMessBean under "info"; a missing extra gives
            // null, which setdata treats as no data.
            info = (StopMessBean) intent.getSerializableExtra("info");
        }
        // Preset so that any type other than 8, 9 or 10 still shows the feedback title.
        String title = getString(R.string.activity_feedback_info);
        switch (mType) {
            case 8:
                title = getString(R.string.activity_feedback_info);
                break;
            case 9:
                title = getString(R.string.title_running_info);
                break;
            case 10:
                title = getString(R.string.title_stop_info);
                break;
        }
        setTitle(title);
        setdata();
    }

    private void setdata() {
        // With no info, every TextView keeps its layout text and no CadPresenter is made.
        if (info != null) {
            fireUnit.setText(Constants.orNone(info.getCompanyName()));
            deviceNum.setText(Constants.orNone(info.getTransmissionId()));
            facilityType.setText(Constants.orNone(info.getPartType()));
            facilityNum.setText(Constants.orNone(info.getModel()));
            num.setText(Constants.orNone(info.getMainController()));
            roadNum.setText(Constants.orNone(info.getLoopCode()));
            // getAddreeCode is the bean's getter name as it stands and supplies the address-number
            // field.
            addressNum.setText(Constants.orNone(info.getAddreeCode()));
            channelNum.setText(Constants.orNone(info.getPassNo()));
            areaLocation.setText(Constants.orNone(info.getDistrictCode()));
            fireTime.setText(Constants.orNone(info.getReportTime()));
            receiveTime.setText(Constants.orNone(info.getReceiveTime()));
            productionCompany.setText(Constants.orNone(info.getProductionCompany()));
            facilityState.setText(Constants.orNone(info.getPartsIstatus()));
            isImportant.setText(Constants.orNone(info.getIsMain()));
            String belong = info.getBelongFloor();
            // A null or empty belongFloor skips the presenter entirely, so flPoint stays as laid
            // out.
            if(belong!=null&&belong.length()>0){
                CadPresenter cadPresenter = new CadPresenter(this, flPoint);
                // The equipment id is set before updateData is called with the floor value, so it
                // is in place when the update runs.
                cadPresenter.setUploadId(info.getEquipmentId());
                cadPresenter.updateData(belong);
            }

        }
    }
}
