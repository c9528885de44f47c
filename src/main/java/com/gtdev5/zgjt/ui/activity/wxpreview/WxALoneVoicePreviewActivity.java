/*
 * Shows a voice-call preview for one person. The avatar and name come from the person found
 * through the "person_id" extra, and the time label shows the text passed under
 * RecordKeys.timeKey. Tapping the finish icon closes the screen.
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
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.util.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 语音预览
 */
public class WxALoneVoicePreviewActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_voice_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.wx_shipingstatubair);
        ivFinish.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipDialog();
        Intent intent = getIntent();
        ShopUserBean shopUser = ShopUserCache.getInstance(context).getShopUserOrDefault(intent.getLongExtra("person_id", -1));
        if (shopUser != null) {
            // 头像可能是资源编号，也可能是图片路径
            try {
                // A numeric image value loads as a resource id. Otherwise Integer.valueOf throws,
                // and the catch loads the string as a path, with the same 5 dp rounding in both
                // cases.
                Glide.with(context).load(Integer.valueOf(shopUser.getImage()))
                        .bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 5.0F), 0))
                        .into(ivUsericon);
            } catch (Exception e) {
                Glide.with(context).load(shopUser.getImage())
                        .bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 5.0F), 0))
                        .into(ivUsericon);
            }
            // The time is set only when a person is found, and it is shown exactly as passed, with
            // no formatting.
            tvTime.setText(intent.getStringExtra(RecordKeys.timeKey));
            tvUsername.setText(shopUser.getName());
        }
    }
}
