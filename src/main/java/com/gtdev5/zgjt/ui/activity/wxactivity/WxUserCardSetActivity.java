/*
 * Edits a contact-card message whose text is the shared contact's id and whose extra field holds
 * the WeChat number text, saved under the mold "[名片]". initData chooses the group cache or the
 * one-to-one store by chat_type. For an existing message id it restores the card contact, the
 * number and the sender. The card contact comes back from PersonListActivity through
 * onActivityResult, and the number comes from an input dialog. The sender comes from a member
 * picker in group chats or a direction toggle in one-to-one chats, and saveData refuses to save
 * until a contact is chosen.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;
import com.gtdev5.zgjt.ui.dialog.InputDialog;

public class WxUserCardSetActivity extends Base2Activity {

    private TextView nameText;
    private ImageView iconImage;
    private TextView cardNameText;
    private ImageView cardImage;
    private TextView wechatText;

    private MsgGroupCache groupStore;
    private long msgId;
    /**
     * 1 or -1, toggled only in one-to-one chats, so group cards are always saved with 1.
     */
    private int direction = 1;

    /**
     * The contact shown on the card. It is null until one is restored or picked, and saveData
     * requires it.
     */
    private ShopUserBean shopUserBean;

    private String chatType;

    private MsgAloneManager aloneStore;

    private InputDialog editDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_user_card_set;
    }

    @Override
    protected void initView() {

        setTitleRightAction("个人名片",
                "确定", this);

        iconImage = findViewById(R.id.iv_include_image);
        cardImage = findViewById(R.id.iv_card_image);
        nameText = findViewById(R.id.tv_include_name);
        cardNameText = findViewById(R.id.tv_card_name);
        wechatText = findViewById(R.id.tv_set_wechat_number);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
        wechatText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        msgId = getIntent().getLongExtra("chat_msg_id", -1);

        // Any other chat_type is handled as one-to-one.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            groupStore = MsgGroupCache.getInstance(context);
            if (msgId != -1) {
                personGroup = groupStore.getShopUser(msgId);
                // the message text holds the id of the shared contact
                shopUserBean = DbAccess.findShopUser(Long.valueOf(groupStore.getMsgText(msgId)));
                loadImage(cardImage, avatarOf(shopUserBean));
                cardNameText.setText(displayName(shopUserBean));
                // The number comes from the group message's extra info and is shown in the
                // text_set colour, the same colour the input dialog uses.
                wechatText.setText(groupStore.getOtherInfo(msgId));
                wechatText.setTextColor(getResources().getColor(R.color.text_set));
            } else
                personGroup = GroupChatManager.getInstance(this).randomMember();
            loadImage(iconImage, avatarOf(personGroup));
            nameText.setText(displayName(personGroup));
        } else {
            chatType = "chat_wx_alone";
            aloneStore = MsgAloneManager.getInstance(context);
            if (msgId != -1) {
                shopUserBean = DbAccess.findShopUser(Long.valueOf(aloneStore.getMessageText(msgId)));
                loadImage(cardImage, avatarOf(shopUserBean));
                cardNameText.setText(displayName(shopUserBean));
                // The one-to-one store keeps the number as the message's other string.
                wechatText.setText(aloneStore.getOtherString(msgId));
                wechatText.setTextColor(getResources().getColor(R.color.text_set));
                // Read before showSender so the header shows the stored side.
                direction = aloneStore.findMessage(msgId).getNum();
            }
            showSender();

        }
    }

    @Override
    protected void saveData() {
        // Without a chosen contact only a toast appears; nothing is saved.
        if (shopUserBean != null) {
            // The id is stored as decimal text; for example id 42 becomes "42", which initData
            // turns back into a number with Long.valueOf.
            String msg = String.valueOf(shopUserBean.get_id());
            switch (chatType) {
                case "chat_wx_alone":
                    // An edit replaces the mold, text and number together, and a new message is
                    // added with the same three values.
                    if (msgId != -1)
                        aloneStore.updateMessageFull(msgId, direction, "[名片]", msg, wechatText.getText().toString());
                    else
                        aloneStore.addMessageWithExtra(direction, "[名片]", msg, wechatText.getText().toString());
                    break;
                case "chat_wx_group":
                    // Group cards also carry personGroup's id and put the number in the bean's
                    // last field.
                    if (msgId != -1)
                        groupStore.updateMsgGroup(new MsgGroupBean(msgId, direction, "[名片]", msg, personGroup.get_id(), wechatText.getText().toString()));
                    else
                        groupStore.addMsgGroup(new MsgGroupBean(null, direction, "[名片]", msg, personGroup.get_id(), wechatText.getText().toString()));
                    break;
            }
            finish();
        } else
            showToast("选择的名片不能为空");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are read. Request code 1 is the PersonListActivity
        // started from ll_setdata1.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 1:
                    // The id arrives as "person_id", or -1 if it is absent. The card preview
                    // refreshes, but nothing is stored until saveData runs.
                    shopUserBean = DbAccess.findShopUser(data.getLongExtra("person_id", -1));
                    loadImage(cardImage, avatarOf(shopUserBean));
                    cardNameText.setText(displayName(shopUserBean));
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                saveData();
                break;
            case R.id.ll_setdata:
                switch (chatType) {
                    case "chat_wx_group":
                        // The member picker changes only the sender, kept in personGroup and shown
                        // in the header.
                        showUserPicker(GroupChatManager.getInstance(context).getMembers(), new ValueChangeCallback() {
                            @Override
                            public void onValueChanged(int position, Long id) {
                                personGroup = DbAccess.findShopUser(id);
                                loadImage(iconImage, avatarOf(personGroup));
                                nameText.setText(displayName(personGroup));
                            }
                        });
                        break;
                    case "chat_wx_alone":
                        // switch which side of the chat sends the message
                        if (direction == 1)
                            direction = -1;
                        else
                            direction = 1;
                        showSender();
                        break;
                }
                break;
            case R.id.ll_setdata1:
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(activity, PersonListActivity.class), 1);
                break;
            case R.id.tv_set_wechat_number:
                // A new dialog is built on every tap. Only the OK button writes the value, so the
                // other button leaves the number as it was.
                editDialog = new InputDialog(context, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
                editDialog.setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onInputConfirm(InputDialog inputDialog, View view, String value) {
                        switch (view.getId()) {
                            case R.id.dialog_bt_ok:
                                wechatText.setText(value);
                                wechatText.setTextColor(getResources().getColor(R.color.text_set));
                                break;
                        }
                    }
                });
                editDialog.show();
                editDialog.setTitleText("输入微信号");
                break;
        }
    }


    /**
     * Shows person1 for direction 1 and person2 for any other value.
     */
    private void showSender() {
        if (direction == 1) {
            nameText.setText(displayName(person1));
            loadImage(iconImage, avatarOf(person1));
        } else {
            nameText.setText(displayName(person2));
            loadImage(iconImage, avatarOf(person2));
        }
    }
}
