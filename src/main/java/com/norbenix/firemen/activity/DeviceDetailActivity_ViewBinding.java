/*
 * Connects DeviceDetailActivity's four @BindView fields to views found by id under the given root,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has a different type, so a layout mismatch fails at bind time, not later on first use.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'mListView'", ListView.class);
    target.de_bottom = Utils.findRequiredViewAsType(source, R.id.de_bottom, "field 'de_bottom'", LinearLayout.class);
    target.de_normal = Utils.findRequiredViewAsType(source, R.id.de_normal, "field 'de_normal'", TextView.class);
    target.de_stop = Utils.findRequiredViewAsType(source, R.id.de_stop, "field 'de_stop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.de_bottom = null;
    target.de_normal = null;
    target.de_stop = null;
  }
}
