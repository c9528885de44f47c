/*
 * Draws an image clipped to a speech-bubble shape: a rounded rectangle with a small triangular
 * arrow on the left or right. It also tracks touches itself to fire click and long-click
 * listeners. Attributes are read once in the constructor. Each onMeasure rebuilds the path and
 * paint from the measured size, and onDraw clips to that path, filling it with the bubble color
 * while pressed. The pressed, touchOutside and longPressTriggered flags are shared between the
 * touch handlers and a delayed long-press runnable.
 */
package com.gtdev5.zgjt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.gtdev5.zgjt.R;

@SuppressLint("AppCompatCustomView")
public class BubbleImageView extends ImageView {
    /**
     * Set from the measured size in initDrawables and used as the path's right and bottom edges.
     */
    private int width = 0;
    private int height = 0;
    /**
     * The x offset, from the left or right edge, where the arrow's base meets the rounded body.
     */
    private int arrowSize = 10;
    private int borderWidth = 2;
    private int cornerRadius = 0;

    private int arrowHeight = 20;

    private Paint paint;
    private Path bubblePath;
    private Rect visibleRect;
    private int bubbleColor;
    private boolean pressed = false;
    /**
     * Starts true and is cleared on each ACTION_DOWN; a click fires on release only while it is
     * false.
     */
    private boolean touchOutside = true;
    private boolean longPressTriggered = false;

    /**
     * Kept here rather than in the superclass, so clicks come only from this class's own touch
     * handling.
     */
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    private Runnable longPressRunnable;
    /**
     * 1 puts the arrow on the left and 2 on the right; any other value builds an empty path.
     */
    private int arrowDirection = 1;

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * For direction 1 with arrowSize 20, the triangle's base runs along x=20 from y=30 to y=50,
     * and its tip sits at (10,40). The body is a rounded rectangle from x=20 to the full width.
     */
    private void buildPath() {
        bubblePath = new Path();

        switch (arrowDirection) {
            case 1:
                bubblePath.moveTo(arrowSize, 50);
                bubblePath.lineTo(10, 40);
                bubblePath.lineTo(arrowSize, 30);
                bubblePath.close();
                bubblePath.addRoundRect(new RectF(arrowSize, 0, width, height),
                        cornerRadius, cornerRadius, Path.Direction.CW);
                break;
            case 2:
                bubblePath.moveTo(width - arrowSize, 50);
                bubblePath.lineTo(width - 10, 40);
                bubblePath.lineTo(width - arrowSize, 30);
                bubblePath.close();
                bubblePath.addRoundRect(new RectF(0, 0, width - arrowSize,
                                height), cornerRadius, cornerRadius, Path.Direction.CW);
                break;
        }
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attributes = obtainAttributes(context, attrs,
                R.styleable.BubbleImageView);

        // Indices into R.styleable.BubbleImageView
        arrowHeight = attributes.getDimensionPixelSize(R.styleable.BubbleImageView_bubbleArrowHeight, 20);
        // Each default here applies only when the XML omits the attribute, so an unset arrow size
        // becomes 20px, not the field's initial 10.
        arrowSize = attributes.getDimensionPixelSize(R.styleable.BubbleImageView_bubbleArrowSize, 20);
        borderWidth = attributes.getDimensionPixelSize(R.styleable.BubbleImageView_bubbleBorderWidth, 20);
        cornerRadius = attributes.getDimensionPixelSize(R.styleable.BubbleImageView_bubbleCornerRadius, 10);
        bubbleColor = attributes.getColor(R.styleable.BubbleImageView_bubbleColor,
                context.getResources().getColor(R.color.color4));
        arrowDirection = attributes.getInt(R.styleable.BubbleImageView_bubbleArrowDirection, 1);
        // Recycled only after the last read, since the TypedArray must not be used afterwards.
        attributes.recycle();

    }

