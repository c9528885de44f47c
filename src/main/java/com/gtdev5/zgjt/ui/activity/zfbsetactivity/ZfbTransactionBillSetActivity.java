/*
 * Builds the inputs of a receive or transfer bill and hands them to ZfbBillPreviewActivity. The
 * fun_id from the launching intent becomes funType. Value 30 hides the receive/transfer radio
 * group and marks the bill as received. Value 41 presets the radio group to the left (receive)
 * button and hides the record row. The counterpart person starts as the first one stored by
 * ZfbShopUserDao and is replaced through the person picker on request code 2. The deal state is an
 * index into one of two arrays chosen by funType; taps advance it, and it is sent to the preview
 * as an int.
 */
package com.gtdev5.zgjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ZfbShopUserDao;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.InputDialog;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ZfbTransactionBillSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    private TextView tv_include_name;
    private TextView timeView;
    private TextView tv_charge_type;
    private TextView tv_bill_type;
    private TextView tv_deal_state;
    private TextView tv_getorgive_type;
    private EditText et_charge;
    private ImageView iv_include_image;
    private EditText et_getmoneyreason;

    //其它设置
    private String[] processingStates = {"处理中", "交易成功"};
    private String[] transferStates = {"等待对方付款", "交易成功"};
    /**
     * Starts at -1 so that the first nextDealState call in initData lands on index 0.
     */
    private int stateIndex = -1;

    //人物选择
    private ZfbShopUserBean zfbUser;

    private SwitchCompat sc_include_swithbar;
    private RadioGroup rg_include;//左为收款，右为转账
    /**
     * Set from fun_id in initData; in this class only the values 30 and 41 change behaviour.
     */
    private int funType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_transaction_bill_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();

        ((TextView)findViewById(R.id.tv_include_type)).setText(R.string.choose_other);
        ((TextView)findViewById(R.id.tv_rbinclude_text)).setText(R.string.deal_type);//交易类型
        ((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.get_money);//收款
        ((RadioButton)findViewById(R.id.rb_include_right)).setText(R.string.transfer);//转账

        ((TextView)findViewById(R.id.tv_include_text)).setText(R.string.showjilu);//显示记录

        findViewById(R.id.ll_setdata).setOnClickListener(v -> openUserPicker());

        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());

        rg_include = findViewById(R.id.rg_include);

        tv_include_name = findViewById(R.id.tv_include_name);
        timeView = findViewById(R.id.textView20);//日期
        tv_charge_type = findViewById(R.id.tv_charge_type);//支付方式
        tv_bill_type = findViewById(R.id.tv_bill_type);//账单分类
        tv_deal_state = findViewById(R.id.tv_deal_state);//交易状态
        iv_include_image = findViewById(R.id.iv_include_image);
        tv_getorgive_type = findViewById(R.id.tv_getorgive_type);//收款
        et_charge = findViewById(R.id.et_charge);//金额
        et_getmoneyreason = findViewById(R.id.et_getmoneyreason);//付款理由

        et_charge.addTextChangedListener(new DecimalInputWatcher<>((et_charge)));

        rg_include.setOnCheckedChangeListener(this);

        //是否显示记录
        sc_include_swithbar = findViewById(R.id.sc_include_swithbar);
        // Showing the record starts switched on.
        sc_include_swithbar.setChecked(true);

        //修改时间
        findViewById(R.id.cl_settime).setOnClickListener(v -> showTimePicker());
        findViewById(R.id.cl_deal_state).setOnClickListener(v -> nextDealState());

        // The payment-method dialog takes its title from the receive/give label, which
        // onCheckedChanged swaps when the radio choice changes.
        findViewById(R.id.cl_get_type).setOnClickListener(v -> showEditDialog(tv_charge_type,tv_getorgive_type.getText().toString(), tv_charge_type.getText().toString()));
        findViewById(R.id.cl_bill_type).setOnClickListener(v -> showEditDialog(tv_bill_type,"账单分类", tv_bill_type.getText().toString()));
    }

    @Override
    protected void initData() {
        //判断FunType设置差异
        funType = (int) getIntent().getLongExtra("fun_id", -1);
        // The long extra is cast to int. A missing extra gives -1, which matches no case, so the
        // title and view visibility stay as the layout defines them.
        switch (funType){
            case 30:
                setTitleWithBack("收款账单");
                findViewById(R.id.inclued_rb).setVisibility(View.GONE);
                break;
            case 41:
                setTitleWithBack("转账账单");
                // Checking the left button fires the listener set in initView, which sets the
                // receive label.
                rg_include.check(R.id.rb_include_left);
                findViewById(R.id.v_show_jilu).setVisibility(View.GONE);
                break;
        }

        //数据填充默认值
        String ntime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        timeView.setText(ntime);

        // Moves stateIndex from -1 to 0, so the first state of the chosen array is shown.
        nextDealState();

        //私密数据初始化
        zfbUser = ZfbShopUserDao.getInstance(context).queryFirst();
        // With no stored person, the default head image and an empty name are shown.
        showPersonInfo();
    }

    //循环切换交易状态
    private void nextDealState(){
        // Example for funType 41: -1 becomes 0 and shows 处理中, a tap gives 1 and 交易成功, and the next
        // tap wraps to 0. For any other funType nothing changes and stateIndex stays -1.
        switch(funType){
            case 30:
                ++stateIndex;
                // The wrap check keeps the index inside the array before it is read.
                if(stateIndex >= transferStates.length){stateIndex = 0;}
                tv_deal_state.setText(transferStates[stateIndex]);
                break;
            case 41:
                ++stateIndex;
                if(stateIndex >= processingStates.length){stateIndex = 0;}
                tv_deal_state.setText(processingStates[stateIndex]);
                break;
        }
    }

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
                    // Only the OK button writes the edited text back to the target field.
                    case R.id.dialog_bt_ok: tv.setText(newData);break;
                    default:break;
                }
            }
        });
    }

    private void showTimePicker(){
        //初始化时间选择器
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Unlike the start-time picker in the withdrawal screen, this picker always opens at the
        // current minute, not at the time already shown.
        String now = ft.format(new Date());
        // Selectable range runs from 2012-1-1 01:01 to the current minute, and the result is
        // written back as yyyy-MM-dd HH:mm.
        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time, Calendar selectCalendar) {
                timeView.setText(DateUtils.format(selectCalendar, "yyyy-MM-dd HH:mm"));
            }
        }, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        customDatePicker.setShowTime(true);
        customDatePicker.show(now);
    }

    private void openPreview(){
        Intent intent = new Intent(context, ZfbBillPreviewActivity.class);

        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        // Same key as the line above, so the int funType replaces the forwarded long value.
        intent.putExtra("fun_id", funType);

        String charge = et_charge.getText().toString();
        if(StringUtils.isEmpty(charge)){
            showToast("请先设置账单金额");
            return;
        }
        // The amount is normalised with MoneyFormatter only after the empty check.
        intent.putExtra(RecordKeys.zfbzzCharge, MoneyFormatter.format(charge));

        String content = et_getmoneyreason.getText().toString();
        // For 30 the bill is a receipt. For 41 the radio choice decides, and an empty reason takes
        // the matching default text. Other funType values add no zfbzzIsGet extra and keep the
        // reason as typed.
        switch (funType){
            case 30:
                intent.putExtra(RecordKeys.zfbzzIsGet, true);
                if(StringUtils.isEmpty(content))content = "收款";
                break;
            case 41:
                switch (rg_include.getCheckedRadioButtonId()){
                    case R.id.rb_include_left:
                        intent.putExtra(RecordKeys.zfbzzIsGet, true);
                        if(StringUtils.isEmpty(content))content = "收款";
                        break;
                    case R.id.rb_include_right:
                        intent.putExtra(RecordKeys.zfbzzIsGet, false);
                        if(StringUtils.isEmpty(content))content = "转账";
                        break;
                }
                break;
        }
        // Extras are added step by step; any failed check below returns before startActivity, so
        // nothing is launched.
        intent.putExtra(RecordKeys.zfbzzReason, content);

        String time = timeView.getText().toString();
        if(StringUtils.isEmpty(time)){
            showToast("请先设置交易时间");
            return;
        }
        intent.putExtra(RecordKeys.zfbzzTime, time);

        // A person is required; only its id is put in the intent.
        if(zfbUser == null){showToast("请先选择角色");return;}
        intent.putExtra(RecordKeys.zfbzzPersonId, zfbUser.get_id());//添加id

        String payType = tv_charge_type.getText().toString();
        if(StringUtils.isEmpty(payType)){
            showToast("请先设置收付款方式");
            return;
        }
        intent.putExtra(RecordKeys.zfbzzPayType, payType);

        String billType = tv_bill_type.getText().toString();
        // A blank category falls back to 其他 and does not block the preview.
        if(StringUtils.isEmpty(billType)){billType = "其他";}
        intent.putExtra(RecordKeys.zfbzzBillType, billType);

        // The raw index is sent. Its meaning depends on which state array funType selected, and it
        // is -1 when funType is neither 30 nor 41.
        intent.putExtra(RecordKeys.zfbzzDealState, stateIndex);

        intent.putExtra(RecordKeys.zfbzzIsShowRecord, sc_include_swithbar.isChecked());

        startActivity(intent);
    }

    //显示角色头像和名称
    private void showPersonInfo(){
        if(zfbUser != null) {
            loadImage(iv_include_image, zfbUser.getImage());
            tv_include_name.setText(zfbUser.getName());
        }else{
            // Without a person, the bundled head image is loaded instead of a stored one.
            Glide.with(context).load(R.mipmap.headportrait).into(iv_include_image);
            tv_include_name.setText(null);
        }
    }

    //打开选择人物
    private void openUserPicker(){
        // Passes the current person's id, or null when there is none, with request code 2, which
        // onActivityResult checks.
        startPersonSelect(zfbUser == null ? null : zfbUser.get_id(), 2, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            //选择对话人
            zfbUser = ZfbShopUserDao.getInstance(context).queryById(data.getLongExtra("person_id", -1));
            showPersonInfo();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches the payment-method label between its receive and give texts to match the chosen
        // deal type.
        switch (checkedId){
            case R.id.rb_include_left://收款
                tv_getorgive_type.setText(R.string.get_type);
                break;
            case R.id.rb_include_right://转账
                tv_getorgive_type.setText(R.string.give_type);
                break;
        }
    }
}
