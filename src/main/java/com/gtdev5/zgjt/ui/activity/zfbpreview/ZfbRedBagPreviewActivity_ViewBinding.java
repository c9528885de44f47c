package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

/**
 * Connects each annotated field of the red-packet screen to its view. The constructor resolves
 * every id under source, casts the view to the given class where one is named, and stores it in
 * the matching field of target. unbind nulls those same fields. Views for both the sent and
 * received layouts are bound here, including the ones the activity later hides, so every id must
 * exist in the layout whichever branch runs. A missing id makes Utils throw with the quoted field
 * name at bind time.
 */
public class ZfbRedBagPreviewActivity_ViewBinding implements Unbinder {
	private ZfbRedBagPreviewActivity target;

	public ZfbRedBagPreviewActivity_ViewBinding(ZfbRedBagPreviewActivity target, View source) {
		this.target = target;

		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'tvTitle'", TextView.class);
		target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
		target.ivSenderUsericon = Utils.findRequiredViewAsType(source, R.id.iv_sender_usericon, "field 'ivSenderUsericon'", ImageView.class);
		target.tvSenderWish = Utils.findRequiredViewAsType(source, R.id.tv_sender_wish, "field 'tvSenderWish'", TextView.class);
		target.tvSenderCharge = Utils.findRequiredViewAsType(source, R.id.tv_sender_charge, "field 'tvSenderCharge'", TextView.class);
		// The two packet blocks are bound as LinearLayout and the receiver row as
		// ConstraintLayout. The layout must use those classes for the casts to succeed.
		target.llSenderBaginfo = Utils.findRequiredViewAsType(source, R.id.ll_sender_baginfo, "field 'llSenderBaginfo'", LinearLayout.class);
		target.tvGeterInfo = Utils.findRequiredViewAsType(source, R.id.tv_geter_info, "field 'tvGeterInfo'", TextView.class);
		target.ivGeterIcon = Utils.findRequiredViewAsType(source, R.id.iv_geter_icon, "field 'ivGeterIcon'", ImageView.class);
		target.tvGeterName = Utils.findRequiredViewAsType(source, R.id.tv_geter_name, "field 'tvGeterName'", TextView.class);
		target.tvGeterCharge = Utils.findRequiredViewAsType(source, R.id.tv_geter_charge, "field 'tvGeterCharge'", TextView.class);
		target.tvGeterTime = Utils.findRequiredViewAsType(source, R.id.tv_geter_time, "field 'tvGeterTime'", TextView.class);
		target.clGeterInfo = Utils.findRequiredViewAsType(source, R.id.cl_geter_info, "field 'clGeterInfo'", ConstraintLayout.class);
		target.llGeterInfo = Utils.findRequiredViewAsType(source, R.id.ll_geter_info, "field 'llGeterInfo'", LinearLayout.class);
		target.tvRedbagNumber = Utils.findRequiredViewAsType(source, R.id.tv_redbag_number, "field 'tvRedbagNumber'", TextView.class);
		target.clZfbTitle = Utils.findRequiredViewAsType(source, R.id.cl_zfb_title, "field 'clZfbTitle'", ConstraintLayout.class);
		target.tvRedbagNotget = Utils.findRequiredViewAsType(source, R.id.tv_redbag_notget, "field 'tvRedbagNotget'", TextView.class);
	}

	@Override
	public void unbind() {
		ZfbRedBagPreviewActivity target = this.target;
		// A second unbind throws, because target was already cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The views are released in the same order they were bound, and after this the activity's
		// fields hold null.
		target.ivBack = null;
		target.titleLine = null;
		target.tvTitle = null;
		target.tvSenderName = null;
		target.ivSenderUsericon = null;
		target.tvSenderWish = null;
		target.tvSenderCharge = null;
		target.llSenderBaginfo = null;
		target.tvGeterInfo = null;
		target.ivGeterIcon = null;
		target.tvGeterName = null;
		target.tvGeterCharge = null;
		target.tvGeterTime = null;
		target.clGeterInfo = null;
		target.llGeterInfo = null;
		target.tvRedbagNumber = null;
		target.clZfbTitle = null;
		target.tvRedbagNotget = null;
	}
}
