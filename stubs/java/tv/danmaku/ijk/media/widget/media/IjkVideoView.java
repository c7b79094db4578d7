/* Stand-in for ijkplayer's sample IjkVideoView (tv.danmaku.ijk.media.widget.media): android.widget.VideoView
   with the few ijk-style members the app calls. */
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends VideoView {
    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** VideoView always fits the video inside the view keeping its aspect ratio, so the mode is ignored. */
    public void changeAspectRaito(int aspectRatio) {
    }

    public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                l.onPrepared(mp::start);
            }
        });
    }
}
