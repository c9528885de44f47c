/*
 * Binds the two views of the video-call waiting preview to their fields and clears them again on
 * unbind, one binding object per target.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxALoneShipinWaitingPreviewActivity_ViewBinding implements Unbinder {
  private WxALoneShipinWaitingPreviewActivity target;

  public WxALoneShipinWaitingPreviewActivity_ViewBinding(WxALoneShipinWaitingPreviewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type, and the quoted field name goes
    // into the failure message.
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    WxALoneShipinWaitingPreviewActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUsericon = null;
    target.tvUsername = null;
  }
}
