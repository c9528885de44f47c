/*
 * Wires fourteen views of the QQ red-bag preview screen into fields of its activity and later
 * clears them. The constructor finds each view by resource id inside the given root and casts it
 * to the expected widget type. unbind drops the activity reference and nulls the same fields, and
 * it can succeed only once.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class QQRedBagPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private QQRedBagPreviewActivity target;

  /**
   * source is the root to search. Each ButterKnife lookup throws an exception naming the quoted
   * field when the id is missing or the view has another type, so the layout must contain all
   * fourteen ids with matching classes.
   */
  public QQRedBagPreviewActivity_ViewBinding(QQRedBagPreviewActivity target, View source) {
    this.target = target;

    target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
    target.tvQqredbagPreWishtext = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_pre_wishtext, "field 'tvQqredbagPreWishtext'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // This id must be a ConstraintLayout in the layout, not a LinearLayout like the rows around
    // it.
    target.qqRedbgClCharg = Utils.findRequiredViewAsType(source, R.id.qq_redbg_cl_charg, "field 'qqRedbgClCharg'", ConstraintLayout.class);
    target.ivQqredbagSendericon = Utils.findRequiredViewAsType(source, R.id.iv_qqredbag_sendericon, "field 'ivQqredbagSendericon'", ImageView.class);
    target.tvQqredbagBagtip = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_bagtip, "field 'tvQqredbagBagtip'", TextView.class);
    target.tvQqredbagWhoredbag = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_whoredbag, "field 'tvQqredbagWhoredbag'", TextView.class);
    target.ivIncQqredbagUsericon = Utils.findRequiredViewAsType(source, R.id.iv_inc_qqredbag_usericon, "field 'ivIncQqredbagUsericon'", ImageView.class);
    target.tvIncQqredUsername = Utils.findRequiredViewAsType(source, R.id.tv_inc_qqred_username, "field 'tvIncQqredUsername'", TextView.class);
    target.tvIncQqredTime = Utils.findRequiredViewAsType(source, R.id.tv_inc_qqred_time, "field 'tvIncQqredTime'", TextView.class);
    target.tvQqredbagUercharge = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_uercharge, "field 'tvQqredbagUercharge'", TextView.class);
    target.llQqredbagBottomtip = Utils.findRequiredViewAsType(source, R.id.ll_qqredbag_bottomtip, "field 'llQqredbagBottomtip'", LinearLayout.class);
    target.clGetuser = Utils.findRequiredViewAsType(source, R.id.cl_getuser, "field 'clGetuser'", ConstraintLayout.class);
    target.tvQqredbagCharge = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_charge, "field 'tvQqredbagCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared on the next
    // line.
    QQRedBagPreviewActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object itself
    // is still referenced.
    target.llQqTitleBack = null;
    target.tvQqredbagPreWishtext = null;
    target.linearLayout = null;
    target.qqRedbgClCharg = null;
    target.ivQqredbagSendericon = null;
    target.tvQqredbagBagtip = null;
    target.tvQqredbagWhoredbag = null;
    target.ivIncQqredbagUsericon = null;
    target.tvIncQqredUsername = null;
    target.tvIncQqredTime = null;
    target.tvQqredbagUercharge = null;
    target.llQqredbagBottomtip = null;
    target.clGetuser = null;
    target.tvQqredbagCharge = null;
  }
}
