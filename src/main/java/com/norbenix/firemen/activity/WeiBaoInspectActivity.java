/*
 * Drives one screen for filling in and submitting a single inspection record, whose layout and
 * labels are chosen by the intent extra "type" (1, 2 or 3). The user adds up to four photos from
 * the gallery picker, one hold-to-record MP3 voice clip shown in a bottom popup, and one clip from
 * the video recorder screen. Each file is uploaded to the OSS bucket under ossFolder as soon as it
 * is captured. submitData later rebuilds the same object URLs from the stored file names and posts
 * them with the form text. onCreate must bind the views and run initVoice, which creates the
 * Timer, and startListener, which creates the popup and its time label, before any recording can
 * start.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.norbenix.firemen.OSSSImple.PutObjectSamples;
import com.norbenix.firemen.R;
import com.norbenix.firemen.aliyunutil.AliyunVideoRecorder;
import com.norbenix.firemen.interf.IClick;
import com.norbenix.firemen.interf.IOption;
import com.norbenix.firemen.interf.PermissionCallBack;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.GlideEngine;
import com.norbenix.firemen.util.MyPermissionUtils;
import com.norbenix.firemen.util.OSSConfig;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.VoicePop;
import com.norbenix.util.general.TimeUtil;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.widget.MyListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shuyu.waveview.AudioPlayer;
import com.shuyu.waveview.FileUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import retrofit2.Response;

/**
 * Keeps the capture state for photos, voice and video in the fields below, which click handlers,
 * the touch listener and the handlers read and write on the main thread; the OSS upload callbacks
 * post their UI work back to that thread with runOnUiThread.
 */
public class WeiBaoInspectActivity extends BaseActivity {

    public static final String TAG = "WeiBaoInspectActivity";

