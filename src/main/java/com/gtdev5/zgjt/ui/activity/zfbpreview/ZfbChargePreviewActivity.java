/*
 * Shows a single balance screen. initView binds the views through ButterKnife, colors the status
 * bar and sets the title texts. initData, which reads the already bound views, takes the amount
 * string from the launching Intent under RecordKeys.chargeKey and shows it through
 * MoneyFormatter.format in the auto-fitting text view.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.AutoFitTextView;

public class ZfbChargePreviewActivity extends BaseActivity {

	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.title_line) View titleLine;
	@BindView(R.id.iv_title) TextView tvTitle;
	@BindView(R.id.tv_right_text) TextView tvRightText;
	@BindView(R.id.tv_zfb_charge) AutoFitTextView tvZfbCharge;


	@Override protected int getLayoutId() {
		return R.layout.activity_zfb_charge_preview_activity;
	}

	@Override protected void initView() {
		ButterKnife.bind(this);
		setStatusBarColorRes(R.color.zfb_title_bg_blue);
		// The back icon only calls finish, so the screen that launched this one shows again.
		ivBack.setOnClickListener(v -> finish());
		tvTitle.setText("余额");
		tvRightText.setVisibility(View.VISIBLE);
		tvRightText.setText("明细");
	}

	@Override protected void initData() {
		checkVipDialog();
		Intent intent=this.getIntent();
		// The amount comes as a string extra and is passed to MoneyFormatter.format unchanged, so
		// the text that appears depends only on that formatter.
		tvZfbCharge.setText(MoneyFormatter.format(intent.getStringExtra(RecordKeys.chargeKey)));
	}
}
