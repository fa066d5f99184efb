/*
 * Lists the user's orders in five tabs, each a MineOrderFragment built from its tab index, with a
 * sliding tab layout attached to the pager. The starting tab can be chosen through the "type"
 * intent extra.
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

public class MineOrderActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tl_order)
    SlidingTabLayout tlOrder;
    @Bind(R.id.vp_order)
    ViewPager vpOrder;
    private String[] tabTitleArray = {"全部", "待支付", "待发货", "待收货", "已完成"};
    private List<String> tabTitles;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");
        // The five titles fix the tab count; fragment i gets index i, so "全部" is 0 and "已完成" is 4.
        tabTitles = Arrays.asList(tabTitleArray);
        List<Fragment> fragments = new ArrayList<>();
        for(int i = 0;i < tabTitles.size();i++){
            fragments.add(MineOrderFragment.newInstance(i));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
        vpOrder.setAdapter(pagerAdapter);
        tlOrder.setViewPager(vpOrder);
    }

    @Override
    protected void initPresenter() {
        // Expects the tabs already built by initView. getInt returns 0 when "type" is absent, so
        // extras without it open the first tab.
        if(getIntent().getExtras() != null){
            tlOrder.setCurrentTab(getIntent().getExtras().getInt("type"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closing the activity returns to the screen that started it.
        finish();
    }
}
