/*
 * Shows the completed withdrawal detail screen. It reads the amount, card text and time from the
 * same RecordKeys extras the in-progress screen uses. `initView` binds the views first, because
 * `initQqTitleBar` and the title texts use them. `initQqTitleBar` gives the title bar and its
 * margin strip the same background and pads the strip down by the status bar height. The time is
 * shown as passed in, and the deal number is built from that same time string.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.MoneyFormatter;

public class QQMakeCashHasgetPreviewActivity extends BaseActivity {

    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;
    @BindView(R.id.tv_qqredtitle_title)
    TextView tvQqredtitleTitle;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.inclued_qq_title)
    ConstraintLayout incluedQqTitle;
    @BindView(R.id.ll_titlemargin)
    LinearLayout llTitlemargin;
    @BindView(R.id.tv_charge1)
    TextView tvCharge1;
    @BindView(R.id.tv_charge2)
    TextView tvCharge2;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dealnum)
    TextView tvDealnum;

    /**
     * 初始化一些基础设置
     */
    private void initQqTitleBar() {
        setTheme(R.style.AppTheme_NoActionBar);
        incluedQqTitle.setBackgroundResource(R.drawable.shape_qq_transfer_title_bg);
        llTitlemargin.setBackgroundResource(R.drawable.shape_qq_transfer_title_bg);
        //按状态栏高度留出顶部间距
        int statusBarHeight = -1;
        // Looks up the platform's own status_bar_height dimension by name; when it is not found,
        // -1 stays as the value.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The top padding pushes the title below the status bar. With -1 the padding becomes -1
        // px.
        llTitlemargin.setPadding(0, statusBarHeight, 0, 0);
        StatusBarCompat.setFitsSystemWindows(getWindow(), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qqmake_cash_hasget_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Must run after `ButterKnife.bind`, since it touches `incluedQqTitle` and
        // `llTitlemargin`.
        initQqTitleBar();
        tvQqredtitleTitle.setText("交易详情");
        // Clears the right-hand text of the shared title layout, which this screen does not use.
        tvWxTitleRighttext.setText("");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both amount views get the same text; a missing extra is joined as the text "null" before
        // 元.
        String charge = intent.getStringExtra(RecordKeys.makeCashCharge) + "元";
        tvCharge1.setText(charge);
        tvCharge2.setText(charge);
        tvBankcardinfo.setText(intent.getStringExtra(RecordKeys.makeCashCardInfo));
        tvTime.setText(intent.getStringExtra(RecordKeys.makeCashTime));
        // The deal number is derived from the time extra through
        // `MoneyFormatter.createDealNumber`. Equal times therefore give equal deal numbers here
        // and on the in-progress screen.
        tvDealnum.setText(MoneyFormatter.createDealNumber(intent.getStringExtra(RecordKeys.makeCashTime)));
        checkVipDialog();
    }
}
