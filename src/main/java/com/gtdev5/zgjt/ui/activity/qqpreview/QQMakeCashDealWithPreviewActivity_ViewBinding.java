/*
 * ButterKnife binding for `QQMakeCashDealWithPreviewActivity`. The constructor looks up each
 * annotated view in the source root and assigns it to the activity's package-visible fields,
 * checking the type where a type is given. `unbind` reverses this, nulls every field and detaches
 * the target. A second call fails because the target is already gone.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class QQMakeCashDealWithPreviewActivity_ViewBinding implements Unbinder {
    private QQMakeCashDealWithPreviewActivity target;

    /**
     * `findRequiredViewAsType` throws when the id is absent from the layout or the view has the
     * wrong class. A renamed id or a changed widget type fails here, when the screen is bound.
     */
    public QQMakeCashDealWithPreviewActivity_ViewBinding(QQMakeCashDealWithPreviewActivity target, View source) {
        this.target = target;

        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        target.tvCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge1, "field 'tvCharge1'", TextView.class);
        target.tvCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_charge2, "field 'tvCharge2'", TextView.class);
        target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
        target.tvDealnum = Utils.findRequiredViewAsType(source, R.id.tv_dealnum, "field 'tvDealnum'", TextView.class);
        target.tvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh, "field 'tvFinsh'", TextView.class);
        // The spacer field is a plain `View`, so only its presence is checked, not its type.
        target.vStatusBarSpace = Utils.findRequiredView(source, R.id.v_qqblacktitle, "field 'vStatusBarSpace'");
    }

    @Override
    public void unbind() {
        QQMakeCashDealWithPreviewActivity target = this.target;
        // The target is read into a local and cleared before the fields are nulled. Any later call
        // then sees null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tvCharge1 = null;
        target.tvCharge2 = null;
        target.tvBankcardinfo = null;
        target.tvDealnum = null;
        target.tvFinsh = null;
        target.vStatusBarSpace = null;
    }
}
