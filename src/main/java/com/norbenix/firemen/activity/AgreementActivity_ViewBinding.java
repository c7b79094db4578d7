/*
 * Binds the WebView of AgreementActivity to its webContent field. unbind clears that field and
 * throws if the binding was already released.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Throws if web_content is missing or is not a WebView.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContent = null;
  }
}
