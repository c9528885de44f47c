/*
 * Connects each annotated field of the withdrawal bill screen to its view. The constructor
 * resolves every id under source, checks the view's class where a type is given, and stores the
 * view in the matching field of target. unbind nulls the same set of fields. The lookup order
 * differs from the field order in the activity, but each lookup is independent, so the order has
 * no effect. Any id absent from the inflated layout makes Utils throw with the quoted field name
 * at bind time.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class ZfbMakeCashPreviewActivity_ViewBinding implements Unbinder {
	private ZfbMakeCashPreviewActivity target;

	public ZfbMakeCashPreviewActivity_ViewBinding(ZfbMakeCashPreviewActivity target, View source) {
		this.target = target;

		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		// titleLine and zfbtopline are plain Views, so only their presence is checked and no cast
		// is made.
		target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'tvTitle'", TextView.class);
		target.ivBankicon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
		target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
		target.tvCashCharge = Utils.findRequiredViewAsType(source, R.id.tv_cash_charge, "field 'tvCashCharge'", TextView.class);
		target.clIsNeedReducecharge = Utils.findRequiredViewAsType(source, R.id.cl_is_need_reducecharge, "field 'clIsNeedReducecharge'", ConstraintLayout.class);
		target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
		target.tvDealtime = Utils.findRequiredViewAsType(source, R.id.tv_dealtime, "field 'tvDealtime'", TextView.class);
		target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
		target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
		target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
		target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tvCreattime'", TextView.class);
		target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
		target.tvNeedReduceCharge = Utils.findRequiredViewAsType(source, R.id.tv_needreducecharge, "field 'tvNeedReduceCharge'", TextView.class);
		// The title container is looked up as a ConstraintLayout, so the layout must declare that
		// class under cl_zfb_title for the cast to succeed.
		target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_zfb_title, "field 'clTitle'", ConstraintLayout.class);
		target.zfbtopline = Utils.findRequiredView(source, R.id.zfb_title_topline, "field 'zfbtopline'");
	}

	@Override
	public void unbind() {
		ZfbMakeCashPreviewActivity target = this.target;
		// unbind may run only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these assignments, any view access from the activity sees null, so such access
		// must end before unbind is called.
		target.ivBack = null;
		target.titleLine = null;
		target.tvTitle = null;
		target.ivBankicon = null;
		target.tvBankname = null;
		target.tvCashCharge = null;
		target.clIsNeedReducecharge = null;
		target.tvSendtime = null;
		target.tvDealtime = null;
		target.tvGettime = null;
		target.tvBankcardinfo = null;
		target.tvDealType = null;
		target.tvCreattime = null;
		target.tvDealnumber = null;
		target.tvNeedReduceCharge = null;
		target.clTitle = null;
		target.zfbtopline = null;
	}
}
