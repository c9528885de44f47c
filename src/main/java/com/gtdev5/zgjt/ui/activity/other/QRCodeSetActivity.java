/*
 * A simple encode-and-scan screen: button3 encodes the text in et_qrcode with EncodingHandler at
 * size 300 and shows it in imageView11, and button2 launches CaptureActivity, whose scanned text
 * is written back into the same field. Both views are looked up in initView, before either click
 * can fire.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.encoding.EncodingHandler;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;

public class QRCodeSetActivity extends BaseActivity {
    EditText inputEdit;
    ImageView qrImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_set;
    }

    @Override
    protected void initView() {
        inputEdit = findViewById(R.id.et_qrcode);
        qrImageView = findViewById(R.id.imageView11);
        findViewById(R.id.button2).setOnClickListener(view -> startActivityForResult(new Intent(context, CaptureActivity.class), 1));
        findViewById(R.id.button3).setOnClickListener(view -> {
            try {
                // Empty input is skipped with no message, leaving any earlier image in place.
                if (!inputEdit.getText().toString().isEmpty()) {
                    Bitmap qrCode = EncodingHandler.createQRCode(inputEdit.getText().toString(), 300);
                    qrImageView.setImageBitmap(qrCode);
                }

            } catch (WriterException e) {
                // On a WriterException the old image stays and a failure toast is shown.
                e.printStackTrace();
                showToast("二维码生成失败");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == 161) {
            if (data != null) {
                // Result code 161 with request code 1 is the scanner's success case, as in
                // QCodeActivity; the text arrives in the "qr_scan_result" extra.
                if (requestCode == 1) {
                    Bundle bundle = data.getExtras();
                    inputEdit.setText(bundle.getString("qr_scan_result"));

                }
            }
        }
    }
}
