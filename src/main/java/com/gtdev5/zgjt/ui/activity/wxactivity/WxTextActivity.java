/*
 * Lets the user write a text message for a single chat or a group chat and stores it through
 * MsgAloneManager or MsgGroupCache. initData reads the message id and chat type from the intent,
 * loads any existing text, and sets the sender flag and the name and avatar to show. onClick and
 * onValueChanged change that sender, and the title-bar confirm runs saveMessage, which adds or
 * updates the message and closes the screen. chatType, msgId and sendFlag are set in initData and
 * read by the other methods, so initData must run before them.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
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

public class WxTextActivity extends Base2Activity implements ValueChangeCallback {

    private EditText contentInput;
    private TextView nameView;
    private ImageView avatarView;

    // 单聊信息管理器
    private MsgAloneManager singleManager;
    // 群聊信息管理器
    private MsgGroupCache groupManager;
    /**
     * Either chat_wx_alone or chat_wx_group, fixed in initData and used to route saving and the
     * sender button.
     */
    private String chatType;
    private String content;
    /**
     * Id of the message being edited, or -1 when a new message is being created.
     */
    private long msgId;

    /**
     * Sender flag passed to the managers; the code here sets it to 1 or -1, or copies getNum from
     * a stored single-chat message.
     */
    private int sendFlag = 1;

    /**
     * 保存输入的文本消息
     */
    private void saveMessage() {
        content = contentInput.getText().toString();
        // An empty input shows a toast and keeps the screen open; nothing is saved.
        if (content.equals("")) {
            showToast("输入的内容不能为空哦");
        } else {
            switch (chatType) {
                case "chat_wx_alone":
                    // A msgId other than -1 means editing, so the existing message is updated
                    // instead of a new one being added.
                    if (msgId != -1) {
                        singleManager.updateMessage(msgId, sendFlag, content);
                    } else {
                        singleManager.addMessage(sendFlag, "[文本]", content);
                    }
                    break;
                case "chat_wx_group":
                    if (msgId != -1) {
                        // Group messages also carry idOf(personGroup), the member chosen in
                        // initData or onValueChanged.
                        MsgGroupBean bean = new MsgGroupBean(msgId, sendFlag, "[文本]", content, idOf(personGroup), null);
                        groupManager.updateMsgGroup(bean);
                    } else {
                        MsgGroupBean bean = new MsgGroupBean(null, sendFlag, "[文本]", content, idOf(personGroup), null);
                        groupManager.addMsgGroup(bean);
                    }
                    break;
            }
            finish();// 关闭
        }
    }

    /**
     * Left empty: the confirm action set in initView calls saveMessage instead.
     */
    @Override
    protected void saveData() {

    }

    @Override
    public void onValueChanged(int index, Long id) {
        // Called back by the user picker that onClick opens for group chats; id is the picked
        // member.
        personGroup = DbAccess.findShopUser(id);
        // The picked member counts as sender 1 only when it matches person1's id; otherwise,
        // including when person1 is null, the flag is -1.
        if (person1 == null || !person1.get_id().equals(id)) {
            sendFlag = -1;
        } else {
            sendFlag = 1;
        }
        loadImage(avatarView, avatarOf(personGroup));
        nameView.setText(displayName(personGroup));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_text;
    }

    @Override
    protected void initView() {
        setTitleRightAction("文本", "确定", v -> saveMessage());
        nameView = findViewById(R.id.tv_name);
        avatarView = findViewById(R.id.iv_image);
        contentInput = findViewById(R.id.et_addcontext);

        findViewById(R.id.ll_setdata).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        msgId = getIntent().getLongExtra("chat_msg_id", -1);
        String type = getIntent().getStringExtra("chat_type");
        // Any chat_type other than chat_wx_group is handled as a single chat.
        if (type.equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            groupManager = MsgGroupCache.getInstance(context);
            if (msgId != -1) {
                personGroup = groupManager.getShopUser(msgId);
                String messageText = groupManager.getMsgText(msgId);
                contentInput.setText(messageText);
                // Puts the cursor after the loaded text.
                contentInput.setSelection(messageText.length());
            } else {
                // A new group message starts with a random member from GroupChatManager as its
                // sender.
                personGroup = GroupChatManager.getInstance(this).randomMember();
            }
            // Same rule as onValueChanged: if person1 has id 5, a member with id 5 gives 1 and a
            // member with id 7 gives -1.
            sendFlag = person1 != null && person1.get_id().equals(idOf(personGroup)) ? 1 : -1;
            nameView.setText(displayName(personGroup));
            loadImage(avatarView, avatarOf(personGroup));
        } else {
            chatType = "chat_wx_alone";
            singleManager = MsgAloneManager.getInstance(context);
            if (msgId != -1) {
                // Editing keeps the stored sender side by reading it back from the message.
                sendFlag = singleManager.findMessage(msgId).getNum();
                contentInput.setText(singleManager.getMessageText(msgId));
            }
            // For a new single-chat message sendFlag is still 1 here, so person1 is shown first.
            if (sendFlag == 1) {
                nameView.setText(displayName(person1));
                loadImage(avatarView, avatarOf(person1));
            } else {
                nameView.setText(displayName(person2));
                loadImage(avatarView, avatarOf(person2));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                switch (chatType) {
                    case "chat_wx_group":
                        // Group chats pick a member from a list, and the result arrives in
                        // onValueChanged.
                        showUserPicker(GroupChatManager.getInstance(context).getMembers(), WxTextActivity.this);
                        break;
                    default:
                        // Single chats alternate between the two sides, 1 and -1, and show person1
                        // or person2 to match.
                        if (sendFlag == 1) {
                            sendFlag = -1;
                        } else {
                            sendFlag = 1;
                        }
                        if (sendFlag == 1) {
                            nameView.setText(displayName(person1));
                            loadImage(avatarView, avatarOf(person1));
                        } else {
                            nameView.setText(displayName(person2));
                            loadImage(avatarView, avatarOf(person2));
                        }
                        break;
                }
                break;
        }
    }
}
