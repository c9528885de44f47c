/*
 * Lets the user type an amount and choose one of two preview screens with a radio group, then
 * opens that preview with the formatted amount and the "fun_id" this screen was started with.
 * initData checks the pocket option and attaches DecimalInputWatcher to the amount field, and the
 * preview button calls openPreview.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxChangePreviewActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxWellatActivity;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;

public class WxFunChargeSetActivity extends BaseActivity {

    private RadioGroup chargeGroup;
    private EditText chargeInput;

    private void openPreview() {
        String charge = chargeInput.getText().toString();
        // An empty amount shows the charge_notnull text as a toast instead of opening a
        // preview.
        if (StringUtils.isEmpty(charge)) {
            showToast(R.string.charge_notnull);
        } else {
            // If no option is checked, nothing opens; initData checks the pocket option first, so
            // this happens only if the selection is cleared.
            switch (chargeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_charge_charge:
                    Intent chargeIntent = new Intent(context, WxChangePreviewActivity.class);
                    // fun_id is passed on unchanged, with -1 when this screen did not receive one.
                    chargeIntent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    chargeIntent.putExtra(RecordKeys.chargeKey, MoneyFormatter.format(charge));
                    startActivity(chargeIntent);
                    break;
                case R.id.rb_charge_pocket:
                    Intent redbagIntent = new Intent(context, WxWellatActivity.class);
                    redbagIntent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    redbagIntent.putExtra(RecordKeys.chargeKey, MoneyFormatter.format(charge));
                    startActivity(redbagIntent);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_fun_charge_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.wx_change));

        chargeGroup = findViewById(R.id.rg_charge);
        chargeInput = findViewById(R.id.et_charge_num);

        findViewById(R.id.bt_previews).setOnClickListener((v) -> {
            openPreview();
        });
    }

    @Override
    protected void initData() {
        // The pocket option is the default, so the preview button works without the user choosing
        // a type first.
        chargeGroup.check(R.id.rb_charge_pocket);
        chargeInput.addTextChangedListener(new DecimalInputWatcher<>(chargeInput));
    }
}
