/*
 * Binds cusList in CustomerDetailActivity to R.id.cus_list, using the decor view when no source
 * view is given, and clears it in unbind.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
    private CustomerDetailActivity target;

    public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
        this.target = target;

        target.cusList = Utils.findRequiredViewAsType(source, R.id.cus_list, "field 'cusList'", ListView.class);
    }

    @Override
    public void unbind() {
        CustomerDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cusList = null;
    }
}
