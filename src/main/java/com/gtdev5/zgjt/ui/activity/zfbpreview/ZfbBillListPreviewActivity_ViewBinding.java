/*
 * Butter Knife binding for the bill list activity. The constructor looks up each annotated view by
 * id under the source view and stores it in the matching field of the activity. unbind clears the
 * same fields again. tvTitle is bound from the iv_title id as a TextView.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class ZfbBillListPreviewActivity_ViewBinding implements Unbinder {
  private ZfbBillListPreviewActivity target;

  /**
   * Every lookup is required. Butter Knife throws if an id is not found or the view has the wrong
   * type, so a layout change that drops or retypes one of these ids fails at bind time instead of
   * leaving a null field.
   */
  public ZfbBillListPreviewActivity_ViewBinding(ZfbBillListPreviewActivity target, View source) {
    this.target = target;

    target.zfbTitleTopline = Utils.findRequiredView(source, R.id.zfb_title_topline, "field 'zfbTitleTopline'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'tvTitle'", TextView.class);
    target.ivRightIcon0 = Utils.findRequiredViewAsType(source, R.id.iv_right_icon0, "field 'ivRightIcon0'", ImageView.class);
    target.ivRightIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_right_icon1, "field 'ivRightIcon1'", ImageView.class);
    target.clZfbTitle = Utils.findRequiredViewAsType(source, R.id.cl_zfb_title, "field 'clZfbTitle'", ConstraintLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.tvAlltime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tvAlltime'", TextView.class);
    target.tvAllinfo = Utils.findRequiredViewAsType(source, R.id.tv_allinfo, "field 'tvAllinfo'", TextView.class);
    target.ivShaxuan = Utils.findRequiredViewAsType(source, R.id.iv_shaxuan, "field 'ivShaxuan'", ImageView.class);
    target.clAllzfbtopview = Utils.findRequiredViewAsType(source, R.id.cl_allzfbtopview, "field 'clAllzfbtopview'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewActivity target = this.target;
    // Unbinding is allowed once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so the binding no
    // longer holds the activity.
    this.target = null;

    // After this, every bound field is null. Code that runs after unbind must not touch these
    // views.
    target.zfbTitleTopline = null;
    target.ivBack = null;
    target.titleLine = null;
    target.tvTitle = null;
    target.ivRightIcon0 = null;
    target.ivRightIcon1 = null;
    target.clZfbTitle = null;
    target.list = null;
    target.tvAlltime = null;
    target.tvAllinfo = null;
    target.ivShaxuan = null;
    target.clAllzfbtopview = null;
  }
}
