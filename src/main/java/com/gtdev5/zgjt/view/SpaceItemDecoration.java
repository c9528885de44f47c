package com.gtdev5.zgjt.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels on every side of each item, so neighbouring items are 2 x space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items at the edges also get space towards the list's border, half the gap between two
        // items.
        outRect.set(space, space, space, space);
    }
}
