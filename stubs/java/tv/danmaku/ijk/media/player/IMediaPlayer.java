/* Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media.player), which no registry serves: only what the app calls. */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void start();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }
}
