/*
 * Connects LinkageFormulaFragment to its layout: the constructor finds the view with id
 * per_refresh and stores it in perRefresh, and unbind clears that field again.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class LinkageFormulaFragment_ViewBinding implements Unbinder {
  private LinkageFormulaFragment target;

  public LinkageFormulaFragment_ViewBinding(LinkageFormulaFragment target, View source) {
    this.target = target;

    target.perRefresh = Utils.findRequiredViewAsType(source, R.id.per_refresh, "field 'perRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    LinkageFormulaFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perRefresh = null;
  }
}
