/*
 * Binds the nine views of WxTransferPreviewActivity by looking up each id under a source View and
 * storing it in the matching field. The constructor throws if any id is missing, or if a typed
 * lookup finds a view of a different class. unbind nulls the fields so the views can be released.
 * It clears the target first, so a second call throws IllegalStateException instead of touching
 * the activity again.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxTransferPreviewActivity_ViewBinding implements Unbinder {
  private WxTransferPreviewActivity target;

  public WxTransferPreviewActivity_ViewBinding(WxTransferPreviewActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
    // view2 is looked up with findRequiredView and no type check, because the field is declared as
    // a plain View.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.tvWhohasget = Utils.findRequiredViewAsType(source, R.id.tv_whohasget, "field 'tvWhohasget'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'tvChargeTip'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
  }

  @Override
  public void unbind() {
    WxTransferPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvWxTitileTitletext = null;
    target.view2 = null;
    target.tvWxTitleRighttext = null;
    target.tvWhohasget = null;
    target.tvCharge = null;
    target.tvChargeTip = null;
    target.tvGettime = null;
    target.tvSendtime = null;
  }
}
