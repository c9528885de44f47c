/*
 * Shows one line of text as a load-more footer, changing it as the pull-to-refresh library calls
 * its state methods: begin and normal show the idle text, progress switches text once the pull
 * reaches all, and loading shows the loading text.
 */
package com.gtdev5.zgjt.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.jwenfeng.library.pulltorefresh.view.FooterView;

/**
 * The load-more footer: one line of text that follows the pull-up states.
 */
public class MyFootView extends FrameLayout implements FooterView {

    private final TextView stateText;

    public MyFootView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_my_foot, this);
        stateText = (TextView) findViewById(R.id.tv_foot_state);
        // Runs after stateText is found, so the footer shows its idle text before any state call.
        normal();
    }

    @Override
    public void begin() {
        stateText.setText("上拉加载更多");
    }

    /**
     * Past the loading distance the text asks to let go.
     */
    @Override
    public void progress(float progress, float all) {
        stateText.setText(progress >= all ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void finishing(float progress, float all) {
    }

    @Override
    public void loading() {
        stateText.setText("加载中...");
    }

    @Override
    public void normal() {
        stateText.setText("上拉加载更多");
    }

    @Override
    public View getView() {
        // The footer is its own view, so the library adds this object.
        return this;
    }
}
