/*
 * Connects the group-row holder of ZfbBillListPreviewMainAdapter to its layout. The constructor
 * finds the date text, summary text, ivShaxuan image, header ConstraintLayout and nested
 * MaxListView by id and stores them in the holder. A missing view or one of the wrong type makes
 * the lookup throw, and unbind nulls the same fields.
 */
package com.gtdev5.zgjt.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.widget.MaxListView;

public class ZfbBillListPreviewMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZfbBillListPreviewMainAdapter.ViewHolder target;

  public ZfbBillListPreviewMainAdapter$ViewHolder_ViewBinding(ZfbBillListPreviewMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAlltime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tvAlltime'", TextView.class);
    target.tvAllinfo = Utils.findRequiredViewAsType(source, R.id.tv_allinfo, "field 'tvAllinfo'", TextView.class);
    target.ivShaxuan = Utils.findRequiredViewAsType(source, R.id.iv_shaxuan, "field 'ivShaxuan'", ImageView.class);
    target.clAllzfbtopview = Utils.findRequiredViewAsType(source, R.id.cl_allzfbtopview, "field 'clAllzfbtopview'", ConstraintLayout.class);
    target.lvMaxlist = Utils.findRequiredViewAsType(source, R.id.lv_maxlist, "field 'lvMaxlist'", MaxListView.class);
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewMainAdapter.ViewHolder target = this.target;
    // unbind works only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlltime = null;
    target.tvAllinfo = null;
    target.ivShaxuan = null;
    target.clAllzfbtopview = null;
    target.lvMaxlist = null;
  }
}
