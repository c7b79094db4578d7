/*
 * Binds WeiBaoContractActivity's list view to its weiList field. There are no click handlers, so
 * unbind has only that field to clear.
 */
package com.norbenix.firemen.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.util.widget.MyListView;

public class WeiBaoContractActivity_ViewBinding implements Unbinder {
  private WeiBaoContractActivity target;

  public WeiBaoContractActivity_ViewBinding(WeiBaoContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiBaoContractActivity_ViewBinding(WeiBaoContractActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view is not a
    // MyListView.
    target.weiList = Utils.findRequiredViewAsType(source, R.id.wei_list, "field 'weiList'", MyListView.class);
  }

  @Override
  public void unbind() {
    WeiBaoContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before its field is cleared, so calling unbind a second time
    // throws instead of running again.
    this.target = null;

    target.weiList = null;
  }
}
