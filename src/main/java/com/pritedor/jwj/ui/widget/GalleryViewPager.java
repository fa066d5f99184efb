package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }


    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Child bounds are the child's on-screen rectangle, compared with the event's on-screen (raw)
     * x and y. Points on an edge do not count. Returns the first match, or null.
     */
    private View findChildUnder(MotionEvent event) {
        final int childCount = getChildCount();
        int[] location = new int[2];

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            int cLeft = location[0];
            int cTop = location[1];
            int cRight = location[0] + child.getWidth();
            int cBottom = location[1] + child.getHeight();

            float x = event.getRawX();
            float y = event.getRawY();
            if (x > cLeft && x < cRight && y > cTop && y < cBottom) {

                return child;
            }
        }

        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the finger lifts over a child that is not the current page, that child's page
        // becomes the current item. The event still goes to super, so swipes keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = findChildUnder(ev);
            if (v != null) {
                // Child order need not follow the pages. Pages are full width, one page width
                // plus the margin apart, so the child's left edge gives its page.
                int p = Math.round((v.getLeft() - getPaddingLeft())
                        / (float) (getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin()));
                if (getCurrentItem() != p) {
                    setCurrentItem(p);
                }
            }
        }
        return super.dispatchTouchEvent(ev);

    }


}
