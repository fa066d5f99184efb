/*
 * Shows one swipeable tab per title, each a TopLinesFragment built with its tab index as type. The
 * tabs and pager are linked through TabPagerAdapter, and the back image finishes the activity.
 */
package com.pritedor.jwj.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopLinesActivity extends BaseActivity {

    @Bind(R.id.tl_top_lines)
    SlidingTabLayout tlTopLines;
    @Bind(R.id.vp_top_lines)
    ViewPager vpTopLines;
    private TabPagerAdapter pagerAdapter;
    /**
     * The number of tabs follows this array: one fragment per title.
     */
    private String[] tabTitles = new String[]{"头条", "资讯"};
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_lines);
    }

    @Override
    protected void initView() {
        titles = Arrays.asList(tabTitles);
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Index i becomes the fragment's type, so the first tab gets 0 and the second gets 1.
            list.add(TopLinesFragment.newInstance(i));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), list, titles);
        vpTopLines.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tlTopLines.setViewPager(vpTopLines);
    }

    @Override
    protected void initPresenter() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
