/*
 * A centred white TextView whose selected state sets text size and opacity together.
 */
package com.pritedor.jwj.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A title in the header's nav pager: large and opaque when selected, smaller and faded otherwise.
 * It starts selected.
 */
@SuppressLint("AppCompatCustomView")
public class NavView extends TextView {

    public NavView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setSelect(true);
    }

    public void setNavTitle(String title) {
        setText(title);
    }

    /**
     * setSelected also drives any state-list colours or backgrounds. Passing false gives 14sp at
     * 60% opacity, and true gives 18sp, fully opaque.
     */
    public void setSelect(boolean select) {
        setSelected(select);
        setTextSize(select ? 18 : 14);
        setAlpha(select ? 1f : 0.6f);
    }
}
