/*
 * Shows a QQ-style transfer detail screen whose amount, message and buttons come from the
 * launching intent. initView binds the views, restyles the title bar for the transfer screen and
 * sets its title texts. initData reads three extras. RecordKeys.transferIsGet chooses the received
 * layout, with the bottom image and no buttons, or the sent layout, where the top image is pushed
 * down and both buttons show with the recipient's name. RecordKeys.transferName supplies that
 * name, and RecordKeys.transferCharge supplies the amount.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.DensityUtil;

public class QQTransferPreviewActivity extends BaseActivity {

    /**
     * Root of the included title bar; initQqTitleBar replaces its background.
     */
    @BindView(R.id.inclued_qq_title)
    ConstraintLayout clTitle;

    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;

    @BindView(R.id.tv_qqredtitle_title)
    TextView tvQqredtitleTitle;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.tv_transfercharger)
    TextView tvTransfercharger;
    @BindView(R.id.tv_charge_tip)
    TextView tvChargeTip;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Visible only when the transfer was received.
     */
    @BindView(R.id.imageView14)
    ImageView ivBottomAd;

    /**
     * This button and the next are visible only for a sent transfer.
     */
    @BindView(R.id.bt_seecharge)
    TextView btSeecharge;
    @BindView(R.id.bt_cash_bankcard)
    TextView btCashBankcard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qqtransfer_preview;
    }

    @Override
    protected void initView() {
        // Binding must come before initQqTitleBar and the setText calls, which dereference the
        // bound fields.
        ButterKnife.bind(this);
        initQqTitleBar();
        tvQqredtitleTitle.setText("转账详情");
        tvWxTitleRighttext.setText("转账记录");

        llQqTitleBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Gives both the title root and its inner row the transfer background, then pads the row by
     * the system status bar height so its content sits below the status bar.
     */
    private void initQqTitleBar() {
        setTheme(R.style.AppTheme_NoActionBar);
        clTitle.setBackgroundResource(R.drawable.shape_qq_transfer_title_bg);
        llTitle.setBackgroundResource(R.drawable.shape_qq_transfer_title_bg);
        // Looks up the platform dimen status_bar_height by name; if it is absent resourceId is 0
        // and the top padding stays -1.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = -1;
        if (resourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        }
        llTitle.setPadding(0, statusBarHeight, 0, 0);
        StatusBarCompat.setFitsSystemWindows(getWindow(), true);
    }

    @Override
    protected void initData() {
        checkVipDialog();
        Intent intent = getIntent();
        // A missing extra counts as false, which selects the sent layout.
        boolean isGet = intent.getBooleanExtra(RecordKeys.transferIsGet, false);
        if (isGet) {//是否显示底部广告转账判断
            ivBottomAd.setVisibility(View.VISIBLE);
            btSeecharge.setVisibility(View.GONE);
            btCashBankcard.setVisibility(View.GONE);
            tvChargeTip.setText("已转入你的余额");
        } else {
            lowerImage();
            ivBottomAd.setVisibility(View.GONE);
            btSeecharge.setVisibility(View.VISIBLE);
            btCashBankcard.setVisibility(View.VISIBLE);
            String name = intent.getStringExtra(RecordKeys.transferName);
            // If transferName is missing, string concatenation puts the text null between the two
            // fixed parts.
            tvChargeTip.setText("已转入" + name + "的余额");
        }
        String charge = intent.getStringExtra(RecordKeys.transferCharge);

        // The amount is shown as passed plus the yuan sign, e.g. extra 88.00 displays 88.00元.
        tvTransfercharger.setText(charge + "元");
    }

    /**
     * Pushes imageView down with a 107 dp top margin, converted to pixels by DensityUtil. The
     * other three margins are reset to 0.
     */
    private void lowerImage() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        int marginTop = DensityUtil.dp2px(context, 107.0F);
        layoutParams.setMargins(0, marginTop, 0, 0);
        // Setting the params back makes the view lay out again with the new margin.
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
