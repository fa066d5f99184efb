/*
 * Shows the wine-barn screen: a sliding tab strip above a pager with two child pages, a header
 * image, and a search icon. initView builds one page per tab title and attaches the tab strip to
 * the pager. initData creates the presenter and asks it for page data, and the presenter answers
 * through the WineBarnView callbacks, of which only showHeader acts. Clicks reach onViewClicked,
 * which opens the search screen for the find icon.
 */
package com.pritedor.jwj.ui.winebarn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;
import com.pritedor.jwj.winebarn.WineBarnContract.WineBarnView;
import com.pritedor.jwj.presenter.barn.WineBarnPresenter;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.data.entity.WineBarnEntity;
import com.pritedor.jwj.data.entity.WineBarnPageEntity;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.TabPagerAdapter;
import com.pritedor.jwj.ui.home.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WineBarnFragment extends BaseFragment implements WineBarnView {
    public static String CLASS_NAME = WineBarnFragment.class.getCanonicalName();

    @Bind(R.id.tl_barn_type)
    SlidingTabLayout tlBarnType;
    @Bind(R.id.vp_barn_type)
    ViewPager vpBarnType;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    /**
     * The position of each title sets its page: index 0 gets the storage page, and every later
     * index gets the platform-acquire page.
     */
    private String[] tabTitleArray={"仓储酒","平台收购价"};
    private List<String> tabTitles;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        // Arrays.asList returns a fixed-size list backed by the array, so the list cannot grow or
        // shrink.
        tabTitles = Arrays.asList(tabTitleArray);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            Fragment fragment;
            // With the two titles, i=0 creates StorageWineFragment and i=1 creates
            // PlatformAcquireFragment, which keeps the pages in the same order as their titles.
            if (i == 0) {
                fragment = new StorageWineFragment();
            } else {
                fragment = new PlatformAcquireFragment();
            }
            fragmentList.add(fragment);
        }
        // The child fragment manager nests the pages inside this fragment's lifecycle instead of
        // the activity's.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        vpBarnType.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tlBarnType.setViewPager(vpBarnType);
    }

    @Override
    protected void initData() {
        // presenter is an inherited field, so it is cast to call loadWineBarnPages.
        presenter = new WineBarnPresenter(this);
        ((WineBarnPresenter) presenter).loadWineBarnPages(0, 1, null, null);
    }

    @Override
    public void refresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wine_barn, container, false);
    }

    @Override
    public void showHeader(WineBarnPageEntity.HeadDataBean headerData) {
        // A null URL skips loading and leaves the current image in place; a null headerData is not
        // guarded against.
        if (headerData.getImgUrl() != null) {
            ImageLoader.loadImage(getContext(), headerData.getImgUrl(), ivHead, R.drawable.bg_default_pic);
        }
    }

    @Override
    public void showWineList(List<WineBarnEntity> wineList) {

    }

    @Override
    public void showPlatformAcquires(List<PlatformAcquireEntity> list) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.iv_scan, R.id.iv_find})
    public void onViewClicked(View view) {
        // Only the find icon has a case here; it opens SearchActivity.
        switch (view.getId()) {
            case R.id.iv_find:
                ActivityNavigator.startActivity(getContext(), SearchActivity.class);
                break;
        }
    }
}
