/*
 * Shows a paged list of the user's score records in a list with pull-to-refresh. initPresenter
 * creates the presenter and fetches the first page. onRefresh, onLoadMore and a tap on the retry
 * image set requestType and pageNum before they call requestScores. The view callbacks
 * showProgress, showScores, hideProgress and showMessage read requestType to choose between the
 * placeholder and the list's refresh and load-more indicators. scores collects the entries of
 * every page received since the last refresh.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.UserScoreContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.UserScoreEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.UserScorePresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.ScoreRecordAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener, UserScoreContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rlv_score)
    XRecyclerView rlvScore;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;

    /**
     * Kind of request in flight, compared with AppStorage's mode constants. It is -1 before any
     * user action, so the first load from initPresenter shows no loading placeholder and ends with
     * refreshComplete.
     */
    private int requestType = -1;
    /**
     * Page to request next. onRefresh resets it to 1, onLoadMore raises it, and showMessage lowers
     * it after a failed load-more, so after page 3 fails the next load-more asks for page 3 again.
     */
    private int pageNum = 1;
    private List<UserScoreEntity> scores = new ArrayList<>();
    private ScoreRecordAdapter adapter;
    /**
     * Set when a load-more returns an empty page. hideProgress passes it to setNoMore, and
     * onRefresh clears it.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_record);
    }

    private void requestScores() {
        // The token is read again for each request rather than kept in the activity.
        String token = TokenManager.getToken().getToken();
        ((UserScorePresenter)presenter).loadUserScores(token, pageNum);
    }

    @Override
    protected void initView() {
        tvTitle.setText("积分明细");
        rlvScore.setLoadingListener(this);
        rlvScore.setLoadingMoreEnabled(true);
        rlvScore.setLayoutManager(new LinearLayoutManager(this));
        rlvScore.addItemDecoration(new SkipLastDividerDecoration(this,
                LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(this, R.drawable.divider_mine_record)));
        rlvScore.setLoadingMoreProgressStyle(6);
        rlvScore.setRefreshProgressStyle(5);
        rlvScore.setAdapter(adapter = new ScoreRecordAdapter(this));
    }

    @Override
    protected void initPresenter() {
        presenter = new UserScorePresenter(this);
        requestScores();
    }

    @Override
    public void showScores(List<UserScoreEntity> scores) {
        // The empty placeholder appears only when the response is empty and the adapter holds no
        // rows yet. An empty page after earlier pages leaves those rows in place.
        if(scores.isEmpty() && adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
        } else {
            llShow.setVisibility(View.GONE);
            if(!scores.isEmpty()){
                // New rows are added to the rows of all earlier pages, the adapter is handed the
                // whole list again, and then a blank entry is put at position 0.
                this.scores.addAll(scores);
                adapter.setItems(this.scores);
                adapter.addItem(0, new UserScoreEntity());
            } else {
                if(requestType == AppStorage.modeLoadMore) {
                    noMore = true;
                }
            }
        }
    }

    @Override
    public void showProgress(String message) {
        // Only a retry tap turns the placeholder into a loading indicator. Refresh and load-more
        // rely on the list's own progress views.
        if(requestType == AppStorage.modeRetry) {
            ImageLoader.load(this, R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(message);
        }
    }

    @Override
    public void hideProgress() {
        // The load-more footer needs loadMoreComplete plus the noMore flag. Every other mode,
        // including the initial -1, ends the pull-to-refresh header instead.
        if(requestType == AppStorage.modeLoadMore) {
            rlvScore.loadMoreComplete();
            rlvScore.setNoMore(noMore);
        } else {
            rlvScore.refreshComplete();
        }
    }

    @Override
    public void showMessage(String message) {
        // Ends any pull-to-refresh in progress, and a failed load-more takes its page back so the
        // next one asks for it again. The error placeholder replaces only an empty list, so a
        // failed later page keeps the rows already shown.
        rlvScore.refreshComplete();
        if(requestType == AppStorage.modeLoadMore) {
            pageNum--;
        }
        if(adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(message);
        }
    }

    @Override
    public void toLogin() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show:
                // Retry reuses the current pageNum, so after a failed first load it asks for page
                // 1 again.
                requestType = AppStorage.modeRetry;
                requestScores();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the no-more state first lets load-more work again when a refresh follows a
        // final page.
        rlvScore.setNoMore(false);
        noMore = false;
        adapter.clear();
        // Empties the list before page 1 is requested; showScores puts the header's blank entry
        // in front of the fetched pages.
        scores.clear();
        pageNum = 1;
        requestType = AppStorage.modeRefresh;
        requestScores();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent; showMessage lowers it again if the
        // request fails.
        pageNum++;
        requestType = AppStorage.modeLoadMore;
        requestScores();
    }

}
