/*
 * Feeds a ViewPager with views it already holds. instantiateItem adds the view at that position to
 * the container and returns that same view as the page key. destroyItem takes it out again, and
 * isViewFromObject matches a view to its key by identity.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pritedor.jwj.ui.widget.NavView;

import java.util.List;

/**
 * Pages of the mine tab's header: page i is navViews.get(i) itself.
 */
public class NavPagerAdapter extends PagerAdapter {
    /**
     * The list is kept as passed in, so changes to it appear only after notifyDataSetChanged. A
     * view can sit in only one parent, which is why destroyItem must remove it before it can be
     * added again.
     */
    private List<NavView> navViews;

    public NavPagerAdapter(List<NavView> navViews) {
        this.navViews = navViews;
    }

    @Override
    public int getCount() {
        return navViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NavView navView = navViews.get(position);
        container.addView(navView);
        return navView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
