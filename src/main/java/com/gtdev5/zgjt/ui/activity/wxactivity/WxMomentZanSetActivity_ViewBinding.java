/*
 * Binds the like text field and the random-name button of WxMomentZanSetActivity by view id, and
 * clears them on unbind.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxMomentZanSetActivity_ViewBinding implements Unbinder {
  private WxMomentZanSetActivity target;

  public WxMomentZanSetActivity_ViewBinding(WxMomentZanSetActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or of the wrong type.
    target.etZan = Utils.findRequiredViewAsType(source, R.id.et_zan, "field 'etZan'", EditText.class);
    target.btGetname = Utils.findRequiredViewAsType(source, R.id.bt_getname, "field 'btGetname'", Button.class);
  }

  @Override
  public void unbind() {
    WxMomentZanSetActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etZan = null;
    target.btGetname = null;
  }
}
