/*
 * Stand-in for the banner library's ImageView loader base (com.youth.banner), which no registry
 * serves. Subclasses only say how an image is shown.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
