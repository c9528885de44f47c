/*
 * Renders a transfer-detail screen from Intent extras. initView binds the views, sets a grey
 * status bar and makes the left title icon close the screen. It also sets the fixed title and
 * hides view2 and the right-hand title text. initData relies on those bindings: it fills the send
 * time, receive time and amount, then picks one of two status texts based on transferIsGet.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;

public class WxTransferPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.tv_whohasget)
    TextView tvWhohasget;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_charge_tip)
    TextView tvChargeTip;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_transfer_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.home_back_grey);
        ivWxTitileLeft.setOnClickListener(v -> {
            finish();
        });

        tvWxTitileTitletext.setText("交易详情");
        view2.setVisibility(View.GONE);
        tvWxTitleRighttext.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

        checkVipDialog();
        Intent intent=getIntent();

        // Each time text is a fixed label followed by an extra. A missing extra shows as the word
        // null, for example "转账时间：null".
        String stime="转账时间："+intent.getStringExtra(RecordKeys.transferSendTime);
        tvSendtime.setText(stime);
        String gettime="收钱时间："+intent.getStringExtra(RecordKeys.transferGetTime);
        tvGettime.setText(gettime);
        String charges="¥"+intent.getStringExtra(RecordKeys.transferCharge);
        tvCharge.setText(charges);
        // createFromAsset throws if WeChatNum.ttf is not among the app assets.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        tvCharge.setTypeface(fontFace);

        //已收钱,否则未收钱
        if (intent.getBooleanExtra(RecordKeys.transferIsGet,true)){
            // transferIsGet defaults to true when absent, so this branch is the default. It shows
            // a fixed status and colours the tip with wx_transfer_tip_blue.
            tvWhohasget.setText("已收钱");
            tvChargeTip.setTextColor(getResources().getColor(R.color.wx_transfer_tip_blue));
            tvChargeTip.setText("查看零钱");
        }else {
            // Only this branch reads transferName, prefixing it to the status. The tip keeps the
            // colour from the layout.
            String who=intent.getStringExtra(RecordKeys.transferName)+"已收钱";
            tvWhohasget.setText(who);
            tvChargeTip.setText("已存入对方零钱中");
        }

    }



}
