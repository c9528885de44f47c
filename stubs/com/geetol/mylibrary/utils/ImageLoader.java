/*
 * Stand-in for the maker's SDK image loader (com.geetol.mylibrary.utils), which no registry
 * serves. Hands every load on to Glide 3.
 */
package com.geetol.mylibrary.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * Shows placeholderRes while loading and errorRes when the load fails. The flag's meaning is
     * not known from the callers (the only one passes false), so it changes nothing.
     */
    public void loadImage(Context context, ImageView imageView, String path, int placeholderRes, int errorRes,
                          boolean flag) {
        Glide.with(context).load(path).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
