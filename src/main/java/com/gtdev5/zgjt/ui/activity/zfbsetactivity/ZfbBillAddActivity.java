/*
 * Creates a new bill record or edits an existing one through a form whose visible sections depend
 * on billType. initData reads the "chat_msg_id" extra: -1 starts a fresh bill, and any other value
 * loads that row through BillDao and restores the form from it. Every setup method first hides the
 * optional sections, then shows the ones its type uses, and copies stored values only while
 * firstLoad is true. The counterparty person or bank card comes back from a child activity through
 * request codes 2 and 1. saveBill checks the fields for the current type, copies them into bill,
 * inserts or updates it, and closes the screen.
 */
package com.gtdev5.zgjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.ZfbBillBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.data.BankCardDao;
import com.gtdev5.zgjt.data.BillDao;
import com.gtdev5.zgjt.data.ZfbShopUserDao;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.dialog.InputDialog;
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

public class ZfbBillAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private View setDataLayout;
    private View platformLayout;
    private View dealTypeLayout;
    private View billTypeLayout;
    private View dealStateLayout;
    private View linearLayout;
    private EditText chargeEdit;
    private RadioGroup includeGroup;
    private TextView platformView;
    private TextView chargeTypeView;
    private TextView includeNameView;
    private TextView includeTypeView;
    private ListDialog listDialog;
    private EditText titleEdit;
    private TextView timeView;
    private TextView billTypeView;
    private TextView dealStateView;
    private ImageView includeImageView;
    private ImageView randomView;
    /**
     * Row ID of the bill being edited, or -1 for a new bill. The setup methods compare it, so they
     * must run only after initData has set it.
     */
    private Long chatMsgId;
    private BillDao billDao;
    /**
     * The record this screen fills. It is loaded or created in initData, and saveBill writes the
     * form into it field by field.
     */
    private ZfbBillBean bill;
    private ZfbShopUserBean person;
    private BankCardBean bankCard;
    /**
     * Positions 0 to 4 are the billType codes the picker assigns. Code 5 has no entry here and is
     * reached only through the right radio button.
     */
    private String[] billTypeNames = {"转账", "提现", "网购", "手机充值", "花呗还款"};
    private String[] includeNames = {"其他", "淘宝", "天猫"};
    /**
     * Runs parallel to includeNames: iconForPlatform returns the icon at the same index as the
     * matched name, so both arrays need the same order and length.
     */
    private int[] includeIcons = {R.mipmap.qita, R.mipmap.taobao, R.mipmap.tianmao};
    private String[] transferStates = {"无", "交易关闭"};
    private String[] purchaseStates = {"无", "待对方发货", "待对方确认收货", "交易关闭"};
    private String[] withdrawStates = {"无", "处理中"};
    /**
     * Title prefixes that fillTitle cycles through.
     */
    private String[] includeTypeNames = {"转账-", "收款-"};
    private int billType = 0;
    /**
     * Starts at -1 so the first increment in fillTitle lands on index 0.
     */
    private int includeTypeIndex = -1;
    private int platformIndex = -1;
    private int dealStateIndex = -1;
    private int personIndex = -1;
    /**
     * True until the end of initData. While it is true and a stored bill exists, the setup methods
     * copy that bill's values into the form; afterwards a type switch only resets the form to
     * defaults.
     */
    private boolean firstLoad = true;

    // 轮换标题前缀，并拼接所选对象的名称
    private void fillTitle() {
        // Needs a person. Each call moves to the next prefix, wrapping from the last back to 0, so
        // repeated taps alternate "转账-" and "收款-".
        if (person == null) {
            showToast(getString(R.string.chose_other_first));
        } else {
            includeTypeIndex++;
            if (includeTypeIndex == includeTypeNames.length) includeTypeIndex = 0;
            StringBuilder builder = new StringBuilder();
            builder.append(includeTypeNames[includeTypeIndex]);
            // With the right button checked, the title adds the real name after the display name,
            // with its first character replaced by "*" unless the person allows the full name;
            // "Ab" shows as "*b". If neither button is checked, only the prefix is written.
            switch (includeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_include_right:
                    builder.append(person.getName()).append("(");
                    if (person.getIs_show_allname()) {
                        builder.append(person.getTrue_name());
                    } else {
                        builder.append("*").append(person.getTrue_name().substring(1));
                    }
                    builder.append(")");
                    break;
                case R.id.rb_include_left:
                    builder.append(person.getName());
                    break;
            }
            titleEdit.setText(builder.toString());
        }
    }

    private void showListDialog(TextView target, String[] data) {
        // SimpleAdapter needs one map per row; the single key "name" feeds the row's text view.
        List<Map<String, String>> list = new ArrayList<>();
        for (String dataStr : data) {
            Map<String, String> map = new HashMap<>();
            map.put("name", dataStr);
            list.add(map);
        }
        // The dialog is created once and reused, while a new adapter is bound on each call;
        // picking a row writes that string into target.
        if (listDialog == null) {
            listDialog = new ListDialog(context, R.layout.dialog_onlylistview_layout, null);
        }
        SimpleAdapter adapter = new SimpleAdapter(context, list, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});
        listDialog.show();
        listDialog.bindList(R.id.lv_dialog_list, adapter, (position, id) -> {
            target.setText(data[position]);
            listDialog.dismiss();
        });
    }

    private void switchBillType(int type) {
        // Code 5 uses the same layout as 0, and setupTransfer tells them apart by which radio
        // button it checks.
        switch (type) {
            case 0:
                setupTransfer();
                break;
            case 1:
                setupWithdraw();
                break;
            case 2:
                setupPurchase();
                break;
            case 3:
                setupCommunication();
                break;
            case 4:
                setupHuabei();
                break;
            case 5:
                setupTransfer();
                break;
        }
    }

    private String iconForPlatform(String platform) {
        // Returns the icon's resource ID as a string for storage; a name not in includeNames falls
        // back to the first icon.
        int i = 0;
        while (i < includeNames.length) {
            if (includeNames[i].equals(platform)) {
                return String.valueOf(includeIcons[i]);
            }
            i++;
        }
        return String.valueOf(includeIcons[0]);
    }

    private void pickTarget() {
        Intent intent;
        // The request codes here must match onActivityResult: 2 returns a person and 1 returns a
        // bank card. The other types have no target to pick.
        switch (billType) {
            case 0:
            case 5:
                startPersonSelect(person == null ? null : person.get_id(), 2, true);
                break;
            case 1:
                intent = new Intent(context, BankCardListActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void showTypeEditDialog() {
        InputDialog dialog = new InputDialog(context, R.layout.dialog_edit_2_bt_layout,
                R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        dialog.show();
        dialog.setInputText(billTypeView.getText().toString());
        dialog.setTitleText(getString(R.string.bill_type));
        dialog.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onInputConfirm(InputDialog dialog, View view, String text) {
                // Only the OK button writes the text back, so cancelling keeps the previous bill
                // type text.
                switch (view.getId()) {
                    case R.id.dialog_bt_ok:
                        billTypeView.setText(text);
                        break;
                }
            }
        });
    }

    private void showDealStateDialog() {
        // Each type offers its own list of states. Types 3 and 4 keep the state section hidden, so
        // they need no case.
        switch (billType) {
            case 0:
                showListDialog(dealStateView, transferStates);

                break;
            case 1:
                showListDialog(dealStateView, withdrawStates);
                break;
            case 2:
                showListDialog(dealStateView, purchaseStates);
                break;
            case 5:
                showListDialog(dealStateView, transferStates);
                break;
        }
    }

    private void saveBill() {
        String text = chargeEdit.getText().toString();
        // Checks run in order (charge, bill type text, then the per-type fields), and the first
        // failure shows a toast and returns. Setters already applied stay on the in-memory bill,
        // but nothing is saved.
        if (StringUtils.isEmpty(text)) {
            showToast(getString(R.string.charge_notnull));
        } else {
            bill.setCharge(MoneyFormatter.format(text));
            bill.setBill_type(billType);
            bill.setTime(timeView.getText().toString());
            text = billTypeView.getText().toString();
            if (StringUtils.isEmpty(text)) {
                showToast(getString(R.string.billtype_notnull));
            } else {
                bill.setOther_type(text);
                switch (billType) {
                    case 0:
                    case 5:
                        text = dealStateView.getText().toString();
                        // The placeholder "无" is stored as an empty string, and the setup methods
                        // turn an empty state back into "无" when restoring.
                        if (text.equals("无")) {
                            text = "";
                        }
                        bill.setDeal_state(text);
                        text = titleEdit.getText().toString();
                        if (StringUtils.isEmpty(text)) {
                            showToast(getString(R.string.billtitle_notnull));
                            return;
                        }
                        bill.setDeal_title(text);
                        // State and title are already set on bill before this check, so a missing
                        // person stops the save only after those assignments.
                        if (person == null) {
                            showToast(getString(R.string.chose_other_first));
                            return;
                        } else {
                            bill.setUid(person.get_id());
                            bill.setIcon(person.getImage());
                        }
                        break;
                    case 1:
                        text = dealStateView.getText().toString();
                        if (text.equals("无")) {
                            text = "";
                        }
                        bill.setDeal_state(text);
                        if (bankCard == null) {
                            showToast(getString(R.string.chose_card_first));
                            return;
                        } else {
                            bill.setCid(bankCard.get_id());
                            bill.setIcon(bankCard.getIcon());
                            bill.setDeal_title(getString(R.string.yue_makecash));
                        }
                        break;
                    case 2:
                        text = platformView.getText().toString();
                        if (StringUtils.isEmpty(text)) {
                            showToast(getString(R.string.chose_pintai_first));
                            return;
                        } else {
                            bill.setPingtai_type(text);
                            bill.setIcon(iconForPlatform(text));
                            text = titleEdit.getText().toString();
                            if (StringUtils.isEmpty(text)) {
                                showToast(getString(R.string.billtitle_notnull));
                                return;
                            } else {
                                bill.setDeal_title(text);
                                text = dealStateView.getText().toString();
                                if (text.equals("无")) {
                                    text = "";
                                }
                                bill.setDeal_state(text);
                            }
                        }
                        break;
                    case 3:
                        // Fixed-icon types store a resource ID as a string, while transfer and
                        // withdraw store the image taken from the person or card.
                        bill.setIcon(String.valueOf(R.mipmap.shoji));
                        bill.setDeal_title(getString(R.string.phone_charge));
                        break;
                    case 4:
                        text = titleEdit.getText().toString();
                        if (StringUtils.isEmpty(text)) {
                            // An empty title falls back to the hint text that setupHuabei placed
                            // in the field.
                            text = titleEdit.getHint().toString();
                        }
                        bill.setDeal_title(text);
                        bill.setIcon(String.valueOf(R.mipmap.huabei));
                        break;
                }
                // -1 means initData created a new bean, so it is inserted; otherwise the row
                // loaded from chatMsgId is updated.
                if (chatMsgId != -1) {
                    billDao.update(bill);
                } else {
                    billDao.insert(bill);
                }
                finish();
            }
        }
    }

    private void showTimePicker() {
        CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time, Calendar calendar) {
                // Uses the same "yyyy-MM-dd HH:mm" pattern as the default time set in initData, so
                // every value in timeView has one format.
                timeView.setText(DateUtils.format(calendar, "yyyy-MM-dd HH:mm"));
            }
        }, "2012-1-1 01:01", DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        picker.setShowTime(true);
        picker.show(timeView.getText().toString());
    }

    private void showBillTypeDialog() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String billTypeName : billTypeNames) {
            Map<String, String> map = new HashMap<>();
            map.put("name", billTypeName);
            list.add(map);
        }
        // A new dialog is built on each call, unlike the cached one in showListDialog.
        ListDialog dialog = new ListDialog(context, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(context, list, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        dialog.bindList(R.id.lv_dialog_list, adapter, (position, id) -> {
            chargeTypeView.setText(billTypeNames[position]);
            // The row position becomes the billType code directly (0 to 4), and the form is
            // rebuilt for it.
            billType = position;
            switchBillType(billType);
            dialog.dismiss();
        });
    }

    private void setupHuabei() {
        hideAllViews();
        linearLayout.setVisibility(View.VISIBLE);
        randomView.setVisibility(View.GONE);
        titleEdit.setHint(R.string.huabei_tip);
        billTypeView.setText(R.string.jiehuankuan);
        // The title is cleared on every switch to this type, so leaving it empty makes saveBill
        // store the hint text.
        titleEdit.setText("");
        if (chatMsgId != -1 && firstLoad == true) {
            titleEdit.setText(bill.getDeal_title());
            billTypeView.setText(bill.getOther_type());
            chargeTypeView.setText("花呗还款");
        }
    }

    private void setupCommunication() {
        // Only the charge, time and bill type rows stay visible; billTypeLayout is never hidden by
        // hideAllViews.
        hideAllViews();
        billTypeView.setText(R.string.comiunication);
        if (chatMsgId != -1 && firstLoad == true) {
            billTypeView.setText(bill.getOther_type());
            chargeTypeView.setText("手机充值");
        }
    }

    private void setupPurchase() {
        hideAllViews();
        platformLayout.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        randomView.setVisibility(View.GONE);
        dealStateLayout.setVisibility(View.VISIBLE);
        titleEdit.setHint(R.string.goods_name);
        dealStateView.setText(R.string.no);
        billTypeView.setText(R.string.other);
        if (chatMsgId != -1 && firstLoad == true) {
            billTypeView.setText(bill.getOther_type());
            titleEdit.setText(bill.getDeal_title());
            // Turns a stored empty state back into "无"; the same step appears in setupWithdraw and
            // setupTransfer.
            if (bill.getDeal_state().equals("")) {
                dealStateView.setText("无");
            } else {
                dealStateView.setText(bill.getDeal_state());
            }
            platformView.setText(bill.getPingtai_type());
            chargeTypeView.setText("网购");
        }
    }

    private void setupWithdraw() {
        hideAllViews();
        includeNameView.setText("");
        setDataLayout.setVisibility(View.VISIBLE);
        dealStateLayout.setVisibility(View.VISIBLE);
        includeTypeView.setText(R.string.choose_card);
        includeImageView.setImageResource(R.mipmap.photod);
        dealStateView.setText(R.string.no);
        billTypeView.setText(R.string.other);
        // Shows a card picked earlier in this session. When restoring a stored bill, the bill's
        // own card replaces it and is refreshed again.
        refreshBankCard();
        if (chatMsgId != -1 && firstLoad == true) {
            billTypeView.setText(bill.getOther_type());
            if (bill.getDeal_state().equals("")) {
                dealStateView.setText("无");
            } else {
                dealStateView.setText(bill.getDeal_state());
            }
            chargeTypeView.setText("提现");
            bankCard = bill.getBank_card();
            refreshBankCard();
        }
    }

    private void refreshBankCard() {
        // With no card, the placeholder icon and empty name set by setupWithdraw stay in place.
        if (bankCard != null) {
            loadImage(includeImageView, bankCard.getIcon());
            includeNameView.setText(bankCard.getLast4());
        }
    }

    private void setupTransfer() {
        hideAllViews();
        includeNameView.setText("");
        setDataLayout.setVisibility(View.VISIBLE);
        dealTypeLayout.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        dealStateLayout.setVisibility(View.VISIBLE);
        includeTypeView.setText(R.string.choose_other);
        includeImageView.setImageResource(R.mipmap.headportrait);
        randomView.setVisibility(View.VISIBLE);
        titleEdit.setHint(R.string.write_title);
        // check() can fire onCheckedChanged, which sets billType to the value it already has here,
        // so the switch does not change.
        if (billType == 0) {
            includeGroup.check(R.id.rb_include_left);
        }
        if (billType == 5) {
            includeGroup.check(R.id.rb_include_right);
        }
        dealStateView.setText(R.string.no);
        billTypeView.setText(R.string.other);
        refreshPerson();
        if (chatMsgId != -1 && firstLoad == true) {
            if (bill.getDeal_state().equals("")) {
                dealStateView.setText("无");
            } else {
                dealStateView.setText(bill.getDeal_state());
            }
            billTypeView.setText(bill.getOther_type());
            titleEdit.setText(bill.getDeal_title());
            platformView.setText(bill.getPingtai_type());
            // Restores the person from the stored uid, then refreshes the row with that person.
            person = ZfbShopUserDao.getInstance(context).queryById(bill.getUid());
            chargeTypeView.setText("转账");
            refreshPerson();
        }
    }

    private void refreshPerson() {
        if (person != null) {
            loadImage(includeImageView, person.getImage());
            includeNameView.setText(person.getName());
        }
    }

    private void hideAllViews() {
        // Resets the optional sections to a common baseline before each setup shows its own;
        // billTypeLayout stays visible for every type.
        setDataLayout.setVisibility(View.GONE);
        platformLayout.setVisibility(View.GONE);
        dealTypeLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        dealStateLayout.setVisibility(View.GONE);
    }

    private void fillFromBill() {
        // Runs while firstLoad is still true, so the setup chosen by the stored type also restores
        // that bill's type-specific fields. If the lookup returned null, the form is left unset.
        if (bill != null) {
            timeView.setText(bill.getTime());
            chargeEdit.setText(bill.getCharge());
            billType = bill.getBill_type();
            switchBillType(billType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_bill_add;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        // The title bar's right action is the only path that saves the bill.
        setTitleRightAction("添加记录", "确定", view -> saveBill());
        includeGroup = (RadioGroup) findViewById(R.id.rg_include);
        includeGroup.setOnCheckedChangeListener(this);
        platformView = (TextView) findViewById(R.id.textView23);
        chargeTypeView = (TextView) findViewById(R.id.tv_charge_type);
        includeTypeView = (TextView) findViewById(R.id.tv_include_type);
        includeNameView = (TextView) findViewById(R.id.tv_include_name);
        includeImageView = (ImageView) findViewById(R.id.iv_include_image);
        randomView = (ImageView) findViewById(R.id.iv_random);
        setDataLayout = findViewById(R.id.ll_setdata);
        platformLayout = findViewById(R.id.cl_set_pingtai);
        dealTypeLayout = findViewById(R.id.include_dealtype);
        billTypeLayout = findViewById(R.id.cl_bill_type);
        dealStateLayout = findViewById(R.id.cl_deal_state);
        linearLayout = findViewById(R.id.linearLayout);
        titleEdit = (EditText) findViewById(R.id.et_title_withram);
        chargeEdit = (EditText) findViewById(R.id.et_charge);
        timeView = (TextView) findViewById(R.id.textView20);
        billTypeView = (TextView) findViewById(R.id.tv_bill_type);
        dealStateView = (TextView) findViewById(R.id.tv_deal_state);
        chargeEdit.addTextChangedListener(new DecimalInputWatcher<>(chargeEdit));
        findViewById(R.id.cl_set_fun_type).setOnClickListener((view) -> {
            showBillTypeDialog();
        });
        findViewById(R.id.cl_settime).setOnClickListener(view -> showTimePicker());
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.deal_type);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.income);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.expanditure);
        dealStateLayout.setOnClickListener((view) -> {
            showDealStateDialog();
        });
        billTypeLayout.setOnClickListener(view -> showTypeEditDialog());
        platformLayout.setOnClickListener(view -> showListDialog(platformView, includeNames));
        setDataLayout.setOnClickListener(view -> pickTarget());
        randomView.setOnClickListener(view -> fillTitle());
    }

    @Override
    protected void initData() {
        // A missing extra yields -1, which selects the new-bill path.
        chatMsgId = getIntent().getLongExtra("chat_msg_id", -1);
        billDao = BillDao.getInstance(context);
        if (chatMsgId != -1) {
            bill = billDao.queryById(chatMsgId);
            fillFromBill();
        } else {
            bill = new ZfbBillBean();
            // A new bean keeps a null id, and saveBill then takes the insert path for it.
            bill.set_id(null);
            setupTransfer();
            timeView.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
            // setupTransfer ran before any person existed, so the first stored person is loaded
            // here and the row is refreshed again.
            person = ZfbShopUserDao.getInstance(context).queryFirst();
            refreshPerson();
        }
        // Cleared last, so only the setup calls made during initData copy stored values.
        firstLoad = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored; a missing ID extra is passed as -1 to the
        // lookup.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    bankCard = BankCardDao.getInstance(context).queryById(data.getLongExtra("bank_card_id", -1));
                    refreshBankCard();
                    break;
                case 2:
                    person = ZfbShopUserDao.getInstance(context).queryById(data.getLongExtra("person_id", -1));
                    refreshPerson();
                    // A newly chosen person also regenerates the title, which moves the prefix one
                    // step further.
                    fillTitle();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Switches between the two transfer codes without rerunning setupTransfer, since 0 and 5
        // share one layout.
        switch (id) {
            case R.id.rb_include_left:
                billType = 0;
                break;
            case R.id.rb_include_right:
                billType = 5;
                break;
        }
    }
}
