/*
 * Wires the three buttons of the query dialog layout to QueryDialogFragment.clickView and detaches
 * them on unbind. Each button gets its own debouncing listener, so taps in very quick succession
 * are dropped before they reach clickView.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class QueryDialogFragment_ViewBinding implements Unbinder {
  private QueryDialogFragment target;

  private View viewBelongCompany;

  private View viewBelongMonitor;

  private View viewCancelDialog;

  /**
   * target is final because the anonymous listeners capture this parameter, and they keep the
   * fragment reachable until unbind removes them.
   */
  public QueryDialogFragment_ViewBinding(final QueryDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if belong_company is missing under source; the same holds for
    // the other two ids.
    view = Utils.findRequiredView(source, R.id.belong_company, "method 'clickView'");
    viewBelongCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.belong_monitor, "method 'clickView'");
    viewBelongMonitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_dialog, "method 'clickView'");
    viewCancelDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBelongCompany.setOnClickListener(null);
    viewBelongCompany = null;
    viewBelongMonitor.setOnClickListener(null);
    viewBelongMonitor = null;
    viewCancelDialog.setOnClickListener(null);
    viewCancelDialog = null;
  }
}
