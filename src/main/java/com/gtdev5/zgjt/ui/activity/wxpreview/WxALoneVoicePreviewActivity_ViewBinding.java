/*
 * Binds the four views of the voice preview to their fields and clears them on unbind.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxALoneVoicePreviewActivity_ViewBinding implements Unbinder {
  private WxALoneVoicePreviewActivity target;

  public WxALoneVoicePreviewActivity_ViewBinding(WxALoneVoicePreviewActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the failure message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so the fields can still be cleared after this.target is reset
    // to mark the binding as released.
    WxALoneVoicePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.ivFinish = null;
  }
}
