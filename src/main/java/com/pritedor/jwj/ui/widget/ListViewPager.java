/*
 * Lets a ViewPager sit inside a scrolling parent and a SwipeRefreshLayout without the two fighting
 * over gestures. On touch down it claims the gesture and turns refresh off. It keeps the claim
 * while the finger moves more sideways than up or down, and gives the gesture back once the move
 * turns vertical or the touch ends. Refresh is turned back on at that point only when isTop is
 * set.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ListViewPager extends ViewPager {

    /**
     * Where the current gesture started, used to tell sideways moves from vertical ones.
     */
    private float downX, downY;
    private int touchPadding;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isTop = true;

    public ListViewPager(Context context) {
        super(context);
    }

    public ListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setIsTop(boolean top) {
        isTop = top;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void setTouchPadding(int touchPadding) {
        this.touchPadding = touchPadding;
    }

    private void updateSwipeRefreshEnabled() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(isTop == true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches within touchPadding pixels of the pager's top are refused, and a gesture refused
        // on its down event is not delivered here again.
        if (event.getY() < touchPadding)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setEnabled(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties count as vertical. From a down at (100,100), a move to (130,110) stays with
                // the pager, while a move to (105,140) falls through to the release below.
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setEnabled(false);
                    break;
                }
                // a mostly vertical move hands the gesture back to the parent
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                updateSwipeRefreshEnabled();
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
