/*
 * Connects VideoListActivity's two filter FrameLayouts to its fields and sends their clicks to its
 * onClick through debouncing listeners. unbind undoes this.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View videoTypeClickView;

  private View publishTimeClickView;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Without an explicit root view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_type, "field 'videoType' and method 'onClick'");
    target.videoType = Utils.castView(view, R.id.video_type, "field 'videoType'", FrameLayout.class);
    // Kept in its own field so unbind can still remove the listener after the target's field has
    // been set to null.
    videoTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_time, "field 'publishTime' and method 'onClick'");
    target.publishTime = Utils.castView(view, R.id.publish_time, "field 'publishTime'", FrameLayout.class);
    publishTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // Bindings can be cleared only once. The target is set to null first, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoType = null;
    target.publishTime = null;

    // Removing the listeners drops their reference to the activity, which the anonymous listeners
    // capture as target.
    videoTypeClickView.setOnClickListener(null);
    videoTypeClickView = null;
    publishTimeClickView.setOnClickListener(null);
    publishTimeClickView = null;
  }
}
