/*
 * Connects the views in CameraPasswordActivity's layout to the activity's fields, and sends clicks
 * on the two eye icons and the submit button to onViewClicked. The constructor finds each id under
 * the source view, the window's decor view by default, and fails if a required view is missing.
 * Each clickable view is also kept in its own field so unbind can remove its listener. unbind
 * clears the activity's fields and listeners and can run only once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class CameraPasswordActivity_ViewBinding implements Unbinder {
  private CameraPasswordActivity target;

  private View viewIvShowPwd;
  private View viewBtnSubmit;
  private View viewIvShowOldPwd;

  public CameraPasswordActivity_ViewBinding(CameraPasswordActivity target) {
    // Uses the whole window as the search root, so binding must happen after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CameraPasswordActivity_ViewBinding(final CameraPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    viewIvShowPwd = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a fast
    // double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_old_pwd, "field 'ivShowOldPwd' and method 'onViewClicked'");
    target.ivShowOldPwd = Utils.castView(view, R.id.iv_show_old_pwd, "field 'ivShowOldPwd'", ImageView.class);
    viewIvShowOldPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraPasswordActivity target = this.target;
    // A second unbind throws instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.ivShowPwd = null;
    target.btnSubmit = null;
    target.llOldPassword = null;
    target.view = null;
    target.etOldPassword = null;
    target.ivShowOldPwd = null;

    // Listeners are removed from the stored views because the activity's fields were nulled above.
    viewIvShowPwd.setOnClickListener(null);
    viewIvShowPwd = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvShowOldPwd.setOnClickListener(null);
    viewIvShowOldPwd = null;
  }
}
