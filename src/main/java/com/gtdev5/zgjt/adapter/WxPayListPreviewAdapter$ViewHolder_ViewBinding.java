/*
 * Connects a pay-list preview row holder to its row. The constructor finds four required views by
 * id, throwing if one is missing or of the wrong class. unbind nulls them once and throws on any
 * later call.
 */
package com.gtdev5.zgjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.widget.MaxListView;

public class WxPayListPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WxPayListPreviewAdapter.ViewHolder target;

  public WxPayListPreviewAdapter$ViewHolder_ViewBinding(WxPayListPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itvTopDate = Utils.findRequiredViewAsType(source, R.id.itv_top_date, "field 'itvTopDate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivShuaxuanIcon = Utils.findRequiredViewAsType(source, R.id.iv_shuaxuan_icon, "field 'ivShuaxuanIcon'", ImageView.class);
    // The holder field named list is bound to the view with id list1.
    target.list = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list'", MaxListView.class);
  }

  @Override
  public void unbind() {
    WxPayListPreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvTopDate = null;
    target.tvInfo = null;
    target.ivShuaxuanIcon = null;
    target.list = null;
  }
}
