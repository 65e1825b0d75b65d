// Stand-in for the TwinklingRefreshLayout library, which no registry serves (see README.md).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the TwinklingRefreshLayout library: a FrameLayout around one content view (its first
 * child). Pulling the content down while it is at its top starts a refresh, pulling it up while it
 * is at its end starts a load-more (if enabled). While one runs, a spinner shows in the gap the
 * content leaves; finishRefreshing()/finishLoadmore() slide the content back.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing, loading;
    private final int touchSlop;
    /** Pull distance (px) that starts a refresh or load-more, and the height of the spinner gap. */
    private final int threshold;
    private ProgressBar header, footer;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated content, so the content stays child 0.
        header = addSpinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = addSpinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addSpinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        int size = threshold * 2 / 3, margin = (threshold - size) / 2;
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = lp.bottomMargin = margin;
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    private View content() {
        return getChildAt(0);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Shows the refresh header and calls the listener's onRefresh. */
    public void startRefresh() {
        refreshing = true;
        show(header, threshold);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        hide(header);
    }

    public void finishLoadmore() {
        loading = false;
        hide(footer);
    }

    private void startLoadMore() {
        loading = true;
        show(footer, -threshold);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void show(ProgressBar bar, int offset) {
        if (bar != null) {
            bar.setVisibility(VISIBLE);
        }
        if (content() != null) {
            content().animate().translationY(offset).setDuration(150);
        }
    }

    private void hide(ProgressBar bar) {
        if (bar != null) {
            bar.setVisibility(GONE);
        }
        if (content() != null && !refreshing && !loading) {
            content().animate().translationY(0).setDuration(150);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content() == null || refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectPull(ev.getY() - downY);
        }
        return pull != 0;
    }

    /** A pull starts once the finger passed the slop and the content cannot scroll that way. */
    private void detectPull(float dy) {
        if (pull == 0 && dy > touchSlop && !content().canScrollVertically(-1)) {
            pull = 1;
        } else if (pull == 0 && dy < -touchSlop && enableLoadmore && !content().canScrollVertically(1)) {
            pull = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                detectPull(dy);
                // Half the finger distance, only in the direction of the pull, at most two thresholds.
                float t = pull > 0 ? Math.min(Math.max(dy / 2, 0), threshold * 2)
                        : pull < 0 ? Math.max(Math.min(dy / 2, 0), -threshold * 2) : 0;
                content.setTranslationY(t);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float done = content.getTranslationY();
                int dir = pull;
                pull = 0;
                if (dir > 0 && done >= threshold) {
                    startRefresh();
                } else if (dir < 0 && done <= -threshold) {
                    startLoadMore();
                } else {
                    content.animate().translationY(0).setDuration(150);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
