/*
 * Shrinks the text size one pixel at a time until the current text fits the view's width minus its
 * padding, and redoes this after every draw. onDraw hands the text and view width to fitText.
 * fitText tries sizes on a copy of the view's paint and applies the final size in pixels.
 */
package com.gtdev5.zgjt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class AutoFitTextView extends AppCompatTextView {

    public AutoFitTextView(final Context context) {
        super(context);
    }

    public AutoFitTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private Paint paint;
    private float fittedTextSize;

    private void fitText(final String text, final int width) {
        if (text == null || width <= 0) return;

        // The trial sizes go on a copy, so the displayed paint changes only through the final
        // setTextSize.
        paint = new Paint();
        paint.set(getPaint());

        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        final int textLength = text.length();
        int textWidth = 0;

        final Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        textWidth = bounds.width();

        fittedTextSize = getTextSize();

        // Each pass lowers the size by one pixel and measures again with measureText. For example,
        // text at 40px that first fits at 37px takes three passes.
        while (textWidth > viewWidth) {
            fittedTextSize--;
            paint.setTextSize(fittedTextSize);
            textWidth = (int) Math.ceil(paint.measureText(text, 0, textLength));
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        fitText(getText().toString(), getWidth());
    }
}
