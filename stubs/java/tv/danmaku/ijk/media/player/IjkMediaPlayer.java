/* Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), which no registry serves: there are no
   native libraries, so loading and profiling do nothing; playback is done by Android's MediaPlayer in IjkVideoView. */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
