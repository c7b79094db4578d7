/*
 * Binds ConkoutActivity's views by id, routes their clicks to its handlers, and undoes all of it
 * in unbind. The one-argument constructor binds against the activity's decor view. The
 * two-argument one looks up each required view, casts it, and keeps the clickable ones so that
 * their listeners can be removed later.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class ConkoutActivity_ViewBinding implements Unbinder {
    private ConkoutActivity target;

    /**
     * Kept only so that unbind can clear their click listeners.
     */
    private View coTypeView;
    private View coConfigView;
    private View coStateAView;

    public ConkoutActivity_ViewBinding(ConkoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConkoutActivity_ViewBinding(final ConkoutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using the given description, if the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.co_type, "field 'co_type' and method 'onClick'");
        target.co_type = Utils.castView(view, R.id.co_type, "field 'co_type'", TextView.class);
        coTypeView = view;
        // DebouncingOnClickListener ignores further clicks until its debounce resets, so a rapid
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.co_state = Utils.findRequiredViewAsType(source, R.id.co_state, "field 'co_state'", EditText.class);
        target.co_contant = Utils.findRequiredViewAsType(source, R.id.co_contant, "field 'co_contant'", EditText.class);
        view = Utils.findRequiredView(source, R.id.co_comfig, "field 'co_comfig' and method 'onClick'");
        target.co_comfig = Utils.castView(view, R.id.co_comfig, "field 'co_comfig'", TextView.class);
        coConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.coOne = Utils.findRequiredViewAsType(source, R.id.co_one, "field 'coOne'", LinearLayout.class);
        target.coTwo = Utils.findRequiredViewAsType(source, R.id.co_two, "field 'coTwo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.co_stateA, "field 'coStateA', method 'onClick', and method 'onClick'");
        target.coStateA = Utils.castView(view, R.id.co_stateA, "field 'coStateA'", TextView.class);
        coStateAView = view;
        // A single click on co_stateA runs both annotated handlers, with onClick(View) first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.onClick();
            }
        });
        target.coNum = Utils.findRequiredViewAsType(source, R.id.co_num, "field 'coNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ConkoutActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.co_type = null;
        target.co_state = null;
        target.co_contant = null;
        target.co_comfig = null;
        target.coOne = null;
        target.coTwo = null;
        target.coStateA = null;
        target.coNum = null;

        // Clearing the listeners stops the views from holding references back to target.
        coTypeView.setOnClickListener(null);
        coTypeView = null;
        coConfigView.setOnClickListener(null);
        coConfigView = null;
        coStateAView.setOnClickListener(null);
        coStateAView = null;
    }
}
