/*
 * Shows a swipeable pager of image URLs taken from the "data" string-list extra, opening at the
 * "position" extra, and closes when the root layout is tapped. A "name" extra that passes
 * StringUtil.isValid replaces the default title and gives the pager a black background.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.norbenix.firemen.R;
import com.norbenix.util.general.StringUtil;
import com.norbenix.util.widget.GalleryWidget.GalleryViewPager;
import com.norbenix.util.widget.GalleryWidget.UrlPagerAdapter;

import java.util.ArrayList;

/**
 * 类说明：图片查看器
 */
public class ImageViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_image_view);
        this.setTitle(this.getString(R.string.activity_image_view));
        RelativeLayout view = this.findViewById(R.id.root);
        // Tapping the root layout is the only close action this screen adds, so the whole
        // background acts as a dismiss area.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageViewActivity.this.finish();
            }
        });

        Intent intent = this.getIntent();


        ArrayList<String> data = intent.getStringArrayListExtra("data");
        // A missing "position" extra defaults to 0, so the pager opens on the first image.
        int position = this.getIntent().getIntExtra("position", 0);
        UrlPagerAdapter urlPagerAdapter = new UrlPagerAdapter(this, data);
        GalleryViewPager mViewPager = this.findViewById(R.id.viewer);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(urlPagerAdapter);
        mViewPager.setCurrentItem(position);

        String name = intent.getStringExtra("name");
        // Without a valid name the default title set above stays and the pager keeps its layout
        // background.
        if (StringUtil.isValid(name)) {
            this.setTitle(name);
            mViewPager.setBackgroundResource(R.color.black);
        }
    }
}
