/*
 * Editor for one sticker message, stored with the text "[表情]", in either a one-to-one or a group
 * chat. initData picks the mode from the "chat_type" extra and treats a "chat_msg_id" of -1 as a
 * new message; otherwise it loads the existing image and sender. The user picks an image with
 * request code 1 and a sender: in one-to-one mode a toggle between the two people, in group mode a
 * member picker. The "确定" title action calls saveData, which updates or adds the message through
 * the manager for the current mode and then closes the screen. Only the manager that matches
 * chatType is created, so saveData's switch must follow initData.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;

public class WxExpressionActivity extends Base2Activity {

    private ImageView pictureImage;
    private ImageView avatarImage;
    private TextView nameText;

    private MsgAloneManager aloneManager;
    private MsgGroupCache groupManager;

    /**
     * Set once in initData to one of the two string values that saveData and onClick switch on.
     */
    private String chatType;
    /**
     * -1 marks a new message; any other value is the id of the message being edited.
     */
    private long msgId;

    private String expressionPath;
    /**
     * In one-to-one mode 1 means person one and -1 means person two; new messages start as person
     * one.
     */
    private int sender = 1;

    @Override
    protected void saveData() {
        // Without an image the screen stays open and shows a toast; nothing is written.
        if (expressionPath != null && !expressionPath.isEmpty()) {
            switch (chatType) {
                case "chat_wx_alone":
                    if (msgId != -1) {
                        aloneManager.updateMessage(msgId, sender, expressionPath);
                    } else {
                        aloneManager.addMessage(sender, "[表情]", expressionPath);
                    }
                    break;
                case "chat_wx_group":
                    if (msgId != -1) {
                        // A group message keeps the edited id and records the currently shown
                        // member as its sender.
                        groupManager.updateMsgGroup(new MsgGroupBean(msgId, sender, "[表情]", expressionPath, personGroup.get_id(), null));
                    } else {
                        groupManager.addMsgGroup(new MsgGroupBean(null, sender, "[表情]", expressionPath, personGroup.get_id(), null));
                    }
                    break;
            }
            finish();
        } else {
            showToast("选择的表情图片不能为空");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_expression;
    }

    @Override
    protected void initView() {
        setTitleRightAction("表情", "确定", this);
        ((TextView) findViewById(R.id.tv_picture_p_type)).setText("选择表情");

        avatarImage = findViewById(R.id.iv_include_image);
        nameText = findViewById(R.id.tv_include_name);
        pictureImage = findViewById(R.id.iv_picture_image2);

        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        msgId = getIntent().getLongExtra("chat_msg_id", -1L);
        // Any chat_type other than "chat_wx_group" is handled as a one-to-one chat.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {

            chatType = "chat_wx_group";
            groupManager = MsgGroupCache.getInstance(context);
            if (msgId != -1) {
                personGroup = groupManager.getShopUser(msgId);
                expressionPath = groupManager.getMsgText(msgId);
                loadImage(pictureImage, expressionPath);
            } else {
                // A new group message starts with a random member as the sender until the user
                // picks another.
                personGroup = GroupChatManager.getInstance(this).randomMember();
            }

            loadImage(avatarImage, avatarOf(personGroup));
            nameText.setText(displayName(personGroup));
        } else {
            chatType = "chat_wx_alone";
            aloneManager = MsgAloneManager.getInstance(context);

            if (msgId != -1) {
                // 1 is person one as sender, -1 is person two. findMessage must
                // return a message for this id.
                sender = aloneManager.findMessage(msgId).getNum();
                expressionPath = aloneManager.getMessageText(msgId);
                loadImage(pictureImage, expressionPath);
            }

            // Runs for both new and edited messages, so the header always matches sender.
            refreshSender();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // Request code 1 comes from pickImage(1) on the ll_setdata1 row; the new path
                    // replaces any earlier one.
                    expressionPath = getPathFromUri(data);
                    loadImage(pictureImage, expressionPath);
                    break;
            }
        }
    }

    /**
     * 按当前发送方显示对应的头像和名称
     */
    private void refreshSender() {
        // Any sender other than 1 shows person two.
        if (sender == 1) {
            nameText.setText(displayName(person1));
            loadImage(avatarImage, avatarOf(person1));
        } else {
            nameText.setText(displayName(person2));
            loadImage(avatarImage, avatarOf(person2));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                saveData();
                break;
            case R.id.ll_setdata:
                switch (chatType) {
                    case "chat_wx_alone":

                        // Flips between the two people: 1 becomes -1, and any other value becomes
                        // 1.
                        if (sender == 1) {
                            sender = -1;
                        } else {
                            sender = 1;
                        }
                        refreshSender();
                        break;
                    case "chat_wx_group":

                        // The picker lists the group's members and returns the chosen user id,
                        // which is looked up again to refresh the header; messageType is not used
                        // here.
                        showUserPicker(GroupChatManager.getInstance(context).getMembers(), new ValueChangeCallback() {
                            @Override
                            public void onValueChanged(int messageType, Long select) {
                                personGroup = DbAccess.findShopUser(select);
                                nameText.setText(displayName(personGroup));
                                loadImage(avatarImage, avatarOf(personGroup));
                            }
                        });
                        break;
                }
                break;
            case R.id.ll_setdata1:
                pickImage(1);
                break;
        }
    }
}
