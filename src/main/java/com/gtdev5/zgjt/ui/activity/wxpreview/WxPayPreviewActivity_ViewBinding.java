/*
 * Binds WxPayPreviewActivity's title icon, title text, right-hand text and list by id under the
 * root view, and unbind clears them. The ids are the same four the pay-list preview binds.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxPayPreviewActivity_ViewBinding implements Unbinder {
  private WxPayPreviewActivity target;

  /**
   * A missing id or a view of the wrong type makes the lookup throw IllegalStateException naming
   * the field.
   */
  public WxPayPreviewActivity_ViewBinding(WxPayPreviewActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  /**
   * target is cleared first, so calling unbind twice throws.
   */
  @Override
  public void unbind() {
    WxPayPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvWxTitileTitletext = null;
    target.tvWxTitleRighttext = null;
    target.list = null;
  }
}
