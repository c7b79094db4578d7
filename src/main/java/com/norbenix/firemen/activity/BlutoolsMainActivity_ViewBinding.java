/*
 * Wires three RadioButton fields of a BlutoolsMainActivity to the layout views blemain_home,
 * blemain_patrol and blemain_near, and nulls them on unbind. The one-argument constructor searches
 * the activity's decor view, and each lookup throws if its view is missing or is not a
 * RadioButton.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class BlutoolsMainActivity_ViewBinding implements Unbinder {

  private BlutoolsMainActivity target;

  public BlutoolsMainActivity_ViewBinding(BlutoolsMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlutoolsMainActivity_ViewBinding(BlutoolsMainActivity target, View source) {
    this.target = target;

    target.mMonitorButton = Utils.findRequiredViewAsType(source, R.id.blemain_home, "field 'mMonitorButton'", RadioButton.class);
    target.mPatrolButton = Utils.findRequiredViewAsType(source, R.id.blemain_patrol, "field 'mPatrolButton'", RadioButton.class);
    target.blemain_near = Utils.findRequiredViewAsType(source, R.id.blemain_near, "field 'blemain_near'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BlutoolsMainActivity target = this.target;
    // A second unbind fails here, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonitorButton = null;
    target.mPatrolButton = null;
    target.blemain_near = null;
  }
}
