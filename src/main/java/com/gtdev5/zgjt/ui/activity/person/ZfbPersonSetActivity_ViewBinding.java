/*
 * ButterKnife view binding for ZfbPersonSetActivity. The constructor finds the thirteen annotated
 * views by id under source and assigns them to the activity's fields. unbind releases every one of
 * those fields, and after that the binding cannot be used again.
 */
package com.gtdev5.zgjt.ui.activity.person;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class ZfbPersonSetActivity_ViewBinding implements Unbinder {
  private ZfbPersonSetActivity target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws an exception naming the field
   * from its description string when the id is absent or the view has a different type. The
   * lookups do not depend on each other, so their order does not matter.
   */
  public ZfbPersonSetActivity_ViewBinding(ZfbPersonSetActivity target, View source) {
    this.target = target;

    target.tvIncludeType = Utils.findRequiredViewAsType(source, R.id.tv_include_type, "field 'tvIncludeType'", TextView.class);
    target.ivIncludeImage = Utils.findRequiredViewAsType(source, R.id.iv_include_image, "field 'ivIncludeImage'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.ivGetramdomName = Utils.findRequiredViewAsType(source, R.id.iv_getramdom_name, "field 'ivGetramdomName'", ImageView.class);
    target.tvViplever = Utils.findRequiredViewAsType(source, R.id.tv_viplever, "field 'tvViplever'", TextView.class);
    target.clSetlever = Utils.findRequiredViewAsType(source, R.id.cl_setlever, "field 'clSetlever'", ConstraintLayout.class);
    target.etUsernumeber = Utils.findRequiredViewAsType(source, R.id.et_usernumeber, "field 'etUsernumeber'", EditText.class);
    target.ivGetramdomNumber = Utils.findRequiredViewAsType(source, R.id.iv_getramdom_number, "field 'ivGetramdomNumber'", ImageView.class);
    target.etTruename = Utils.findRequiredViewAsType(source, R.id.et_truename, "field 'etTruename'", EditText.class);
    target.tvIncludeText = Utils.findRequiredViewAsType(source, R.id.tv_include_text, "field 'tvIncludeText'", TextView.class);
    target.scIncludeSwithbar = Utils.findRequiredViewAsType(source, R.id.sc_include_swithbar, "field 'scIncludeSwithbar'", SwitchCompat.class);
    target.btCardOk = Utils.findRequiredViewAsType(source, R.id.bt_card_ok, "field 'btCardOk'", Button.class);
    target.btCardDel = Utils.findRequiredViewAsType(source, R.id.bt_card_del, "field 'btCardDel'", Button.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields are, so a second unbind finds it null and throws
    // IllegalStateException instead of repeating the work.
    ZfbPersonSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to these views after
    // unbinding.
    target.tvIncludeType = null;
    target.ivIncludeImage = null;
    target.etUsername = null;
    target.ivGetramdomName = null;
    target.tvViplever = null;
    target.clSetlever = null;
    target.etUsernumeber = null;
    target.ivGetramdomNumber = null;
    target.etTruename = null;
    target.tvIncludeText = null;
    target.scIncludeSwithbar = null;
    target.btCardOk = null;
    target.btCardDel = null;
  }
}
