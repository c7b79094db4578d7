/*
 * Links ResetCameraActivity's tvResetOk field to its view and sends clicks on it to onViewClicked,
 * then undoes both in unbind. The view is kept in resetOkView so its listener can be removed
 * later.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class ResetCameraActivity_ViewBinding implements Unbinder {
  private ResetCameraActivity target;

  private View resetOkView;

  @UiThread
  public ResetCameraActivity_ViewBinding(ResetCameraActivity target) {
    // The search starts from the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetCameraActivity_ViewBinding(final ResetCameraActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a TextView, raises an exception naming the field.
    view = Utils.findRequiredView(source, R.id.tv_reset_ok, "field 'tvResetOk' and method 'onViewClicked'");
    target.tvResetOk = Utils.castView(view, R.id.tv_reset_ok, "field 'tvResetOk'", TextView.class);
    resetOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetCameraActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResetOk = null;

    resetOkView.setOnClickListener(null);
    resetOkView = null;
  }
}
