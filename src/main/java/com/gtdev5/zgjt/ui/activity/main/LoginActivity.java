/*
 * Shows a login screen whose title bar has an icon on each side. Both icons just close the screen,
 * and initData does nothing.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.os.Bundle;
import android.view.View;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The two this arguments route the title icon taps to onClick, which tells them apart by
        // the iv_title ids.
        setTitleBar(R.mipmap.ic_launcher_jtx,"登录",R.mipmap.ic_launcher_jtx,this,this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
