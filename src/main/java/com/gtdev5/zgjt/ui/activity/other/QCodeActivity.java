/*
 * Lets the user build QR content as plain text, a web link or a MECARD contact card, and fills the
 * same form back in from a camera scan or a gallery image. The label in tv_type drives two things:
 * the input setInputMode shows, and how generateQrCode builds the string it passes to
 * QRcodePreviewActivity. Camera scans return through onActivityResult under request code 1.
 * Gallery picks (request code 5) are decoded on a worker thread, which posts its outcome to
 * decodeHandler so handleScanResult runs on the UI thread. The progress dialog shown before that
 * thread starts is dismissed only by decodeHandler.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.geetol.mylibrary.utils.StringUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class QCodeActivity extends BaseActivity  {
    /**
     * Created anew for each gallery pick in onActivityResult; decodeHandler dismisses it without a
     * null check, so it must be set before any decode message is sent.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.cl_context)
    ConstraintLayout clContext;
    @BindView(R.id.bt_scan_my_picture)
    Button btScanMyPicture;
    @BindView(R.id.bt_creatqrcode)
    Button btCreatqrcode;
    @BindView(R.id.cl_choose_type)
    ConstraintLayout cl_setqrcode_type;
    @BindView(R.id.tv_group_set_name)
    TextView tv_type;
    /**
     * Indexed by the same codes as setInputMode (0 text, 1 link, 2 card): showTypeDialog and
     * handleScanResult both pair typeNames[i] with setInputMode(i), so this order must match those
     * codes.
     */
    private String[] typeNames = {"", "", ""};
    /**
     * Built while the activity is constructed on the main thread, so messages are handled there;
     * the decode thread sends what=0 when no code is found and what=1 with the decoded text in
     * obj.
     */
    private Handler decodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared for every message before either outcome; on success handleScanResult may
            // then write new text into it.
            etText.setText("");
            //在这里可以进行UI操作
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressDialog.dismiss();
                    showToast("未识别到二维码");
                    break;
                case 1:
                    progressDialog.dismiss();
                    String result = (String) msg.obj;
                    handleScanResult(result);
                    break;
            }
        }
    };

    /**
     * 获取第一段字符串 名 公司 地址 电话
     */
    private String parseVCardField(String flag, String text) {
        // Returned as null when flag matches none of the four cases. Each case cuts the value out
        // of text up to the next key, and the -1 drops the ';' that comes before that key.
        String field = null;
        switch (flag) {
            case "N:":
                // Assumes text starts with the two-character key, hence start index 2. Example: in
                // "N:Li;ORG:Acme;" the "ORG:" is at index 5, so substring(2, 4) gives "Li"; the
                // last branch uses length() - 1 to drop the final separator.
                if (text.contains("ORG:"))
                    field = text.substring(2, text.indexOf("ORG:") - 1);
                else if (text.contains(""))
                    field = text.substring(2, text.indexOf("") - 1);
                else if (text.contains(""))
                    field = text.substring(2, text.indexOf("") - 1);
                else
                    field = text.substring(2, text.length() - 1);
                break;
            // Starts four characters past "ORG:" to skip the key; if "ORG:" were absent indexOf
            // gives -1 and the start becomes 3, so callers check contains("ORG:") first, as
            // handleScanResult does.
            case "ORG:":
                if (text.contains(""))
                    field = text.substring(text.indexOf("ORG:") + 4, text.indexOf("") - 1);
                else if (text.contains(""))
                    field = text.substring(text.indexOf("ORG:") + 4, text.indexOf("") - 1);
                else
                    field = text.substring(text.indexOf("ORG:") + 4, text.length() - 1);
                break;
            case "ADR:":
                if (text.contains(""))
                    field = text.substring(text.indexOf("") + 4, text.indexOf("") - 1);
                else
                    field = text.substring(text.indexOf("") + 4, text.length() - 1);
                break;
            case "TEL:":
                field = text.substring(text.indexOf("") + 4, text.length() - 1);
                break;
        }
        return field;
    }

    /**
     * 选择输入类型
     */
    private void showTypeDialog() {
        // Each row is a one-key map because SimpleAdapter binds the "name" value to
        // R.id.tv_item_text in the row layout.
        List<Map<String, Object>> typeList = new ArrayList<>();
        for (String typeName : typeNames) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", typeName);
            typeList.add(map);
        }

        final ListDialog dialog = new ListDialog(context, R.layout.dialog_onlylistview_layout, null);
        final SimpleAdapter adapter = new SimpleAdapter(context, typeList, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        dialog.bindList(R.id.lv_dialog_list, adapter, (position, id) -> {
            // Rows were built in typeNames order, so the tapped position is both the label index
            // and the setInputMode code.
            tv_type.setText(typeNames[position]);
            setInputMode(position);
            dialog.dismiss();
        });
    }

    private void handleScanResult(String result) {
        if (result.startsWith("http://") || result.startsWith("https://") || result.startsWith("HTTP://") || result.startsWith("HTTPS://")) {
            setInputMode(1);
            tv_type.setText(typeNames[1]);
            etText.setText(result);
        } else if (result.startsWith("MECARD:")) {
            setInputMode(2);
            tv_type.setText(typeNames[2]);
            // replace removes every "MECARD:" occurrence, not only the prefix; the substring then
            // drops the last character, which in the format generateQrCode builds is the closing
            // ';' of the ";;" ending. Example: "MECARD:ORG:Acme;;" becomes "ORG:Acme;".
            result = result.replace("MECARD:", "");
            result = result.substring(0, result.length() - 1);
            if (result.contains(""))
                etName.setText(parseVCardField("", result));
            else
                etName.setText("");
            // A field is parsed only when its key is present; otherwise the box is cleared,
            // because setInputMode(2) leaves the card fields untouched and values from an earlier
            // scan would stay.
            if (result.contains("ORG:"))
                etCompany.setText(parseVCardField("ORG:", result));
            else
                etCompany.setText("");
            if (result.contains(""))
                etAddress.setText(parseVCardField("", result));
            else
                etAddress.setText("");
            if (result.contains(""))
                etPhone.setText(parseVCardField("", result));
            else
                etPhone.setText("");
        } else {
            setInputMode(0);
            tv_type.setText(typeNames[0]);
            etText.setText(result);
        }
    }

    private void pickImageFromGallery() {
        // Request code 5 is the one onActivityResult matches to run the gallery decode branch.
        pickImage(5);
    }

    /**
     * Builds the string to encode and opens QRcodePreviewActivity with it under
     * RecordKeys.qrCodeString. The case is chosen by the visible label, so these literals must
     * equal the names shown in tv_type; if none matches, the preview gets an empty string, which
     * it does not draw.
     */
    private void generateQrCode() {
        String qrContent = "";
        switch (tv_type.getText().toString()) {
            case "文字":
            case "网址":
                // Empty input shows a toast and returns without opening the preview.
                if (StringUtils.isEmpty(etText.getText().toString())) {
                    showToast("");
                    return;
                }
                qrContent = etText.getText().toString();
                break;
            case "名片":
                // Each non-empty field is appended followed by ';', and one more ';' closes the
                // card. Example: only company "Acme" gives "MECARD:ORG:Acme;;".
                StringBuilder stringBuilder = new StringBuilder("MECARD:");
                String name = etName.getText().toString();
                if (StringUtils.isNotEmpty(name))
                    stringBuilder.append("").append(name).append(";");
                String company = etCompany.getText().toString();
                if (StringUtils.isNotEmpty(company))
                    stringBuilder.append("ORG:").append(company).append(";");
                String address = etAddress.getText().toString();
                if (StringUtils.isNotEmpty(address))
                    stringBuilder.append("").append(address).append(";");
                String phone = etPhone.getText().toString();
                if (StringUtils.isNotEmpty(phone))
                    stringBuilder.append("").append(phone).append(";");
                stringBuilder.append(";");
                qrContent = stringBuilder.toString();
                // With every field empty only the closing ';' was added, so exactly "MECARD:;"
                // means there is nothing to encode.
                if (qrContent.equals("MECARD:;")) {
                    showToast("");
                    return;
                }
                break;
        }
        Intent intent = new Intent(context, QRcodePreviewActivity.class);
        intent.putExtra(RecordKeys.qrCodeString, qrContent);
        startActivity(intent);
    }

    /**
     * Asks for CAMERA under request code 666. onPermissionReady starts CaptureActivity with
     * request code 1, the code onActivityResult checks for scan results; the answer to a system
     * prompt instead arrives in onRequestPermissionsResult under 666.
     */
    private void openCaptureScanner() {
        PermissionHelper.requestIfNeeded(context, "android.permission.CAMERA",
                666, new PermissionHelper.SimpleCallback() {
                    @Override
                    public void onPermissionReady() {
                        startActivityForResult(new Intent(context, CaptureActivity.class), 1);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qcode;
    }

    @Override
    protected void initView() {
        // Must run first, because setInputMode and the click listeners below use the fields
        // ButterKnife fills in.
        ButterKnife.bind(this);
        setTitleRightAction("", "", v -> openCaptureScanner());
        setDefaultStatusBar();
        // Start with the plain-text input showing.
        setInputMode(0);
        btCreatqrcode.setOnClickListener(v -> generateQrCode());
        btScanMyPicture.setOnClickListener(v -> pickImageFromGallery());
        cl_setqrcode_type.setOnClickListener(v -> showTypeDialog());
    }

    @Override
    protected void initData() {

    }

    /**
     * 改变输入模式
     *
     * @param type 0 纯文本 1 链接 2 名片
     */
    public void setInputMode(int type) {
        // Only codes 0, 1 and 2 do anything; any other value leaves the views as they are. Text
        // and link modes reset etText, while card mode only swaps visibility and keeps whatever
        // the card fields hold.
        switch (type) {
            case 0:
                llContext.setVisibility(View.GONE);
                etText.setVisibility(View.VISIBLE);
                etText.setText("");
                etText.setHint("请输入文本内容");
                break;
            case 1:
                llContext.setVisibility(View.GONE);
                etText.setVisibility(View.VISIBLE);
                // Link mode prefills the scheme; handleScanResult overwrites it right after with
                // the scanned URL.
                etText.setText("http://");
                etText.setHint("");
                break;
            case 2:
                llContext.setVisibility(View.VISIBLE);
                etText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles two results: a CaptureActivity scan (result code 161 with data and request code 1),
     * whose text is in the "qr_scan_result" extra, and a gallery pick (request code 5 with
     * RESULT_OK), which is decoded off the UI thread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == 161 && data != null) {
            if (requestCode == 1) {
                handleScanResult(data.getExtras().getString(
                        "qr_scan_result"));
            }
        } else if (requestCode == 5
                && resultCode == RESULT_OK) {
            // With no data intent the decode is skipped and the dialog is never shown.
            if (data != null) {
                final String path = getPathFromUri(data);
                progressDialog = new ProgressDialog(context);// 讯息框
                progressDialog.setMessage("");
                progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                progressDialog.show();
                // Decoding and scanning the image run on a plain thread; each outcome handled
                // below sends a message to decodeHandler, which is what dismisses the dialog.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // 解码的参数
                        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
                        // 可以解析的编码类型
                        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        //inJustDecodeBounds如果设置为true你不能对bitmap进行解析
                        options.inJustDecodeBounds = true;
                        // With inJustDecodeBounds set, this first pass only fills options.outWidth
                        // and outHeight, without allocating pixels.
                        BitmapFactory.decodeFile(path, options);
                        options.inJustDecodeBounds = false;
                        // Scales the image so its height lands near 200 pixels. Example: outHeight
                        // 1000 gives 1000 / 200 = 5; any height under 200 gives 0, which is
                        // replaced by 1 (no scaling).
                        int heightRatio = (int) (options.outHeight / (float) 200);
                        options.inSampleSize = heightRatio > 0 ? heightRatio : 1;
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        // decodeFile returns null when the file cannot be read as an image; that
                        // is reported the same as no code found.
                        if (bitmap == null) {
                            decodeHandler.sendEmptyMessage(0);
                            return;
                        }

                        // Uses the whole bitmap as the crop; the source reads the first
                        // width*height bytes as luminance, the part convertToYuv fills, and the
                        // final false means no horizontal flip.
                        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                                convertToYuv(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, 0,
                                bitmap.getWidth(), bitmap.getHeight(), false);
                        // HybridBinarizer turns luminance into black and white by local regions;
                        // MultiFormatReader.decode throws NotFoundException when no supported
                        // barcode is found, which lands in the catch below.
                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                        MultiFormatReader reader = new MultiFormatReader();
                        try {
                            // 对图像进行解码
                            Result result = reader.decode(binaryBitmap);
                            String info = result.getText();
                            // A code whose text is empty is treated the same as no code found.
                            if (StringUtils.isEmpty(info)) {
                                decodeHandler.sendEmptyMessage(0);
                            } else {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = info;
                                decodeHandler.sendMessage(msg);
                            }
                            Log.e("", info);
                        } catch (NotFoundException e) {
                            // 若未从二维码中找到任何可解析的编码格式，则会抛出异常
                            decodeHandler.sendEmptyMessage(0);
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * yuv图像格式
     */
    public byte[] convertToYuv(Bitmap bitmap) {
        // Turns each ARGB pixel into one luminance byte, walking rows top to bottom so index y
        // always equals j * width + i.
        int inputWidth = bitmap.getWidth();
        int inputHeight = bitmap.getHeight();
        int[] argb = new int[inputWidth * inputHeight];

        bitmap.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);

        // Sized for a full luminance plane plus two quarter-size colour planes: a 100x100 bitmap
        // gives 15000 bytes, of which the loop writes the first 10000.
        byte[] yuv = new byte[inputWidth * inputHeight * 3 / 2];
        int y = 0;

        for (int j = 0; j < inputHeight; j++) {
            for (int i = 0; i < inputWidth; i++) {
                // YUV byte
                int R = argb[j * inputWidth + i] >> 16 & 0xff;
                int G = argb[j * inputWidth + i] >> 8 & 0xff;
                int B = argb[j * inputWidth + i] & 0xff;

                // Integer weighting of R, G and B, rounded by +128 and >> 8, then offset by 16;
                // alpha is ignored. Black gives (128 >> 8) + 16 = 16, and white gives ((220 * 255
                // + 128) >> 8) + 16 = 219 + 16 = 235.
                int Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                int U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                int V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // only the luminance plane is filled, clamped to 16..255
                yuv[y++] = (byte) ((Y < 16) ? 16 : ((Y > 255) ? 255 : Y));
            }
        }

        return yuv;
    }

    /**
     * Only request code 666, the one openCaptureScanner uses, is handled; PermissionHelper reads
     * grantResults and picks one of three callbacks: start the scan with request code 1, show a
     * rationale toast, or show a toast and open the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 666) {
            PermissionHelper.onRequestResult(context, "android.permission.CAMERA", grantResults, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    startActivityForResult(new Intent(context, CaptureActivity.class), 1);
                }

                @Override
                public void onRationale(String... permissions) {
                    showToast("我需要获取拍照权限才能继续使用哦");
                }

                @Override
                public void onDenied(String... permissions) {
                    showToast("请先在应用设置中开启拍照权限");
                    PermissionHelper.openAppSettings(context);
                }
            });
        }
    }
}
