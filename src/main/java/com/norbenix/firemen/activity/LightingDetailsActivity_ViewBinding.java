/*
 * Binds the views of a LightingDetailsActivity to its fields and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under that root and assigns the result to the matching field.
 * unbind nulls every field and drops the target. A missing view or a view of the wrong type makes
 * construction fail, and the field description appears in the error text.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class LightingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks bindings that have already been cleared.
   */
  private LightingDetailsActivity target;

  public LightingDetailsActivity_ViewBinding(LightingDetailsActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LightingDetailsActivity_ViewBinding(LightingDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the class given; the quoted text
    // names the field in the error raised when the id is absent or of the wrong type.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPartType = Utils.findRequiredViewAsType(source, R.id.tv_part_type, "field 'tvPartType'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvMainframes = Utils.findRequiredViewAsType(source, R.id.tv_mainframes, "field 'tvMainframes'", TextView.class);
    target.tvSecondary = Utils.findRequiredViewAsType(source, R.id.tv_secondary, "field 'tvSecondary'", TextView.class);
    target.tvPowerSupply = Utils.findRequiredViewAsType(source, R.id.tv_power_supply, "field 'tvPowerSupply'", TextView.class);
    target.tvRoadNum = Utils.findRequiredViewAsType(source, R.id.tv_road_num, "field 'tvRoadNum'", TextView.class);
    target.tvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'tvAddressNum'", TextView.class);
    target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tvChannelNum'", TextView.class);
    target.tvLampState = Utils.findRequiredViewAsType(source, R.id.tv_lamp_state, "field 'tvLampState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
    target.tvTransferId = Utils.findRequiredViewAsType(source, R.id.tv_transfer_id, "field 'tvTransferId'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvBelongArea = Utils.findRequiredViewAsType(source, R.id.tv_belong_area, "field 'tvBelongArea'", TextView.class);
    target.tvImportantPosition = Utils.findRequiredViewAsType(source, R.id.tv_important_position, "field 'tvImportantPosition'", TextView.class);
    target.flPoint = Utils.findRequiredViewAsType(source, R.id.fl_point, "field 'flPoint'", FrameLayout.class);
    target.llRoadNum = Utils.findRequiredViewAsType(source, R.id.ll_road_num, "field 'llRoadNum'", LinearLayout.class);
    // view1 and view2 are looked up as plain View, so no cast is done and only their presence is
    // required.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.llAddressNum = Utils.findRequiredViewAsType(source, R.id.ll_address_num, "field 'llAddressNum'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvRotationAngle = Utils.findRequiredViewAsType(source, R.id.tv_rotation_angle, "field 'tvRotationAngle'", TextView.class);
  }

  @Override
  public void unbind() {
    LightingDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above also catches repeated
    // calls.
    this.target = null;

    target.tvUnit = null;
    target.tvPartType = null;
    target.tvDeviceNum = null;
    target.tvMainframes = null;
    target.tvSecondary = null;
    target.tvPowerSupply = null;
    target.tvRoadNum = null;
    target.tvAddressNum = null;
    target.tvChannelNum = null;
    target.tvLampState = null;
    target.tvStateTime = null;
    target.tvTransferId = null;
    target.tvDeviceName = null;
    target.tvBelongArea = null;
    target.tvImportantPosition = null;
    target.flPoint = null;
    target.llRoadNum = null;
    target.view1 = null;
    target.llAddressNum = null;
    target.view2 = null;
    target.tvRotationAngle = null;
  }
}
