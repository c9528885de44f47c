/*
 * Wires the red-packet preview activity to its inflated layout. The constructor looks up each view
 * by id in the source view, casts it to the field's type and stores it in the activity. unbind
 * nulls the same thirteen fields and allows only one call.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxAloneRedBagPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live. unbind sets it to null, and that null is what
   * rejects a second unbind.
   */
  private WxAloneRedBagPreviewActivity target;

  public WxAloneRedBagPreviewActivity_ViewBinding(WxAloneRedBagPreviewActivity target,
      View source) {
    this.target = target;

    // The quoted field description is only used to name the field if the lookup by id or the cast
    // to ImageView fails.
    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.ivImagehead = Utils.findRequiredViewAsType(source, R.id.iv_imagehead, "field 'ivImagehead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWishtext = Utils.findRequiredViewAsType(source, R.id.tv_wishtext, "field 'tvWishtext'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.clGetinfo = Utils.findRequiredViewAsType(source, R.id.cl_getinfo, "field 'clGetinfo'", ConstraintLayout.class);
    target.tvAllcharge = Utils.findRequiredViewAsType(source, R.id.tv_allcharge, "field 'tvAllcharge'", TextView.class);
    target.ivGetheadimage = Utils.findRequiredViewAsType(source, R.id.iv_getheadimage, "field 'ivGetheadimage'", ImageView.class);
    target.tvGetname = Utils.findRequiredViewAsType(source, R.id.tv_getname, "field 'tvGetname'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_getcharge, "field 'tvGetcharge'", TextView.class);
    // The class passed here must match the declared field type in the activity, which is
    // LinearLayout for this field. A mismatched class would fail the cast at bind time.
    target.clGetpeopleinfo = Utils.findRequiredViewAsType(source, R.id.cl_getpeopleinfo, "field 'clGetpeopleinfo'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    WxAloneRedBagPreviewActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so the activity is no longer held even while
    // the lines below run.
    this.target = null;

    target.ivWxTitileLeft = null;
    target.ivImagehead = null;
    target.tvName = null;
    target.tvWishtext = null;
    target.tvCharge = null;
    target.clGetinfo = null;
    target.tvAllcharge = null;
    target.ivGetheadimage = null;
    target.tvGetname = null;
    target.tvGettime = null;
    target.tvGetcharge = null;
    target.clGetpeopleinfo = null;
    target.tvMsg = null;
  }
}
