/*
 * ButterKnife binding for `QQMakeCashHasgetPreviewActivity`. The constructor resolves every
 * annotated id from the source root, checks each view's class and stores it on the activity. This
 * includes the title views that `initQqTitleBar` and `initView` write to. `unbind` nulls the same
 * fields in the same order and clears the stored target. A second `unbind` throws
 * `IllegalStateException` rather than nulling fields again.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class QQMakeCashHasgetPreviewActivity_ViewBinding implements Unbinder {
    private QQMakeCashHasgetPreviewActivity target;

    /**
     * Every id listed here must exist in the bound layout with the named class, or construction
     * throws. This holds for the title parts as well as the amount, card, time and deal number
     * views.
     */
    public QQMakeCashHasgetPreviewActivity_ViewBinding(QQMakeCashHasgetPreviewActivity target, View source) {
        this.target = target;

        target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
        target.tvQqredtitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_qqredtitle_title, "field 'tvQqredtitleTitle'", TextView.class);
        target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
        target.incluedQqTitle = Utils.findRequiredViewAsType(source, R.id.inclued_qq_title, "field 'incluedQqTitle'", ConstraintLayout.class);
        target.llTitlemargin = Utils.findRequiredViewAsType(source, R.id.ll_titlemargin, "field 'llTitlemargin'", LinearLayout.class);
        target.tvCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge1, "field 'tvCharge1'", TextView.class);
        target.tvCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_charge2, "field 'tvCharge2'", TextView.class);
        target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDealnum = Utils.findRequiredViewAsType(source, R.id.tv_dealnum, "field 'tvDealnum'", TextView.class);
    }

    @Override
    public void unbind() {
        QQMakeCashHasgetPreviewActivity target = this.target;
        // `this.target` acts as the bound flag: non-null after construction and null after the
        // first `unbind`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llQqTitleBack = null;
        target.tvQqredtitleTitle = null;
        target.tvWxTitleRighttext = null;
        target.incluedQqTitle = null;
        target.llTitlemargin = null;
        target.tvCharge1 = null;
        target.tvCharge2 = null;
        target.tvBankcardinfo = null;
        target.tvTime = null;
        target.tvDealnum = null;
    }
}
