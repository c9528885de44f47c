package com.gtdev5.zgjt.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader: each page's image (a URL, path or other Glide model) goes through
 * Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // With an Activity context, Glide ties the load to that Activity's lifecycle.
        Glide.with(context).load(path).into(imageView);
    }
}
