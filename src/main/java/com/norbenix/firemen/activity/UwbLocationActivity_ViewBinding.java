/*
 * Connects UwbLocationActivity's layout field and click handler to its views. The constructor
 * looks up sub_type_layout and both filter buttons in the given root and sends their clicks to
 * onClick through debounced listeners. unbind clears all of this and may be called only once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class UwbLocationActivity_ViewBinding implements Unbinder {
  private UwbLocationActivity target;

  private View btnUnitView;
  private View btnTypeView;

  public UwbLocationActivity_ViewBinding(UwbLocationActivity target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public UwbLocationActivity_ViewBinding(final UwbLocationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing, and the message names the field or
    // method.
    target.subTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'subTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_unit_view, "method 'onClick'");
    btnUnitView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_view, "method 'onClick'");
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UwbLocationActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTypeLayout = null;

    // Clearing the listeners drops the buttons' references to the activity.
    btnUnitView.setOnClickListener(null);
    btnUnitView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
  }
}
