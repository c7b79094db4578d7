/*
 * Binds only the list view of AepMessageDetailActivity; there are no click handlers. unbind clears
 * that field and throws if it is called a second time.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class AepMessageDetailActivity_ViewBinding implements Unbinder {
  private AepMessageDetailActivity target;

  public AepMessageDetailActivity_ViewBinding(AepMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AepMessageDetailActivity_ViewBinding(AepMessageDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout has no cus_list view or it is not a ListView.
    target.cusList = Utils.findRequiredViewAsType(source, R.id.cus_list, "field 'cusList'", ListView.class);
  }

  @Override
  public void unbind() {
    AepMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusList = null;
  }
}
