/*
 * Fills the view fields of a PlainFragment from an inflated layout and clears them again later.
 * The constructor looks up each id under source and stores the view directly into the fragment's
 * fields, which is why those fields are not private. unbind sets every one of them back to null.
 * Each binding can be cleared only once, and the fragment must not touch its view fields after
 * unbind.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class PlainFragment_ViewBinding implements Unbinder {
  private PlainFragment target;

  /**
   * source is the layout root that PlainFragment passes to ButterKnife.bind, and every id below
   * must exist under it.
   */
  public PlainFragment_ViewBinding(PlainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class; the quoted text names the field in that message.
    target.fireUnit = Utils.findRequiredViewAsType(source, R.id.fire_unit, "field 'fireUnit'", TextView.class);
    target.deviceNum = Utils.findRequiredViewAsType(source, R.id.device_num, "field 'deviceNum'", TextView.class);
    target.systemName = Utils.findRequiredViewAsType(source, R.id.system_name, "field 'systemName'", TextView.class);
    target.facilityType = Utils.findRequiredViewAsType(source, R.id.facility_type, "field 'facilityType'", TextView.class);
    target.facilityNum = Utils.findRequiredViewAsType(source, R.id.facility_num, "field 'facilityNum'", TextView.class);
    target.facilityState = Utils.findRequiredViewAsType(source, R.id.facility_state, "field 'facilityState'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.roadNum = Utils.findRequiredViewAsType(source, R.id.road_num, "field 'roadNum'", TextView.class);
    target.addressNum = Utils.findRequiredViewAsType(source, R.id.address_num, "field 'addressNum'", TextView.class);
    target.channelNum = Utils.findRequiredViewAsType(source, R.id.channel_num, "field 'channelNum'", TextView.class);
    target.areaLocation = Utils.findRequiredViewAsType(source, R.id.area_location, "field 'areaLocation'", TextView.class);
    target.fireTime = Utils.findRequiredViewAsType(source, R.id.fire_time, "field 'fireTime'", TextView.class);
    target.receiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'receiveTime'", TextView.class);
    target.dealState = Utils.findRequiredViewAsType(source, R.id.deal_state, "field 'dealState'", TextView.class);
    target.policeDesc = Utils.findRequiredViewAsType(source, R.id.police_desc, "field 'policeDesc'", TextView.class);
    target.channelBaonum = Utils.findRequiredViewAsType(source, R.id.channel_baonum, "field 'channelBaonum'", TextView.class);
    target.channelBaotype = Utils.findRequiredViewAsType(source, R.id.channel_baotype, "field 'channelBaotype'", TextView.class);
    // The two section containers are requested as LinearLayout, so the layout must declare them
    // with that class or a subclass.
    target.mFireLayout = Utils.findRequiredViewAsType(source, R.id.fire_value_layout, "field 'mFireLayout'", LinearLayout.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.channelChroma = Utils.findRequiredViewAsType(source, R.id.channel_chroma, "field 'channelChroma'", TextView.class);
    target.layoutChroma = Utils.findRequiredViewAsType(source, R.id.layout_chroma, "field 'layoutChroma'", LinearLayout.class);
    target.policeContent = Utils.findRequiredViewAsType(source, R.id.police_content, "field 'policeContent'", TextView.class);
    target.tvFacilityState = Utils.findRequiredViewAsType(source, R.id.tv_facility_state, "field 'tvFacilityState'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.llRoadNum = Utils.findRequiredViewAsType(source, R.id.ll_road_num, "field 'llRoadNum'", LinearLayout.class);
    target.llAddressNum = Utils.findRequiredViewAsType(source, R.id.ll_address_num, "field 'llAddressNum'", LinearLayout.class);
    target.llChannelNum = Utils.findRequiredViewAsType(source, R.id.ll_channel_num, "field 'llChannelNum'", LinearLayout.class);
    // The divider views are looked up without a type check, so any View class is accepted for
    // them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.viceNum = Utils.findRequiredViewAsType(source, R.id.vice_num, "field 'viceNum'", TextView.class);
    target.llViceNum = Utils.findRequiredViewAsType(source, R.id.ll_vice_num, "field 'llViceNum'", LinearLayout.class);
    // This field has the same name as the local variable in PlainFragment.onCreateView; setData
    // hides this bound view, not the layout root.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be cleared before the views are, which
    // makes a repeated call fail at the check below.
    PlainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy; the
    // order of these assignments does not matter.
    target.fireUnit = null;
    target.deviceNum = null;
    target.systemName = null;
    target.facilityType = null;
    target.facilityNum = null;
    target.facilityState = null;
    target.num = null;
    target.roadNum = null;
    target.addressNum = null;
    target.channelNum = null;
    target.areaLocation = null;
    target.fireTime = null;
    target.receiveTime = null;
    target.dealState = null;
    target.policeDesc = null;
    target.channelBaonum = null;
    target.channelBaotype = null;
    // The section containers and divider views are cleared the same way. Any field added to
    // PlainFragment with BindView needs a lookup in the constructor and a matching null assignment
    // here.
    target.mFireLayout = null;
    target.deviceName = null;
    target.channelChroma = null;
    target.layoutChroma = null;
    target.policeContent = null;
    target.tvFacilityState = null;
    target.llNum = null;
    target.llRoadNum = null;
    target.llAddressNum = null;
    target.llChannelNum = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.viceNum = null;
    target.llViceNum = null;
    target.view = null;
  }
}
