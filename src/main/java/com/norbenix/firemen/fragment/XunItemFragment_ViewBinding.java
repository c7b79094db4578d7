/*
 * Connects the two filter-bar views to XunItemFragment.onClick when ButterKnife.bind runs. The
 * constructor looks up each required view in the inflated layout and sets a debouncing listener on
 * it, and unbind removes both listeners and drops the references.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class XunItemFragment_ViewBinding implements Unbinder {
  private XunItemFragment target;

  private View view2131297774;
  private View view2131297776;

  public XunItemFragment_ViewBinding(final XunItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type_state, "method 'onClick'");
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_time, "method 'onClick'");
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared below, so a second unbind call throws rather than clearing listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
  }
}
