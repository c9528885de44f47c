/*
 * Binds the list and add-button fields of WxMomentSuggestSetActivity by view id, and clears them
 * on unbind.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class WxMomentSuggestSetActivity_ViewBinding implements Unbinder {
  private WxMomentSuggestSetActivity target;

  public WxMomentSuggestSetActivity_ViewBinding(WxMomentSuggestSetActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup fail with an exception naming the
    // field.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
  }

  @Override
  public void unbind() {
    WxMomentSuggestSetActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.btAdd = null;
  }
}
