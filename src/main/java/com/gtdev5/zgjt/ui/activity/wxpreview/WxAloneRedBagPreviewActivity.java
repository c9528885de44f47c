/*
 * Shows a single red-packet preview built entirely from Intent extras and cached user records. A
 * boolean extra picks one of two layouts. In the sent layout, the receiver row is filled from the
 * receiver's user record and the amount, time and total text. In the other layout, only the large
 * amount is shown, drawn in an asset font. Both layouts then fill the sender header (avatar, name,
 * wish text). The bound view fields below are null until ButterKnife.bind runs, so initView must
 * bind before any field is read.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class WxAloneRedBagPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.iv_imagehead)
    ImageView ivImagehead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wishtext)
    TextView tvWishtext;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.cl_getinfo)
    ConstraintLayout clGetinfo;
    @BindView(R.id.tv_allcharge)
    TextView tvAllcharge;
    @BindView(R.id.iv_getheadimage)
    ImageView ivGetheadimage;
    @BindView(R.id.tv_getname)
    TextView tvGetname;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_getcharge)
    TextView tvGetcharge;
    @BindView(R.id.cl_getpeopleinfo)
    LinearLayout clGetpeopleinfo;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_red_bag_preview;
    }

    @Override
    protected void initView() {
        // Fills every @BindView field below; before this call they are null, so it has to precede
        // the listener on the next lines.
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.wx_hongbao_color);
        ivWxTitileLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Runs before any extra is read, so it happens whichever layout is chosen.
        checkVipDialog();
        Intent intent = getIntent();
        // A missing extra reads as false, which selects the unsent layout that shows only the
        // amount.
        boolean isSend = intent.getBooleanExtra(RecordKeys.redbagIsSend, false);
        if (isSend) {
            // The sent layout hides the large-amount block and the message line; the else branch
            // instead hides the receiver row, so exactly one of the two stays visible.
            clGetinfo.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
            ShopUserCache userCache = ShopUserCache.getInstance(context);
            // When the receiver id extra is absent, -1 is passed to the cache lookup.
            ShopUserBean receiver = userCache.getShopUserOrDefault(intent.getLongExtra(RecordKeys.redbagGeterId, -1));
            // the image is either a drawable resource id or a file path
            try {
                // Integer.valueOf throws NumberFormatException for a path such as a file name, and
                // the catch retries the load with the raw string. Any other exception thrown
                // inside the try also falls through to the string load. The avatar corners are
                // 3dp, converted to pixels for the current density.
                Glide.with(context).load(Integer.valueOf(receiver.getImage())).bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 3), 0)).into(ivGetheadimage);
            } catch (Exception e) {
                Glide.with(context).load(receiver.getImage()).bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 3), 0)).into(ivGetheadimage);
            }
            // Concatenates the charge extra as given, for example "8.88" becomes "1个红包共8.88元". The
            // same charge extra is shown again with a 元 suffix two lines down.
            tvAllcharge.setText("1个红包共" + intent.getStringExtra(RecordKeys.redbagCharge) + "元");
            tvGetname.setText( receiver.getName());
            tvGetcharge.setText(intent.getStringExtra(RecordKeys.redbagCharge) + "元");
            tvGettime.setText(intent.getStringExtra(RecordKeys.redbagTime));
        } else {
            clGetpeopleinfo.setVisibility(View.GONE);
            tvCharge.setText(intent.getStringExtra(RecordKeys.redbagCharge));
            // Loads the font from the app's assets each time this branch runs; the file must exist
            // there, or Typeface.createFromAsset throws.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
            tvCharge.setTypeface(typeface);
        }

        // Reads the sender outside the if/else because the sender header appears in both layouts.
        // As with the receiver, -1 is used when the extra is missing.
        ShopUserBean sender = ShopUserCache.getInstance(context).getShopUserOrDefault(intent.getLongExtra(RecordKeys.redbagSenderId, -1));
        try {
            // Uses the same resource-id-then-path fallback as the receiver avatar, but with a 4dp
            // corner radius.
            Glide.with(context).load(Integer.valueOf(sender.getImage())).bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 4), 0)).into(ivImagehead);
        } catch (Exception e) {
            Glide.with(context).load(sender.getImage()).bitmapTransform(new RoundedCornersTransformation(context, DensityUtil.dp2px(context, 4), 0)).into(ivImagehead);
        }
        tvName.setText(sender.getName());
        tvWishtext.setText(intent.getStringExtra(RecordKeys.redbagWish));

    }


}
