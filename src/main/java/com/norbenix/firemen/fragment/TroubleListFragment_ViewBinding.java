/*
 * Binds the views of a TroubleListFragment layout to the fragment's fields, wires three filter
 * views to its onClick, and releases everything in unbind. The constructor looks up each view by
 * id inside the source view, and Utils throws if a required view is missing or has the wrong type.
 * The three clickable views are also kept here so that unbind can detach their listeners after the
 * fragment's fields are cleared. unbind works once: it nulls target first and throws on any later
 * call.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.firemen.widget.RefreshListView;

public class TroubleListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private TroubleListFragment target;

  /**
   * These references outlive the fragment's fields, which unbind nulls first, so the listeners can
   * still be removed afterwards.
   */
  private View typeUnitClickView;
  private View typeTypeClickView;
  private View typeStateClickView;

  public TroubleListFragment_ViewBinding(final TroubleListFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.trouTop = Utils.findRequiredViewAsType(source, R.id.trou_top, "field 'trouTop'", RadioGroup.class);
    // The description string goes into the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.type_unit_view, "field 'typeUnitView' and method 'onClick'");
    target.typeUnitView = Utils.castView(view, R.id.type_unit_view, "field 'typeUnitView'", FrameLayout.class);
    typeUnitClickView = view;
    // The anonymous listener captures the final target, so each click reaches the fragment's
    // onClick with the clicked view; the debouncing base class filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type_type_view id fills the field mPartLayout, not a field named after the id.
    view = Utils.findRequiredView(source, R.id.type_type_view, "field 'mPartLayout' and method 'onClick'");
    target.mPartLayout = Utils.castView(view, R.id.type_type_view, "field 'mPartLayout'", FrameLayout.class);
    typeTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_state_view, "field 'typeStateView' and method 'onClick'");
    target.typeStateView = Utils.castView(view, R.id.type_state_view, "field 'typeStateView'", FrameLayout.class);
    typeStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound to fields only, with no listeners attached.
    target.subTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'subTypeLayout'", LinearLayout.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_list_view, "field 'refreshListView'", RefreshListView.class);
    target.mPartView = Utils.findRequiredViewAsType(source, R.id.part_view, "field 'mPartView'", TextView.class);
    target.moni_t = Utils.findRequiredViewAsType(source, R.id.moni_t, "field 'moni_t'", TextView.class);
    target.mCompanyLabelView = Utils.findRequiredViewAsType(source, R.id.company_label_view, "field 'mCompanyLabelView'", TextView.class);
    target.part_t = Utils.findRequiredViewAsType(source, R.id.part_t, "field 'part_t'", RadioButton.class);
    // The id facility_t is stored in the field facilit_t, so a search by id name will not find the
    // field.
    target.facilit_t = Utils.findRequiredViewAsType(source, R.id.facility_t, "field 'facilit_t'", RadioButton.class);
    target.shield_t = Utils.findRequiredViewAsType(source, R.id.shield_t, "field 'shield_t'", RadioButton.class);
    target.part_lg = Utils.findRequiredViewAsType(source, R.id.part_lg, "field 'part_lg'", RadioButton.class);
    target.facility_lg = Utils.findRequiredViewAsType(source, R.id.facility_lg, "field 'facility_lg'", RadioButton.class);
    target.network_lg = Utils.findRequiredViewAsType(source, R.id.network_lg, "field 'network_lg'", RadioButton.class);
    target.video_lg = Utils.findRequiredViewAsType(source, R.id.video_lg, "field 'video_lg'", RadioButton.class);
    target.path_lg = Utils.findRequiredViewAsType(source, R.id.path_lg, "field 'path_lg'", RadioButton.class);
    target.linked_lg = Utils.findRequiredViewAsType(source, R.id.linked_lg, "field 'linked_lg'", RadioButton.class);
    target.lampLg = Utils.findRequiredViewAsType(source, R.id.lamp_lg, "field 'lampLg'", RadioButton.class);
    target.controllerLg = Utils.findRequiredViewAsType(source, R.id.controller_lg, "field 'controllerLg'", RadioButton.class);
    target.powerBoxLg = Utils.findRequiredViewAsType(source, R.id.power_box_lg, "field 'powerBoxLg'", RadioButton.class);
    target.falutTop = Utils.findRequiredViewAsType(source, R.id.falut_top, "field 'falutTop'", RadioGroup.class);
    target.lampTop = Utils.findRequiredViewAsType(source, R.id.lamp_top, "field 'lampTop'", RadioGroup.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.part_w = Utils.findRequiredViewAsType(source, R.id.part_w, "field 'part_w'", RadioButton.class);
    target.facility_w = Utils.findRequiredViewAsType(source, R.id.facility_w, "field 'facility_w'", RadioButton.class);
    target.shield_w = Utils.findRequiredViewAsType(source, R.id.shield_w, "field 'shield_w'", RadioButton.class);
    target.waterTop = Utils.findRequiredViewAsType(source, R.id.water_top, "field 'waterTop'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TroubleListFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the bindings count as released even if a later step
    // throws.
    this.target = null;

    // Nulling every bound field leaves the fragment holding no references to a view hierarchy it
    // no longer shows.
    target.trouTop = null;
    target.typeUnitView = null;
    target.mPartLayout = null;
    target.typeStateView = null;
    target.subTypeLayout = null;
    target.refreshListView = null;
    target.mPartView = null;
    target.moni_t = null;
    target.mCompanyLabelView = null;
    target.part_t = null;
    target.facilit_t = null;
    target.shield_t = null;
    target.part_lg = null;
    target.facility_lg = null;
    target.network_lg = null;
    target.video_lg = null;
    target.path_lg = null;
    target.linked_lg = null;
    target.lampLg = null;
    target.controllerLg = null;
    target.powerBoxLg = null;
    target.falutTop = null;
    target.lampTop = null;
    target.rlTop = null;
    target.part_w = null;
    target.facility_w = null;
    target.shield_w = null;
    target.waterTop = null;

    // The listeners hold the fragment through their captured target, so detaching them breaks that
    // link from the views back to the fragment.
    typeUnitClickView.setOnClickListener(null);
    typeUnitClickView = null;
    typeTypeClickView.setOnClickListener(null);
    typeTypeClickView = null;
    typeStateClickView.setOnClickListener(null);
    typeStateClickView = null;
  }
}
