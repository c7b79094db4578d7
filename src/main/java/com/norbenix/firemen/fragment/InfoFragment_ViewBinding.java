/*
 * Binds InfoFragment's RecyclerView for ButterKnife: the constructor finds R.id.com_recycle in the
 * inflated view and assigns it, and unbind clears the field, throwing IllegalStateException on a
 * second call.
 */
package com.norbenix.firemen.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.comRecycle = Utils.findRequiredViewAsType(source, R.id.com_recycle, "field 'comRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comRecycle = null;
  }
}
