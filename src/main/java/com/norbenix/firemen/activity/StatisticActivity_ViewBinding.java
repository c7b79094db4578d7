/*
 * Looks up every view StatisticActivity uses under a given root, casts each to its field type and
 * stores it on the activity. Five FrameLayout filters also get a debounced listener that calls the
 * activity's single onClick with the tapped view. Those five views are also kept here, so unbind
 * can detach their listeners after it clears the activity's fields. After unbind the binding
 * cannot be used again.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

/**
 * Binds the views of StatisticActivity and routes taps on the five filter buttons (time range,
 * loop, part type, address range, controller number) to its onClick(View). unbind reverses every
 * step.
 */
public class StatisticActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell whether the bindings were
     * already cleared.
     */
    private StatisticActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity's fields hold the same
     * views cast to FrameLayout.
     */
    private View viewTimeLayout;
    private View viewLoopLayout;
    private View viewPartLayout;
    private View viewAddressLayout;
    private View viewNumLayout;

    /**
     * Uses the window's decor view as the root, so ids are searched across all content the
     * activity has set; it must therefore be built after setContentView.
     */
    public StatisticActivity_ViewBinding(StatisticActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StatisticActivity_ViewBinding(final StatisticActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into its field, remembered
        // here and then given its listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted text names the field in that error.
        target.mNumView = Utils.findRequiredViewAsType(source, R.id.num_label, "field 'mNumView'", TextView.class);
        target.mChartView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mChartView'", WebView.class);
        target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'mTypeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.time_duration, "field 'mTimeLayout' and method 'onClick'");
        target.mTimeLayout = Utils.castView(view, R.id.time_duration, "field 'mTimeLayout'", FrameLayout.class);
        viewTimeLayout = view;
        // The debounced listener ignores taps that arrive before it is enabled again, so a quick
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onClick, so the activity must tell the filters
                // apart by the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_num_type, "field 'mLoopLayout' and method 'onClick'");
        target.mLoopLayout = Utils.castView(view, R.id.road_num_type, "field 'mLoopLayout'", FrameLayout.class);
        viewLoopLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCompanyView = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'mCompanyView'", RelativeLayout.class);
        target.mPartParentView = Utils.findRequiredViewAsType(source, R.id.part_layout, "field 'mPartParentView'", RelativeLayout.class);
        target.mPartView = Utils.findRequiredViewAsType(source, R.id.part_view, "field 'mPartView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressView'", RelativeLayout.class);
        target.mOsView = Utils.findRequiredViewAsType(source, R.id.os_layout, "field 'mOsView'", RelativeLayout.class);
        // Plain fields are bound between the clickable ones; the order of lookups does not matter
        // because each reads a different id.
        view = Utils.findRequiredView(source, R.id.type_type_view, "field 'mPartLayout' and method 'onClick'");
        target.mPartLayout = Utils.castView(view, R.id.type_type_view, "field 'mPartLayout'", FrameLayout.class);
        viewPartLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCompanyLabelView = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'mCompanyLabelView'", TextView.class);
        target.mOsTypeView = Utils.findRequiredViewAsType(source, R.id.os, "field 'mOsTypeView'", TextView.class);
        target.mPartTypeView = Utils.findRequiredViewAsType(source, R.id.part_type, "field 'mPartTypeView'", TextView.class);
        target.mAddressNumView = Utils.findRequiredViewAsType(source, R.id.address_part, "field 'mAddressNumView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_num_type, "field 'mAddressLayout' and method 'onClick'");
        target.mAddressLayout = Utils.castView(view, R.id.address_num_type, "field 'mAddressLayout'", FrameLayout.class);
        viewAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_num_type, "field 'mNumLayout' and method 'onClick'");
        target.mNumLayout = Utils.castView(view, R.id.device_num_type, "field 'mNumLayout'", FrameLayout.class);
        viewNumLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLoopNumView = Utils.findRequiredViewAsType(source, R.id.tv_loop_num, "field 'mLoopNumView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_duration_content, "field 'mTimeView'", TextView.class);
        target.mLocationNumView = Utils.findRequiredViewAsType(source, R.id.tv_location_num, "field 'mLocationNumView'", TextView.class);
        target.mNetCompanyView = Utils.findRequiredViewAsType(source, R.id.net_company, "field 'mNetCompanyView'", TextView.class);
        target.itemInfo = Utils.findRequiredViewAsType(source, R.id.statistic_info, "field 'itemInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisticActivity target = this.target;
        // A second call throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be freed even while the activity object itself
        // is still alive.
        target.mNumView = null;
        target.mChartView = null;
        target.mTypeLayout = null;
        target.mTimeLayout = null;
        target.mLoopLayout = null;
        target.mCompanyView = null;
        target.mPartParentView = null;
        target.mPartView = null;
        target.mAddressView = null;
        target.mOsView = null;
        target.mPartLayout = null;
        target.mCompanyLabelView = null;
        target.mOsTypeView = null;
        target.mPartTypeView = null;
        target.mAddressNumView = null;
        target.mAddressLayout = null;
        target.mNumLayout = null;
        target.mLoopNumView = null;
        target.mTimeView = null;
        target.mLocationNumView = null;
        target.mNetCompanyView = null;
        target.itemInfo = null;

        // Removing each listener drops its hold on the target, whose onClick it calls; the stored
        // view is then nulled as well.
        viewTimeLayout.setOnClickListener(null);
        viewTimeLayout = null;
        viewLoopLayout.setOnClickListener(null);
        viewLoopLayout = null;
        viewPartLayout.setOnClickListener(null);
        viewPartLayout = null;
        viewAddressLayout.setOnClickListener(null);
        viewAddressLayout = null;
        viewNumLayout.setOnClickListener(null);
        viewNumLayout = null;
    }
}
