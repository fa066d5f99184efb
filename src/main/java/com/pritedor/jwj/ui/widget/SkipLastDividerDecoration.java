/*
 * Overrides only hasDivider, so the offsets and the drawing both skip the last adapter position.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A DividerItemDecoration with no divider after the last row.
 */
public class SkipLastDividerDecoration extends DividerItemDecoration {

    public SkipLastDividerDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation, divider);
    }

    @Override
    protected boolean hasDivider(RecyclerView parent, View child) {
        // With 5 items, positions 0 to 3 get a divider and 4 does not. A child with no adapter
        // position yields -1 and so keeps one. An adapter must be set, since getAdapter is
        // dereferenced.
        return parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }
}
