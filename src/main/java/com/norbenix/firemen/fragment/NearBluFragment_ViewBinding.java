/*
 * Wires NearBluFragment's annotated fields and its onClick handler to views in the inflated
 * layout, and undoes that wiring on unbind.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class NearBluFragment_ViewBinding implements Unbinder {
    private NearBluFragment target;

    /**
     * Kept so unbind can detach the click listener from the search button.
     */
    private View view7f0904d1;

    @UiThread
    public NearBluFragment_ViewBinding(final NearBluFragment target, View source) {
        this.target = target;

        View view;
        // Fails at bind time with the quoted description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.shou_search, "field 'shou_search' and method 'onClick'");
        target.shou_search = Utils.castView(view, R.id.shou_search, "field 'shou_search'", Button.class);
        view7f0904d1 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mainRec = Utils.findRequiredViewAsType(source, R.id.shou_rec, "field 'mainRec'", ListView.class);
    }

    @Override
    public void unbind() {
        NearBluFragment target = this.target;
        // A second unbind throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shou_search = null;
        target.mainRec = null;

        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
    }
}
