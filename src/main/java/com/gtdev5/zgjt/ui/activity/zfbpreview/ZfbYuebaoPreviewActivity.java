/*
 * Shows a preview screen built entirely from Intent string extras: a background image read from a
 * file path, formatted totals, two figures padded to four decimals, and a yesterday-income value
 * computed from two of the extras. initView binds the views and wires the back view and a drag
 * handler, and initData then fills them. Dragging the llMove block moves it vertically through its
 * top margin and tints it and the bottom bar grey until the finger lifts.
 */
package com.gtdev5.zgjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;
import com.gtdev5.zgjt.util.MoneyFormatter;

public class ZfbYuebaoPreviewActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.v_back)
    View vBack;
    @BindView(R.id.tv_yestoday_get)
    TextView tvYestodayGet;
    @BindView(R.id.tv_all_charge)
    TextView tvAllCharge;
    @BindView(R.id.tv_all_getcharge)
    TextView tvAllGetcharge;
    @BindView(R.id.tv_wan_get)
    TextView tvWanGet;
    @BindView(R.id.tv_7days_get)
    TextView tv7daysGet;
    @BindView(R.id.ll_move)
    ConstraintLayout llMove;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_botom_)
    LinearLayout llBottom;
    /**
     * Touch-down point in llMove's own coordinates, since MotionEvent.getX/getY are relative to
     * the view that got the event; set on ACTION_DOWN and subtracted on every ACTION_MOVE.
     */
    float touchDownX = 0;
    float touchDownY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_yuebao_preview;
    }

    @Override
    protected void initView() {
        // Binding must come before any @BindView field is used below, because those fields stay
        // null until it runs.
        ButterKnife.bind(this);
        vBack.setOnClickListener(view -> finish());
        llMove.setOnTouchListener(this);
    }

    @Override
    protected void initData() {
        checkVipDialog();
        Intent intent = getIntent();
        // The background extra is treated as an image file path, which this BitmapDrawable
        // constructor decodes.
        BitmapDrawable background = new BitmapDrawable(intent.getStringExtra(RecordKeys.yebBg));
        rlBg.setBackground(background);
        String allChargeText = "总金额 " + MoneyFormatter.format(intent.getStringExtra(RecordKeys.yebAllCharge)) + " 元";
        tvAllCharge.setText(allChargeText);
        tvAllGetcharge.setText(MoneyFormatter.format(intent.getStringExtra(RecordKeys.yebAllGetCharge)));
        // Both rate figures go through toFourDecimals rather than MoneyFormatter, so they show
        // exactly four decimal places.
        tvWanGet.setText(toFourDecimals(intent.getStringExtra(RecordKeys.yebWanGet)));
        tv7daysGet.setText(toFourDecimals(intent.getStringExtra(RecordKeys.yeb7DaysGet)));
        showYesterdayIncome(intent);
    }

    private void moveLayout(int x, int y) {
        // The cast needs llMove's parent to be a RelativeLayout, or it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llMove.getLayoutParams();
        // The margin grows by the finger's offset from its touch-down point. Because the view then
        // moves under the finger, the next event's offset is measured from the new position, so
        // each move adds only the fresh step.
        params.topMargin += y;
        llMove.setLayoutParams(params);
    }

    private void showYesterdayIncome(Intent intent) {
        // Float.valueOf throws if either extra is missing or not numeric, so both extras must hold
        // plain numbers.
        float allCharge = Float.valueOf(intent.getStringExtra(RecordKeys.yebAllCharge));
        float rate = Float.valueOf(intent.getStringExtra(RecordKeys.yeb7DaysGet));
        // The 7-day figure is used as an annual percentage spread over 365 days, e.g. 10000 total
        // at 3.65 gives 10000 * 3.65 / 100 / 365 = 1.0.
        float income = allCharge * rate / 100 / 365;
        tvYestodayGet.setText(MoneyFormatter.format(String.valueOf(income)));
    }

    //  4位小数
    private String toFourDecimals(String s) {
        // Pads with zeros or truncates to exactly four decimals, without rounding: "5" becomes
        // "5.0000", "1.2" becomes "1.2000", "1.23456" becomes "1.2345".
        if (!s.contains(".")) {
            s += ".0000";
        } else {
            // split drops trailing empty strings, so "3." yields a single part and reaches the
            // else branch below, giving "3.0000".
            String[] ss = s.split("\\.");
            if (ss.length > 1) {
                switch (ss[1].length()) {
                    case 0:
                        s += "0000";
                        break;
                    case 1:
                        s += "000";
                        break;
                    case 2:
                        s += "00";
                        break;
                    case 3:
                        s += "0";
                        break;
                    default:
                        s = ss[0] + "." + ss[1].substring(0, 4);
                        break;
                }
            } else {
                s += "0000";
            }
        }
        return s;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                // Grey marks the block as being dragged, and ACTION_UP restores the two layout
                // colours.
                llMove.setBackgroundColor(getResources().getColor(R.color.grey));
                llBottom.setBackgroundColor(getResources().getColor(R.color.grey));
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (motionEvent.getX() - touchDownX);
                int y = (int) (motionEvent.getY() - touchDownY);
                moveLayout(x, y);
                break;
            case MotionEvent.ACTION_UP:
                llMove.setBackgroundColor(getResources().getColor(R.color.yeb_red_bg1));
                llBottom.setBackgroundColor(getResources().getColor(R.color.yeb_ren_bg2));
                break;
            default:
                break;
        }
        return true;
    }

}
