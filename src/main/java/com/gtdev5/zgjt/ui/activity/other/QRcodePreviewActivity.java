/*
 * Shows a QR code for the string passed under RecordKeys.qrCodeString, and lets the user save what
 * the image view displays through BitmapSaver or open BeautifyQrcodeActivity with the same string.
 * initData stores the string and defers drawing to a global-layout callback, because the code is
 * sized to the image view's height, which is zero before layout. Saving reads the view's drawing
 * cache, so it captures the drawn code with its padding rather than the raw generated bitmap.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.utils.StringUtils;
import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.BitmapSaver;
import com.gtdev5.zgjt.util.PermissionHelper;

import java.io.File;

public class QRcodePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.bt_savetophoto)
    Button btSavetophoto;
    @BindView(R.id.bt_butifull)
    Button btButifull;
    private String content;

    /**
     * Passes the content string, not the bitmap, so the next screen builds its own code.
     */
    private void openBeautifyEditor() {
        Intent intent = new Intent(context, BeautifyQrcodeActivity.class);
        intent.putExtra(RecordKeys.qrCodeString, content);
        startActivity(intent);
    }

    private void saveToPhoto() {
        ivQrcode.setDrawingCacheEnabled(true);
        Bitmap bitmap = ivQrcode.getDrawingCache();
        // Without storage permission nothing is written and only a toast is shown; permission is
        // not requested here.
        if (PermissionHelper.hasStoragePermission(context)) {
            String savedPath = BitmapSaver.saveToSdcard(bitmap, 100);

            // The media scanner broadcast makes the saved file show up in the phone's gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(savedPath));
            intent.setData(uri);
            sendBroadcast(intent);
            showToast("");
        } else {
            showToast("请先授予本应用读写手机相册权限");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setDefaultStatusBar();
        setTitleWithBack("");
        btSavetophoto.setOnClickListener(v -> saveToPhoto());
        btButifull.setOnClickListener(v -> openBeautifyEditor());
    }

    @Override
    protected void initData() {
        // Null when the activity is started without the extra; the isNotEmpty check below then
        // skips drawing.
        content = getIntent().getStringExtra(RecordKeys.qrCodeString);

        // 当view全部加载完成以后 获取高宽
        ivQrcode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (StringUtils.isNotEmpty(content)) {
                    try {
                        ConstraintLayout.LayoutParams qrParmams = (ConstraintLayout.LayoutParams) ivQrcode.getLayoutParams();
                        // Generated with the view's current height as its size, in the qq_black
                        // colour.
                        Bitmap qrBitmap = EncodingHandler.createQRCode(content, ivQrcode.getHeight(), getResources().getColor(R.color.qq_black));
                        ivQrcode.setDrawingCacheEnabled(true);
                        // A mutable ARGB_8888 copy of what the view currently shows becomes the
                        // canvas, so the code is painted over that content.
                        Bitmap canvasBitmap = ivQrcode.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(canvasBitmap);
                        Rect src = new Rect(0, 0, qrBitmap.getHeight(), qrBitmap.getWidth());//使用此方法，可以将原图以拉伸的形式放置在新图中
                        Paint paint = new Paint();
                        // A margin of one twentieth of the code's height on each side: a 600-pixel
                        // code gives padding 30, so it is scaled into (30, 30, 570, 570).
                        int padding = qrBitmap.getHeight() / 20;
                        Rect dst = new Rect(padding, padding, qrBitmap.getWidth() - padding, qrBitmap.getHeight() - padding);
                        canvas.drawBitmap(qrBitmap, src, dst, paint);
                        // The composed bitmap replaces the view's image, and saveToPhoto later
                        // reads it back through the drawing cache.
                        ivQrcode.setImageBitmap(canvasBitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        showToast("二维码生成失败");
                    }
                }

            }
        });
    }
}
