/*
 * Takes one charge amount, normalises it with MoneyFormatter and opens ZfbChargePreviewActivity
 * with that amount and the fun_id this screen received.
 */
package com.gtdev5.zgjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;

import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbChargePreviewActivity;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;

public class ZfbChargeSetActivity extends BaseActivity {

    private EditText et_zfbcharge;

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.shot_zfb_change));
        et_zfbcharge = findViewById(R.id.et_zfbcharge);
        et_zfbcharge.addTextChangedListener(new DecimalInputWatcher<>(et_zfbcharge));

        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());
    }

    @Override
    protected void initData() {

    }

    private void openPreview(){
        String value = et_zfbcharge.getText().toString();
        // An empty field shows a toast and returns, so the preview is never started with a blank
        // amount.
        if(StringUtils.isEmpty(value)){showToast(getString(R.string.countcharge_notnull));return;}

        // Formatting runs only after the empty check, so MoneyFormatter.format always receives
        // typed text.
        value = MoneyFormatter.format(value);

        Intent intent = new Intent(context, ZfbChargePreviewActivity.class);

        // fun_id is forwarded from the launching intent, or -1 if it was absent.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(RecordKeys.chargeKey, value);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_charge_set;
    }
}
