/*
 * Shows the user's wine storage: a header with total assets, available balance and bottle count
 * above three tabbed pages. initView builds the pager and tabs. initPresenter creates
 * UserInfoPresenter and requests the figures when a token exists, and onResume requests them again
 * so the header is current on every return. Results arrive in showUserMsg. As the app bar
 * collapses, a bar fades in over the header. When the presenter reports a logout, the login screen
 * opens.
 */
package com.pritedor.jwj.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baselib.core.app.ActivityStack;
import com.base.lib.util.ActivityNavigator;
import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.UserContract;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.entity.UserMsgEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.UserInfoPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.TabPagerAdapter;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineBarnActivity extends BaseActivity implements UserContract.View {
    /**
     * The order of these titles fixes the order of the pages built in setupTabs.
     */
    private String[] tabTitles = {"仓库的酒", "交易记录", "提酒记录"};
    @Bind(R.id.v_header)
    View              vHeader;
    @Bind(R.id.tl_mine_barn)
    SlidingTabLayout  tlMineBarn;
    @Bind(R.id.vp_mine_barn)
    ViewPager         vpMineBarn;
    @Bind(R.id.rl_header)
    RelativeLayout    rlHeader;
    @Bind(R.id.tv_asset)
    TextView          tvAsset;
    @Bind(R.id.tv_blance)
    TextView          tvBlance;
    @Bind(R.id.tv_stock)
    TextView          tvStock;
    @Bind(R.id.ab_scroll)
    AppBarLayout      abScroll;
    private List<String>            titles;
    private TabPagerAdapter pagerAdapter;


    private void setupTabs() {
        // Arrays.asList gives a fixed-size list backed by tabTitles.
        titles = Arrays.asList(tabTitles);
        // Fragments are added in title order, because TabPagerAdapter pairs them with titles by
        // position.
        List fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Index 0 gets MineBarnFragment, index 1 gets TradeRecordFragment, and any later index
            // gets TakeRecordFragment, so a fourth title would add another TakeRecordFragment.
            fragments.add(i == 0 ? new MineBarnFragment() : (i == 1 ? new TradeRecordFragment() : new TakeRecordFragment()));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpMineBarn.setAdapter(pagerAdapter);
        // The pager needs its adapter before setViewPager, because the tab layout builds its tabs
        // from that adapter's pages and titles.
        tlMineBarn.setViewPager(vpMineBarn);
        // Fade the header bar in as the app bar collapses
        abScroll.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is expanded and grows negative as it collapses. Its
            // size is divided by the distance the bar can travel. For example, with rlHeader 600
            // px, vHeader 150 px and an offset of -225, the alpha is 225 / 450 = 0.5.
            float fraction = (float) Math.abs(verticalOffset) / (rlHeader.getHeight() - vHeader.getHeight());
            vHeader.setAlpha(fraction);
        });
    }

    @Override
    public void onUserUpdated() {

    }

    @Override
    public void showUser(UserEntity userEntity) {

    }

    @Override
    public void showUserMsg(UserMsgEntity userMsgEntity) {
        // Balance and total are strings parsed with Double.valueOf before MoneyFormat formats
        // them; a value that is not a number throws NumberFormatException here.
        tvBlance.setText("可用余额\n￥" + MoneyFormat.format(Double.valueOf(userMsgEntity.getBalance())));
        tvStock.setText("仓库存量\n" + userMsgEntity.getWineAmount() + "瓶");
        // Only the total goes through setHighlightedText, so only its amount gets the smaller,
        // coloured style.
        setHighlightedText("总资产\n￥" + MoneyFormat.format(Double.valueOf(userMsgEntity.getTotalAmount())), tvAsset);
    }

    /**
     * Styles everything from index 3 to the end. With "总资产\n￥…", the three-character label stays
     * plain and the line break plus the amount become 0.86 size and the given colour. The string
     * must therefore be at least three characters long.
     */
    public void setHighlightedText(String s, TextView tv) {
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new RelativeSizeSpan(0.86f), 3, s.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c0a682")), 3, s.length(), 0);
        tv.setText(spannableString);
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void onLogout() {
        // Called by the presenter when the session has ended; opens the login screen.
        ActivityNavigator.start(this,LoginActivity.class);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    protected void initView() {
        setupTabs();
    }

    @Override
    protected void initPresenter() {
        presenter = new UserInfoPresenter(this);
        // With no token, nothing is requested and the header keeps the texts from the layout.
        if (!TextUtils.isEmpty(TokenManager.getInstance().getToken())) {
            ((UserInfoPresenter) presenter).loadUserMsg(TokenManager.getInstance().getToken());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_barn);
        // Registers the activity in the app-wide ActivityStack.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the figures whenever the screen comes back to the foreground, so changes made on
        // other screens show up. The cast relies on initPresenter having created the presenter.
        if (!TextUtils.isEmpty(TokenManager.getInstance().getToken())) {
            ((UserInfoPresenter) presenter).loadUserMsg(TokenManager.getInstance().getToken());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
