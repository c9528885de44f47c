/*
 * Connects a WxChangeListPreviewAdapter.ViewHolder to the two text lines and the amount text of a
 * record row, and releases them in unbind. A lookup fails if an id is missing or the view is not a
 * TextView. unbind may be called only once, because it nulls target first.
 */
package com.gtdev5.zgjt.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxChangeListPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WxChangeListPreviewAdapter.ViewHolder target;

    public WxChangeListPreviewAdapter$ViewHolder_ViewBinding(WxChangeListPreviewAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field names appear only in the failure message when a lookup cannot be
        // satisfied.
        target.tvItemWxmianText1 = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmian_text1, "field 'tvItemWxmianText1'", TextView.class);
        target.tvItemWxmainText2 = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmain_text2, "field 'tvItemWxmainText2'", TextView.class);
        target.tvPaycharge = Utils.findRequiredViewAsType(source, R.id.tv_paycharge, "field 'tvPaycharge'", TextView.class);
    }

    @Override
    public void unbind() {
        WxChangeListPreviewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemWxmianText1 = null;
        target.tvItemWxmainText2 = null;
        target.tvPaycharge = null;
    }
}
