/*
 * Shows and controls one P2P camera's live picture. onCreate reads the camera, getPassword asks
 * the platform for its password, and startCameraPPPP opens the connection on a new thread.
 * BridgeService then reports status to BSMsgNotifyData, which starts the live stream once the
 * camera is online, and pictures arrive in callBackVideoData. Each JPEG picture becomes mFrame and
 * mFrameJpeg, which the GL renderer draws and capture saves. While a recording is open, the same
 * bytes are also written to mRecord. Writes and stopRecord both lock the activity, so closing and
 * writing never overlap.
 */
package com.norbenix.firemen.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.VideoUtil.Constants;
import com.norbenix.firemen.module.CameraList;
import com.norbenix.firemen.module.CamerasList;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.server.BridgeService;
import com.norbenix.util.net.BaseCallModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import retrofit2.Response;

import vstc2.nativecaller.NativeCaller;

/**
 * Live view of one P2P camera (the CameraList in extra "data", from MonitorFragment). The camera's
 * serial number is its P2P id; its password is the one stored with saveAppCamera, read back with
 * camerasList. The connection is started as the camera-adding screens do; once the camera is
 * online its live stream is drawn on mysurfaceview. Direction and zoom go to the camera as
 * decoder_control.cgi commands; a recording keeps the camera's pictures in a file of the app's
 * movies folder and is reported with saveRecordJian; capture saves the current picture as a JPEG
 * in the app's pictures folder. Everything is stopped in onDestroy.
 */
public class MonitorActivity extends BaseActivity implements BridgeService.IpcamClientInterface, BridgeService.PlayInterface {
    /**
     * Log tag for the errors from writing and closing a recording.
     */
    private static final String TAG = "MonitorActivity";
    /** decoder_control.cgi commands: one step up, down, left, right, zoom in and zoom out. */
    private static final int PTZ_UP = 0, PTZ_DOWN = 2, PTZ_LEFT = 4, PTZ_RIGHT = 6, ZOOM_IN = 16, ZOOM_OUT = 18;

    /**
     * ButterKnife fills these fields in bind(). showRecording keeps the enabled states of the
     * start and stop record buttons opposite.
     */
    @BindView(R.id.start_record)
    Button mStartButton;
    @BindView(R.id.stop_record)
    Button mStopButton;
    @BindView(R.id.jian_top)
    ImageButton jianTop;
    @BindView(R.id.jian_left)
    ImageButton jianLeft;
    @BindView(R.id.jian_rig)
    ImageButton jianRig;
    @BindView(R.id.jian_bot)
    ImageButton jianBot;
    @BindView(R.id.focal_add)
    Button focalAdd;
    @BindView(R.id.focal_reduce)
    Button focalReduce;
    @BindView(R.id.capture)
    Button capture;
    @BindView(R.id.mysurfaceview)
    GLSurfaceView playSurface;
    @BindView(R.id.fragmant)
    FrameLayout fragmant;
    @BindView(R.id.mont_video)
    LinearLayout montVideo;

