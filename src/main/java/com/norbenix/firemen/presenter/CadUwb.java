/*
 * Draws a UWB floor plan with clickable markers on a zoomable layout, following the same flow as
 * the CAD presenter but without extending a view. updateData sends the query map to getAllUwbCad,
 * and a successful, non-null body goes to setCadInfo. setCadInfo loads the plan image and turns
 * each list entry into a marker through setPoint. Markers depend on cardWidth and cardHeight,
 * captured once after the first layout, and ZoomLayout's scaleView and transView move every view
 * in mPointList. Tapping a marker opens the device detail screen.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.View.ZoomLayout;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.module.UwbDetailsBean;
import com.norbenix.firemen.module.UwbLabelBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CadUwb implements ZoomLayout.ViewChangeListener,View.OnClickListener {

    private int cardWidth;
    private int cardHeight;
    private LayoutInflater mInflater;
    private Context mContext;
    private ImageView mCadView;
    /**
     * Marker views moved by zoom and pan; setCadInfo empties this list but clearPoints does not.
     */
    private List<View> mPointList = new ArrayList<>();
    private FrameLayout mParentLayout;
    private ZoomLayout mCadLayout;


    public CadUwb(Context context, View parentView) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mParentLayout = parentView.findViewById(R.id.fl_point);
        mCadLayout = parentView.findViewById(R.id.cad_layout);
        mCadView = parentView.findViewById(R.id.cad_image);
        mCadLayout.setViewChangeListener(this);
        // Sizes are read once the layout has been measured; until then both fields are 0, and
        // markers computed earlier sit at offset 0.
        mCadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //定宽高
                mCadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                cardWidth = mCadLayout.getMeasuredWidth();
                cardHeight = mCadLayout.getMeasuredHeight();
                mCadLayout.setContentSize(cardWidth, cardHeight);
                DisplayMetrics dm = Constants.mCurrentContext.getResources().getDisplayMetrics();
            }
        });
    }

    /**
     * Fetches the plan and points asynchronously with the given query parameters; a null body or
     * an unsuccessful result leaves the current plan unchanged.
     */
    public void updateData(Map<String, String> map) {
        Call<UwbDetailsBean> call = HttpUtil.getNormalService().getAllUwbCad(map);
        call.enqueue(new CustomCallBack<UwbDetailsBean>() {
            @Override
            public void onSuccess(Response<UwbDetailsBean> response) {
                UwbDetailsBean cadBean = response.body();
                if (cadBean != null && cadBean.isSuccess()) {
                    setCadInfo(cadBean);
                }
            }
        });
    }

    /**
     * 清除点位
     */
    public void clearPoints() {
        // Removes every child except the plan layout and image, going backwards so removals do not
        // skip children, and logs each child it visits.
        for (int i = mParentLayout.getChildCount() - 1; i >= 0; i--) {
            View child = mParentLayout.getChildAt(i);
            Log.e("fasdfdddddddd", child.getId() + " x = " + child.getX() + mParentLayout.getTag());
            if (child != mCadLayout && child != mCadView) {
                mParentLayout.removeView(child);
            }
        }
    }


    @Override
    public void transView(float toXDelta, float toYDelta) {
        // Translations are absolute, so each call sets the plan's total pan offset on every
        // marker.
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
            // X and Y in the tag are pixel margins written by setPoint; an empty value falls back
            // to "10".
            UwbDetailsBean.ListBean pointCad = (UwbDetailsBean.ListBean) view.getTag();
            String x = pointCad.getX();
            if(TextUtils.isEmpty(x)){
                x="10";
            }
            String y = pointCad.getY();
            if(TextUtils.isEmpty(y)){
                y="10";
            }
            // Keeps each marker centered on its scaled position at its own size, as left = x *
            // scale + width * (scale - 1) / 2; e.g. x 100, scale 1.5, width 50 gives 150 + 12.5 =
            // 162.5, stored as 162.
            double left = Double.parseDouble(x)*scaleWidth+view.getMeasuredWidth()*scaleWidth*0.5-view.getMeasuredWidth()*0.5;
            double top = Double.parseDouble(y)*scaleHeight+view.getMeasuredHeight()*scaleHeight*0.5-view.getMeasuredHeight()*0.5;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getMeasuredWidth(),view.getMeasuredHeight());
            layoutParams.leftMargin = (int) left;
            layoutParams.topMargin = (int) top;
            view.setLayoutParams(layoutParams);

            view.invalidate();
        }
    }

    /**
     * Only the tracked list is reset here; marker views already in the parent stay unless
     * clearPoints is called first.
     */
    public void setCadInfo(UwbDetailsBean cadData) {
        UwbDetailsBean.CadBean cad = cadData.getCad();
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
        List<UwbDetailsBean.ListBean> points = cadData.getList();
        mPointList.clear();
        for(int i= 0;i<points.size();i++){
            UwbDetailsBean.ListBean point = points.get(i);
            setPoint(point);
        }
    }

    public void setLabelInfo(UwbLabelBean pointCad) {
    }

    /**
     * Builds a 50 by 50 pixel marker from percentage coordinates scaled by the measured plan size
     * and rounded, e.g. y "50" on a 600-pixel-high plan gives 300; points with an empty coordinate
     * are skipped.
     */
    private void setPoint(UwbDetailsBean.ListBean pointCad) {
        View view = mInflater.inflate(R.layout.cad_icon, null);
        ImageView iconView = view.findViewById(R.id.icon_view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(50, 50);
        if (TextUtils.isEmpty(pointCad.getX()) || TextUtils.isEmpty(pointCad.getY())) {
            return;
        }
        float relativeX = Float.valueOf(pointCad.getX()) / 100.0f * cardWidth;
        float relativeY = Float.valueOf(pointCad.getY()) / 100.0f * cardHeight;
        layoutParams.leftMargin = (int) (relativeX + 0.5);
        layoutParams.topMargin = (int) (relativeY + 0.5);
        view.setLayoutParams(layoutParams);
        // The coordinates are replaced with pixel margins so scaleView works from pixels.
        pointCad.setX(String.valueOf(layoutParams.leftMargin));
        pointCad.setY(String.valueOf(layoutParams.topMargin));
        view.setTag(pointCad);
        Log.d("result", "left:" + layoutParams.leftMargin + "top:" + layoutParams.topMargin);
        String url = pointCad.getIconUrl();

        try {
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.dllogo)
                    .error(R.mipmap.dllogo)
                    .into(iconView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The marker is both shown and tracked, so zoom and pan move it.
        mParentLayout.addView(view);
        mPointList.add(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Passes the entry's id and EType as the "id" and "type" extras to the detail screen.
        Intent intent = new Intent(mContext, DeviceDetailActivity.class);
        UwbDetailsBean.ListBean pointCad = (UwbDetailsBean.ListBean) view.getTag();
        String id = pointCad.getId();
        String type = pointCad.getEType();
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }
}
