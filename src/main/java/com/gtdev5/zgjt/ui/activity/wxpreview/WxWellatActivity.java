/*
 * Shows a balance screen. initView binds the amount and back-icon views, colours the status bar
 * and makes the icon close the screen. initData then writes the chargeKey extra after a currency
 * sign.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;

public class WxWellatActivity extends BaseActivity {

    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_wellat;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.wx_poket_color);
        ivWxTitileLeft.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void initData() {
        checkVipDialog();
        Intent intent=getIntent();
        // A missing extra gives "¥ null", because concatenation turns null into the text null.
        tvCharge.setText("¥ "+intent.getStringExtra(RecordKeys.chargeKey));
    }


}
