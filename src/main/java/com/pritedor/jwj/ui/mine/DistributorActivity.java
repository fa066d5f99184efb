/*
 * Shows a distributor's summary above two tabbed lists. initPresenter asks DistributorPresenter
 * for the details, and showDistributor puts the avatar, unsettled commission, settled commission
 * and team count into the header. initView builds a pager with a DistributorGroupFragment and a
 * DistributorTradeFragment, ties the tab strip to it, and fades an overlay view in as the app bar
 * collapses. The group and trade callbacks are empty here because each fragment creates its own
 * presenter for its list.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.DistributorContract;
import com.pritedor.jwj.data.entity.DistributorDetailsEntity;
import com.pritedor.jwj.data.entity.DistributorGroupEntity;
import com.pritedor.jwj.data.entity.DistributorTradeEntity;
import com.pritedor.jwj.presenter.DistributorPresenter;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.TabPagerAdapter;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistributorActivity extends BaseActivity implements DistributorContract.View {
    @Bind(R.id.iv_avator)
    ImageView ivAvator;
    @Bind(R.id.tv_grouper)
    TextView tvGrouper;
    @Bind(R.id.tv_un_calculate)
    TextView tvUnCalculate;
    @Bind(R.id.tv_calculated)
    TextView tvCalculated;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.tl_distributor)
    SlidingTabLayout tlDistributor;
    @Bind(R.id.ab_scroll)
    AppBarLayout abScroll;
    @Bind(R.id.vp_distributor)
    ViewPager vpDistributor;
    @Bind(R.id.v_header)
    View vHeader;
    private TabPagerAdapter pagerAdapter;
    /**
     * The order sets the tab order: the first title labels the DistributorGroupFragment page and
     * the second labels the DistributorTradeFragment page.
     */
    private String[] tabTitles = {"我的团队", "交易记录"};
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor);
    }

    @Override
    public void showDistributor(DistributorDetailsEntity entity) {
        ImageLoader.loadAvatar(this, entity.getHeaderImg(), ivAvator, R.mipmap.bg_default_avator);
        // Each label puts its caption and its value on two lines by inserting a newline before the
        // value.
        tvUnCalculate.setText("未结算提成\n￥" + entity.getUnliquidatedCommission());
        tvCalculated.setText("已结算提成\n￥" + entity.getLiquidateCommission());
        tvGrouper.setText("团队人数\n" + entity.getFansNumber());
    }

    @Override
    public void showGroups(List<DistributorGroupEntity> groupEntityList) {

    }

    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(this, msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showTrades(List<DistributorTradeEntity> tradeEntityList) {

    }

    @Override
    public void toLogin() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @Override
    protected void initView() {
        // Arrays.asList wraps tabTitles as a fixed-size list, so titles cannot grow or shrink
        // later.
        titles = Arrays.asList(tabTitles);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Index 0 gets the group fragment and every later index gets a trade fragment, so a
            // third title would add a second trade page.
            fragmentList.add(i == 0 ? new DistributorGroupFragment() : new DistributorTradeFragment());
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        vpDistributor.setAdapter(pagerAdapter);
        // This has to come after setAdapter, because the tab strip builds its tabs from the
        // pager's adapter.
        tlDistributor.setViewPager(vpDistributor);
        // Fade the header bar in as the app bar collapses
        abScroll.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
            // collapses; with rlHeader 300 px and vHeader 100 px, an offset of -100 gives alpha
            // 0.5 and -200 gives 1.0.
            float alpha =(float)Math.abs(verticalOffset)/(rlHeader.getHeight()-vHeader.getHeight());
            vHeader.setAlpha(alpha);
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new DistributorPresenter(this);
        ((DistributorPresenter) presenter).loadDistributorDetails(TokenManager.getToken().getToken());
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
