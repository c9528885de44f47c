/*
 * Butter Knife's generated binder for WxMakeCashPreviewActivity. The constructor finds each of the
 * six required views under source by id, checks its widget type and stores it in the activity's
 * field, and unbind clears them. A missing id or a wrong type throws IllegalStateException while
 * binding. unbind drops target first and throws if called again.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

// Generated code from Butter Knife. Do not modify!
public class WxMakeCashPreviewActivity_ViewBinding implements Unbinder {
    private WxMakeCashPreviewActivity target;

    public WxMakeCashPreviewActivity_ViewBinding(WxMakeCashPreviewActivity target, View source) {
        this.target = target;

        target.tvMaybetime = Utils.findRequiredViewAsType(source, R.id.tv_maybetime, "field 'tvMaybetime'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.tvLittleCharge = Utils.findRequiredViewAsType(source, R.id.tv_little_charge, "field 'tvLittleCharge'", TextView.class);
        target.rlLittleCharge = Utils.findRequiredViewAsType(source, R.id.rl_little_charge, "field 'rlLittleCharge'", RelativeLayout.class);
        target.tvCardinfo = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo, "field 'tvCardinfo'", TextView.class);
        // tv_finish has to be bound here before initView attaches its click listener, or that call
        // meets a null field.
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    }

    @Override
    public void unbind() {
        WxMakeCashPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMaybetime = null;
        target.tvCharge = null;
        target.tvLittleCharge = null;
        target.rlLittleCharge = null;
        target.tvCardinfo = null;
        target.tvFinish = null;
    }
}
