/*
 * Hosts the mall screen: a sliding tab strip linked to a view pager of four child pages, under a
 * header with find, logo and scan icons. initView builds one page per tab title and hands the
 * pages and titles to a TabPagerAdapter on the child fragment manager. It then links the strip to
 * the pager. Picking a tab recolours the header and strip through applyHeaderTheme, and tapping
 * the find icon opens the search screen.
 */
package com.pritedor.jwj.ui.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.TabPagerAdapter;
import com.pritedor.jwj.ui.home.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallFragment extends BaseFragment{
	public static String TAG = MallFragment.class.getCanonicalName();
	@Bind(R.id.tl_wine_type)
	SlidingTabLayout tlWineType;
	@Bind(R.id.vp_wine_type)
	ViewPager vpWineType;
	@Bind(R.id.headerLayout)
	RelativeLayout headerLayout;
	@Bind(R.id.iv_find)
	ImageView ivFind;
	@Bind(R.id.iv_scan)
	ImageView ivScan;
	@Bind(R.id.iv_logo)
	ImageView ivLogo;

	/**
	 * The order fixes page indices: initView gives index 0 and index 3 their own fragment classes,
	 * and only index 3 switches the header to the light theme.
	 */
	private String[] tabTitles = {"推荐", "自营", "预购", "积分商城"};
	private List<String> tabTitleList;
	private TabPagerAdapter pagerAdapter;

	/**
	 * Theme 0 sets a dark #222222 background with the white logo and light icons. Any other value
	 * sets a light #f6f6f6 background with the black icon set. The bound views must already be
	 * assigned.
	 */
	private void applyHeaderTheme(int theme) {
		// 0:推荐、自营、预购, 1:积分商城
		if (theme == 0) {
			ivFind.setImageResource(R.mipmap.ic_find);
			ivLogo.setImageResource(R.mipmap.ic_home_logo_white);
			ivScan.setImageResource(R.mipmap.ic_scan);
			tlWineType.setBackgroundColor(Color.parseColor("#222222"));
			headerLayout.setBackgroundColor(Color.parseColor("#222222"));
		} else {
			ivFind.setImageResource(R.mipmap.ic_black_find);
			ivLogo.setImageResource(R.mipmap.ic_home_logo_black);
			ivScan.setImageResource(R.mipmap.ic_black_scan);
			tlWineType.setBackgroundColor(Color.parseColor("#f6f6f6"));
			headerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
		}
	}


	@Override
	protected void initView() {
		tabTitleList = Arrays.asList(tabTitles);
		List<Fragment> fragments = new ArrayList<>();
		for (int i = 0; i < tabTitleList.size(); i++) {
			// Indices 1 and 2 both become BarnTypeFragment built with their own index, so those
			// two pages differ only by that argument.
			fragments.add(i == 0 ? new WineCommendFragment() : i == 3 ? new MallCreditFragment() : BarnTypeFragment.newInstance(i));
		}
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitleList);
		vpWineType.setAdapter(pagerAdapter);
		tlWineType.setViewPager(vpWineType);

		tlWineType.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Tab 3 maps to theme 1 and every other tab to 0. For example, moving from tab 3
				// back to tab 1 restores the dark header.
				applyHeaderTheme(position == 3 ? 1 : 0);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
	}

	@Override
	protected void initData() {

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_mall, container, false);

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@OnClick({R.id.iv_find, R.id.iv_scan})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_find:
				ActivityNavigator.start(getContext(), SearchActivity.class);
				break;
			case R.id.iv_scan:
				break;
		}
	}
}
