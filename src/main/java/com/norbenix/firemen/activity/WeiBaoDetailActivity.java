/*
 * Shows one device's order detail from the server and, in step "1" of show types 2 and 3, keeps
 * photos, a voice recording, a video and a description in a local cache row until they are
 * submitted. onCreate reads the intent extras, loads the cache row through queryLocal, then
 * getDetail fills the label list and setDataShow uses orderId to decide whether media come from
 * the cache row or from the server reply. Every capture goes through uploadData, which puts the
 * file in the storage bucket under ossFolder and writes the resulting URL back into the cache row.
 * configData checks these values and posts them with orderConfirm or orderConfirmData. A
 * successful reply deletes the cache row and finishes with result code 2.
 */
package com.norbenix.firemen.activity;

import android.Manifest;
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
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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
import com.norbenix.firemen.interf.ICheck;
import com.norbenix.firemen.interf.IClick;
import com.norbenix.firemen.interf.IOption;
import com.norbenix.firemen.interf.PermissionCallBack;
import com.norbenix.firemen.module.CacheMaintain;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.DeviceType;
import com.norbenix.firemen.module.OrderDetail;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DBUtil;
import com.norbenix.firemen.util.FileUtils;
import com.norbenix.firemen.util.GlideEngine;
import com.norbenix.firemen.util.MyPermissionUtils;
import com.norbenix.firemen.util.OSSConfig;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.firemen.util.VoicePop;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.TimeUtil;
import com.norbenix.util.net.BaseCallBack;
import com.norbenix.util.net.BaseCallModel;
import com.norbenix.util.widget.MyListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shuyu.waveview.AudioPlayer;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import retrofit2.Response;

/**
 * All screen state lives in fields shared by click handlers, network callbacks and the recording
 * timer, so the order in which onCreate sets them up matters.
 */
public class WeiBaoDetailActivity extends BaseActivity {

