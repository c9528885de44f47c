/*
 * Connects BeautifyQrcodeActivity's three @BindView fields to views under the given root;
 * ButterKnife.bind finds this class by name. The constructor looks up each id and throws if a view
 * is missing or of the wrong type. unbind nulls the fields so the activity no longer holds the
 * views.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class BeautifyQrcodeActivity_ViewBinding implements Unbinder {
  private BeautifyQrcodeActivity target;

  public BeautifyQrcodeActivity_ViewBinding(BeautifyQrcodeActivity target, View source) {
    this.target = target;

    target.rvBottomPic = Utils.findRequiredViewAsType(source, R.id.rv_bottom_pic, "field 'rvBottomPic'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
  }

  @Override
  public void unbind() {
    BeautifyQrcodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBottomPic = null;
    target.imageView = null;
    target.bt_save = null;
  }
}
