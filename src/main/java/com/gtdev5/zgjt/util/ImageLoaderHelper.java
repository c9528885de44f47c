package com.gtdev5.zgjt.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the app's image strings through Glide. An image string is either a resource id written
 * as a decimal number or a file path or URL.
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper instance;

    /**
     * synchronized, so two threads cannot each create an instance.
     */
    public static synchronized ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    /**
     * An integer string loads as a resource id. Any other value, null included, goes to Glide as
     * a path or URL.
     */
    public void loadImage(Context context, ImageView view, String image) {
        try {
            // An Integer makes Glide read the value as a resource id. Integer.valueOf throws
            // NumberFormatException for null too, so null reaches the fallback.
            Glide.with(context).load(Integer.valueOf(image)).into(view);
        } catch (NumberFormatException e) {
            Glide.with(context).load(image).into(view);
        }
    }
}
