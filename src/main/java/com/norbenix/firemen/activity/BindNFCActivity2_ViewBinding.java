/*
 * Connects BindNFCActivity2's bound fields to views under a root view and sends taps on de_normal
 * and de_stop to its onViewClicked. The one-argument constructor uses the window's decor view as
 * root, so it works only after the layout is set. Each lookup is required: a missing id or a view
 * of the wrong type throws, naming the field. unbind clears the target's fields and both
 * listeners, and a second call throws IllegalStateException.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.util.widget.MyListView;

public class BindNFCActivity2_ViewBinding implements Unbinder {
  private BindNFCActivity2 target;

  /**
   * Kept so unbind can detach the de_normal click listener.
   */
  private View view2131296604;

  /**
   * Kept so unbind can detach the de_stop click listener.
   */
  private View view2131296605;

  public BindNFCActivity2_ViewBinding(BindNFCActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindNFCActivity2_ViewBinding(final BindNFCActivity2 target, View source) {
    this.target = target;

    target.llNfc = Utils.findRequiredViewAsType(source, R.id.ll_nfc, "field 'llNfc'", LinearLayout.class);
    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", MyListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.de_normal, "field 'deNormal' and method 'onViewClicked'");
    target.deNormal = Utils.castView(view, R.id.de_normal, "field 'deNormal'", TextView.class);
    view2131296604 = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the tap to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.de_stop, "field 'deStop' and method 'onViewClicked'");
    target.deStop = Utils.castView(view, R.id.de_stop, "field 'deStop'", TextView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deBottom = Utils.findRequiredViewAsType(source, R.id.de_bottom, "field 'deBottom'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindNFCActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.llNfc = null;
    target.infoList = null;
    target.deNormal = null;
    target.deStop = null;
    target.deBottom = null;
    target.view = null;
    target.llInformation = null;

    // Removing the listeners drops their reference to the activity held through target.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
  }
}
