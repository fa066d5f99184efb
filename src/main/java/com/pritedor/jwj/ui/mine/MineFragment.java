/*
 * Shows the "mine" screen: a three-page ViewPager of nav items drives which child fragment is
 * visible in the container below it, and swaps the header background per page. selectTab is the
 * single path for switching: it shows the fragment tagged on the chosen NavView and hides the rest
 * through the child FragmentManager. The user contract callbacks fill balance, score, avatar and
 * nickname from UserInfoPresenter, while onResume either reloads them with the stored token or
 * resets them to logged-out placeholders. Clicks on the header items route to login or detail
 * activities depending on isLoggedIn().
 */
package com.pritedor.jwj.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.UserContract;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.entity.UserMsgEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.UserInfoPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.NavPagerAdapter;
import com.pritedor.jwj.ui.widget.NavView;
import com.pritedor.jwj.ui.widget.ScalePageTransformer;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements UserContract.View {

    public static String TAG = "com.pritedor.jwj.ui.mine.MineFragment";
    @Bind(R.id.vp_tab)
    ViewPager vpTab;
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_avator)
    ImageView ivAvator;
    /**
     * Holds the nav items in page order; each item's tag is the child fragment's class name, and
     * the adapter and selectTab both index into this list.
     */
    private List<NavView> navItems = new ArrayList<>();

    /**
     * Walks every nav item so exactly one is marked selected and shown; all the others are
     * deselected and hidden, so switching from 2 to 0 hides tab 2's fragment.
     */
    private void selectTab(int postion) {
        for (int i = 0; i < navItems.size(); i++) {
            if (i == postion) {
                navItems.get(i).setSelect(true);
                showFragment((String) navItems.get(i).getTag());
            } else {
                navItems.get(i).setSelect(false);
                hideFragment((String) navItems.get(i).getTag());
            }
        }
    }

    /**
     * Must run before initViewPager, which builds the adapter from navItems and immediately
     * selects tab 0.
     */
    private void initTabs() {
        for (int i = 0; i < 3; i++) {
            NavView navView = new NavView(getActivity());
            if (i == 0) {
                navView.setNavTitle("个人中心");
                navView.setTag(PersonalFragment.TAG);
            } else if (i == 1) {
                navView.setNavTitle("我的酒仓");
                navView.setSelect(false);
                navView.setTag(MineWineBarnFragment.FRAGMENT_TAG);
            } else {
                navView.setNavTitle("设置");
                navView.setSelect(false);
                navView.setTag(SetupFragment.CLASS_NAME);
            }
            navItems.add(navView);
        }
    }

    /**
     * Adds the fragment on first show and re-shows it afterwards, so each child is created once
     * and keeps its state between tab switches.
     */
    private void showFragment(String tag) {
        FragmentManager fs = getChildFragmentManager();
        FragmentTransaction ft = fs.beginTransaction();
        if (fs.findFragmentByTag(tag) == null) {
            // The tag doubles as the class name passed to Fragment.instantiate, so it must be a
            // fully qualified Fragment class name.
            ft.add(R.id.fl_mine_container, Fragment.instantiate(getContext(), tag), tag);
            ft.commit();
        } else {
            ft.show(fs.findFragmentByTag(tag));
            ft.commit();
            // The fragment is shown by hide/show rather than replaced, so its lifecycle does not
            // resume on its own; onResume is called directly so it can refresh when shown again.
            fs.findFragmentByTag(tag).onResume();
        }
    }

    private void initViewPager() {
        // A limit of 2 with three pages keeps every nav page alive, so swiping never recreates
        // them.
        vpTab.setOffscreenPageLimit(2);
        vpTab.setPageMargin(30);
        //头部区域的触摸交给 ViewPager 处理
        rlContainer.setOnTouchListener((v, event) -> vpTab.dispatchTouchEvent(event));
        vpTab.setPageTransformer(true, new ScalePageTransformer());
        NavPagerAdapter navPagerAdapter = new NavPagerAdapter(navItems);
        vpTab.setAdapter(navPagerAdapter);
        // Shows the first child fragment and its header immediately, because onPageSelected is not
        // called for the initial page.
        selectTab(0);
        rlContainer.setBackgroundResource(R.mipmap.bg_personal_header);
        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 are matched explicitly, and any other position falls to the
                // settings tab, so position 2 selects tab 2 with the setup header.
                if (position == 0) {
                    selectTab(0);
                    rlContainer.setBackgroundResource(R.mipmap.bg_personal_header);
                } else if (position == 1) {
                    selectTab(1);
                    rlContainer.setBackgroundResource(R.mipmap.bg_mybarn_header);
                } else {
                    selectTab(2);
                    rlContainer.setBackgroundResource(R.mipmap.bg_setup_header);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Does nothing for a tag whose fragment was never added, so selecting tab 0 first does not
     * create tabs 1 and 2.
     */
    private void hideFragment(String tag) {
        FragmentManager fs = getChildFragmentManager();
        FragmentTransaction ft = fs.beginTransaction();
        if (fs.findFragmentByTag(tag) != null) {
            ft.hide(fs.findFragmentByTag(tag));
            ft.commit();
            // Mirrors showFragment: calls onPause directly because hiding does not pause the
            // fragment.
            fs.findFragmentByTag(tag).onPause();
        }
    }

    @Override
    public void onUserUpdated() {

    }

    @Override
    public void showUser(UserEntity userEntity) {

    }

    @Override
    public void showUserMsg(UserMsgEntity userMsgEntity) {
        // Both labels are four characters followed by a newline, matching the fixed span start
        // used in setAccentText.
        setAccentText("我的余额\n" + MoneyFormat.format(Double.valueOf(userMsgEntity.getBalance())), tvBalance);
        setAccentText("酒仓积分\n" + userMsgEntity.getScore(), tvScore);
        ImageLoader.loadImage(getContext(),userMsgEntity.getHeaderImg(),ivAvator,R.mipmap.bg_default_avator);
        tvNickname.setText(userMsgEntity.getNickname());
    }

    /**
     * 设置关键字变色
     */
    public void setAccentText(String accentTxt, TextView view) {
        // Both spans start at index 4, just past the four-character label, so the text must be at
        // least four characters long; for "我的余额\n0.00" (length 9) the spans cover "\n0.00",
        // shrinking it to 86% and tinting it.
        SpannableString spannableString = new SpannableString(accentTxt);
        //关键词缩小
        RelativeSizeSpan redSpan = new RelativeSizeSpan(0.86f);
        spannableString.setSpan(redSpan, 4, accentTxt.length(), 0);
        //变色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#c0a682"));
        spannableString.setSpan(colorSpan, 4, accentTxt.length(), 0);
        view.setText(spannableString);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void onLogout() {
        ActivityNavigator.start(getContext(),LoginActivity.class);
    }

    @Override
    public void showMessage(String str) {

    }

    @Override
    protected void initView() {
        initTabs();
        initViewPager();
        // Placeholders shown before any user data arrives; showUserMsg later overwrites them.
        setAccentText("我的余额\n0.00",tvBalance);
        setAccentText("酒仓积分\n0.00", tvScore);
        tvNickname.setText("登陆或注册");
    }

    @Override
    protected void initData() {
        presenter = new UserInfoPresenter(this);
        // The presenter is always created, but user data is requested only when a token is stored.
        if(!TextUtils.isEmpty(TokenManager.getToken().getToken())){
            ((UserInfoPresenter)presenter).loadUserMsg(TokenManager.getToken().getToken());
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine,container,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns on every return to this fragment, so data refreshes after login and the
        // placeholders come back after logout.
        if(isLoggedIn()){
            ((UserInfoPresenter)presenter).loadUserMsg(TokenManager.getToken().getToken());
        }else{
            setAccentText("我的余额\n0.00",tvBalance);
            setAccentText("酒仓积分\n0.00", tvScore);
            tvNickname.setText("登陆或注册");
        }
    }

    @OnClick({R.id.rl_avator, R.id.tv_score, R.id.tv_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Balance and score behave the same: they open the account details screen when logged
            // in and the login screen otherwise.
            case R.id.tv_balance:
                if(!isLoggedIn()){
                    ActivityNavigator.start(getContext(),LoginActivity.class);
                }else{
                    ActivityNavigator.start(getContext(),AccountDetailsActivity.class);
                }
                break;
            case R.id.tv_score:
                if(!isLoggedIn()){
                    ActivityNavigator.start(getContext(),LoginActivity.class);
                }else{
                    ActivityNavigator.start(getContext(),AccountDetailsActivity.class);
                }
                break;
            // The avatar row opens the personal screen when logged in; the login check is written
            // the other way round from the two cases above.
            case R.id.rl_avator:
                if(isLoggedIn()){
                    ActivityNavigator.start(getContext(),PersonalActivity.class);
                }else{
                    ActivityNavigator.start(getContext(),LoginActivity.class);
                }
                break;
        }
    }
}
