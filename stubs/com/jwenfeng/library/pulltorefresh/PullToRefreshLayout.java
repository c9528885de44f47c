/*
 * Stand-in for the pull-to-refresh library's layout (com.jwenfeng.library.pulltorefresh, 1.2
 * API), which no registry serves. It wraps one content child from XML. Pulling down at the top
 * past a threshold calls refresh(); pulling up at the bottom past it calls loadMore() and shows
 * the footer; each holds until finishRefresh() / finishLoadMore().
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.jwenfeng.library.pulltorefresh.view.FooterView;

public class PullToRefreshLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    /** Pull distance that starts a refresh or a load. */
    private final float threshold;

    private View contentView;
    private FooterView footerView;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;

    private float downY;
    private int pull = NONE;
    private boolean refreshing;
    private boolean loading;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** The footer sits at the bottom, shown only while pulling up or loading. */
    public void setFooterView(FooterView footerView) {
        if (this.footerView != null) {
            removeView(this.footerView.getView());
        }
        this.footerView = footerView;
        View view = footerView.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void finishRefresh() {
        refreshing = false;
        moveContent(0);
    }

    public void finishLoadMore() {
        loading = false;
        moveContent(0);
        if (footerView != null) {
            footerView.normal();
            footerView.getView().setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return watch(ev);
    }

    /** Takes the touch over once it pulls down at the top or up at the bottom, where allowed. */
    private boolean watch(MotionEvent ev) {
        if (contentView == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh && !ViewCompat.canScrollVertically(contentView, -1)) {
                    pull = PULL_DOWN;
                } else if (dy < -touchSlop && canLoadMore && !ViewCompat.canScrollVertically(contentView, 1)) {
                    pull = PULL_UP;
                    if (footerView != null) {
                        footerView.getView().setVisibility(VISIBLE);
                        footerView.begin();
                    }
                }
                break;
        }
        return pull != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pull == NONE) {
            // No child took the touch, so it comes here: keep watching it for a pull.
            watch(ev);
            return true;
        }
        // Half the finger's travel, so the content lags behind it.
        float distance = Math.abs(ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_DOWN) {
                    moveContent(Math.max(0, ev.getY() - downY) / 2);
                } else {
                    moveContent(-Math.max(0, downY - ev.getY()) / 2);
                    if (footerView != null) {
                        footerView.progress(distance, threshold);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(pull == PULL_DOWN ? ev.getY() > downY : ev.getY() < downY, distance);
                pull = NONE;
                return true;
        }
        return true;
    }

    /** The finger left: start the refresh or load when pulled far enough, else spring back. */
    private void release(boolean rightWay, float distance) {
        boolean far = rightWay && distance >= threshold;
        if (pull == PULL_DOWN) {
            if (far) {
                refreshing = true;
                moveContent(threshold);
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            } else {
                moveContent(0);
            }
        } else {
            if (footerView != null) {
                footerView.finishing(distance, threshold);
            }
            if (far) {
                loading = true;
                moveContent(-threshold);
                if (footerView != null) {
                    footerView.loading();
                }
                if (refreshListener != null) {
                    refreshListener.loadMore();
                }
            } else {
                finishLoadMore();
            }
        }
    }

    /** Shifts the content; the footer follows it up from the bottom edge. */
    private void moveContent(float y) {
        if (contentView != null) {
            contentView.setTranslationY(y);
        }
        if (footerView != null) {
            View footer = footerView.getView();
            footer.setTranslationY(Math.max(0, footer.getHeight() + y));
        }
    }
}
