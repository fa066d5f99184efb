/*
 * Overrides only measuring, so the list reports its full content height and the enclosing scroll
 * view does the scrolling.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView as tall as all its rows, so that it can sit inside a scroll view, which does the
 * scrolling.
 */
public class MRecyclerview extends RecyclerView {

    public MRecyclerview(Context context) {
        super(context);
    }

    public MRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits. With AT_MOST, the layout
        // manager measures every row and reports their total height. The width spec passes through
        // unchanged.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
