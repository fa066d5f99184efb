/*
 * Shows one tab of paged articles. The type from the arguments sets the adapter's head mode and
 * goes with every page request to TopLinesPresenter. initData creates the presenter and starts a
 * pull refresh whose onRefresh loads page 1, and onLoadMore loads each later page. The presenter
 * answers through showTopLines, showError and onLoadFinished, and loadMode tells them whether the
 * answer belongs to a refresh or a load more. Tapping a row opens WebViewActivity with a title and
 * a page address built from that row's info id.
 */
package com.pritedor.jwj.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.home.TopLinesContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.TopLinesEntity;
import com.pritedor.jwj.home.presenter.TopLinesPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.home.adapter.TopLinesAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class TopLinesFragment extends BaseFragment implements XRecyclerView.LoadingListener, TopLinesContract.TopLinesView {

    @Bind(R.id.rlv_top_lines)
    XRecyclerView rlvTopLines;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.rl_show)
    RelativeLayout rlShow;
    private TopLinesAdapter adapter;
    /**
     * Tab index read from the arguments in onCreate, used as the adapter's head mode and sent with
     * each request.
     */
    private int type;
    // which request is running: refresh or load more
    private int loadMode = -1;
    /**
     * 1-based. For example, if page 3 fails during load more, this drops back to 2 and the next
     * scroll asks for 3 again.
     */
    private int pageNumber = 1;
    /**
     * Collects every page, and the whole list is handed to the adapter after each non-empty page.
     */
    private List<TopLinesEntity> items = new ArrayList<>();

    public static final TopLinesFragment newInstance(int type) {
        TopLinesFragment fragment = new TopLinesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        rlvTopLines.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvTopLines.setLoadingMoreEnabled(true);
        rlvTopLines.addItemDecoration(new SkipLastDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(getContext(), R.drawable.divider_new_details)));
        rlvTopLines.setAdapter(adapter = new TopLinesAdapter(getContext()));
        adapter.setHeadMode(type);
        rlvTopLines.setLoadingListener(this);
        rlvTopLines.setLoadingMoreProgressStyle(6);
        rlvTopLines.setRefreshProgressStyle(5);
        adapter.setOnItemClickListener((view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "资讯详情");
            // The row's info id is appended as a query value to the page the web view loads.
            bundle.putString("transString", "http://portal.example/app/frontpageDet.html?infoId=" + adapter.getItem(i).getInfoId());
            ActivityNavigator.start(getContext(), WebViewActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        presenter = new TopLinesPresenter(this);
        // The refresh runs onRefresh, which casts and calls the presenter, so the presenter must
        // be created first.
        rlvTopLines.setRefreshing(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_lines, container, false);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onLoadFinished() {
        rlvTopLines.refreshComplete();
        // A refresh ends the header spinner; any other mode ends the load-more footer.
        if (loadMode == AppStorage.modeRefresh) {
            rlvTopLines.refreshComplete();
        } else {
            rlvTopLines.loadMoreComplete();
        }
    }

    @Override
    public void showError(String error) {
        // The error panel appears only for the first page. A failed load more keeps the rows,
        // shows nothing and asks for the same page next time.
        if (loadMode == AppStorage.modeRefresh) {
            // Clears the rows so the error panel shows on its own.
            adapter.clear();
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(error);
            rlShow.setVisibility(View.VISIBLE);
        } else {
            pageNumber--;
        }
    }

    @Override
    public void showTopLine(TopLinesEntity entity) {

    }

    @Override
    public void showTopLines(List<TopLinesEntity> lines) {
        // The empty panel appears only when no rows are listed and the page has none either.
        if (adapter.getItemCount() == 0 && lines.isEmpty()) {
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
            rlShow.setVisibility(View.VISIBLE);
        } else {
            rlShow.setVisibility(View.GONE);
            if (!lines.isEmpty()) {
                items.addAll(lines);
                adapter.setData(items);
            } else {
                // A refresh shows its empty notice only while this tab is visible to the user, but
                // a load more always shows the no-more notice.
                if (loadMode == AppStorage.modeRefresh) {
                    if (getUserVisibleHint()) {
                        ToastUtil.show(getContext(), "暂无数据");
                    }
                } else {
                    ToastUtil.show(getContext(), "暂无更多数据了");
                }
                // Load more stays off until the next onRefresh turns it back on.
                rlvTopLines.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public void onTopLinesUpdated() {

    }

    @Override
    public void onRefresh() {
        // Resets to page 1: hides the panel, turns load more back on and marks loadMode as modeRefresh.
        rlShow.setVisibility(View.GONE);
        rlvTopLines.setLoadingMoreEnabled(true);
        // Drops the collected rows before page 1 is requested again.
        items.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        loadMode = AppStorage.modeRefresh;
        ((TopLinesPresenter) presenter).loadTopLines(type, pageNumber);
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 this asks for page 2.
        pageNumber++;
        loadMode = AppStorage.modeLoadMore;
        ((TopLinesPresenter) presenter).loadTopLines(type, pageNumber);
    }

    @OnClick(R.id.iv_show)
    public void onViewClicked() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }
}
