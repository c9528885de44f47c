/*
 * Builds a red-packet detail screen from Intent extras and two lookups in ZfbShopUserDao. initView
 * recolors the shared title bar. initData fills the sender's avatar and name, then a flag chooses
 * one of two blocks. For a packet sent by the user, it shows the receiver block, and a second flag
 * decides between a received state, with receiver row and total, and a waiting state. For a packet
 * received by the user, it shows only the sender amount block. Each call to initData shows a fresh
 * packet number built from today's date and random digits.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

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
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ZfbShopUserDao;
import com.gtdev5.zgjt.util.ImageLoaderHelper;
import com.gtdev5.zgjt.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZfbRedBagPreviewActivity extends BaseActivity {

	@BindView(R.id.cl_zfb_title) ConstraintLayout clZfbTitle;
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.title_line) View titleLine;
	@BindView(R.id.iv_title) TextView tvTitle;
	@BindView(R.id.tv_sender_name) TextView tvSenderName;
	@BindView(R.id.iv_sender_usericon) ImageView ivSenderUsericon;
	@BindView(R.id.tv_sender_wish) TextView tvSenderWish;
	@BindView(R.id.tv_sender_charge) TextView tvSenderCharge;
	@BindView(R.id.ll_sender_baginfo) LinearLayout llSenderBaginfo;
	@BindView(R.id.tv_geter_info) TextView tvGeterInfo;
	@BindView(R.id.iv_geter_icon) ImageView ivGeterIcon;
	@BindView(R.id.tv_geter_name) TextView tvGeterName;
	@BindView(R.id.tv_geter_charge) TextView tvGeterCharge;
	@BindView(R.id.tv_geter_time) TextView tvGeterTime;
	@BindView(R.id.cl_geter_info) ConstraintLayout clGeterInfo;
	@BindView(R.id.ll_geter_info) LinearLayout llGeterInfo;
	@BindView(R.id.tv_redbag_number) TextView tvRedbagNumber;
	@BindView(R.id.tv_redbag_notget) TextView tvRedbagNotget;

	/**
	 * initData fills both fields. geterBean is set only in the sent-and-received case, so in every
	 * other case it stays null.
	 */
	private ZfbShopUserBean senderBean;
	private ZfbShopUserBean geterBean;

	/**
	 * The number is a fixed label, then the current date as yyyyMMdd with eight digits, then 28
	 * digits from MoneyFormatter.randomDigits. It comes from no extra, so it differs on each load.
	 */
	private String createRedBagNumber() {
		Date dNow = new Date();
		SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		return "红包编号：" + ft.format(dNow) + MoneyFormatter.randomDigits(28);
	}

	/**
	 * Every caller passes a bean it has already checked for null, because getImage is called on it
	 * directly.
	 */
	private void loadAvatar(ZfbShopUserBean bean, ImageView imageView) {
		ImageLoaderHelper.getInstance().loadImage(context, imageView, bean.getImage());
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_zfb_red_bag_preview;
	}

	@Override protected void initView() {
		ButterKnife.bind(this);
		setStatusBarColorRes(R.color.zfb_statubar_bg_red);
		clZfbTitle.setBackgroundColor(getResources().getColor(R.color.zfb_titlebar_bg_red));
		ivBack.setImageResource(R.mipmap.zfbhbf);
		titleLine.setBackgroundColor(getResources().getColor(R.color.zfb_title_text_yellow));
		tvTitle.setText("支付宝红包");
		tvTitle.setTextColor(getResources().getColor(R.color.zfb_title_text_yellow));
	}

	@Override protected void initData() {
		checkVipDialog();
		Intent intent = getIntent();
		ZfbShopUserDao zfbShopUserDao = ZfbShopUserDao.getInstance(context);

		// A missing sender id falls back to -1. When no user is found, the avatar and name keep
		// whatever the layout defines, while the wish text is set regardless.
		long senderId = intent.getLongExtra(RecordKeys.redbagSenderId, -1);
		senderBean = zfbShopUserDao.queryById(senderId);
		if (senderBean != null) {
			loadAvatar(senderBean, ivSenderUsericon);
			tvSenderName.setText(senderBean.getName());
		}
		tvSenderWish.setText(intent.getStringExtra(RecordKeys.redbagWish));
		// The flag switches which container is visible. true shows llGeterInfo and hides
		// llSenderBaginfo; false does the reverse.
		boolean isSendByMine = getIntent().getBooleanExtra(RecordKeys.redbagIsSend, false);
		if (isSendByMine) {
			llGeterInfo.setVisibility(View.VISIBLE);
			llSenderBaginfo.setVisibility(View.GONE);
			String hasGetInfo;
			// When received, the receiver row and a one-received total summary show and the
			// not-received note is hidden. When not received, the row is hidden and a waiting
			// summary plus the not-received note show.
			boolean hasGet = intent.getBooleanExtra(RecordKeys.redbagHasGet, false);
			if (hasGet) {
				clGeterInfo.setVisibility(View.VISIBLE);
				hasGetInfo = "1人已领取，共" + MoneyFormatter.format(intent.getStringExtra(RecordKeys.redbagCharge)) + "元";

				long geterId = intent.getLongExtra(RecordKeys.redbagGeterId, -1);
				geterBean = ZfbShopUserDao.getInstance(context).queryById(geterId);
				// The receiver row is already visible at this point. If no receiver is found, it
				// stays visible with the layout's own contents, and the avatar, name, amount and
				// time are left unset.
				if (geterBean != null) {
					loadAvatar(geterBean, ivGeterIcon);
					tvGeterName.setText(geterBean.getName());
					tvGeterCharge.setText(MoneyFormatter.format(intent.getStringExtra(RecordKeys.redbagCharge)) + "元");
					tvGeterTime.setText(intent.getStringExtra(RecordKeys.redbagTime));
				}

				tvRedbagNotget.setVisibility(View.GONE);
			} else {

				clGeterInfo.setVisibility(View.GONE);
				hasGetInfo = "红包金额" + MoneyFormatter.format(intent.getStringExtra(RecordKeys.redbagCharge)) + "元，等待对方领取";

				tvRedbagNotget.setVisibility(View.VISIBLE);
			}
			tvGeterInfo.setText(hasGetInfo);
		} else {

			llGeterInfo.setVisibility(View.GONE);
			llSenderBaginfo.setVisibility(View.VISIBLE);
			// In this branch only the formatted amount is shown, without the 元 suffix that the
			// sent-packet texts append.
			tvSenderCharge.setText(MoneyFormatter.format(intent.getStringExtra(RecordKeys.redbagCharge)));
		}
		tvRedbagNumber.setText(createRedBagNumber());
	}
}
