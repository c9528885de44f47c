/*
 * Editor for one voice or video call entry in a single chat. initData reads "chat_type" and
 * "chat_msg_id"; only for "chat_wx_alone" with an id does it load the stored sender and call kind
 * from MsgAloneManager. The user toggles the sender, picks a call status from a dialog and a
 * duration with the seek bar. The title's confirm action builds the message text from status,
 * sender and duration, then updates the stored message or adds a new one, and closes.
 * messageStorage is assigned only in the "chat_wx_alone" branch.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.DateUtils;

/**
 * @desc: 微信通用语音视频设置
 */

public class WxShiPinActivity extends Base2Activity implements
		RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

	// 资源
	private TextView nameTv, callState, timeTv;
	private ImageView headIv;
	private RadioGroup rgHead;
	private SeekBar seekBar;
	// 数据
	private int type = 1;// 1:人1, -1:人2
	/**
	 * Index of the chosen dialog option: 0 connected, 1 declined, 2 cancelled, 3 failed. saveData
	 * uses it to choose the message text.
	 */
	private int state = 0;// 通话状态，对应弹窗中的四个选项
	private boolean isShipin = true;// 默认是视频聊天
	private String text;
	private MsgAloneManager messageStorage;
	/**
	 * -1 means a new message; any other value is the id of the stored message to edit.
	 */
	private Long msgId;
	private String chatType;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wx_shi_pin;
	}

	@Override
	protected void initView() {
		nameTv = findViewById(R.id.tv_include_name);
		headIv = findViewById(R.id.iv_include_image);
		callState = findViewById(R.id.tv_call_state);
		seekBar = findViewById(R.id.sb_include_sekbar);
		rgHead = findViewById(R.id.rg_shipin_set);
		timeTv = findViewById(R.id.tv_include_tv_time);

		// Checked before the listener is attached, so no callback fires here, and isShipin keeps
		// its default of true.
		rgHead.check(R.id.rb_shipin_vedio);
		rgHead.setOnCheckedChangeListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		// Progress is passed to DateUtils.formatSeconds as seconds, so the maximum is 57 × 60 + 30
		// = 3450.
		seekBar.setMax(57 * 60 + 30);

		findViewById(R.id.ll_setdata).setOnClickListener(this);
		findViewById(R.id.ll_call_state).setOnClickListener(this);
		setTitleRightAction("视频聊天", "确定", this);
	}

	@Override
	protected void initData() {
		chatType = getIntent().getStringExtra("chat_type");
		msgId = getIntent().getLongExtra("chat_msg_id", -1);
		if (chatType != null) {
			switch (chatType) {
				case "chat_wx_alone":
					messageStorage = MsgAloneManager.getInstance(context);
					if (msgId != -1) {
						// The sender comes from the stored message, as 1 or -1 in the same
						// encoding as type.
						type = messageStorage.findMessage(msgId).getNum();
						// A stored kind other than these two leaves the video button checked.
						switch (messageStorage.getMold(msgId)) {
							case "[语音聊天]":
								rgHead.check(R.id.rb_shipin_call);
								break;
							case "[视频聊天]":
								rgHead.check(R.id.rb_shipin_vedio);
								break;
						}
					}
					break;
			}
		}
		showSender();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.rb_shipin_call:
				isShipin = false;
				break;
			case R.id.rb_shipin_vedio:
				isShipin = true;
				break;
			default:
				isShipin = true;
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_call_state:
				showCallStateDialog();
				break;
			case R.id.ll_setdata:
				// Toggles between 1 and -1; any other value becomes 1.
				if (type == 1) {
					type = -1;
				} else {
					type = 1;
				}
				showSender();
				break;
			case R.id.tv_title_right:
				saveData();
				// The screen closes straight after saving.
				finish();
				break;
		}
	}

	private void showSender() {
		if (type == 1) {
			nameTv.setText(displayName(person1));
			loadImage(headIv, avatarOf(person1));
		} else {
			nameTv.setText(displayName(person2));
			loadImage(headIv, avatarOf(person2));
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		timeTv.setText(DateUtils.formatSeconds(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * 初始化弹窗
	 */
	private void showCallStateDialog() {
		ListDialog stateDialog = new ListDialog(context, R.layout.dialog_shipin_state_layout, new int[]{
				R.id.tv_call_ok, R.id.tv_call_dis, R.id.tv_call_exit, R.id.tv_call_faile
		});
		stateDialog.setListener(new ListDialog.ListDialogListener() {
			@Override
			public void onButtonClick(ListDialog dialog, View view) {
				switch (view.getId()) {
					case R.id.tv_call_ok:
						callState.setText(getString(R.string.call_haveline));
						state = 0;
						break;
					case R.id.tv_call_dis:
						callState.setText(getString(R.string.call_dis));
						state = 1;
						break;
					case R.id.tv_call_exit:
						callState.setText(getString(R.string.call_exit));
						state = 2;
						break;
					case R.id.tv_call_faile:
						callState.setText(getString(R.string.call_faile));
						state = 3;
						break;
				}
			}
		});
		stateDialog.show();
	}

	/**
	 * 保存消息
	 */
	@Override
	protected void saveData() {
		// 获取消息内容
		switch (state) {
			case 0:
				// Cases 0 and 3 append the duration shown by timeTv. Cases 1 and 2 choose a
				// different string depending on which sender is selected.
				text = getResources().getString(R.string.sp_chat_time) + timeTv.getText().toString();
				break;
			case 1:
				if (type == 1) {
					text = getResources().getString(R.string.sp_other_no);
				} else {
					text = getResources().getString(R.string.sp_other_no2);
				}
				break;
			case 2:
				if (type == 1) {
					text = getResources().getString(R.string.sp_exit_no);
				} else {
					text = getResources().getString(R.string.sp_exit_no2);
				}
				break;
			case 3:
				text = getResources().getString(R.string.sp_exit_no3) + timeTv.getText().toString();
				break;
			default:
				text = "";
				break;
		}
		// The stored kind follows the checked radio button rather than isShipin. If neither button
		// is checked, nothing is saved.
		switch (rgHead.getCheckedRadioButtonId()) {
			case R.id.rb_shipin_call:
				if (msgId != -1) {
					messageStorage.updateMessageWithMold(msgId, type, "[语音聊天]", text);
				} else {
					messageStorage.addMessage(type, "[语音聊天]", text);
				}
				break;
			case R.id.rb_shipin_vedio:
				if (msgId != -1) {
					messageStorage.updateMessageWithMold(msgId, type, "[视频聊天]", text);
				} else {
					messageStorage.addMessage(type, "[视频聊天]", text);
				}
				break;
		}
	}

}
