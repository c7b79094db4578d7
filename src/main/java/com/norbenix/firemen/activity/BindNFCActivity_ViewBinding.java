/*
 * Assigns BindNFCActivity's llNfc, infoList, deNormal, deStop, deBottom, view and llInformation
 * fields from a root view and forwards taps on de_normal and de_stop to its onViewClicked(View).
 * Without a root argument the window's decor view is searched, so the layout must already be set.
 * A missing view or a type mismatch throws, naming the field. unbind nulls those fields, detaches
 * both listeners and refuses a second call.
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

public class BindNFCActivity_ViewBinding implements Unbinder {
  private BindNFCActivity target;

  /**
   * Remembers the de_normal view so its listener can be removed in unbind.
   */
  private View view2131296604;

  /**
   * Remembers the de_stop view so its listener can be removed in unbind.
   */
  private View view2131296605;

  public BindNFCActivity_ViewBinding(BindNFCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindNFCActivity_ViewBinding(final BindNFCActivity target, View source) {
    this.target = target;

    target.llNfc = Utils.findRequiredViewAsType(source, R.id.ll_nfc, "field 'llNfc'", LinearLayout.class);
    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", MyListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.de_normal, "field 'deNormal' and method 'onViewClicked'");
    // One lookup serves both the deNormal field and the click listener; castView checks that the
    // view is a TextView.
    target.deNormal = Utils.castView(view, R.id.de_normal, "field 'deNormal'", TextView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.de_stop, "field 'deStop' and method 'onViewClicked'");
    target.deStop = Utils.castView(view, R.id.de_stop, "field 'deStop'", TextView.class);
    view2131296605 = view;
    // A DebouncingOnClickListener drops taps that arrive in quick succession, so one tap on
    // de_stop reaches onViewClicked once.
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
    BindNFCActivity target = this.target;
    // Guards against double unbinding, since the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNfc = null;
    target.infoList = null;
    target.deNormal = null;
    target.deStop = null;
    target.deBottom = null;
    target.view = null;
    target.llInformation = null;

    // Detaching both listeners ends the link from these views back to the activity.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
  }
}
