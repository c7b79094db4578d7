/*
 * Banner image loader that loads each path through Glide, centered to fit, showing a fallback
 * drawable if loading fails.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // path must be a String or null; any other type throws ClassCastException.
        Glide.with(context).load(Constants.orNone((String) path)).error(R.mipmap.dllogo).fitCenter().into(imageView);
    }
}
