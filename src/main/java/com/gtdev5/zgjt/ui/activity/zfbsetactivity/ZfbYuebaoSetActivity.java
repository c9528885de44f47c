/*
 * Collects a chosen screenshot and four figures and passes them to ZfbYuebaoPreviewActivity. The
 * image comes back through onActivityResult on request code 1; its path is kept in screenshotPath
 * and shown in the thumbnail. openPreview checks the screenshot first and then each figure in
 * order, stopping with a toast at the first empty one.
 */
package com.gtdev5.zgjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.utils.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.ui.activity.zfbpreview.ZfbYuebaoPreviewActivity;
import com.gtdev5.zgjt.util.DecimalInputWatcher;

public class ZfbYuebaoSetActivity extends BaseActivity {

    private ImageView iv_picture_image2;
    private EditText et_yuebao_allcharge;
    private EditText et_yuebao_leiji;
    private EditText et_yuebao_wanyi;
    private EditText et_yuebao_7days;

    //余额宝截图路径
    private String screenshotPath;
    @Override
    protected void initView() {
        setTitleWithBack(getString(R.string.shot_zfb_yuebao));
        setDefaultStatusBar();

        iv_picture_image2 = findViewById(R.id.iv_picture_image2);

        et_yuebao_allcharge = findViewById(R.id.et_yuebao_allcharge);
        et_yuebao_leiji = findViewById(R.id.et_yuebao_leiji);
        et_yuebao_wanyi = findViewById(R.id.et_yuebao_wanyi);
        et_yuebao_7days = findViewById(R.id.et_yuebao_7days);

        // Request code 1 is the one matched in onActivityResult.
        findViewById(R.id.ll_setdata).setOnClickListener(v -> pickImage(1));
        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());

        ((TextView)findViewById(R.id.tv_picture_p_type)).setText(R.string.yuebaoshot);
    }

    @Override
    protected void initData() {
        et_yuebao_allcharge.addTextChangedListener(new DecimalInputWatcher<>(et_yuebao_allcharge));
        et_yuebao_leiji.addTextChangedListener(new DecimalInputWatcher<>(et_yuebao_leiji));
        // The per-ten-thousand yield and the 7-day annualised rate allow four decimal places; the
        // two amount fields use the watcher's default.
        et_yuebao_wanyi.addTextChangedListener(new DecimalInputWatcher<>(et_yuebao_wanyi).setDecimalDigits(4));
        et_yuebao_7days.addTextChangedListener(new DecimalInputWatcher<>(et_yuebao_7days).setDecimalDigits(4));
    }

    private void openPreview(){
        Intent intent = new Intent(context, ZfbYuebaoPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        // The screenshot is checked first, so with no image picked none of the figures are
        // checked.
        if(StringUtils.isEmpty(screenshotPath)){showToast("请先将您的余额宝截图，并设置到此页");return;}
        // Only the file path is passed; the preview loads the image itself from it.
        intent.putExtra(RecordKeys.yebBg, screenshotPath);

        String allCharge = et_yuebao_allcharge.getText().toString();
        if(StringUtils.isEmpty(allCharge)){showToast("请先设置余额宝总金额");return;}
        // Unlike the other set screens, these figures are sent as typed, without MoneyFormatter.
        intent.putExtra(RecordKeys.yebAllCharge, allCharge);

        String leijiGet = et_yuebao_leiji.getText().toString();
        if(StringUtils.isEmpty(leijiGet)){showToast("请先设置余额宝累计收益");return;}
        intent.putExtra(RecordKeys.yebAllGetCharge, leijiGet);

        String wanGet = et_yuebao_wanyi.getText().toString();
        if(StringUtils.isEmpty(wanGet)){showToast("请先设置余额宝万份收益");return;}
        intent.putExtra(RecordKeys.yebWanGet, wanGet);

        String sevenDay = et_yuebao_7days.getText().toString();
        if(StringUtils.isEmpty(sevenDay)){showToast("请先设置余额宝7日年化");return;}
        intent.putExtra(RecordKeys.yeb7DaysGet, sevenDay);

        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_yuebao_set;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null & resultCode == RESULT_OK && requestCode == 1) {
            // getPathFromUri turns the picked result into a path that both the thumbnail and the
            // preview use.
            screenshotPath = getPathFromUri(data);
            Glide.with(context).load(screenshotPath).into(iv_picture_image2);
        }
    }
}