    /** P2P id of the camera (its serial number); null when the extra has none. */
    private String mDid;
    /**
     * Sent with the P2P start and with every decoder_control.cgi command. It stays empty until
     * startCameraPPPP sets it.
     */
    private String mPwd = "";
    /**
     * Kept so that stopRecord can report the camera's id with the recording.
     */
    private CameraList mCamera;
    /**
     * True between a successful startRecord and stopRecord. It drives the button states and
     * whether onDestroy closes a recording.
     */
    private boolean mRecording = false;
    /** The latest picture of the camera, drawn by mRender and saved by capture. */
    private volatile Bitmap mFrame;
    /**
     * The first len bytes of the last picture that decoded. capture writes these bytes as they are
     * instead of re-encoding mFrame.
     */
    private byte[] mFrameJpeg;
    /**
     * Non-null only while recording. It is read and changed only inside synchronized(this) blocks.
     */
    private OutputStream mRecord;
    private File mRecordFile;
    /**
     * Start time in yyyy-MM-dd HH:mm:ss, sent as startTime.
     */
    private String mRecordStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        ButterKnife.bind(this);
        showBack(true);
        // setRenderer has to come before setRenderMode. With RENDERMODE_WHEN_DIRTY, a frame is
        // drawn only when callBackVideoData calls requestRender.
        playSurface.setRenderer(mRender);
        playSurface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        CameraList camera = (CameraList) getIntent().getSerializableExtra("data");
        mCamera = camera;
        if (camera != null && !TextUtils.isEmpty(camera.getName())) {
            setTitle(camera.getName());
        } else {
            setTitle(R.string.activity_camera_m3u8_view);
        }
        // Sets the buttons before any early return, so Stop starts disabled even for an invalid
        // camera.
        showRecording();
        // Without a serial number there is no P2P id. The screen stays open with nothing to show,
        // and mDid stays null.
        if (camera == null || TextUtils.isEmpty(camera.getSerialNum())) {
            toastS(R.string.pppp_status_invalid_id);
            return;
        }
        mDid = camera.getSerialNum();
        // Both hooks are registered before getPassword leads to the connection start.
        BridgeService.setIpcamClientInterface(this);
        BridgeService.setPlayInterface(this);
        getPassword();
    }

    /**
     * The camera's password as registered by CameraPasswordActivity; an unknown camera or a failed
     * request connects with an empty one.
     */
    private void getPassword() {
        showProgress(true);
        // Looks the camera up by token and serial number, and uses only the first entry of the
        // answer.
        HttpUtil.getNormalService().camerasList(com.norbenix.firemen.util.Constants.getUser().getToken(), mDid)
                .enqueue(new CustomCallBack<CamerasList>() {
                    @Override
                    public void onSuccess(Response<CamerasList> response) {
                        showProgress(false);
                        CamerasList body = response.body();
                        String pwd = "";
                        // Any missing part of the answer falls back to an empty password, so the
                        // connection is still tried.
                        if (body != null && body.isSuccess() && body.getList() != null
                                && !body.getList().isEmpty() && body.getList().get(0).getPassword() != null) {
                            pwd = body.getList().get(0).getPassword();
                        }
                        startCameraPPPP(pwd);
                    }

                    @Override
                    public void onFail(String text) {
                        super.onFail(text);
                        showProgress(false);
                        // A failed request also connects, with an empty password.
                        startCameraPPPP("");
                    }
                });
    }

    /**
     * Same choice as LanScanActivity/ScanningActivity: the id prefix picks the P2P server.
     */
    private void startCameraPPPP(final String pwd) {
        // The answer can arrive after the screen has started closing; nothing is started then.
        if (isFinishing() || mDid == null) {
            return;
        }
        mPwd = pwd;
        // The native start call runs on its own thread, not on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the prefix check is lowercased; mDid itself is passed unchanged. For
                // example, an id starting with VSTD takes the vstd branch with last argument 1. An
                // id with none of the four prefixes uses plain StartPPPP.
                String id = mDid.toLowerCase();
                if (id.startsWith("vsta")) {
                    NativeCaller.StartPPPPExt(mDid, "admin", pwd, 1, "", Constants.vsta, 0);
                } else if (id.startsWith("vstd")) {
                    NativeCaller.StartPPPPExt(mDid, "admin", pwd, 1, "", Constants.vstd, 1);
                } else if (id.startsWith("vstf")) {
                    NativeCaller.StartPPPPExt(mDid, "admin", pwd, 1, "", Constants.vstf, 1);
                } else if (id.startsWith("vstg")) {
                    NativeCaller.StartPPPPExt(mDid, "admin", pwd, 1, "", Constants.vstg, 0);
                } else {
                    NativeCaller.StartPPPP(mDid, "admin", pwd, 1, "", 0);
                }
            }
        }).start();
    }

    /** Called by MonitorActivity_ViewBinding for all nine buttons. */
    @OnClick({R.id.start_record, R.id.stop_record, R.id.capture, R.id.jian_top, R.id.jian_bot,
            R.id.jian_left, R.id.jian_rig, R.id.focal_add, R.id.focal_reduce})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_record:
                startRecord();
                break;
            case R.id.stop_record:
                stopRecord();
                break;
            case R.id.capture:
                capture();
                break;
            case R.id.jian_top:
                ptz(PTZ_UP);
                break;
            case R.id.jian_bot:
                ptz(PTZ_DOWN);
                break;
            case R.id.jian_left:
                ptz(PTZ_LEFT);
                break;
            case R.id.jian_rig:
                ptz(PTZ_RIGHT);
                break;
            case R.id.focal_add:
                ptz(ZOOM_IN);
                break;
            case R.id.focal_reduce:
                ptz(ZOOM_OUT);
                break;
            default:
                break;
        }
    }

    /** One step of direction or zoom; a camera that is not online does not take it. */
    private void ptz(int command) {
        // Builds the request with onestep=1 and puts the admin user and the stored password in the
        // query; for example, the up button sends command=0. A missing id or a nonzero return
        // shows the offline toast.
        if (mDid == null || NativeCaller.TransferMessage(mDid, "decoder_control.cgi?command=" + command
                + "&onestep=1&loginuse=admin&loginpas=" + mPwd + "&user=admin&pwd=" + mPwd, 1) != 0) {
            toastS(R.string.device_not_on_line);
        }
    }

    private void startRecord() {
        // No picture yet means the stream is not running, so there is nothing to record.
        if (mFrame == null) {
            toastS(R.string.device_not_on_line);
            return;
        }
        mRecordStart = now();
        // Pictures are stored back to back as whole JPEGs in the app's movies folder, under a name
        // of the form did_yyyyMMddHHmmss.mjpeg.
        mRecordFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), fileName(".mjpeg"));
        try {
            mRecord = new FileOutputStream(mRecordFile);
        } catch (IOException e) {
            toastS(R.string.toast_failed_to_create_file);
            return;
        }
        // Set only after the file has opened, so a failed open leaves the buttons and state
        // unchanged.
        mRecording = true;
        showRecording();
        toastS(R.string.recording);
    }

    /** Closes the recording and reports it to the platform. */
    private void stopRecord() {
        // Taking the lock waits for any write in progress. Setting mRecord to null inside the lock
        // keeps later pictures away from the closed stream.
        synchronized (this) {
            try {
                mRecord.close();
            } catch (IOException e) {
                Log.e(TAG, "record", e);
            }
            mRecord = null;
        }
        mRecording = false;
        showRecording();
        toastS(R.string.toast_record_stopped);
        // The report sends the camera, the two times and the file name, not the file's content.
        Map<String, String> map = new HashMap<>();
        map.put("token", com.norbenix.firemen.util.Constants.getUser().getToken());
        map.put("cameraId", mCamera.getId());
        map.put("serialNum", mDid);
        map.put("startTime", mRecordStart);
        // The end time is taken at the moment of stopping.
        map.put("endTime", now());
        map.put("fileName", mRecordFile.getName());
        HttpUtil.getNormalService().saveRecordJian(map).enqueue(new CustomCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                if (response.body() != null) {
                    toastS(response.body().getMsg());
                }
            }
        });
    }

    private void capture() {
        // Reads the field once, so a newer picture cannot replace the bytes halfway through the
        // write.
        byte[] jpeg = mFrameJpeg;
        if (jpeg == null) {
            toastS(R.string.device_not_on_line);
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName(".jpg")))) {
            out.write(jpeg);
            toastS(R.string.toast_capture_done);
        } catch (IOException e) {
            toastS(R.string.toast_failed_to_create_file);
        }
    }

    private String fileName(String suffix) {
        // Names have one-second resolution. Two files of the same kind made in the same second get
        // the same name, and the later one overwrites the earlier.
        return mDid + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + suffix;
    }

    private static String now() {
        // Locale.US keeps the digits ASCII whatever the phone's language is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Status from the camera library: online starts the live stream. */
    @Override
    public void BSMsgNotifyData(String did, final int type, final int param) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type 0 is handled here. Param 2 starts the live stream unless the screen is
                // finishing, any param above 2 shows the offline toast, and lower values do
                // nothing.
                if (type == 0 && param == 2 && !isFinishing()) {
                    NativeCaller.StartPPPPLivestream(mDid, 10, 1);
                } else if (type == 0 && param > 2) {
                    toastS(R.string.device_not_on_line);
                }
            }
        });
    }

    /** A JPEG picture is shown and, while recording, appended to the recording; H.264 needs the native decoder. */
    @Override
    public void callBackVideoData(String did, byte[] videobuf, int h264Data, int len, int width, int height) {
        // Only JPEG pictures (h264Data 0) for this camera's id are used; H.264 data and pictures
        // for other ids are dropped.
        if (h264Data != 0 || !did.equals(mDid)) {
            return;
        }
        // Decoding comes first, so bytes that are not a valid image change neither the view, the
        // capture bytes nor the recording.
        Bitmap frame = BitmapFactory.decodeByteArray(videobuf, 0, len);
        if (frame == null) {
            return;
        }
        // Copies exactly len bytes, since videobuf can be longer than the picture.
        mFrameJpeg = Arrays.copyOf(videobuf, len);
        mFrame = frame;
        playSurface.requestRender();
        synchronized (this) {
            if (mRecord != null) {
                try {
                    mRecord.write(videobuf, 0, len);
                } catch (IOException e) {
                    Log.e(TAG, "record", e);
                }
            }
        }
    }

    /**
     * This screen does not use snapshots, user parameters or camera status.
     */
    @Override
    public void BSSnapshotNotify(String did, byte[] bImage, int len) {
    }

    @Override
    public void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3) {
    }

    @Override
    public void CameraStatus(String did, int status) {
    }

    /** Draws mFrame over the whole view (OpenGL ES 1, draw_texture). */
    private final GLSurfaceView.Renderer mRender = new GLSurfaceView.Renderer() {
        private int mWidth, mHeight;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // One texture is created and left bound, and every draw replaces its contents.
            int[] texture = new int[1];
            gl.glGenTextures(1, texture, 0);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
            // Linear filtering smooths the picture when it is scaled down to the view.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glEnable(GL10.GL_TEXTURE_2D);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            mWidth = width;
            mHeight = height;
            // The view size is kept because glDrawTexiOES needs it in onDrawFrame.
            gl.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // The screen stays cleared until the first picture arrives.
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            Bitmap frame = mFrame;
            if (frame == null) {
                return;
            }
            // Uploads the whole bitmap on every draw.
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, frame, 0);
            ((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES,
                    new int[]{0, frame.getHeight(), frame.getWidth(), -frame.getHeight()}, 0);
            ((GL11Ext) gl).glDrawTexiOES(0, 0, 0, mWidth, mHeight);
        }
    };

    /**
     * Called after every change of mRecording, so only one of Start and Stop is enabled.
     */
    private void showRecording() {
        mStartButton.setEnabled(!mRecording);
        mStopButton.setEnabled(mRecording);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView has to follow the activity's resume and pause, so that its render thread
        // and surface are kept in step.
        playSurface.onResume();
    }

    @Override
    protected void onPause() {
        playSurface.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // An open recording is closed and reported before the connection is stopped.
        if (mRecording) {
            stopRecord();
        }
        if (mDid != null) {
            // The live stream is stopped first, then the P2P connection.
            NativeCaller.StopPPPPLivestream(mDid);
            NativeCaller.StopPPPP(mDid);
        }
        super.onDestroy();
    }
}
