/*
 * Edits one voice message in either a one-to-one chat or a group chat, then saves it when the
 * title's confirm action is tapped. initData reads "chat_type" and "chat_msg_id" from the intent.
 * A group type loads the message from MsgGroupCache, any other type loads it from MsgAloneManager,
 * and an id of -1 means a new message. The fields num, duration and hasRead are kept in step with
 * the sender row, the slider and the switch, and save() writes them back as an update or an
 * insert. In group mode, tapping the sender row opens a member picker whose choice arrives in
 * onValueChanged.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.callback.ValueChangeCallback;

/**
 * 编辑微信语音消息
 */
public class WxVoiceActivity extends Base2Activity implements ValueChangeCallback {
    private ImageView ivAvatar;//头像
    private TextView tvName;//名字
    private TextView tvTime;//显示时间
    private SeekBar sbDuration;//滑动条
    private SwitchCompat scRead;//开关
    /**
     * Set by the switch listener; a new message starts as read.
     */
    private boolean hasRead;//是否已读
    /**
     * 1 when person1 is the sender, -1 otherwise. It picks which avatar and name are shown and is
     * stored with the message.
     */
    private int num = 1;//是否是己方发送
    /**
     * Seconds as set on the slider. It is saved as a string in the message's text field.
     */
    private int duration;//语音长度
    /**
     * Empty until initData runs; save() and the sender-row click do nothing for any other value
     * than the two chat types.
     */
    private String chatType;//类型
    /**
     * -1 when the intent carries no id, which turns save() into an insert.
     */
    private long msgId;//信息编号
    private MsgGroupCache groupCache;//群聊
    private MsgAloneManager aloneManager;//单聊

    @Override
    protected void saveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_voice;
    }

    @Override
    protected void initView() {
        ivAvatar = findViewById(R.id.iv_include_image);
        tvName = findViewById(R.id.tv_include_name);
        tvTime = findViewById(R.id.tv_include_tv_time);
        sbDuration = findViewById(R.id.sb_include_sekbar);
        scRead = findViewById(R.id.sc_include_swithbar);

        scRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasRead = isChecked;
            }

        });
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_include_text)).setText("是否已读");
        ((TextView) findViewById(R.id.tv_include_sekbar_text)).setText("语音长度");

        setTitleRightAction("语音", "确定", this);

        sbDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // duration takes the raw progress, so a drag to 0 stores 0 at first.
                // setProgress(1) then calls this listener again with 1, which makes duration 1 and
                // the label 1".
                duration = progress;
                if (progress == 0) {
                    sbDuration.setProgress(1);
                    tvTime.setText(String.valueOf(1) + "\"");//发送语音
                } else
                    tvTime.setText(String.valueOf(progress) + "\"");//发送语音

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {
        chatType = "";
        // Allows 0 to 60 seconds; the listener pushes 0 up to 1.
        sbDuration.setMax(60);//设置语音最大长度
        msgId = getIntent().getLongExtra("chat_msg_id", -1);
        // getStringExtra returns null when the extra is absent, so callers must send chat_type for
        // this comparison to work.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {//发送类型为群发
            chatType = "chat_wx_group";
            groupCache = MsgGroupCache.getInstance(context);
            if (msgId != -1) {
                personGroup = groupCache.getShopUser(msgId);
                hasRead = groupCache.getHasRead(msgId);
                scRead.setChecked(hasRead);

                showDuration(groupCache.getMsgText(msgId));//显示语音长度
            } else {
                // A new group message starts with a random member as its sender.
                personGroup = GroupChatManager.getInstance(this).randomMember();
                hasRead = true;
                scRead.setChecked(hasRead);
            }
            // The side is found by comparing the sender's id with person1's. With no person1, the
            // sender counts as the other side.
            num = person1 != null && person1.get_id().equals(idOf(personGroup)) ? 1 : -1;
            tvName.setText(displayName(personGroup));
            loadImage(ivAvatar, avatarOf(personGroup));
        } else {
            chatType = "chat_wx_alone";//发送类型为单发
            aloneManager = MsgAloneManager.getInstance(context);
            if (msgId != -1) {
                // The side is read from the stored message, so an edited message keeps its sender.
                num = aloneManager.findMessage(msgId).getNum();
                hasRead = aloneManager.isRead(msgId);
                scRead.setChecked(hasRead);
                showDuration(aloneManager.getMessageText(msgId));
            } else {
                hasRead = true;
                scRead.setChecked(hasRead);
            }
            if (num == 1) {//头像
                tvName.setText(displayName(person1));
                loadImage(ivAvatar, avatarOf(person1));
            } else {
                tvName.setText(displayName(person2));
                loadImage(ivAvatar, avatarOf(person2));
            }
        }
        // For an existing message, this re-applies the value that the slider listener already took
        // from showDuration.
        sbDuration.setProgress(duration);

    }

    /**
     * The stored text is shown with a seconds mark even when it is not a number. Only a value that
     * parses moves the slider, and a bad value is logged instead of thrown. The local duration
     * shadows the field, which changes only through the slider listener.
     */
    public void showDuration(String text) {
        tvTime.setText(text + "\"");
        try {
            int duration = Integer.parseInt(text);
            sbDuration.setProgress(duration);
        } catch (Exception e) {
            logError("语音长度参数错误");
        }
    }

    @Override
    public void onValueChanged(int type, Long id) {//群
        // The picked member becomes the group sender; num is 1 only when that member is person1.
        personGroup = DbAccess.findShopUser(id);
        if (person1 != null && person1.get_id().equals(id)) {//用户1
            num = 1;
        } else {
            num = -1;
        }
        tvName.setText(displayName(personGroup));
        loadImage(ivAvatar, avatarOf(personGroup));
    }

    /**
     * 确定
     */
    private void save() {
        // Nothing is written when chatType matches neither case.
        switch (chatType) {
            case "chat_wx_alone":
                if (msgId != -1) {
                    // The voice length is stored as text next to a fixed label string. The
                    // trailing 1 and null are passed the same way for both an update and an
                    // insert.
                    aloneManager.saveMessage(new MsgAloneBean(msgId, num, "[语音]", String.valueOf(duration), hasRead, 1, null));
                } else {
                    aloneManager.insertMessage(new MsgAloneBean(null, num, "[语音]", String.valueOf(duration), hasRead, 1, null));
                }
                break;
            case "chat_wx_group":
                if (msgId != -1) {
                    // personGroup is always assigned before this point, either by initData or by
                    // onValueChanged.
                    groupCache.updateMsgGroup(new MsgGroupBean(msgId, num, "[语音]", String.valueOf(duration), personGroup.get_id(), hasRead, null));
                } else {
                    groupCache.addMsgGroup(new MsgGroupBean(null, num, "[语音]", String.valueOf(duration), personGroup.get_id(), hasRead, null));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                save();
                finish();//结束
                break;
            case R.id.ll_setdata://切换发送者
                switch (chatType) {
                    case "chat_wx_alone":
                        // In one-to-one chats the sender simply flips between the two people, and
                        // the avatar row follows.
                        if (num == 1) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                        if (num == 1) {//头像
                            tvName.setText(displayName(person1));
                            loadImage(ivAvatar, avatarOf(person1));
                        } else {
                            tvName.setText(displayName(person2));
                            loadImage(ivAvatar, avatarOf(person2));
                        }
                        break;
                    case "chat_wx_group":
                        showUserPicker(
                                GroupChatManager.getInstance(context).getMembers(),
                                this);
                        break;
                }
                break;
        }
    }
}
