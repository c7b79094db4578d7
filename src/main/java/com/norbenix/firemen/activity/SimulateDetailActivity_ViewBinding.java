/*
 * Binds SimulateDetailActivity's annotated view fields by resource id and routes clicks on the
 * pause and start buttons to its onClick, which switches on the view id. The binder keeps the two
 * button views so that unbind can detach their listeners and clear every bound field exactly once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.firemen.util.DropDownMenu;
import com.github.mikephil.charting.charts.LineChart;

public class SimulateDetailActivity_ViewBinding implements Unbinder {
  private SimulateDetailActivity target;

  private View btnPauseCollectingView;
  private View btnStartCollectingView;

  public SimulateDetailActivity_ViewBinding(SimulateDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SimulateDetailActivity_ViewBinding(final SimulateDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception naming the field if the id is missing from
    // the layout or has the wrong type.
    target.menuSelect = Utils.findRequiredViewAsType(source, R.id.menu_select, "field 'menuSelect'", DropDownMenu.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.btn_pause_collecting, "field 'btnPauseCollecting' and method 'onClick'");
    target.btnPauseCollecting = Utils.castView(view, R.id.btn_pause_collecting, "field 'btnPauseCollecting'", TextView.class);
    // Kept so that unbind can remove this listener later.
    btnPauseCollectingView = view;
    // Both buttons share one debouncing listener type that forwards to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_collecting, "field 'btnStartCollecting' and method 'onClick'");
    target.btnStartCollecting = Utils.castView(view, R.id.btn_start_collecting, "field 'btnStartCollecting'", TextView.class);
    btnStartCollectingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    SimulateDetailActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuSelect = null;
    target.lineChart = null;
    target.btnPauseCollecting = null;
    target.btnStartCollecting = null;
    target.tvTime = null;
    target.tvUnit = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    btnPauseCollectingView.setOnClickListener(null);
    btnPauseCollectingView = null;
    btnStartCollectingView.setOnClickListener(null);
    btnStartCollectingView = null;
  }
}
