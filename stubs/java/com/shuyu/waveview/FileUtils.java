/* Stand-in for AudioWaveView's FileUtils (com.shuyu.waveview), which no registry serves: the recordings folder. */
package com.shuyu.waveview;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /** The recordings folder on external storage, ending with a separator; created if missing. */
    public static String getAppPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "firemen/record");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static void deleteFile(String path) {
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }
}
