/*
 * Shows the balance preview: the chosen image becomes the background and the three amounts are
 * shown as text. `initData` reads the intent extras sent by the set screen. The balance and Q coin
 * texts can be dragged. `onTouch` stores the down point, `moveView` shifts margins on each move,
 * and the shared container is grey while a drag lasts. The points text has no touch listener, so
 * it stays where the layout puts it.
 */
package com.gtdev5.zgjt.ui.activity.qqpreview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

public class QQCountPreviewActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.tv_countcharge)
    TextView tvCountcharge;
    @BindView(R.id.tv_qqcoincharge)
    TextView tvQqcoincharge;
    @BindView(R.id.tv_jifencharge)
    TextView tvJifencharge;
    @BindView(R.id.ll_charge_liner)
    LinearLayout llChargeLiner;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.v_back)
    View vBack;

    /**
     * Position of the last ACTION_DOWN relative to the touched view; each ACTION_MOVE offset is
     * measured from here.
     */
    float touchDownX = 0f;
    float touchDownY = 0f;

    //移动所选textview的位置
    private void moveView(TextView textView, int distanceX, int distanceY) {
        // Vertical movement changes the top margin of the shared `llChargeLiner`. Dragging either
        // text therefore moves all texts in the container up or down together.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) llChargeLiner.getLayoutParams();
        relativeLayoutParams.topMargin += distanceY;
        llChargeLiner.setLayoutParams(relativeLayoutParams);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Horizontal movement changes only the touched text's left margin, so each text slides
        // sideways on its own.
        linearLayoutParams.leftMargin += distanceX;
        textView.setLayoutParams(linearLayoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qqcount_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Only these two texts receive `onTouch`, so only they can be dragged.
        tvCountcharge.setOnTouchListener(this);
        tvQqcoincharge.setOnTouchListener(this);

        vBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Decodes the image file at the path sent as `qqCountBgPath` and uses it as the background
        // of `rlBg`.
        BitmapDrawable drawable = new BitmapDrawable(intent.getStringExtra(RecordKeys.qqCountBgPath));
        rlBg.setBackground(drawable);
        tvCountcharge.setText(intent.getStringExtra(RecordKeys.qqCountCharge));
        tvQqcoincharge.setText(intent.getStringExtra(RecordKeys.qqCountQqCoin));
        tvJifencharge.setText(intent.getStringExtra(RecordKeys.qqCountJifen));
        // Runs after all values are shown, so any VIP dialog appears over the finished preview.
        checkVipDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true at the end claims the whole gesture, so this view keeps receiving the
        // MOVE and UP events after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://设置点击下的颜色背景
                touchDownX = event.getX();
                touchDownY = event.getY();
                llChargeLiner.setBackgroundColor(getResources().getColor(R.color.grey));
                break;
            case MotionEvent.ACTION_MOVE:
                // `MotionEvent` coordinates are relative to the view, which moves with each step.
                // If the finger moves 10 px right, the delta is 10 and the view shifts 10 px. The
                // finger is then back at the stored down point, and the next delta starts near 0.
                // The margins therefore follow the finger without building up extra offset.
                switch (v.getId()) {
                    case R.id.tv_countcharge:
                        moveView(tvCountcharge, (int) (event.getX() - touchDownX), (int) (event.getY() - touchDownY));
                        break;
                    case R.id.tv_qqcoincharge:
                        moveView(tvQqcoincharge, (int) (event.getX() - touchDownX), (int) (event.getY() - touchDownY));
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Restores the container's background once the finger lifts.
                llChargeLiner.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;
        }
        return true;
    }
}
