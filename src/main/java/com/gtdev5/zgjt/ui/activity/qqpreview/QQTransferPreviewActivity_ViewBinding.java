/*
 * Binds eleven views of the QQ transfer preview screen into its activity's fields and clears them
 * again on unbind. Each view is found by id in the given root and cast to its widget type. A
 * missing id or a wrong type fails at construction with the quoted field name. unbind works once
 * and then throws.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class QQTransferPreviewActivity_ViewBinding implements Unbinder {
  private QQTransferPreviewActivity target;

  public QQTransferPreviewActivity_ViewBinding(QQTransferPreviewActivity target, View source) {
    this.target = target;

    // The field name differs from the id; clTitle reads the view with id inclued_qq_title.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.inclued_qq_title, "field 'clTitle'", ConstraintLayout.class);
    target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
    target.tvQqredtitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_qqredtitle_title, "field 'tvQqredtitleTitle'", TextView.class);
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.tvTransfercharger = Utils.findRequiredViewAsType(source, R.id.tv_transfercharger, "field 'tvTransfercharger'", TextView.class);
    target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'tvChargeTip'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // ivBottomAd reads the view with id imageView14.
    target.ivBottomAd = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'ivBottomAd'", ImageView.class);
    // Both button-like fields are plain TextViews, so the layout views must be TextView or a
    // subclass.
    target.btSeecharge = Utils.findRequiredViewAsType(source, R.id.bt_seecharge, "field 'btSeecharge'", TextView.class);
    target.btCashBankcard = Utils.findRequiredViewAsType(source, R.id.bt_cash_bankcard, "field 'btCashBankcard'", TextView.class);
  }

  @Override
  public void unbind() {
    QQTransferPreviewActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled so the views can be collected.
    target.clTitle = null;
    target.llQqTitleBack = null;
    target.tvQqredtitleTitle = null;
    target.tvWxTitleRighttext = null;
    target.tvTransfercharger = null;
    target.tvChargeTip = null;
    target.llTitle = null;
    target.imageView = null;
    target.ivBottomAd = null;
    target.btSeecharge = null;
    target.btCashBankcard = null;
  }
}
