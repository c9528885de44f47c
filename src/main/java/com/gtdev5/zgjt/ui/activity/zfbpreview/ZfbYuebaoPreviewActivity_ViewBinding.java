/*
 * Connects ZfbYuebaoPreviewActivity's view fields to the inflated layout and later releases them.
 * The constructor looks up each view by ID inside source and stores it in the matching field of
 * target. unbind then nulls every one of those fields, so they must be read only between the two
 * calls.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class ZfbYuebaoPreviewActivity_ViewBinding implements Unbinder {
    private ZfbYuebaoPreviewActivity target;

    /**
     * The lookups throw if an ID is absent from source; the quoted field name goes into the error
     * message. The AsType variants also cast to the given class.
     */
    public ZfbYuebaoPreviewActivity_ViewBinding(ZfbYuebaoPreviewActivity target, View source) {
        this.target = target;

        target.vBack = Utils.findRequiredView(source, R.id.v_back, "field 'vBack'");
        target.tvYestodayGet = Utils.findRequiredViewAsType(source, R.id.tv_yestoday_get, "field 'tvYestodayGet'", TextView.class);
        target.tvAllCharge = Utils.findRequiredViewAsType(source, R.id.tv_all_charge, "field 'tvAllCharge'", TextView.class);
        target.tvAllGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_all_getcharge, "field 'tvAllGetcharge'", TextView.class);
        target.tvWanGet = Utils.findRequiredViewAsType(source, R.id.tv_wan_get, "field 'tvWanGet'", TextView.class);
        target.tv7daysGet = Utils.findRequiredViewAsType(source, R.id.tv_7days_get, "field 'tv7daysGet'", TextView.class);
        target.llMove = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'llMove'", ConstraintLayout.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_botom_, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing this.target lets a second unbind be detected: it
        // finds null and throws instead of clearing again.
        ZfbYuebaoPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings end.
        target.vBack = null;
        target.tvYestodayGet = null;
        target.tvAllCharge = null;
        target.tvAllGetcharge = null;
        target.tvWanGet = null;
        target.tv7daysGet = null;
        target.llMove = null;
        target.rlBg = null;
        target.llBottom = null;
    }
}
