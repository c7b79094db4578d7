/*
 * Feeds a ViewPager one full-size ImageView per address. Each view is made when the pager asks for
 * its page, filled by Glide, and removed when the pager drops that page.
 */
package com.norbenix.util.widget.GalleryWidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per picture address, each an ImageView that Glide fills.
 */
public class UrlPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> urls;

    public UrlPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        // A null list becomes an empty one, so the pager shows no pages instead of failing on
        // size().
        this.urls = urls == null ? new ArrayList<String>() : urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page's key, so a page matches only
        // its own view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The view goes into the pager before loading starts; destroyItem later removes this same
        // view.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(context).load(urls.get(position)).into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
