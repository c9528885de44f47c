/*
 * Collects the inputs for a balance screenshot and opens the preview with them. The inputs are a
 * background image path and three amounts: balance, Q coin and points. The image path lives in the
 * `imagePath` field and is also stored in preferences under "qq_count_img_path". `initData` can
 * therefore restore it when the screen reopens, and `onActivityResult` replaces it after the user
 * picks a new image. `openPreview` checks the field and the balance input, then sends everything
 * to `QQCountPreviewActivity` as intent extras.
 */
package com.gtdev5.zgjt.ui.activity.qqactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.ui.activity.qqpreview.QQCountPreviewActivity;
import com.gtdev5.zgjt.util.DecimalInputWatcher;
import com.gtdev5.zgjt.util.MoneyFormatter;
import com.gtdev5.zgjt.util.PreferenceHelper;

public class QQCountSetActivity extends BaseActivity {

    /**
     * Stays null until an image is picked or restored from preferences; `openPreview` stops with a
     * toast while it is null.
     */
    private String imagePath;
    private EditText yueInput;
    private EditText qcoinInput;
    private EditText jifenInput;
    private ImageView pictureView;

    /**
     * 预览数据系列，空的提醒，齐的跳转
     */
    private void openPreview() {
        // The image is checked first, so with no image the user sees only that toast, whatever the
        // amount fields hold.
        if (imagePath == null) {
            showToast(getString(R.string.set_qqshut));
        } else {
            String yue = yueInput.getText().toString();
            String qcoin = qcoinInput.getText().toString();
            String jifen = jifenInput.getText().toString();
            // An empty Q coin field is sent as "0". The points field gets no default and is
            // forwarded as typed, possibly empty.
            if (StringUtils.isEmpty(qcoin)) {
                qcoin = "0";
            }
            // The balance is the one required amount; when it is empty a toast is shown and
            // nothing is launched.
            if (StringUtils.isEmpty(yue) ) {
                showToast(getString(R.string.qqyue_null));
            }else {
                Intent intent = new Intent(context, QQCountPreviewActivity.class);
                // Passes on the caller's fun_id unchanged, or -1 when this screen was started
                // without one.
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
                intent.putExtra(RecordKeys.qqCountBgPath, imagePath);
                // Only the balance goes through `MoneyFormatter.format`; Q coin and points are
                // forwarded as raw text.
                intent.putExtra(RecordKeys.qqCountCharge, MoneyFormatter.format(yue));
                intent.putExtra(RecordKeys.qqCountQqCoin, qcoin);
                intent.putExtra(RecordKeys.qqCountJifen, jifen);
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qqcount_set;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.shot_qq_count));
        pictureView = (ImageView) findViewById(R.id.iv_picture_image2);
        ((TextView) findViewById(R.id.tv_picture_p_type)).setText(R.string.qqcount_shut);
        // Tapping the ll_setdata area calls `pickImage(3)`, and that request code 3 is the one
        // `onActivityResult` checks. If the two numbers differ, the picked image is ignored.
        findViewById(R.id.bt_previews).setOnClickListener(v -> openPreview());
        //子view点击事件
        findViewById(R.id.ll_setdata).setOnClickListener(v -> pickImage(3));
        //输入框输入过滤
        yueInput = (EditText) findViewById(R.id.et_qqcount_yue);
        qcoinInput = (EditText) findViewById(R.id.et_qqcount_qcoin);
        jifenInput = (EditText) findViewById(R.id.et_qqcount_jifen);
        // Only the balance field gets a `DecimalInputWatcher`; the Q coin and points fields take
        // input unfiltered.
        yueInput.addTextChangedListener(new DecimalInputWatcher<>(yueInput));
    }

    @Override
    protected void initData() {
        //回显本地数据
        imagePath = (String) PreferenceHelper.getValue(context, "qq_count_img_path", null);
        // `pictureView` must already be assigned by `initView` for the restored image to load.
        if (imagePath != null) {
            Glide.with(context).load(imagePath).into(pictureView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing data intent leaves the current image and the stored path
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 3) {
                imagePath = getPathFromUri(data);//设置显示的图片
                Glide.with(context).load(imagePath).into(pictureView);
                // Storing the path lets the next `initData` show the same image without another
                // pick.
                PreferenceHelper.putValue(context, "qq_count_img_path", imagePath);
            }
        }
    }
}