    public static final String TAG = WeiBaoDetailActivity.class.getSimpleName();
    /**
     * Cache row for this device and state, loaded or created in queryLocal; keepImgLocal, the
     * description editor and uploadData write into it, so it must be set before any of them run.
     */
    private CacheMaintain cacheMaintain;
    @BindView(R.id.wei_list)
    MyListView weiList;
    @BindView(R.id.wei_she)
    TextView weiShe;
    @BindView(R.id.wei_layout)
    LinearLayout weiLayout;
    @BindView(R.id.tv_voide)
    TextView tvVoide;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.wei_shebei)
    LinearLayout weiShebei;
    @BindView(R.id.wei_yijian)
    TextView weiYijian;
    @BindView(R.id.wei_config)
    TextView weiConfig;
    @BindView(R.id.photo_list)
    MyListView photoList;
    @BindView(R.id.wei_Botlayout)
    LinearLayout weiBotlayout;
    @BindView(R.id.wei_view)
    View weiView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Requested together before choosing photos, recording voice or recording video; each of those
     * actions runs only from the granted callback.
     */
    private String[] camera = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    private String mDeviceType = "";     // 当前维保类型
    private String id = "";              // 当前设备ID
    private String recordId = "";        // 当前维保的数据 ID
    /**
     * Rows of the label list; each map has a "label" and a "value" key, which the SimpleAdapter
     * binds to item_label and item_content.
     */
    private List<Map<String, String>> data = new ArrayList<>();
    /**
     * Filled by TypeKeyUtil.setMainList and read by index in initContentList, so value i belongs
     * to label i.
     */
    private List<String> value = new ArrayList<>();
    /**
     * Photos shown in the grid: local file paths of new picks plus URLs taken from the cache row;
     * the adapter shows at most four.
     */
    private ArrayList<String> mPaths = new ArrayList<>();
    /**
     * Uploaded photo URLs; this is the list keepImgLocal persists, while mPaths is only what the
     * grid shows.
     */
    private ArrayList<String> img2Path = new ArrayList<>();
    /**
     * Replacement models kept after the first listModelsByType reply, so the picker opens again
     * without a request.
     */
    private List<DeviceType> mTypes = new ArrayList<>();
    private SimpleAdapter adapter;
    private MyAdapter myAdadapter;
    /**
     * Copied from the detail reply and sent to listModelsByType, together with itype, when the
     * replacement model list is loaded.
     */
    private String eType = "";
    private String itype = "";
    private ImageView imageView;
    private View footView;
    /**
     * Request code for the video recorder; onActivityResult only acts on this code.
     */
    private int REQUEST_RECORD_CODE = 0;
    private String videoLocalPath = "";
    /**
     * Either a bare object name, a time stamp plus .mp4 after a fresh recording, or a full URL
     * restored from the cache row or taken from a step "3" reply; configData handles both forms.
     */
    private String videoOssPath = "";
    /**
     * Video URL of a step "2" reply; used for playback only while orderId is "2".
     */
    private String videoOss2Path = "";
    private String voiceLocalPath = "";
    /**
     * Voice URL of a step "2" reply; initMediaPlayer uses it only while orderId is "2".
     */
    private String voiceOss2Path = "";
    private String voiceOssPath = "";
    /**
     * Key prefix inside the bucket for every upload, and part of every URL built from a file name.
     */
    private String ossFolder = "androidFile/";
    /**
     * Chosen replacement model; configData requires it only while the device row weiShebei is
     * visible.
     */
    private String replaceModel = "";
    private int mType; // 上个页面传入的显示类型
    /**
     * Source of the one-second recording ticks; cancleTimer replaces it after each recording.
     */
    private Timer timer;
    /**
     * Screen y above which a finger counts as having left the recording popup, measured at
     * ACTION_DOWN.
     */
    private int popTopHeight = 0;
    private float currentHeight;
    /**
     * Entries of the title drop-down, built by getOrderType; while the list is empty, a title
     * click fetches it.
     */
    private List<CommonType> titleList = new ArrayList<>();
    /**
     * processType of the step being shown. "1" is the local step, the only one where photos can be
     * added or deleted; it is replaced by the id of the title entry the user picks.
     */
    private String orderId = String.valueOf(1);
    /**
     * Position of the chosen title entry, passed to showView; it is a list position, not the entry
     * id.
     */
    private int titlePosition = 0;
    private String desc = "";
    /**
     * While true, tapping the voice label opens the recorder instead of playing; it is cleared
     * once a clip exists.
     */
    private boolean isVoice = false;
    /**
     * While true, tapping the video label opens the video recorder instead of playing.
     */
    private boolean isVideo = false;
    /**
     * Single player for the voice clip, rebuilt by initMediaPlayer whenever its source may have
     * changed.
     */
    private MediaPlayer player;
    private boolean playerPaused = false; // voice paused by onPause, started again in onResume
    private ProgressDialog mLoadDialog;
    // 音频播放相关字段
    AudioPlayer audioPlayer;
    int duration;
    int curPosition;
    /**
     * Popup holding the hold-to-talk area; startListener creates it, so it must run before any
     * recording click.
     */
    private VoicePop mPop;
    /**
     * Elapsed-time label inside the popup; the timer handler writes to it, so startListener must
     * set it before a recording starts.
     */
    TextView mTextView;
    /**
     * Recorder of the current clip, replaced on each press in the popup.
     */
    MP3Recorder mRecorder;
    boolean mIsRecord = false;
    boolean mIsPlay = false;
    /**
     * Path of the clip being recorded; resolveError and resolveResetPlay set it to an empty
     * string.
     */
    String filePath;
    /**
     * Whole seconds recorded so far, counted up by the handler and set back to zero in
     * cancleTimer.
     */
    private int time = 0;
    /**
     * Runs on the main thread. The recording TimerTask sends it message 1 once a second from the
     * timer thread, so the label update and the 120 second cutoff happen here and not on that
     * thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Example: on the 65th tick time is 65 and the label shows long2String(65000),
                // which is "01:05".
                time++;
                mTextView.setText(long2String(time * 1000));
                // 录音达到 120 秒时自动结束并上传
                if (time == 120) {
                    // Copied before cancleTimer resets time to zero, because the seconds label
                    // below is built from localTime. The steps that follow repeat the finger-up
                    // path in startListener: stop, close the popup, reset the timer, point the
                    // player at the new file and upload it under a new time-stamped name.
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
                    voiceOssPath = TimeUtil.getPlainCurrentTime()+".mp3";
                    // Type 2 makes the upload callback store the voice URL in the cache row.
                    uploadData(voiceOssPath,filePath,2);
                    localeVoice.setText(localTime + getString(R.string.second));
                    localeVoice.setClickable(true);
                    tvVoice.setVisibility(View.VISIBLE);
                    tvVoice.setText(R.string.upload_again);
                    isVoice = false;
                    setRight(1,true);
                }
            }
            // Returning false lets the Handler's own handleMessage run as well; this Handler does
            // not override it.
            return false;
        }
    });
    /**
     * Length in seconds of the last finished recording, shown on the voice label.
     */
    private int localTime = 0;
    @BindView(R.id.locale_video)
    TextView localeVideo;
    @BindView(R.id.locale_voice)
    TextView localeVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibaodetail_activity);
        // Binds the @BindView fields; every view field above is null before this call.
        ButterKnife.bind(this);
        // Extras: "type" is the device type, "id" the device, "record" the record id and "show"
        // the show type, which defaults to 1.
        Intent intent = getIntent();
        if (intent != null) {
            mDeviceType = intent.getStringExtra("type");
            id = intent.getStringExtra("id");
            recordId = intent.getStringExtra("record");
            mType  = intent.getIntExtra("show", 1);
            Log.e("TAG", "TYPE_KEY = " + mDeviceType + " SHOW_KEY = " + mType + " ID_KEY = " + id + " RECORD_ID = " + recordId);
        }
        // Show types 2, 3 and 5 get a title with a drop-down of process steps; any other type gets
        // a fixed title.
        if (mType == 2 || mType == 3 || mType == 5) {
            setTitleData();
        } else {
            setTitle(R.string.activity_maintenance_detail);
        }
        // Sends the record id to the server first; it does nothing when no record id was passed.
        keepData();
        adapter = new SimpleAdapter(this, data, R.layout.item_simple,
                new String[]{"label", "value"}, new int[]{R.id.item_label, R.id.item_content});
        weiList.setAdapter(adapter);
        // The header image is filled by Glide from the icon URL of the detail reply.
        View layout = LayoutInflater.from(this).inflate(R.layout.top_img, null);
        imageView = layout.findViewById(R.id.top_img);
        weiList.addHeaderView(layout);
        // Must run before getDetail, because setData and setDataShow refresh the adapter and add
        // or remove the footView that initImage creates.
        initImage();
        // Loads the cache row before the detail request, so setDataShow can show the cached voice,
        // video, photos and description.
        queryLocal();
        if(mType == 2){
            if (mDeviceType.equals("1") || mDeviceType.equals("2")) {
                weiShebei.setVisibility(View.VISIBLE);
            } else {
                weiShebei.setVisibility(View.GONE);
            }
        }else{
            weiShebei.setVisibility(View.GONE);
        }

        FileUtils.init();
        // Applies the visibility of position 0 before any title entry is chosen.
        showView(titlePosition);
        // Creates the recording popup and mTextView, which the timer handler writes to.
        startListener();
        getDetail();
        // Creates the Timer that resolveRecord schedules on, so recording needs this call to have
        // run.
        initVoice();
        // Hides the device row whatever the branch above chose; only a later title selection
        // through showView can show it again.
        weiShebei.setVisibility(View.GONE);
    }

    /**
     * Posts the record id with the user token to updateMsgDeat; the reply is only logged and a
     * failure is ignored, so nothing on the screen waits for it.
     */
    private void keepData() {
        if(TextUtils.isEmpty(recordId))return;
        HttpUtil.getNormalService().updateMsgDeat(Constants.getUser().getToken(),recordId).enqueue(new BaseCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                BaseCallModel baseCallModel = response.body();
                if(baseCallModel != null){
                    Log.e("维保消息更新订单读取状态结果", baseCallModel.msg);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Creates the Timer used for recording and the AudioPlayer whose handler tracks playback
     * position, duration and completion. The Handler is built on the main thread, so these
     * messages are handled there.
     */
    private void initVoice() {
        timer = new Timer();
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.e("result", "time:" + msg.obj);
                switch (msg.what) {
                    case 1://当前的进度
                        curPosition = (int) msg.obj;

                        break;
                    case 0://完成
                        mIsPlay = false;
                        break;
                    case 2://开始
                        duration = (int) msg.obj;
                        break;
                    case -28://出错了
                        resolveResetPlay();
                        break;
                }

            }
        });
    }

    /**
     * Loads the cache row for this device, with state "1" for show type 2 or "2" for show type 3;
     * other show types have no cache row and leave cacheMaintain null. When a row exists, its
     * voice and video URLs, description and first four photo URLs are copied into fields. When
     * none exists, an empty row with the same device and state is inserted and the method calls
     * itself again to load it.
     */
    private void queryLocal() {
        Log.e("dfadfadsfoo", String.valueOf(mType));
        List<CacheMaintain> cacheList = new ArrayList<>();
        if (mType == 2) {
            cacheList = DBUtil.getInstance().queryMaintain(id, String.valueOf(1));
        } else if (mType == 3) {
            cacheList = DBUtil.getInstance().queryMaintain(id, String.valueOf(2));
        } else {
            return;
        }
        Log.e("adsfasdf", cacheList.toString() + " mtype = " + mType);
        if (cacheList != null && cacheList.size() > 0) {
            cacheMaintain = cacheList.get(0);
            voiceOssPath = cacheMaintain.getVoiceUrl();
            videoOssPath = cacheMaintain.getVideoUrl();
            Log.d("videoOssPath", ""+videoOssPath);
            desc = cacheMaintain.getDesc();
            String picUrl = cacheMaintain.getPicUrl();
            if (picUrl != null && picUrl.length() > 0) {
                // Example: "u1,u2,u3,u4,u5" splits into five URLs and i <= 3 keeps u1 to u4,
                // matching the four-photo limit of the grid.
                String[] picUrls = picUrl.split(",");
                if (picUrls != null && picUrls.length > 0) {
                    List<String> urlLists = Arrays.asList(picUrls);
                    if(urlLists != null && urlLists.size() > 0){
                        for (int i = 0; i < urlLists.size(); i++) {
                            if(i <= 3){
                                img2Path.add(urlLists.get(i));
                                Log.d("mg2Path", ""+img2Path.get(i));
                            }
                        }
                    }
                }
            }
        } else {
            // 本地没有缓存时先插入一条，再重新查询
            CacheMaintain maintain = new CacheMaintain();
            maintain.setDeviceId(id);
            if (mType == 2) {
                maintain.setState(String.valueOf(1));
            } else if (mType == 3) {
                maintain.setState(String.valueOf(2));
            }
            DBUtil.getInstance().insertMaintain(maintain);
            queryLocal();
        }
    }

    /**
     * Fetches the process steps for this device, rebuilds titleList and opens the drop-down. For
     * show types 2 and 3 a local entry with id "1" goes first and is marked selected; for show
     * type 5 the first server entry is marked selected instead. The title becomes entry 0. An
     * empty or missing list leaves titleList untouched, so the next title click asks again.
     */
    private void getOrderType() {
        showProgress(true);
        HttpUtil.getNormalService().getOrderType(id, Constants.getUser().getToken())
                .enqueue(new CustomCallBack<BaseCallModel<Company>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<Company>> response) {
                        BaseCallModel<Company> callModel = response.body();
                        showProgress(false);
                        if (callModel != null) {
                            if (callModel.isSuccess()) {
                                List<Company> companies = callModel.getList();
                                if (companies != null && companies.size() > 0) {
                                    titleList.clear();
                                    if (mType == 2) {
                                        titleList.add(new CommonType(getString(R.string.title_fault_handling_message), String.valueOf(1), true));
                                    } else if (mType == 3) {
                                        titleList.add(new CommonType(getString(R.string.title_fault_completion_message), String.valueOf(1), true));
                                    }
                                    for (int i = 0; i < companies.size(); i++) {
                                        if (mType != 5) {
                                            Company company = companies.get(i);
                                            titleList.add(new CommonType(company.getLabel(), company.getValue()));
                                        } else {
                                            if (i == 0) {
                                                titleList.add(new CommonType(companies.get(0).getLabel(), companies.get(0).getValue(), true));
                                            } else {
                                                Company company = companies.get(i);
                                                titleList.add(new CommonType(company.getLabel(), company.getValue()));
                                            }
                                        }

                                    }
                                    setTitle(titleList.get(0).getName());
                                    PopupUtil.getInstance().showPopListWindow(mCurrentActivity, mTitleView, mTypeControl, titleList);
                                }
                            } else {
                                toastS(callModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showProgress(false);
                    }
                });
    }


    /**
     * Switches a media label between its filled and empty look: position 1 is the voice label with
     * the yuyin1 icon, 2 the video label with bofang1. With isImg true the icon goes into the left
     * compound slot at its natural size and the text is right-aligned; with false the icon is
     * dropped and the text centred. Other positions do nothing.
     */
    private void setRight(int position,boolean isImg){
        if(position == 1) {
            Drawable rightDrawable = (getResources().getDrawable(R.mipmap.yuyin1));
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            if(isImg) {
                localeVoice.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                localeVoice.setCompoundDrawables(rightDrawable, null, null, null);
            }else{
                localeVoice.setGravity(Gravity.CENTER);
                rightDrawable.setBounds(0, 0, 0, 0);
                localeVoice.setCompoundDrawables(null, null, null, null);
            }
        }else if(position == 2){
            Drawable rightDrawable = (getResources().getDrawable(R.mipmap.bofang1));
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            if(isImg) {
                localeVideo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                localeVideo.setCompoundDrawables(rightDrawable, null, null, null);
            }else{
                localeVideo.setGravity(Gravity.CENTER);
                rightDrawable.setBounds(0, 0, 0, 0);
                localeVideo.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Called with the chosen drop-down row: orderId becomes that entry's id, so the detail request
     * and the media choices in setDataShow and initMediaPlayer switch to that step, while showView
     * uses the row position.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            mTitleView.setText(titleList.get(position).getName());
            titlePosition = position;
            orderId = titleList.get(position).getId();
            showView(position);
            getDetail();
        }
    };

    /**
     * Puts a drop-down arrow on the right of the title and picks the starting title by show type;
     * the first click loads the step list, later clicks reuse it.
     */
    private void setTitleData() {
        Drawable ico = getResources().getDrawable(R.mipmap.xia2);
        ico.setBounds(0, 0, ico.getMinimumWidth(), ico.getMinimumHeight());
        mTitleView.setCompoundDrawables(null, null, ico, null);
        Log.e("dfadfadsf", String.valueOf(mType));
        String title = "";
        title = mType == 2 ? getString(R.string.title_fault_handling_message) :
                mType == 3 ? getString(R.string.title_fault_completion_message) :
                        mType == 5 ? getString(R.string.activity_maintenance_detail) : "";
        setTitle(title);
        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleList.isEmpty()) {
                    getOrderType();
                } else {
                    PopupUtil.getInstance().showPopListWindow(mCurrentActivity, mTitleView, mTypeControl, titleList);
                }
            }
        });
    }

    /**
     * Sets which editing controls are visible for the current show type and drop-down position.
     * For show types 2 and 3, position 0 is the editable local step and shows the submit button;
     * the other positions of these types hide it. The device row appears only for device types "1"
     * and "2", and here only for show type 3 position 2 or show type 5 positions 1 and 2.
     */
    private void showView(int position) {
        if(mType == 2 ) {
            if (position == 0) {
                weiLayout.setVisibility(View.VISIBLE);
                weiConfig.setVisibility(View.VISIBLE);
                tvVoice.setVisibility(View.GONE);
                tvVoide.setVisibility(View.GONE);
            } else if (position == 1) {
                weiLayout.setVisibility(View.GONE);
                weiConfig.setVisibility(View.GONE);
            }
        }else if(mType == 3){
            if (position == 0) {
                weiYijian.setClickable(true);
                weiLayout.setVisibility(View.VISIBLE);
                tvVoice.setVisibility(View.GONE);
                tvVoide.setVisibility(View.GONE);
                weiConfig.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                weiLayout.setVisibility(View.GONE);
                weiConfig.setVisibility(View.GONE);
            } else if (position == 2) {
                if(mDeviceType.equals("1") || mDeviceType.equals("2")) {
                    weiShebei.setVisibility(View.VISIBLE);
                }else{
                    weiShebei.setVisibility(View.GONE);
                }
                weiLayout.setVisibility(View.VISIBLE);
                weiShe.setClickable(false);
                weiYijian.setClickable(false);
                tvVoice.setVisibility(View.GONE);
                tvVoide.setVisibility(View.GONE);
                weiConfig.setVisibility(View.GONE);
            }
        }else if(mType == 5){
            if (position == 0) {
                weiLayout.setVisibility(View.GONE);
            }else if (position == 2){
                if(mDeviceType.equals("1") || mDeviceType.equals("2")) {
                    weiShebei.setVisibility(View.VISIBLE);
                }else{
                    weiShebei.setVisibility(View.GONE);
                }
                weiLayout.setVisibility(View.VISIBLE);
                weiShe.setClickable(false);
                weiYijian.setFocusable(false); //内容不可编辑
                tvVoice.setVisibility(View.GONE);
                tvVoide.setVisibility(View.GONE);
            }else if(position == 1) {
                if(mDeviceType.equals("1") || mDeviceType.equals("2")) {
                    weiShebei.setVisibility(View.VISIBLE);
                }else{
                    weiShebei.setVisibility(View.GONE);
                }
                weiLayout.setVisibility(View.VISIBLE);
                weiShe.setClickable(false);
                weiYijian.setFocusable(false); //内容不可编辑
                tvVoice.setVisibility(View.GONE);
                tvVoide.setVisibility(View.GONE);
            }
            // Show type 5 hides the submit button at every position.
            weiConfig.setVisibility(View.GONE);
        } else {
            // Other show types show the editing layout and submit button at every position except
            // 0.
            if (position == 0) {
                weiLayout.setVisibility(View.GONE);
                weiConfig.setVisibility(View.GONE);
            } else {
                weiLayout.setVisibility(View.VISIBLE);
                weiConfig.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Rebuilds the label rows from the labels of the device type. Unless the show type is 7, the
     * last three labels are left out: ten labels give seven rows. Value i fills label i, so once
     * value is non-empty it must hold at least as many entries as there are rows; while it is
     * empty every row gets an empty value.
     */
    private void initContentList() {
        data.clear();
        String[] keys = TypeKeyUtil.getWeiLabel(mDeviceType);
        int size = keys.length;
        if(mType != 7){
            size = size - 3;
        }
        for (int i = 0; i < size; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("label", keys[i]);
            if (value.size() > 0 && value != null) {
                map.put("value", Constants.orNone(value.get(i)));
            } else {
                map.put("value", "");
            }
            data.add(map);
        }
        Log.d("维保数据", data.toString());
    }

    /**
     * Requests the detail of this device for step orderId. A successful reply with info fills the
     * labels through setData, keeps eType and itype for the model list, and lets setDataShow pick
     * media and photos; a reply without info changes nothing, and an unsuccessful one only toasts
     * its message.
     */
    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getUser().getToken());
        params.put("eType", mDeviceType);
        params.put("id", id);
        params.put("processType",orderId);
        showProgress(true);
        Log.d("维保订单详情", params.toString());
        HttpUtil.getNormalService().getComOrder(params).enqueue(new CustomCallBack<OrderDetail>() {
            @Override
            public void onSuccess(Response<OrderDetail> response) {
                showProgress(false);
                OrderDetail detail = response.body();
                if (detail != null) {
                    if (detail.isSuccess()) {
                        OrderDetail.InfoInfo info = detail.getInfo();
                        if(info != null) {
                            setData(info);
                            eType = info.geteType();
                            itype = info.getTypeId();
                            setDataShow(info);
                            try {
                                // Glide throws IllegalArgumentException when the activity is
                                // already destroyed, so a reply arriving after that is caught
                                // here.
                                Glide.with(mCurrentActivity).load(info.getIconType()).centerCrop()
                                        .placeholder(R.mipmap.dllogo)
                                        .error(R.mipmap.dllogo).into(imageView);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        toastS(detail.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showProgress(false);
            }
        });
    }

    /**
     * Fills the media labels, photo grid and description for step orderId. Step "1" uses the cache
     * row loaded by queryLocal and keeps the footer so photos can be added. Steps "2" and "3" use
     * the server reply, remove the footer and count voice or video as present only when its URL
     * contains the bucket prefix. The method ends by rebuilding the voice player for the chosen
     * source.
     */
    private void setDataShow(OrderDetail.InfoInfo info) {
        if (orderId.equals("1")) {
            if(voiceOssPath != null && voiceOssPath.length() > 0) {
                try {
                    // prepare() loads the clip synchronously only to read its length; getDuration
                    // is in milliseconds, so 7450 ms shows as 7 seconds. This player is released
                    // at once; playback uses the one from initMediaPlayer.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(voiceOssPath);
                    mediaPlayer.prepare();
                    int dura = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    localeVoice.setText(String.valueOf(dura/1000)+getString(R.string.second));
                    localeVoice.setClickable(true);
                    setRight(1,true);
                    tvVoice.setText(R.string.upload_again);
                    tvVoice.setVisibility(View.VISIBLE);
                    isVoice = false;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                // With no cached voice, tapping the label records instead of playing.
                setRight(1,false);
                isVoice = true;
                localeVoice.setText(R.string.click_upload);
                tvVoice.setVisibility(View.GONE);

            }

            if(videoOssPath != null && videoOssPath.length() > 0){
                localeVideo.setText(R.string.click_play);
                tvVoide.setText(R.string.upload_again);
                setRight(2,true);
                tvVoide.setVisibility(View.VISIBLE);
                isVideo = false;
            } else{
                setRight(2,false);
                isVideo = true;
                localeVideo.setText(R.string.click_upload);
                tvVoide.setVisibility(View.GONE);
            }
            // The grid starts from the cache row's uploaded URLs; new picks are added to mPaths
            // later by MyResultCallback.
            mPaths.clear();
            mPaths.addAll(img2Path);
            myAdadapter.notifyDataSetChanged();
            // The footer is added only when absent, because this runs after every detail reply.
            if (photoList.getFooterViewsCount() <= 0) {
                photoList.addFooterView(footView);
            }
            weiYijian.setText(desc);
        } else {
            // Step "2" keeps its media in voiceOss2Path and videoOss2Path, while step "3"
            // overwrites voiceOssPath and videoOssPath, the same fields the local step reads.
            if (orderId.equals("2")) {
                voiceOss2Path = info.getVoice();
                videoOss2Path = info.getVideo();
                weiYijian.setText(Constants.orNone(info.getDealMessage()));
            } else if (orderId.equals("3")) {
                weiYijian.setText(Constants.orNone(info.getDealResult()));
                voiceOssPath = info.getVoice();
                videoOssPath = info.getVideo();
            }
            weiShe.setText(Constants.orNone(info.getReplaceModel()));
            List<String> list = info.getPics();
            mPaths.clear();
            if (list != null && list.size() > 0) {
                mPaths.addAll(list);
            }
            myAdadapter.notifyDataSetChanged();
            // Without the footer the grid has no add row, and getView hides delete buttons outside
            // step "1".
            photoList.removeFooterView(footView);
            //展示之前上传的音频文件
            if (info.getVoice() != null && info.getVoice().contains("http://example-bucket.oss.example/")) {
                try {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(info.getVoice());
                    mediaPlayer.prepare();
                    int dura = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    localeVoice.setText(String.valueOf(dura/1000)+getString(R.string.second));
                    localeVoice.setClickable(true);
                    isVoice = false;
                    setRight(1,true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                setRight(1,false);
                localeVoice.setText(R.string.no_voice);
                localeVoice.setClickable(false);
            }
            if (info.getVideo() != null && info.getVideo().contains("http://example-bucket.oss.example/")) {
                isVideo = false;
                localeVideo.setText(R.string.click_play);
                localeVideo.setClickable(true);
                setRight(2,true);
            } else {
                setRight(2,false);
                localeVideo.setText(R.string.no_video);
                localeVideo.setClickable(false);
            }
        }
        try {
            initMediaPlayer();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills value from the reply for this device type, then rebuilds the label rows and refreshes
     * both lists.
     */
    private void setData(OrderDetail.InfoInfo info) {
        Log.d("维保类型", mDeviceType);
        TypeKeyUtil.setMainList(value, mDeviceType, info);
        initContentList();
        myAdadapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter for the photo grid over mPaths, capped at four items; the add row is a separate
     * footer view. Deleting goes through the DeleteData callback given in initImage.
     */
    private class MyAdapter extends BaseAdapter {

        DeleteData deleteData;

        public MyAdapter(DeleteData deleteData) {
            this.deleteData = deleteData;
        }

        @Override
        public int getCount() {
            // Example: with five paths getCount returns 4, so the fifth is never shown.
            return mPaths.size() <= 4 ? mPaths.size() : 4;
        }

        @Override
        public String getItem(int i) {
            return mPaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the passed view is not reused, so each row
            // gets fresh listeners.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_locale_photo, viewGroup, false);
            ImageView imgView = view.findViewById(R.id.loc_img);
            ImageView delView = view.findViewById(R.id.loc_del);
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteData != null) {
                        // onDele removes the photo from mPaths and img2Path first, then
                        // keepImgLocal writes the shorter URL list to the cache row.
                        deleteData.onDele(position);
                    }
                    keepImgLocal();
                }
            });
            // Delete buttons are shown only in step "1", whose photos belong to the cache row.
            if (!orderId.equals("1")) {
                delView.setVisibility(View.GONE);
            }
            Glide.with(mCurrentActivity).load(mPaths.get(position)).centerCrop()
                    .error(R.mipmap.dllogo).into(imgView);
            return view;
        }

    }

    /**
     * Callback from a row's delete button with the row position, which equals the photo's index in
     * mPaths.
     */
    public interface DeleteData{
        void onDele(int position);
    }

    /**
     * Creates the photo adapter and footer, attaches the footer in step "1" and routes item
     * clicks. A click on the footer, whose position is mPaths.size() while at most four photos are
     * listed, asks for permissions and opens the picker for the free slots; a click on a photo
     * opens ImageViewActivity on the whole list at that position.
     */
    private void initImage() {
        myAdadapter = new MyAdapter(new DeleteData() {
            @Override
            public void onDele(int position) {
                // The photo is removed from the local display list, and its uploaded URL, built
                // from the file name as in uploadData, is removed from the URL list. The URL may
                // be missing while its upload is still running.
                if (position < mPaths.size()) {
                    String removed = mPaths.remove(position);
                    img2Path.remove("http://example-bucket.oss.example/" + ossFolder + new File(removed).getName());
                }
                // The adapter refresh is posted to the UI thread.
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
        if (TextUtils.equals(orderId, String.valueOf(1))) {
            photoList.addFooterView(footView);

        }
        photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == mPaths.size()) {
                    if (mPaths.size() >= 4) {
                        toastS(R.string.toast_picture_upper_limit);
                    } else {
                        MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                            @Override
                            public void onGranted() {
                                // Example: with one photo already listed the picker allows up to 3
                                // more, keeping the total at four.
                                selectPicture(4 - mPaths.size());
                            }
                        });
                    }
                } else {
                    if (mPaths != null && mPaths.size() > 0) {
                        Intent intent = new Intent(mCurrentActivity, ImageViewActivity.class);
                        intent.putStringArrayListExtra("data", mPaths);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Opens the gallery for one to num images, with a camera button, compression and no cropping;
     * the picked images arrive in MyResultCallback.
     */
    private void selectPicture(int num) {
        PictureSelector.create(mCurrentActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(num)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMode(2)// 多选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .forResult(new MyResultCallback());
    }

    /**
     * Starts one upload per picked image, named by its file name, so the URL configData later
     * builds from the same path points at the uploaded object. Example: /storage/x/IMG_1.jpg is
     * uploaded as ossFolder plus IMG_1.jpg.
     */
    private void uploadImage(List<LocalMedia> medias) {
        for (int i = 0; i < medias.size(); i++) {
            String picPath = medias.get(i).getRealPath();
            String picName = new File(picPath).getName();
            uploadData(picName,picPath,1);
        }
    }

    /**
     * Writes img2Path to the cache row as one comma-separated string, the form queryLocal splits
     * again: [u1, u2] becomes "u1,u2" and an empty list becomes an empty string. cacheMaintain
     * must already be loaded.
     */
    private void keepImgLocal(){
        String temp_url = "";
        if(img2Path != null && img2Path.size() > 0){
            for (int i = 0; i < img2Path.size(); i++) {
                String url = img2Path.get(i);
                if(i == img2Path.size()-1){
                    temp_url = temp_url+url;
                }else {
                    temp_url = temp_url+url+",";
                }
            }
            cacheMaintain.setPicUrl(temp_url);
            DBUtil.getInstance().updateMaintain(cacheMaintain);
        }else{
            cacheMaintain.setPicUrl("");
            DBUtil.getInstance().updateMaintain(cacheMaintain);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player handled the press, and only otherwise does
        // the activity go back.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Receives the picked images, starts their uploads and shows their local paths at once;
     * img2Path gains each URL only when its upload succeeds. A cancelled pick changes nothing.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                uploadImage(result);
                for (int i = 0; i < result.size(); i++) {
                    String path = result.get(i).getRealPath();
                    mPaths.add(path);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myAdadapter.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Single handler for the view clicks bound by ButterKnife.
     */
    @OnClick({R.id.locale_video, R.id.locale_voice, R.id.tv_voice, R.id.tv_voide, R.id.wei_yijian, R.id.wei_config,
            R.id.wei_she})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wei_she:

                // Loads the replacement model list once, then opens the model picker.
                showTypeDialog();

                break;
            case R.id.tv_voice:
                // The re-record button opens the voice recorder whatever isVoice says.
                MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        mPop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                    }
                });

                break;
            case R.id.tv_voide:
                // The re-record button opens the video recorder whatever isVideo says.
                MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        playAliyunVideo();
                    }
                });

                break;
            case R.id.locale_voice:

                // While no clip exists the label opens the recorder; otherwise it plays the clip,
                // or jumps back to its start if it is already playing.
                if (isVoice) {
                    MyPermissionUtils.permissionGroup(camera, new PermissionCallBack() {
                        @Override
                        public void onGranted() {
                            mPop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                        }
                    });
                } else {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.seekTo(0);
                        } else {
                            player.start();
                        }
                    }
                }
                break;
            case R.id.locale_video:
                // Voice playback is paused before any video starts.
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
                    // The video source follows the same choice as initMediaPlayer: a fresh local
                    // recording in step "1", videoOss2Path in step "2", and videoOssPath in step
                    // "3" or in step "1" without a local file. Playback is the full-screen
                    // JCVideoPlayer.
                    File lVideoFile = new File(videoLocalPath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (lVideoFile.exists() && lVideoFile.length() > 0 && orderId.equals("1")) {
                        intent.setDataAndType(Uri.parse(videoLocalPath), "video/* ");
                        JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class,
                                videoLocalPath, "");
                    } else if (orderId.equals("2")) {
                        intent.setDataAndType(Uri.parse(videoOss2Path), "video/* ");
                        JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class,
                                videoOss2Path, "");
                    } else if (orderId.equals("3") || orderId.equals("1")) {
                        intent.setDataAndType(Uri.parse(videoOssPath), "video/* ");
                        JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class,
                                videoOssPath, "");
                    }

                }
                break;
            case R.id.wei_yijian:
                String content = weiYijian.getText().toString();
                // The edited text is shown and saved to the cache row at once, so it is kept even
                // if the screen is left before submitting.
                PopupUtil.getInstance().showNewsWindow(mCurrentActivity, weiYijian, weiView, content, new IOption() {
                    @Override
                    public void getData(String desc) {
                        weiYijian.setText(desc);
                        cacheMaintain.setDesc(desc);
                        DBUtil.getInstance().updateMaintain(cacheMaintain);
                    }
                });

                break;
            case R.id.wei_config:

                // configData runs only after the user confirms in the popup.
                PopupUtil.getInstance().showPopWindow(mCurrentActivity, weiView, getString(R.string.toast_confirm_submission), "", "", "", new IClick() {
                    @Override
                    public void Success() {
                        configData();
                    }

                    @Override
                    public void Fail() {

                    }
                });
                break;
        }
    }

    /**
     * Releases any earlier player and builds a new one for the voice source of the current step:
     * the local recording when the file exists and is non-empty in step "1", voiceOss2Path in step
     * "2", or voiceOssPath in step "3" or in step "1" without a local file. When the chosen path
     * is null the player gets no source. prepare() is synchronous, so for a URL it waits for the
     * network.
     */
    private void initMediaPlayer() throws IOException {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        File lVoiceFile = new File(voiceLocalPath);
        if (lVoiceFile.exists() && lVoiceFile.length() > 0 && orderId.equals("1")) {
            player.setDataSource(voiceLocalPath);
            player.prepare();
        } else if (orderId.equals("2")) {
            if (voiceOss2Path != null) {
                player.setDataSource(voiceOss2Path);
                player.prepare();
            }
        } else if (orderId.equals("3") || orderId.equals("1")) {
            if (voiceOssPath != null) {
                player.setDataSource(voiceOssPath);
                player.prepare();
            }
        }
    }

    /**
     * Checks the values and sends them: a description is required, then a model while the device
     * row is visible, then at least one photo, each failing with its own toast and no request.
     * Photo URLs are rebuilt from file names, and video and voice names gain the bucket prefix
     * when they lack it. Show type 2 sends dealMessage to orderConfirm and show type 3 sends
     * dealResult to orderConfirmData.
     */
    private void configData() {
        Map<String, String> params = new HashMap<>();
        String content = weiYijian.getText().toString();
        if (content == null || content.length() <= 0) {
            toastS(R.string.toast_handling_opinions);
            return;
        }
        if(weiShebei.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(replaceModel)) {
                toastS(R.string.toast_select_device);
                return;
            }
        }
        params.put("id", id);
        if (mPaths != null & mPaths.size() > 0) {
            String picstr = "";
            for (int i = 0; i < mPaths.size(); i++) {
                // getName keeps the part after the last slash, so a local path /a/b/IMG_1.jpg and
                // a cached URL ending in /IMG_1.jpg both give the prefix, ossFolder and IMG_1.jpg,
                // the key uploadData used. Parts are joined with commas and no trailing one.
                String name = "http://example-bucket.oss.example/" + ossFolder + new File(mPaths.get(i)).getName();
                if (i == mPaths.size() - 1) {
                    picstr = picstr + name;
                } else {
                    picstr = picstr + name + ",";
                }
            }
            params.put("photos", picstr);
        } else {
            toastS(R.string.toast_select_photos);
            return;
        }

        if (replaceModel != null && replaceModel.length() > 0) {
            params.put("replaceModel", replaceModel);
        }
        if (videoOssPath != null && videoOssPath.length() > 0) {
            // videoOssPath is a bare name after a fresh recording and a full URL when restored
            // from the cache row; only the bare form gets the prefix.
            if (videoOssPath.contains("http://example-bucket.oss.example/" + ossFolder)) {
                params.put("video", videoOssPath);
            } else {
                params.put("video", "http://example-bucket.oss.example/" + ossFolder + videoOssPath);
            }

        }
        if (voiceOssPath != null && voiceOssPath.length() > 0) {
            if (voiceOssPath.contains("http://example-bucket.oss.example/" + ossFolder)) {
                params.put("voice", voiceOssPath);
            } else {
                params.put("voice", "http://example-bucket.oss.example/" + ossFolder + voiceOssPath);
            }
        }
        params.put("token", Constants.getUser().getToken());
        showProgress(true);
        if (mType == 2) {
            params.put("dealMessage", content);
            HttpUtil.getNormalService().orderConfirm(params).enqueue(new MyCall());
        }
        if (mType == 3) {
            params.put("dealResult", content);
            HttpUtil.getNormalService().orderConfirmData(params).enqueue(new MyCall());
        }

    }

    /**
     * Handles the submit reply: on success the cache row for this device and show type is deleted,
     * result code 2 is set and the screen finishes; the server message is toasted in both cases.
     */
    private class MyCall extends CustomCallBack<BaseCallModel> {

        @Override
        public void onSuccess(Response<BaseCallModel> response) {
            showProgress(false);
            BaseCallModel baseCallModel = response.body();
            if (baseCallModel != null) {
                if (baseCallModel.isSuccess()) {
                    // 提交成功后删除本地缓存
                    if(mType == 2) {
                        DBUtil.getInstance().deleteMaintain(id, String.valueOf(1));
                        Log.d("11111111mtype", "11111");
                    }else if(mType == 3){
                        DBUtil.getInstance().deleteMaintain(id, String.valueOf(2));
                        Log.d("11111111mtype", "222222");
                    }
                    setResult(2, new Intent());
                    finish();

                }
                toastS(baseCallModel.getMsg());
            }
        }

        @Override
        public void onFail(String msg) {
            super.onFail(msg);
            showProgress(false);
        }
    }


    /**
     * The model list is requested only while mTypes is empty. A successful reply opens the picker
     * even with no models, and then mTypes stays empty so the next click asks again.
     */
    private void showTypeDialog() {
        if (mTypes.isEmpty()) {
            showProgress(true);
            HttpUtil.getNormalService().listModelsByType(Constants.getUser().getToken(), itype, eType)
                    .enqueue(new CustomCallBack<BaseCallModel<DeviceType>>() {

                        @Override
                        public void onSuccess(Response<BaseCallModel<DeviceType>> response) {
                            showProgress(false);
                            BaseCallModel<DeviceType> booModel = response.body();
                            if (booModel != null && booModel.isSuccess()) {
                                List<DeviceType> list = booModel.getList();
                                if (list != null && list.size() > 0) {
                                    mTypes.addAll(list);
                                }
                                showData();
                            } else if (booModel != null) {
                                toastS(booModel.getMsg());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgress(false);
                        }
                    });

        } else {
            showData();
        }

    }

    /**
     * Opens the model picker; the chosen model is kept in replaceModel for configData and shown in
     * weiShe.
     */
    private void showData() {
        PopupUtil.getInstance().showBotListWindow(mCurrentActivity, weiShe, weiView, mTypes, new ICheck() {
            @Override
            public void onConfig(DeviceType type) {
                replaceModel = type.getModel();
                weiShe.setText(type.getModel());
            }
        });
    }

    /**
     * Builds the hold-to-talk popup. Pressing starts a recording, sliding above the popup's top
     * edge switches the hint to cancel, releasing there deletes the clip, and releasing inside
     * stops it, points the player at the new file and uploads it as a time-stamped .mp3. The
     * listener returns true so it keeps receiving the move and up events of the same gesture.
     */
    public void startListener() {
        View inflate = View.inflate(this, R.layout.layout_microphone, null);
        mPop = new VoicePop(this, inflate);
        LinearLayout llVoice = inflate.findViewById(R.id.ll_voice);
        mTextView =  inflate.findViewById(R.id.tv_recording_time);
        TextView tvHint = inflate.findViewById(R.id.tv_hint);
        llVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Example: on a 1920 pixel tall screen with a 600 pixel tall parent
                        // layout, popTopHeight is 1320, so a finger at raw y 1300 counts as above
                        // the popup.
                        popTopHeight = getWindowManager().getDefaultDisplay().getHeight() - ((LinearLayout) v.getParent()).getMeasuredHeight();
                        tvHint.setText(R.string.recording);
                        resolveRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentHeight = event.getRawY();
                        Log.e("voice", "currentHeight:" + currentHeight + "popTopHeight:" + popTopHeight + "总高:" +
                                getWindowManager().getDefaultDisplay().getHeight());
                        // 手指移出弹窗上方时提示取消录音
                        if (currentHeight < popTopHeight) {
                            tvHint.setText(R.string.cancel_recording);
                        } else {
                            tvHint.setText(R.string.recording);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Taken before cancleTimer resets time, so the label shows the real
                        // length.
                        localTime = time;
                        currentHeight = event.getRawY();
                        if (currentHeight < popTopHeight) {
                            resolveError();
                            mPop.dismiss();
                            tvHint.setText(R.string.send_voice);
                            cancleTimer();
                        }else {
                            resolveStopRecord();
                            mPop.dismiss();
                            tvHint.setText(R.string.send_voice);
                            cancleTimer();
                            voiceLocalPath = filePath;
                            try {
                                initMediaPlayer();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.d("11111111voiceLocalPath", "voiceLocalPath"+voiceLocalPath);
                            // The upload name is a new time stamp, not the UUID name of the local
                            // file; voiceOssPath keeps this bare name while the cache row gets the
                            // full URL when the upload succeeds.
                            voiceOssPath = TimeUtil.getPlainCurrentTime()+".mp3";
                            uploadData(voiceOssPath,filePath,2);
                            localeVoice.setText(localTime + getString(R.string.second));
                            localeVoice.setClickable(true);
                            tvVoice.setVisibility(View.VISIBLE);
                            tvVoice.setText(R.string.upload_again);
                            isVoice = false;
                            setRight(1,true);
                        }

                        break;
                    default:
                        break;
                }
                return true;
            }
        });

    }

    /**
     * Starts the recorder screen with these settings; the result comes back in onActivityResult
     * under REQUEST_RECORD_CODE.
     */
    private void playAliyunVideo() {
        AliyunSnapVideoParam snapVideoParam = new AliyunSnapVideoParam.Builder()
                .setRecordMode(2)//视频录制模式
                .setBeautyLevel(80)//美颜等级
                .setBeautyStatus(true)// 美颜状态   true:打开 false:关闭
                .setCameraType(CameraType.FRONT)//前后置摄像头
                .setFlashType(FlashType.ON)//设置闪光灯类型
                .setNeedClip(true)//设置是否需要支持片段录制
                .setFrameRate(25)//设置视频录制帧率
                .setCropMode(VideoDisplayMode.FILL)//设置预览时的展示模式。
                .setSortMode(0)//设置导入资源的排序模式
                .build();
        AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECORD_CODE, snapVideoParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD_CODE) {
            if (resultCode == RESULT_OK && null != data) {
                int type = data.getIntExtra("result_type", 0);
                // Result type 4001 uploads nothing, yet the label still switches to play mode
                // below.
                if (type == 4001) {
                    // 裁剪结果不上传

                } else if (type == AliyunVideoRecorder.RESULT_TYPE_RECORD) {
                    // The bare .mp4 name goes into videoOssPath now; the cache row gets the full
                    // URL only when the upload succeeds.
                    videoLocalPath = data.getStringExtra("output_path");
                    videoOssPath = TimeUtil.getPlainCurrentTime()+".mp4";
                    uploadData(videoOssPath,videoLocalPath,3);
                }
                localeVideo.setClickable(true);
                localeVideo.setText(R.string.click_play);
                tvVoide.setText(R.string.upload_again);
                isVideo = false;
                setRight(2,true);
                tvVoide.setVisibility(View.VISIBLE);
            } else if (resultCode == RESULT_CANCELED) {
                toastS(R.string.toast_user_cancels_recording);
            }
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; a tap outside does not close it.
     * Hiding does nothing when it is not showing.
     */
    public void showLoadProgress(boolean isShow) {
        if (isShow) {
            if (mLoadDialog == null) {
                mLoadDialog = new ProgressDialog(this);
                mLoadDialog.setCanceledOnTouchOutside(false);
                mLoadDialog.setMessage(getString(R.string.dialog_uploading_files));
            }
            mLoadDialog.show();
        } else {
            if (mLoadDialog != null && mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
            }
        }
    }

    /**
     * Uploads the file at filepath to the bucket under ossFolder plus filename and shows the
     * progress dialog until the callback. type chooses what the URL updates: 1 appends a photo URL
     * to img2Path and saves it, 2 stores the voice URL and 3 the video URL in the cache row. A
     * failure only logs and toasts, leaving the cache row unchanged. Parallel uploads share one
     * dialog, so the first to finish hides it.
     */
    private void uploadData(String filename,String filepath,int type) {
        showLoadProgress(true);
        PutObjectSamples putObjectSamples = new PutObjectSamples(OSSConfig.getInstance(getApplicationContext()), "example-bucket", ossFolder + filename, filepath);
        putObjectSamples.asyncPutObjectFromLocalFile(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The dialog, the toast and the picture list update are posted to the UI thread.
                // The voice and video cache updates run on the callback's own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadProgress(false);
                        toastS(R.string.toast_upload_succeeded);
                    }
                });
                if(type == 1) {
                    // Example: filename IMG_1.jpg gives the bucket URL followed by
                    // androidFile/IMG_1.jpg, the same string configData builds from the local
                    // path.
                    String realpath = "http://example-bucket.oss.example/" + ossFolder + filename;
                    Log.d("111111uploadData", "onSuccess图片："+realpath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            img2Path.add(realpath);
                            keepImgLocal();
                        }
                    });
                }else if(type == 2){
                    // This uses the filename argument of this upload, so a newer recording started
                    // in between does not change the stored URL.
                    String voicePath = "http://example-bucket.oss.example/" + ossFolder +filename;
                    Log.d(TAG, "onSuccess: 音频地址："+voicePath);
                    cacheMaintain.setVoiceUrl(voicePath);
                    DBUtil.getInstance().updateMaintain(cacheMaintain);
                }else if(type == 3){
                    // Like the voice case, this uses the filename argument of this upload.
                    String videoPath = "http://example-bucket.oss.example/" + ossFolder +filename;
                    Log.d(TAG, "onSuccess: 视频地址："+videoPath);
                    cacheMaintain.setVideoUrl(videoPath);
                    DBUtil.getInstance().updateMaintain(cacheMaintain);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.d("111111uploadData", "request = " + request + " clientException = " + clientException + " serviceException = " + serviceException);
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
     * activity被销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MediaPlayer is released here; initMediaPlayer releases any earlier one.
        if (player != null) {
            player.release();
        }
        // Cancels the recording timer and stops any recording still running, so no further tick is
        // scheduled for a closed screen.
        timer.cancel();
        resolveStopRecord();
    }


    /**
     * Prepares a new MP3 file named by a random UUID in the app's audio folder, starts the
     * one-second timer and the recorder, and sets mIsRecord once the recorder started. If the
     * folder cannot be created it stops with a toast; if the recorder fails to start, the file is
     * deleted through resolveError.
     */
    private void resolveRecord() {
        filePath = com.shuyu.waveview.FileUtils.getAppPath();
        File mainFile = new File(filePath);
        if (!mainFile.exists()) {
            boolean mkdirs = mainFile.mkdirs();
            if (!mkdirs) {
                toastS(R.string.toast_failed_to_create_file);
                return;
            }
        }
        filePath = com.shuyu.waveview.FileUtils.getAppPath() + UUID.randomUUID().toString() + ".mp3";

        mRecorder = new MP3Recorder(new File(filePath));
        mRecorder.setDataList(new ArrayList<>(), 180000);
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Error message 22 from the recorder is handled as missing microphone permission:
                // a toast, then the clip is deleted.
                if (msg.what == 22) {
                    toastS(R.string.toast_no_microphone_permission);
                    resolveError();
                }
            }
        });

        try {
            timer.schedule(new TimerTask() {
                  @Override
                  public void run() {

                      Log.e("result", "=====1");
                      Message msg = new Message();
                      msg.what = 1;
                      handler.sendMessage(msg);
                  }
              }
                    , 1000, 1000);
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
     * Stops the recorder only while it is recording, so it does nothing when called with no
     * recording running, as from onDestroy.
     */
    private void resolveStopRecord() {
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);
            mRecorder.stop();
        }
        mIsRecord = false;

    }

    /**
     * Deletes the current clip file, clears filePath and stops the recorder if it is still
     * running; used for a cancelled gesture, a failed start and the permission error.
     */
    private void resolveError() {
        com.shuyu.waveview.FileUtils.deleteFile(filePath);
        filePath = "";

        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
    }

    /**
     * Clears filePath and pauses the AudioPlayer if it was marked as playing.
     */
    private void resolveResetPlay() {
        filePath = "";
        if (mIsPlay) {
            mIsPlay = false;
            audioPlayer.pause();

        }

    }


    /**
     * 用户失去焦点退后台停止播放
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        // Only a player that was actually playing is marked, so onResume does not start a clip the
        // user had not started.
        if (player != null && player.isPlaying()) {
            player.pause();
            playerPaused = true;
        }
        if (mIsPlay) {
            audioPlayer.pause();
            audioPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerPaused) {
            playerPaused = false;
            player.start();
        }
    }


    /**
     * Formats milliseconds as mm:ss with two-digit fields; minutes are not capped at 59. Example:
     * 125000 gives sec 125, min 2 and sec 5, so "02:05"; 754000 gives "12:34".
     */
    public static String long2String(long time) {
        int sec = (int) time / 1000;
        int min = sec / 60;
        sec = sec % 60;
        if (min < 10) {
            if (sec < 10) {
                return "0" + min + ":" + "0" + sec;
            } else {
                return "0" + min + ":" + sec;
            }
        } else {
            if (sec < 10) {
                return min + ":" + "0" + sec;
            } else {
                return min + ":" + sec;
            }
        }
    }

    /**
     * Resets the label and counter and replaces the Timer, because a cancelled java.util.Timer
     * rejects new schedules and the next resolveRecord needs a working one.
     */
    private void cancleTimer(){
        mTextView.setText("00:00");
        time = 0;
        timer.purge();
        timer.cancel();
        timer = new Timer();
    }

}
