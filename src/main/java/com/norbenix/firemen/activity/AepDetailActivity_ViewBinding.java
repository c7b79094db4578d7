/*
 * Binds the list view of AepDetailActivity and sends clicks on the unbind, edit and connect views
 * to its onClick, which switches on the view id. unbind clears the list field, removes the three
 * listeners and throws if it is called twice.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class AepDetailActivity_ViewBinding implements Unbinder {
  private AepDetailActivity target;

  private View unbindClickView;
  private View editClickView;
  private View connectClickView;

  public AepDetailActivity_ViewBinding(AepDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing, so the layout must contain all four views.
   */
  public AepDetailActivity_ViewBinding(final AepDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cusList = Utils.findRequiredViewAsType(source, R.id.apd_list, "field 'cusList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.apd_unbind, "method 'onClick'");
    unbindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_edit, "method 'onClick'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_connect, "method 'onClick'");
    connectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AepDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.cusList = null;

    unbindClickView.setOnClickListener(null);
    unbindClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    connectClickView.setOnClickListener(null);
    connectClickView = null;
  }
}
