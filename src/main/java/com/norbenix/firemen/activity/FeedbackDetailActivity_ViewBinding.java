/*
 * Binds fifteen views of FeedbackDetailActivity's layout, fourteen TextViews and one FrameLayout,
 * into the activity's fields, and clears them again. The constructor looks up each view by id
 * under a source view. It fails if a view is missing or of the wrong type. unbind nulls the same
 * fields and may run only once per binding, since a second call finds target null and throws.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity only between construction and unbind; null afterwards marks the binding
     * as cleared.
     */
    private FeedbackDetailActivity target;

    public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout, which must already be set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not of
        // the given class, so a layout that drops one of these ids fails at bind time rather than
        // later.
        target.fireUnit = Utils.findRequiredViewAsType(source, R.id.fire_unit, "field 'fireUnit'", TextView.class);
        target.deviceNum = Utils.findRequiredViewAsType(source, R.id.device_num, "field 'deviceNum'", TextView.class);
        target.facilityType = Utils.findRequiredViewAsType(source, R.id.facility_type, "field 'facilityType'", TextView.class);
        target.facilityNum = Utils.findRequiredViewAsType(source, R.id.facility_num, "field 'facilityNum'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.roadNum = Utils.findRequiredViewAsType(source, R.id.road_num, "field 'roadNum'", TextView.class);
        target.addressNum = Utils.findRequiredViewAsType(source, R.id.address_num, "field 'addressNum'", TextView.class);
        target.channelNum = Utils.findRequiredViewAsType(source, R.id.channel_num, "field 'channelNum'", TextView.class);
        target.areaLocation = Utils.findRequiredViewAsType(source, R.id.area_location, "field 'areaLocation'", TextView.class);
        target.fireTime = Utils.findRequiredViewAsType(source, R.id.fire_time, "field 'fireTime'", TextView.class);
        target.receiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'receiveTime'", TextView.class);
        target.productionCompany = Utils.findRequiredViewAsType(source, R.id.production_company, "field 'productionCompany'", TextView.class);
        target.facilityState = Utils.findRequiredViewAsType(source, R.id.facility_state, "field 'facilityState'", TextView.class);
        target.isImportant = Utils.findRequiredViewAsType(source, R.id.is_important, "field 'isImportant'", TextView.class);
        target.flPoint = Utils.findRequiredViewAsType(source, R.id.fl_point, "field 'flPoint'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackDetailActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer points at the
        // activity.
        this.target = null;

        // Drops the activity's references to each bound view so they are not reached after
        // unbinding.
        target.fireUnit = null;
        target.deviceNum = null;
        target.facilityType = null;
        target.facilityNum = null;
        target.num = null;
        target.roadNum = null;
        target.addressNum = null;
        target.channelNum = null;
        target.areaLocation = null;
        target.fireTime = null;
        target.receiveTime = null;
        target.productionCompany = null;
        target.facilityState = null;
        target.isImportant = null;
        target.flPoint = null;
    }
}
