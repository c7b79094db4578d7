/*
 * Binds views from a TypeListFragment layout into the fragment's fields and sends clicks on three
 * views to its onClick, and unbind undoes all of it. The constructor looks up each view in source
 * with required lookups that fail if the id is absent. It keeps every clickable view in its own
 * field so unbind can later remove its listener. Because unbind clears target first, it can run
 * only once per binding.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class TypeListFragment_ViewBinding implements Unbinder {
  private TypeListFragment target;

  private View view2131231055;

  private View view2131231069;

  private View view2131231061;

  /**
   * The type_state_view view is used twice, once cast to FrameLayout for mTimeLayout and once as a
   * click source, so a single lookup feeds both.
   */
  public TypeListFragment_ViewBinding(final TypeListFragment target, View source) {
    this.target = target;

    target.mTypeLayout = Utils.findRequiredView(source, R.id.sub_type_layout, "field 'mTypeLayout'");
    target.mCompanyLabelView = Utils.findRequiredViewAsType(source, R.id.company_label_view, "field 'mCompanyLabelView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.type_state_view, "field 'mTimeLayout' and method 'onClick'");
    target.mTimeLayout = Utils.castView(view, R.id.type_state_view, "field 'mTimeLayout'", FrameLayout.class);
    view2131231055 = view;
    // The DebouncingOnClickListener wrapper collapses rapid repeated taps into one call to
    // target.onClick, which receives the tapped view and can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'mTimeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_unit_view, "method 'onClick'");
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_type_view, "method 'onClick'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TypeListFragment target = this.target;
    // A second call to unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeLayout = null;
    target.mCompanyLabelView = null;
    target.mTimeLayout = null;
    target.mTimeView = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which capture the
    // fragment.
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
  }
}
