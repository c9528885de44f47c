/*
 * Form for a cash-withdrawal preview whose behaviour depends on the "fun_id" extra. With 22,
 * submitCash opens WxMakeCashPreviewActivity; with 33, it opens one of two QQ previews chosen by
 * the status radio buttons. initData reads fun_id, sets the title and hides the section that mode
 * does not use. The user picks a bank card through BankCardListActivity (request 11), a time
 * through CustomDatePicker, and an amount. Any other fun_id leaves the title unset and makes the
 * preview button do nothing.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.BankCardDao;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQMakeCashDealWithPreviewActivity;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQMakeCashHasgetPreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxMakeCashPreviewActivity;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WxQQMakeCashActivity extends BaseActivity {
    private TextView cardView,sendTimeView;
    private RadioGroup cashTypeGroup;
    private EditText amountInput;
    private BankCardBean bankCard;
    /**
     * Narrowed from the long "fun_id" extra; it is -1 when the extra is absent.
     */
    private int funId;
    private SwitchCompat reduceSwitch;
    /**
     * Set once in initData; it is both the initial send time and the latest time the picker
     * allows.
     */
    private String nowTime;
    private void openBankCardList() {
        startActivityForResult(new Intent(context, BankCardListActivity.class),11);

    }

    /**
     * Limits selection to the range from the fixed start string up to nowTime and opens at the
     * current label. The result is rewritten as yyyy-MM-dd HH:mm:ss, the same format initData
     * uses.
     */
    private void showTimePicker() {
        CustomDatePicker dateDialog = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String formatedTime, Calendar selectedMoment) {
                sendTimeView.setText( DateUtils.format(selectedMoment,"yyyy-MM-dd HH:mm:ss"));
            }
        }, "2012-1-25 17:56", nowTime);
        dateDialog.show(sendTimeView.getText().toString());
        dateDialog.setShowTime(true);
    }
    private void submitCash() {
        switch (funId){
            case 22:
                Intent intent=new Intent(context,WxMakeCashPreviewActivity.class);
                intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
                // The card is checked before the amount; a missing card shows a toast and falls
                // through to break without launching.
                if (bankCard==null) {
                    showToast(R.string.chose_card_first);
                }
                else {
                    String amount=amountInput.getText().toString();
                    if (StringUtils.isEmpty(amount)) {
                        showToast(R.string.charge_notnull);
                        return;
                    }
                    intent.putExtra(RecordKeys.makeCashCharge,MoneyFormatter.format(amount));
                    // For example, card name "X" with last four "1234" becomes "X 尾号1234"; the QQ
                    // branches build "X储蓄卡(1234)" or "X-储蓄卡(1234)".
                    intent.putExtra(RecordKeys.makeCashCardInfo, bankCard.getName() + " 尾号" + bankCard.getLast4());
                    intent.putExtra(RecordKeys.makeCashTime,sendTimeView.getText().toString());
                    // Only the 22 path reads the reduce switch; for 33 its section is hidden and
                    // it is never read.
                    boolean reduce= reduceSwitch.isChecked();
                    intent.putExtra(RecordKeys.makeCashIsNeedCharge,reduce);
                    startActivity(intent);
                      }

                break;
            case 33:
                // The target class is set later, once the status button is known.
                intent=new Intent();
                if (bankCard==null) {
                    showToast(R.string.chose_card_first);
                }
                else {
                    String amount=amountInput.getText().toString();
                    if (StringUtils.isEmpty(amount)) {
                        showToast(R.string.charge_notnull);
                        return;
                    }
                    intent.putExtra(RecordKeys.makeCashCharge,MoneyFormatter.format(amount));
                    intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
                    // The left button opens QQMakeCashHasgetPreviewActivity and the right opens
                    // QQMakeCashDealWithPreviewActivity. initData checks the left one, so a status
                    // starts selected.
                    switch (cashTypeGroup.getCheckedRadioButtonId()){
                        case R.id.rb_include_left:
                            intent.putExtra(RecordKeys.makeCashCardInfo, bankCard.getName() + "储蓄卡(" + bankCard.getLast4() + ")");
                            intent.putExtra(RecordKeys.makeCashTime,sendTimeView.getText().toString());
                            intent.setClass(context, QQMakeCashHasgetPreviewActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.rb_include_right:
                            intent.putExtra(RecordKeys.makeCashCardInfo, bankCard.getName() + "-储蓄卡(" + bankCard.getLast4() + ")");
                            String time=sendTimeView.getText().toString();
                            intent.putExtra(RecordKeys.makeCashTime,time);
                            intent.setClass(context, QQMakeCashDealWithPreviewActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_qqmake_cash;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        cashTypeGroup=findViewById(R.id.rg_include);
        amountInput=findViewById(R.id.et_transfer_charge);
        sendTimeView=findViewById(R.id.tv_sendtime);
        cardView=findViewById(R.id.tv_cash_card);
        reduceSwitch=findViewById(R.id.sc_include_swithbar);
        ((TextView)findViewById(R.id.tv_rbinclude_text)).setText(R.string.cash_state);
        ((TextView)findViewById(R.id.tv_include_text)).setText(R.string.show_reduce);
        ((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.has_count);
        ((RadioButton)findViewById(R.id.rb_include_right)).setText(R.string.doing);
        amountInput.addTextChangedListener(new DecimalInputWatcher<>(amountInput));
        findViewById(R.id.bt_previews).setOnClickListener(v->{
            submitCash();
        });
        findViewById(R.id.ll_cash_time).setOnClickListener(v->showTimePicker());
        findViewById(R.id.ll_cash_card).setOnClickListener(v-> openBankCardList());
    }

    @Override
    protected void initData() {
             funId=(int)getIntent().getLongExtra("fun_id",-1);
        // Fixed pattern and locale, so the initial label has the same layout as picker selections.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        nowTime=sdf.format(new Date());
        sendTimeView.setText(nowTime);
             switch (funId){
                 case 22:
                     setTitleWithBack(getString(R.string.shot_wx_makecash));
                     // Mode 22 ignores the status buttons, so that section is hidden.
                     findViewById(R.id.iclude_cash_state).setVisibility(View.GONE);
                     break;
                 case 33:
                     setTitleWithBack(getString(R.string.shot_qq_makecash));
                     cashTypeGroup.check(R.id.rb_include_left);
                     // Mode 33 never reads the reduce switch, so its row is hidden.
                     findViewById(R.id.cash_ruduce).setVisibility(View.GONE);
                     break;
             }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 matches openBankCardList. The card is looked up by "bank_card_id" (default
        // -1) and shown as "name(last4)".
        if (requestCode==11&resultCode== Activity.RESULT_OK&&data!=null){
            bankCard= BankCardDao.getInstance(context).queryById(data.getLongExtra("bank_card_id",-1));
            cardView.setText(bankCard.getName()+"("+bankCard.getLast4()+")");
        }
    }
}
