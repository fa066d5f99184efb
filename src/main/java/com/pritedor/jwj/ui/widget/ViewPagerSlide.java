/*
 * Gates both touch hooks on one flag, which starts false.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes unless setSlidable(true) is called, so its pages change only
 * through setCurrentItem (the search screen's tab strip, whose taps also resend the keyword).
 */
public class ViewPagerSlide extends ViewPager {

    private boolean slidable;

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidable(boolean slidable) {
        this.slidable = slidable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false without calling super leaves the events to child views, so taps on page
        // content still work while swiping is off. The same gate on onTouchEvent stops drags that
        // reach the pager itself.
        return slidable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slidable && super.onTouchEvent(event);
    }
}
