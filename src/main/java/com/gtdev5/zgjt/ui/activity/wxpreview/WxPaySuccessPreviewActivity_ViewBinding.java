/*
 * Binds the nine views that WxPaySuccessPreviewActivity marks with @BindView. The constructor
 * looks up each id under the source View and stores the view in the activity's package-visible
 * field. Utils.findRequiredViewAsType throws if an id is absent or the view has a different type,
 * and the quoted field name goes into that error message. unbind nulls the same fields again. It
 * drops the target first, so only one call succeeds and any later call throws
 * IllegalStateException.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxPaySuccessPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private WxPaySuccessPreviewActivity target;

  public WxPaySuccessPreviewActivity_ViewBinding(WxPaySuccessPreviewActivity target,
      View source) {
    this.target = target;

    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvWaitwho = Utils.findRequiredViewAsType(source, R.id.tv_waitwho, "field 'tvWaitwho'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.ivGetinfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_getinfo_icon, "field 'ivGetinfoIcon'", ImageView.class);
    target.tvGetinfoName = Utils.findRequiredViewAsType(source, R.id.tv_getinfo_name, "field 'tvGetinfoName'", TextView.class);
    target.llGetpayinfo = Utils.findRequiredViewAsType(source, R.id.ll_getpayinfo, "field 'llGetpayinfo'", LinearLayout.class);
    target.tvBotomGonghzonghaoname = Utils.findRequiredViewAsType(source, R.id.tv_botom_gonghzonghaoname, "field 'tvBotomGonghzonghaoname'", TextView.class);
    target.llBotomGongzhonghao = Utils.findRequiredViewAsType(source, R.id.ll_botom_gongzhonghao, "field 'llBotomGongzhonghao'", LinearLayout.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WxPaySuccessPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared, while the local copy keeps the
    // activity reachable for the lines below.
    this.target = null;

    target.ivPayIcon = null;
    target.tvWaitwho = null;
    target.tvCharge = null;
    target.ivGetinfoIcon = null;
    target.tvGetinfoName = null;
    target.llGetpayinfo = null;
    target.tvBotomGonghzonghaoname = null;
    target.llBotomGongzhonghao = null;
    target.tvButton = null;
  }
}
