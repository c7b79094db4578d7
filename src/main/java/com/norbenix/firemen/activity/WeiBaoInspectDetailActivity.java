/*
 * Shows the detail of one maintenance inspection item. The item id and a type come from the
 * launching Intent; the type picks the labels and which optional rows are visible, and the item is
 * then fetched from the server and written into the bound views. Picture URLs go into mPaths,
 * which feeds both the photo list adapter and the full-screen image viewer opened by tapping a
 * row. Video and voice URLs are kept in fields and played in a full-screen JCVideoPlayer on tap;
 * onBackPressed lets the player take the key first, and onPause releases every player.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.InspectItemDetails;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.widget.MyListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 维保审核管理点击
 */
public class WeiBaoInspectDetailActivity extends BaseActivity {

    @BindView(R.id.btn_record)
    TextView btnRecord;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_situation)
    TextView tvSituation;//第二栏标题
    @BindView(R.id.btn_situation)
    TextView btnSituation;
    @BindView(R.id.btn_region)
    TextView btnRegion;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.btn_number)
    TextView btnNumber;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_describe)
    TextView btnDescribe;

    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.photo_list)
    MyListView photoList;

    @BindView(R.id.tv_locale_video)
    TextView tvLocaleVideo;
    @BindView(R.id.btn_locale_video)
    TextView btnLocaleVideo;

    @BindView(R.id.tv_locale_voice)
    TextView tvLocaleVoice;
    @BindView(R.id.btn_locale_voice)
    TextView btnLocaleVoice;

    @BindView(R.id.image_layout)
    LinearLayout imageLayout;
    @BindView(R.id.btn_video)
    TextView btnVideo;
    @BindView(R.id.btn_voice)
    TextView btnVoice;
    @BindView(R.id.wei_Botlayout)
    LinearLayout weiBotlayout;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.wei_view)
    View weiView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Holds the picture URLs from the loaded detail; shared by the adapter, which shows up to
     * four, and the row click handler, which passes the whole list on.
     */
    private ArrayList<String> mPaths = new ArrayList<>();
    private MyAdapter myAdadapter;
    /**
     * Item id from the Intent's "id" extra, sent with the detail request; it is null when the
     * extra is absent.
     */
    private String mId;
    /**
     * Layout variant read from the "type" extra, defaulting to 1; only 1, 2 and 3 change anything
     * in showView.
     */
    private int mType;
    /**
     * Media URLs filled by setData; they stay null until the request succeeds, so a tap before
     * then shows the no-data toast.
     */
    private String video;
    private String voice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.activity_maintenance_inspect_detail);
        setContentView(R.layout.activity_weibao_inspect);
        // Binding must follow setContentView, because the generated binder looks up views in the
        // window's decor view.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mType = intent.getIntExtra("type", 1);
        myAdadapter = new MyAdapter();
        photoList.setAdapter(myAdadapter);
        // The viewer receives the full mPaths list and the tapped position, and rows map
        // one-to-one onto mPaths: with six pictures loaded and four rows shown, tapping the third
        // row opens index 2 of all six.
        photoList.setOnItemClickListener((parent, view, position, id) -> {
            if (mPaths != null && mPaths.size() > 0) {
                Intent intent1 = new Intent(this, ImageViewActivity.class);
                intent1.putStringArrayListExtra("data", mPaths);
                intent1.putExtra("position", position);
                startActivity(intent1);
            }
        });
        // showView runs before getDetail, so labels and row visibility are set while the request
        // is still pending and do not depend on its result.
        showView();
        getDetail();
    }

    /**
     * Sets the common labels first. Type 1 shows the record row, type 2 shows the region and
     * number rows, and type 3 only relabels; any other type keeps the layout's own visibility and
     * the layout's text for the situation and description headings.
     */
    private void showView() {
        tvPhoto.setText(R.string.view_picture);
        tvLocaleVideo.setText(R.string.view_video);
        tvLocaleVoice.setText(R.string.play_voice);
        btnLocaleVideo.setGravity(Gravity.CENTER);
        btnLocaleVoice.setGravity(Gravity.CENTER);

        switch (mType) {
            case 1:
                llRecord.setVisibility(View.VISIBLE);
                tvSituation.setText(R.string.handling_c);
                tvDescribe.setText(R.string.test_description_c);
                break;
            case 2:
                tvSituation.setText(R.string.handling_c);
                llRegion.setVisibility(View.VISIBLE);
                llNumber.setVisibility(View.VISIBLE);
                tvDescribe.setText(R.string.patrol_description_c);
                break;
            case 3:
                tvSituation.setText(R.string.maintenance_completion_c);
                tvDescribe.setText(R.string.maintenance_description_c);
                break;
        }
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Progress is shown here and hidden in both callbacks, so every completion path clears it.
        showProgress(true);
        HttpUtil.getNormalService().itemDetails(Constants.getUser().getToken(), mId)
                .enqueue(new CustomCallBack<InspectItemDetails>() {
                    @Override
                    public void onSuccess(Response<InspectItemDetails> response) {
                        InspectItemDetails data = response.body();
                        // Progress is hidden even when the body is null or reports failure; in
                        // that case no field is filled and the views keep the layout's text.
                        showProgress(false);
                        if (data != null && data.isSuccess()) {
                            InspectItemDetails.DataBean dataBean = data.getData();
                            if (dataBean != null) {
                                setData(dataBean);
                            }
                        }
                    }

                    @Override
                    public void onFail(String erroInfo) {
                        super.onFail(erroInfo);
                        showProgress(false);
                    }
                });
    }

    /**
     * Each text value passes through Constants.orNone before display. Pictures are appended rather
     * than replaced, and the adapter is refreshed only when at least one URL arrived; with none,
     * the list stays empty.
     */
    private void setData(InspectItemDetails.DataBean dataBean) {
        btnRecord.setText(Constants.orNone(dataBean.getMeasuredRecords()));
        btnSituation.setText(Constants.orNone(dataBean.getTreatment()));
        btnRegion.setText(Constants.orNone(dataBean.getRegion()));
        btnNumber.setText(Constants.orNone(dataBean.getNumber()));
        btnDescribe.setText(Constants.orNone(dataBean.getContent()));
        List<String> pics = dataBean.getPics();
        if (pics != null && pics.size() > 0) {
            mPaths.addAll(pics);
            myAdadapter.notifyDataSetChanged();
        }
        video = dataBean.getVideo();
        voice = dataBean.getVoice();
    }

    @OnClick({R.id.btn_locale_video, R.id.btn_locale_voice})
    public void onViewClicked(View view) {
        // Both buttons open the stored URL in a full-screen JCVideoPlayerStandard with an empty
        // title. TextUtils.isEmpty treats null and "" alike, so an item without media shows a
        // toast instead.
        switch (view.getId()) {
            case R.id.btn_locale_video:
                if (!TextUtils.isEmpty(video)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(video);
                    intent.setDataAndType(uri, "video/* ");
                    JCVideoPlayerStandard.startFullscreen(WeiBaoInspectDetailActivity.this, JCVideoPlayerStandard.class, video, "");
                } else {
                    toastS(R.string.toast_no_video_data);
                }
                break;
            case R.id.btn_locale_voice:
                if (!TextUtils.isEmpty(voice)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(voice);
                    intent.setDataAndType(uri, "voice/* ");
                    JCVideoPlayerStandard.startFullscreen(WeiBaoInspectDetailActivity.this, JCVideoPlayerStandard.class, voice, "");
                } else {
                    toastS(R.string.toast_no_audio_data);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player has consumed the key, for example by leaving full
        // screen; the activity then stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players here stops any video or voice playback when the screen goes to the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Caps the rows at four: 7 URLs give 4 rows, 2 URLs give 2, and an empty list gives
            // none.
            return mPaths.size() <= 4 ? mPaths.size() : 4;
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
            // Each call inflates a new row and hides its delete icon, so a row only displays its
            // picture; Glide center-crops the image and shows R.mipmap.dllogo if loading fails.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locale_photo, parent, false);
            ImageView img = inflate.findViewById(R.id.loc_img);
            ImageView del = inflate.findViewById(R.id.loc_del);
            del.setVisibility(View.GONE);
            Glide.with(WeiBaoInspectDetailActivity.this).load(mPaths.get(position)).centerCrop()
                    .error(R.mipmap.dllogo).into(img);
            return inflate;
        }
    }

}
