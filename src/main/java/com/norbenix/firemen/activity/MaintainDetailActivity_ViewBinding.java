/*
 * Connects MaintainDetailActivity's fields and click handlers to its layout. The constructor looks
 * up each required view in the source view and casts it into the target's field. For the four
 * clickable views it sets a debouncing listener that forwards the click to target.onClick. Those
 * four views are kept so that unbind can detach their listeners and null every bound field; unbind
 * works once, and a second call throws.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class MaintainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private MaintainDetailActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove that listener
   * later.
   */
  private View view7f0902eb;
  private View view7f0902ea;
  private View view7f090136;
  private View view7f090352;

  /**
   * Binds against the window's decor view, which contains the whole activity layout.
   */
  public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainDetailActivity_ViewBinding(final MaintainDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView throws
    // if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.locale_voice, "field 'localeVoice' and method 'onClick'");
    target.localeVoice = Utils.castView(view, R.id.locale_voice, "field 'localeVoice'", TextView.class);
    view7f0902eb = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click from these
    // listeners has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locale_video, "field 'localeVideo' and method 'onClick'");
    target.localeVideo = Utils.castView(view, R.id.locale_video, "field 'localeVideo'", TextView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.troubelDealType = Utils.findRequiredViewAsType(source, R.id.troubel_deal_type, "field 'troubelDealType'", TextView.class);
    target.troubelDealShe = Utils.findRequiredViewAsType(source, R.id.troubel_deal_she, "field 'troubelDealShe'", TextView.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.deal_type_layout, "field 'mTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_done, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_done, "field 'mConfirmButton'", Button.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhotoListView = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'mPhotoListView'", ListView.class);
    // This view is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.message_num_view, "method 'onClick'");
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaintainDetailActivity target = this.target;
    // Guards against a second unbind after the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localeVoice = null;
    target.localeVideo = null;
    target.troubelDealType = null;
    target.troubelDealShe = null;
    target.mTypeLayout = null;
    target.mConfirmButton = null;
    target.mPhotoListView = null;

    // Removing the listeners drops the views' references to the activity.
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
  }
}
