/*
 * Binds and releases the views of WxMomentPreviewActivity: the constructor looks each field's view
 * up by id under the given root view and assigns it to the activity, and unbind clears those same
 * fields. ButterKnife.bind(Activity) creates this class with the window's decor view as the root.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.widget.MaxListView;
import com.gtdev5.zgjt.widget.MyScrollview;

public class WxMomentPreviewActivity_ViewBinding implements Unbinder {
  private WxMomentPreviewActivity target;

  /**
   * Each lookup throws IllegalStateException naming the field, through its description string,
   * when the id is absent under source; the typed lookups also throw when the view has another
   * class. The layout must therefore hold all seventeen ids.
   */
  public WxMomentPreviewActivity_ViewBinding(WxMomentPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Untyped lookup, since this field is declared as a plain View.
    target.vWxtitleLeft = Utils.findRequiredView(source, R.id.v_wxtitle_left, "field 'vWxtitleLeft'");
    target.tvWxTitleText = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_text, "field 'tvWxTitleText'", TextView.class);
    target.ivMomentBg = Utils.findRequiredViewAsType(source, R.id.iv_moment_bg, "field 'ivMomentBg'", ImageView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // The id imageView15 fills ivMyAvatar, which initData loads the user's own avatar into.
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'ivMyAvatar'", ImageView.class);
    target.tvWxmomentMyname = Utils.findRequiredViewAsType(source, R.id.tv_wxmoment_myname, "field 'tvWxmomentMyname'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MaxListView.class);
    target.ivNotreadIcon = Utils.findRequiredViewAsType(source, R.id.iv_notread_icon, "field 'ivNotreadIcon'", ImageView.class);
    target.tvHowmanymsg = Utils.findRequiredViewAsType(source, R.id.tv_howmanymsg, "field 'tvHowmanymsg'", TextView.class);
    target.llNotreadmsg = Utils.findRequiredViewAsType(source, R.id.ll_notreadmsg, "field 'llNotreadmsg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    target.ivCamear = Utils.findRequiredViewAsType(source, R.id.iv_camear, "field 'ivCamear'", ImageView.class);
    target.tvTextbig = Utils.findRequiredViewAsType(source, R.id.tv_textbig, "field 'tvTextbig'", TextView.class);
    target.tvTextlitte = Utils.findRequiredViewAsType(source, R.id.tv_textlitte, "field 'tvTextlitte'", TextView.class);
  }

  /**
   * Clears target first, so a second call throws instead of running again, then nulls every field
   * so the activity no longer references its views.
   */
  @Override
  public void unbind() {
    WxMomentPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.vWxtitleLeft = null;
    target.tvWxTitleText = null;
    target.ivMomentBg = null;
    target.clTitle = null;
    target.ivMyAvatar = null;
    target.tvWxmomentMyname = null;
    target.list = null;
    target.ivNotreadIcon = null;
    target.tvHowmanymsg = null;
    target.llNotreadmsg = null;
    target.scrollView = null;
    target.constraintLayout2 = null;
    target.ivBack2 = null;
    target.ivCamear = null;
    target.tvTextbig = null;
    target.tvTextlitte = null;
  }
}
