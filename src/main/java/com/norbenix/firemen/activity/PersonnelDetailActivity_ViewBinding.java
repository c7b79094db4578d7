/*
 * Connects PersonnelDetailActivity's annotated view fields to views in a layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form searches any given root. Each field is assigned by a typed lookup that
 * requires the view to exist. unbind clears the stored target and then nulls every field, and a
 * second call throws because the target is already gone.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.util.image.CircleImageView;

public class PersonnelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only record of whether the bindings are
   * still active.
   */
  private PersonnelDetailActivity target;

  public PersonnelDetailActivity_ViewBinding(PersonnelDetailActivity target) {
    // The decor view is the root of the whole window, so the lookups also reach the content view
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelDetailActivity_ViewBinding(PersonnelDetailActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error message when the view is missing or has the
    // wrong type.
    target.pedPic = Utils.findRequiredViewAsType(source, R.id.ped_pic, "field 'pedPic'", CircleImageView.class);
    target.pedName = Utils.findRequiredViewAsType(source, R.id.ped_name, "field 'pedName'", TextView.class);
    target.pedPass = Utils.findRequiredViewAsType(source, R.id.ped_pass, "field 'pedPass'", TextView.class);
    target.pedEname = Utils.findRequiredViewAsType(source, R.id.ped_ename, "field 'pedEname'", TextView.class);
    target.pedNum = Utils.findRequiredViewAsType(source, R.id.ped_num, "field 'pedNum'", TextView.class);
    target.pedSex = Utils.findRequiredViewAsType(source, R.id.ped_sex, "field 'pedSex'", TextView.class);
    target.pedPhone = Utils.findRequiredViewAsType(source, R.id.ped_phone, "field 'pedPhone'", TextView.class);
    target.pedJiao = Utils.findRequiredViewAsType(source, R.id.ped_jiao, "field 'pedJiao'", TextView.class);
    target.pedJob = Utils.findRequiredViewAsType(source, R.id.ped_job, "field 'pedJob'", TextView.class);
    target.pedRoom = Utils.findRequiredViewAsType(source, R.id.ped_room, "field 'pedRoom'", TextView.class);
    target.pedOther = Utils.findRequiredViewAsType(source, R.id.ped_other, "field 'pedOther'", TextView.class);
    target.pedJobtype = Utils.findRequiredViewAsType(source, R.id.ped_jobtype, "field 'pedJobtype'", TextView.class);
    target.pedEmile = Utils.findRequiredViewAsType(source, R.id.ped_emile, "field 'pedEmile'", TextView.class);
    target.pedLevel = Utils.findRequiredViewAsType(source, R.id.ped_level, "field 'pedLevel'", TextView.class);
    target.pedWay = Utils.findRequiredViewAsType(source, R.id.ped_way, "field 'pedWay'", TextView.class);
    target.pedIdcrad = Utils.findRequiredViewAsType(source, R.id.ped_idcrad, "field 'pedIdcrad'", TextView.class);
    target.pedPerson = Utils.findRequiredViewAsType(source, R.id.ped_person, "field 'pedPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelDetailActivity target = this.target;
    // Guards against unbinding twice; the target is first copied to a local so its view fields can
    // still be nulled after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so adding a binding means adding a
    // line in both places.
    target.pedPic = null;
    target.pedName = null;
    target.pedPass = null;
    target.pedEname = null;
    target.pedNum = null;
    target.pedSex = null;
    target.pedPhone = null;
    target.pedJiao = null;
    target.pedJob = null;
    target.pedRoom = null;
    target.pedOther = null;
    target.pedJobtype = null;
    target.pedEmile = null;
    target.pedLevel = null;
    target.pedWay = null;
    target.pedIdcrad = null;
    target.pedPerson = null;
  }
}
