/*
 * Edits a red-packet message for a one-to-one or group mock chat, as either a sent packet with
 * amount and greeting or a received one, and stores it as a new or updated message. initData reads
 * "chat_msg_id" (-1 means new) and "chat_type". A one-to-one chat reloads the stored message's
 * side and content; a group chat takes a random member or the member stored with the message.
 * sendState (1 or -1) and sending decide both whose avatar refreshView shows and which message
 * saveData writes. The person row flips the side in a one-to-one chat, or in a group chat opens a
 * user picker whose callback, onValueChanged, sets the member and recomputes sendState.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.WxRedBagBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;

/**
 * 微信红包界面
 */
public class WxHongBaoActivity extends Base2Activity implements
        RadioGroup.OnCheckedChangeListener, ValueChangeCallback {

    private TextView nameView;
    private ImageView avatarView;
    private RadioGroup radioGroup;
    private EditText contentEdit, changeEdit;
    private Long msgId;
    private String chatType;
    private MsgAloneManager msgAloneManager;
    private int sendState = 1; //微信个人消息1为发送,-1为接受
    private boolean sending = true; //个人消息,是否发红包

    private void refreshView() {
        // One-to-one chats show person1 for the sending side (1) and person2 otherwise. Group
        // chats always show personGroup, whatever sendState holds.
        switch (chatType) {
            case "chat_wx_alone":
                if (sendState == 1) {
                    nameView.setText(displayName(person1));
                    loadImage(avatarView, avatarOf(person1));
                } else {
                    nameView.setText(displayName(person2));
                    loadImage(avatarView, avatarOf(person2));
                }
                break;
            case "chat_wx_group":
                nameView.setText(displayName(personGroup));
                loadImage(avatarView, avatarOf(personGroup));
                break;
        }
    }

    /**
     * 编辑属性信息 保存红包数据
     **/
    @Override
    protected void saveData() {
        // A sent packet stores its amount and greeting as WxRedBagBean JSON under "[发红包]". A
        // received packet stores only "[收红包]" with no JSON text.
        if (sending) {
            //发红包
            String content = contentEdit.getText().toString();
            String amount = changeEdit.getText().toString();
            // The amount is required and stops the save when empty; an empty greeting falls back
            // to a string resource instead.
            if (amount.isEmpty()) {
                showToast(getString(R.string.transfer_null_tip));
            } else {
                Gson gson = new Gson();
                WxRedBagBean bean = new WxRedBagBean();
                bean.setBag_change(amount);
                if (content.isEmpty()) {
                    bean.setBag_context(getString(R.string.gognxifacai));
                } else {
                    bean.setBag_context(content);
                }

                // The "[发红包]" tag written here is the value initData's switch matches to refill
                // the amount and greeting when the message is reopened.
                switch (chatType) {
                    case "chat_wx_alone":
                        //个人
                        if (msgId != -1) {
                            // msgId -1 means a new message; otherwise the stored one is rewritten
                            // in place with the new side and JSON.
                            msgAloneManager.updateMessage(msgId, sendState, gson.toJson(bean));
                        } else {
                            msgAloneManager.addMessage(sendState, "[发红包]", gson.toJson(bean));
                        }
                        break;
                    case "chat_wx_group":
                        // A group message also stores the member shown as its sender.
                        if (msgId != -1) {
                            MsgGroupCache.getInstance(context).updateMsgGroup(new MsgGroupBean(msgId, sendState, "[发红包]", gson.toJson(bean), idOf(personGroup), null));
                        } else {
                            // Same bean as the update branch, with null in the id slot where the
                            // update passes msgId.
                            MsgGroupCache.getInstance(context).addMsgGroup(new MsgGroupBean(null, sendState, "[发红包]", gson.toJson(bean), idOf(personGroup), null));
                        }
                        break;
                }

            }

        } else {
            switch (chatType) {
                case "chat_wx_alone":
                    if (msgId != -1) {
                        // An existing one-to-one message is replaced as a whole bean with a null
                        // text, which drops any JSON it held from an earlier sent packet.
                        msgAloneManager.saveMessage(new MsgAloneBean(msgId, sendState, "[收红包]", null));
                    } else {
                        msgAloneManager.addMessage(sendState, "[收红包]", null);
                    }
                    break;
                case "chat_wx_group":
                    if (msgId != -1) {
                        MsgGroupCache.getInstance(context).updateMsgGroup(new MsgGroupBean(msgId, sendState, "[收红包]", null, idOf(personGroup), null));
                    } else {
                        MsgGroupCache.getInstance(context).addMsgGroup(new MsgGroupBean(null, sendState, "[收红包]", null, idOf(personGroup), null));
                    }
                    break;
            }
        }

    }

    @Override
    public void onValueChanged(int type, Long id) {
        // The type argument is unused. The picked user becomes the group member, and the message
        // counts as sent (1) only when that user is person1. For example, if person1's id is 5,
        // picking 5 gives 1 and picking 7 gives -1.
        personGroup = DbAccess.findShopUser(id);
        if (person1 != null && person1.get_id().equals(id)) {
            sendState = 1;
        } else {
            sendState = -1;
        }
        refreshView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_hong_bao;
    }

    @Override
    protected void initView() {
        nameView = findViewById(R.id.tv_include_name);
        avatarView = findViewById(R.id.iv_include_image);
        radioGroup = findViewById(R.id.rg_hongbao);

        contentEdit = findViewById(R.id.et_text);
        changeEdit = findViewById(R.id.et_rebag_change);

        // Checked before the listener is attached, so this default does not pass through
        // onCheckedChanged; sending already starts as true to match it.
        radioGroup.check(R.id.radio1);
        radioGroup.setOnCheckedChangeListener(this);

        // Both the person row and the title-bar action go to this class's onClick, which tells
        // them apart by view id.
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        setTitleRightAction("红包", "确定", this);

    }

    @Override
    protected void initData() {
        // msgId is a boxed Long; each later comparison with -1 unboxes it.
        msgId = getIntent().getLongExtra("chat_msg_id", -1);

        // The chat_type extra must be present, since equals is called on it; any value other than
        // "chat_wx_group" is handled as a one-to-one chat.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            //群聊
            if (msgId == -1) {
                personGroup = GroupChatManager.getInstance(this).randomMember();
            } else {
                personGroup = MsgGroupCache.getInstance(context).getShopUser(msgId);
            }
            // Applies the same rule as onValueChanged: the member counts as sent only when it is
            // person1, and with no person1 the state is always -1.
            sendState = person1 != null && person1.get_id().equals(idOf(personGroup)) ? 1 : -1;
        } else {
            chatType = "chat_wx_alone";
            //个人
            msgAloneManager = MsgAloneManager.getInstance(context);

            if (msgId != -1) {
                MsgAloneBean msgAloneBean = msgAloneManager.findMessage(msgId);
                if (msgAloneBean != null) {
                    // The stored num restores which side the message was on, in the same 1/-1 form
                    // sendState uses.
                    sendState = msgAloneBean.getNum();
                    switch (msgAloneBean.getMold()) {
                        case "[发红包]":

                            Gson gson = new Gson();
                            WxRedBagBean bean = gson.fromJson(msgAloneBean.getText(), WxRedBagBean.class);
                            // Gson returns null for a null or empty text, and in that case the
                            // amount and greeting fields stay empty.
                            if (bean != null) {
                                changeEdit.setText(bean.getBag_change());
                                contentEdit.setText(bean.getBag_context());
                            }
                            break;
                        case "[收红包]":
                            // Checking the button also triggers onCheckedChanged; sending and
                            // visibility are still set here explicitly, so they do not depend on
                            // that callback.
                            radioGroup.check(R.id.radioButton);
                            sending = false;
                            contentEdit.setVisibility(View.GONE);
                            changeEdit.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
        refreshView();
    }


    /**
     * Flips between 1 and -1 without redrawing; onClick calls refreshView right after it.
     */
    public void toggleSender() {
        if (sendState == 1) {
            sendState = -1;
        } else {
            sendState = 1;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The receive option hides both edit fields, and their contents are ignored by saveData
        // while sending is false.
        switch (checkedId) {
            case R.id.radio1:
                sending = true;
                contentEdit.setVisibility(View.VISIBLE);
                changeEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.radioButton:
                sending = false;
                contentEdit.setVisibility(View.GONE);
                changeEdit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The screen closes right after saveData, including the case where saveData only
                // showed the empty-amount toast.
                saveData();
                finish();
                break;
            case R.id.ll_setdata:
                switch (chatType) {
                    case "chat_wx_alone":
                        toggleSender();
                        break;
                    case "chat_wx_group":
                        // The picker answers later through onValueChanged, which redraws again;
                        // the refreshView below runs before any choice is made.
                        showUserPicker(DbAccess.loadAllShopUsers(), this);

                        break;
                }

                refreshView();
                break;
        }
    }
}
