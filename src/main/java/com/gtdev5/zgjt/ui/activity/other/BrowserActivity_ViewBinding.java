/*
 * Binds BrowserActivity's WebView, progress bar and pull-to-refresh layout by id when
 * ButterKnife.bind runs. Each lookup throws if the id is absent or the view has another type, so
 * the layout must contain all three. unbind clears the fields and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.wvHelp = Utils.findRequiredViewAsType(source, R.id.wv_help, "field 'wvHelp'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prv_refresh, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvHelp = null;
    target.progressBar = null;
    target.pullToRefreshLayout = null;
  }
}
