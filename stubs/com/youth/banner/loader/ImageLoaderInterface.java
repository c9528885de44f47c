/*
 * Stand-in for the banner library's image-loader contract (com.youth.banner), which no registry
 * serves. Banner asks the loader for each page's view and has it show the page's image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
