/*
 * Butter Knife binding for the pay-list row holder. The constructor looks up four views in the
 * inflated row and stores them in the holder's fields. unbind clears those fields again and can
 * succeed only once per binding.
 */
package com.gtdev5.zgjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxPayListPreviewInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WxPayListPreviewInfoAdapter.ViewHolder target;

  public WxPayListPreviewInfoAdapter$ViewHolder_ViewBinding(WxPayListPreviewInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    target.ivInfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_icon, "field 'ivInfoIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmian_text1, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmain_text2, "field 'tvDate'", TextView.class);
    target.tvPaycharge = Utils.findRequiredViewAsType(source, R.id.tv_paycharge, "field 'tvPaycharge'", TextView.class);
  }

  @Override
  public void unbind() {
    WxPayListPreviewInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfoIcon = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvPaycharge = null;
  }
}
