/*
 * Connects BleMessageFragment to its layout. The constructor looks up four required views by id
 * and stores them in the fragment's fields. It also routes clicks on the two frame views to the
 * fragment's onClick through debouncing listeners. unbind clears those fields and listeners and
 * works once; a second call throws.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class BleMessageFragment_ViewBinding implements Unbinder {
    private BleMessageFragment target;

    /**
     * Held so unbind can detach the click listeners from these two views.
     */
    private View view7f0900c1;
    private View view7f0905eb;

    public BleMessageFragment_ViewBinding(final BleMessageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the text names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.bletype_unit_view, "field 'typeUnitView' and method 'onClick'");
        target.typeUnitView = Utils.castView(view, R.id.bletype_unit_view, "field 'typeUnitView'", FrameLayout.class);
        view7f0900c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_message_view, "field 'typeFloorView' and method 'onClick'");
        target.typeFloorView = Utils.castView(view, R.id.type_message_view, "field 'typeFloorView'", FrameLayout.class);
        view7f0905eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.typeUnitLeft = Utils.findRequiredViewAsType(source, R.id.typeble_unit_left, "field 'typeUnitLeft'", TextView.class);
        target.typeFloorLeft = Utils.findRequiredViewAsType(source, R.id.type_message_left, "field 'typeFloorLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        BleMessageFragment target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeUnitView = null;
        target.typeFloorView = null;
        target.typeUnitLeft = null;
        target.typeFloorLeft = null;

        // Detaching the listeners stops the released views from calling into the fragment.
        view7f0900c1.setOnClickListener(null);
        view7f0900c1 = null;
        view7f0905eb.setOnClickListener(null);
        view7f0905eb = null;
    }
}
