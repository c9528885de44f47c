/*
 * Binds VipDialog's six @BindView fields. The constructor finds each view by id in source and
 * casts it to the field's type, and unbind clears the fields again. ButterKnife.bind(this) in
 * VipDialog's onCreate finds this class by its name, so the ids and field names here must match
 * those annotations.
 */
package com.gtdev5.zgjt.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  public VipDialog_ViewBinding(VipDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when a view is missing or has the wrong
    // type; the quoted string names the field in that message.
    target.ivVipdialogDis = Utils.findRequiredViewAsType(source, R.id.iv_vipdialog_dis, "field 'ivVipdialogDis'", ImageView.class);
    target.tvVipdialogTip = Utils.findRequiredViewAsType(source, R.id.tv_vipdialog_tip, "field 'tvVipdialogTip'", TextView.class);
    target.rvVipdialogGds = Utils.findRequiredViewAsType(source, R.id.rv_vipdialog_gds, "field 'rvVipdialogGds'", RecyclerView.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.tvVipdialogBottom = Utils.findRequiredViewAsType(source, R.id.tv_vipdialog_bottom, "field 'tvVipdialogBottom'", TextView.class);
    target.tvVipdialogNumber = Utils.findRequiredViewAsType(source, R.id.tv_vipdialog_number, "field 'tvVipdialogNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    VipDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVipdialogDis = null;
    target.tvVipdialogTip = null;
    target.rvVipdialogGds = null;
    target.btPay = null;
    target.tvVipdialogBottom = null;
    target.tvVipdialogNumber = null;
  }
}
