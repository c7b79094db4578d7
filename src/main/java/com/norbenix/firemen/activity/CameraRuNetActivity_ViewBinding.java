/*
 * Connects the two text buttons of CameraRuNetActivity's layout to its fields and sends their
 * clicks to onViewClicked. The views are also kept here so unbind can remove their listeners,
 * clear the activity's fields, and refuse a second call.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class CameraRuNetActivity_ViewBinding implements Unbinder {
  private CameraRuNetActivity target;

  private View viewTvSama;
  private View viewTvOtherAdd;

  public CameraRuNetActivity_ViewBinding(CameraRuNetActivity target) {
    // Searches the window's decor view, so binding needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  public CameraRuNetActivity_ViewBinding(final CameraRuNetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sama, "field 'tvSama' and method 'onViewClicked'");
    target.tvSama = Utils.castView(view, R.id.tv_sama, "field 'tvSama'", TextView.class);
    viewTvSama = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap on
    // tv_sama opens the scanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_add, "field 'tvOtherAdd' and method 'onViewClicked'");
    target.tvOtherAdd = Utils.castView(view, R.id.tv_other_add, "field 'tvOtherAdd'", TextView.class);
    viewTvOtherAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraRuNetActivity target = this.target;
    // Clearing target first makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSama = null;
    target.tvOtherAdd = null;

    viewTvSama.setOnClickListener(null);
    viewTvSama = null;
    viewTvOtherAdd.setOnClickListener(null);
    viewTvOtherAdd = null;
  }
}
