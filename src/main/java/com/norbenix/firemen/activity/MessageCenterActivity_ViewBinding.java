/*
 * Connects MessageCenterActivity's bound fields to views in its layout and sends clicks on the
 * four filter frames to its onClick, which chooses the action by view id. The one-argument
 * constructor searches the window's decor view. Each lookup fails if the id is missing or the view
 * has another type. unbind nulls the fields, removes the listeners, and throws if it is called a
 * second time.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View msgUnitTypeView;
  private View msgTimeTypeView;
  private View msgLookTypeView;
  private View msgLeiTypeView;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_unit_type, "field 'msgUnitType' and method 'onClick'");
    target.msgUnitType = Utils.castView(view, R.id.msg_unit_type, "field 'msgUnitType'", FrameLayout.class);
    msgUnitTypeView = view;
    // Each listener is a DebouncingOnClickListener, and all four forward the clicked view to the
    // same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_time_type, "field 'msgTimeType' and method 'onClick'");
    target.msgTimeType = Utils.castView(view, R.id.msg_time_type, "field 'msgTimeType'", FrameLayout.class);
    msgTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_look_type, "field 'msgLookType' and method 'onClick'");
    target.msgLookType = Utils.castView(view, R.id.msg_look_type, "field 'msgLookType'", FrameLayout.class);
    msgLookTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'subTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_lei_type, "field 'msgLeiType' and method 'onClick'");
    target.msgLeiType = Utils.castView(view, R.id.msg_lei_type, "field 'msgLeiType'", FrameLayout.class);
    msgLeiTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyLabelView = Utils.findRequiredViewAsType(source, R.id.msg_unit, "field 'mCompanyLabelView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgUnitType = null;
    target.msgTimeType = null;
    target.msgLookType = null;
    target.subTypeLayout = null;
    target.msgLeiType = null;
    target.mCompanyLabelView = null;

    msgUnitTypeView.setOnClickListener(null);
    msgUnitTypeView = null;
    msgTimeTypeView.setOnClickListener(null);
    msgTimeTypeView = null;
    msgLookTypeView.setOnClickListener(null);
    msgLookTypeView = null;
    msgLeiTypeView.setOnClickListener(null);
    msgLeiTypeView = null;
  }
}
