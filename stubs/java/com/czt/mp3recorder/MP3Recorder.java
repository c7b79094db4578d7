/* Stand-in for the mp3recorder bundled with AudioWaveView (com.czt.mp3recorder), whose real encoder is native
   (lame): records the microphone with android.media.MediaRecorder (AAC in MPEG-4) into the given file. */
package com.czt.mp3recorder;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MP3Recorder {
    /** Sent to the error handler when the microphone cannot be opened (callers read it as no permission). */
    private static final int ERROR_NO_MIC = 22;

    private final File file;
    private Handler errorHandler;
    private MediaRecorder recorder;
    private boolean paused;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /** The wave samples for a wave view are not produced by this stand-in. */
    public void setDataList(ArrayList<Short> dataList, int maxSize) {
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (recorder != null) {
            return;
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException e) {
            r.release();
            throw e;
        } catch (RuntimeException e) {
            r.release();
            if (errorHandler != null) {
                errorHandler.sendEmptyMessage(ERROR_NO_MIC);
            }
            return;
        }
        recorder = r;
        paused = false;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void setPause(boolean pause) {
        if (recorder == null || pause == paused || Build.VERSION.SDK_INT < 24) {
            return;
        }
        if (pause) {
            recorder.pause();
        } else {
            recorder.resume();
        }
        paused = pause;
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after start (no data yet) fails; the file is then just left short.
        }
        recorder.release();
        recorder = null;
    }
}
