/*
 * Wires RegisterCompanyActivity's two bound fields and its onClick handler to the layout views by
 * id, and removes them again in unbind. The type button is both a field and a click target, while
 * the OK button is only a click target. Both listeners forward to target.onClick, which switches
 * on the view id.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class RegisterCompanyActivity_ViewBinding implements Unbinder {
  private RegisterCompanyActivity target;

  private View companyTypeView;
  private View okView;

  @UiThread
  public RegisterCompanyActivity_ViewBinding(RegisterCompanyActivity target) {
    // The search root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCompanyActivity_ViewBinding(final RegisterCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then cast to TextView for the field and kept in companyTypeView
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_company_type, "field 'btnCompanyType' and method 'onClick'");
    target.btnCompanyType = Utils.castView(view, R.id.btn_company_type, "field 'btnCompanyType'", TextView.class);
    companyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCompanyActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCompanyType = null;
    target.etCompanyName = null;

    // Removing the listeners ends the views' references back to the activity.
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
