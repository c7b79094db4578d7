/*
 * Chooses a storage root (mounted external storage, else the data directory), keeps a file folder
 * under it, and hands out timestamp-named photo, video and voice paths in that folder, plus Uris
 * other apps can open for a File. init() must run first: it caches mFileDir, which each generate
 * method reads through getFileDir(), and that field is null until then. Each generate method
 * creates the folder if missing and deletes any file already at the chosen name, but gives no path
 * when storage is not mounted.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    private static String mRootDir;
    private static String FILE_DIR_NAME = "ossFile";//文件文件夹
    /**
     * Set only by init(): the root plus "/ossFile", or "" when the root is empty.
     */
    private static String mFileDir;

    public static void init() {
        mRootDir = getRootPath();
        Log.d("result", "mRootDir:" + mRootDir);
        if (mRootDir == null || "".equals(mRootDir)) {
            mRootDir = "";
            mFileDir = "";
        } else {
            mFileDir = mRootDir + "/" + FILE_DIR_NAME;
            File dir = new File(mFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Also creates a nested folder of the same name, e.g. /sdcard/ossFile/ossFile; files
            // are generated in mFileDir itself.
            File file = new File(mFileDir + "/" + FILE_DIR_NAME);
            if (!file.exists()) file.mkdirs();
        }
    }

    public static String getFileDir() {
        return mFileDir;
    }

    /**
     * Never returns null: mounted external storage wins, otherwise the data directory plus "/data"
     * is used.
     */
    public static String getRootPath() {
        String rootPath;
        // 优先保存到SD卡中
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            rootPath = Environment.getDataDirectory().getAbsolutePath() + "/data";
        }
        return rootPath;
    }

    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        // From API 23 a FileProvider content Uri is built, and FileProvider throws
        // IllegalArgumentException if the file lies outside the paths configured for that
        // authority; older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.oss.file.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static File generateFilePath() {
        File file = null;
        // init() must have run, since new File((String) null) throws NullPointerException.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //  在SDcard/ossFile目录下建立以时间为名称的 照片文件
            File filepath = new File(getFileDir());

            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            // The name is the current time in milliseconds, e.g. 1234.jpg, so two calls within one
            // millisecond get the same name.
            String filename = System.currentTimeMillis() + ".jpg";
            file = new File(filepath, filename);
            Log.d("path", "=file:" + file);
            // A file already at that name is deleted; the new file itself is not created, only its
            // path.
            if (file.exists()) {
                file.delete();
            }
        } else {
            Log.e("main", "sdcard not exists");
        }
        return file;
    }

    public static File generateVideoFilePath() {
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //  在SDcard/ossFile目录下建立以时间为名称的 视频文件
            File filepath = new File(getFileDir());

            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            String filename = System.currentTimeMillis() + ".mp4";
            file = new File(filepath, filename);
            Log.d("path", "=file:" + file);
            if (file.exists()) {
                file.delete();
            }
        } else {
            Log.e("main", "sdcard not exists");
        }
        return file;
    }

    public static String generateVoiceFilePath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //  在SDcard/ossFile目录下建立以时间为名称的 语音文件
            File filepath = new File(getFileDir());

            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            String filename = System.currentTimeMillis() + ".amr";
            File file = new File(filepath, filename);
            Log.d("path", "=file:" + file);
            if (file.exists()) {
                file.delete();
            }
            // Unlike the photo and video variants this returns a path string, or null when storage
            // is not mounted.
            return file.getPath();
        } else {
            Log.e("main", "sdcard not exists");
            return null;
        }
    }

}
