/*
 * Attaches OtherCamerActivity's four view fields from the layout and routes clicks on iv_del and
 * tv_ok to onViewClicked; unbind reverses this.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class OtherCamerActivity_ViewBinding implements Unbinder {
  private OtherCamerActivity target;

  private View view2131296890;

  private View view2131297710;

  public OtherCamerActivity_ViewBinding(OtherCamerActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherCamerActivity_ViewBinding(final OtherCamerActivity target, View source) {
    this.target = target;

    View view;
    target.etAddId = Utils.findRequiredViewAsType(source, R.id.et_add_id, "field 'etAddId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view2131296890 = view;
    // The debouncing listener drops taps that come too quickly one after another, so one tap
    // cannot start onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPw = Utils.findRequiredViewAsType(source, R.id.et_input_pw, "field 'etInputPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherCamerActivity target = this.target;
    // The fields are cleared on the first call, so a second call has nothing to undo and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddId = null;
    target.ivDel = null;
    target.etInputPw = null;
    target.tvOk = null;

    // Removing the listeners stops the views from holding the cleared target through their click
    // handlers.
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
  }
}
