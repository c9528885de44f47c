/*
 * Lets the user enter a time entry for a single or group chat and saves it as a "[时间]" message
 * through MsgAloneManager or MsgGroupCache. initData reads the message id and chat type from the
 * intent and prefills the text when editing. It then calls createDatePicker, which builds the
 * default picker and records the current time in defaultTime. The 12-hour and 24-hour buttons each
 * open a DatePickerWithPart at defaultTime and write the formatted result into the text field. The
 * title bar's confirm goes through onClick to saveData, which adds or updates the entry and closes
 * the screen.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.data.MsgGroupCache;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.widget.CustomDatePicker;
import com.gtdev5.zgjt.widget.DatePickerWithPart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WxTimeActivity extends Base2Activity implements View.OnClickListener {

    // 单聊信息管理器
    private MsgAloneManager singleManager;
    // 群聊信息管理器
    private MsgGroupCache groupManager;
    // 时间选择框
    private CustomDatePicker datePicker;
    // 单聊/群聊
    private String chatType;
    /**
     * Current time as yyyy-MM-dd HH:mm, set in createDatePicker; both part pickers open at this
     * value, so initData must have run before the buttons are used.
     */
    private String defaultTime;
    /**
     * -1 means a new entry; any other value is the id of the entry being edited.
     */
    private long msgId;
    private int selectCount = 1;

    // 时间
    private EditText timeText;

    /**
     * 创建时间选择器并设置默认值
     */
    private void createDatePicker() {
        // Upper bound of the picker range, which runs from 2010-01-01 00:00 up to this moment.
        defaultTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());// 默认的时间文本
        datePicker = new CustomDatePicker(this,
                new CustomDatePicker.DateSelectListener() {
                    @Override
                    public void onDateSelected(String time, Calendar cal) {
                        // Only hour and minute reach the text field, so a pick at half past nine
                        // in the morning shows 09:30.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                        timeText.setText(sdf.format(cal.getTime()));
                    }
                }, "2010-01-01 00:00", defaultTime);

        datePicker.setShowTime(true);
        datePicker.setLoop(true);
    }

    @Override
    protected void saveData() {
        String result = timeText.getText().toString();
        // An empty field shows a toast and leaves the screen open; the text itself is not checked
        // against any time format.
        if (result.isEmpty()) {
            showToast("输入的时间不能为空哦");
        } else {

            switch (chatType) {
                case "chat_wx_alone":
                    if (msgId != -1) {
                        // Time entries are always stored with flag 1, and group entries below also
                        // carry null where a member id would go.
                        singleManager.updateMessage(msgId, 1, result);
                    } else {
                        singleManager.addMessage(1, "[时间]", result);
                    }
                    break;
                case "chat_wx_group":
                    if (msgId != -1) {
                        MsgGroupBean bean = new MsgGroupBean(msgId, 1, "[时间]", result, null, null);
                        groupManager.updateMsgGroup(bean);
                    } else {
                        MsgGroupBean bean = new MsgGroupBean(null, 1, "[时间]", result, null, null);
                        groupManager.addMsgGroup(bean);
                    }
                    break;
            }

            finish();// 关闭
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_time;
    }

    @Override
    protected void initView() {
        // Passing this as the listener sends both title-bar taps to onClick, where the
        // iv_title_left and tv_title_right cases handle them.
        setTitleRightAction("时间", "确定", this);

        timeText = findViewById(R.id.et_time_text);

        findViewById(R.id.bt_time_12).setOnClickListener(this);
        findViewById(R.id.bt_time_24).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Reset before the intent is read; any chat_type other than chat_wx_group becomes a single
        // chat.
        chatType = "";
        msgId = getIntent().getLongExtra("chat_msg_id", -1);
        String key = getIntent().getStringExtra("chat_type");
        if (key.equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            groupManager = MsgGroupCache.getInstance(context);
            if (msgId != -1) {
                timeText.setText(groupManager.getMsgText(msgId));
            }
        } else {
            chatType = "chat_wx_alone";
            singleManager = MsgAloneManager.getInstance(context);
            if (msgId != -1) {
                timeText.setText(singleManager.getMessageText(msgId));
            }
        }

        // Runs last, so defaultTime is set before any button click needs it.
        createDatePicker();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_time_12://12时
                // The 12-hour and 24-hour pickers differ only in the mode values passed to the
                // constructor and to DateUtils.formatPart; both allow times up to the moment the
                // button is pressed.
                DatePickerWithPart time12 = new DatePickerWithPart
                        (context, new DatePickerWithPart.PartDateCallback() {
                            @Override
                            public void onPartSelected(String time, Calendar cal, String part) {
                                timeText.setText(DateUtils.formatPart(cal, part, -1));
                            }
                        }, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"), -1);
                time12.setShowTime(true);
                time12.show(defaultTime);
                break;
            case R.id.bt_time_24://24时
                DatePickerWithPart time24 = new DatePickerWithPart
                        (context, new DatePickerWithPart.PartDateCallback() {
                            @Override
                            public void onPartSelected(String time, Calendar cal, String part) {
                                timeText.setText(DateUtils.formatPart(cal, part, 4));
                            }
                        }, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"), 1);
                time24.setShowTime(true);
                time24.show(defaultTime);
                break;
            case R.id.iv_title_left://返回
                finish();
                break;
            case R.id.tv_title_right://确认
                saveData();
                break;
        }
    }
}
