/*
 * Binds the fragment's views by id, stores them in its fields and attaches click listeners that
 * forward both filter bars to onClick. unbind detaches the listeners and nulls the fields, and
 * throws if called a second time.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class BleHomeFragment_ViewBinding implements Unbinder {
  private BleHomeFragment target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View view7f0905f3;

  private View view7f0905e6;

  public BleHomeFragment_ViewBinding(final BleHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type_unit_view, "field 'typeUnitView' and method 'onClick'");
    target.typeUnitView = Utils.castView(view, R.id.type_unit_view, "field 'typeUnitView'", FrameLayout.class);
    view7f0905f3 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_floor_view, "field 'typeFloorView' and method 'onClick'");
    target.typeFloorView = Utils.castView(view, R.id.type_floor_view, "field 'typeFloorView'", FrameLayout.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup throws when the id is missing from the layout or the view has another type.
    target.typeUnitLeft = Utils.findRequiredViewAsType(source, R.id.type_unit_left, "field 'typeUnitLeft'", TextView.class);
    target.typeFloorLeft = Utils.findRequiredViewAsType(source, R.id.type_floor_left, "field 'typeFloorLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    BleHomeFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeUnitView = null;
    target.typeFloorView = null;
    target.typeUnitLeft = null;
    target.typeFloorLeft = null;

    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
