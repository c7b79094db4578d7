/* Stand-in for JiaoZi/JCVideoPlayer (fm.jiecao.jcvideoplayer_lib), whose real AAR needs the old support
   library: a FrameLayout around android.widget.VideoView; startFullscreen lays a player over the activity. */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    private static JCVideoPlayer fullscreen;
    protected final VideoView videoView;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static final int SCREEN_LAYOUT_NORMAL = 0;

    /** Gets url ready to play in this player, with play/pause controls; objects (title etc.) are ignored. */
    public boolean setUp(String url, int screen, Object... objects) {
        videoView.setMediaController(new MediaController(getContext()));
        videoView.setVideoPath(url);
        return true;
    }

    /** Plays url in a new player of the given class covering the activity; objects (title etc.) are ignored. */
    public static void startFullscreen(Context context, Class<?> _class, String url, Object... objects) {
        releaseAllVideos();
        JCVideoPlayer player;
        try {
            player = (JCVideoPlayer) _class.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + _class, e);
        }
        player.setBackgroundColor(Color.BLACK);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.videoView.setMediaController(new MediaController(context));
        player.videoView.setVideoPath(url);
        player.videoView.start();
        fullscreen = player;
    }

    /** Closes the fullscreen player if there is one; returns false when nothing was fullscreen. */
    public static boolean backPress() {
        if (fullscreen == null) {
            return false;
        }
        releaseAllVideos();
        return true;
    }

    public static void releaseAllVideos() {
        if (fullscreen != null) {
            fullscreen.videoView.stopPlayback();
            ViewGroup parent = (ViewGroup) fullscreen.getParent();
            if (parent != null) {
                parent.removeView(fullscreen);
            }
            fullscreen = null;
        }
    }
}
