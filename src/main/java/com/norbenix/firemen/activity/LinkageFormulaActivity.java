/*
 * Shows the details of one linkage plan, chosen by the "id" extra of the launching Intent.
 * getDetail requests the plan with the current user's token and, on a successful reply, fills four
 * labelled text views and two lists: trigger parts and executed parts. Tapping a row in either
 * list calls jump, which opens DeviceDetailActivity for that row's equipment id and system type.
 * Each click listener reads from the same list object its adapter was given, so a row position
 * picks the matching entry.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.FormulaActionAdapter;
import com.norbenix.firemen.adapter.FormulaTriggerAdapter;
import com.norbenix.firemen.module.EditLinkPlanBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.widget.MyListView;

import java.util.List;

import retrofit2.Response;

/**
 * 联动公式
 */
public class LinkageFormulaActivity extends BaseActivity {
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

    /**
     * Set once in onCreate from the "id" extra and sent unchanged in the request; it is null if
     * the extra is absent.
     */
    private String planId;

    /**
     * Both adapters stay null until a successful response arrives, because they are built from the
     * response lists.
     */
    private FormulaTriggerAdapter triggerAdapter;
    private FormulaActionAdapter actionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_details);
        // Binding must follow setContentView, since the required lookups search the inflated
        // layout and throw if a view is not there.
        ButterKnife.bind(this);
        setTitle(R.string.activity_linkage_formula);
        planId = getIntent().getStringExtra("id");
        // Runs after planId is read, because the request needs it.
        getDetail();
    }

    /**
     * 获取联动方案详情
     */
    private void getDetail() {
        showProgress(true);
        // The request is asynchronous, and Constants.getUser() must already hold a logged-in user
        // because its token is read here.
        HttpUtil.getNormalService().editLinkPlan(Constants.getUser().getToken(), planId).enqueue(new CustomCallBack<EditLinkPlanBean>() {
            @Override
            public void onSuccess(Response<EditLinkPlanBean> response) {
                // The progress indicator is cleared as soon as a response arrives, before the body
                // is checked.
                showProgress(false);
                EditLinkPlanBean bean = response.body();
                // A null body or an unsuccessful flag leaves the views exactly as the layout
                // defines them, and no message is shown.
                if (bean != null) {
                    if (bean.isSuccess()) {
                        EditLinkPlanBean.ListBean listBean = bean.getList();
                        // Each label is a localised prefix joined to the raw value, so a plan id
                        // of 12 shows as the prefix followed by "12", and a null value shows as
                        // "null".
                        tvNumber.setText(getString(R.string.linkage_number_c) + listBean.getPlanId());
                        tvRelation.setText(getString(R.string.equipment_relationship_c) + listBean.getRelation());
                        tvEventCount.setText(getString(R.string.event_number_c) + listBean.getEventCount());
                        tvDescription.setText(getString(R.string.linkage_story_c) + listBean.getDescription());

                        List<EditLinkPlanBean.ListBean.FyLinkPartsBean> fyLinkParts = listBean.getFyLinkParts();
                        List<EditLinkPlanBean.ListBean.FyLinkPartRightsBean> fyLinkPartRights = listBean.getFyLinkPartRights();
                        
                        triggerAdapter = new FormulaTriggerAdapter(mCurrentActivity, fyLinkParts);
                        lvTrigger.setAdapter(triggerAdapter);
                        lvTrigger.setOnItemClickListener((parent, view, position, id) -> {
                            // The position is used directly as an index into fyLinkParts, so row n
                            // opens the device of entry n.
                            jump(fyLinkParts.get(position).getEquipmentId(), fyLinkParts.get(position).getSystemType());
                        });
                        actionAdapter = new FormulaActionAdapter(mCurrentActivity, fyLinkPartRights);
                        lvImplement.setAdapter(actionAdapter);
                        lvImplement.setOnItemClickListener((parent, view, position, id) -> {
                            jump(fyLinkPartRights.get(position).getEquipmentId(), fyLinkPartRights.get(position).getSystemType());
                        });
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    /**
     * Passes the equipment id and system type to DeviceDetailActivity under the "id" and "type"
     * extras.
     */
    private void jump(String id, String type) {
        Intent intent = new Intent(mCurrentActivity, DeviceDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

}
