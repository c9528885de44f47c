/*
 * Shows a list of image strings in a RecyclerView and adds a trailing "add" cell while fewer than
 * maxCount images are held. Positions below images.size() show an image with a delete badge, and
 * the position equal to images.size() shows the add icon. Delete, replace and add all change the
 * list the adapter keeps, and getImages returns that same list, so the caller reads the current
 * selection from it.
 */
package com.gtdev5.zgjt.suggest.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.geetol.mylibrary.utils.ImageLoader;
import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter extends RecyclerView.Adapter {
    private int maxCount;
    private List<String> images;
    private Context context;
    private ImageActionListener listener;

    public ImageChooseAdapter(Context context, int maxCount, List<String> images, ImageActionListener listener) {
        this.maxCount = maxCount;
        this.images = images;
        this.context = context;
        this.listener = listener;
        // A null list becomes an empty one, so later size checks and mutations never meet null.
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
    }

    /**
     * With maxCount 3 and two images, this returns 3 and position 2 is the add cell; with three
     * images it also returns 3 but has no add cell.
     */
    @Override
    public int getItemCount() {
        // one extra slot for the add button while below the limit
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }


    public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, null);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindImageHolder((ImageViewHolder) viewHolder, position);
    }

    public void bindImageHolder(ImageViewHolder imageViewHolder, final int position) {
        // Any position at or past the list size can only be the add cell, because getItemCount
        // adds at most one extra slot.
        if (position >= images.size()) {
            imageViewHolder.deleteView.setVisibility(View.GONE);
            imageViewHolder.imageView.setImageResource(R.mipmap.su_tianjia);
            // Reports the remaining room, e.g. maxCount 9 with 4 images gives 5.
            imageViewHolder.imageView.setOnClickListener(view -> listener.onAddClick(maxCount - images.size()));
        } else {
            // Each string is first tried as a Uri; if that load throws, the raw string goes to the
            // other loadImage overload instead.
            try {
                ImageLoader.getInstance().loadImage(context, imageViewHolder.imageView, Uri.parse(images.get(position)));
            } catch (Exception e) {
                ImageLoader.getInstance().loadImage(context, imageViewHolder.imageView, images.get(position));
            }
            imageViewHolder.imageView.setOnClickListener(view -> listener.onImageClick(position));
            imageViewHolder.deleteView.setVisibility(View.VISIBLE);
            // The removed index is the position captured at bind time, and notifyDataSetChanged
            // rebinds every cell so later clicks see new positions and the add cell can come back.
            imageViewHolder.deleteView.setOnClickListener(view -> {
                images.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Empty urls and positions outside the list are ignored; replacing in place keeps the order
     * and refreshes only that cell.
     */
    public void replaceImage(String url, int position) {
        if (StringUtils.isNotEmpty(url) && position < images.size()) {
            images.remove(position);
            images.add(position, url);
            notifyItemChanged(position);
        }
    }

    /**
     * A null list is ignored; appended images count against maxCount the next time getItemCount
     * runs.
     */
    public void addImages(List<String> imgs) {
        if (imgs != null) {
            images.addAll(imgs);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Holds the image view and the delete badge of one cell from su_item_image_choose_layout.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * onImageClick gets the tapped image's index, and onAddClick gets how many more images may
     * still be added.
     */
    public interface ImageActionListener {

        void onImageClick(int position);

        void onAddClick(int canAddCount);
    }

}
