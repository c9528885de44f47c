/*
 * Shows a voice-call waiting screen for one cached user, picked by an id passed in the Intent. It
 * fills that user's avatar and name, and the close icon ends the activity. Binding happens in
 * initView, and the fields stay null until then.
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

public class WxAloneVoiceWaitingPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_voice_waiting_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.wx_shipingstatubair);
        // Closing only finishes this activity; no result is set.
        ivFinish.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipDialog();
        Intent intent = getIntent();
        ShopUserCache userCache = ShopUserCache.getInstance(context);
        // The extra key is the literal "person_id", so the starting Intent must use exactly this
        // string. An absent extra becomes -1.
        ShopUserBean shopUser = userCache.getShopUserOrDefault(intent.getLongExtra("person_id", -1));
        // If the lookup returns null, the avatar and name views keep whatever the layout gives
        // them.
        if (shopUser != null) {
            // the image is either a drawable resource id or a file path
            try {
                // A numeric image string loads as a drawable resource. Otherwise
                // NumberFormatException sends the load to the path form below. The corner radius
                // here is 5dp.
                Glide.with(context).load(Integer.valueOf(shopUser.getImage())).bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 5), 0)).into(ivUsericon);
            } catch (Exception e) {
                Glide.with(context).load(shopUser.getImage()).bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 5), 0)).into(ivUsericon);
            }
            tvUsername.setText(shopUser.getName());
        }

    }
}
