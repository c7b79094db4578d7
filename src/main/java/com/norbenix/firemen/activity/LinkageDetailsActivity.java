/*
 * Shows one linkage record. onCreate reads the record id from the "id" extra, starts the request
 * and wires the title's right button to open LinkageDiagramActivity with that id. getDetail's
 * callback fills four labelled text views, shows the test marker when the record's flag is "1",
 * and fills the trigger and implement lists. A tap on a row in either list goes through jump,
 * which opens DeviceDetailActivity for that row's equipment. mRightButton, mCurrentActivity,
 * openActivity and showProgress are inherited.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.LinkageImplementAdapter;
import com.norbenix.firemen.adapter.LinkageTriggerAdapter;
import com.norbenix.firemen.module.LinkageDetailsBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.widget.MyListView;

import java.util.List;

import retrofit2.Response;

public class LinkageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_event_count)
    TextView tvEventCount;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_is_test)
    TextView tvIsTest;
    @BindView(R.id.lv_trigger)
    MyListView lvTrigger;
    @BindView(R.id.lv_implement)
    MyListView lvImplement;

    private String mRecordId;
    private LinkageTriggerAdapter triggerAdapter;
    private LinkageImplementAdapter implementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_details);
        ButterKnife.bind(this);
        setTitle(R.string.activity_linkage_details);
        mRightButton.setImageResource(R.mipmap.record);
        // The lambda below reads mRecordId when the button is clicked, so both the diagram and the
        // request use this same id.
        mRecordId = getIntent().getStringExtra("id");
        getDetail();
        mRightButton.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("id",mRecordId);
            openActivity(LinkageDiagramActivity.class,bundle);
        });
    }

    private void getDetail() {
        showProgress(true);
        HttpUtil.getNormalService().instructRecordsLink(Constants.getUser().getToken(), mRecordId).enqueue(new CustomCallBack<LinkageDetailsBean>() {
            @Override
            public void onSuccess(Response<LinkageDetailsBean> response) {
                showProgress(false);
                LinkageDetailsBean body = response.body();
                // If the body is null or reports failure, nothing is filled and only progress is
                // hidden.
                if (body != null && body.isSuccess()) {
                    LinkageDetailsBean.FyLinkPlanRecordBean fyLinkPlanRecord = body.getFyLinkPlanRecord();
                    // Each text is a localized label followed by the value; Java string
                    // concatenation turns a null value into the text "null".
                    tvNumber.setText(getString(R.string.linkage_number_c) + fyLinkPlanRecord.getPlanId());
                    tvRelation.setText(getString(R.string.equipment_relationship_c) + fyLinkPlanRecord.getRelation());
                    tvEventCount.setText(getString(R.string.event_number_c) + fyLinkPlanRecord.getEventCount());
                    tvDescription.setText(getString(R.string.linkage_story_c) + fyLinkPlanRecord.getDescription());
                    // Only an exact "1" shows the marker; any other value leaves the visibility
                    // from the layout.
                    if(fyLinkPlanRecord.getIsTest().equals("1")){
                        tvIsTest.setVisibility(View.VISIBLE);
                    }
                    List<LinkageDetailsBean.FyLinkPlanRecordBean.FyInstructRecordLinksBean> fyInstructRecordLinks = fyLinkPlanRecord.getFyInstructRecordLinks();
                    List<LinkageDetailsBean.FyLinkPlanRecordBean.FyInstructRecordLinksRightBean> fyInstructRecordLinksRight = fyLinkPlanRecord.getFyInstructRecordLinksRight();
                    triggerAdapter = new LinkageTriggerAdapter(mCurrentActivity, fyInstructRecordLinks);
                    lvTrigger.setAdapter(triggerAdapter);
                    // The listener captures the same list that was given to the adapter, so the
                    // tapped position picks the row that was shown.
                    lvTrigger.setOnItemClickListener((parent, view, position, id) -> jump(fyInstructRecordLinks.get(position).getEquipmentId(),fyInstructRecordLinks.get(position).getEType()));
                    implementAdapter = new LinkageImplementAdapter(mCurrentActivity, fyInstructRecordLinksRight);
                    lvImplement.setAdapter(implementAdapter);
                    lvImplement.setOnItemClickListener((parent, view, position, id) -> jump(fyInstructRecordLinksRight.get(position).getEquipmentId(),fyInstructRecordLinksRight.get(position).getEType()));
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                showProgress(false);
            }
        });
    }

    /**
     * The type travels as a string extra, so a type of 3 is sent as "3".
     */
    private void jump(String id,int type) {
            Intent intent = new Intent(mCurrentActivity, DeviceDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", String.valueOf(type));
            startActivity(intent);
    }
}
