/*
 * Fills a grid with ImageBean thumbnails, using the same cell layout as the image picker but
 * hiding its delete badge so the images are only shown. Each path is loaded through ImageLoader,
 * with the launcher foreground icon passed as both resource arguments.
 */
package com.gtdev5.zgjt.suggest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.geetol.mylibrary.utils.ImageLoader;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.suggest.bean.ImageBean;

import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageGridAdapter(List<ImageBean> data) {
        super(R.layout.su_item_image_choose_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        helper.setVisible(R.id.iv_del, false);
        ImageLoader.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv),
                item.getPath(), R.mipmap.ic_launcher_foreground, R.mipmap.ic_launcher_foreground, false);
    }
}
