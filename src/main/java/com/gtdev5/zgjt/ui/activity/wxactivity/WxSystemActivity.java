/*
 * Editor for a system-notice message in either a single or a group chat. A "chat_type" of
 * "chat_wx_group" selects group mode, which uses the group cache and member list and shows two
 * extra buttons; any other value selects single mode. Preset buttons fill the text box and set the
 * state tag to "msg_reback" or "other", and the switch supplies a flag saved with the message. On
 * confirm, non-empty text is saved with sender 1 and kind "[系统提示]", either as an update when an id
 * was passed or as a new entry, and the screen closes.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.GroupChatManager;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.List;
import java.util.Random;

/**
 * @desc: 微信文字聊天设置
 */

public class WxSystemActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	// 资源
	private SwitchCompat switchBar;
	private Button bt1, bt2, bt3, bt4, bt5, bt6;
	private EditText etText;
	// 数据
	private MsgGroupCache messageStorageGroup;
	private MsgAloneManager messageStorageAlone;
	private String chatType;
	private long msgId;
	private List<ShopUserBean> userList;
	private int type = 1;// 1:人1, -1:人2
	private String text;
	/**
	 * Tag saved with the message; "msg_reback" marks a recall notice and decides whether the
	 * switch state is restored on edit.
	 */
	private String state;// 消息内容类型
	private StringBuilder builder;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wx_system;
	}

	@Override
	protected void initView() {
		setDefaultStatusBar();
		// The confirm text routes to onClick through tv_title_right.
		setTitleRightAction("系统提示", "确定", this);
		((TextView) findViewById(R.id.tv_include_text)).setText("显示”编辑撤销“");
		switchBar = findViewById(R.id.sc_include_swithbar);
		switchBar.setOnCheckedChangeListener(this);
		bt1 = findViewById(R.id.bt1);
		bt1.setOnClickListener(this);
		bt2 = findViewById(R.id.bt2);
		// bt2 and bt6 stay hidden unless initData switches to group mode.
		bt2.setVisibility(View.GONE);
		bt2.setOnClickListener(this);
		bt3 = findViewById(R.id.bt3);
		bt3.setOnClickListener(this);
		bt4 = findViewById(R.id.bt4);
		bt4.setOnClickListener(this);
		bt5 = findViewById(R.id.bt5);
		bt5.setOnClickListener(this);
		bt6 = findViewById(R.id.bt6);
		bt6.setOnClickListener(this);
		bt6.setVisibility(View.GONE);
		etText = findViewById(R.id.et_system_text);
	}

	@Override
	protected void initData() {
		chatType = "";
		messageStorageGroup = MsgGroupCache.getInstance(context);
		msgId = getIntent().getLongExtra("chat_msg_id", -1);
		builder = new StringBuilder();

		String type = getIntent().getStringExtra("chat_type");
		if (type.equals("chat_wx_group")) {
			chatType = "chat_wx_group";
			bt2.setVisibility(View.VISIBLE);// 扫码加入群聊
			bt6.setVisibility(View.VISIBLE);// 退出群聊
			// userList is loaded only in group mode. randomMemberName falls back to the app name
			// when the list is null or empty.
			userList = GroupChatManager.getInstance(context).getMembers();
			if (msgId != -1) {
				etText.setText(messageStorageGroup.getMsgText(msgId));
				// Only a stored "msg_reback" tag restores state and the switch. Otherwise state
				// stays null unless a preset button is pressed before saving.
				if ("msg_reback".equals(messageStorageGroup.getOtherInfo(msgId))) {
					state = "msg_reback";
					switchBar.setChecked(messageStorageGroup.getHasRead(msgId));
				}
			}
		} else {
			chatType = "chat_wx_alone";
			messageStorageAlone = MsgAloneManager.getInstance(context);
			bt1.setText(getString(R.string.reback));
			bt4.setText(getString(R.string.add_friend_tip));
			bt3.setText(getString(R.string.say_hello));
			bt5.setText(getString(R.string.stranger));
			if (msgId != -1) {
				etText.setText(messageStorageAlone.getMessageText(msgId));
				if ("msg_reback".equals(messageStorageAlone.getOtherString(msgId))) {
					state = "msg_reback";
					switchBar.setChecked(messageStorageAlone.isRead(msgId));
				}
			}
		}
	}

	/**
	 * The switch value is read only when the message is saved, so nothing needs to happen on
	 * change.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonview, boolean ischeck) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_title_left:
				finish();
				break;
			case R.id.tv_title_right:
				sendSystemMessage();
				break;
			case R.id.bt1:
				// 单聊为撤回，群聊为邀请加入
				switch (chatType) {
					case "chat_wx_group":
						//群聊
						state = "other";
						// The shared builder is cleared before every preset so earlier text never
						// leaks into the new one.
						builder.delete(0, builder.length());
						builder.append("“");
						// The two names are picked independently, so they can be the same member.
						// With no members, both are the app name.
						builder.append(randomMemberName(userList));
						builder.append("”");
						builder.append("  邀请  ");
						builder.append("“");
						builder.append(randomMemberName(userList));
						builder.append("”");
						builder.append("  加入了群聊");
						etText.setText(builder.toString());
						break;
					case "chat_wx_alone":
						state = "msg_reback";
						etText.setText(R.string.sysyem_reback);
						break;
				}
				break;
			case R.id.bt2:
				// 群聊扫码加入群聊
				state = "other";
				switch (chatType) {
					case "chat_wx_group":
						builder.delete(0, builder.length());
						builder.append("“");
						builder.append(randomMemberName(userList));
						builder.append("”");
						builder.append("  通过扫描  ");
						builder.append("“");
						builder.append(randomMemberName(userList));
						builder.append("”");
						builder.append("  分享的二维码加入了群聊");
						break;
				}
				etText.setText(builder.toString());
				break;
			case R.id.bt3:
				// 单聊为打招呼，群聊为撤回
				switch (chatType) {
					case "chat_wx_alone":
						state = "other";
						etText.setText(R.string.system_hello);
						break;
					case "chat_wx_group":
						builder.delete(0, builder.length());
						builder.append(randomMemberName(userList));
						builder.append(getString(R.string.group_reback));
						etText.setText(builder.toString());
						state = "msg_reback";
						break;
				}
				break;
			case R.id.bt4:
				// 添加提示
				state = "other";
				switch (chatType) {
					case "chat_wx_alone":
						builder.delete(0, builder.length());
						builder.append(getString(R.string.add_friend1));
						// Uses the stored name of person 2, falling back to the app name, the
						// default name, when none is saved.
						builder.append((String) PreferenceHelper.getValue(context, "person_2_n", getString(R.string.app_name)));
						builder.append(getString(R.string.add_friend2));
						break;
					case "chat_wx_group":
						builder.delete(0, builder.length());
						builder.append(randomMemberName(userList));
						builder.append(getString(R.string.change_group_n));
						break;
				}
				etText.setText(builder.toString());
				break;
			case R.id.bt5:
				// 单聊为陌生人提示，群聊为安全提示
				state = "other";
				switch (chatType) {
					case "chat_wx_alone":
						etText.setText(R.string.sysyem_mosheng_tip);
						break;
					case "chat_wx_group":
						builder.delete(0, builder.length());
						builder.append(randomMemberName(userList));
						builder.append(getString(R.string.group_secutity));
						etText.setText(builder.toString());
						break;
				}
				break;
			case R.id.bt6:
				// 退出群聊
				state = "other";
				switch (chatType) {
					case "chat_wx_group":
						builder.delete(0, builder.length());
						builder.append(randomMemberName(userList));
						builder.append(getString(R.string.group_exit));
						etText.setText(builder.toString());
						break;
				}
				break;
		}
	}

	/**
	 * 从群聊中随机选取一个人返回人名，列表为空时返回应用名
	 */
	private String randomMemberName(List<ShopUserBean> groups) {
		Random random = new Random();
		// nextInt(size) yields 0 to size − 1. For example, a list of 3 members gives index 0, 1 or
		// 2.
		return groups != null && groups.size() > 0 ?
				groups.get(random.nextInt(groups.size())).getName() : getString(R.string.app_name);
	}

	private void sendSystemMessage() {
		text = etText.getText().toString();
		// Only a completely empty box is rejected; whitespace-only text passes.
		if (text.equals("")) {
			showToast(getResources().getString(R.string.system_null_tip));
			return;
		}
		switch (chatType) {
			case "chat_wx_alone":
				if (msgId != -1) {
					// The sender is always 1 here. A null id on insert lets the store assign a new
					// one.
					messageStorageAlone.saveMessage(new MsgAloneBean(msgId, 1, "[系统提示]", text, switchBar.isChecked(), 1, state));
				} else {
					messageStorageAlone.insertMessage(new MsgAloneBean(null, 1, "[系统提示]", text, switchBar.isChecked(), 1, state));
				}
				break;
			case "chat_wx_group":
				if (msgId != -1) {
					// The group bean carries null in its fifth argument, and the switch value and
					// state are stored the same way as in single mode.
					messageStorageGroup.updateMsgGroup(new MsgGroupBean(msgId, 1, "[系统提示]", text, null,
							switchBar.isChecked(), state));
				} else {
					messageStorageGroup.addMsgGroup(new MsgGroupBean(null, 1, "[系统提示]", text, null,
							switchBar.isChecked(), state));
				}
				break;
		}
		// Reached only after a save; an empty text returns earlier and leaves the screen open.
		finish();
	}
}
