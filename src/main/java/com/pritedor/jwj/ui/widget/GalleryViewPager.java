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
     * Child bounds take left and right from the child's on-screen position, and top and bottom
     * from the pager itself. These are compared with the event's own x and y. Points on an edge do
     * not count. Returns the first match, or null.
     */
    private View findChildUnder(MotionEvent event) {
        final int childCount = getChildCount();
        int[] location = new int[2];

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            int cLeft = location[0];
            int cTop = getTop();
            int cRight = location[0] + child.getWidth();
            int cBottom = getBottom();

            float x = event.getX();
            float y = event.getY();
            if (x > cLeft && x < cRight && y > cTop && y < cBottom) {

                return child;
            }
        }

        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the finger lifts over a child that is not the current page, that child's index
        // becomes the current item. The event still goes to super, so swipes keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = findChildUnder(ev);
            if (v != null) {
                int p = indexOfChild(v);
                if (getCurrentItem() != p) {
                    setCurrentItem(indexOfChild(v));
                }
            }
        }
        return super.dispatchTouchEvent(ev);

    }


}
