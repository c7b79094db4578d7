/*
 * Connects MonitorActivity's fields to the views in its layout, using ButterKnife's helper calls,
 * and sends taps on nine buttons to the activity's single onClick method. The constructor looks up
 * each view by id, casts it into the matching field and, for clickable views, keeps a reference so
 * unbind can detach the listener later. unbind must run at most once, after which the activity's
 * bound fields are null.
 */
package com.norbenix.firemen.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MonitorActivity target;

  /**
   * Kept only so unbind can remove the click listener from each button.
   */
  private View startRecordView;
  private View stopRecordView;
  private View jianTopView;
  private View jianLeftView;
  private View jianRigView;
  private View jianBotView;
  private View focalAddView;
  private View focalReduceView;
  private View captureView;

  /**
   * With no source view given, lookups search the activity's whole window via its decor view.
   */
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so a layout change surfaces at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.start_record, "field 'mStartButton' and method 'onClick'");
    target.mStartButton = Utils.castView(view, R.id.start_record, "field 'mStartButton'", Button.class);
    startRecordView = view;
    // The debouncing listener drops extra taps that land before the next frame, so one fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_record, "field 'mStopButton' and method 'onClick'");
    target.mStopButton = Utils.castView(view, R.id.stop_record, "field 'mStopButton'", Button.class);
    stopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_top, "field 'jianTop' and method 'onClick'");
    target.jianTop = Utils.castView(view, R.id.jian_top, "field 'jianTop'", ImageButton.class);
    jianTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_left, "field 'jianLeft' and method 'onClick'");
    target.jianLeft = Utils.castView(view, R.id.jian_left, "field 'jianLeft'", ImageButton.class);
    jianLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_rig, "field 'jianRig' and method 'onClick'");
    target.jianRig = Utils.castView(view, R.id.jian_rig, "field 'jianRig'", ImageButton.class);
    jianRigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_bot, "field 'jianBot' and method 'onClick'");
    target.jianBot = Utils.castView(view, R.id.jian_bot, "field 'jianBot'", ImageButton.class);
    jianBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.focal_add, "field 'focalAdd' and method 'onClick'");
    target.focalAdd = Utils.castView(view, R.id.focal_add, "field 'focalAdd'", Button.class);
    focalAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.focal_reduce, "field 'focalReduce' and method 'onClick'");
    target.focalReduce = Utils.castView(view, R.id.focal_reduce, "field 'focalReduce'", Button.class);
    focalReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capture, "field 'capture' and method 'onClick'");
    target.capture = Utils.castView(view, R.id.capture, "field 'capture'", Button.class);
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The surface view and the two containers only need their fields set; they get no click
    // handling.
    target.playSurface = Utils.findRequiredViewAsType(source, R.id.mysurfaceview, "field 'playSurface'", GLSurfaceView.class);
    target.fragmant = Utils.findRequiredViewAsType(source, R.id.fragmant, "field 'fragmant'", FrameLayout.class);
    target.montVideo = Utils.findRequiredViewAsType(source, R.id.mont_video, "field 'montVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonitorActivity target = this.target;
    // A second unbind is rejected instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the activity is no longer held by this object.
    this.target = null;

    target.mStartButton = null;
    target.mStopButton = null;
    target.jianTop = null;
    target.jianLeft = null;
    target.jianRig = null;
    target.jianBot = null;
    target.focalAdd = null;
    target.focalReduce = null;
    target.capture = null;
    target.playSurface = null;
    target.fragmant = null;
    target.montVideo = null;

    // Listeners are removed as well as references, so the detached views no longer call back into
    // the activity.
    startRecordView.setOnClickListener(null);
    startRecordView = null;
    stopRecordView.setOnClickListener(null);
    stopRecordView = null;
    jianTopView.setOnClickListener(null);
    jianTopView = null;
    jianLeftView.setOnClickListener(null);
    jianLeftView = null;
    jianRigView.setOnClickListener(null);
    jianRigView = null;
    jianBotView.setOnClickListener(null);
    jianBotView = null;
    focalAddView.setOnClickListener(null);
    focalAddView = null;
    focalReduceView.setOnClickListener(null);
    focalReduceView = null;
    captureView.setOnClickListener(null);
    captureView = null;
  }
}
