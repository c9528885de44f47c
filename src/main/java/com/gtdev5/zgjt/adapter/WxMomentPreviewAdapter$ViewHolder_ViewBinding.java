/*
 * Connects a moment-preview row holder to its inflated row. The constructor looks up fourteen
 * views by id inside the row and stores each one in the matching holder field. unbind later drops
 * those references. The binding keeps the holder it filled, so unbind works exactly once; a second
 * call finds the holder already cleared and throws.
 */
package com.gtdev5.zgjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.widget.MaxGridView;
import com.gtdev5.zgjt.widget.MaxListView;

public class WxMomentPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * used up.
   */
  private WxMomentPreviewAdapter.ViewHolder target;

  public WxMomentPreviewAdapter$ViewHolder_ViewBinding(WxMomentPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the row, or the view is not of the given
    // class, ButterKnife throws, and the quoted field name appears in its message.
    target.ivMomentUsericon = Utils.findRequiredViewAsType(source, R.id.iv_moment_usericon, "field 'ivMomentUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvMomenttext = Utils.findRequiredViewAsType(source, R.id.tv_momenttext, "field 'tvMomenttext'", TextView.class);
    target.tvMomentTextmore = Utils.findRequiredViewAsType(source, R.id.tv_moment_textmore, "field 'tvMomentTextmore'", TextView.class);
    target.gv9image = Utils.findRequiredViewAsType(source, R.id.gv_9image, "field 'gv9image'", MaxGridView.class);
    target.ivSingleimage = Utils.findRequiredViewAsType(source, R.id.iv_singleimage, "field 'ivSingleimage'", ImageView.class);
    target.tvMomentLocation = Utils.findRequiredViewAsType(source, R.id.tv_moment_location, "field 'tvMomentLocation'", TextView.class);
    target.tvMomentTime = Utils.findRequiredViewAsType(source, R.id.tv_moment_time, "field 'tvMomentTime'", TextView.class);
    target.tvMomentDelete = Utils.findRequiredViewAsType(source, R.id.tv_moment_delete, "field 'tvMomentDelete'", TextView.class);
    target.ivMomentSuggest = Utils.findRequiredViewAsType(source, R.id.iv_moment_suggest, "field 'ivMomentSuggest'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    // The divider is stored as a plain View, so the untyped lookup is used and no cast is checked.
    target.vZanandsugestLine = Utils.findRequiredView(source, R.id.v_zanandsugest_line, "field 'vZanandsugestLine'");
    target.lvSuggest = Utils.findRequiredViewAsType(source, R.id.lv_suggest, "field 'lvSuggest'", MaxListView.class);
    target.llBottomZanSuggest = Utils.findRequiredViewAsType(source, R.id.ll_bottom_zan_suggest, "field 'llBottomZanSuggest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxMomentPreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state check above rejects any later call.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views even while the holder
    // object stays reachable.
    target.ivMomentUsericon = null;
    target.tvUsername = null;
    target.tvMomenttext = null;
    target.tvMomentTextmore = null;
    target.gv9image = null;
    target.ivSingleimage = null;
    target.tvMomentLocation = null;
    target.tvMomentTime = null;
    target.tvMomentDelete = null;
    target.ivMomentSuggest = null;
    target.tvZan = null;
    target.vZanandsugestLine = null;
    target.lvSuggest = null;
    target.llBottomZanSuggest = null;
  }
}
