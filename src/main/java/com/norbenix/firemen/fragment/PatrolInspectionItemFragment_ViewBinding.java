/*
 * Connects the type_state and type_time views of a PatrolInspectionItemFragment layout to that
 * fragment's onClick method, and removes that connection on unbind. The constructor finds both
 * views and installs the listeners. unbind may run only once, because a second call throws.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class PatrolInspectionItemFragment_ViewBinding implements Unbinder {
  private PatrolInspectionItemFragment target;

  /**
   * Kept only so that unbind can detach the listener from this view.
   */
  private View viewTypeState;

  private View viewTypeTime;

  public PatrolInspectionItemFragment_ViewBinding(PatrolInspectionItemFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type_state, "method 'onClick'");
    viewTypeState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the constructor parameter, not the field, so nulling the field in unbind does
        // not release the fragment; removing the listeners does.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_time, "method 'onClick'");
    viewTypeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTypeState.setOnClickListener(null);
    viewTypeState = null;
    viewTypeTime.setOnClickListener(null);
    viewTypeTime = null;
  }
}
