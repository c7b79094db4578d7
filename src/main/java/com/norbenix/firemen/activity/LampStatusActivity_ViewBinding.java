/*
 * Connects LampStatusActivity to its layout. The constructor finds the sub type layout and the
 * four filter buttons in the source view, keeps the buttons, and sends their clicks to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the field and the
 * listeners, and may run only once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class LampStatusActivity_ViewBinding implements Unbinder {
  private LampStatusActivity target;

  private View btnUnitView;
  private View btnTypeView;
  private View btnLampView;
  private View btnAreaView;

  public LampStatusActivity_ViewBinding(LampStatusActivity target) {
    // The window's decor view is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  public LampStatusActivity_ViewBinding(final LampStatusActivity target, View source) {
    this.target = target;

    // The description string is used in the error raised when the view is absent.
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'mTypeLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_unit_view, "method 'onViewClicked'");
    btnUnitView = view;
    // All four buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_view, "method 'onViewClicked'");
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lamp_view, "method 'onViewClicked'");
    btnLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_area_view, "method 'onViewClicked'");
    btnAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LampStatusActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeLayout = null;

    // Removing the listeners drops the buttons' references to the activity.
    btnUnitView.setOnClickListener(null);
    btnUnitView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
    btnLampView.setOnClickListener(null);
    btnLampView = null;
    btnAreaView.setOnClickListener(null);
    btnAreaView = null;
  }
}
