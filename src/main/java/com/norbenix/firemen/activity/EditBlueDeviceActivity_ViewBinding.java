/*
 * Wires EditBlueDeviceActivity's fields and click handling to its layout. Text, radio and input
 * views are looked up by id. For the model, lwdw, ceng, time and comfig views, a debouncing click
 * listener is also attached that forwards to target.onClick. Each clickable view is remembered so
 * unbind can detach its listener as well as null the fields.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class EditBlueDeviceActivity_ViewBinding implements Unbinder {
  private EditBlueDeviceActivity target;

  /**
   * These hold the views that received click listeners. They are needed only so unbind can remove
   * those listeners; the comfig view has no activity field, so this is its only reference.
   */
  private View modelClickView;
  private View lwdwClickView;
  private View cengClickView;
  private View timeClickView;
  private View comfigClickView;

  @UiThread
  public EditBlueDeviceActivity_ViewBinding(EditBlueDeviceActivity target) {
    // Binds against the decor view, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBlueDeviceActivity_ViewBinding(final EditBlueDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView is used where one view is both a field and a click source.
    // The description string names both, so a missing id error says which field and method
    // expected it.
    view = Utils.findRequiredView(source, R.id.addble_model, "field 'model' and method 'onClick'");
    target.model = Utils.castView(view, R.id.addble_model, "field 'model'", TextView.class);
    modelClickView = view;
    // DebouncingOnClickListener ignores a click arriving while an earlier one is still being
    // handled. Its enabled flag is shared across listeners, so a fast tap on a second bound view
    // is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bleaddress = Utils.findRequiredViewAsType(source, R.id.addble_bleaddress, "field 'bleaddress'", EditText.class);
    target.quh = Utils.findRequiredViewAsType(source, R.id.addble_quh, "field 'quh'", EditText.class);
    target.installPosition = Utils.findRequiredViewAsType(source, R.id.addble_installPosition, "field 'installPosition'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.addble_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.buttonYes = Utils.findRequiredViewAsType(source, R.id.addble_radioButton1, "field 'buttonYes'", RadioButton.class);
    target.buttonNo = Utils.findRequiredViewAsType(source, R.id.addble_radioButton2, "field 'buttonNo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.addble_lwdw, "field 'lwdw' and method 'onClick'");
    target.lwdw = Utils.castView(view, R.id.addble_lwdw, "field 'lwdw'", TextView.class);
    lwdwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addble_ceng, "field 'typeFloorView' and method 'onClick'");
    target.typeFloorView = Utils.castView(view, R.id.addble_ceng, "field 'typeFloorView'", TextView.class);
    cengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addble_time, "field 'addTime' and method 'onClick'");
    target.addTime = Utils.castView(view, R.id.addble_time, "field 'addTime'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This button is bound only for its click and has no field on the activity, so nothing is cast
    // here.
    view = Utils.findRequiredView(source, R.id.addble_comfig, "method 'onClick'");
    comfigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBlueDeviceActivity target = this.target;
    // Unbind can run once; a second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model = null;
    target.bleaddress = null;
    target.quh = null;
    target.installPosition = null;
    target.radioGroup = null;
    target.buttonYes = null;
    target.buttonNo = null;
    target.lwdw = null;
    target.typeFloorView = null;
    target.addTime = null;

    // Removing the listeners drops their reference to the activity. All five click views are
    // non-null here because the constructor either set them or threw.
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    lwdwClickView.setOnClickListener(null);
    lwdwClickView = null;
    cengClickView.setOnClickListener(null);
    cengClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    comfigClickView.setOnClickListener(null);
    comfigClickView = null;
  }
}
