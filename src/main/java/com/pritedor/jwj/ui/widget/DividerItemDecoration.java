/*
 * Decorates a linear RecyclerView with a Drawable divider. getItemOffsets reserves the space after
 * each child, and onDraw paints the drawable into that space. Both ask hasDivider, so subclasses
 * that skip a child keep the reserved space and the drawing in step. Any orientation value other
 * than VERTICAL is treated as horizontal.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider after each row: below it in a VERTICAL list, to its right in a HORIZONTAL one.
 * The divider's intrinsic height (or width) is the gap left for it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    /** Whether child gets a divider after it; every row does here. */
    protected boolean hasDivider(RecyclerView parent, View child) {
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // getIntrinsicHeight returns -1 for a drawable with no intrinsic size, such as a
            // ColorDrawable. Math.max clamps that to 0, so no negative offset is given.
            outRect.set(0, 0, 0, Math.max(0, divider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bottom margin places the divider in the offset space past the margin. Adding
                // translationY keeps it under the row while an item animation moves the row.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width minus its horizontal padding. For example, a 1080px
                // list with 16px padding on each side draws from x=16 to x=1064.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + Math.max(0, divider.getIntrinsicHeight()));
            } else {
                // Horizontal counterpart of the vertical case: right margin plus translationX,
                // drawn across the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + Math.max(0, divider.getIntrinsicWidth()),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
