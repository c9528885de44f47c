/*
 * Shows the waiting screen of a video call for one person, found through the "person_id" extra,
 * with a rounded avatar and the person's name. If no person is found, the views stay as laid out.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.util.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 视频通话等待预览
 */
public class WxALoneShipinWaitingPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_shipin_waiting_preview;
    }

    @Override
    protected void initView() {
        // Fills the BindView fields, so it must run before anything reads ivUsericon or
        // tvUsername.
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.wx_shipingstatubair);
    }

    @Override
    protected void initData() {
        checkVipDialog();
        Intent intent = getIntent();
        ShopUserBean shopUser = ShopUserCache.getInstance(context).getShopUserOrDefault(intent.getLongExtra("person_id", -1));
        if (shopUser != null) {
            // 头像可能是资源编号，也可能是图片路径
            try {
                // Integer.valueOf throws for a value that is not a number, and the catch then
                // loads the same string as a path. Both branches apply the same 5 dp corner
                // radius.
                Glide.with(context).load(Integer.valueOf(shopUser.getImage()))
                        .bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 5.0F), 0))
                        .into(ivUsericon);
            } catch (Exception e) {
                Glide.with(context).load(shopUser.getImage())
                        .bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 5.0F), 0))
                        .into(ivUsericon);
            }
            tvUsername.setText(shopUser.getName());
        }
    }
}
