/*
 * Shows a row of image resources in a RecyclerView and marks one of them as selected with an
 * overlay image. createHolder inflates each row. bindHolder loads the image and shows or hides the
 * overlay by comparing the row's position with selectedPosition. A tap reports the position to the
 * listener, moves the selection and redraws every row.
 */
package com.gtdev5.zgjt.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部图片列表的适配器
 */
public class BottomImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Integer> images;
    /**
     * Index of the row whose overlay is shown; it starts at 0, so the first image is marked before
     * any tap.
     */
    private int selectedPosition = 0;
    private OnImageClickListener listener;

    public BottomImageAdapter(Context context, List<Integer> images, OnImageClickListener listener) {
        this.context = context;
        this.images = images;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_pic_bottom_little_layout, null);
        return new MyHolder(view);
    }

    public void bindHolder(MyHolder holder, final int position){
        // Each entry is handed to Glide as an Integer, so the list is expected to hold drawable
        // resource ids.
        Glide.with(context).load(images.get(position)).into(holder.ivTupian);
        if (selectedPosition == position){
            holder.ivToptupian.setVisibility(View.VISIBLE);
        }else {
            holder.ivToptupian.setVisibility(View.GONE);
        }

        holder.clAllview.setOnClickListener(view -> {
            listener.onItemClick(position);
            // The listener sees the tapped position before the selection moves.
            // notifyDataSetChanged then rebinds all rows so the old row hides its overlay; for
            // example, tapping row 2 while row 0 is marked hides row 0's overlay and shows row
            // 2's.
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    public interface OnImageClickListener{
        void onItemClick(int position);
    }

    static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_tupian)
        ImageView ivTupian;
        @BindView(R.id.iv_toptupian)
        ImageView ivToptupian;
        @BindView(R.id.cl_allview)
        ConstraintLayout clAllview;
        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
