/*
 * Butter Knife's generated binder for WxGroupCallPreviewActivity. The constructor looks up every
 * annotated view under source by its id and assigns it to the matching package-visible field of
 * the activity, and unbind clears those fields again. Each lookup is required, so a layout missing
 * any of these ids, or holding one with the wrong widget type, fails with IllegalStateException
 * during binding instead of a later NullPointerException. The binder keeps the activity in target
 * between the two calls, and a null target marks it as already unbound.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

// Generated code from Butter Knife. Do not modify!
public class WxGroupCallPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its already-cleared
     * marker.
     */
    private WxGroupCallPreviewActivity target;

    /**
     * source is the root view searched for every id; when bound through ButterKnife.bind(activity)
     * it is the window's decor view.
     */
    public WxGroupCallPreviewActivity_ViewBinding(WxGroupCallPreviewActivity target, View source) {
        this.target = target;

        // The quoted description only feeds the exception message when the id is absent. The plain
        // View fields use findRequiredView because they need no cast.
        target.viewGroupcall0 = Utils.findRequiredView(source, R.id.view_groupcall_0, "field 'viewGroupcall0'");
        target.ivGroupcallDian0 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_0, "field 'ivGroupcallDian0'", ImageView.class);
        target.ivGroupcallBottom0 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_0, "field 'ivGroupcallBottom0'", ImageView.class);
        target.rlGroupcall0 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_0, "field 'rlGroupcall0'", RelativeLayout.class);
        target.viewGroupcall1 = Utils.findRequiredView(source, R.id.view_groupcall_1, "field 'viewGroupcall1'");
        target.ivGroupcallDian1 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_1, "field 'ivGroupcallDian1'", ImageView.class);
        target.ivGroupcallBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_1, "field 'ivGroupcallBottom1'", ImageView.class);
        target.rlGroupcall1 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_1, "field 'rlGroupcall1'", RelativeLayout.class);
        target.viewGroupcall2 = Utils.findRequiredView(source, R.id.view_groupcall_2, "field 'viewGroupcall2'");
        target.ivGroupcallDian2 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_2, "field 'ivGroupcallDian2'", ImageView.class);
        target.ivGroupcallBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_2, "field 'ivGroupcallBottom2'", ImageView.class);
        target.rlGroupcall2 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_2, "field 'rlGroupcall2'", RelativeLayout.class);
        target.viewGroupcall3 = Utils.findRequiredView(source, R.id.view_groupcall_3, "field 'viewGroupcall3'");
        target.ivGroupcallDian3 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_3, "field 'ivGroupcallDian3'", ImageView.class);
        target.ivGroupcallBottom3 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_3, "field 'ivGroupcallBottom3'", ImageView.class);
        target.rlGroupcall3 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_3, "field 'rlGroupcall3'", RelativeLayout.class);
        target.llUsersBottom = Utils.findRequiredViewAsType(source, R.id.ll_users_bottom, "field 'llUsersBottom'", LinearLayout.class);
        target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
        target.ivUsericon0 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_0, "field 'ivUsericon0'", ImageView.class);
        target.ivUsericon1 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_1, "field 'ivUsericon1'", ImageView.class);
        target.ivUsericon2 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_2, "field 'ivUsericon2'", ImageView.class);
        target.ivUsericon3 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_3, "field 'ivUsericon3'", ImageView.class);
        // The layout ids linearLayout15 and imageView18 feed llUserGrid and ivBack. Renaming them
        // means changing the @BindView annotations, from which Butter Knife regenerates this code
        // at build time.
        target.llUserGrid = Utils.findRequiredViewAsType(source, R.id.linearLayout15, "field 'llUserGrid'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.imageView18, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        WxGroupCallPreviewActivity target = this.target;
        // A second unbind throws rather than passing silently, so each binder can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binder stops referencing the activity and a repeat call hits the
        // check above.
        this.target = null;

        // Nulling the fields drops the activity's view references; any use of them after unbind
        // sees null.
        target.viewGroupcall0 = null;
        target.ivGroupcallDian0 = null;
        target.ivGroupcallBottom0 = null;
        target.rlGroupcall0 = null;
        target.viewGroupcall1 = null;
        target.ivGroupcallDian1 = null;
        target.ivGroupcallBottom1 = null;
        target.rlGroupcall1 = null;
        target.viewGroupcall2 = null;
        target.ivGroupcallDian2 = null;
        target.ivGroupcallBottom2 = null;
        target.rlGroupcall2 = null;
        target.viewGroupcall3 = null;
        target.ivGroupcallDian3 = null;
        target.ivGroupcallBottom3 = null;
        target.rlGroupcall3 = null;
        target.llUsersBottom = null;
        target.tvCallTime = null;
        target.ivUsericon0 = null;
        target.ivUsericon1 = null;
        target.ivUsericon2 = null;
        target.ivUsericon3 = null;
        target.llUserGrid = null;
        target.ivBack = null;
    }
}
