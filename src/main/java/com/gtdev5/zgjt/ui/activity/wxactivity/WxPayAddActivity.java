/*
 * Lets the user create or edit one stored WeChat pay record, in one of five modes chosen by the
 * "wx_pay_flag" extra (35 to 39). initData reads the extras, loads the record when "chat_msg_id"
 * is set, and calls one show…Mode method. Each of those methods hides every optional section and
 * then shows and fills only its own. The time pickers, the arrival-time cycler and the bank card
 * list write into the views. submit checks the shared fields and then calls the saver for the
 * mode. The saver checks its own fields, copies them into wxPayBean and hands it to
 * persistAndFinish, which adds or updates it in WxPayCache and closes the screen.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.WxPayBean;
import com.gtdev5.zgjt.data.BankCardDao;
import com.gtdev5.zgjt.data.WxPayCache;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.widget.CustomDatePicker;
import com.gtdev5.zgjt.widget.DatePickerWithPart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * initData reads views that initView finds, so initView must have run first.
 */
public class WxPayAddActivity extends BaseActivity {

    /**
     * 35 to 39 select the mode and the saver; -1 when the extra is absent, in which case no mode
     * method runs.
     */
    private int wxPayFlag;  //支付类型
    /**
     * -1 means a new record; any other value is the id of the stored record being edited, which
     * also decides between update and add.
     */
    private Long chatMsgId; //微信支付编号
    /**
     * Loaded from the repository in initData when editing, or created fresh in submit for a new
     * record.
     */
    private WxPayBean wxPayBean;
    private WxPayCache repository;

    private TextView tvTimeLabel;   //时间标题
    private TextView tvSendTime;    //发起时间，可点击更改
    private TextView tvComeTimeLabel;   //时间标签
    private TextView tvGetTime;     //时间选择
    private TextView tvCardName;    //银行卡
    private EditText etCharge;      //金额
    private EditText etTodayNum;    //今日数量
    private EditText etTodayAllCharge;  //今日营业额
    private EditText etNameOrMsg;       //商家或个人名字
    private EditText etNumber28;        //订单号
    private EditText etChargeType;      //支付方式
    private EditText etMsgTime;         //消息时间

    /**
     * Timestamp derived from tvSendTime by adjustGetTime; only the 35 saver stores it, as p_str_a,
     * instead of the option label shown in tvGetTime.
     */
    private String sendTimeValue;       //预计到账时间

    private ConstraintLayout layoutGetTime;     //可选时间
    private ConstraintLayout layoutBankCard;    //选择银行卡
    private ConstraintLayout layoutNumber28;    //订单号
    private ConstraintLayout layoutPayType;     //支付方式

    /**
     * Captured once in initData as "yyyy-MM-dd HH:mm:ss"; it is the upper bound of the date picker
     * and the default for send and arrival time.
     */
    private String nowTime;                     //当前时间


