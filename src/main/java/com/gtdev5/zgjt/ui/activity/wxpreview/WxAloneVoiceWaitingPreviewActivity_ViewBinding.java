/*
 * Connects the voice-waiting activity's close icon, avatar and name views to the inflated layout
 * by id. unbind nulls the same three fields once.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxAloneVoiceWaitingPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state makes any later unbind throw instead of clearing again.
   */
  private WxAloneVoiceWaitingPreviewActivity target;

  public WxAloneVoiceWaitingPreviewActivity_ViewBinding(WxAloneVoiceWaitingPreviewActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the failure message if the view is absent or has the
    // wrong type.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    WxAloneVoiceWaitingPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields below, so the binding drops its hold on the activity first.
    this.target = null;

    target.ivFinish = null;
    target.ivUsericon = null;
    target.tvUsername = null;
  }
}
