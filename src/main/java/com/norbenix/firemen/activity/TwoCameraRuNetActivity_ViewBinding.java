/*
 * Binds both TextViews of TwoCameraRuNetActivity and sends clicks on either one to the single
 * onViewClicked(View), which tells them apart by id. Each view is kept in a field so that unbind
 * can remove its listener. unbind nulls the activity fields and throws IllegalStateException if it
 * is called a second time.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class TwoCameraRuNetActivity_ViewBinding implements Unbinder {
  private TwoCameraRuNetActivity target;

  private View tvListenNoView;
  private View tvListenOkView;

  public TwoCameraRuNetActivity_ViewBinding(TwoCameraRuNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoCameraRuNetActivity_ViewBinding(final TwoCameraRuNetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_listen_no, "field 'tvListenNo' and method 'onViewClicked'");
    target.tvListenNo = Utils.castView(view, R.id.tv_listen_no, "field 'tvListenNo'", TextView.class);
    tvListenNoView = view;
    // The clicked view arrives as p0 and is passed on, so that onViewClicked can switch on its id.
    // The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the second view, and each view is saved to its own
    // field first.
    view = Utils.findRequiredView(source, R.id.tv_listen_ok, "field 'tvListenOk' and method 'onViewClicked'");
    target.tvListenOk = Utils.castView(view, R.id.tv_listen_ok, "field 'tvListenOk'", TextView.class);
    tvListenOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoCameraRuNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListenNo = null;
    target.tvListenOk = null;

    // Clearing both listeners means neither view calls into the activity after unbinding.
    tvListenNoView.setOnClickListener(null);
    tvListenNoView = null;
    tvListenOkView.setOnClickListener(null);
    tvListenOkView = null;
  }
}
