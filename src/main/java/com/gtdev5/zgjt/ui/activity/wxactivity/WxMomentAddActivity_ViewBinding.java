/*
 * Binds the four ButterKnife-annotated views of WxMomentAddActivity from a root view, and clears
 * them again on unbind. The constructor looks up each view by id and type and fails if any one is
 * missing.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxMomentAddActivity_ViewBinding implements Unbinder {
  private WxMomentAddActivity target;

  public WxMomentAddActivity_ViewBinding(WxMomentAddActivity target, View source) {
    this.target = target;

    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.clSetzan = Utils.findRequiredViewAsType(source, R.id.cl_setzan, "field 'clSetzan'", ConstraintLayout.class);
    target.tvSuggestnum = Utils.findRequiredViewAsType(source, R.id.tv_suggestnum, "field 'tvSuggestnum'", TextView.class);
    target.clSetsuggest = Utils.findRequiredViewAsType(source, R.id.cl_setsuggest, "field 'clSetsuggest'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WxMomentAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind a one-time call: a second call reaches the exception
    // above.
    this.target = null;

    target.tvZan = null;
    target.clSetzan = null;
    target.tvSuggestnum = null;
    target.clSetsuggest = null;
  }
}
