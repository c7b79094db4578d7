/*
 * Wires RMaintainFragment's views for ButterKnife. It stores the sub_type_layout view in
 * mTypeLayout and sends clicks on the two filter views to onClick; unbind undoes all of this.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class RMaintainFragment_ViewBinding implements Unbinder {
  private RMaintainFragment target;

  private View view7f0905f3;

  private View view7f0905f1;

  public RMaintainFragment_ViewBinding(final RMaintainFragment target, View source) {
    this.target = target;

    View view;
    target.mTypeLayout = Utils.findRequiredView(source, R.id.sub_type_layout, "field 'mTypeLayout'");
    view = Utils.findRequiredView(source, R.id.type_unit_view, "method 'onClick'");
    view7f0905f3 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_type_view, "method 'onClick'");
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RMaintainFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeLayout = null;

    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
  }
}
