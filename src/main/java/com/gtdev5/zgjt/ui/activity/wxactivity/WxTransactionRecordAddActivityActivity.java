/*
 * Creates or edits one entry of the bill list held in TransactionRecordCache. initData either
 * loads the record named by the chat_msg_id extra and fills the form, or starts a new record dated
 * now with the income button checked. Choosing a type in showTypeDialog sets typeIndex and the
 * icon; for transfers and custom entries it starts another screen, whose result arrives in
 * onActivityResult. refreshTitle then builds a suggested title from typeIndex, the checked
 * income/expense button and, for transfers, the chosen contact. The confirm action runs
 * saveRecord, which checks the form, writes it into record, and adds or updates it.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.TransactionRecordBean;
import com.gtdev5.zgjt.data.BankCardDao;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.data.TransactionRecordCache;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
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
import java.util.Random;

public class WxTransactionRecordAddActivityActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 支付记录表
     */
    private TransactionRecordBean record;
    /**
     * Id from the chat_msg_id extra, -1 when creating; saveRecord compares it with -1 to choose
     * update or add.
     */
    private Long msgId;

    private ImageView iconView;
    private RadioGroup includeGroup;
    private EditText chargeInput;
    private EditText titleInput;
    private TextView timeView;
    private TextView typeView;
    /**
     * Order matches the positions in showTypeDialog and the typeIndex cases in refreshTitle: 0 red
     * packet, 1 change top-up or withdrawal, 2 QR code, 3 transfer, 4 custom.
     */
    private String[] typeNames = {"红包", "零钱提现充值", "二维码收款", "转账", "自定义"};
    /**
     * Title candidates for the custom type; refreshTitle picks one at random.
     */
    private String[] contentNames = {"手机充值", "膳当家黄焖鸡米饭", "携程", "滴滴出行", "彩球.", "美团/大众点评", "58同城", "拼多多", "商品"};
    /**
     * Icon saved with the record: a mipmap id written as a string, a contact's image or a picked
     * image path; saveRecord refuses to save while it is empty.
     */
    private String iconPath;
    /**
     * Contact name used in transfer titles, set from the contact returned to onActivityResult.
     */
    private String counterpartName = "";

    private TransactionRecordCache recordManager;
    private ShopUserCache userManager;

    /**
     * Position in typeNames, -1 until a type is chosen; editing a record also leaves it at -1, so
     * the stored title is not overwritten when the radio buttons change.
     */
    private int typeIndex = -1;

    private void fillForm() {
        if (record != null) {
            // Income records check the left button and others the right, the same mapping
            // saveRecord uses to turn the buttons back into isget.
            if (record.getIsget()) {
                includeGroup.check(R.id.rb_include_left);
            } else {
                includeGroup.check(R.id.rb_include_right);
            }
            loadImage(iconView, record.getIcon());
            timeView.setText(record.getTime());
            titleInput.setText(record.getTitle());
            chargeInput.setText(record.getCharge());
        }
    }

    private void showTimePicker(String time) {
        CustomDatePicker datePicker = new CustomDatePicker(context, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time, Calendar cal) {
                timeView.setText(DateUtils.format(cal, "yyyy-MM-dd HH:mm"));
            }
        }, "2010-1-1 00:00", DateUtils.formatNow("yyyy-MM-dd HH:mm"));

        datePicker.show(time);
    }

    /**
     * Replaces whatever the user typed with a generated title; with typeIndex -1 no case matches
     * and the title is left alone.
     */
    private void refreshTitle() {
        switch (typeIndex) {
            case 0: {
                switch (includeGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left: {
                        // For a received red packet the title names a random stored user, or is
                        // just the prefix when no user exists.
                        ShopUserBean user = userManager.getRandomShopUser();
                        String friend = user == null ? "" : user.getName();
                        titleInput.setText(getString(R.string.wxrebag) + friend);
                        break;
                    }
                    case R.id.rb_include_right: {
                        titleInput.setText(R.string.wx_redbag);
                        break;
                    }
                }
                break;
            }
            case 1: {
                BankCardDao dao = BankCardDao.getInstance(context);
                // Both directions append the same bank card name; income uses the get_chongzhi
                // text plus the card name.
                String card = dao.getCardName();
                switch (includeGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left: {
                        titleInput.setText(getString(R.string.get_chongzhi) + card);
                        break;
                    }
                    case R.id.rb_include_right: {
                        titleInput.setText(getString(R.string.get_tixian) + card);
                        break;
                    }
                }
                break;
            }
            case 2: {
                switch (includeGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left: {
                        titleInput.setText(R.string.get_qrcode);
                        break;
                    }
                    case R.id.rb_include_right: {
                        ShopUserBean user = userManager.getRandomShopUser();
                        String friend = user == null ? "" : user.getName();
                        titleInput.setText(getString(R.string.scan_qrcode) + friend);
                        break;
                    }
                }
                break;
            }
            case 3: {
                switch (includeGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left: {
                        // counterpartName is set only after a contact is returned for request code
                        // 3; until then it is empty.
                        titleInput.setText(getString(R.string.transer_from) + counterpartName);
                        break;
                    }
                    case R.id.rb_include_right: {
                        titleInput.setText(getString(R.string.transfer_to) + counterpartName);
                        break;
                    }
                }
                break;
            }
            case 4: {
                // A new Random is made on each call, so repeated taps on iv_random can return any
                // entry of contentNames.
                Random random = new Random();
                int i = random.nextInt(contentNames.length);
                titleInput.setText(contentNames[i]);
                break;
            }
        }
    }

    private void showTypeDialog() {
        List<Map<String, String>> maps = new ArrayList<>();
        for (String typeName : typeNames) {
            Map<String, String> map = new HashMap<>();
            map.put("name", typeName);
            maps.add(map);
        }

        ListDialog listDialog = new ListDialog(context, R.layout.dialog_onlylistview_layout, null);

        SimpleAdapter adapter = new SimpleAdapter(context, maps, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});

        listDialog.show();
        listDialog.bindList(R.id.lv_dialog_list, adapter, (position, id) -> {

            switch (position) {
                case 0: {
                    // 红包
                    iconPath = String.valueOf(R.mipmap.honbao1);
                    loadImage(iconView, iconPath);
                    break;
                }
                case 1: {
                    // Positions 0 to 2 use built-in icons, stored as the decimal string of the
                    // mipmap resource id.
                    iconPath = String.valueOf(R.mipmap.tiixna1);
                    loadImage(iconView, iconPath);
                    break;
                }
                case 2: {
                    iconPath = String.valueOf(R.mipmap.erweima1);
                    loadImage(iconView, iconPath);
                    break;
                }
                case 3: {
                    Intent intent = new Intent(context, PersonListActivity.class);
                    // Request code 3 is matched in onActivityResult, which sets the icon and the
                    // contact name.
                    startActivityForResult(intent, 3);
                    break;
                }
                case 4: {
                    // Request code 4 is matched in onActivityResult, which takes the picked image
                    // as the icon.
                    pickImage(4);
                    break;
                }
            }

            // Runs for every position, so for 3 and 4 the type and title change before the other
            // screen returns; a transfer title uses the earlier contact name, empty the first
            // time, until the result refreshes it.
            typeView.setText(typeNames[position]);
            typeIndex = position;
            refreshTitle();
            listDialog.dismiss();
        });
    }

    /**
     * Checks icon, charge and title in that order and stops at the first empty one with a toast.
     * Fields already copied into record stay there, but nothing is stored until all checks pass.
     * The time is taken as shown, without a check.
     */
    private void saveRecord() {
        if (StringUtils.isEmpty(iconPath)) {
            showToast(getString(R.string.choose_pa_type));
            return;
        }
        record.setIcon(iconPath);

        String charge = chargeInput.getText().toString();
        if (StringUtils.isEmpty(charge)) {
            showToast(getString(R.string.charge_notnull));
            return;
        }
        // The stored charge is the MoneyFormatter result, not the raw text.
        record.setCharge(MoneyFormatter.format(charge));

        String title = titleInput.getText().toString();
        if (StringUtils.isEmpty(title)) {
            showToast(getString(R.string.title_notnull));
            return;
        }
        record.setTitle(title);

        String time = timeView.getText().toString();
        record.setTime(time);

        // If neither button is checked, isget keeps its previous value.
        switch (includeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left: {
                record.setIsget(true);
                break;
            }
            case R.id.rb_include_right: {
                record.setIsget(false);
                break;
            }
        }

        // msgId is unboxed here: -1 means the record was created in initData and is added; any
        // other value means the loaded record is updated.
        if (msgId != -1) {
            recordManager.updateRecord(record);
        } else {
            recordManager.addRecord(record);
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_transaction_record_add_activity;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleRightAction("添加记录", "确定", v -> saveRecord());

        iconView = findViewById(R.id.iv_record_type);
        includeGroup = findViewById(R.id.rg_include);
        chargeInput = findViewById(R.id.et_charge);
        timeView = findViewById(R.id.textView20);
        titleInput = findViewById(R.id.et_title);
        typeView = findViewById(R.id.tv_type);

        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.transaction_chose);

        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get);

        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.pay);

        findViewById(R.id.constraintLayout).setOnClickListener(v -> showTypeDialog());

        findViewById(R.id.cl_settime).setOnClickListener(v -> {
            showTimePicker(timeView.getText().toString());
        });

        findViewById(R.id.iv_random).setOnClickListener(v -> refreshTitle());

        chargeInput.addTextChangedListener(new DecimalInputWatcher<>(chargeInput));

        // Changing income or expense only rewrites the title once a type has been chosen; see
        // onCheckedChanged.
        includeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        msgId = getIntent().getLongExtra("chat_msg_id", -1);

        recordManager = TransactionRecordCache.getInstance(context);
        userManager = ShopUserCache.getInstance(context);

        if (msgId != -1) {
            // Editing copies the stored icon into iconPath, so saveRecord's icon check passes
            // without choosing a type again.
            record = recordManager.findRecord(msgId);
            iconPath = record.getIcon();
            fillForm();
        } else {
            // A new record defaults to income and the current time, and its id stays null until it
            // is stored.
            includeGroup.check(R.id.rb_include_left);
            record = new TransactionRecordBean();
            record.set_id(null);
            timeView.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3: {
                    // 联系人
                    ShopUserCache cache = ShopUserCache.getInstance(context);
                    // A missing person_id becomes -1, and getShopUserOrDefault decides what that
                    // maps to; only a non-null result changes the form.
                    Long personId = data.getLongExtra("person_id", -1);
                    ShopUserBean bean = cache.getShopUserOrDefault(personId);

                    if (bean != null) {
                        // The contact's image becomes the record icon, and its name feeds the
                        // transfer title.
                        iconPath = bean.getImage();
                        counterpartName = bean.getName();
                        loadImage(iconView, iconPath);
                        refreshTitle();
                    }
                    break;
                }
                case 4: {
                    // 图片
                    iconPath = getPathFromUri(data);
                    loadImage(iconView, iconPath);
                    refreshTitle();
                    break;
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (typeIndex != -1) {
            refreshTitle();
        }
    }
}
