/*
 * Connects the views of the inspection detail layout to the @BindView fields of
 * WeiBaoInspectDetailActivity and routes taps on the local video and voice buttons to its
 * onViewClicked. The constructor finds every id under the source view and casts it to the field's
 * type. It keeps the two clickable views so that unbind can detach their debounced listeners.
 * unbind clears the activity's fields, then removes those two listeners, and may be called only
 * once.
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

public class WeiBaoInspectDetailActivity_ViewBinding implements Unbinder {
  private WeiBaoInspectDetailActivity target;

  /**
   * The same Views that are assigned to btnLocaleVideo and btnLocaleVoice, retained so their
   * listeners can be removed after the target's fields are nulled.
   */
  private View btnLocaleVideoView;
  private View btnLocaleVoiceView;

  /**
   * Searches from the window's decor view, so calling ButterKnife.bind(this) after setContentView
   * reaches every id in the layout.
   */
  public WeiBaoInspectDetailActivity_ViewBinding(WeiBaoInspectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required: a missing id, or a view not of the stated class, makes ButterKnife's
   * Utils throw IllegalStateException quoting the field description, so the layout must contain
   * every one of these ids.
   */
  public WeiBaoInspectDetailActivity_ViewBinding(final WeiBaoInspectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    target.btnSituation = Utils.findRequiredViewAsType(source, R.id.btn_situation, "field 'btnSituation'", TextView.class);
    target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", TextView.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    target.btnNumber = Utils.findRequiredViewAsType(source, R.id.btn_number, "field 'btnNumber'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.btnDescribe = Utils.findRequiredViewAsType(source, R.id.btn_describe, "field 'btnDescribe'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", MyListView.class);
    target.tvLocaleVideo = Utils.findRequiredViewAsType(source, R.id.tv_locale_video, "field 'tvLocaleVideo'", TextView.class);
    // Only the two locale buttons get listeners, matching the two ids in the activity's @OnClick;
    // the debouncing listener ignores a repeat tap that arrives before it re-enables, so a quick
    // double tap runs onViewClicked once.
    view = Utils.findRequiredView(source, R.id.btn_locale_video, "field 'btnLocaleVideo' and method 'onViewClicked'");
    target.btnLocaleVideo = Utils.castView(view, R.id.btn_locale_video, "field 'btnLocaleVideo'", TextView.class);
    btnLocaleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocaleVoice = Utils.findRequiredViewAsType(source, R.id.tv_locale_voice, "field 'tvLocaleVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_locale_voice, "field 'btnLocaleVoice' and method 'onViewClicked'");
    target.btnLocaleVoice = Utils.castView(view, R.id.btn_locale_voice, "field 'btnLocaleVoice'", TextView.class);
    btnLocaleVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo'", TextView.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", TextView.class);
    target.weiBotlayout = Utils.findRequiredViewAsType(source, R.id.wei_Botlayout, "field 'weiBotlayout'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // weiView is a plain View field, so it is bound without a cast.
    target.weiView = Utils.findRequiredView(source, R.id.wei_view, "field 'weiView'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  /**
   * A second call throws because target is cleared first; the activity's fields are nulled before
   * the listeners are detached.
   */
  @Override
  public void unbind() {
    WeiBaoInspectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRecord = null;
    target.llRecord = null;
    target.tvSituation = null;
    target.btnSituation = null;
    target.btnRegion = null;
    target.llRegion = null;
    target.btnNumber = null;
    target.llNumber = null;
    target.tvDescribe = null;
    target.btnDescribe = null;
    target.tvPhoto = null;
    target.photoList = null;
    target.tvLocaleVideo = null;
    target.btnLocaleVideo = null;
    target.tvLocaleVoice = null;
    target.btnLocaleVoice = null;
    target.imageLayout = null;
    target.btnVideo = null;
    target.btnVoice = null;
    target.weiBotlayout = null;
    target.btnSubmit = null;
    target.weiView = null;
    target.llRoot = null;

    // Detaching the listeners removes each view's reference to the anonymous listener that
    // captured the activity.
    btnLocaleVideoView.setOnClickListener(null);
    btnLocaleVideoView = null;
    btnLocaleVoiceView.setOnClickListener(null);
    btnLocaleVoiceView = null;
  }
}
