/*
 * Shows the in-progress withdrawal detail screen from the time, amount and card text passed in the
 * intent. `initView` binds the views and then calls `initStatusBarSpace`, which sizes a spacer to
 * the system status bar height. `initData` builds the deal number and the arrival deadline from
 * the full time string, then trims that string for the two short time labels. The amount is shown
 * in two places with the 元 suffix.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.DateUtils;
import com.gtdev5.zgjt.util.MoneyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class QQMakeCashDealWithPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_charge1)
    TextView tvCharge1;
    @BindView(R.id.tv_charge2)
    TextView tvCharge2;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_dealnum)
    TextView tvDealnum;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    @BindView(R.id.v_qqblacktitle)
    View vStatusBarSpace;

    /**
     * 初始化设置，手动设置状态栏背景高度以及颜色
     */
    private void initStatusBarSpace() {
        setDefaultStatusBar();
        setTheme(R.style.AppTheme_NoActionBar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatusBarSpace.getLayoutParams();
        // If the platform has no status_bar_height dimension, -1 is kept; as a layout height, -1
        // is `MATCH_PARENT`.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The spacer sits in a `LinearLayout`, which is why its params are cast to
        // `LinearLayout.LayoutParams`.
        layoutParams.height = statusBarHeight;
        vStatusBarSpace.setLayoutParams(layoutParams);
        StatusBarCompat.setFitsSystemWindows(getWindow(), true);
    }

    /**
     * Parses the time with the pattern yyyy-MM-dd HH:mm, adds one day and formats it as MM-dd
     * 23:59. `SimpleDateFormat.parse(String)` does not have to consume the whole input, so a
     * trailing :ss still parses. `Calendar` is lenient by default, so on the last day of a month
     * the added day rolls into the first of the next month. If parsing fails, the current date is
     * formatted instead, without the added day.
     */
    private String computeDeadline(String time) {
        String deadlineTime;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date dt = sdf.parse(time);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(dt);
            rightNow.set(Calendar.DAY_OF_MONTH, rightNow.get(Calendar.DATE) + 1);//最晚到账时间
            deadlineTime = DateUtils.format(rightNow, "MM-dd 23:59");
        } catch (ParseException e) {
            e.printStackTrace();
            Calendar calendar = Calendar.getInstance();
            deadlineTime = DateUtils.format(calendar, "MM-dd 23:59");
        }
        return deadlineTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qqmake_cash_deal_with_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBarSpace();
        tvFinsh.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String timeString = intent.getStringExtra(RecordKeys.makeCashTime);
        tvDealnum.setText(MoneyFormatter.createDealNumber(timeString));
        tvTime3.setText(computeDeadline(timeString));//计算时间截至时间
        // Drops the first 5 characters (year and dash) and the last 3. For a value shaped
        // yyyy-MM-dd HH:mm:ss (19 chars), substring(5, 16) keeps MM-dd HH:mm.
        timeString = timeString.substring(5, timeString.length() - 3);
        tvTime1.setText(timeString);
        tvTime2.setText(timeString);

        // A missing amount extra is joined as the text "null" before 元.
        String charge = intent.getStringExtra(RecordKeys.makeCashCharge) + "元";
        tvCharge1.setText(charge);
        tvCharge2.setText(charge);

        tvBankcardinfo.setText(intent.getStringExtra(RecordKeys.makeCashCardInfo));
        checkVipDialog();
    }
}
