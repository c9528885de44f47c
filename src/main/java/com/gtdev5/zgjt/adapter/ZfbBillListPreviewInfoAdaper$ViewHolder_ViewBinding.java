/*
 * Connects the bill-detail row holder of ZfbBillListPreviewInfoAdaper to its layout. The
 * constructor finds each view by id in the source view and assigns it to the matching holder
 * field. The required-view lookups throw when an id is missing or the view has the wrong type.
 * unbind clears every field and may run only once.
 */
package com.gtdev5.zgjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class ZfbBillListPreviewInfoAdaper$ViewHolder_ViewBinding implements Unbinder {
  private ZfbBillListPreviewInfoAdaper.ViewHolder target;

  public ZfbBillListPreviewInfoAdaper$ViewHolder_ViewBinding(ZfbBillListPreviewInfoAdaper.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used in the error message when this lookup fails.
    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
    target.ivUserlevericon = Utils.findRequiredViewAsType(source, R.id.iv_userlevericon, "field 'ivUserlevericon'", ImageView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvBilltitle = Utils.findRequiredViewAsType(source, R.id.tv_billtitle, "field 'tvBilltitle'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvBilltime = Utils.findRequiredViewAsType(source, R.id.tv_billtime, "field 'tvBilltime'", TextView.class);
    target.tvBillcharge = Utils.findRequiredViewAsType(source, R.id.tv_billcharge, "field 'tvBillcharge'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewInfoAdaper.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserhead = null;
    target.ivUserlevericon = null;
    target.viewTopline = null;
    target.tvBilltitle = null;
    target.tvBillType = null;
    target.tvBilltime = null;
    target.tvBillcharge = null;
    target.tvBillState = null;
  }
}
