/*
 * Binds the nine view fields of WxMomentBaseSuggestAddActivity to views inside a source view by
 * resource id, and clears them again on unbind.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxMomentBaseSuggestAddActivity_ViewBinding implements Unbinder {
  private WxMomentBaseSuggestAddActivity target;

  /**
   * Each lookup must succeed; a missing view or one of the wrong type fails with an exception that
   * names the field.
   */
  public WxMomentBaseSuggestAddActivity_ViewBinding(WxMomentBaseSuggestAddActivity target,
      View source) {
    this.target = target;

    target.tvRbincludeText = Utils.findRequiredViewAsType(source, R.id.tv_rbinclude_text, "field 'tvRbincludeText'", TextView.class);
    target.rbIncludeLeft = Utils.findRequiredViewAsType(source, R.id.rb_include_left, "field 'rbIncludeLeft'", RadioButton.class);
    target.rbIncludeRight = Utils.findRequiredViewAsType(source, R.id.rb_include_right, "field 'rbIncludeRight'", RadioButton.class);
    target.rgInclude = Utils.findRequiredViewAsType(source, R.id.rg_include, "field 'rgInclude'", RadioGroup.class);
    target.tvSuggestuser = Utils.findRequiredViewAsType(source, R.id.tv_suggestuser, "field 'tvSuggestuser'", TextView.class);
    target.clSuggestuser = Utils.findRequiredViewAsType(source, R.id.cl_suggestuser, "field 'clSuggestuser'", ConstraintLayout.class);
    target.tvSuggestorder = Utils.findRequiredViewAsType(source, R.id.tv_suggestorder, "field 'tvSuggestorder'", TextView.class);
    target.clSuggestorder = Utils.findRequiredViewAsType(source, R.id.cl_suggestorder, "field 'clSuggestorder'", ConstraintLayout.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
  }

  @Override
  public void unbind() {
    WxMomentBaseSuggestAddActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are nulled, so any later unbind call reaches the
    // check above.
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.tvRbincludeText = null;
    target.rbIncludeLeft = null;
    target.rbIncludeRight = null;
    target.rgInclude = null;
    target.tvSuggestuser = null;
    target.clSuggestuser = null;
    target.tvSuggestorder = null;
    target.clSuggestorder = null;
    target.etContext = null;
  }
}
