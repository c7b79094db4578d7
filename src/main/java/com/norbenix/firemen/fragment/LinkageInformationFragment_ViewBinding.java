/*
 * Wires LinkageInformationFragment to its layout: it looks up sub_type_layout into mTypeLayout and
 * sends clicks on the company and part-type views to target.onClick through debouncing listeners.
 * unbind clears the field and both listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class LinkageInformationFragment_ViewBinding implements Unbinder {
  private LinkageInformationFragment target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View view2131297779;

  private View view2131297777;

  public LinkageInformationFragment_ViewBinding(final LinkageInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'mTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_unit_view, "method 'onClick'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_type_view, "method 'onClick'");
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkageInformationFragment target = this.target;
    // A null target means unbind already ran, so the second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeLayout = null;

    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
  }
}
