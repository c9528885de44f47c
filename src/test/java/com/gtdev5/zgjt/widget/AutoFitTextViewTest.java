/*
 * One Robolectric test with native graphics lays out an AutoFitTextView 300 pixels wide, holding a
 * 17-character amount at a 60-pixel text size. It then draws the view onto a bitmap of its
 * laid-out height. Finally it checks that the paint's measured width of the same text is at most
 * 300 pixels.
 */
package com.gtdev5.zgjt.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An amount wider than its fixed-width view is drawn at a size that fits the view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoFitTextViewTest {

    @Test
    public void textWiderThanTheViewShrinksToFit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoFitTextView amount = new AutoFitTextView(activity);
        amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        amount.setText("98765432109876.00");
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(amount, new FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(frame);
        // Runs pending main-looper work, so layout is done before getHeight is read for the
        // bitmap.
        shadowOf(Looper.getMainLooper()).idle();

        // The text is measured after this draw, so the check sees the text size the paint holds
        // once the view has drawn.
        amount.draw(new Canvas(Bitmap.createBitmap(300, amount.getHeight(), Bitmap.Config.ARGB_8888)));
        float width = amount.getPaint().measureText("98765432109876.00");
        // On failure, the message shows the measured width that went past 300.
        assertTrue(width + " > 300", width <= 300);
    }
}
