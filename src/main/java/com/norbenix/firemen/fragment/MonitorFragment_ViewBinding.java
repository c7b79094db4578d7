/*
 * Connects MonitorFragment to its layout in the ButterKnife binding style. The constructor finds
 * four required views in the source view, stores them in the fragment's fields, and routes clicks
 * on the unit and floor frames to the fragment's onClick through debouncing listeners. unbind
 * clears those fields and listeners.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class MonitorFragment_ViewBinding implements Unbinder {
  private MonitorFragment target;

  private View unitViewClick;
  private View floorViewClick;

  /**
   * findRequiredView fails when a view id is absent from the layout, so every view here must exist
   * in fragment_monitor.
   */
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    View view;
    target.typeUnitView = Utils.castView(view = Utils.findRequiredView(source, R.id.type_unit_view, "field 'typeUnitView' and method 'onClick'"), R.id.type_unit_view, "field 'typeUnitView'", FrameLayout.class);
    unitViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.typeFloorView = Utils.castView(view = Utils.findRequiredView(source, R.id.type_floor_view, "field 'typeFloorView' and method 'onClick'"), R.id.type_floor_view, "field 'typeFloorView'", FrameLayout.class);
    floorViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.typeUnitLeft = Utils.findRequiredViewAsType(source, R.id.type_unit_left, "field 'typeUnitLeft'", TextView.class);
    target.typeFloorLeft = Utils.findRequiredViewAsType(source, R.id.type_floor_left, "field 'typeFloorLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitorFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeUnitView = null;
    target.typeFloorView = null;
    target.typeUnitLeft = null;
    target.typeFloorLeft = null;

    // The click listeners are removed so the views no longer call into the fragment.
    unitViewClick.setOnClickListener(null);
    unitViewClick = null;
    floorViewClick.setOnClickListener(null);
    floorViewClick = null;
  }
}
