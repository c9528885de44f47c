package com.gtdev5.zgjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports every change of its scroll position, and whether a finger was on the
 * screen at that moment (a drag) or not (a fling or a scrollTo from code).
 */
public class MyScrollview extends ScrollView {

    private ScrollListener listener;
    /**
     * This stays false until the first touch, so a scroll set from code before any touch reports
     * fromUser false.
     */
    private boolean touching = false;

    public interface ScrollListener {
        void onScroll(boolean fromUser, int scrollY);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    // dispatchTouchEvent sees every event, also those a child goes on to handle.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After the finger lifts, a fling keeps scrolling with touching false.
                touching = false;
                break;
        }
        // The flag is set before the event is passed on, so a scroll caused by this same MOVE
        // already sees touching true.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Scrolls before setListener is called are not reported to anyone.
            listener.onScroll(touching, t);
        }
    }
}