    // 时间选择器
    private void showMsgTimePicker() {
        // Allowed range runs from a fixed start to the current minute; the chosen value is
        // formatted by DateUtils.formatPart before it goes into the message-time field.
        DatePickerWithPart picker = new DatePickerWithPart(context, new DatePickerWithPart.PartDateCallback() {
            @Override
            public void onPartSelected(String time, Calendar calendar, String part) {
                etMsgTime.setText(DateUtils.formatPart(calendar, part, 4));
            }
        }, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"), 1);
        picker.setLoop(true);
        picker.show(nowTime);
    }

    /**
     * Shared by the send-time row and, in mode 36, the arrival-time row; the result is written
     * back into whichever view was passed.
     */
    private void showDateTimePicker(final TextView target) {
        String beginTime = "2012-1-25 17:56";
        CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String s, Calendar calendar) {
                target.setText(DateUtils.format(calendar, "yyyy-MM-dd HH:mm:ss"));
                // Only a new send time changes sendTimeValue, which is recomputed with the
                // currently selected arrival option.
                if (target == tvSendTime) {
                    sendTimeValue = adjustGetTime(tvSendTime.getText().toString());
                }
            }
        }, beginTime, nowTime);
        // The picker opens on the target's current text, so the field must already hold a value in
        // the same format.
        picker.show(target.getText().toString());
        picker.setLoop(true);
    }

    // 金额格式调整
    private String formatAmount(String value) {
        // Pads the amount to at least two decimals: "12" becomes "12.00" and "12.5" becomes
        // "12.50", while "12.345" is returned unchanged.
        if (!value.contains(".")) {
            value += ".00";
        } else {
            String[] split = value.split("\\.");
            if (split.length > 1) {
                switch (split[1].length()){
                    case 0:
                        value += "00";
                        break;
                    case 1:
                        value += "0";
                        break;
                }
            }else {
                value += "00";
            }
        }
        return value;
    }

    // 时间选择
    private int getTimeIndex = -1;
    private String[] getTimeOptions = {"两小时内", "当日", "次日"};

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" send time and shifts it by the selected arrival option, then
     * returns it in the same format.
     */
    private String adjustGetTime(String value) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            calendar.setTime(sdf.parse(value));
            switch (getTimeIndex) {
                // Option 1 gives midnight at the start of the next day: 15:20 becomes 00:00 one
                // day later. Calendar is lenient by default, so a day past month end rolls into
                // the next month.
                case 1:
                    calendar.set(Calendar.DAY_OF_MONTH,
                            calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    break;
                // Option 2 keeps the clock time and moves it one day later.
                case 2:
                    calendar.set(Calendar.DAY_OF_MONTH,
                            calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    break;
                // The default and option 0 add two hours; 23:30 becomes 01:30 on the next day
                // through the same lenient rollover.
                case -1:
                case 0:
                    calendar.set(Calendar.HOUR_OF_DAY,
                            calendar.get(Calendar.HOUR_OF_DAY) + 2);
                    break;
            }
            value = sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    // 银行卡选择
    private void openBankCardList() {
        Intent intent = new Intent();
        intent.setClass(context, BankCardListActivity.class);
        // Request code 2 is the one onActivityResult checks before reading "bank_card_id".
        startActivityForResult(intent, 2);
    }

    //切换可能到时间
    private void switchGetTimeOption() {
        // Cycles through the three options: -1 goes to 0, and after the last option the index
        // wraps back to 0.
        getTimeIndex++;
        if (getTimeIndex == getTimeOptions.length) {
            getTimeIndex = 0;
        }
        tvGetTime.setText(getTimeOptions[getTimeIndex]);
        //提款用
        String sendTime = tvSendTime.getText().toString();
        sendTimeValue = adjustGetTime(sendTime);
    }

    //提交数据
    private void submit() {
        // A new record gets a null id. When editing, the bean loaded in initData is changed in
        // place.
        if (chatMsgId == -1) {
            wxPayBean = new WxPayBean();
            wxPayBean.set_id(null);
        }

        // Send time, amount and message time are checked in this order; the first empty one shows
        // a toast and nothing is saved.
        if (tvSendTime.getText().toString().isEmpty()) {
            showToast(getString(R.string.time_notnull));
        } else if (etCharge.getText().toString().isEmpty()) {
            showToast(getString(R.string.charge_notnull));
        } else if (etMsgTime.getText().toString().isEmpty()) {
            showToast("请先设置消息时间");
        } else {
            wxPayBean.setP_time(tvSendTime.getText().toString());
            wxPayBean.setP_charge(formatAmount(etCharge.getText().toString()));
            wxPayBean.setMsg_time(etMsgTime.getText().toString());

            // Each saver runs its own mode-specific checks and sets p_type, so a failed check
            // there leaves the activity open.
            switch (wxPayFlag) {
                case 35:
                    saveWithdrawSend();
                    break;
                case 36:
                    saveWithdrawArrival();
                    break;
                case 37:
                    saveDailyCharge();
                    break;
                case 38:
                    savePersonalVoucher();
                    break;
                case 39:
                    saveMerchantVoucher();
                    break;
            }

        }

    }

    /**
     * Needs an order number and a merchant name, stored as p_str_a and p_str_c.
     */
    private void saveMerchantVoucher() {

        String num = etNumber28.getText().toString();
        if (num.isEmpty()) {
            showToast(getString(R.string.number_not));
        } else {
            String type = etChargeType.getText().toString();
            wxPayBean.setP_type(39);
            wxPayBean.setP_str_a(num);
            String name = etNameOrMsg.getText().toString();
            if (name.isEmpty()) {
                showToast("商家名称不能为空");
            } else {
                wxPayBean.setP_str_c(name);
                persistAndFinish();
            }
        }
    }

    /**
     * The payer name is required and is stored as p_str_a.
     */
    private void savePersonalVoucher() {
        String name = etNameOrMsg.getText().toString();
        if (name.isEmpty()) {
            showToast(getString(R.string.user_null));
        } else {
            wxPayBean.setP_type(38);
            wxPayBean.setP_str_a(name);
            persistAndFinish();
        }
    }

    /**
     * Today's count and today's total are required and stored as p_str_a and p_str_b; the note
     * field is stored as p_str_c without a check.
     */
    private void saveDailyCharge() {
        String num = etTodayNum.getText().toString();
        if (num.isEmpty()) {
            showToast(getString(R.string.num_null));
        } else {
            String all = etTodayAllCharge.getText().toString();
            if (all.isEmpty()) {
                showToast(getString(R.string.chart_today));
            } else {
                wxPayBean.setP_type(37);
                wxPayBean.setP_str_a(num);
                wxPayBean.setP_str_b(all);
                wxPayBean.setP_str_c(etNameOrMsg.getText().toString());
                persistAndFinish();
            }
        }
    }

    /**
     * Stores the arrival time text picked in tvGetTime as p_str_a and the card label as p_str_b.
     */
    private void saveWithdrawArrival() {
        String time = tvGetTime.getText().toString();
        if (time.isEmpty()) {
            showToast(getString(R.string.time_come_notnull));
        } else {
            String cardName = tvCardName.getText().toString();
            // The placeholder text R.string.bank_card counts as no card chosen.
            if (cardName.isEmpty() || cardName.equals(getString(R.string.bank_card))) {
                showToast(getString(R.string.card_null));
            } else {
                wxPayBean.setP_type(36);
                wxPayBean.setP_str_a(time);
                wxPayBean.setP_str_b(cardName);
                persistAndFinish();
            }
        }

    }

    /**
     * Stores the computed sendTimeValue as p_str_a, not the option label shown in tvGetTime.
     */
    private void saveWithdrawSend() {
        String time = tvGetTime.getText().toString();
        if (time.isEmpty()) {
            showToast(getString(R.string.time_come_notnull));
        } else {
            String cardName = tvCardName.getText().toString();
            if (cardName.isEmpty() || cardName.equals(getString(R.string.bank_card))) {
                showToast(getString(R.string.card_null));
            } else {
                wxPayBean.setP_type(35);
                wxPayBean.setP_str_a(sendTimeValue);
                wxPayBean.setP_str_b(cardName);
                persistAndFinish();
            }
        }
    }

    /**
     * Updates when an existing id was passed in and adds otherwise, then finishes so the list
     * screen can reload.
     */
    private void persistAndFinish() {
        if (chatMsgId != -1) {
            repository.updateWxPay(wxPayBean);
        } else {
            repository.addWxPay(wxPayBean);
        }
        finish();
    }

    /**
     * Resets every optional section to GONE; the time, amount and message-time fields are left as
     * they are.
     */
    private void hideAllSections() {
        layoutGetTime.setVisibility(View.GONE);
        layoutBankCard.setVisibility(View.GONE);
        etTodayNum.setVisibility(View.GONE);
        etTodayAllCharge.setVisibility(View.GONE);
        etNameOrMsg.setVisibility(View.GONE);
        layoutNumber28.setVisibility(View.GONE);
        layoutPayType.setVisibility(View.GONE);
    }

    //界面配置
    private void showWithdrawSendMode() {
        setTitleWithBack(getString(R.string.makecas_send));
        //显示界面
        hideAllSections();
        layoutGetTime.setVisibility(View.VISIBLE);
        layoutBankCard.setVisibility(View.VISIBLE);

        //文字
        etCharge.setHint(R.string.cash_charge);
        tvComeTimeLabel.setText(R.string.may_come_time);

        // Moves the index from -1 to 0, shows the first option and recomputes sendTimeValue; when
        // editing, the stored values below then replace the label and the value.
        switchGetTimeOption();//切换到账时间
        if (chatMsgId != -1) {
            tvSendTime.setText(wxPayBean.getP_time());
            tvGetTime.setText(wxPayBean.getP_str_a());
            // Keeps the stored timestamp, so saving again without touching the time reuses it.
            sendTimeValue = wxPayBean.getP_str_a();
            tvCardName.setText(wxPayBean.getP_str_b());
            etCharge.setText(wxPayBean.getP_charge());
        }
    }

    /**
     * Withdrawal-arrival mode: the arrival row opens the date picker and starts at nowTime.
     */
    private void showWithdrawArrivalMode() {
        setTitleWithBack(getString(R.string.makecas_come));
        //显示界面
        hideAllSections();
        layoutGetTime.setVisibility(View.VISIBLE);
        layoutBankCard.setVisibility(View.VISIBLE);

        //文字
        etCharge.setHint(R.string.cash_charge);
        tvComeTimeLabel.setText(R.string.come_time);
        tvGetTime.setText(nowTime);
        if (chatMsgId != -1) {
            tvSendTime.setText(wxPayBean.getP_time());
            tvGetTime.setText(wxPayBean.getP_str_a());
            tvCardName.setText(wxPayBean.getP_str_b());
            etCharge.setText(wxPayBean.getP_charge());
        }
    }

    /**
     * Daily-collection mode shows the count, total and note fields and no arrival or card rows.
     */
    private void showDailyChargeMode() {
        setTitleWithBack(getString(R.string.qrcode_come));
        //显示界面
        hideAllSections();

        //文字
        tvTimeLabel.setText(R.string.charge_time);
        etCharge.setHint(R.string.this_charge);

        etTodayNum.setVisibility(View.VISIBLE);
        etTodayAllCharge.setVisibility(View.VISIBLE);
        etNameOrMsg.setVisibility(View.VISIBLE);
        etNameOrMsg.setHint(R.string.other_msg);

        if (chatMsgId != -1) {
            tvSendTime.setText(wxPayBean.getP_time());
            etTodayNum.setText(wxPayBean.getP_str_a());
            etTodayAllCharge.setText(wxPayBean.getP_str_b());
            etNameOrMsg.setText(wxPayBean.getP_str_c());
            etCharge.setText(wxPayBean.getP_charge());
        }
    }

    /**
     * Personal-voucher mode shows only the name field besides the shared ones.
     */
    private void showPersonalVoucherMode() {
        setTitleWithBack(getString(R.string.makecas_person));
        //显示界面
        hideAllSections();

        //文字
        tvTimeLabel.setText(R.string.charge_time);

        etNameOrMsg.setVisibility(View.VISIBLE);
        etNameOrMsg.setHint(R.string.write_name);

        layoutPayType.setVisibility(View.GONE);
        etCharge.setHint(R.string.write_charge);
        if (chatMsgId != -1) {
            tvSendTime.setText(wxPayBean.getP_time());
            etChargeType.setText(wxPayBean.getP_str_b());
            etNameOrMsg.setText(wxPayBean.getP_str_a());
            etCharge.setText(wxPayBean.getP_charge());
        }
    }

    /**
     * Merchant-voucher mode shows the order number row, with a button that generates it, and the
     * merchant name field.
     */
    private void showMerchantVoucherMode() {
        setTitleWithBack(getString(R.string.makecas_business));
        //显示界面
        hideAllSections();

        //文字
        tvTimeLabel.setText(R.string.charge_time);

        layoutNumber28.setVisibility(View.VISIBLE);
        layoutPayType.setVisibility(View.GONE);
        findViewById(R.id.iv_number28_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Regenerated on each tap from the chosen time.
                etNumber28.setText("商品订单号-" + MoneyFormatter.createDealNumber(tvSendTime.getText().toString()));
            }
        });

        etNameOrMsg.setVisibility(View.VISIBLE);
        etNameOrMsg.setHint("填写商家名称");

        etCharge.setHint(R.string.write_charge);
        if (chatMsgId != -1) {
            tvSendTime.setText(wxPayBean.getP_time());
            etCharge.setText(wxPayBean.getP_charge());
            etNumber28.setText(wxPayBean.getP_str_a());
            etChargeType.setText(wxPayBean.getP_str_b());
            etNameOrMsg.setText(wxPayBean.getP_str_c());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay_add;
    }

    @Override
    protected void initView() {
        // ui配置
        setDefaultStatusBar();
        setTitleRightAction(getString(R.string.shot_wx_makecash), "确定", view -> submit());

        tvTimeLabel = findViewById(R.id.tv_pay_time);
        tvSendTime = findViewById(R.id.tv_pay_set_name);
        tvComeTimeLabel = findViewById(R.id.tv_cometime_maycome);
        tvGetTime = findViewById(R.id.tv_pay_get_time);
        tvCardName = findViewById(R.id.tv_card_name);
        etCharge = findViewById(R.id.et_charge);
        etTodayNum = findViewById(R.id.et_today_num);
        etTodayAllCharge = findViewById(R.id.et_todat_allcharge);
        etNameOrMsg = findViewById(R.id.et_name_or_msg);
        etNumber28 = findViewById(R.id.et_number28);
        etChargeType = findViewById(R.id.et_charge_type);

        layoutGetTime = findViewById(R.id.cl_pay_gettime);
        layoutBankCard = findViewById(R.id.cl_chose_bankcard);
        layoutNumber28 = findViewById(R.id.cl_number28);
        layoutPayType = findViewById(R.id.cl_paytype);

        // Watches the amount field while it is being typed, before formatAmount pads it on save.
        etCharge.addTextChangedListener(new DecimalInputWatcher<>(etCharge));

        etMsgTime = findViewById(R.id.et_msg_time);

        findViewById(R.id.cl_pay_sendtime).setOnClickListener((v) -> showDateTimePicker(tvSendTime));
        // Mode 35 cycles the options and mode 36 opens the picker; any other mode ignores the tap.
        findViewById(R.id.cl_pay_gettime).setOnClickListener((v) -> {
            switch (wxPayFlag) {
                case 35:
                    switchGetTimeOption();
                    break;
                case 36:
                    showDateTimePicker(tvGetTime);
                    break;
            }
        });
        findViewById(R.id.ll_set_msgtime).setOnClickListener((v) -> {
            showMsgTimePicker();
        });
        findViewById(R.id.cl_chose_bankcard).setOnClickListener((v) -> openBankCardList());
    }

    @Override
    protected void initData() {
        nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        wxPayFlag = getIntent().getIntExtra("wx_pay_flag", -1);
        // -1 when the extra is absent, which makes submit build a new record.
        chatMsgId = getIntent().getLongExtra("chat_msg_id", -1);

        repository = WxPayCache.getInstance(context);

        if (chatMsgId != -1) {
            // Edit path: the stored message time is shown here, and the mode method fills the
            // rest.
            wxPayBean = repository.findWxPay(chatMsgId);
            etMsgTime.setText(wxPayBean.getMsg_time());
        } else {
            // New path: the send time is now and the message time is "HH:mm". sendTimeValue is two
            // hours later because the index is still -1 here.
            tvSendTime.setText(nowTime);
            sendTimeValue = adjustGetTime(nowTime);
            //默认时间
            String hour = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
            etMsgTime.setText(hour);
        }

        // An unknown flag runs no mode method and leaves the layout's default visibility.
        if (wxPayFlag != -1) {
            switch (wxPayFlag) {
                case 35:
                    showWithdrawSendMode();
                    break;
                case 36:
                    showWithdrawArrivalMode();
                    break;
                case 37:
                    showDailyChargeMode();
                    break;
                case 38:
                    showPersonalVoucherMode();
                    break;
                case 39:
                    showMerchantVoucherMode();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Matches the request code used in openBankCardList.
                if (requestCode == 2) {
                    // -1 when the list returned no id, and then the label is left unchanged.
                    Long cardId = data.getLongExtra("bank_card_id", -1);
                    if (cardId != -1) {
                        BankCardBean bean = BankCardDao.getInstance(context).queryById(cardId);
                        StringBuilder nameWithLast4 = new StringBuilder();
                        // Label is the card name followed by getLast4 in parentheses, for example
                        // "X(1234)" when getLast4 returns "1234"; the saver compares it with the
                        // placeholder text.
                        nameWithLast4.append(bean.getName()).append("(").append(bean.getLast4()).append(")");
                        tvCardName.setText(nameWithLast4.toString());
                    }
                }
            }
        }
    }

}
