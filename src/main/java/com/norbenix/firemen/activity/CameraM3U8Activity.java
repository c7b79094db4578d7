/*
 * Plays the stream whose address arrives as the "hls" intent extra in an IjkVideoView. onCreate
 * binds the view before initView uses it. initView loads the native player libraries, attaches a
 * media controller, sets the URI and starts playback once the player reports it is prepared.
 * Lifecycle callbacks then pause the video in onPause, resume or restart it in onResume, and in
 * onDestroy stop playback and end the native profile.
 */
package com.norbenix.firemen.activity;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.widget.media.AndroidMediaController;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * 类描述: 直播画面
 */
public class CameraM3U8Activity extends BaseActivity {

    @BindView(R.id.ij_video)
    IjkVideoView ijVideo;
    private String hls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u8_view);
        ButterKnife.bind(this);
        //设置标题
        setTitle(getString(R.string.activity_camera_m3u8_view));
        //接收hls播放地址
        hls = getIntent().getStringExtra("hls");
        initView();
    }

    private void initView() {
        ijVideo.changeAspectRaito(3);
        // The native libraries are loaded before the profile call and before the view plays
        // anything.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        AndroidMediaController androidMediaController = new AndroidMediaController(this, false);
        ijVideo.setMediaController(androidMediaController);

        ijVideo.setVideoURI(Uri.parse(hls));
        ijVideo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mp.start();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        ijVideo.resume();
        // start is called only when resume has not already set the video playing.
        if (!ijVideo.isPlaying()) {
            ijVideo.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ijVideo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ijVideo.stopPlayback();
        // Closes the profile that initView opened with native_profileBegin.
        IjkMediaPlayer.native_profileEnd();
    }
}
