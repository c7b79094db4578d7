/*
 * Binds the views of AddBlueDeviceActivity's layout to the activity's fields and sends clicks on
 * six of them to the activity's single onClick handler. The constructor must run after the layout
 * is set, because each lookup throws when its id is not found. unbind reverses the work: it clears
 * the fields, detaches the listeners and drops the references. A second unbind call throws.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class AddBlueDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AddBlueDeviceActivity target;

  /**
   * Every clickable view is kept here so unbind can remove its listener, including sys and comfig,
   * which have no field on the activity.
   */
  private View modelClickView;
  private View lwdwClickView;
  private View typeFloorClickView;
  private View addTimeClickView;
  private View sysClickView;
  private View comfigClickView;

  public AddBlueDeviceActivity_ViewBinding(AddBlueDeviceActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AddBlueDeviceActivity_ViewBinding(final AddBlueDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.addble_model, "field 'model' and method 'onClick'");
    target.model = Utils.castView(view, R.id.addble_model, "field 'model'", TextView.class);
    modelClickView = view;
    // The debouncing listener collapses rapid repeated taps into one call. Every clickable view
    // shares the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sn = Utils.findRequiredViewAsType(source, R.id.addble_sn, "field 'sn'", EditText.class);
    target.quh = Utils.findRequiredViewAsType(source, R.id.addble_quh, "field 'quh'", EditText.class);
    target.installPosition = Utils.findRequiredViewAsType(source, R.id.addble_installPosition, "field 'installPosition'", EditText.class);
    target.bleaddress = Utils.findRequiredViewAsType(source, R.id.addble_bleaddress, "field 'bleaddress'", EditText.class);
    // The radio group and its two buttons are bound as fields only; no listener is attached to
    // them here.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.addble_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.buttonYes = Utils.findRequiredViewAsType(source, R.id.addble_radioButton1, "field 'buttonYes'", RadioButton.class);
    target.buttonNo = Utils.findRequiredViewAsType(source, R.id.addble_radioButton2, "field 'buttonNo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.addble_lwdw, "field 'lwdw' and method 'onClick'");
    target.lwdw = Utils.castView(view, R.id.addble_lwdw, "field 'lwdw'", TextView.class);
    lwdwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addble_ceng, "field 'typeFloorView' and method 'onClick'");
    target.typeFloorView = Utils.castView(view, R.id.addble_ceng, "field 'typeFloorView'", TextView.class);
    typeFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addble_time, "field 'addTime' and method 'onClick'");
    target.addTime = Utils.castView(view, R.id.addble_time, "field 'addTime'", TextView.class);
    addTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sys and comfig views are looked up only to receive clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.addble_sys, "method 'onClick'");
    sysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addble_comfig, "method 'onClick'");
    comfigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBlueDeviceActivity target = this.target;
    // This guard makes unbind valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer points at its views after unbinding.
    target.model = null;
    target.sn = null;
    target.quh = null;
    target.installPosition = null;
    target.bleaddress = null;
    target.radioGroup = null;
    target.buttonYes = null;
    target.buttonNo = null;
    target.lwdw = null;
    target.typeFloorView = null;
    target.addTime = null;

    // Each listener is removed before the reference is dropped, so a later click cannot call back
    // into the released activity.
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    lwdwClickView.setOnClickListener(null);
    lwdwClickView = null;
    typeFloorClickView.setOnClickListener(null);
    typeFloorClickView = null;
    addTimeClickView.setOnClickListener(null);
    addTimeClickView = null;
    sysClickView.setOnClickListener(null);
    sysClickView = null;
    comfigClickView.setOnClickListener(null);
    comfigClickView = null;
  }
}
