/*
 * Creates or edits a one-to-one chat message that invites the other side into a group, with a
 * group avatar and a group name. sender switches between 1 (person1) and -1 (person2), and
 * refreshSender shows the matching name and avatar. The avatar bitmap is either generated on tap
 * or, when editing, decoded from the file path stored as the message text. saveData checks both
 * inputs, writes the bitmap to app storage, and stores that path as the message text with the
 * group name as the extra string.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.util.AvatarBitmapMaker;
import com.gtdev5.zgjt.util.BitmapSaver;

public class WxGroupInvideActivity extends Base2Activity {

    private ImageView avatarView;

    private TextView nameView;

    /**
     * 1 shows person1 and any other value shows person2; it starts at 0, so a new message first
     * shows person2, and the first tap switches to 1.
     */
    private int sender;

    private ImageView pictureView;

    /**
     * Required for saving; it is filled either by generating a new image or by decoding the saved
     * file of an edited message.
     */
    private Bitmap avatarBitmap;

    private MsgAloneManager inviteRepo;

    /**
     * Boxed key, with -1 meaning a new message; comparing it with -1 unboxes it.
     */
    private Long chatMsgId;

    private String chatType;

    private EditText groupNameEdit;

    @Override
    protected void saveData() {
        // The avatar is checked before the name, and nothing is written until both are present.
        if (avatarBitmap == null) {
            showToast("群聊的头像不能为空哦");
            return;
        }
        String groupName = groupNameEdit.getText().toString();
        if (groupName.isEmpty()) {
            showToast("群聊的名称不能为空哦");
            return;
        }
        // Every save writes the bitmap to a file at quality 100, and the returned path becomes the
        // message text.
        String avatarPath = BitmapSaver.saveToFilesDir(context, avatarBitmap, 100);
        // Only the one-to-one chat type writes a message; the screen finishes in every case that
        // reaches the end.
        switch (chatType) {
            case "chat_wx_alone":
                if (chatMsgId != -1) {
                    inviteRepo.updateMessageFull(chatMsgId, sender, "[邀请入群]", avatarPath, groupName);
                } else {
                    inviteRepo.addMessageWithExtra(sender, "[邀请入群]", avatarPath, groupName);
                }
                break;
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_group_invide;
    }

    @Override
    protected void initView() {
        setTitleRightAction("邀请加群", "确定", this);
        nameView = findViewById(R.id.tv_include_name);
        avatarView = findViewById(R.id.iv_include_image);
        pictureView = findViewById(R.id.iv_picture_image2);
        groupNameEdit = findViewById(R.id.et_group_name);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setgroup_image).setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_picture_p_type)).setText("设置群头像");
    }

    @Override
    protected void initData() {
        chatType = getIntent().getStringExtra("chat_type");
        chatMsgId = getIntent().getLongExtra("chat_msg_id", -1);

        // Without a chat type the repository stays unset and sender stays 0.
        if (chatType != null){
            switch (chatType) {
                case "chat_wx_alone":
                    inviteRepo = MsgAloneManager.getInstance(context);
                    if (chatMsgId != -1) {
                        // The stored num restores which side sent the invitation.
                        sender = inviteRepo.findMessage(chatMsgId).getNum();
                        loadImage(pictureView, inviteRepo.getMessageText(chatMsgId));
                        groupNameEdit.setText(inviteRepo.getOtherString(chatMsgId));
                        // Decoding the saved file again lets an edited message be saved without
                        // generating a new avatar.
                        avatarBitmap = BitmapFactory.decodeFile(inviteRepo.getMessageText(chatMsgId));
                    }
                    refreshSender();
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
                // Toggles the sender; a value of 0 or -1 becomes 1, and 1 becomes -1.
                if (sender == 1) {
                    sender = -1;
                } else {
                    sender = 1;
                }
                refreshSender();
                break;
            case R.id.ll_setgroup_image:
                // Each tap creates a fresh bitmap that replaces the previous one, both in the
                // field and in the preview.
                avatarBitmap = new AvatarBitmapMaker(context).createBitmap(48, 48, 2, 2);
                pictureView.setImageBitmap(avatarBitmap);
                break;
        }
    }

    private void refreshSender() {
        if (sender == 1) {
            nameView.setText(displayName(person1));
            loadImage(avatarView, avatarOf(person1));
        } else {
            nameView.setText(displayName(person2));
            loadImage(avatarView, avatarOf(person2));
        }
    }
}
