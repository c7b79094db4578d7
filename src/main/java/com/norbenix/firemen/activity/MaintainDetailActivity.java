/*
 * Shows the details of one maintenance order passed in by Intent: a header image, a label/value
 * list, deal text and model text, a photo list, and voice and video entries. onCreate reads the
 * extras, builds both lists with empty values, then getDetail fetches the order for the current
 * etype, id and processType (orderId). On the response, setData fills the shared value and mPaths
 * lists, refreshes both adapters and prepares the voice player. When type is 1, tapping the title
 * loads the order types once into titleList and shows them in a popup; choosing one sets orderId
 * and fetches the detail again. The confirm button asks for confirmation and posts it; on success
 * it opens JudgeActivity and closes this screen.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.interf.IClick;
import com.norbenix.firemen.module.Company;
import com.norbenix.firemen.module.MaintainInfo;
import com.norbenix.firemen.module.OrderDetail;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.TypeKeyUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.net.BaseCallModel;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MaintainDetailActivity extends BaseActivity {

    @BindView(R.id.locale_voice)
    TextView localeVoice;
    @BindView(R.id.locale_video)
    TextView localeVideo;
    @BindView(R.id.troubel_deal_type)
    TextView troubelDealType;
    @BindView(R.id.troubel_deal_she)
    TextView troubelDealShe;
    @BindView(R.id.deal_type_layout)
    LinearLayout mTypeLayout;
    @BindView(R.id.confirm_done)
    Button mConfirmButton;
    @BindView(R.id.photo_list)
    ListView mPhotoListView;

    /**
     * Rows for the SimpleAdapter, each map keyed "label" and "value"; initContentList clears and
     * refills it in place, so the adapter keeps pointing at the same list object.
     */
    private List<Map<String, String>> data;
    /**
     * Values filled by TypeKeyUtil.setMainList from the fetched detail, matched by index to the
     * labels of the current etype.
     */
    private List<String> value;
    private SimpleAdapter adapter;

    /**
     * Photo URLs shown by MyAdapter and handed to ImageViewActivity; cleared and refilled on every
     * detail load.
     */
    private ArrayList<String> mPaths = new ArrayList<>();

    private MyAdapter myAdapter;

    private ImageView imageView;

    /**
     * Read from the "type" extra with a default of 0; the value 1 turns on the title drop-down and
     * the deal-status rule for the confirm button.
     */
    private int mType;
    private int mSubType;

    private String id;

    private MaintainInfo infos;
    private OrderDetail.InfoInfo info;

    /**
     * Player for the voice recording; initMediaPlayer replaces it after each detail load and
     * onDestroy releases it.
     */
    private MediaPlayer player = new MediaPlayer();

    /**
     * Media URLs from the last detail; null or empty means there is none, and a tap on that entry
     * then shows a toast.
     */
    private String voiceOssPath = "";
    private String videoOssPath = "";

    /**
     * Order category sent as eType and used to pick the row labels; it stays "5" unless the passed
     * MaintainInfo carries its own.
     */
    private String etype = "5";
    private List<CommonType> titleList = new ArrayList<>();

    /**
     * Sent as processType with the detail request; it starts at "1", which hides the deal-type
     * layout, and is replaced by the id of the type chosen in the popup.
     */
    private String orderId = String.valueOf(1);

    /**
     * Runs when a popup row is chosen: the title shows the row name, then the layout visibility
     * and the detail are refreshed for that type's id.
     */
    private PopupUtil.TypeControl mTypeControl=new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            mTitleView.setText(titleList.get(position).getName());
            orderId=titleList.get(position).getId();
            showView(orderId);
            getDetail();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_detail);
        ButterKnife.bind(this);
        // The extras decide the mode, the order id and the optional MaintainInfo; subType defaults
        // to 1 and type to 0.
        mType = getIntent().getIntExtra("type", 0);
        mSubType = getIntent().getIntExtra("subType", 1);
        id = getIntent().getStringExtra("id");
        infos = (MaintainInfo) getIntent().getSerializableExtra("info");
        if (infos != null && infos.geteType() != null) {
            etype = infos.geteType();
        }
        // setTitleData makes the deal layout visible for type 1, and showView then hides it again
        // because orderId starts at "1".
        setTitleData();
        showView(orderId);
        ListView listView = findViewById(R.id.content_list);
        data = new ArrayList<>();
        value = new ArrayList<>();
        // Runs before the adapter is built; because value is still empty, every row gets "" as its
        // value.
        initContentList();
        adapter = new SimpleAdapter(this, data, R.layout.item_simple,
                new String[]{"label", "value"},
                new int[]{R.id.item_label, R.id.item_content});
        listView.setAdapter(adapter);
        // The header holds the top image, which getDetail later fills through Glide.
        View topView = LayoutInflater.from(this).inflate(R.layout.top_img, null);
        imageView = topView.findViewById(R.id.top_img);
        listView.addHeaderView(topView);
       // Creates myAdapter, which setData calls notifyDataSetChanged on, so it must exist before
       // any detail response arrives.
       initImage();
        getDetail();
        if (infos != null) {
            String complaintVal = infos.getComplaintVal();
            // A complaint value of "1" adds the complain text on the right of the title bar.
            if (complaintVal != null&&"1".equals(complaintVal)) {
                setRightText(getString(R.string.activity_complain));
            }
            // For type 1 the confirm button is hidden when the deal status is "6" and shown
            // otherwise; for other types its visibility is left as the layout sets it.
            if (mType==1){
                String dealIstatusVal = infos.getDealIstatusVal();
                if (dealIstatusVal!=null&&dealIstatusVal.equals("6")){
                    mConfirmButton.setVisibility(View.GONE);
                }else {
                    mConfirmButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the playback player built by initMediaPlayer.
        if (player != null) {
            player.release();
        }
    }

    /**
     * Picks the title and, for type 1, adds a drop-down arrow and a click handler to the title
     * view.
     */
    private void setTitleData() {
        String title = getString(R.string.activity_maintain_detail);
        mTypeLayout.setVisibility(View.GONE);
        if (mType==1){
            Drawable drawable= getResources().getDrawable(R.mipmap.xia2);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitleView.setCompoundDrawables(null,null,drawable,null);
            title = getString(R.string.title_fault_information);
            mTypeLayout.setVisibility(View.VISIBLE);
            mTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap with no types loaded fetches them, and getOrderType opens the
                    // popup itself once the list arrives; later taps reuse the cached list.
                    if (titleList.isEmpty()){
                        getOrderType();
                    }else {
                        PopupUtil.getInstance().showPopListWindow(mCurrentActivity,mTitleView,mTypeControl,titleList);
                    }
                   
                }
            });
        }
        setTitle(title);
    }
    /**
     * "1" hides the deal layout; any other id shows it.
     */
    private void showView(String orderId) {
        if (orderId.equals("1")){
            mTypeLayout.setVisibility(View.GONE);
        }else {
            mTypeLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests the order types for this order id; a successful, non-empty list replaces titleList.
     */
    private void getOrderType() {
        showProgress(true);
        HttpUtil.getNormalService().getOrderType(id,Constants.getUser().getToken())
                .enqueue(new CustomCallBack<BaseCallModel<Company>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Company>> response) {
                        BaseCallModel<Company> body = response.body();
                        showProgress(false);
                        if (body!=null&&body.isSuccess()){
                            List<Company> list = body.getList();
                            if (list!=null&&list.size()>0){
                                titleList.clear();
                                for (int i = 0; i <list.size() ; i++) {
                                    // Rows are added only when mType is 1; the first entry is
                                    // built with the extra true argument and the rest without it.
                                    if (mType==1){
                                        if (i==0){
                                            titleList.add(new CommonType(list.get(0).getLabel(), list.get(0).getValue(),true));
                                        }else {
                                            Company company = list.get(i);
                                            titleList.add(new CommonType(company.getLabel(), company.getValue()));
                                        }
                                    }
                                }
                                // After filling, the first type's name becomes the title and the
                                // popup opens at the title view.
                                setTitle(titleList.get(0).getName());
                                PopupUtil.getInstance().showPopListWindow(mCurrentActivity,mTitleView,mTypeControl,titleList);
                            }
                            
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // On failure only the progress indicator is hidden; titleList stays empty,
                        // so the next tap requests the types again.
                        showProgress(false);
                    }
                });
    }

    /**
     * Rebuilds data from the etype labels. Row i gets value i through Constants.orNone when value
     * has that many entries, gets no "value" key when value is non-empty but shorter, and gets ""
     * when value is empty. For example, 4 labels and 2 values fill rows 0 and 1 and leave rows 2
     * and 3 without a value key.
     */
    private void initContentList() {
        data.clear();
        String[] troubles = TypeKeyUtil.getWeiLabel(etype);
        for (int i = 0; i < troubles.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("label", troubles[i]);
            if (value.size() > 0 && value != null) {
                if (value.size() > i) {
                    map.put("value", Constants.orNone(value.get(i)));
                }
            } else {
                map.put("value", "");
            }
            data.add(map);
        }

    }

    /**
     * Posts the token, eType, id and processType. A successful body with non-null info goes to
     * setData, and its icon loads into the header with dllogo on error. An unsuccessful body shows
     * its message, and a null body does nothing.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("eType", etype);
        map.put("id", id);
        map.put("processType", orderId);
        showProgress(true);
        HttpUtil.getNormalService().getComOrder(map).enqueue(new CustomCallBack<OrderDetail>() {
            @Override
            public void onSuccess(Response<OrderDetail> response) {
                showProgress(false);
                OrderDetail orderDetail = response.body();
                if (orderDetail != null) {
                    if (orderDetail.isSuccess()) {
                        info = orderDetail.getInfo();
                        if (info != null) {
                            setData(info);
                            Glide.with(mCurrentActivity).load(info.getIconType()).error(R.mipmap.dllogo).into(imageView);
                        }
                    } else {
                        Toast.makeText(mCurrentActivity, orderDetail.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void setData(OrderDetail.InfoInfo info) {

        // setMainList fills value first so that initContentList can pair labels with values;
        // notifyDataSetChanged then redraws the same data list.
        TypeKeyUtil.setMainList(value, etype, info);
        initContentList();
        adapter.notifyDataSetChanged();

        String troubelDealTypeStr;
        // processType "2" shows the deal message; any other type shows the deal result.
        if (orderId.equals("2")) {
            troubelDealTypeStr = Constants.orNone(info.getDealMessage());
        } else {
            troubelDealTypeStr = Constants.orNone(info.getDealResult());
        }
        troubelDealType.setText(Constants.orNone(troubelDealTypeStr));
        String model = info.getModel();
        troubelDealShe.setText(Constants.orNone(model));
        List<String> pics = info.getPics();
        // Cleared every time, so a response without pictures empties the photo list.
        mPaths.clear();
        if (pics != null && pics.size() > 0) {
            mPaths.addAll(pics);
        }
        myAdapter.notifyDataSetChanged();

        voiceOssPath = info.getVoice();

        // The length is read with a temporary player that is prepared synchronously and released
        // in finally. The milliseconds are divided by 1000 and truncated, so 2500 ms shows as 2
        // followed by the seconds string. An IOException leaves the voice text unchanged.
        if (voiceOssPath != null && voiceOssPath.length() > 0) {
            try {
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(info.getVoice());
                    mp.prepare();
                    int duration = mp.getDuration();
                    localeVoice.setText(duration / 1000 + getString(R.string.second));
                    localeVoice.setClickable(true);
                } finally {
                    mp.release();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            localeVoice.setText(R.string.no_voice);
            localeVoice.setClickable(false);
        }
        videoOssPath = info.getVideo();
        // A non-empty video URL makes the entry tappable; otherwise it shows the no-video text and
        // ignores clicks.
        if (videoOssPath != null && videoOssPath.length() > 0) {
            localeVideo.setText(R.string.click_play);
            localeVideo.setClickable(true);
        } else {
            localeVideo.setText(R.string.no_video);
            localeVideo.setClickable(false);
        }
        // Rebuilds the playback player from the voice path just stored.
        try {
            initMediaPlayer();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the previous player before replacing it, so only one playback player is held at a
     * time; when voiceOssPath is null the new player gets no data source.
     */
    private void initMediaPlayer() throws IOException {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        if (voiceOssPath != null) {
            player.setDataSource(voiceOssPath);
            player.prepare();
        }

    }

    /**
     * One handler for the four views that the binding class wires up.
     */
    @OnClick({R.id.confirm_done,R.id.locale_voice, R.id.locale_video,R.id.message_num_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_num_view:
                // Opens ComplainActivity with the loaded detail's id; before any detail arrives
                // the tap does nothing.
                if (info != null) {
                    Intent intent = new Intent(this,ComplainActivity.class);
                    intent.putExtra("id",info.getId());
                    startActivity(intent);
                }
                break;
            case R.id.locale_voice:
                if (voiceOssPath != null && voiceOssPath.length() > 0) {
                    if (player != null) {
                        // A tap while playing seeks back to the start; otherwise it starts the
                        // player that initMediaPlayer prepared.
                        if (player.isPlaying()) {
                            player.seekTo(0);
                        } else {
                            player.start();
                        }
                    }
                } else {
                   toastS(R.string.toast_audio_error);
                }
                break;
            case R.id.locale_video:
                if (videoOssPath == null || videoOssPath.length() <= 0) {
                    toastS(R.string.toast_video_error);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setDataAndType(Uri.parse(videoOssPath), "video/* ");
                    Intent intent2 = new Intent(this, PlayerActivity.class);
                    intent2.putExtra("video", videoOssPath);
                    // Playback opens full screen in JCVideoPlayerStandard with the video URL and
                    // an empty title.
                    JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class, videoOssPath, "");
                }
                break;
            case R.id.confirm_done:
                // Only users with the ROLE_NET_COMPANY_T role can confirm; other roles get a
                // toast.
                if (Constants.mUserRole == Constants.ROLE_NET_COMPANY_T) {
                    keepConfig(id);
                } else {
                   toastS(R.string.toast_permission_to_confirm_the_order);
                }
                break;
        }
    }


    /**
     * Shows a confirmation popup anchored at the confirm button; Success sends the confirmation
     * and Fail does nothing.
     */
    private void keepConfig(String id) {
        PopupUtil.getInstance().showPopWindow(this, mConfirmButton,
                getString(R.string.pop_confirm_order), "", "",
                null, new IClick() {
                    @Override
                    public void Success() {

                        configData(id);

                    }

                    @Override
                    public void Fail() {
                    }
                });
    }

    /**
     * Posts the confirmation with the token and order id. On success it starts JudgeActivity with
     * the id and etype and finishes this screen.
     */
    private void configData(final String id) {
        showProgress(true);
        HttpUtil.getNormalService().networkingConfirm(Constants.getUser().getToken(), id)
                .enqueue(new CustomCallBack<BaseCallModel>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel> response) {
                        showProgress(false);
                        BaseCallModel body = response.body();
                        if (body != null) {
                            if (body.isSuccess()) {
                                Intent intent = new Intent(mCurrentActivity, JudgeActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("type",etype);
                                startActivityForResult(intent, 1);
                                finish();
                            }
                            // The server message is shown for any non-null body, whether or not
                            // the call succeeded.
                            toastS(body.getMsg());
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
     * Tapping a photo opens ImageViewActivity with all paths and the tapped position.
     */
    private void initImage() {
        myAdapter = new MyAdapter();
        mPhotoListView.setAdapter(myAdapter);
        mPhotoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mPaths != null && mPaths.size() > 0) {
                    Intent intent = new Intent(mCurrentActivity, ImageViewActivity.class);
                    intent.putStringArrayListExtra("data", mPaths);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * Adapter over mPaths; getView inflates a new row for each position, hides its delete icon and
     * loads the URL with Glide, using dllogo as both placeholder and error image.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public String getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_locale_photo, parent, false);
            ImageView logImg = view.findViewById(R.id.loc_img);
            ImageView logDel = view.findViewById(R.id.loc_del);
            logDel.setVisibility(View.GONE);
            try {
                Glide.with(mCurrentActivity)
                        .load(mPaths.get(position))
                        .placeholder(R.mipmap.dllogo)
                        .error(R.mipmap.dllogo)
                        .centerCrop()
                        .into(logImg);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }


            return view;
        }
    }


}
