/*
 * Looks up the two views of WxWellatActivity by id under a source View and stores them in its
 * fields. The constructor fails if either view is absent or has the wrong type. unbind nulls both
 * fields and throws IllegalStateException on a second call.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxWellatActivity_ViewBinding implements Unbinder {
  private WxWellatActivity target;

  public WxWellatActivity_ViewBinding(WxWellatActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    WxWellatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvCharge = null;
  }
}
