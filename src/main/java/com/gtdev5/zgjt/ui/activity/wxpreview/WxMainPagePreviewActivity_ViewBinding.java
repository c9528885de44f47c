package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

// Generated code from Butter Knife. Do not modify!
public class WxMainPagePreviewActivity_ViewBinding implements Unbinder {
    private WxMainPagePreviewActivity target;

    /**
     * All three views are required, so a layout without tv_title_text, tv_msgnum or lv_datas fails
     * at bind time rather than later in initData.
     */
    public WxMainPagePreviewActivity_ViewBinding(WxMainPagePreviewActivity target, View source) {
        this.target = target;

        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tvMsgnum'", TextView.class);
        target.lvDatas = Utils.findRequiredViewAsType(source, R.id.lv_datas, "field 'lvDatas'", ListView.class);
    }

    @Override
    public void unbind() {
        WxMainPagePreviewActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.tvMsgnum = null;
        target.lvDatas = null;
    }
}
