/*
 * Wires CheckPhoneActivity's three text fields and two buttons from the given root view. Clicks on
 * both buttons are routed to the activity's single onClick(View). unbind reverses this: it clears
 * the fields, detaches both listeners and drops the held views. unbind may run only once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
    private CheckPhoneActivity target;

    /**
     * Kept so unbind can remove the click listener it installed on this view.
     */
    private View sendCodeView;
    private View confirmView;

    public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
        this.target = target;

        target.mNameView = Utils.findRequiredViewAsType(source, R.id.lost_name, "field 'mNameView'", EditText.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.lost_phone, "field 'mPhoneView'", EditText.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.lost_code, "field 'mCodeView'", EditText.class);
        View view;
        // findRequiredView throws if the id is missing from the layout, and its message names the
        // field and method.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
        target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
        sendCodeView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // one tap does not fire two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CheckPhoneActivity target = this.target;
        // target is nulled just below, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameView = null;
        target.mPhoneView = null;
        target.mCodeView = null;
        target.sendCode = null;
        target.confirm = null;

        // Removing the listeners stops the views from holding a reference back to the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
