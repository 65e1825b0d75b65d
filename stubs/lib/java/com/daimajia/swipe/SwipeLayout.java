// Stand-in for the daimajia swipe library, which no registry serves (see README.md).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the daimajia swipe library: a row whose surface (its last child) slides left under
 * the finger to reveal the bottom view at its right edge (the view given to addDrag, by default the
 * first child). On release, or after a fling, it settles fully open or closed.
 */
public class SwipeLayout extends FrameLayout {

    /** LayDown: the bottom view stays still under the surface while the surface slides. */
    public enum ShowMode { LayDown }

    /** Right: the bottom view sits at the right edge and is revealed by swiping left. */
    public enum DragEdge { Right }

    private ShowMode showMode = ShowMode.LayDown;
    private View bottomView;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocity;
    private float downX, downY, startTx;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public void addDrag(DragEdge edge, View child) {
        bottomView = child;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return bottomView != null ? bottomView : getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** How far the surface may slide: the bottom view's width. */
    private int range() {
        View bottom = bottom();
        return bottom == null ? 0 : bottom.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // LayDown: the bottom view is pinned to the right edge, under the surface.
        View b = bottom();
        if (b != null && b != surface()) {
            int w = b.getMeasuredWidth();
            b.layout(right - left - w, b.getTop(), right - left, b.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                break;
        }
        return dragging;
    }

    private void startDragIfSideways(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (!dragging && surface() != null && range() > 0
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            startTx = surface().getTranslationX();
            downX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        View surface = surface();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                if (dragging) {
                    float tx = startTx + ev.getX() - downX;
                    surface.setTranslationX(Math.max(-range(), Math.min(0, tx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000);
                    float vx = velocity.getXVelocity();
                    // A fling decides the side; otherwise it opens when more than half revealed.
                    boolean open = Math.abs(vx) > minFling ? vx < 0
                            : surface.getTranslationX() < -range() / 2f;
                    settle(open);
                }
                dragging = false;
                velocity.recycle();
                velocity = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void track(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocity.clear();
        }
        velocity.addMovement(ev);
    }

    private void settle(boolean open) {
        if (surface() != null) {
            surface().animate().translationX(open ? -range() : 0).setDuration(200);
        }
    }
}
