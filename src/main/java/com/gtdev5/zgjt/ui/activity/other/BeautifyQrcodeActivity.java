/*
 * Lets the user pick one of ten decorative backgrounds, draws a QR code for the intent's string
 * onto it, and can save the result to storage. A horizontal strip of thumbnails calls renderQrcode
 * with the tapped position, which indexes parallel arrays for the background, the QR size, its
 * offset and its colour. renderQrcode waits for the next layout pass, paints the code over a copy
 * of the shown background and displays that copy. saveToPhoto reads the displayed view back, so it
 * saves whatever the last render produced.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.BottomImageAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.BitmapSaver;
import com.gtdev5.zgjt.util.DensityUtil;
import com.gtdev5.zgjt.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeautifyQrcodeActivity extends BaseActivity {

    @BindView(R.id.rv_bottom_pic)
    RecyclerView rvBottomPic;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.bt_save)
    Button bt_save;

    private BottomImageAdapter bottomAdapter;


    private String content;

    /**
     * These are parallel tables indexed by thumbnail position, each with ten entries. They must
     * stay the same length, or a tap past the end of the shortest one throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] thumbResIds =
            {
                    R.mipmap.dashu_s,
                    R.mipmap.hh_s,
                    R.mipmap.juhua_s,
                    R.mipmap.qiang_s,
                    R.mipmap.fangzhis,
                    R.mipmap.qiqs,
                    R.mipmap.xiangks,
                    R.mipmap.panzis,
                    R.mipmap.chanans,
                    R.mipmap.apples,

            };
    private int[] imageResIds =
            {
                   R.mipmap.dashu,
                   R.mipmap.hhh,
                   R.mipmap.juhua,
                   R.mipmap.qiang,
                   R.mipmap.fangzi,
                   R.mipmap.qiq,
                   R.mipmap.ziangk,
                   R.mipmap.panzhi,
                   R.mipmap.chanan,
                   R.mipmap.apple

            };
    /**
     * {x, y} top-left corner of the code on the background, in dp, converted to pixels when drawn.
     */
    private int[][] pixelOffsets =
            {
                    {20, 20}, {20, 20}, {20, 20}, {20, 20}, {20, 20},
                    {20, 20}, {20, 20}, {20, 20}, {20, 20}, {20, 20}
            };
    private int[] qrSizes =
            {
                    120, 120, 120, 120, 120, 120, 120, 120, 120, 120
            };
    private int[] colorResIds =
            {
                    R.color.qrcode_shu,
                    R.color.qrcode_qiqiu,
                    R.color.qrcode_shu,
                    R.color.qrcode_zhiwen,
                    R.color.qrcode_fangzi,
                    R.color.qrcode_qiqiu,
                    R.color.qrcode_shu,
                    R.color.qrcode_panzi,
                    R.color.qrcode_zhiwen,
                    R.color.qrcode_apple
            };


    private int currentIndex = 0;


    private void saveToPhoto() {

        // The drawing cache holds the view as currently shown, including the overlaid code, so
        // this captures the composed picture rather than the bare background resource.
        imageView.setDrawingCacheEnabled(true);
        Bitmap tmp = imageView.getDrawingCache();
        if (PermissionHelper.hasStoragePermission(context)) {
            String savedPath = BitmapSaver.saveToSdcard(tmp, 100);
            // A media-scan broadcast for the saved file lets gallery apps list it without waiting
            // for a rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(savedPath));
            intent.setData(uri);
            sendBroadcast(intent);
            showToast("");
        } else {
            showToast("请先授予本应用读写手机相册权限");
        }


    }


    private void renderQrcode(final int position) {
        imageView.setImageResource(imageResIds[position]);

        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {

                    //生成二维码图片
                    Bitmap bitmap = EncodingHandler.createQRCode(content, DensityUtil.dp2px(context, qrSizes[position]), getResources().getColor(colorResIds[position]));

                    imageView.setDrawingCacheEnabled(true);
                    // A Canvas can only draw into a mutable bitmap, so the cache is copied as
                    // mutable ARGB_8888; drawing on the copy leaves the view's own cache
                    // untouched.
                    Bitmap tmp = imageView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(tmp);
                    // Trims a border of one twentieth of the code's side. Example: at 120 dp on a
                    // density-3 screen the code is 360 px, margin is 18, and rectSrc spans 18 to
                    // 342 on each axis.
                    int margin = bitmap.getHeight() / 20 ;
                    Rect rectSrc = new Rect(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

                    Paint paint = new Paint();
                    //设置颜色
                    paint.setColor(context.getResources().getColor(R.color.groupimageback));
                    // The trimmed code is stretched over a qrSizes square at the offset. Example:
                    // with {20, 20} and 120 dp at density 3, this spans 60 to 420 px on both axes.
                    Rect rectDest = new Rect(DensityUtil.dp2px(context, pixelOffsets[position][0]), DensityUtil.dp2px(context, pixelOffsets[position][1]), DensityUtil.dp2px(context, pixelOffsets[position][0]) + DensityUtil.dp2px(context, qrSizes[position]), DensityUtil.dp2px(context, pixelOffsets[position][1]) + DensityUtil.dp2px(context, qrSizes[position]));
                    canvas.drawBitmap(bitmap, rectSrc, rectDest, paint);
                    // Showing the composed bitmap triggers another layout pass; removing the
                    // listener right after stops a second code from being painted onto this
                    // result.
                    imageView.setImageBitmap(tmp);
                    //移除监听
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (WriterException e) {
                    e.printStackTrace();
                    // The listener is also removed on failure, so a failed render does not retry
                    // on every later layout pass.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showToast("二维码生成失败");
                }
            }
        });

    }

    /**
     * Boxes the thumbnail ids into the List form that BottomImageAdapter takes.
     */
    private List<Integer> getThumbResIds() {
        List<Integer> list = new ArrayList<>();
        for (int i : thumbResIds) {
            list.add(i);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_butty_qrcode;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitleWithBack("");
        setDefaultStatusBar();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvBottomPic.setLayoutManager(mLayoutManager);

        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        bottomAdapter = new BottomImageAdapter(context, getThumbResIds(), new BottomImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(int position) {
                renderQrcode(position);
            }
        });
        rvBottomPic.setAdapter(bottomAdapter);
        bt_save.setOnClickListener((v) -> {
            saveToPhoto();
        });

    }

    @Override
    protected void initData() {
        // content has to be set before the first render because the layout callback encodes it.
        // currentIndex 0 shows the first background on entry.
        content = getIntent().getStringExtra(RecordKeys.qrCodeString);
        renderQrcode(currentIndex);
    }

}
