/*
 * Shows the user's storage orders as four swipeable tabs, each a BarnOrderFragment built with its
 * tab index, and opens on the tab given by the type extra.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarnOrderActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tl_order)
    SlidingTabLayout tlOrder;
    @Bind(R.id.vp_order)
    ViewPager vpOrder;

    private String[] tabTitles = {"全部", "待支付", "待入仓", "已入仓"};
    private List<String> titleList;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
    }

    @Override
    protected void initView() {
        tvTitle.setText("酒库订单");
        titleList = Arrays.asList(tabTitles);
        List<Fragment> fragments = new ArrayList<>();
        // There is one fragment per title, so tab i and fragment i share the index that the
        // fragment turns into an order status.
        for (int i = 0; i < titleList.size(); i++) {
            fragments.add(BarnOrderFragment.newInstance(i));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        vpOrder.setAdapter(pagerAdapter);
        tlOrder.setViewPager(vpOrder);
    }

    /**
     * Relies on initView having bound the tab layout to the pager. A bundle without type yields 0,
     * which selects the first tab.
     */
    @Override
    protected void initPresenter() {
        if (getIntent().getExtras() != null) {
            int tabId = getIntent().getExtras().getInt("type");
            tlOrder.setCurrentTab(tabId);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
