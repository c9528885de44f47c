/*
 * Connects each annotated field of the balance screen to its view. The constructor looks up every
 * id under source and stores the found view in the matching field of target. unbind later sets
 * those same fields to null. Utils.findRequiredView fails with the quoted field name when an id is
 * absent, and the AsType variant also casts the view to the given class. Every id must therefore
 * exist in the layout that ButterKnife.bind inflated.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.widget.AutoFitTextView;

public class ZfbChargePreviewActivity_ViewBinding implements Unbinder {
	private ZfbChargePreviewActivity target;

	public ZfbChargePreviewActivity_ViewBinding(ZfbChargePreviewActivity target, View source) {
		this.target = target;

		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'tvTitle'", TextView.class);
		target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
		// The balance view is looked up as the project's AutoFitTextView, so the layout must
		// declare that widget under this id.
		target.tvZfbCharge = Utils.findRequiredViewAsType(source, R.id.tv_zfb_charge, "field 'tvZfbCharge'", AutoFitTextView.class);
	}

	@Override
	public void unbind() {
		ZfbChargePreviewActivity target = this.target;
		// A second unbind throws, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivBack = null;
		target.titleLine = null;
		target.tvTitle = null;
		target.tvRightText = null;
		target.tvZfbCharge = null;
	}
}
