/*
 * Fills PrivacyDialog's five bound TextView fields by looking up view ids, and clears them again
 * in unbind.
 */
package com.norbenix.firemen.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  /**
   * Searches from the dialog window's decor view, so the content view must already be set.
   */
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted field name
    // is used in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnConfirm = null;
    target.btnOut = null;
    target.tvTitle = null;
    target.tvPrivacy = null;
  }
}
