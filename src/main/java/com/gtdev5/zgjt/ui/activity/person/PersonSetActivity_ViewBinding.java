/*
 * ButterKnife view binding for PersonSetActivity. The constructor looks up six views by id under
 * source and stores them in the activity's annotated fields. unbind clears those fields again.
 */
package com.gtdev5.zgjt.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class PersonSetActivity_ViewBinding implements Unbinder {
  private PersonSetActivity target;

  public PersonSetActivity_ViewBinding(PersonSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field in the given description
    // when an id is missing or has another view type.
    target.tvIncludeType = Utils.findRequiredViewAsType(source, R.id.tv_include_type, "field 'tvIncludeType'", TextView.class);
    target.ivIncludeImage = Utils.findRequiredViewAsType(source, R.id.iv_include_image, "field 'ivIncludeImage'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.ivGetramdomName = Utils.findRequiredViewAsType(source, R.id.iv_getramdom_name, "field 'ivGetramdomName'", ImageView.class);
    target.btCardOk = Utils.findRequiredViewAsType(source, R.id.bt_card_ok, "field 'btCardOk'", Button.class);
    target.btCardDel = Utils.findRequiredViewAsType(source, R.id.bt_card_del, "field 'btCardDel'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    PersonSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncludeType = null;
    target.ivIncludeImage = null;
    target.etUsername = null;
    target.ivGetramdomName = null;
    target.btCardOk = null;
    target.btCardDel = null;
  }
}