    /**
     * Cancels a long press left pending from an earlier gesture before a new one may be scheduled.
     */
    private void handleTouchDown(final MotionEvent event) {
        touchOutside = false;
        pressed = true;
        if (longPressRunnable != null) {
            getHandler().removeCallbacks(longPressRunnable);
        }
        // Redraws so onDraw paints the pressed overlay.
        invalidate();
        if (longClickListener != null) {
            this.scheduleLongPress();
        }
    }

    /**
     * Runs from onMeasure, so the path follows the latest measured size.
     */
    private void initDrawables() {
        this.height = getMeasuredHeight();
        this.width = getMeasuredWidth();

        // Must follow the width and height assignments, since the path is built from them.
        buildPath();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bubbleColor);

        // Allocated here and refilled by each handleTouchMove.
        visibleRect = new Rect();
    }

    private boolean handleTouchMove(final MotionEvent event) {
        // Raw event coordinates are tested against the global visible rectangle taken now, since
        // the view may have moved (a scrolled list) since it was measured.
        this.getGlobalVisibleRect(visibleRect);
        if (!visibleRect.contains((int) event.getRawX(),
                (int) event.getRawY())) {
            // Moved outside the view.
            pressed = false;
            invalidate();
            touchOutside = true;

            return false;
        } else {
            return true;
        }
    }

    /**
     * A single runnable is created lazily and reused across gestures. It is posted after the
     * system long-press timeout.
     */
    private void scheduleLongPress() {
        // Reset so an earlier long press does not block the click of this gesture.
        longPressTriggered = false;
        if (longPressRunnable == null) {
            longPressRunnable = new LongPressRunnable();
        }
        this.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
    }

    private void handleTouchUp(final MotionEvent event) {
        // A click fires only if no long-press ran and the finger never left the view.
        if (!longPressTriggered && !touchOutside) {
            // Clearing pressed also disarms a long press still pending, because LongPressRunnable
            // checks this flag.
            pressed = false;
            invalidate();

            if (clickListener != null) {
                clickListener.onClick(this);
            }
        }
    }

    /**
     * Allows children to override the retrieval of the view's attributes.
     *
     * @param context App context
     * @param attrs   Attribute set
     * @param ids     Attribute ids
     * @return a TypedArray holding an array of the view attribute values.
     */
    protected TypedArray obtainAttributes(final Context context,
                                          final AttributeSet attrs, final int[] ids) {
        // No default style attribute or style resource is passed.
        return context.obtainStyledAttributes(attrs, ids, 0, 0);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Clip drawing to the bubble shape
        canvas.clipPath(bubblePath);

        // Call original onDraw method to do the original drawing
        super.onDraw(canvas);

        // While pressed, the whole bubble is filled with bubbleColor over the image.
        if (pressed) {
            canvas.drawPath(bubblePath, paint);
        }

    }

    @Override
    public void onMeasure(final int widthMeasureSpec,
                          final int heightMeasureSpec) {
        // super runs first so that getMeasuredWidth and getMeasuredHeight hold the new size when
        // the path is rebuilt.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.initDrawables();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                // Returning true on down keeps the later move, up and cancel events of the gesture
                // coming to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                return handleTouchMove(event);

            case MotionEvent.ACTION_CANCEL:
                // A parent took the gesture over: no click, and a pending long press finds the
                // press released.
                pressed = false;
                touchOutside = true;
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                return true;
        }
        // Any other action is consumed as well.
        return true;
    }

    @Override
    public void setOnClickListener(final OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setOnLongClickListener(
            final OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Runs on the view's thread after the timeout. It acts only if the press is still held, and it
     * marks longPressTriggered so the following ACTION_UP fires no click. It then clears the
     * overlay.
     */
    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            if (pressed && longClickListener != null) {
                longClickListener.onLongClick(BubbleImageView.this);
                longPressTriggered = true;
                pressed = false;
                postInvalidate();
            }
        }
    }
}
