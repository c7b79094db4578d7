/*
 * Wires LinkageFragment to its layout. The constructor finds sub_type_layout and the two filter
 * buttons, and routes clicks on both buttons to the fragment's onClick. It keeps the button views
 * so that unbind can remove their listeners and drop every reference, and a second unbind throws
 * IllegalStateException.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class LinkageFragment_ViewBinding implements Unbinder {
  private LinkageFragment target;

  private View unitView;

  private View numberView;

  public LinkageFragment_ViewBinding(final LinkageFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is not found in the source view.
    target.subTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'subTypeLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_unit_view, "method 'onClick'");
    unitView = view;
    // Both buttons share the fragment's onClick, which switches on the clicked view's id; the
    // debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_number_view, "method 'onClick'");
    numberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LinkageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTypeLayout = null;

    // The listeners capture the target fragment, so they are removed from the buttons before the
    // stored views are cleared.
    unitView.setOnClickListener(null);
    unitView = null;
    numberView.setOnClickListener(null);
    numberView = null;
  }
}
