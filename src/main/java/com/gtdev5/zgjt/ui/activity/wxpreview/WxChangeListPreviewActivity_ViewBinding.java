/*
 * Binds the change-list screen's title bar views and list by id from the inflated layout. unbind
 * nulls those five fields, and a second unbind throws.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxChangeListPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can null the activity's fields; unbind sets it to null.
   */
  private WxChangeListPreviewActivity target;

  public WxChangeListPreviewActivity_ViewBinding(WxChangeListPreviewActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
    // Uses findRequiredView with no type argument because the field is a plain View, so no cast is
    // needed.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    // The list must be a ListView, since the activity calls setAdapter on it right after binding.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    WxChangeListPreviewActivity target = this.target;
    // The null check makes unbind one-shot; a repeated call fails with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvWxTitileTitletext = null;
    target.view2 = null;
    target.tvWxTitleRighttext = null;
    target.list = null;
  }
}
