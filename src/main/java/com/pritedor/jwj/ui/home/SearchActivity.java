/*
 * Runs a search screen made of a keyword field, a grid of preset labels and five tabbed
 * SearchFragment pages. Pressing Enter, tapping a label or switching tabs copies tabIndex and
 * keyword into the one shared searchEvent and posts it on the default EventBus, instead of calling
 * the pages directly. A keyword passed in the intent extra transString is given to every page when
 * it is created and hides the labels. tv_cancel clears the keyword and shows the labels again.
 */
package com.pritedor.jwj.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.info.SearchEvent;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.TabPagerAdapter;
import com.pritedor.jwj.ui.home.adapter.WineLabelAdapter;
import com.pritedor.jwj.ui.widget.ViewPagerSlide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tl_search_type)
    SlidingTabLayout tlSearchType;
    @Bind(R.id.vp_search_type)
    ViewPagerSlide vpSearchType;
    @Bind(R.id.rlv_search_label)
    RecyclerView rlvSearchLabel;

    private List<String> titleList;
    private TabPagerAdapter pagerAdapter;
    /**
     * The order here fixes the index given to SearchFragment.newInstance and to searchEvent.tabIndex.
     * Reordering changes that mapping.
     */
    private String[] tabTitles = new String[]{"全部", "仓储", "自营", "预购", "积分"};
    /**
     * Holds the last selected tab. It starts at 0, the pager's first page, and is copied into
     * every posted event.
     */
    private int tabIndex = 0;
    private String keyword;

    private WineLabelAdapter labelAdapter;
    private List<String> labelList;
    private String[] labels = new String[]{"茅台", "茅台生肖", "茅台红酒", "茅台老酒", "习酒", "酱香"};

    /**
     * One instance is reused: each post overwrites its fields, so a subscriber that keeps it sees
     * the values of later searches.
     */
    SearchEvent searchEvent = new SearchEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    private void setLabelsVisible(boolean isVisible) {
        int visible = isVisible ? View.VISIBLE : View.GONE;
        rlvSearchLabel.setVisibility(visible);
    }

    private void initSearchInput() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        // Only the ACTION_DOWN of Enter acts, so one key press posts once. Returning false leaves
        // the key for the EditText to handle as well.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                keyword = etSearch.getText().toString().trim();
                // Input that trims to empty, such as three spaces, shows a toast and posts
                // nothing.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.show(this, "搜索不能为空");
                    return false;
                }

                setLabelsVisible(false);

                searchEvent.tabIndex = tabIndex;
                searchEvent.keyword = keyword;
                EventBus.getDefault().post(searchEvent);
            }
            return false;
        });
    }

    private void initLabels() {
        labelList = Arrays.asList(labels);
        // With four columns, the six labels fill one row and two cells of the next.
        rlvSearchLabel.setLayoutManager(new GridLayoutManager(this, 4));
        rlvSearchLabel.setAdapter(labelAdapter = new WineLabelAdapter(this));
        labelAdapter.setData(labelList);
        // A tap copies the label into the field and posts at once with the current tab, as Enter
        // would, but without the empty check.
        labelAdapter.setOnItemClickListener((view, position) -> {
            etSearch.setText(labelAdapter.getItem(position));
            keyword = labelAdapter.getItem(position);

            setLabelsVisible(false);

            searchEvent.tabIndex = tabIndex;
            searchEvent.keyword = keyword;
            EventBus.getDefault().post(searchEvent);
        });
    }

    @Override
    protected void initView() {
        // With extras, keyword is whatever transString holds, or null if that extra is missing;
        // without extras, keyword stays null.
        if (getIntent().getExtras() != null) {
            keyword = getIntent().getExtras().getString("transString");
            etSearch.setText(keyword);
            setLabelsVisible(false);
        } else {
            setLabelsVisible(true);
        }
        initSearchInput();
        initLabels();
        titleList = Arrays.asList(tabTitles);
        List<Fragment> fragmentList = new ArrayList<>();
        // Index i matches the tab title's position, and every page starts with the same keyword.
        for (int i = 0; i < titleList.size(); i++) {
            fragmentList.add(SearchFragment.newInstance(i, keyword));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpSearchType.setAdapter(pagerAdapter);
        // Links the tab strip to the pager so that selecting a tab and swiping stay in step.
        tlSearchType.setViewPager(vpSearchType);

        tlSearchType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing tab reposts the current keyword for the new tab, whatever it holds,
                // including null before any search.
                tabIndex = position;

                searchEvent.tabIndex = tabIndex;
                searchEvent.keyword = keyword;
                EventBus.getDefault().post(searchEvent);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel only resets the field and shows the labels; no event is posted and
                // tabIndex is kept.
                keyword = "";
                etSearch.setText(keyword);

                setLabelsVisible(true);
                break;
        }
    }
}
