/*
 * Shows a red envelope preview for a sender and a receiver chosen by id. `initData` looks both up
 * in `ShopUserCache` and fills the avatar and name views only for users that are found. It then
 * copies the time, amount and wish text from the intent. The amount appears twice, once bare and
 * once with 元. The redbagIsSend flag decides whether the bottom tip is shown.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.util.ImageLoaderHelper;

/**
 * QQ红包预览界面
 */

public class QQRedBagPreviewActivity extends BaseActivity {

    /**
     * Filled in `initData`; nothing else in this class reads them afterwards.
     */
    private ShopUserCache userCache;
    private ShopUserBean senderUser;
    private ShopUserBean receiverUser;

    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;
    @BindView(R.id.tv_inc_qqred_username)
    TextView tvIncQqredUsername;
    @BindView(R.id.iv_qqredbag_sendericon)
    ImageView ivQqredbagSendericon;
    @BindView(R.id.tv_qqredbag_pre_wishtext)
    TextView tvQqredbagPreWishtext;
    @BindView(R.id.tv_qqredbag_charge)
    TextView tvQqredbagCharge;
    @BindView(R.id.cl_getuser)
    ConstraintLayout clGetuser;
    @BindView(R.id.tv_qqredbag_uercharge)
    TextView tvQqredbagUercharge;
    @BindView(R.id.tv_inc_qqred_time)
    TextView tvIncQqredTime;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.qq_redbg_cl_charg)
    ConstraintLayout qqRedbgClCharg;
    @BindView(R.id.iv_inc_qqredbag_usericon)
    ImageView ivIncQqredbagUsericon;
    @BindView(R.id.tv_qqredbag_whoredbag)
    TextView tvQqredbagWhoredbag;
    @BindView(R.id.tv_qqredbag_bagtip)
    TextView tvQqredbagBagtip;
    @BindView(R.id.ll_qqredbag_bottomtip)
    LinearLayout llQqredbagBottomtip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qqred_bag_preview;
    }

    @Override
    protected void initView() {
        // The status bar colour is set before binding, since it needs no bound views.
        setStatusBarColorRes(R.color.color_qqredbg_titile_bg);
        ButterKnife.bind(this);
        // Placeholder text; `initData` overwrites it with the redbagTime extra.
        tvIncQqredTime.setText("2018年2月7日15:36:59");
    }

    @Override
    protected void initData() {
        checkVipDialog();
        // `getShopUserOrDefault` receives -1 when an id extra is absent; the null checks below
        // cover an empty lookup.
        userCache = ShopUserCache.getInstance(context);
        Intent intent = getIntent();
        //获取发红包的
        senderUser = userCache.getShopUserOrDefault(intent.getLongExtra(RecordKeys.redbagSenderId, -1L));
        // With no sender found, the sender avatar and the "…的红包" line keep their layout defaults.
        if (senderUser != null) {
            //加载头像
            ImageLoaderHelper.getInstance().loadImage(context, ivQqredbagSendericon, senderUser.getImage());
            tvQqredbagWhoredbag.setText(senderUser.getName() + "的红包");
        }
        //获取收红包的
        receiverUser = userCache.getShopUserOrDefault(intent.getLongExtra(RecordKeys.redbagGeterId, -1L));
        // With no receiver found, the receiver avatar and name keep their layout defaults.
        if (receiverUser != null) {
            ImageLoaderHelper.getInstance().loadImage(context, ivIncQqredbagUsericon, receiverUser.getImage());
            tvIncQqredUsername.setText(receiverUser.getName());
        }
        // If redbagTime is absent, `getStringExtra` returns null and the text is cleared, so the
        // placeholder does not survive.
        tvIncQqredTime.setText(intent.getStringExtra(RecordKeys.redbagTime));
        tvQqredbagCharge.setText(intent.getStringExtra(RecordKeys.redbagCharge));
        tvQqredbagPreWishtext.setText(intent.getStringExtra(RecordKeys.redbagWish));
        tvQqredbagUercharge.setText(intent.getStringExtra(RecordKeys.redbagCharge) + "元");
        // The flag defaults to true, so without the extra the bottom tip is hidden; only an
        // explicit false shows it.
        if (intent.getBooleanExtra(RecordKeys.redbagIsSend, true)) {
            llQqredbagBottomtip.setVisibility(View.GONE);
        } else {
            llQqredbagBottomtip.setVisibility(View.VISIBLE);
        }
    }
}
