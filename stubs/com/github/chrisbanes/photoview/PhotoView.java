/*
 * Stand-in for the PhotoView library's zoomable image view (com.github.chrisbanes.photoview),
 * which no registry serves. A plain ImageView: it shows the picture without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    /**
     * Only a Context constructor. The library's PhotoView also takes an AttributeSet, so this stub
     * cannot be inflated from XML.
     */
    public PhotoView(Context context) {
        super(context);
    }
}
