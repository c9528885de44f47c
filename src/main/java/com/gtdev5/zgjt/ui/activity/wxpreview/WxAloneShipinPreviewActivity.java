/*
 * Shows a video-call preview: two screen images and a call time, all read from Intent extras, with
 * the small own-screen image draggable. Dragging works by turning finger movement into changes to
 * the image's top and right margins inside its ConstraintLayout parent.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.constant.RecordKeys;

public class WxAloneShipinPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_my_screen)
    ImageView ivMyScreen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_other_screen)
    ImageView ivOtherScreen;
    /**
     * Touch position inside the image at ACTION_DOWN. It is never updated during the drag.
     */
    private float downX;
    private float downY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_alone_shipin_preview;
    }

    @Override
    protected void initView() {
        checkVipDialog();
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.wx_shipingstatubair);
        // lets the small own-camera view be dragged around
        ivMyScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // These coordinates are relative to the image itself, not the screen.
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // For example, down at x=50 and a move to x=60 gives x1=-10, so
                        // rightMargin shrinks by 10 and the image shifts 10px right. The finger is
                        // then back at x=50 relative to the image, so the unchanged downX stays
                        // valid for the next move.
                        int x1 = (int) (downX - moveX);
                        int y1 = (int) (moveY - downY);
                        moveMyScreen(x1, y1);
                        break;
                }

                // Returning true for every action, including ACTION_DOWN, is what keeps the
                // following ACTION_MOVE events coming to this listener.
                return true;
            }
        });
    }

    private void moveMyScreen(int x, int y) {
        // The cast requires the image's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivMyScreen.getLayoutParams();
        params.topMargin += y;
        params.rightMargin += x;
        // Setting the params again is what makes the changed margins take effect in the next
        // layout pass.
        ivMyScreen.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        loadImage(ivMyScreen, intent.getStringExtra(RecordKeys.screenMy));
        loadImage(ivOtherScreen, intent.getStringExtra(RecordKeys.screenOther));
        tvTime.setText(intent.getStringExtra(RecordKeys.timeKey));

    }
}
