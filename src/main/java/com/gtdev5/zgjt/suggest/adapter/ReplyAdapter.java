/*
 * Renders a reply thread in which each ReplyBean's item type picks its layout: type 2 uses the
 * left layout with the staff name, and type 1 uses the right layout with the label "我". Replies
 * that carry images get a three-column grid of ImageGridAdapter. Tapping a thumbnail opens
 * ImagesVIewActivity with the tapped index and the whole image list serialized by Gson.
 */
package com.gtdev5.zgjt.suggest.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.suggest.ImagesVIewActivity;
import com.gtdev5.zgjt.suggest.bean.ReplyBean;

import java.util.List;

public class ReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {
    public ReplyAdapter(List<ReplyBean> data) {
        super(data);
        addItemType(2, R.layout.su_item_reply_left_layout);
        addItemType(1, R.layout.su_item_reply_right_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // Any other item type sets no name.
        switch (item.getItemType()) {
            case 2:
                helper.setText(R.id.tv_name, item.getStaff());
                break;
            case 1:
                helper.setText(R.id.tv_name, "我");
                break;
        }
        helper.setText(R.id.tv_context, item.getDescribe());
        // A null or empty image list hides the grid, and setGone with true here makes it visible.
        if (item.getImg() != null && item.getImg().size() > 0) {
            helper.setGone(R.id.rc_img, true);
            // A new layout manager and adapter are built on every bind, because a recycled row may
            // still show another reply's images.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            RecyclerView rc = helper.getView(R.id.rc_img);
            rc.setLayoutManager(gridLayoutManager);
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(item.getImg());
            rc.setAdapter(imageGridAdapter);
            imageGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImagesVIewActivity.class);
                    // The viewer reads the extras "pos" and "datas"; tapping the second of three
                    // images sends pos 1 together with all three beans.
                    intent.putExtra("pos", position);
                    intent.putExtra("datas", new Gson().toJson(adapter.getData()));
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.setGone(R.id.rc_img, false);
        }

    }
}
