/*
 * Butter Knife binding for MainActivity. The constructors look up the monitor and patrol radio
 * buttons, in the window's decor view or a given view, and assign them to the activity. unbind
 * clears both fields.
 */
package com.norbenix.firemen;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMonitorButton = Utils.findRequiredViewAsType(source, R.id.main_monitor, "field 'mMonitorButton'", RadioButton.class);
    target.mPatrolButton = Utils.findRequiredViewAsType(source, R.id.main_patrol, "field 'mPatrolButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonitorButton = null;
    target.mPatrolButton = null;
  }
}
