/*
 * Builds a bill-detail screen for a cash withdrawal entirely from Intent extras. initView restyles
 * the shared title bar with a white background, a dark title and another back icon. initData looks
 * up the bank card by the id extra in BankCardDao and, only when the card is found, fills its
 * icon, name and a "name(last4)holder" line. It then shows the amount, shows or hides the fee row,
 * and fills the time fields plus a deal number derived from the make-time string. The fee comes
 * from calculateReduceCharge, which reads the same amount extra a second time.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.BankCardDao;
import com.gtdev5.zgjt.util.MoneyFormatter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ZfbMakeCashPreviewActivity extends BaseActivity {

	@BindView(R.id.cl_zfb_title) ConstraintLayout clTitle;
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.title_line) View titleLine;
	@BindView(R.id.iv_title) TextView tvTitle;
	@BindView(R.id.iv_bankicon) ImageView ivBankicon;
	@BindView(R.id.tv_bankname) TextView tvBankname;
	@BindView(R.id.tv_cash_charge) TextView tvCashCharge;
	@BindView(R.id.cl_is_need_reducecharge) ConstraintLayout clIsNeedReducecharge;
	@BindView(R.id.tv_sendtime) TextView tvSendtime;
	@BindView(R.id.tv_dealtime) TextView tvDealtime;
	@BindView(R.id.tv_gettime) TextView tvGettime;
	@BindView(R.id.tv_bankcardinfo) TextView tvBankcardinfo;
	@BindView(R.id.tv_deal_type) TextView tvDealType;
	@BindView(R.id.tv_creattime) TextView tvCreattime;
	@BindView(R.id.tv_dealnumber) TextView tvDealnumber;
	@BindView(R.id.tv_needreducecharge) TextView tvNeedReduceCharge;
	@BindView(R.id.zfb_title_topline) View zfbtopline;

	// Fee is 0.1% of the amount, at least 0.1
	private String calculateReduceCharge(Intent intent) {
		// Float.valueOf throws NumberFormatException for a non-numeric amount and
		// NullPointerException when the extra is absent. This method is reached only when the fee
		// flag extra is true.
		float originCharge = Float.valueOf(intent.getStringExtra(RecordKeys.zfbtxCharge));
		// Worked numbers: an amount of 5000 gives 5000 * 0.1 / 100 = 5.0, while an amount of 50
		// gives 0.05, which the next line raises to the 0.1 floor. The product is computed in
		// double and then narrowed to float.
		float reduceCharge = (float) (originCharge * 0.1 / 100);
		reduceCharge = reduceCharge < 0.1 ? 0.1f : reduceCharge;
		// String.valueOf on a float yields forms such as "5.0" or "0.1", and MoneyFormatter.format
		// turns that into the shown money text.
		String result = String.valueOf(reduceCharge);
		return MoneyFormatter.format(result);
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_zfb_make_cash_preview;
	}

	@Override protected void initView() {
		ButterKnife.bind(this);
		zfbtopline.setVisibility(View.VISIBLE);
		setStatusBarColorRes(R.color.zfb_zhangdan_statubar_gre);
		ivBack.setImageResource(R.mipmap.zfbfh);
		ivBack.setOnClickListener(v -> finish());
		titleLine.setBackgroundColor(getResources().getColor(R.color.zfb_zhangdan_statubar_gre));
		tvTitle.setText("账单详情");
		tvTitle.setTextColor(getResources().getColor(R.color.zfb_zhangdan_title_text_black));
		clTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
	}

	@Override protected void initData() {
		checkVipDialog();
		Intent intent = getIntent();
		BankCardDao cardDao = BankCardDao.getInstance(context);
		// A missing card id falls back to -1. Views that depend on the card are filled only when
		// queryById returns a bean, so without a card they keep whatever the layout defines.
		long cardId = intent.getLongExtra(RecordKeys.zfbtxCardId, -1);
		BankCardBean cardBean = cardDao.queryById(cardId);

		if (cardBean != null) {
			// The card's icon string is parsed with Integer.valueOf, so it must hold digits; Glide
			// loads that int as a resource id, and CropCircleTransformation crops the result to a
			// circle.
			Glide.with(context)
					.load(Integer.valueOf(cardBean.getIcon()))
					.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)})
					.into(ivBankicon);
			tvBankname.setText(cardBean.getName());
			StringBuilder sb = new StringBuilder();
			sb.append(cardBean.getName())
					.append("(")
					.append(cardBean.getLast4())
					.append(")")
					.append(intent.getStringExtra(RecordKeys.zfbtxName));
			tvBankcardinfo.setText(sb.toString());
		}

		tvCashCharge.setText(MoneyFormatter.format(intent.getStringExtra(RecordKeys.zfbtxCharge)));
		boolean isNeedReduceCharge = intent.getBooleanExtra(RecordKeys.zfbtxIsNeedReduce, false);
		// The fee row is shown only when the flag extra is true. Otherwise it is set to GONE so it
		// takes no space in the layout.
		if (isNeedReduceCharge) {
			clIsNeedReducecharge.setVisibility(View.VISIBLE);
			String reduceCharge = calculateReduceCharge(intent);
			tvNeedReduceCharge.setText(reduceCharge);
		} else {
			clIsNeedReducecharge.setVisibility(View.GONE);
		}
		// substring(5) drops the first five characters of the make-time string, so a value shaped
		// like yyyy-MM-dd HH:mm shows as MM-dd HH:mm. A string shorter than five characters throws
		// StringIndexOutOfBoundsException. The send and deal rows show the same make time.
		tvSendtime.setText(intent.getStringExtra(RecordKeys.zfbtxMakeTime).substring(5));
		tvDealtime.setText(intent.getStringExtra(RecordKeys.zfbtxMakeTime).substring(5));
		tvGettime.setText(intent.getStringExtra(RecordKeys.zfbtxGetTime).substring(5));
		tvDealType.setText(intent.getStringExtra(RecordKeys.zfbtxBillType));
		// The creation row keeps the full make-time string, and createDealNumber derives the deal
		// number from that same string.
		tvCreattime.setText(intent.getStringExtra(RecordKeys.zfbtxMakeTime));
		tvDealnumber.setText(MoneyFormatter.createDealNumber(intent.getStringExtra(RecordKeys.zfbtxMakeTime)));
	}

}
