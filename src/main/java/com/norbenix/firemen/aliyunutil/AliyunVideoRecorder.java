/*
 * Starts the system video-capture activity writing into a file from FileUtils. When capture
 * succeeds, it returns that file's path to whoever launched this screen.
 */
package com.norbenix.firemen.aliyunutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.norbenix.firemen.util.FileUtils;

import java.io.File;

/**
 * The video recorder screen. It records through the device's camera app into a new .mp4 file and
 * answers its caller with RESULT_OK, "result_type" 4002 (a recorded video) and "output_path".
 */
public class AliyunVideoRecorder extends Activity {
    public static final int RESULT_TYPE_RECORD = 4002;
    private File output;

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        activity.startActivityForResult(new Intent(activity, AliyunVideoRecorder.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileUtils.init();
        output = FileUtils.generateVideoFilePath();
        // Without an output file there is nothing to record into. The screen closes with no result
        // set, which the caller receives as RESULT_CANCELED.
        if (output == null) {
            finish();
            return;
        }
        // The file goes as a content URI with write permission granted, so the camera app can
        // write into it.
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(this, output))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out, finishes without a result, so the caller
        // gets RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("result_type", RESULT_TYPE_RECORD)
                    .putExtra("output_path", output.getPath()));
        }
        finish();
    }
}
