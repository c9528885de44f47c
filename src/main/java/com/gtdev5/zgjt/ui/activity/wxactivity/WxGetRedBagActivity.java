/*
 * Creates or edits a "received red packet" message in the stored group chat. initData reads
 * "chat_type": for a group chat it loads MsgGroupCache, and then either restores the member and
 * the type of an existing message or picks a random group member for a new one. The radio group
 * keeps redBagType at 1 or -1. saveData writes that value as the message num, together with the
 * chosen member id. Only the group branch writes anything. On success the screen finishes, and
 * both the title button and the member row reach this class through onClick.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;

public class WxGetRedBagActivity extends Base2Activity implements RadioGroup.OnCheckedChangeListener {

   
    private MsgGroupCache redBagRepo;

    private int redBagType = 1;

    private String chatType;

    /**
     * -1 means a new message is being created; any other value is the key of the stored message
     * being edited.
     */
    private long chatMsgId;

    private ImageView avatarView;

    private TextView nameView;

    private RadioGroup redBagGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_get_red_bag;
    }

    @Override
    protected void initView() {
        // Passing this makes the title's confirm button arrive in onClick as tv_title_right.
        setTitleRightAction("收红包", "确定", this);
        nameView = findViewById(R.id.tv_include_name);
        avatarView = findViewById(R.id.iv_include_image);
        redBagGroup = findViewById(R.id.rg_choose_get_red);
        redBagGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_include_type)).setText("选择对方角色");
    }

    @Override
    protected void initData() {
        // The "chat_type" extra must be present, because equals is called on it directly.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            redBagRepo = MsgGroupCache.getInstance(context);
            chatMsgId = getIntent().getLongExtra("chat_msg_id", -1);
            if (chatMsgId != -1) {
                // personGroup is a field inherited from Base2Activity; in edit mode it takes the
                // sender of the stored message.
                personGroup = redBagRepo.getShopUser(chatMsgId);
                // The num of the stored message restores which side received the packet, for
                // example -1 checks the other-party button.
                redBagType = redBagRepo.findMsgGroup(chatMsgId).getNum();
            } else {
                personGroup = GroupChatManager.getInstance(this).randomMember();
            }
            showUser(personGroup);
            if (redBagType == 1) {
                // Checking the button also runs onCheckedChanged, which writes the same value back
                // to redBagType.
                redBagGroup.check(R.id.rb_i_getbag);
            } else {
                redBagGroup.check(R.id.rb_other_getbag);
            }
        } else {
            chatType = "chat_wx_alone";
            chatMsgId = getIntent().getLongExtra("chat_msg_id", -1);
        }
    }

    @Override
    protected void saveData() {
        switch (chatType) {
            case "chat_wx_group":
                if (chatMsgId != -1) {
                    // Editing keeps the existing key, and creating passes a null key; in both
                    // cases personGroup must be non-null, because its id is read here.
                    redBagRepo.updateMsgGroup(new MsgGroupBean(chatMsgId, redBagType, "[收红包]", null, personGroup.get_id(), null));
                } else {
                    redBagRepo.addMsgGroup(new MsgGroupBean(null, redBagType, "[收红包]", null, personGroup.get_id(), null));
                }
                // The screen only finishes on the group path; for any other chat type pressing
                // confirm leaves it open.
                finish();
                break;
            case "chat_wx_alone":
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_i_getbag:
                redBagType = 1;
                break;
            default:
                redBagType = -1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                // Only current group members are offered, and the chosen id is resolved through
                // DbAccess before it is shown.
                showUserPicker(GroupChatManager.getInstance(context).getMembers(), new ValueChangeCallback() {
                    @Override
                    public void onValueChanged(int group, Long selectedUserId) {
                        personGroup = DbAccess.findShopUser(selectedUserId);
                        showUser(personGroup);
                    }
                });
                break;
            case R.id.tv_title_right:
                saveData();
                break;
        }
    }

    private void showUser(ShopUserBean shopUserBean) {
        // displayName and avatarOf come from the base class and take the bean as it is, which may
        // also be null.
        nameView.setText(displayName(shopUserBean));
        loadImage(avatarView, avatarOf(shopUserBean));
    }
}
