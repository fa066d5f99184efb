/*
 * Reserves a right gap and a bottom gap for every cell of a grid and paints the divider drawable
 * into both gaps for each visible child.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider to the right of and below each cell of a grid, in gaps as wide and as high as
 * the divider's intrinsic size.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public GridDividerDecoration(Context context, Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Negative intrinsic sizes, returned by drawables that have none, are clamped to 0.
        outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), Math.max(0, divider.getIntrinsicHeight()));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int width = Math.max(0, divider.getIntrinsicWidth());
        int height = Math.max(0, divider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs past the bottom by the divider height to fill the corner where
            // the two strips meet. A 100x50 cell at the origin with a 2x2 divider gets a right
            // strip at (100,0)-(102,52) and a bottom strip at (0,50)-(100,52).
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height);
            divider.draw(canvas);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height);
            divider.draw(canvas);
        }
    }
}
