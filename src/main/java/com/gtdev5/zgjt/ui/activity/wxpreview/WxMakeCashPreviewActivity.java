/*
 * Shows a static withdrawal-result preview built entirely from Intent extras: expected arrival
 * time, amount, card text and an optional fee row. initView binds the views, colours the status
 * bar white and makes the finish button close the screen. initData fills in the texts and decides
 * whether the fee row is shown.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.MoneyFormatter;

public class WxMakeCashPreviewActivity extends BaseActivity{

    @BindView(R.id.tv_maybetime)
    TextView tvMaybetime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_little_charge)
    TextView tvLittleCharge;
    @BindView(R.id.rl_little_charge)
    RelativeLayout rlLittleCharge;
    @BindView(R.id.tv_cardinfo)
    TextView tvCardinfo;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_make_cash_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //状态栏颜色
        setStatusBarColor(R.color.colorWhite);
        //finis按钮点击监听
        tvFinish.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        //开启vip 判断
        checkVipDialog();
        //获取传参 初始化界面
        Intent intent = getIntent();
        String time = intent.getStringExtra(RecordKeys.makeCashTime);
        String arrivalText = "预计" + time +"到账";
        tvMaybetime.setText(arrivalText);
        String charge = "¥"+intent.getStringExtra(RecordKeys.makeCashCharge);
        tvCharge.setText(charge);
        String cardInfo = intent.getStringExtra(RecordKeys.makeCashCardInfo);
        tvCardinfo.setText(cardInfo);
        //以下是手续费的部分
        boolean isNeedCharge = intent.getBooleanExtra(RecordKeys.makeCashIsNeedCharge, true);
        if (isNeedCharge) {//需要手续费
            rlLittleCharge.setVisibility(View.VISIBLE);
            // The fee is derived from the same amount extra shown above, not from a separate fee
            // value.
            String littleCharge = intent.getStringExtra(RecordKeys.makeCashCharge);
            // Multiplying by 0.1 and then 0.01 makes the fee 0.1% of the amount, with a 0.1 floor
            // below. Example: 1000 gives 1.0, while 50 gives 0.05, which is raised to 0.1. A
            // non-numeric amount makes Float.valueOf throw NumberFormatException.
            float realCharge = (float)(Float.valueOf(littleCharge)*0.1*0.01);
            if (realCharge < 0.1) {
                realCharge = 0.1F;
            }
            String feeText = "¥" + MoneyFormatter.format(String.valueOf(realCharge));
            tvLittleCharge.setText(feeText);
        } else {//不需要手续费直接gone
            rlLittleCharge.setVisibility(View.GONE);
        }
    }

    /**
     * 设置沉浸式状态栏颜色
     */
    protected void setStatusBarColor(final int colorRes) {
        // Below API 19 the call is skipped and the status bar keeps its system colour. colorRes is
        // a resource id, resolved through getResources().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(colorRes), true);
        }
    }

}
