/*
 * Pages through a list of ImageBean as zoomable PhotoView pages. Each page is built on demand,
 * loaded by Glide from the bean's path, and added to the pager container, then removed again on
 * destroy. A null list gives zero pages, and one optional click listener is attached to pages
 * created after it is set.
 */
package com.gtdev5.zgjt.suggest.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.zgjt.suggest.bean.ImageBean;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<ImageBean> images;
    private PhotoClickListener clickListener;

    public ImagePagerAdapter(Context context, List<ImageBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns.
        return view == object;
    }

    /**
     * The listener is read when the page is created, so pages built before setClickListener was
     * called have no click handler.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        if (clickListener != null) {
            photoView.setOnClickListener(v -> clickListener.onPhotoClick());
        }
        // DiskCacheStrategy.ALL keeps both the original and the transformed image in Glide's disk
        // cache.
        Glide.with(context).load(images.get(position).getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
        container.addView(photoView);
        return photoView;
    }

    /**
     * POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so all
     * pages are destroyed and rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setClickListener(PhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public int getImageCount() {
        return images != null ? images.size() : 0;
    }

    public interface PhotoClickListener {
        void onPhotoClick();
    }
}
