/*
 * A ScrollView that reports its vertical scroll offset to one optional listener each time the
 * scroll position changes.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollview extends ScrollView {

    private CustomScrollListener scrollListener;
    private float maxY;

    public CustomScrollview(Context context) {
        super(context);
    }

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only the new vertical offset t is passed on; the horizontal values and the old offsets
        // are dropped.
        if (scrollListener != null) {
            scrollListener.onScrolled(t);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnScrollListener(CustomScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface CustomScrollListener {
        void onScrolled(int y);
    }
}