    @BindView(R.id.btn_number)
    TextView btnNumber;
    @BindView(R.id.btn_region)
    TextView btnRegion;
    @BindView(R.id.btn_record)
    TextView btnRecord;
    @BindView(R.id.btn_situation)
    TextView btnSituation;
    @BindView(R.id.photo_list)
    MyListView photoList;
    @BindView(R.id.btn_describe)
    TextView btnDescribe;
    @BindView(R.id.btn_locale_voice)
    TextView btnLocaleVoice;
    @BindView(R.id.btn_voice)
    TextView btnVoice;
    @BindView(R.id.btn_locale_video)
    TextView btnLocaleVideo;
    @BindView(R.id.btn_video)
    TextView btnVideo;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.tv_locale_voice)
    TextView tvLocaleVoice;
    @BindView(R.id.tv_locale_video)
    TextView tvLocaleVideo;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.wei_view)
    View weiView;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * 请求权限
     */
    private String[] camera = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Request code 0 is passed to the recorder screen in playAliyunVideo, and onActivityResult
     * matches it to recognise the returned video.
     */
    private int REQUEST_RECORD_CODE = 0;

    @BindView(R.id.ll_region)
    LinearLayout llRegion;

    /**
     * Holds the local paths of the chosen photos in selection order; it feeds the adapter, and
     * submitData turns each path's file name into the photo URL it sends.
     */
    private ArrayList<String> mPaths = new ArrayList<>();
    /**
     * Collects full photo URLs on the main thread as each photo upload succeeds; onDele removes
     * the entry at the same position as in mPaths.
     */
    private ArrayList<String> img2Path = new ArrayList<>();

    private MyAdapter myAdadapter;
    private View footView;

    /**
     * Holds the local file path of the recorded video; the playback button prefers this file while
     * it exists and is not empty.
     */
    private String videoLocalPath = "";
    /**
     * Holds the object name of the uploaded video (timestamp plus ".mp4"), not a full URL;
     * submitData prepends the bucket prefix unless the value already contains it.
     */
    private String videoOssPath = "";
    private String voiceLocalPath = "";
    /**
     * Holds the voice object name (timestamp plus ".mp3") in the same form as videoOssPath, and is
     * handled the same way in submitData.
     */
    private String voiceOssPath = "";
    /**
     * Key prefix for every upload; uploadData and submitData both concatenate it, so the object
     * key and the submitted URL stay in step only while both use this field.
     */
    private String ossFolder = "androidFile/";

    /**
     * Plays back the recorded voice clip; initMediaPlayer releases and replaces it after each
     * recording, and it stays null until the first recording finishes.
     */
    private MediaPlayer player;
    private boolean playerPaused = false; // voice paused by onPause, started again in onResume

    /**
     * True while no voice clip exists, so tapping the voice playback button opens the recording
     * popup instead of playing; finishing a recording sets it to false.
     */
    private boolean isVoice = false;
    /**
     * Same role for video: while true, the video playback button starts the recorder;
     * onActivityResult clears it once the recorder returns with RESULT_OK.
     */
    private boolean isVideo = false;

    /**
     * Record id taken from the intent extra "id" and sent back unchanged as the "id" form field.
     */
    private String mRecordId;
    /**
     * Screen variant from the intent extra "type", defaulting to 1 when the extra is absent; it is
     * read by showView and by the submit button.
     */
    private int mType;
    private ProgressDialog mLoadDialog;
    /**
     * mSituation and mDescribe hold the field names shown after the "please fill in" hint when
     * submitData rejects an empty field.
     */
    private String mSituation;
    private String mDescribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound first because showView and setDataShow change them; initVoice and
        // startListener then create the Timer and popup that recording relies on.
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_maintenance_inspect);
        setContentView(R.layout.activity_weibao_inspect);
        ButterKnife.bind(this);

        mRecordId = getIntent().getStringExtra("id");
        mType = getIntent().getIntExtra("type", 1);

        showView();
        initImage();
        startListener();
        setDataShow();
        initVoice();
    }

    private void showView() {
        // Type 1 reveals the measured-record row, type 2 reveals the region and number rows, and
        // type 3 only swaps in the completion labels; rows not made visible here keep their layout
        // visibility.
        switch (mType) {
            case 1:
                mSituation = getString(R.string.handling);
                mDescribe = getString(R.string.test_description);
                llRecord.setVisibility(View.VISIBLE);
                tvSituation.setText(R.string.handling_c);
                tvDescribe.setText(R.string.test_description_c);
                break;
            case 2:
                mSituation = getString(R.string.handling);
                mDescribe = getString(R.string.patrol_description);
                tvSituation.setText(R.string.handling_c);
                llRegion.setVisibility(View.VISIBLE);
                llNumber.setVisibility(View.VISIBLE);
                tvDescribe.setText(R.string.patrol_description_c);
                break;
            case 3:
                mSituation = getString(R.string.maintenance_completion);
                mDescribe = getString(R.string.maintenance_description);
                tvSituation.setText(R.string.maintenance_completion_c);
                tvDescribe.setText(R.string.maintenance_description_c);
                break;
        }
    }

    /**
     * Set from the AudioPlayer handler messages 2 and 1 respectively.
     */
    int duration;
    int curPosition;

    /**
     * Puts both media rows into their empty state: no play icon, centred "click to upload" text,
     * and capture flags set, so the first tap records instead of playing.
     */
    private void setDataShow() {
        setRight(1, false);
        isVoice = true;
        btnLocaleVoice.setText(R.string.click_upload);

        setRight(2, false);
        isVideo = true;
        btnLocaleVideo.setText(R.string.click_upload);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    AudioPlayer audioPlayer;

    /**
     * Creates the Timer that resolveRecord schedules on, and an AudioPlayer whose handler updates
     * mIsPlay, curPosition and duration from the message codes; code -28 hands off to
     * resolveResetPlay.
     */
    private void initVoice() {
        timer = new Timer();
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.e("result", "time:" + msg.obj);
                switch (msg.what) {
                    case 0:
                        mIsPlay = false;
                        break;
                    case 1:
                        curPosition = (int) msg.obj;
                        break;
                    case 2:
                        duration = (int) msg.obj;
                        break;
                    case -28:
                        resolveResetPlay();
                        break;
                }
            }
        });
    }


    /**
     * The footer row acts as the "add photo" cell, and its position equals mPaths.size() because
     * there is no header and getCount returns the photo count (at most 4).
     */
    private void initImage() {
        myAdadapter = new MyAdapter(new DeleteData() {
            @Override
            public void onDele(int position) {
                // The checks are needed because the two lists can differ in length: img2Path only
                // grows when an upload succeeds, so a failed or unfinished upload leaves it
                // shorter.
                if (position < mPaths.size()) {
                    mPaths.remove(position);
                }

                if (position < img2Path.size()) {
                    img2Path.remove(position);
                }

                // The change notice goes through runOnUiThread so the ListView is always refreshed
                // on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myAdadapter.notifyDataSetChanged();
                    }
                });
            }
        });

        footView = LayoutInflater.from(this).inflate(R.layout.footer_item, null);
        photoList.setAdapter(myAdadapter);
        photoList.addFooterView(footView);
        photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the footer adds photos; with 2 photos the footer sits at position 2,
                // and selectPicture(4 - 2) allows 2 more; with 4 photos it only shows the limit
                // toast.
                if (position == mPaths.size()) {
                    if (mPaths.size() >= 4) {
                        toastS(R.string.toast_picture_upper_limit);
                    } else {
                        MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                            @Override
                            public void onGranted() {
                                // The remaining slot count is computed when permission is granted,
                                // so it reflects the list at that moment.
                                selectPicture(4 - mPaths.size());
                            }
                        });
                    }
                } else if (mPaths != null && mPaths.size() > 0) {
                    Intent intent = new Intent(WeiBaoInspectActivity.this, ImageViewActivity.class);
                    intent.putStringArrayListExtra("data", mPaths);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Opens the gallery for images only, with a camera entry, multiple selection from 1 up to
     * listLength, no crop and compression on; the picked media arrive in MyResultCallback.
     */
    private void selectPicture(int listLength) {
        PictureSelector.create(mCurrentActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                .maxSelectNum(listLength)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .forResult(new MyResultCallback());
    }

    /**
     * Uploads each picked image under its own file name, one upload call per image; all of them
     * share the single progress dialog from showLoadProgress.
     */
    private void uploadImage(List<LocalMedia> localMediaList) {
        for (int i = 0; i < localMediaList.size(); i++) {
            String path = localMediaList.get(i).getRealPath();
            String imgName = new File(path).getName();
            uploadData(imgName, path, 1);
        }
    }


    /**
     * Starts the uploads before appending the real paths to mPaths; two pictures whose file names
     * match map to the same object key and the same submitted URL.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                uploadImage(result);
                for (int i = 0; i < result.size(); i++) {
                    String realPath = result.get(i).getRealPath();
                    mPaths.add(realPath);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myAdadapter.notifyDataSetChanged();
                    }
                });
            }

        }

        /**
         * Cancelling the picker leaves the photo list unchanged.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Renders each photo from mPaths with a delete icon; it inflates a new row on every call and
     * does not reuse convertView.
     */
    private class MyAdapter extends BaseAdapter {

        DeleteData deleteData;

        public MyAdapter(DeleteData deleteData) {
            this.deleteData = deleteData;
        }

        @Override
        public int getCount() {
            // Caps the list at 4 rows, matching the limit enforced in the footer click handler.
            return mPaths.size() <= 4 ? mPaths.size() : 4;
        }

        @Override
        public String getItem(int position) {
            // Reads mPaths directly, so callers must pass a position below getCount.
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locale_photo, parent, false);
            ImageView ivImage = view.findViewById(R.id.loc_img);
            ImageView delImage = view.findViewById(R.id.loc_del);

            // The delete icon reports the row position captured when the row was built, and onDele
            // then removes that index.
            delImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteData != null) {
                        deleteData.onDele(position);
                    }
                }
            });

            // Loads the local file path center-cropped, and falls back to the app logo if the
            // image cannot be loaded.
            Glide.with(WeiBaoInspectActivity.this)
                    .load(mPaths.get(position))
                    .centerCrop()
                    .error(R.mipmap.dllogo)
                    .into(ivImage);
            return view;
        }
    }


    /**
     * Callback from adapter rows to the activity so that deleting a photo updates the
     * activity-owned lists.
     */
    public interface DeleteData {
        void onDele(int position);
    }

    /**
     * Creates one non-dismissable-by-touch dialog on first use and reuses it; false hides it only
     * if it exists and is showing.
     */
    public void showLoadProgress(boolean b) {
        if (b) {
            if (mLoadDialog == null) {
                mLoadDialog = new ProgressDialog(this);
                mLoadDialog.setCanceledOnTouchOutside(false);
                mLoadDialog.setMessage(getString(R.string.dialog_uploading_files));
            }

            mLoadDialog.show();
        } else {
            if (mLoadDialog != null && mLoadDialog.isShowing()) mLoadDialog.dismiss();
        }
    }


    /**
     * index selects the media kind: 1 photo, 2 voice, 3 video. The object key is ossFolder plus
     * fileName, so a voice named "x.mp3" goes to "androidFile/x.mp3". The callbacks post UI work
     * through runOnUiThread.
     */
    private void uploadData(final String fileName, final String path, final int index) {
        showLoadProgress(true);

        PutObjectSamples putObjectSamples = new PutObjectSamples(OSSConfig.getInstance(getApplicationContext()), "example-bucket", ossFolder + fileName, path);
        putObjectSamples.asyncPutObjectFromLocalFile(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadProgress(false);
                        toastS(R.string.toast_upload_succeeded);
                    }
                });

                // For photos, the full URL is added to img2Path on the main thread, matching the
                // list's other writes.
                if (index == 1) {
                    String photoUrl = "http://example-bucket.oss.example/" + ossFolder + fileName;
                    Log.d("111111uploadData", "onSuccess图片：" + photoUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            img2Path.add(photoUrl);
                        }
                    });
                } else if (index == 2) {
                    // For voice and video, the URL is logged from the current voiceOssPath or
                    // videoOssPath field rather than from fileName; these hold the same value
                    // unless a newer capture has replaced the field first.
                    String voiceUrl = "http://example-bucket.oss.example/" + ossFolder + voiceOssPath;
                    Log.d(TAG, "onSuccess: 音频地址：" + voiceUrl);
                } else if (index == 3) {
                    String videoUrl = "http://example-bucket.oss.example/" + ossFolder + videoOssPath;
                    Log.d(TAG, "onSuccess: 视频地址：" + videoUrl);
                }
            }

            // A failure only hides the dialog and shows a toast; the local path and object name
            // already stored in the fields are kept, and submitData still builds URLs from them.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.d("111111uploadData", "onFailure     ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadProgress(false);
                        toastS(R.string.toast_upload_failed);
                    }
                });
            }

        });
    }

    /**
     * Lets the full-screen video player consume Back first, so Back closes the video before it
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Handles only the recorder result. For RESULT_TYPE_RECORD it stores the output path, names
     * the object with a timestamp plus ".mp4" and uploads it; result type 4001 skips the upload,
     * but any RESULT_OK still switches the video row to its playback state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int type = data.getIntExtra("result_type", 0);
                switch (type) {
                    case 4001:
                        break;
                    case AliyunVideoRecorder.RESULT_TYPE_RECORD:
                        String path = data.getStringExtra("output_path");
                        videoLocalPath = path;
                        //设置视频路径为录制后的视频
                        videoOssPath = TimeUtil.getPlainCurrentTime() + ".mp4";
                        uploadData(videoOssPath, path, 3);
                        break;
                }
                btnLocaleVideo.setClickable(true);
                btnLocaleVideo.setText(R.string.click_play);
                btnVideo.setText(R.string.upload_again);
                isVideo = false;
                setRight(2, true);
                btnVideo.setVisibility(View.VISIBLE);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                toastS(R.string.toast_user_cancels_recording);
            }
        }
    }

    /**
     * The capture buttons (btn_video, btn_voice) always record again after permission is granted,
     * while the locale buttons record only when their flag says nothing exists yet and otherwise
     * play back.
     */
    @OnClick({R.id.btn_situation, R.id.btn_describe, R.id.btn_voice, R.id.btn_locale_voice, R.id.btn_region, R.id.btn_number, R.id.btn_record, R.id.btn_video, R.id.btn_locale_video, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_video:
                MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        playAliyunVideo();
                    }
                });
                break;
            case R.id.btn_voice:
                MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        // mPop exists because startListener runs in onCreate; showing it at the
                        // bottom of the root layout starts the hold-to-record interaction.
                        mPop.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                    }
                });
                break;
            case R.id.btn_record:
                ShowPop(btnRecord);
                break;
            case R.id.btn_situation:
                ShowPop((TextView) view);
                break;
            case R.id.btn_locale_voice:
                //播放语音
                if (isVoice) {
                    MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                        @Override
                        public void onGranted() {
                            mPop.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                        }
                    });
                } else {
                    // If the clip is playing, tapping restarts it from the beginning; otherwise
                    // playback starts; nothing happens before the first recording has created
                    // player.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.seekTo(0);
                        } else {
                            player.start();
                        }
                    }
                }
                break;
            case R.id.btn_locale_video:
                //播放视频
                if (player != null) {
                    player.pause();
                }
                if (isVideo) {
                    MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                        @Override
                        public void onGranted() {
                            playAliyunVideo();
                        }
                    });
                } else {
                    // Plays the local file when it exists and is not empty; otherwise it falls
                    // back to videoOssPath, which is a bare object name unless it already holds
                    // the full prefix.
                    File videoFile = new File(videoLocalPath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (videoFile.exists() && videoFile.length() > 0) {
                        intent.setDataAndType(Uri.parse(videoLocalPath), "video/* ");
                        JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class, videoLocalPath, "");
                    } else {
                        intent.setDataAndType(Uri.parse(videoOssPath), "video/* ");
                        JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class, videoOssPath, "");
                    }
                }
                break;
            case R.id.btn_describe:
                ShowPop((TextView) view);
                break;
            case R.id.btn_submit:
                // Type 3 submits with confirm "1" directly; the other types ask in a two-button
                // popup, where the Success callback sends "1" and Fail sends "2".
                if (mType == 3) {
                    submitData("1");
                } else {
                    PopupUtil.getInstance().showPopWindow(this, weiView, getString(R.string.pop_detection_result), "", getString(R.string.pop_fault), getString(R.string.pop_normal), new IClick() {
                        @Override
                        public void Success() {
                            submitData("1");
                        }

                        @Override
                        public void Fail() {
                            submitData("2");
                        }
                    });
                }
                break;
            case R.id.btn_number:
                ShowPop(btnNumber);
                break;
            case R.id.btn_region:
                ShowPop(btnRegion);
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first problem: situation must be filled in,
     * then description, then at least one photo, then a video. Record, region, number and voice
     * are optional and are sent only when present.
     */
    private void submitData(String confirm) {
        Map<String, String> map = new HashMap<>();
        String recordText = btnRecord.getText().toString();
        if (!TextUtils.isEmpty(recordText)) {
            map.put("measuredRecords", recordText);
        }
        String situationText = btnSituation.getText().toString();
        if (!TextUtils.isEmpty(situationText)) {
            map.put("treatment", situationText);

            String regionText = btnRegion.getText().toString();
            if (!TextUtils.isEmpty(regionText)) {
                map.put("region", regionText);
            }
            String numberText = btnNumber.getText().toString();
            if (!TextUtils.isEmpty(numberText)) {
                map.put("number", numberText);
            }

            String describeText = btnDescribe.getText().toString();
            if (!TextUtils.isEmpty(describeText)) {
                map.put("content", describeText);
                // The photo URLs come from the local file names and not from img2Path, so they
                // match the object keys uploadData used for each file.
                boolean hasPathList = mPaths != null;
                boolean hasPaths = mPaths.size() > 0;
                if (hasPathList & hasPaths) {
                    String photoUrls = "";
                    for (int i = 0; i < mPaths.size(); i++) {
                        String photoUrl = "http://example-bucket.oss.example/" + ossFolder
                                + (new File(mPaths.get(i))).getName();
                        // Joins the URLs with commas and no trailing comma: paths "/a/x.jpg" and
                        // "/b/y.jpg" become the prefix plus "androidFile/x.jpg", then a comma,
                        // then the prefix plus "androidFile/y.jpg".
                        if (i == mPaths.size() - 1) {
                            photoUrls += photoUrl;
                        } else {
                            photoUrls = photoUrls + photoUrl + ",";
                        }
                    }
                    map.put("photos", photoUrls);
                } else {
                    toastS(R.string.toast_select_photos);
                    return;
                }

                if (videoOssPath != null && videoOssPath.length() > 0) {
                    // Accepts either a full URL that already contains the bucket prefix plus
                    // folder, or a bare object name that still needs the prefix.
                    if (videoOssPath.contains("http://example-bucket.oss.example/" + ossFolder)) {
                        map.put("video", videoOssPath);
                    } else {
                        String videoUrl = "http://example-bucket.oss.example/"
                                + ossFolder + videoOssPath;
                        map.put("video", videoUrl);
                    }
                } else {
                    toastS(R.string.toast_select_video);
                    return;
                }
                if (voiceOssPath != null && voiceOssPath.length() > 0) {
                    if (voiceOssPath.contains("http://example-bucket.oss.example/" + ossFolder)) {
                        map.put("voice", voiceOssPath);
                    } else {
                        String voiceUrl = "http://example-bucket.oss.example/"
                                + ossFolder + voiceOssPath;
                        map.put("voice", voiceUrl);
                    }
                }
            } else {
                Toast.makeText(mCurrentActivity, getString(R.string.hint_please_fill_in) + mDescribe,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // These three fields are added only after every check has passed; the token comes from
            // the logged-in user held by Constants.
            map.put("isConfirm", confirm);
            map.put("id", mRecordId);
            map.put("token", Constants.getUser().getToken());

            showProgress(true);
            HttpUtil.getNormalService().updateItemStatus(map)
                    .enqueue(new MyCall());
        } else {
            Toast.makeText(mCurrentActivity, getString(R.string.hint_please_fill_in) + mSituation,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the progress indicator on both paths; on a success flag the screen finishes, and the
     * server message is shown whenever the body is not null.
     */
    private class MyCall extends CustomCallBack<BaseCallModel> {
        @Override
        public void onSuccess(Response<BaseCallModel> response) {
            showProgress(false);
            BaseCallModel body = response.body();
            if (body != null) {
                if (body.isSuccess()) {
                    finish();
                }
                toastS(body.getMsg());
            }
        }

        @Override
        public void onFail(String errString) {
            super.onFail(errString);
            showProgress(false);
        }
    }

    /**
     * Opens the shared popup seeded with the view's current text and writes the chosen or typed
     * value back into that same view, which submitData later reads.
     */
    private void ShowPop(TextView view) {
        String text = view.getText().toString();
        PopupUtil.getInstance().showNewsWindow(this, view, weiView, text, new IOption() {
            @Override
            public void getData(String string) {
                view.setText(string);
            }
        });

    }

    /**
     * type 1 targets the voice button and type 2 the video button; true puts the play icon on the
     * left with the text aligned right, false removes the icon and centres the text.
     */
    private void setRight(int type, boolean flag) {
        Drawable drawable;
        if (type == 1) {
            //语音
            drawable = getResources().getDrawable(R.mipmap.yuyin1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (flag) {
                btnLocaleVoice.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                btnLocaleVoice.setCompoundDrawables(drawable, null, null, null);
            } else {
                btnLocaleVoice.setGravity(Gravity.CENTER);
                drawable.setBounds(0, 0, 0, 0);
                btnLocaleVoice.setCompoundDrawables(null, null, null, null);
            }
        } else if (type == 2) {
            //视频
            drawable = getResources().getDrawable(R.mipmap.bofang1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (flag) {
                btnLocaleVideo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                btnLocaleVideo.setCompoundDrawables(drawable, null, null, null);
            } else {
                btnLocaleVideo.setGravity(Gravity.CENTER);
                drawable.setBounds(0, 0, 0, 0);
                btnLocaleVideo.setCompoundDrawables(null, null, null, null);
            }
        }
    }


    /**
     * Ticks once per second while recording; cancleTimer replaces it with a new Timer because a
     * cancelled java.util.Timer cannot schedule tasks again.
     */
    private Timer timer;
    String filePath;
    MP3Recorder mRecorder;
    TextView mTextView;
    /**
     * mIsPlay is cleared by the AudioPlayer handler and checked in onPause and resolveResetPlay;
     * mIsRecord is true only between a successful start and resolveStopRecord.
     */
    boolean mIsPlay = false;
    boolean mIsRecord = false;
    /**
     * Seconds recorded, copied from time before cancleTimer resets the counter, and shown on the
     * voice button.
     */
    private int localTime = 0;

    /**
     * Releases any previous player, then prepares it synchronously on the local file when that
     * file exists and is not empty, or on voiceOssPath otherwise; failures from setDataSource or
     * prepare reach the caller as IOException.
     */
    private void initMediaPlayer() throws IOException {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        File videoFile = new File(voiceLocalPath);
        if (videoFile.exists() && videoFile.length() > 0) {
            player.setDataSource(voiceLocalPath);//根据地址播放本地音频
            player.prepare();
        } else {
            if (voiceOssPath != null) {
                player.setDataSource(voiceOssPath);//根据地址播放云端音频
                player.prepare();
            }
        }
    }

    /**
     * popTopHeight is the screen Y of the popup's top edge, set on touch-down; a release above it
     * cancels the recording.
     */
    private VoicePop mPop;
    private int popTopHeight = 0;
    private float currentHeight;

    /**
     * Builds the hold-to-record popup: pressing starts recording, moving switches the hint between
     * recording and cancel, and releasing either discards the file or finalises it. For a
     * 1920-pixel screen and a 400-pixel popup, popTopHeight is 1520, so releasing at raw Y 1400
     * cancels and at 1700 keeps the clip.
     */
    public void startListener() {
        View view = View.inflate(this, R.layout.layout_microphone, null);
        mPop = new VoicePop(this, view);
        LinearLayout voice = view.findViewById(R.id.ll_voice);
        mTextView = view.findViewById(R.id.tv_recording_time);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取录音布局距离屏幕顶部的距离
                        popTopHeight = getWindowManager().getDefaultDisplay().getHeight() - (((LinearLayout) (v.getParent())).getMeasuredHeight());
                        tvHint.setText(R.string.recording);
                        resolveRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        // time must be copied here because cancleTimer, called below, resets it to
                        // zero.
                        localTime = time;
                        currentHeight = event.getRawY();
                        // Above the popup top, the recorder is stopped and the partial file
                        // deleted by resolveError, and the voice fields stay unchanged.
                        if (currentHeight < popTopHeight) {
                            resolveError();
                            mPop.dismiss();
                            tvHint.setText(R.string.send_voice);
                            cancleTimer();
                        } else {
                            resolveStopRecord();
                            mPop.dismiss();
                            tvHint.setText(R.string.send_voice);
                            cancleTimer();

                            // The recorder is stopped before initMediaPlayer so the player
                            // prepares on a finished file; the upload then uses a fresh timestamp
                            // name, and the row switches to its playback state.
                            voiceLocalPath = filePath;
                            try {
                                initMediaPlayer();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.d("11111111voiceLocalPath", "voiceLocalPath" + voiceLocalPath);
                            voiceOssPath = TimeUtil.getPlainCurrentTime() + ".mp3";
                            uploadData(voiceOssPath, filePath, 2);

                            btnLocaleVoice.setText(localTime + getString(R.string.second));
                            btnLocaleVoice.setClickable(true);
                            btnVoice.setVisibility(View.VISIBLE);
                            btnVoice.setText(R.string.upload_again);
                            isVoice = false;
                            setRight(1, true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentHeight = event.getRawY();
                        Log.e("voice", "currentHeight:" + currentHeight + "popTopHeight:" + popTopHeight
                                + "总高:" + getWindowManager().getDefaultDisplay().getHeight());
                        if (currentHeight < popTopHeight) {
                            tvHint.setText(R.string.cancel_recording);
                        } else {
                            tvHint.setText(R.string.recording);
                        }
                        break;
                }
                // Returning true consumes the down event, which is what keeps the move and up
                // events coming to this listener.
                return true;
            }
        });

    }

    /**
     * Starts the recorder screen for a result with fixed settings (front camera, flash on, 25 fps,
     * fill crop); the clip comes back through onActivityResult under REQUEST_RECORD_CODE.
     */
    private void playAliyunVideo() {
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                .setRecordMode(2)//录制模式
                .setBeautyLevel(80)//美颜等级
                .setBeautyStatus(true)//美颜开关
                .setCameraType(CameraType.FRONT)//默认摄像头前置/后置
                .setFlashType(FlashType.ON)//闪光灯模式
                .setNeedClip(true)//是否需要支持片段编辑，如需要分段录制功能则设置true
                .setFrameRate(25)
                .setCropMode(VideoDisplayMode.FILL)
                .setSortMode(0)
                .build();//录制参数
        AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECORD_CODE, recordParam);
    }

    /**
     * Seconds elapsed in the current recording, raised once per timer tick and reset by
     * cancleTimer.
     */
    private int time = 0;
    /**
     * Receives the timer ticks on the main thread, since TimerTask runs on the timer's own thread
     * and cannot touch views. At time 65 the label reads long2String(65000) = "01:05"; at tick 120
     * it stops the recording and finalises it the same way a release inside the popup does.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    time++;
                    mTextView.setText(long2String(time * 1000));
                    if (time == 120) {
                        localTime = time;
                        resolveStopRecord();
                        mPop.dismiss();
                        cancleTimer();
                        voiceLocalPath = filePath;
                        try {
                            initMediaPlayer();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        voiceOssPath = TimeUtil.getPlainCurrentTime() + ".mp3";
                        uploadData(voiceOssPath, filePath, 2);

                        btnLocaleVoice.setText(localTime + getString(R.string.second));
                        btnLocaleVoice.setClickable(true);
                        btnVoice.setVisibility(View.VISIBLE);
                        btnVoice.setText(R.string.upload_again);
                        isVoice = false;
                        setRight(1, true);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // by default.
            return false;
        }
    });

    /**
     * Releases the voice player, cancels the tick timer and stops any recording still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        timer.cancel();
        resolveStopRecord();
    }

    /**
     * Makes sure the app folder exists, then records to a new random UUID-named MP3 in it. The
     * timer is scheduled before start and mIsRecord is set only if start does not throw. Message
     * 22 from the recorder's error handler shows the microphone-permission toast and discards the
     * file.
     */
    private void resolveRecord() {
        filePath = FileUtils.getAppPath();
        File file = new File(filePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                toastS(R.string.toast_failed_to_create_file);
                return;
            }
        }
        filePath = FileUtils.getAppPath() + UUID.randomUUID().toString() + ".mp3";
        mRecorder = new MP3Recorder(new File(filePath));
        mRecorder.setDataList(new ArrayList<>(), 180 * 1000);
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 22) {
                    toastS(R.string.toast_no_microphone_permission);
                    resolveError();
                }
            }
        });
        try {
            // First tick after one second, then every second, matching the one-second steps of
            // time.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.e("result", "=====1");
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 1000, 1000);
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            toastS(R.string.toast_abnormal_recording);
            resolveError();
            return;
        }
        mIsRecord = true;
    }

    /**
     * Clears any pause before stopping. It leaves the recorder alone when it is null or not
     * recording, which lets onDestroy call it without checks.
     */
    private void resolveStopRecord() {
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);
            mRecorder.stop();
        }
        mIsRecord = false;
    }

    /**
     * Deletes the current recording file, clears filePath, and stops the recorder if it is still
     * running; used for cancelled or failed recordings.
     */
    private void resolveError() {
        FileUtils.deleteFile(filePath);
        filePath = "";
        if (mRecorder != null && mRecorder.isRecording())
            mRecorder.stop();
    }

    /**
     * Clears filePath, and pauses the AudioPlayer only when mIsPlay says it is playing.
     */
    private void resolveResetPlay() {
        filePath = "";
        if (mIsPlay) {
            mIsPlay = false;
            audioPlayer.pause();
        }
    }


    /**
     * Releases any full-screen video, pauses voice playback and sets playerPaused so onResume
     * knows to restart it, and stops the AudioPlayer when mIsPlay is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        if (player != null && player.isPlaying()) {
            player.pause();
            playerPaused = true;
        }
        if (mIsPlay) {
            audioPlayer.pause();
            audioPlayer.stop();
        }
    }

    /**
     * Restarts only playback that onPause paused, and clears the flag so it happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playerPaused) {
            playerPaused = false;
            player.start();
        }
    }

    /**
     * Formats milliseconds as zero-padded minutes and seconds: 125000 becomes "02:05". Minutes are
     * not capped at two digits, so 6000000 becomes "100:00".
     */
    public static String long2String(long time) {
        int sec = (int) time / 1000;
        int min = sec / 60;
        sec = sec % 60;
        if (min < 10) {
            if (sec < 10) {
                return "0" + min + ":0" + sec;
            } else {
                return "0" + min + ":" + sec;
            }
        } else {
            if (sec < 10) {
                return min + ":0" + sec;
            } else {
                return min + ":" + sec;
            }
        }
    }

    /**
     * Resets the label and counter, then swaps in a new Timer so the next resolveRecord can
     * schedule on it.
     */
    private void cancleTimer() {
        mTextView.setText("00:00");
        time = 0;
        timer.purge();
        timer.cancel();//停止任务
        timer = new Timer();
    }
}
