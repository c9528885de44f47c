/*
 * Shows the about screen: one row opens BrowserActivity on a help page from the configured server
 * host, another opens the feedback list, and a text line shows the service contact details read
 * from DataManager. initView must run before initData, because tvVersionName is only looked up in
 * initView and initData writes to it.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.DataManager;
import com.gtdev5.zgjt.suggest.SuggestListActivity;
import com.gtdev5.zgjt.ui.activity.other.BrowserActivity;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_check_new)
    TextView tvCheckNew;

    private TextView tvVersionName;
    @BindView(R.id.tv_contact)
    TextView tvContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitleWithBack("关于");
        setDefaultStatusBar();
        tvVersionName = findViewById(R.id.tv_versionname);

        tvAbout.setOnClickListener(view -> {
            //使用帮助
            Intent intent = new Intent(context, BrowserActivity.class);
            // The URL is built from the server_host string resource, a fixed port and a page name.
            // BrowserActivity receives the URL and the title under the RecordKeys keys.
            intent.putExtra(RecordKeys.browserUrl,"http://" + getString(R.string.server_host) + ":8045/使用帮助.html");
            intent.putExtra(RecordKeys.browserTitle,"帮助");
            startActivity(intent);

        });
        tvCheckNew.setOnClickListener(view -> {

            //打开反馈列表
            startActivity(new Intent(context, SuggestListActivity.class));
        });

        // Both values are concatenated as returned, so a null from DataManager would show up as
        // the text "null".
        tvContact.setText("联系客服"+ DataManager.getInstance().getServiceQq()+":"+ DataManager.getInstance().getServicePhone());
    }

    @Override
    protected void initData() {
        // The version text is a fixed literal and is not read from the package info.
        tvVersionName.setText("当前版本 " + "2.0.0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
