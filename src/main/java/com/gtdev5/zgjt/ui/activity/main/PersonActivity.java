/*
 * Shows the user centre: VIP state and expiry from DataManager, and rows that open the VIP screen,
 * the user agreement in BrowserActivity, or the about screen. Another row shows a fixed "already
 * latest" toast. The @BindView fields are filled by PersonActivity_ViewBinding, and initData uses
 * them, so binding must happen first.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.geetol.mylibrary.utils.ToastUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.DataManager;
import com.gtdev5.zgjt.ui.activity.other.BrowserActivity;
import com.gtdev5.zgjt.ui.activity.other.VipActivity;

/**
 * 个人中心
 */
public class PersonActivity extends BaseActivity{

    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.cl_vip_state)
    ConstraintLayout clVipState;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.cl_vip_time)
    ConstraintLayout clVipTime;
    @BindView(R.id.tv_user_doc)
    TextView tvUserDoc;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_check_new)
    TextView tvCheckNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void initView() {
        setTitleWithBack("个人中心");
    }

    @Override
    protected void initData() {
        DataManager dataManager = DataManager.getInstance();
        // A non-VIP sees the same "not opened" text in both rows. For a VIP, getVipInfo must be
        // non-null because its time is read directly.
        if(dataManager.isNotVip()){
            tvVipState.setText("未开通");
            tvVipTime.setText("未开通");
        }else {
            tvVipTime.setText(dataManager.getVipInfo().getTime());
            tvVipState.setText("已开通");
        }
        // Both VIP rows open the same VipActivity. The two bound ConstraintLayouts get no listener
        // here.
        tvVipState.setOnClickListener(view -> {
            startActivity(new Intent(context, VipActivity.class));
        });
        tvVipTime.setOnClickListener(view -> {
            startActivity(new Intent(context, VipActivity.class));
        });
        tvUserDoc.setOnClickListener(view -> {
            //用户协议
            Intent intent = new Intent(context,BrowserActivity.class);
            intent.putExtra(RecordKeys.browserTitle,"用户协议");
            // Built like the help URL in AboutActivity: the same host and port with a different
            // page.
            intent.putExtra(RecordKeys.browserUrl,"http://" + getString(R.string.server_host) + ":8045/xieyi.html");
            startActivity(intent);
        });
        tvAbout.setOnClickListener(view -> {
            startActivity(new Intent(context, AboutActivity.class));
        });
        tvCheckNew.setOnClickListener(view -> {
            //检查新版本
            ToastUtils.show("已是最新版本");
        });
    }
}
