/*
 * Edits one transfer or receive-money message in a one-to-one chat and stores it as TransferBean
 * JSON through MsgAloneManager. initView finds the views and wires the listeners, and initData
 * needs those views to fill in the default times. When chat_type is "chat_wx_alone" and a message
 * id was passed, initData also restores the amount, note, times, kind and sending side from the
 * stored message. The radio group picks the kind, the header row flips direction between 1 and -1,
 * and the two time rows open a date picker. Confirming runs saveData, which checks the amount and
 * hands a TransferBean to sendTransfer, which saves it under "[转账]" or "[收钱]" and closes the
 * screen.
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
import com.gtdev5.zgjt.bean.TransferBean;
import com.gtdev5.zgjt.data.MsgAloneManager;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.CustomDatePicker;

import java.util.Calendar;

/**
 * Listens to the radio group itself, and also receives the clicks from the rows and the title
 * action that initView registers with this.
 */
public class WxTransferActivity extends Base2Activity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rgTransfer;
    /**
     * Which side sends the message: 1 shows person1 and any other value shows person2. It is
     * stored as the message's num, and the header row toggles it between 1 and -1.
     */
    private int direction = 1;

    private ImageView iconImage;

    /**
     * -1 is the intent default and means saving adds a new message; any other id updates that
     * message in place.
     */
    private Long msgId;
    private MsgAloneManager messageManager;
    private TextView name;
    private TextView transferSendTime;
    private TextView transferGetTime;
    private EditText amountInput;
    private EditText transferContext;

    private String chatType;
    private boolean isTransfer = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_transfer;
    }

    @Override
    protected void initView() {
        name = findViewById(R.id.tv_include_name);
        iconImage = findViewById(R.id.iv_include_image);
        rgTransfer = findViewById(R.id.rg_transfer);
        // The default kind is checked before the listener below is attached, so onCheckedChanged
        // does not run for it.
        rgTransfer.check(R.id.rb_transfer);
        amountInput = findViewById(R.id.et_transfer_text);
        transferContext = findViewById(R.id.et_transfer_context);
        transferSendTime = findViewById(R.id.tv_sendtime);
        transferGetTime = findViewById(R.id.tv_gettime);

        amountInput.addTextChangedListener(new DecimalInputWatcher<>(amountInput));

        // Attached here, before initData runs, so the rgTransfer.check calls made while restoring
        // a message also go through onCheckedChanged.
        rgTransfer.setOnCheckedChangeListener(this);

        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_transfer_time).setOnClickListener(this);
        findViewById(R.id.ll_transfer_gettime).setOnClickListener(this);

        // onClick sends R.id.tv_title_right to saveData.
        setTitleRightAction("转账",
                "确定", this);


    }

    @Override
    protected void initData() {
        chatType = getIntent().getStringExtra("chat_type");
        msgId = getIntent().getLongExtra("chat_msg_id", -1);
        // Both times start at the current minute in yyyy-MM-dd HH:mm form, and a stored message
        // replaces them.
        transferGetTime.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        transferSendTime.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm"));

        // The message is always kept in the one-to-one chat. Only "chat_wx_alone" loads a stored
        // message; other chat types keep the defaults.
        messageManager = MsgAloneManager.getInstance(context);
        if (chatType != null) {
            switch (chatType) {
                case "chat_wx_alone":
                    if (msgId != -1) {
                        // The stored text is the JSON that sendTransfer wrote.
                        TransferBean transferBean = new Gson().fromJson(messageManager.getMessageText(msgId), TransferBean.class);
                        // direction is restored here so the showSender call at the end shows
                        // the stored sender.
                        direction = messageManager.findMessage(msgId).getNum();
                        String mold = messageManager.getMold(msgId);
                        // 0: transfer, 1: receive money
                        int kind = -1;
                        // An unrecognised mold leaves kind at -1. The radio button is then left as
                        // is, but amount and times are still filled.
                        switch (mold) {
                            case "[转账]":
                                kind = 0;
                                break;
                            case "[收钱]":
                                kind = 1;
                                break;
                        }
                        // For kind 0 the note is filled before the check. For kind 1 the note is
                        // hidden, which onCheckedChanged also does because the listener is already
                        // attached.
                        switch (kind) {
                            case 0:
                                transferContext.setText(transferBean.getTran_context());
                                rgTransfer.check(R.id.rb_transfer);
                                break;
                            case 1:
                                transferContext.setVisibility(View.GONE);
                                rgTransfer.check(R.id.rb_getmoney);
                                break;
                        }
                        amountInput.setText(transferBean.getTran_change());
                        transferSendTime.setText(transferBean.getTran_sendtime());
                        transferGetTime.setText(transferBean.getTran_gettime());
                    }
                    break;
            }
        }
        // Runs on every path through initData, so the header matches direction whether the message
        // is new or restored.
        showSender();
    }

    @Override
    protected void saveData() {
        // An empty amount only shows a toast; nothing is saved and the screen stays open.
        if (amountInput.getText().toString().isEmpty()) {
            showToast(getResources().getString(R.string.transfer_null_tip));
        } else {
            TransferBean transferBean = new TransferBean();
            // Only the amount goes through MoneyFormatter. The times are saved as the text
            // currently shown.
            transferBean.setTran_change(MoneyFormatter.format(amountInput.getText().toString()));
            // The note is saved even in receive-money mode, where its field is hidden.
            transferBean.setTran_context(transferContext.getText().toString());
            transferBean.setTran_sendtime(transferSendTime.getText().toString());
            transferBean.setTran_gettime(transferGetTime.getText().toString());
            sendTransfer(transferBean);

        }
    }

    /**
     * Opens a CustomDatePicker that starts at the current minute and is bounded by "2000-1-1
     * 12:12" and 23:59 today. It writes the chosen time into textView as yyyy-MM-dd HH:mm, so one
     * method serves both time rows.
     */
    private void pickDateTime(final TextView textView) {
        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String dateTime, Calendar calendar) {
                textView.setText(DateUtils.format(calendar, "yyyy-MM-dd HH:mm"));
            }
        }, "2000-1-1 12:12", DateUtils.formatNow("yyyy-MM-dd 23:59"));
        customDatePicker.show(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The amount stays visible for both kinds; only the note field's visibility depends on the
        // choice.
        switch (checkedId) {
            case R.id.rb_transfer:
                isTransfer = true;
                transferContext.setVisibility(View.VISIBLE);
                amountInput.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_getmoney:
                isTransfer = false;
                amountInput.setVisibility(View.VISIBLE);
                transferContext.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                saveData();
                break;
            case R.id.ll_setdata:
                // switch which side of the chat sends the message
                if (direction == 1)
                    direction = -1;
                else
                    direction = 1;
                // The header refreshes at once, but the new direction is stored only when saveData
                // runs.
                showSender();
                break;
            case R.id.ll_transfer_gettime:
                pickDateTime(transferGetTime);
                break;
            case R.id.ll_transfer_time:
                pickDateTime(transferSendTime);
                break;
        }
    }

    /**
     * Serialises the bean with Gson and takes the mold from the checked radio button, not from
     * isTransfer. It updates the message when msgId is not -1 and adds one otherwise, then finish
     * closes the screen.
     */
    private void sendTransfer(TransferBean transferBean) {
        String json = new Gson().toJson(transferBean);
        switch (rgTransfer.getCheckedRadioButtonId()) {
            case R.id.rb_transfer:
                if (msgId != -1)
                    messageManager.updateMessageWithMold(msgId, direction, "[转账]", json);
                else
                    messageManager.addMessage(direction, "[转账]", json);
                break;
            case R.id.rb_getmoney:
                if (msgId != -1)
                    messageManager.updateMessageWithMold(msgId, direction, "[收钱]", json);
                else
                    messageManager.addMessage(direction, "[收钱]", json);
                break;
        }
        finish();
    }

    /**
     * For example, one header click turns direction 1 into -1, and person2's name and avatar
     * replace person1's.
     */
    private void showSender() {
        if (direction == 1) {
            name.setText(displayName(person1));
            loadImage(iconImage, avatarOf(person1));
        } else {
            name.setText(displayName(person2));
            loadImage(iconImage, avatarOf(person2));
        }
    }
}
