/*
 * Edits a one-to-one chat script by listing the stored single-chat messages next to the two
 * participants' avatars and sending each action to another screen. Adding a message goes through a
 * twelve-button type dialog, which opens the matching editor with no message id. Tapping a row
 * opens the editor for that row's type, carrying its id. The preview button opens the chat
 * preview. onResume reloads the messages and avatars from the database, so edits made on those
 * screens show on return; it relies on initData having already built the adapter.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.MsgAloneAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxAloneChatActivity;
import com.gtdev5.zgjt.ui.callback.ConfirmCallback;
import com.gtdev5.zgjt.ui.dialog.ButtonDialog;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.List;

public class WxAloneSetActivity extends Base2Activity implements
        View.OnClickListener, AdapterView.OnItemClickListener, MsgAloneAdapter.OnMsgDeleteListener, ButtonDialog.ButtonDialogListener {
    /**
     * Built once in initData; later refreshes replace its data through setMessages instead of
     * creating a new adapter.
     */
    private MsgAloneAdapter adapter;
    /**
     * Same list object the adapter was last given in initData or onResume, so a row position from
     * a click indexes the message shown at that position.
     */
    private List<MsgAloneBean> messages;
    private ImageView image1, image2;
    private ListView dialogueList;
    private Button addButton, previewButton;
    private LinearLayout setLayout;
    /**
     * Recreated on every add tap; this activity is its listener, so a choice arrives in
     * onButtonClick.
     */
    private ButtonDialog typeDialog;

    /**
     * Each avatar is loaded only when its participant is set, leaving the image view unchanged
     * otherwise.
     */
    private void loadAvatars() {
        if (person1 != null)
            loadImage(image1, avatarOf(person1));
        if (person2 != null)
            loadImage(image2, avatarOf(person2));
    }

    /**
     * Only confirming wipes the stored messages; cancel does nothing. After deleting, the table is
     * read back, so the adapter shows whatever remains, normally an empty list.
     */
    private void showClearConfirm() {
        showConfirmDialog("温馨提示", "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑", "清除",new ConfirmCallback() {
            @Override
            public void onConfirm() {
                DbAccess.deleteAllMsgAlones();
                List<MsgAloneBean> beans = DbAccess.loadAllMsgAlone();
                adapter.setMessages(beans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Every id in this array has a matching case in onButtonClick, so each of the twelve buttons
     * opens an editor.
     */
    private void showTypeDialog() {
        typeDialog = new ButtonDialog(context, R.layout.dialog_choose_msg_type_alone_layout, new int[] {
                R.id.dialog_msg_text, R.id.dialog_msg_picture, R.id.dialog_msg_voice,
                R.id.dialog_msg_emoji, R.id.dialog_msg_redbag, R.id.dialog_msg_sendmoney,
                R.id.dialog_msg_usercard, R.id.dialog_msg_transfer, R.id.dialog_msg_time,
                R.id.dialog_msg_systemtip, R.id.dialog_msg_shipin, R.id.dialog_msg_invide2group
        });
        typeDialog.setListener(this);
        typeDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_set;
    }

    @Override
    protected void saveData() {
    }

    @Override
    protected void initView() {
        // Passing this activity as the right-action listener routes the title-bar taps into
        // onClick, where the right text clears the chat.
        setTitleRightAction("微信单聊", "清空", this);
        setLayout = findViewById(R.id.ll_setdata);
        image1 = findViewById(R.id.iv_wxalone_image1);
        image2 = findViewById(R.id.iv_wxalone_image2);
        dialogueList = findViewById(R.id.lv_dialogue);
        addButton = findViewById(R.id.bt_add_dialogue);
        previewButton = findViewById(R.id.bt_previews);
        // Only two participants take part in a single chat, so the third avatar slot and the count
        // tip are hidden.
        findViewById(R.id.iv_wxalone_image3).setVisibility(View.GONE);
        findViewById(R.id.group_tv_numtip).setVisibility(View.GONE);
        setLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        dialogueList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Avatars must be loaded before the adapter is built, since the adapter receives both
        // participants' avatars and the stored preference value as constructor arguments.
        loadAvatars();
        //从数据库中获取对话列表
        messages = DbAccess.loadAllMsgAlone();
        //设置适配
        adapter = new MsgAloneAdapter(context, messages, avatarOf(person1), avatarOf(person2), (String) PreferenceHelper.getValue(context,
                "person_chat_b",""));
        dialogueList.setAdapter(adapter);
        // Scrolls to the newest message; with an empty list the requested position is -1.
        dialogueList.setSelection(adapter.getCount() - 1);
        adapter.setListener(this);
    }

    /**
     * Removes the row from the database by its id, then asks the list to redraw from the adapter's
     * current data; a full reload from the database happens in onResume.
     */
    @Override
    public void onDelete(int position, Long msgId) {
        DbAccess.deleteMsgAlone(msgId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                startActivity(new Intent(activity, WxChatBaseSetActivity.class));
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                showClearConfirm();
                break;
            case R.id.bt_add_dialogue:
                showTypeDialog();
                break;
            // The preview forwards the incoming fun_id unchanged, or -1 when this screen was
            // opened without one.
            case R.id.bt_previews:
                //跳转到界面
                Intent intent = new Intent();
                intent.putExtra("chat_type", "chat_wx_alone");
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
                intent.setClass(activity, WxAloneChatActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each editor gets chat_type but no chat_msg_id, which makes it create a new message instead
     * of editing one. Both money buttons map differently: sendmoney opens the transfer editor and
     * transfer opens the forward editor.
     */
    @Override
    public void onButtonClick(ButtonDialog dialog, View v) {
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_alone");
        switch (v.getId()){
            case R.id.dialog_msg_text: //文字
                intent.setClass(activity, WxTextActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_picture: //图片
                intent.setClass(activity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_voice: //语音
                intent.setClass(activity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_emoji: //表情
                intent.setClass(activity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_redbag: //红包
                intent.setClass(activity, WxHongBaoActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_sendmoney: //转账
                intent.setClass(activity, WxTransferActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_usercard: //名片
                intent.setClass(activity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_transfer: //转发
                intent.setClass(activity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_shipin: //视频
                intent.setClass(activity, WxShiPinActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_time: //时间
                intent.setClass(activity, WxTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_systemtip: // 系统提示
                intent.setClass(activity, WxSystemActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_invide2group: // 邀请入群
                intent.setClass(activity, WxGroupInvideActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The stored type label picks the editor, and chat_msg_id makes it load and edit that message.
     * Several labels share one editor: "[图片]" and "[视频]" open the picture editor, both red-packet
     * labels open the red-packet editor, "[转账]" and "[收钱]" open the transfer editor, and "[视频聊天]"
     * and "[语音聊天]" open the video editor. An unlisted label opens nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MsgAloneBean bean = messages.get(position);
        //跳转到界面
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_alone");
        intent.putExtra("chat_msg_id", bean.get_id());
        switch (bean.getMold()) {
            case "[文本]":
                intent.setClass(activity, WxTextActivity.class);
                startActivity(intent);
                break;
            case "[图片]":
                intent.setClass(activity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[视频]":
                intent.setClass(activity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[语音]":
                intent.setClass(activity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            case "[时间]":
                intent.setClass(activity, WxTimeActivity.class);
                startActivity(intent);
                break;
            case "[系统提示]":
                intent.setClass(activity, WxSystemActivity.class);
                startActivity(intent);
                break;
            case "[发红包]":
                intent.setClass(activity, WxHongBaoActivity.class);
                startActivity(intent);
                break;
            case "[收红包]":
                intent.setClass(activity, WxHongBaoActivity.class);
                startActivity(intent);
                break;
            case "[转账]":
                intent.setClass(activity, WxTransferActivity.class);
                startActivity(intent);
                break;
            case "[收钱]":
                intent.setClass(activity, WxTransferActivity.class);
                startActivity(intent);
                break;
            case "[视频聊天]": //视频聊天
                intent.setClass(activity, WxShiPinActivity.class);
                startActivity(intent);
                break;
            case "[表情]": //表情
                intent.setClass(activity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            case "[名片]": //名片
                intent.setClass(activity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case "[语音聊天]": // 语音通话
                intent.setClass(activity, WxShiPinActivity.class);
                startActivity(intent);
                break;
            case "[转发]": //转发
                intent.setClass(activity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case "[邀请入群]"://邀请入群
                intent.setClass(activity, WxGroupInvideActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs after returning from any editor or settings screen. It refetches the messages and both
     * avatars and hands all of them to the existing adapter so that new, edited or deleted rows
     * and changed avatars appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        messages = DbAccess.loadAllMsgAlone();
        loadAvatars();
        adapter.setFirstIcon(avatarOf(person1));
        adapter.setSecondIcon(avatarOf(person2));
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
    }
}
