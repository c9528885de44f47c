/*
 * ButterKnife binding for `QQCountPreviewActivity`. The constructor finds each view by id in the
 * given root and assigns it to the activity's fields. `unbind` clears those fields again and
 * detaches the target.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class QQCountPreviewActivity_ViewBinding implements Unbinder {
    private QQCountPreviewActivity target;

    /**
     * Each lookup fails at bind time if the id is missing or the view has another type, so a
     * layout change shows up as an error here. It does not wait until a field is used.
     */
    public QQCountPreviewActivity_ViewBinding(QQCountPreviewActivity target, View source) {
        this.target = target;

        target.tvCountcharge = Utils.findRequiredViewAsType(source, R.id.tv_countcharge, "field 'tvCountcharge'", TextView.class);
        target.tvQqcoincharge = Utils.findRequiredViewAsType(source, R.id.tv_qqcoincharge, "field 'tvQqcoincharge'", TextView.class);
        target.tvJifencharge = Utils.findRequiredViewAsType(source, R.id.tv_jifencharge, "field 'tvJifencharge'", TextView.class);
        target.llChargeLiner = Utils.findRequiredViewAsType(source, R.id.ll_charge_liner, "field 'llChargeLiner'", LinearLayout.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.vBack = Utils.findRequiredView(source, R.id.v_back, "field 'vBack'");
    }

    @Override
    public void unbind() {
        QQCountPreviewActivity target = this.target;
        // A second `unbind` throws, because the first one cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountcharge = null;
        target.tvQqcoincharge = null;
        target.tvJifencharge = null;
        target.llChargeLiner = null;
        target.rlBg = null;
        target.vBack = null;
    }
}
