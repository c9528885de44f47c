/*
 * Provides a form that adds or edits one change-ledger record, made up of an income or expense
 * type, an amount, a title and a time, stored through WxChangeCache. initData reads chat_msg_id:
 * -1 means a new blank record with the current time, and any other id loads that record into the
 * form. The title can be typed or picked from a preset list that depends on the selected type, and
 * switching the type clears it. The confirm button validates the fields, copies them into the
 * record, then updates or adds it and closes.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.data.WxChangeCache;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxChangeListAddActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * The record being edited; it is null only if a lookup by id finds nothing.
     */
    private WxChangeBean bean;
    private WxChangeCache dao;
    /**
     * The id from the intent, or -1 for a new record; saveRecord uses it to choose between update
     * and add.
     */
    private Long msgId;
    // 布局页面控件
    private TextView timeView, typeView;
    private RadioGroup typeGroup;
    private EditText chargeInput, titleInput;

    /**
     * Title presets offered when the left (income) button is checked.
     */
    private String[] incomeOptions = {"微信面对面收钱", "微信红包", "微信转账",
            "群收款", "充值", "退款"};
    /**
     * Title presets offered for the right (expense) button.
     */
    private String[] expenseOptions = {"生活缴费", "微信红包",
            "微信转账", "提现", "付款", "提现手续费", "美团订单-114434544648695839631", "京东-60358737433"};



    private void showTitleOptions() {
        if (typeGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            showOptionDialog(incomeOptions);
        } else {
            showOptionDialog(expenseOptions);
        }
    }

    /**
     * Wraps each option in a map under the key "name", which the SimpleAdapter binds to
     * tv_item_text. Picking row n copies options[n] into the title field and closes the dialog.
     */
    private void showOptionDialog(String[] options) {
        List<Map<String, String>> data = new ArrayList<>();
        for (String option : options) {
            Map<String, String> item = new HashMap<>();
            item.put("name", option);
            data.add(item);
        }
        ListDialog dialog = new ListDialog(context, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.item_onlyname_layout, new String[] {"name"},
                new int[] {R.id.tv_item_text});
        dialog.show();
        dialog.bindList(R.id.lv_dialog_list, adapter, (position, id) -> {
            titleInput.setText(options[position]);
            dialog.dismiss();
        });
    }

    //显示时间选择器
    private void showDatePicker(String textString) {
        CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time, Calendar calendar) {
                timeView.setText(DateUtils.format(calendar, "yyyy-MM-dd HH:mm:ss"));
            }
        }, "2010-1-1 00:00", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        picker.show(textString);
        picker.setShowTime(true);
    }

    /**
     * The type must be checked before the title is set, because checking a radio button triggers
     * onCheckedChanged, which empties the title field.
     */
    private void showRecord() {
        if (bean == null) return;
        if (bean.getIsget()) {
            typeGroup.check(R.id.rb_include_left);
        } else { //支出和收入
            typeGroup.check(R.id.rb_include_right);
        }
        chargeInput.setText(bean.getCharge());
        titleInput.setText(bean.getTitle());
        timeView.setText(bean.getTime());
    }

    /**
     * Validation stops at the first empty field, amount first and then title, with a toast and no
     * save. The amount is stored through MoneyFormatter. The left button stores isget as true.
     */
    private void saveRecord() {
        //保存记录，并返回上一页
        String charge = chargeInput.getText().toString();
        if (StringUtils.isEmpty(charge)) {
            showToast(getString(R.string.charge_notnull));
            return;
        } else {
            bean.setCharge(MoneyFormatter.format(charge));
        }
        String title = titleInput.getText().toString();
        if (StringUtils.isEmpty(title)) {
            showToast(getString(R.string.changetitle_notnull));
            return;
        } else {
            bean.setTitle(title);
        }
        bean.setTime(timeView.getText().toString());
        if (typeGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            bean.setIsget(true);
        } else {
            bean.setIsget(false);
        }
        if (msgId != -1L) {
            dao.updateWxChange(bean);
        } else {
            dao.addWxChange(bean);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_change_list_add;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction( "添加记录", "确定", v -> saveRecord());
        typeGroup = findViewById(R.id.rg_include);
        chargeInput = findViewById(R.id.et_charge);
        timeView = findViewById(R.id.textView20);
        titleInput = findViewById(R.id.et_title);
        typeView = findViewById(R.id.tv_type);

        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.transaction_chose);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.pay);


        findViewById(R.id.cl_settime).setOnClickListener(v -> showDatePicker(timeView.getText().toString()));
        findViewById(R.id.iv_random).setOnClickListener(v -> showTitleOptions());

        chargeInput.addTextChangedListener(new DecimalInputWatcher<EditText>(chargeInput));
        typeGroup.setOnCheckedChangeListener(WxChangeListAddActivity.this);
    }

    @Override
    protected void initData() {
        // -1 is the marker for a new record, the same value saveRecord tests.
        msgId = getIntent().getLongExtra("chat_msg_id", -1L);
        dao = WxChangeCache.getInstance(context);
        if (msgId != -1L) { //修改
            bean = dao.findWxChange(msgId);
            showRecord();
        } else { //添加
            bean = new WxChangeBean();
            // A new record starts with a null id and is stored by addWxChange.
            bean.set_id(null);
            timeView.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
            // Checking the button here fires onCheckedChanged, which only clears the title field,
            // still empty at this point.
            typeGroup.check(R.id.rb_include_left);
        }
    }

    /**
     * Presets differ by type, so a title chosen for one type is discarded when the type changes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        titleInput.setText("");
    }
}
