/*
 * Attaches the activity's ijVideo field to the IjkVideoView with id ij_video, searched by default
 * in the window's decor view, and nulls the field on unbind.
 */
package com.norbenix.firemen.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

public class CameraM3U8Activity_ViewBinding implements Unbinder {
    private CameraM3U8Activity target;

    public CameraM3U8Activity_ViewBinding(CameraM3U8Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CameraM3U8Activity_ViewBinding(CameraM3U8Activity target, View source) {
        this.target = target;

        target.ijVideo = Utils.findRequiredViewAsType(source, R.id.ij_video, "field 'ijVideo'", IjkVideoView.class);
    }

    @Override
    public void unbind() {
        CameraM3U8Activity target = this.target;
        // unbind works once; after that target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ijVideo = null;
    }
}
