/* Stand-in for ijkplayer's native-library loader hook (tv.danmaku.ijk.media.player); the stand-in loads nothing. */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
}
