// Stand-in for FlycoTabLayout, which no registry serves: a scrolling row of tabs titled by a
// ViewPager's pages; a tap turns the pager to that page, and a page turn marks its tab.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    private final CommonTabLayout strip;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new CommonTabLayout(context, null);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        strip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                if (listener != null) listener.onTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                if (listener != null) listener.onTabReselect(position);
            }
        });
    }

    /** Call after the pager has its adapter: the tabs are the adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // A pager without an adapter fails here with a NullPointerException on the next line,
        // unlike FlycoTabLayout, which throws IllegalStateException when the ViewPager or its
        // adapter is null.
        PagerAdapter adapter = viewPager.getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i));
        }
        strip.setTitles(titles);
        strip.setCurrentTab(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                strip.setCurrentTab(position);
                if (strip.getChildAt(position) != null) {
                    smoothScrollTo(strip.getChildAt(position).getLeft(), 0);
                }
            }
        });
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        strip.setCurrentTab(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
