/*
 * Connects a WxMainPagePreviewAdapter.ViewHolder to the six views of a conversation row: avatar,
 * time, name, message text, unread count and the view shown for counts above 99. unbind clears
 * them and throws if called a second time.
 */
package com.gtdev5.zgjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxMainPagePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WxMainPagePreviewAdapter.ViewHolder target;

    public WxMainPagePreviewAdapter$ViewHolder_ViewBinding(WxMainPagePreviewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_headimage, "field 'ivHeadimage'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // vMsg99 is bound as a plain View with no class check. The other five fields must match
        // their stated class, or the constructor fails.
        target.vMsg99 = Utils.findRequiredView(source, R.id.v_msg99, "field 'vMsg99'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMsgcontext = Utils.findRequiredViewAsType(source, R.id.tv_msgcontext, "field 'tvMsgcontext'", TextView.class);
        target.tvMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tvMsgnum'", TextView.class);
    }

    @Override
    public void unbind() {
        WxMainPagePreviewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a repeated unbind throw.
        this.target = null;

        target.ivHeadimage = null;
        target.tvTime = null;
        target.vMsg99 = null;
        target.tvName = null;
        target.tvMsgcontext = null;
        target.tvMsgnum = null;
    }
}
