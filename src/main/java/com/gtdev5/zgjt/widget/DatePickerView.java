package com.gtdev5.zgjt.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gtdev5.zgjt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items. The selected item sits in the middle, larger and coloured; two rows
 * above and below it fade out. Dragging moves the wheel one item per row height, and on release
 * it settles on the middle item and reports that item's text.
 */
public class DatePickerView extends View {

    // Rows drawn above and below the middle one.
    private static final int SIDE_ROWS = 2;

    private List<String> dataList = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * How far the items are dragged from their resting place, in px; positive is downwards.
     * It stays within half a row: past that, the selection moves on one item.
     */
    private float offset = 0;
    private float lastY;
    private boolean canScroll = true;
    private boolean isLoop = true;

    private Paint paint;
    private int selectedColor;
    private int normalColor;
    private ValueAnimator settleAnimator;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        selectedColor = ContextCompat.getColor(context, R.color.picker_text_selected);
        normalColor = ContextCompat.getColor(context, R.color.picker_text_normal);
    }

    /**
     * The list is copied, so the caller may clear or refill its own list afterwards. The
     * selection goes back to the first item.
     */
    public void setData(List<String> data) {
        dataList = new ArrayList<>(data);
        // With an empty list, index 0 is out of range, so selectedIndex, offset and any running
        // settle are left as they were.
        setSelected(0);
    }

    /**
     * Selects by position without telling the listener. An index outside the data is ignored.
     */
    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        // A running settle would otherwise keep writing offset after it is reset.
        stopSettling();
        selectedIndex = index;
        offset = 0;
        invalidate();
    }

    /**
     * Selects the first item equal to the text, without telling the listener. Text that is not
     * in the data is ignored.
     */
    public void setSelected(String item) {
        setSelected(dataList.indexOf(item));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * With false the wheel ignores touches (e.g. when it holds a single item).
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * With true the last item is followed by the first one again; with false the wheel stops at
     * both ends.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    private float rowHeight() {
        // Five rows share the height: a 500px wheel has 100px rows.
        return getHeight() / (2f * SIDE_ROWS + 1);
    }

    /**
     * Maps a position that may run past either end onto the data: wrapped when looping, -1
     * otherwise.
     */
    private int indexAt(int position) {
        int size = dataList.size();
        if (isLoop) {
            // Two modulos keep negative positions in range: -1 with 10 items gives 9. Callers
            // check for an empty list first, since size 0 would divide by zero.
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float rowHeight = rowHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Text is at most 60% of a row high, leaving room between rows.
        float maxTextSize = rowHeight * 0.6f;
        // One extra row on each side, so an item dragged in from the edge is drawn too.
        for (int i = -SIDE_ROWS - 1; i <= SIDE_ROWS + 1; i++) {
            int index = indexAt(selectedIndex + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * rowHeight + offset;
            // 0 in the middle, 1 one row away, and so on.
            float distance = Math.abs(y - centerY) / rowHeight;
            // 15% smaller per row, down to 55%: two rows away is 70% of the largest size.
            paint.setTextSize(maxTextSize * Math.max(0.55f, 1f - 0.15f * distance));
            paint.setColor(distance < 0.5f ? selectedColor : normalColor);
            // setColor also replaces the alpha, so this must come after it. 30% fainter per row,
            // down to 15%: two rows away is 40%.
            paint.setAlpha((int) (255 * Math.max(0.15f, 1f - 0.3f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline so the middle of the text sits on y.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(dataList.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            // Default handling, so a fixed or empty wheel leaves touches unused.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the change since the last event, so each move adds only the new distance.
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection is final here; the settling only moves the drawing back.
                if (listener != null) {
                    // Also on ACTION_CANCEL and on a tap without movement: the item under the
                    // middle is reported either way.
                    listener.onSelect(dataList.get(selectedIndex));
                }
                settle();
                break;
        }
        // Taking the whole gesture makes the later move and up events arrive here.
        return true;
    }

    /**
     * Drags the items by dy px. Each half row past the middle moves the selection one item: up
     * the list when dragging down, down the list when dragging up.
     */
    private void moveBy(float dy) {
        float rowHeight = rowHeight();
        offset += dy;
        // A loop, so one fast move across several rows is handled in a single event.
        while (offset > rowHeight / 2) {
            // Without looping, the drag stops half a row past the first item.
            if (!isLoop && selectedIndex == 0) {
                offset = rowHeight / 2;
                break;
            }
            selectedIndex = indexAt(selectedIndex - 1);
            // Subtracting a row keeps every item drawn in the same place while the selection
            // moves.
            offset -= rowHeight;
        }
        while (offset < -rowHeight / 2) {
            if (!isLoop && selectedIndex == dataList.size() - 1) {
                offset = -rowHeight / 2;
                break;
            }
            selectedIndex = indexAt(selectedIndex + 1);
            offset += rowHeight;
        }
        invalidate();
    }

    /**
     * Moves the selected item back into the middle row.
     */
    private void settle() {
        settleAnimator = ValueAnimator.ofFloat(offset, 0);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            // Cleared, so the next call finds nothing to cancel.
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }
}
