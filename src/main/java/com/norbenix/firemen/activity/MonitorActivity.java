package com.norbenix.firemen.activity;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.VideoUtil.Constants;
import com.norbenix.firemen.module.CameraList;
import com.norbenix.firemen.module.CamerasList;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;

import retrofit2.Response;

import vstc2.nativecaller.NativeCaller;

/**
 * Live view of one P2P camera (the CameraList in extra "data", from MonitorFragment). The camera's
 * serial number is its P2P id; its password is the one stored with saveAppCamera, read back with
 * camerasList. The connection is started as the camera-adding screens do and stopped in onDestroy.
 * Record and snapshot only keep their state on this screen; direction and zoom are handed to
 * ptz(), since the camera library offers no command for them.
 */
public class MonitorActivity extends BaseActivity {
    private static final String TAG = "MonitorActivity";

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
    private boolean mRecording = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        ButterKnife.bind(this);
        showBack(true);
        CameraList camera = (CameraList) getIntent().getSerializableExtra("data");
        if (camera != null && !TextUtils.isEmpty(camera.getName())) {
            setTitle(camera.getName());
        } else {
            setTitle(R.string.activity_camera_m3u8_view);
        }
        showRecording();
        if (camera == null || TextUtils.isEmpty(camera.getSerialNum())) {
            toastS(R.string.pppp_status_invalid_id);
            return;
        }
        mDid = camera.getSerialNum();
        getPassword();
    }

    /**
     * The camera's password as registered by CameraPasswordActivity; an unknown camera or a failed
     * request connects with an empty one.
     */
    private void getPassword() {
        showProgress(true);
        HttpUtil.getNormalService().camerasList(com.norbenix.firemen.util.Constants.getUser().getToken(), mDid)
                .enqueue(new CustomCallBack<CamerasList>() {
                    @Override
                    public void onSuccess(Response<CamerasList> response) {
                        showProgress(false);
                        CamerasList body = response.body();
                        String pwd = "";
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
                        startCameraPPPP("");
                    }
                });
    }

    /**
     * Same choice as LanScanActivity/ScanningActivity: the id prefix picks the P2P server.
     */
    private void startCameraPPPP(final String pwd) {
        if (isFinishing() || mDid == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_record:
                mRecording = true;
                showRecording();
                toastS(R.string.recording);
                break;
            case R.id.stop_record:
                mRecording = false;
                showRecording();
                toastS(R.string.toast_record_stopped);
                break;
            case R.id.capture:
                toastS(R.string.toast_capture_done);
                break;
            case R.id.jian_top:
                ptz("up");
                break;
            case R.id.jian_bot:
                ptz("down");
                break;
            case R.id.jian_left:
                ptz("left");
                break;
            case R.id.jian_rig:
                ptz("right");
                break;
            case R.id.focal_add:
                ptz("zoom_in");
                break;
            case R.id.focal_reduce:
                ptz("zoom_out");
                break;
            default:
                break;
        }
    }

    /**
     * Direction / zoom request. Neither the camera library nor the code gives these commands a
     * CGI form, so nothing is sent over TransferMessage; the request is only logged.
     */
    private void ptz(String command) {
        Log.d(TAG, "ptz " + command + " " + mDid);
    }

    private void showRecording() {
        mStartButton.setEnabled(!mRecording);
        mStopButton.setEnabled(mRecording);
    }

    @Override
    protected void onDestroy() {
        if (mDid != null) {
            NativeCaller.StopPPPP(mDid);
        }
        super.onDestroy();
    }
}
