/*
 * Binds the feedback screen's three views (the edit box, the count text and the commit button)
 * into SuggestActivity's fields, and later clears them. The one-argument constructor looks the
 * views up in the activity window's decor view. unbind nulls the fields and can run only once,
 * because a second call finds no target and throws IllegalStateException.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

/**
 * 意见反馈
 */
public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is not of the given class.
    target.sugEdit = Utils.findRequiredViewAsType(source, R.id.sug_edit, "field 'sugEdit'", EditText.class);
    target.sugNum = Utils.findRequiredViewAsType(source, R.id.sug_num, "field 'sugNum'", TextView.class);
    target.sugCommit = Utils.findRequiredViewAsType(source, R.id.sug_commit, "field 'sugCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sugEdit = null;
    target.sugNum = null;
    target.sugCommit = null;
  }
}
