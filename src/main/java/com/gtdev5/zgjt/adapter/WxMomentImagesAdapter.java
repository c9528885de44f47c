package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;

import java.util.List;

/**
 * Picture grid of one moment in the preview. Each string is a drawable resource id written as
 * digits or an image path; an empty string is a blank cell (the gap that makes four pictures a
 * 2x2 block in a three-column grid).
 */
public class WxMomentImagesAdapter extends BaseAdapter {

    private Context context;
    private List<String> images;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference.
     */
    public WxMomentImagesAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is read live. Changes made by the owner appear after notifyDataSetChanged.
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters of the item layout are not
            // applied.
            convertView = inflater.inflate(R.layout.item_wxmoment_image_layout, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_moment_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String image = images.get(position);
        if (image == null || image.isEmpty()) {
            // A recycled cell may still be loading its old picture, so that request is dropped.
            Glide.clear(holder.image);
            holder.image.setImageDrawable(null);
            // INVISIBLE rather than GONE keeps the cell's space, which is what makes the blank
            // entry a gap in the grid.
            holder.image.setVisibility(View.INVISIBLE);
        } else {
            // A recycled cell may have been hidden for a blank entry, so it is shown again.
            holder.image.setVisibility(View.VISIBLE);
            try {
                // A string that parses as an integer is a resource id; any other is loaded as is.
                Glide.with(context).load(Integer.valueOf(image)).centerCrop().into(holder.image);
            } catch (Exception e) {
                // Reached when Integer.valueOf throws, e.g. "/sdcard/a.jpg". A string such as
                // "123" goes through the resource branch instead.
                Glide.with(context).load(image).centerCrop().into(holder.image);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        private ImageView image;
    }
}
