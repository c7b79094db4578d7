/*
 * Connects a DeviceFragment to its inflated layout through ButterKnife. The constructor looks up
 * five views by id and stores them in the fragment's fields. Three of those views also get click
 * listeners that send taps to the fragment's onClick. unbind() undoes all of this and works once
 * per binding.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private DeviceFragment target;

  /**
   * The click views are kept here only so unbind() can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View partLayoutClickView;

  private View locationLayoutClickView;

  private View peopleLayoutClickView;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing from source or the view is not of the given class,
    // so a layout mismatch fails at bind time and not at first use.
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'mTypeLayout'", LinearLayout.class);
    target.mPartView = Utils.findRequiredViewAsType(source, R.id.part_view, "field 'mPartView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_type_view, "field 'mPartLayout' and method 'onClick'");
    target.mPartLayout = Utils.castView(view, R.id.type_type_view, "field 'mPartLayout'", FrameLayout.class);
    partLayoutClickView = view;
    // A debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_area, "field 'mLocationLayout' and method 'onClick'");
    target.mLocationLayout = Utils.castView(view, R.id.location_area, "field 'mLocationLayout'", FrameLayout.class);
    locationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people, "field 'mPeopleLayout' and method 'onClick'");
    target.mPeopleLayout = Utils.castView(view, R.id.people, "field 'mPeopleLayout'", FrameLayout.class);
    peopleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind() fails loudly here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeLayout = null;
    target.mPartView = null;
    target.mPartLayout = null;
    target.mLocationLayout = null;
    target.mPeopleLayout = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    partLayoutClickView.setOnClickListener(null);
    partLayoutClickView = null;
    locationLayoutClickView.setOnClickListener(null);
    locationLayoutClickView = null;
    peopleLayoutClickView.setOnClickListener(null);
    peopleLayoutClickView = null;
  }
}
