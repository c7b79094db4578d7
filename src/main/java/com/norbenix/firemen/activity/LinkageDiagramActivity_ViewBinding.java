/*
 * Binds the single WebView of a LinkageDiagramActivity, searching from the window's decor view by
 * default and failing if the view is missing or is not a WebView. unbind clears it and may run
 * only once; a second call throws.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class LinkageDiagramActivity_ViewBinding implements Unbinder {
  private LinkageDiagramActivity target;

  public LinkageDiagramActivity_ViewBinding(LinkageDiagramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkageDiagramActivity_ViewBinding(LinkageDiagramActivity target, View source) {
    this.target = target;

    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  public void unbind() {
    LinkageDiagramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContent = null;
  }
}
