/*
 * Loads a floor-plan image and places clickable device markers over it inside a zoomable layout. A
 * network call fetches a Cad response: updateData asks for a whole plan, and updateOnePoint asks
 * for one device's floor. On success the image is loaded with Glide, and each point becomes an
 * inflated icon view that is added to the shared FrameLayout and tracked in mPointList. Marker
 * positions rely on cardWidth and cardHeight, measured once after the first layout pass.
 * ZoomLayout calls scaleView and transView as the user zooms or pans, which moves every tracked
 * marker, and tapping a marker opens the device detail screen.
 */
package com.norbenix.firemen.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.View.ZoomLayout;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.module.Cad;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.module.PointCad;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.general.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CadPresenter extends LinearLayout implements ZoomLayout.ViewChangeListener,View.OnClickListener {

    private int cardWidth;
    private int cardHeight;
    private LayoutInflater mInflater;
    private Context mContext;
    private ImageView mCadView;
    /**
     * Marker views currently on screen, in the order they were added; zoom and pan callbacks walk
     * only this list, so a marker missing from it stops following the plan.
     */
    private List<View> mPointList = new ArrayList<>();
    private FrameLayout mParentLayout;
    private ZoomLayout mCadLayout;
    private Device mDevice;
    private int type;
    /**
     * Id of the point whose marker gets the shake animation; it must be set before the markers are
     * created to have any effect.
     */
    private String mUploadId;


    public CadPresenter(Context context, View parentView) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mParentLayout = parentView.findViewById(R.id.fl_point);
        mCadLayout = parentView.findViewById(R.id.cad_layout);
        mCadView = parentView.findViewById(R.id.cad_image);
        mCadLayout.setViewChangeListener(this);
        // Sizes are read after the first layout pass because measured sizes are 0 before then; the
        // fields start at 0, so markers placed before this callback runs all land at offset 0.
        mCadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //定宽高
                mCadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener removes itself just above, so these sizes are captured once and
                // later layout changes do not update them.
                cardWidth = mCadLayout.getMeasuredWidth();
                cardHeight = mCadLayout.getMeasuredHeight();
                mCadLayout.setContentSize(cardWidth, cardHeight);
                DisplayMetrics dm = Constants.mCurrentContext.getResources().getDisplayMetrics();
            }
        });
    }

    public void setType(int type){
        this.type = type;
    }

    public void setUploadId(String id){
        mUploadId = id;
    }

    /**
     * Fetches the plan for the given id asynchronously; markers are rebuilt only when the body
     * reports success, and this callback has no onFail override.
     */
    public void updateData(String id) {
        Call<Cad> call = HttpUtil.getNormalService().plainMap(Constants.getUser().getToken(), id);
        call.enqueue(new CustomCallBack<Cad>() {
            @Override
            public void onSuccess(Response<Cad> response) {
                Cad cadBean = response.body();
                if (cadBean.isSuccess()) {
                    setCadInfo(cadBean);
                }
            }
        });
    }

    /**
     * 清除点位
     */
    private void clearPoints() {
        // Walks children from last to first so removing one does not shift the indices still to be
        // visited; the plan layout and image are kept.
        for (int i = mParentLayout.getChildCount() - 1; i >= 0; i--) {
            View child = mParentLayout.getChildAt(i);
            if (child != mCadLayout && child != mCadView) {
                mParentLayout.removeView(child);
            }
        }
        mPointList.clear();
    }

    /**
     * Shows a single device on its floor's plan; the device is stored first because setOnePoint
     * reads it when the response arrives, and a failed request shows a no-CAD-data toast.
     */
    public void updateOnePoint(Device device) {
        mDevice = device;
        Call<Cad> call = HttpUtil.getNormalService().plainMap(Constants.getUser().getToken(), device.getBelongFloor());
        call.enqueue(new CustomCallBack<Cad>() {
            @Override
            public void onSuccess(Response<Cad> response) {
                Cad cadBean = response.body();
                if (cadBean.isSuccess()) {
                    setOnePoint(cadBean);
                }
            }

            @Override
            public void onFail(String s) {
                MessageUtil.showToast(mContext, R.string.toast_no_cad_data);
            }
        });
    }

    private void setOnePoint(Cad cadData) {
        clearPoints(); // 清除
        Cad.CadBean cad = cadData.getCad();
        // With no plan image in the response the previously shown image stays, but the single
        // marker is still drawn.
        if (cad != null) {
            String cadUrl = cad.getUrl();
            try {
                Glide.with(mContext)
                        .load(cadUrl)
                        .error(R.mipmap.dllogo)
                        .placeholder(R.mipmap.dllogo)
                        .into(mCadView);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The device is copied into a PointCad so setPoint and onClick treat it the same as a
        // marker from a full plan list.
        PointCad point = new PointCad();
        point.setX(mDevice.getX());
        point.setY(mDevice.getY());
        point.setId(mDevice.getId());
        point.setItype(mDevice.getEType());
        point.setIconType(mDevice.getIconType());
        setPoint(point);

    }

    /**
     * Pan offsets are set as absolute translations, not added to the current ones, so each call
     * carries the plan's total offset.
     */
    @Override
    public void transView(float toXDelta, float toYDelta) {
        for(int i = 0;i<mPointList.size();i++){
            View view = mPointList.get(i);
            view.setTranslationX(toXDelta);
            view.setTranslationY(toYDelta);
        }

    }

    @Override
    public void scaleView(float scaleWidth, float scaleHeight) {
        for(int i = 0;i<mPointList.size();i++){
            View view = mPointList.get(i);
            // The tag's X and Y already hold pixel margins written by setPoint, not the original
            // percentages.
            PointCad pointCad = (PointCad)view.getTag();
            String x = pointCad.getX();
            // An empty coordinate falls back to "10".
            if(TextUtils.isEmpty(x)){
                x="10";
            }
            String y = pointCad.getY();
            if(TextUtils.isEmpty(y)){
                y="10";
            }
            // Scales the stored left edge and shifts it so the marker stays centered on its scaled
            // spot at its own size; e.g. x 200, scale 2, width 50 gives 400 + 50 - 25 = 425.
            double left = Double.parseDouble(x)*scaleWidth+view.getMeasuredWidth()*scaleWidth*0.5-view.getMeasuredWidth()*0.5;
            double top = Double.parseDouble(y)*scaleHeight+view.getMeasuredHeight()*scaleHeight*0.5-view.getMeasuredHeight()*0.5;

            // Width and height stay at the measured size, so markers do not grow with the zoom.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getMeasuredWidth(),view.getMeasuredHeight());
            layoutParams.leftMargin = (int) left;
            layoutParams.topMargin = (int) top;
            view.setLayoutParams(layoutParams);

            view.invalidate();
        }
    }

    /**
     * Loads the plan image when present, then replaces all markers with the response's point list.
     */
    private void setCadInfo(Cad cadData) {
        Cad.CadBean cad = cadData.getCad();
        if (cad != null) {
            String cadUrl = cad.getUrl();
            try {
                Glide.with(mContext)
                        .load(cadUrl)
                        .error(R.mipmap.dllogo)
                        .placeholder(R.mipmap.dllogo)
                        .into(mCadView);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        List<PointCad> points = cadData.getList();
        // Earlier markers and the tracked list are reset, so later zoom and pan events move only the
        // markers from this response.
        clearPoints();
        for(int i= 0;i<points.size();i++){
            PointCad point = points.get(i);
            setPoint(point);
        }
    }

    /**
     * Turns one point into a 50 by 50 pixel marker: percentages are scaled by the measured plan
     * size and rounded, e.g. x "25" on an 800-pixel-wide plan gives 25 / 100 * 800 = 200, plus
     * 0.5, truncated to 200.
     */
    private void setPoint(PointCad point) {
        View view = mInflater.inflate(R.layout.cad_icon, null);
        ImageView iconView = view.findViewById(R.id.icon_view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(50, 50);
        // Points missing either coordinate are dropped and never added to the layout or to
        // mPointList.
        if (TextUtils.isEmpty(point.getX()) || TextUtils.isEmpty(point.getY())) {
            return;
        }
        float relativeX = Float.valueOf(point.getX()) / 100.0f * cardWidth;
        float relativeY = Float.valueOf(point.getY()) / 100.0f * cardHeight;
        layoutParams.leftMargin = (int) (relativeX + 0.5);
        layoutParams.topMargin = (int) (relativeY + 0.5);
        view.setLayoutParams(layoutParams);
        // The point's coordinates are overwritten with pixel margins, which scaleView later reads;
        // running setPoint again on the same object would treat those pixels as percentages.
        point.setX(String.valueOf(layoutParams.leftMargin));
        point.setY(String.valueOf(layoutParams.topMargin));
        view.setTag(point);
        Log.d("resultPoint", "left:" + layoutParams.leftMargin + "top:" + layoutParams.topMargin);
        String url = point.getIconType();

        try {
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.dllogo)
                    .error(R.mipmap.dllogo)
                    .into(iconView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Only the marker whose id equals mUploadId shakes; with no upload id set, none do.
        if(mUploadId!=null&&mUploadId.equals(point.getId())){
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.doudong); // 加载动画资源文件
            iconView.startAnimation(shake); // 给组件播放动画效果
        }
        // Adding to both the layout and mPointList keeps the view visible and tracked for zoom and
        // pan.
        mParentLayout.addView(view);
        mPointList.add(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Opens the detail screen with the point's id and item type as the "id" and "type" extras.
        Intent intent = new Intent(mContext, DeviceDetailActivity.class);
        PointCad pointCad = (PointCad)v.getTag();
        String id = pointCad.getId();
        String type = pointCad.getItype();
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }
}
