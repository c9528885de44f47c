package com.gtdev5.zgjt.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps on a bubble image below a tall spacer in a scroll view, as in a chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleImageViewTest {

    private int clicks;
    private BubbleImageView bubble;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set: no custom attributes are given.
        bubble = new BubbleImageView(activity, Robolectric.buildAttributeSet().build());
        bubble.setOnClickListener(v -> clicks++);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // The 2000px spacer puts the 200px bubble below the first screen, so the later scroll
        // moves it.
        column.addView(new View(activity), new LinearLayout.LayoutParams(100, 2000));
        column.addView(bubble, new LinearLayout.LayoutParams(200, 200));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        activity.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolled after layout, so the bubble shows away from where it was measured.
        scroll.scrollTo(0, 1800);
        // Lets the scroll take effect before any touch is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An event at the middle of the bubble as it now shows, moved by dx pixels. */
    private void touch(int action, int dx) {
        // The global visible rect follows the scroll, so the touch targets the bubble where it
        // shows now.
        Rect shown = new Rect();
        bubble.getGlobalVisibleRect(shown);
        // Each call obtains a new event, with down time, event time and meta state all 0.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, shown.centerX() + dx, shown.centerY(), 0));
    }

    @Test
    public void aTapWithSlightMovementAfterTheListScrolledClicks() {
        touch(MotionEvent.ACTION_DOWN, 0);
        // A 2px drift is small enough that the up still counts as a tap.
        touch(MotionEvent.ACTION_MOVE, 2);
        touch(MotionEvent.ACTION_UP, 2);
        assertEquals(1, clicks);
    }

    @Test
    public void aGestureTheParentTakesOverDoesNotClick() {
        touch(MotionEvent.ACTION_DOWN, 0);
        // A parent that takes over the gesture sends CANCEL and no UP follows, so no click is
        // made.
        touch(MotionEvent.ACTION_CANCEL, 0);
        assertEquals(0, clicks);
    }
}
