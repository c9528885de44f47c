/*
 * Connects a comment-setting row holder to its inflated row. The constructor finds four required
 * views by id and stores them in the holder, throwing if one is missing or of the wrong class.
 * unbind nulls them and works only once: it clears the stored holder first, so any later call
 * throws IllegalStateException.
 */
package com.gtdev5.zgjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxMomentSuggestSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WxMomentSuggestSetAdapter.ViewHolder target;

  public WxMomentSuggestSetAdapter$ViewHolder_ViewBinding(WxMomentSuggestSetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemWxmianText1 = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmian_text1, "field 'tvItemWxmianText1'", TextView.class);
    target.tvItemWxmainText2 = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmain_text2, "field 'tvItemWxmainText2'", TextView.class);
    target.tvPaycharge = Utils.findRequiredViewAsType(source, R.id.tv_paycharge, "field 'tvPaycharge'", TextView.class);
    target.ivItemWxmainDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_wxmain_delete, "field 'ivItemWxmainDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxMomentSuggestSetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemWxmianText1 = null;
    target.tvItemWxmainText2 = null;
    target.tvPaycharge = null;
    target.ivItemWxmainDelete = null;
  }
}
