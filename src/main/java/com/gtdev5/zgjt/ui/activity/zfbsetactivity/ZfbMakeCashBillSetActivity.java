/*
 * Collects the fields of a withdrawal bill and sends them as extras to ZfbMakeCashPreviewActivity:
 * bank card, cardholder name, amount, bill category, two timestamps and a fee switch. The card
 * comes back from BankCardListActivity through onActivityResult on request code 2 and is kept in
 * bankCardBean. Both time fields start at the current minute and are changed through
 * CustomDatePicker. openPreview checks card, name and amount in that order and stops with a toast
 * at the first one missing.
 */
package com.gtdev5.zgjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.BankCardDao;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbMakeCashPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.InputDialog;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.CustomDatePicker;

import java.util.Calendar;

public class ZfbMakeCashBillSetActivity extends BaseActivity {

    private TextView tv_make_time;
    private TextView tv_come_time;
    private TextView tv_cardinfo;
    private TextView tv_bill_type;
    private EditText et_card_uname;
    private EditText et_cash_charge;
    private SwitchCompat sc_include_swithbar;

    //私密数据
    private BankCardBean bankCardBean;
    @Override
    protected void initView() {
        setTitleWithBack(getString(R.string.makecash_bill));
        setDefaultStatusBar();

        ((TextView)findViewById(R.id.tv_include_text)).setText(R.string.show_shouxufei);

        sc_include_swithbar = findViewById(R.id.sc_include_swithbar);

        et_card_uname = findViewById(R.id.et_card_uname);
        et_cash_charge = findViewById(R.id.et_cash_charge);
        et_cash_charge.addTextChangedListener(new DecimalInputWatcher<>(et_cash_charge));

        tv_cardinfo = findViewById(R.id.tv_cardinfo);
        tv_make_time = findViewById(R.id.tv_make_time);
        tv_come_time = findViewById(R.id.tv_come_time);
        tv_bill_type = findViewById(R.id.tv_bill_type);

        findViewById(R.id.cl_make_time).setOnClickListener(v -> pickDate(tv_make_time));
        findViewById(R.id.cl_come_time).setOnClickListener(v -> pickDate(tv_come_time));

        findViewById(R.id.cl_chose_bankcard).setOnClickListener(v -> pickBankCard());
        // The dialog opens with the current category, so confirming without edits keeps the same
        // text.
        findViewById(R.id.cl_bill_type).setOnClickListener(v -> showEditDialog(tv_bill_type, "账单分类", tv_bill_type.getText().toString()));

        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());
    }

    @Override
    protected void initData() {
        // Both times start at the current minute in yyyy-MM-dd HH:mm, the same pattern the picker
        // writes back.
        String ntime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tv_make_time.setText(ntime);
        tv_come_time.setText(ntime);
    }

    //时间配置器
    private void pickDate(TextView tv){
        //初始化时间选择器
        String current = tv.getText().toString();
        // The picker opens at the field's current text, with 2012-1-1 01:01 as the start bound and
        // the current minute as the end bound.
        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time, Calendar selectCalendar) {
                // The selected Calendar is reformatted with the fixed pattern, and the time string
                // from the picker is not used.
                tv.setText(DateUtils.format(selectCalendar, "yyyy-MM-dd HH:mm"));
            }
        }, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        customDatePicker.setShowTime(true);
        customDatePicker.show(current);
    }

    private void openPreview(){
        //数据合规性检测
        Intent intent = new Intent(context, ZfbMakeCashPreviewActivity.class);

        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        // The intent already exists, but returning here means it is never started.
        if(bankCardBean == null){showToast("请先选择银行卡");return;}
        intent.putExtra(RecordKeys.zfbtxCardId, bankCardBean.get_id());

        String uname = et_card_uname.getText().toString();
        if(StringUtils.isEmpty(uname)){
            showToast("持卡人姓名不能为空");
            return;
        }
        intent.putExtra(RecordKeys.zfbtxName, uname);

        String cash = et_cash_charge.getText().toString();
        if(StringUtils.isEmpty(cash)){
            showToast("提现金额不能为空");
            return;
        }
        // The amount is normalised with MoneyFormatter before it is sent.
        intent.putExtra(RecordKeys.zfbtxCharge, MoneyFormatter.format(cash));

        String billType = tv_bill_type.getText().toString();
        // A blank category falls back to 其他 and does not block the preview.
        if(StringUtils.isEmpty(billType))billType = "其他";
        intent.putExtra(RecordKeys.zfbtxBillType, billType);
        intent.putExtra(RecordKeys.zfbtxMakeTime, tv_make_time.getText().toString());
        intent.putExtra(RecordKeys.zfbtxGetTime, tv_come_time.getText().toString());
        // The switch state is sent as zfbtxIsNeedReduce for the preview to read.
        intent.putExtra(RecordKeys.zfbtxIsNeedReduce, sc_include_swithbar.isChecked());

        startActivity(intent);
    }

    //dialog填充器
    private void showEditDialog(TextView tv, String title,String text){
        InputDialog dialog = new InputDialog(context, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text,
                new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        dialog.show();
        dialog.setInputText(text);
        dialog.setTitleText(title);
        dialog.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onInputConfirm(InputDialog dialog, View view, String newData) {
                switch (view.getId()){
                    // Only the OK button writes the text back; the dismiss button or any other id
                    // leaves the field unchanged.
                    case R.id.dialog_bt_ok: tv.setText(newData);break;
                    default:break;
                }
            }
        });
    }

    private void pickBankCard(){
        // Request code 2 is the one matched in onActivityResult.
        startActivityForResult(new Intent(context, BankCardListActivity.class), 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_make_cash_bill_set;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the previously chosen card in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode){
                case 2:
                    //选择银行卡
                    bankCardBean = BankCardDao.getInstance(context).queryById(data.getLongExtra("bank_card_id", -1));
                    String cardInfo = BankCardDao.getInstance(context).getCardInfo(data.getLongExtra("bank_card_id", -1));
                    tv_cardinfo.setText(cardInfo);
                    break;
            }
        }
    }
}
