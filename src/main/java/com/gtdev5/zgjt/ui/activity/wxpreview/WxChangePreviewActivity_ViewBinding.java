/*
 * Looks up the change preview's back icon, amount text, detail text and title row by id and stores
 * them in the activity. unbind clears the same four fields, and only once.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxChangePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings are already
   * gone.
   */
  private WxChangePreviewActivity target;

  public WxChangePreviewActivity_ViewBinding(WxChangePreviewActivity target, View source) {
    this.target = target;

    target.ivWxtitleBack = Utils.findRequiredViewAsType(source, R.id.iv_wxtitle_back, "field 'ivWxtitleBack'", ImageView.class);
    // The amount field is bound to the tv_true_charge id, so that view is the one initData fills.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_true_charge, "field 'tvChange'", TextView.class);
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    target.llTitleTop = Utils.findRequiredViewAsType(source, R.id.ll_title_top, "field 'llTitleTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxChangePreviewActivity target = this.target;
    // A second unbind finds target null and throws, so clearing happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxtitleBack = null;
    target.tvChange = null;
    target.tvMingxi = null;
    target.llTitleTop = null;
  }
}
