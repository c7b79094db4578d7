/*
 * Shows one video in a JCVideoPlayerStandard with its caption beneath, taking both from intent
 * extras, and releases all players when the screen pauses.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.norbenix.firemen.R;

import butterknife.ButterKnife;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Plays one video, the "video" address of the intent, above its "content" text.
 */
public class PlayerActivity extends BaseActivity {
    JCVideoPlayerStandard jcVideo;
    TextView jc_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Runs after setContentView, since the binding looks its views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        setTitle(R.string.video_playback);
        jcVideo.setUp(getIntent().getStringExtra("video"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        jc_content.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees playback so the video does not go on after the screen leaves the
        // foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
