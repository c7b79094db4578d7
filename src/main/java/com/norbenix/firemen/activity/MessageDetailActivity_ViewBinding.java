/*
 * Binds MessageDetailActivity's four text fields to views by id, failing if any view is missing or
 * is not a TextView. unbind nulls the fields and throws if it is called twice.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source, which the one-argument constructor sets to the window's
   * decor view.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.mesTitle = Utils.findRequiredViewAsType(source, R.id.mes_title, "field 'mesTitle'", TextView.class);
    target.mesAuthor = Utils.findRequiredViewAsType(source, R.id.mes_author, "field 'mesAuthor'", TextView.class);
    target.mesTime = Utils.findRequiredViewAsType(source, R.id.mes_time, "field 'mesTime'", TextView.class);
    target.mesContent = Utils.findRequiredViewAsType(source, R.id.mes_content, "field 'mesContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mesTitle = null;
    target.mesAuthor = null;
    target.mesTime = null;
    target.mesContent = null;
  }
}
