/*
 * Collects the inputs for a payment-success preview and starts WxPaySuccessPreviewActivity with
 * them as intent extras. The pay-type picker sets payType and switches the layout: it shows or
 * hides the payee row and the attention section, and it changes the name hint. openPreview then
 * checks the inputs for that payType and adds the extras that type needs. The payee (shopUser)
 * starts as a random cached user and can be replaced through the person picker (request code 1).
 * Its name and avatar are redrawn on resume and after a payee is picked.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.data.ShopUserCache;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxPaySuccessPreviewActivity;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class WxPaySuccessSetActivity extends BaseActivity {
    private TextView nameView;
    private ImageView avatarView;
    private ShopUserBean shopUser;
    private TextView payTypeView;
    /**
     * The order must match payType: 0 is merchant payment, 1 is personal receipt and 2 is personal
     * transfer, both here and in openPreview.
     */
    private String[] payTypeNames={"向商户付款","向个人收款","向个人转账"};
    /**
     * Starts at 1 to match initData, which shows payTypeNames[1] and applies personal receipt
     * mode.
     */
    private int payType=1;
    private EditText nameInput;
    private EditText chargeInput;
    private View attentionLayout;
    private View setDataLayout;

    /**
     * Checks run in order: the charge for every type, then the name, then any type-specific field.
     * Each failure shows a toast and returns before startActivity, so nothing is launched. fun_id
     * is forwarded from this activity's own intent, with -1 when it is absent.
     */
    private void openPreview() {
        String name=nameInput.getText().toString();
        String charge=chargeInput.getText().toString();
        if (StringUtils.isEmpty(charge)){
            showToast(R.string.charge_notnull);
            return;
        }
        // Extras shared by all types are added before the switch; if a later check fails, the
        // intent is simply dropped.
        Intent intent =new Intent(context,WxPaySuccessPreviewActivity.class);
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
        intent.putExtra(RecordKeys.payType,payType);
        intent.putExtra(RecordKeys.payCharge,MoneyFormatter.format(charge));
        intent.putExtra(RecordKeys.payName,name);
        switch (payType){
            case 0:

                if ( StringUtils.isEmpty(name)){
                    showToast(R.string.name_null);
                    return;
                }
                // The account-name extra is added only while the switch is on; with it off,
                // payGongzhonghao is left out of the intent.
                SwitchCompat gongzhonghao= findViewById(R.id.sc_include_swithbar);
                if (gongzhonghao.isChecked()) {
                    String accountName= ((EditText) findViewById(R.id.et_gongzhonghao)).getText().toString();
                    if (StringUtils.isEmpty(accountName)) {
                        showToast("请设置商家公众号名称");
                        return;
                    }
                    intent.putExtra(RecordKeys.payGongzhonghao,accountName);
                }
                break;
            case 1:
                if ( StringUtils.isEmpty(name)){
                    showToast(R.string.username_null);
                    return;
                }
                // shopUser can be null if the cache had no user or the picker result matched none.
                // Personal receipt needs a payee, whose id goes out as payPersonId.
                if (shopUser==null){
                    showToast("请设置收款人");
                    return;
                }
                intent.putExtra(RecordKeys.payPersonId,shopUser.get_id());
                break;
            // Personal transfer needs only a name and sends no payee.
            case 2:
                if ( StringUtils.isEmpty(name)){
                    showToast(R.string.username_null);
                    return;
                }
                break;
        }
        startActivity(intent);
    }

    /**
     * Builds one map per label under key "name", which SimpleAdapter binds to tv_item_text. The
     * tapped row index becomes payType directly, so rows 0..2 line up with payTypeNames and with
     * the switch cases in openPreview.
     */
    private void showPayTypePicker() {
        List<Map<String, String>> data =new ArrayList<>();
        for (String s : payTypeNames) {
            Map<String,String> map =new HashMap<>();
            map.put("name",s);
            data.add(map);
        }
        ListDialog dialog =new ListDialog(context,R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter =new SimpleAdapter(context,data,R.layout.item_onlyname_layout,new String[]{"name"},new int[]{R.id.tv_item_text});
        dialog.show ();
        dialog.bindList(R.id.lv_dialog_list, adapter, (index, id) -> {
            payTypeView.setText(payTypeNames[index]);
            payType=index;
            switch (index){
                case 0:
                    applyMerchantPaymentMode();
                    break;

                case 1:
                    applyPersonalReceiptMode();
                    break;

                case 2:
                    applyPersonalTransferMode();
                    break;

            }
            dialog.dismiss();
        });
    }

    /**
     * Transfer mode hides both the payee row and the attention section and asks for a real name.
     */
    private void applyPersonalTransferMode() {
        setDataLayout.setVisibility(View.GONE);
        nameInput.setHint(R.string.the_true_name);
        attentionLayout.setVisibility(View.GONE);
    }


    /**
     * Receipt mode is the only mode that shows the payee row, because openPreview needs shopUser
     * only for payType 1.
     */
    private void applyPersonalReceiptMode() {
        setDataLayout.setVisibility(View.VISIBLE);
        nameInput.setHint(R.string.the_true_name);
        attentionLayout.setVisibility(View.GONE);
    }


    /**
     * Merchant mode shows the attention section, which holds the account switch, and asks for a
     * business name instead of a person's name.
     */
    private void applyMerchantPaymentMode() {
        setDataLayout.setVisibility(View.GONE);
        nameInput.setHint(R.string.write_business_name);
        attentionLayout.setVisibility(View.VISIBLE);


    }

    /**
     * Requires shopUser to be non-null; both callers check this first.
     */
    private void refreshShopUserInfo() {
        loadImage(avatarView,shopUser.getImage());
        nameView.setText(shopUser.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay_success_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.pay_success));
        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());
        nameView = findViewById(R.id.tv_include_name);
        avatarView =findViewById(R.id.iv_include_image);
        payTypeView = findViewById(R.id.tv_paytype);
        nameInput =findViewById(R.id.et_wxpaysuccess_name);
        chargeInput =findViewById(R.id.et_wxpaysuccess_charge);
        attentionLayout =findViewById(R.id.ll_atention_wx);
        setDataLayout =findViewById(R.id.ll_setdata);
        ((TextView) findViewById(R.id.tv_include_text)).setText(R.string.atention_wx);
        findViewById(R.id.ll_pay_type).setOnClickListener(v -> showPayTypePicker());
        // Request code 1 matches the branch in onActivityResult that reads "person_id".
        setDataLayout.setOnClickListener(v -> startPersonSelect(shopUser,1));
        // DecimalInputWatcher limits what can be typed into the charge field, and MoneyFormatter
        // formats it when the preview is opened.
        chargeInput.addTextChangedListener(new DecimalInputWatcher<>(chargeInput));
        SwitchCompat gongzhonghao= findViewById(R.id.sc_include_swithbar);
        // The account-name field is visible only while the switch is on, which matches openPreview
        // reading it only in that state.
        gongzhonghao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    findViewById(R.id.et_gongzhonghao).setVisibility(View.VISIBLE);
                }else {
                    findViewById(R.id.et_gongzhonghao).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // May be null; refreshShopUserInfo is guarded, and openPreview rejects receipt mode
        // without a payee.
        shopUser =ShopUserCache.getInstance(context).getRandomShopUser();
        payTypeView.setText(payTypeNames[1]);
        // Sets the layout to match the default payType of 1.
        applyPersonalReceiptMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK&&data!=null) {
            if (requestCode == 1) {
                // The lookup result replaces shopUser even when it is null, so receipt mode stays
                // blocked until a payee is found. "person_id" falls back to -1 when missing.
                shopUser= ShopUserCache.getInstance(context).getShopUserOrDefault(data.getLongExtra("person_id", -1));
                if (shopUser!=null) {
                    refreshShopUserInfo();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the payee every time the screen returns to the foreground, so the name and
        // avatar follow the current shopUser.
        if (shopUser!=null) {
            refreshShopUserInfo();
        }
    }
}
