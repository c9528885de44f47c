/*
 * Three tests cover both directions of the QR screen. The first encodes typed text and decodes the
 * preview's bitmap with ZXing. It then saves the preview and the beautified picture into the zgjt
 * folder under public Pictures, and checks that each saved file and each on-screen image still
 * decodes to the same text. The other two answer the picture pick with a file: a real QR PNG must
 * fill the text field, and a text file must close the wait dialog and raise a toast. Both poll for
 * about five seconds because decoding runs off the main thread.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.encoding.EncodingHandler;
import com.google.zxing.qrcode.QRCodeReader;
import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR code (5): text made into a QR code shows on the preview and on the beautify screen's picture,
 * and each screen saves what it shows;
 * a picture of a QR code is read back into the text field, and a file that is no picture is
 * reported.
 */
public class QrCodeJobTest extends AppTestBase {

    @Test
    public void textBecomesAQrCodeOnThePreview() throws Exception {
        QCodeActivity qcode = start(QCodeActivity.class, new Intent().putExtra("fun_id", 5L));
        type(qcode, R.id.et_text, "hello zgjt");
        click(qcode, R.id.bt_creatqrcode);
        QRcodePreviewActivity preview = startNext(qcode, QRcodePreviewActivity.class);
        shot(preview, "qrcode_preview");
        ImageView qr = (ImageView) preview.findViewById(R.id.iv_qrcode);
        assertEquals("hello zgjt", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        // 保存到相册 writes the picture the screen shows, and the code stays on the screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(preview, R.id.bt_savetophoto);
        // The count of 1 holds only if the folder was empty before this click.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zgjt").listFiles();
        assertEquals(1, saved.length);
        assertEquals("hello zgjt", decode(BitmapFactory.decodeFile(saved[0].getPath())));
        // Decoding the shown bitmap again checks that the picture on screen still holds the code
        // after the save.
        assertEquals("hello zgjt", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        // The beautify screen draws the same code onto its first picture.
        click(preview, R.id.bt_butifull);
        BeautifyQrcodeActivity beautify = startNext(preview, BeautifyQrcodeActivity.class);
        shot(beautify, "qrcode_beautify");
        ImageView picture = (ImageView) beautify.findViewById(R.id.iv_image);
        assertEquals("hello zgjt", decode(((BitmapDrawable) picture.getDrawable()).getBitmap()));

        // 保存图片 writes the framed code, and the picture on screen keeps it.
        click(beautify, R.id.bt_save);
        // The beautify save writes into the same folder, so the folder now holds the earlier
        // preview file and the new framed one.
        File[] both = saved[0].getParentFile().listFiles();
        assertEquals(2, both.length);
        // listFiles gives no order, so the framed file is whichever entry is not the first save:
        // if both[0] is the preview file the index is 1, otherwise it is 0.
        File framed = both[both[0].equals(saved[0]) ? 1 : 0];
        assertEquals("hello zgjt", decode(BitmapFactory.decodeFile(framed.getPath())));
        assertEquals("hello zgjt", decode(((BitmapDrawable) picture.getDrawable()).getBitmap()));
    }

    @Test
    public void pictureOfAQrCodeIsReadBack() throws Exception {
        File picture = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 300-pixel code from EncodingHandler is written as PNG, which is lossless and
            // ignores the quality value of 100.
            EncodingHandler.createQRCode("read me back 42", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        QCodeActivity qcode = start(QCodeActivity.class, new Intent().putExtra("fun_id", 5L));
        click(qcode, R.id.bt_scan_my_picture);
        ShadowActivity.IntentForResult pick = shadowOf(qcode).getNextStartedActivityForResult();
        // The screen's picture pick uses request code 5, and the faked result below is delivered
        // under that code.
        assertEquals(5, pick.requestCode);
        shadowOf(qcode).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Decoded on a worker thread.
        for (int i = 0; i < 500 && text(qcode, R.id.et_text).isEmpty(); i++) {
            // Each turn sleeps 10 ms and then runs the main looper, so a result posted by the
            // worker can reach the field; 500 turns bound the wait to about five seconds.
            Thread.sleep(10);
            idle();
        }
        shot(qcode, "qrcode_read_back");
        assertEquals("read me back 42", text(qcode, R.id.et_text));
    }

    @Test
    public void pictureThatIsNoImageIsReportedAndTheWaitEnds() throws Exception {
        File notAPicture = new File(app.getCacheDir(), "notes.png");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("just some text".getBytes("UTF-8"));
        }
        QCodeActivity qcode = start(QCodeActivity.class, new Intent().putExtra("fun_id", 5L));
        click(qcode, R.id.bt_scan_my_picture);
        ShadowActivity.IntentForResult pick = shadowOf(qcode).getNextStartedActivityForResult();
        shadowOf(qcode).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPicture)));
        // The wait dialog is captured right after the result is delivered, while decoding is still
        // under way.
        Dialog wait = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && wait.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse("the wait dialog is still showing", wait.isShowing());
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Converts any bitmap to ARGB ints, binarizes them and reads one QR code with ZXing; it throws
     * when no code is found, which fails the calling test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }
}
