/*
 * Butter Knife binding for the bill detail activity. The constructor finds each annotated view by
 * id under the source view and assigns it to the activity's field. unbind nulls the same fields.
 * tvTitle is read from the iv_title id as a TextView, and clTitle from cl_zfb_title.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class ZfbBillPreviewActivity_ViewBinding implements Unbinder {
  private ZfbBillPreviewActivity target;

  /**
   * Every lookup is required. If an id is missing from the layout, or maps to a view that cannot
   * be cast to the declared type, binding throws straight away instead of leaving a null field for
   * initView or initData to hit later.
   */
  public ZfbBillPreviewActivity_ViewBinding(ZfbBillPreviewActivity target, View source) {
    this.target = target;

    // The title top line and the title line are bound as plain Views, because the activity only
    // changes their visibility and background.
    target.zfbTitleTopline = Utils.findRequiredView(source, R.id.zfb_title_topline, "field 'zfbTitleTopline'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'tvTitle'", TextView.class);
    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
    target.ivUserleverIcon = Utils.findRequiredViewAsType(source, R.id.iv_userlever_icon, "field 'ivUserleverIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    target.tvFukuanType = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_type, "field 'tvFukuanType'", TextView.class);
    target.tvPaydealType = Utils.findRequiredViewAsType(source, R.id.tv_paydeal_type, "field 'tvPaydealType'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvGetResson = Utils.findRequiredViewAsType(source, R.id.tv_get_resson, "field 'tvGetResson'", TextView.class);
    target.tvOthercount = Utils.findRequiredViewAsType(source, R.id.tv_othercount, "field 'tvOthercount'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
    target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
    // These two ConstraintLayouts are the rows whose visibility initData toggles, one by the
    // amount threshold and one by the show-record flag.
    target.clEBill = Utils.findRequiredViewAsType(source, R.id.cl_e_bill, "field 'clEBill'", ConstraintLayout.class);
    target.clShowrecord = Utils.findRequiredViewAsType(source, R.id.cl_showrecord, "field 'clShowrecord'", ConstraintLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_zfb_title, "field 'clTitle'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after the member
    // reference is dropped.
    ZfbBillPreviewActivity target = this.target;
    // Unbinding is allowed once. A second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means the binding stops holding the
    // activity even if a later line fails.
    this.target = null;

    // From here on every bound view field is null. Any callback or delayed task that still uses
    // these views after unbind will see null.
    target.zfbTitleTopline = null;
    target.ivBack = null;
    target.titleLine = null;
    target.tvTitle = null;
    target.ivUserhead = null;
    target.ivUserleverIcon = null;
    target.tvUsername = null;
    target.tvCharge = null;
    target.tvBillState = null;
    target.tvFukuanType = null;
    target.tvPaydealType = null;
    target.tvBeizhu = null;
    target.tvGetResson = null;
    target.tvOthercount = null;
    target.tvDealType = null;
    target.tvMakeTime = null;
    target.tvDealnumber = null;
    target.clEBill = null;
    target.clShowrecord = null;
    target.clTitle = null;
  }
}
