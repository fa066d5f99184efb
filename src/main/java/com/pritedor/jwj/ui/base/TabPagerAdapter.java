/*
 * Pager adapter over two caller-supplied lists: page i shows fragments.get(i) with the title
 * titles.get(i). The page count comes from fragments alone, so titles needs at least as many
 * entries or getPageTitle fails for the later pages.
 */
package com.pritedor.jwj.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // The given lists replace the empty initial ones and are kept by reference, so later
        // changes by the caller are seen by the adapter.
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
