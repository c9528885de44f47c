/*
 * Shows a web page whose URL and title arrive as intent extras, in a WebView that also opens
 * followed links in itself. initView binds the views, configures the WebView, sets up
 * pull-to-refresh, then loads the URL and shows the progress bar. The WebViewClient hides that bar
 * and ends any running refresh once a page finishes. A refresh reloads the current URL with a
 * fresh time parameter, and the back key walks back through the WebView's history before leaving
 * the activity.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.Date;

public class BrowserActivity extends BaseActivity {


    @BindView(R.id.wv_help)
    WebView wvHelp;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.prv_refresh)
    PullToRefreshLayout pullToRefreshLayout;

    private boolean firstLoad = true;

    private void initWebView() {
        WebSettings webSettings = wvHelp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);       //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(true);           //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);   //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        //其他
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true);       //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);              //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        //设置此属性，可任意比例缩放
        webSettings.setBuiltInZoomControls(true);
        //设置webview支持javascript脚本
        webSettings.setJavaScriptEnabled(true);

        wvHelp.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after first loads and refreshes alike, so ending the refresh here
                // stops the pull animation however the load began.
                progressBar.setVisibility(View.GONE);
                pullToRefreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
                return super.shouldOverrideKeyEvent(webView, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                progressBar.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in wvHelp and returning true keeps navigation inside this
                // activity and builds the history that onBackPressed walks.
                wvHelp.loadUrl(url);
                return true;
            }
        });//在WebView中打开链接
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browcer;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setDefaultStatusBar();
        initWebView();
        // Only pull-down refresh is enabled; loadMore stays empty.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(true);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The time of the last refresh, which this one replaces, is always the last parameter.
                String url = String.valueOf(wvHelp.getUrl()).replaceFirst("[?&]time=[^&]*$", "");
                // Example: a.html?x=1&time=T is stripped to a.html?x=1 and then gets &time= plus
                // the encoded current date. A URL with no query gets ?time= instead.
                wvHelp.loadUrl(new StringBuilder()
                        .append(url)
                        .append(url.contains("?") ? "&time=" : "?time=")
                        .append(Uri.encode(new Date().toString()))
                        .toString());
            }

            @Override
            public void loadMore() {

            }
        });
        String title = getIntent().getStringExtra(RecordKeys.browserTitle);
        Log.e("", "title-->  " + title);
        setTitleWithBack(StringUtils.isEmpty(title) ? "" : title);
        String url = getIntent().getStringExtra(RecordKeys.browserUrl);
        Log.e("", "url-->  " + url);
        // With no URL the page stays blank and the progress bar is never shown.
        if (StringUtils.isEmpty(url))
            showToast("");
        else {
            wvHelp.loadUrl(url);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the WebView first; the activity only closes once
        // there is no earlier page.
        if (wvHelp.canGoBack()) {
            wvHelp.goBack();
        } else
            super.onBackPressed();
    }
}
