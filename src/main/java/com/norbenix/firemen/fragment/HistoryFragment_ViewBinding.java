/*
 * Connects a HistoryFragment to its inflated layout through ButterKnife. The constructor fills the
 * fragment's view fields and attaches debounced click listeners to four views, each forwarding to
 * the fragment's onClick. unbind() clears those fields, removes the listeners and can run only
 * once.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * The click views are kept only so unbind() can take their listeners off later.
   */
  private View maintainPeopleClickView;

  private View completionStatusClickView;

  private View doneTimeClickView;

  private View typeTypeClickView;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // mTypeLayout is typed as a plain View in the fragment, so it is looked up without a cast. It
    // still throws if the id is missing.
    target.mTypeLayout = Utils.findRequiredView(source, R.id.sub_type_layout, "field 'mTypeLayout'");
    view = Utils.findRequiredView(source, R.id.maintain_people, "field 'maintainPeople' and method 'onClick'");
    target.maintainPeople = Utils.castView(view, R.id.maintain_people, "field 'maintainPeople'", FrameLayout.class);
    maintainPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // peopleName is bound between the click views because the lookups follow the order of the
    // fragment's fields.
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'peopleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.completion_status, "field 'completionStatus' and method 'onClick'");
    target.completionStatus = Utils.castView(view, R.id.completion_status, "field 'completionStatus'", FrameLayout.class);
    completionStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_time, "field 'doneTime' and method 'onClick'");
    target.doneTime = Utils.castView(view, R.id.done_time, "field 'doneTime'", FrameLayout.class);
    doneTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // type_type_view has no matching field in the fragment, so it is looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.type_type_view, "method 'onClick'");
    typeTypeClickView = view;
    // A debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so the fragment never opens the same popup twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A repeated unbind() throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeLayout = null;
    target.maintainPeople = null;
    target.peopleName = null;
    target.completionStatus = null;
    target.doneTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // fragment.
    maintainPeopleClickView.setOnClickListener(null);
    maintainPeopleClickView = null;
    completionStatusClickView.setOnClickListener(null);
    completionStatusClickView = null;
    doneTimeClickView.setOnClickListener(null);
    doneTimeClickView = null;
    typeTypeClickView.setOnClickListener(null);
    typeTypeClickView = null;
  }
}
