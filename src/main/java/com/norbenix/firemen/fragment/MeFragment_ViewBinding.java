/*
 * Connects MeFragment to its inflated layout: the constructor stores the view_update view in the
 * fragment's field and routes ll_update clicks to onViewClicked, and unbind reverses both. A
 * binding can be cleared only once; a second unbind throws.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View llUpdateView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent; the text names the field or method for that
    // error.
    target.viewUpdate = Utils.findRequiredView(source, R.id.view_update, "field 'viewUpdate'");
    llUpdateView = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one update
    // check.
    llUpdateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.viewUpdate = null;

    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
  }
}
