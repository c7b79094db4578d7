/* Stand-in for AudioWaveView's AudioPlayer (com.shuyu.waveview), which no registry serves. The app never starts
   playback through it (it only pauses and stops it), so there is nothing to play and both calls do nothing. */
package com.shuyu.waveview;

import android.content.Context;
import android.os.Handler;

public class AudioPlayer {
    /** The handler would get what 2 (obj duration), 1 (obj position), 0 (done) or -28 (error) during playback. */
    public AudioPlayer(Context context, Handler handler) {
    }

    public void pause() {
    }

    public void stop() {
    }
}
