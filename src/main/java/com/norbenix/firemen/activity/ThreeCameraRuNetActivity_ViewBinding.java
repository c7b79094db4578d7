/*
 * Binds the confirm TextView of ThreeCameraRuNetActivity and sends its clicks to onViewClicked
 * through a debouncing listener. The view is kept in tvSendOkView so that unbind can detach that
 * listener. unbind can run only once, because a second call throws IllegalStateException.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class ThreeCameraRuNetActivity_ViewBinding implements Unbinder {
  private ThreeCameraRuNetActivity target;

  private View tvSendOkView;

  public ThreeCameraRuNetActivity_ViewBinding(ThreeCameraRuNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreeCameraRuNetActivity_ViewBinding(final ThreeCameraRuNetActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_ok, "field 'tvSendOk' and method 'onViewClicked'");
    target.tvSendOk = Utils.castView(view, R.id.tv_send_ok, "field 'tvSendOk'", TextView.class);
    tvSendOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThreeCameraRuNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendOk = null;

    // Removing the listener means the view no longer calls into the activity after unbinding.
    tvSendOkView.setOnClickListener(null);
    tvSendOkView = null;
  }
}
