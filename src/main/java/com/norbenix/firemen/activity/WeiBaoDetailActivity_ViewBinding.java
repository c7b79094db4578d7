/*
 * Binds fourteen views of WeiBaoDetailActivity to its fields. Seven of them also get a debounced
 * click listener that calls the activity's single onClick, which has to tell them apart by view
 * id. unbind sets all fourteen fields to null and removes the seven listeners.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.util.widget.MyListView;

public class WeiBaoDetailActivity_ViewBinding implements Unbinder {
  private WeiBaoDetailActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener independently of the
   * target's fields.
   */
  private View tvVoideClickView;

  private View weiYijianClickView;

  private View weiSheClickView;

  private View localeVoiceClickView;

  private View localeVideoClickView;

  private View weiConfigClickView;

  private View tvVoiceClickView;

  public WeiBaoDetailActivity_ViewBinding(WeiBaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws during construction,
   * so the layout has to contain all fourteen views.
   */
  public WeiBaoDetailActivity_ViewBinding(final WeiBaoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_voide, "field 'tvVoide' and method 'onClick'");
    target.tvVoide = Utils.castView(view, R.id.tv_voide, "field 'tvVoide'", TextView.class);
    tvVoideClickView = view;
    // Each listener captures the target and forwards the clicked view. All seven share one onClick
    // on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are only looked up and cast. No listener is attached, so unbind
    // has nothing to remove for them.
    target.weiList = Utils.findRequiredViewAsType(source, R.id.wei_list, "field 'weiList'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.wei_yijian, "field 'weiYijian' and method 'onClick'");
    target.weiYijian = Utils.castView(view, R.id.wei_yijian, "field 'weiYijian'", TextView.class);
    weiYijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_she, "field 'weiShe' and method 'onClick'");
    target.weiShe = Utils.castView(view, R.id.wei_she, "field 'weiShe'", TextView.class);
    weiSheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.locale_voice, "field 'localeVoice' and method 'onClick'");
    target.localeVoice = Utils.castView(view, R.id.locale_voice, "field 'localeVoice'", TextView.class);
    localeVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locale_video, "field 'localeVideo' and method 'onClick'");
    target.localeVideo = Utils.castView(view, R.id.locale_video, "field 'localeVideo'", TextView.class);
    localeVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weiLayout = Utils.findRequiredViewAsType(source, R.id.wei_layout, "field 'weiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wei_config, "field 'weiConfig' and method 'onClick'");
    target.weiConfig = Utils.castView(view, R.id.wei_config, "field 'weiConfig'", TextView.class);
    weiConfigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weiShebei = Utils.findRequiredViewAsType(source, R.id.wei_shebei, "field 'weiShebei'", LinearLayout.class);
    // Bound as a plain View, so no cast or type check is applied.
    target.weiView = Utils.findRequiredView(source, R.id.wei_view, "field 'weiView'");
    target.weiBotlayout = Utils.findRequiredViewAsType(source, R.id.wei_Botlayout, "field 'weiBotlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onClick'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WeiBaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields are cleared, so a second call to unbind throws
    // instead of running again.
    this.target = null;

    target.tvVoide = null;
    target.weiList = null;
    target.weiYijian = null;
    target.weiShe = null;
    target.photoList = null;
    target.localeVoice = null;
    target.localeVideo = null;
    target.weiLayout = null;
    target.weiConfig = null;
    target.weiShebei = null;
    target.weiView = null;
    target.weiBotlayout = null;
    target.tvVoice = null;
    target.rlRoot = null;

    // Removing each listener drops the reference to the activity that the anonymous listeners hold
    // through the captured target.
    tvVoideClickView.setOnClickListener(null);
    tvVoideClickView = null;
    weiYijianClickView.setOnClickListener(null);
    weiYijianClickView = null;
    weiSheClickView.setOnClickListener(null);
    weiSheClickView = null;
    localeVoiceClickView.setOnClickListener(null);
    localeVoiceClickView = null;
    localeVideoClickView.setOnClickListener(null);
    localeVideoClickView = null;
    weiConfigClickView.setOnClickListener(null);
    weiConfigClickView = null;
    tvVoiceClickView.setOnClickListener(null);
    tvVoiceClickView = null;
  }
}
