/*
 * Shows a wallet change preview: a single amount read from an Intent extra, prefixed with ¥ and
 * drawn in a font loaded from the app's assets. The status bar colour is set directly rather than
 * through the base-class helper, and the back icon closes the screen.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;

public class WxChangePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wxtitle_back)
    ImageView ivWxtitleBack;
    @BindView(R.id.tv_true_charge)
    TextView tvChange;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.ll_title_top)
    LinearLayout llTitleTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_change_preview2;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The final true asks StatusBarCompat for a light status bar, meaning dark icons on the
        // given colour.
        StatusBarCompat.setStatusBarColor(getWindow(), getResources().getColor(R.color.wx_statubar_gre), true);
        ivWxtitleBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipDialog();
        Intent intent = getIntent();
        // For example, a charge extra of "100.00" is shown as "¥100.00". The text is used as
        // given, with no number formatting.
        String charge =  "¥" + intent.getStringExtra(RecordKeys.chargeKey);
        tvChange.setText(charge);
        // The font file must be present in assets, or createFromAsset throws while the screen
        // opens.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        tvChange.setTypeface(typeface);
    }

}
