/*
 * Lets the user pick one member and a call state (0, 1 or 2) for a group voice call record, then
 * inserts or updates that record through GroupCallUserManager. initData reads the "person_group"
 * extra. With -1 it starts a new record with a random cached user and the normal state; otherwise
 * it loads the stored record's user and checks the button for its state. The radio listener keeps
 * callState in step with the checked button. The person row opens a picker under request code 1,
 * whose result replaces shopUser, and the title-bar confirm runs saveCallUser.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.GroupCallUserBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupCallUserManager;
import com.gtdev5.zgjt.data.ShopUserCache;

/**
 * 微信群聊语音通话界面 成员设置
 */

public class WxGroupVoiceUserSetActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {

    private TextView nameView;
    private ImageView avatarView;

    private GroupCallUserManager groupCallManager;

    private ShopUserBean shopUser;
    private long personGroupId;

    private RadioGroup radioGroup;
    /**
     * Starts at 0 to match the normal button and changes only in onCheckedChanged, so the saved
     * value is whichever state button was last checked.
     */
    private int callState = 0;

    private GroupCallUserBean groupCallUser;

    /**
     * 设置群通话信息
     **/
    private void saveCallUser() {
        // With no user the record is not saved and the screen stays open; this happens when the
        // cache gave no random user and none was picked.
        if (shopUser == null) {
            showToast(getString(R.string.set_group_user));
        } else {
            // The uid is written again here because the picker may have replaced shopUser after
            // initData set the record's first uid.
            groupCallUser.setCalls_tate(callState);
            groupCallUser.setUid(shopUser.get_id());
            // -1 means the screen was opened without a record id, so the bean built in initData
            // with a null id is added instead of updated.
            if (personGroupId != -1) {
                groupCallManager.updateUser(groupCallUser);
            } else {
                groupCallManager.addUser(groupCallUser);
            }
            finish();
        }


    }

    /**
     * 更改用户状态
     **/
    private void selectCallState(int position) {
        // Maps stored states 0, 1 and 2 onto the three buttons; checking a button goes through
        // onCheckedChanged, which turns it back into the same number. Any other value checks
        // nothing.
        switch (position) {
            case 0:
                radioGroup.check(R.id.rb_groupvoice_normal);
                break;
            case 1:
                radioGroup.check(R.id.rb_groupvoice_chating);
                break;
            case 2:
                radioGroup.check(R.id.rb_groupvoice_conectting);
                break;

        }
    }


    /**
     * 刷新界面
     **/
    private void showUser() {
        if (shopUser != null) {
            nameView.setText(shopUser.getName());
            loadImage(avatarView, shopUser.getImage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_group_voice_user_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        nameView = findViewById(R.id.tv_include_name);
        avatarView = findViewById(R.id.iv_include_image);
        radioGroup = findViewById(R.id.rg_include);

        setTitleRightAction("群聊对象", "确定", view ->
                saveCallUser()
        );

        radioGroup.setOnCheckedChangeListener(this);

        // Passes the current user to the picker; request code 1 is the one onActivityResult checks
        // for.
        findViewById(R.id.ll_setdata).setOnClickListener(view ->
                startPersonSelect(shopUser, 1)
        );

    }

    @Override
    protected void initData() {
        // -1 is the marker for "new record", used again in saveCallUser.
        personGroupId = getIntent().getLongExtra("person_group", -1);
        groupCallManager = GroupCallUserManager.getInstance(context);

        if (personGroupId != -1) {
            groupCallUser = groupCallManager.findById(personGroupId);

            // The stored state is applied by checking its button rather than by writing callState
            // directly.
            selectCallState(groupCallUser.getCalls_tate());

            shopUser = ShopUserCache.getInstance(context).getShopUserOrDefault(groupCallUser.getUid());

        } else {
            //新记录
            shopUser = ShopUserCache.getInstance(context).getRandomShopUser();
            groupCallUser = new GroupCallUserBean();
            // The null id marks a bean not yet stored; saveCallUser then sends it to addUser.
            groupCallUser.set_id(null);
            if (shopUser != null) {
                groupCallUser.setUid(shopUser.get_id());
            }
            // New records start in the normal state, 0.
            radioGroup.check(R.id.rb_groupvoice_normal);
        }
        showUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with data replaces the user, so cancelling keeps the
        // previous choice on screen.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            shopUser = ShopUserCache.getInstance(context).getShopUserOrDefault(data.getLongExtra("person_id", -1));
            showUser();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_groupvoice_chating:
                callState = 1;
                break;
            case R.id.rb_groupvoice_conectting:
                callState = 2;
                break;
            case R.id.rb_groupvoice_normal:
                callState = 0;
                break;
        }
    }
}
