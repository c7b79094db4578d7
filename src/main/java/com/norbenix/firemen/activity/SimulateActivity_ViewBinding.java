/*
 * Connects SimulateActivity's view fields and click handlers to views found under a source view,
 * and disconnects them on unbind. Each clickable view gets a DebouncingOnClickListener that
 * forwards to the activity's onClick, and the view is kept so unbind can remove that listener.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

/**
 * Holds the activity until unbind; a null target means the bindings were already released.
 */
public class SimulateActivity_ViewBinding implements Unbinder {
    private SimulateActivity target;

    /**
     * The five clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131297779;
    private View view2131297777;
    private View view2131296640;
    private View view2131297415;
    private View view2131296362;

    /**
     * Searches from the activity window's decor view, so the layout must be set first; onCreate
     * calls setContentView before ButterKnife.bind.
     */
    public SimulateActivity_ViewBinding(SimulateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each id is looked up under source; a missing view or one of the wrong type stops binding
     * with an error naming the field or method.
     */
    public SimulateActivity_ViewBinding(final SimulateActivity target, View source) {
        this.target = target;

        View view;
        target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'mTypeLayout'", LinearLayout.class);
        target.mCompanyView = Utils.findRequiredViewAsType(source, R.id.company_view, "field 'mCompanyView'", TextView.class);
        target.mNumView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'mNumView'", TextView.class);
        target.mLoopView = Utils.findRequiredViewAsType(source, R.id.loop_view, "field 'mLoopView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
        // The three filter layouts are stored as fields and also receive click listeners, so the
        // activity's setClickable calls on these fields decide whether taps reach onClick.
        view = Utils.findRequiredView(source, R.id.device_num_type, "field 'mNumLayout' and method 'onClick'");
        target.mNumLayout = Utils.castView(view, R.id.device_num_type, "field 'mNumLayout'", FrameLayout.class);
        view2131297779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_num_type, "field 'mLoopLayout' and method 'onClick'");
        target.mLoopLayout = Utils.castView(view, R.id.road_num_type, "field 'mLoopLayout'", FrameLayout.class);
        view2131297777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_num_type, "field 'mAddressLayout' and method 'onClick'");
        target.mAddressLayout = Utils.castView(view, R.id.address_num_type, "field 'mAddressLayout'", FrameLayout.class);
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The company and part views are bound only for clicks and get no field.
        view = Utils.findRequiredView(source, R.id.type_unit_view, "method 'onClick'");
        view2131297415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_type_view, "method 'onClick'");
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. The target is dropped first, then its fields are nulled and
        // every listener is removed so the views no longer call into the activity.
        SimulateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeLayout = null;
        target.mCompanyView = null;
        target.mNumView = null;
        target.mLoopView = null;
        target.mAddressView = null;
        target.mNumLayout = null;
        target.mLoopLayout = null;
        target.mAddressLayout = null;
        view2131297779.setOnClickListener(null);
        view2131297779 = null;
        view2131297777.setOnClickListener(null);
        view2131297777 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131297415.setOnClickListener(null);
        view2131297415 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
    }
}
