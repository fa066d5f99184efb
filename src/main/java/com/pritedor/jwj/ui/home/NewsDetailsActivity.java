/*
 * Shows one article whose id comes from the intent extra id. TopLinesPresenter loads the article,
 * and showTopLine fills the view count, the like count and the body. A tap on rb_like submits a
 * like, which onPraised reflects by adding one to the local count. The body is rendered as rich
 * text into tvDetails, and the RichText instance is cleared in onDestroy.
 */
package com.pritedor.jwj.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.home.TopLinesContract;
import com.pritedor.jwj.data.entity.TopLinesEntity;
import com.pritedor.jwj.home.presenter.TopLinesPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class NewsDetailsActivity extends BaseActivity implements TopLinesContract.TopLinesView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_watcher)
    TextView tvWatcher;
    @Bind(R.id.rb_like)
    RadioButton rbLike;
    @Bind(R.id.tv_details)
    TextView tvDetails;

    private String articleId;
    private RichText richText;
    private int praiseCount;

    @Override
    public void showTopLine(TopLinesEntity line) {
        // Kept so onPraised can update the count locally without reloading.
        praiseCount = line.getPraiseCount();
        // The numbers are concatenated with an empty string because TextView.setText(int) would
        // read the value as a string resource id.
        tvWatcher.setText("" + line.getInfoPv());
        rbLike.setText("" + praiseCount);
        // Empty content leaves tvDetails as it is and richText null.
        if (!TextUtils.isEmpty(line.getContent())) {
            richText = RichText.from(line.getContent())
                    .autoFix(true)
                    .clickable(true)
                    .cache(CacheType.none)//缓存
                    .into(tvDetails);
        }
    }

    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(this, msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showTopLineList(List<TopLinesEntity> topLines) {

    }

    @Override
    public void onPraised() {
        // Increments the count kept from showTopLine instead of reloading, so 12 likes become 13.
        praiseCount++;
        rbLike.setText("" + praiseCount);
    }

    @Override
    protected void initView() {
        tvTitle.setText("头条详情");
        RichText.initCacheDir(this);
    }

    @Override
    protected void initPresenter() {
        // Without extras, or with an empty id, nothing is loaded and only a toast is shown.
        if (getIntent().getExtras() != null) {
            articleId = getIntent().getExtras().getString("id");
        }
        presenter = new TopLinesPresenter(this);
        if (!TextUtils.isEmpty(articleId)) {
            ((TopLinesPresenter) presenter).loadTopLine(articleId);
        } else {
            ToastUtil.show(App.getContext(), "暂无详情内容");
        }
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear is called only when content was rendered, and the field is then dropped so the
        // instance is not used again.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_like:
                ((TopLinesPresenter) presenter).submitTopLine(articleId);
                break;
        }
    }
}
