/*
 * Binds the video-call preview's two images and its time text by id from the inflated view. unbind
 * clears them again and can be called only once.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxAloneShipinPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which uses the null as its already-cleared
   * check.
   */
  private WxAloneShipinPreviewActivity target;

  public WxAloneShipinPreviewActivity_ViewBinding(WxAloneShipinPreviewActivity target,
      View source) {
    this.target = target;

    // Fails with the quoted field name in its message if the id is missing or is not an ImageView.
    target.ivOtherScreen = Utils.findRequiredViewAsType(source, R.id.iv_other_screen, "field 'ivOtherScreen'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMyScreen = Utils.findRequiredViewAsType(source, R.id.iv_my_screen, "field 'ivMyScreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxAloneShipinPreviewActivity target = this.target;
    // Throws on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOtherScreen = null;
    target.tvTime = null;
    target.ivMyScreen = null;
  }
}
