/*
 * Shows one web page whose address and header title come from the intent extras "transString" and
 * "title". initView reads the extras and configures the WebView, and initPresenter then sets the
 * title and loads the address, so initView must run first because both steps read url and title.
 * ChromeClient moves the progress bar and fills in the page's own title when none was passed;
 * PageClient shows and hides the bar, clears the back list and lets the WebView open links itself.
 */
package com.pritedor.jwj.ui.base;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.LogUtil;
import com.pritedor.jwj.R;

public class WebViewActivity extends BaseActivity {

    /**
     * Must be set before configureWebView, which calls url.contains and fails on null.
     */
    private String url;
    private String title;
    @Bind(R.id.wv_details)
    WebView wvDetails;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    private void configureWebView() {
        wvDetails.setWebChromeClient(new ChromeClient());
        wvDetails.setWebViewClient(new PageClient());

        wvDetails.getSettings().setJavaScriptEnabled(true);
        wvDetails.getSettings().setSupportZoom(true);
        wvDetails.getSettings().setLoadWithOverviewMode(true);

        // Any address containing "http" anywhere keeps 100% text zoom; any other string gets 150%
        // text and the built-in zoom controls.
        if (url.contains("http")) {
            wvDetails.getSettings().setTextZoom(100);
        } else {
            wvDetails.getSettings().setTextZoom(150);
            wvDetails.getSettings().setBuiltInZoomControls(true);
        }
        wvDetails.getSettings().setDefaultTextEncodingName("utf-8");
        wvDetails.getSettings().supportMultipleWindows();
        // LOAD_NO_CACHE makes every page load come from the network instead of the cache.
        wvDetails.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvDetails.getSettings().setAllowFileAccess(true);
        wvDetails.getSettings().setNeedInitialFocus(true);
        wvDetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvDetails.getSettings().setLoadsImagesAutomatically(true);//是否自动加载图像资源
        wvDetails.getSettings().setUseWideViewPort(true);
        wvDetails.getSettings().setLoadWithOverviewMode(true);
        wvDetails.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

    }

    @Override
    protected void initView() {
        // getExtras returns null when the intent has no extras; a missing key leaves url or title
        // null.
        url = getIntent().getExtras().getString("transString");
        title = getIntent().getExtras().getString("title");
        configureWebView();
    }

    @Override
    protected void initPresenter() {
        // title may be null or empty here; ChromeClient then replaces it with the page's own
        // title.
        tvTitle.setText(title);
        wvDetails.loadUrl(url);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pbLoading != null) {
                pbLoading.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            super.onReceivedTitle(view, receivedTitle);
            if (TextUtils.isEmpty(title)) {
                title = receivedTitle;
                tvTitle.setText(receivedTitle);
            }

        }

    }

    private class PageClient extends WebViewClient {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            wvDetails.clearHistory();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pbLoading != null) {
                pbLoading.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.debug("onPageStarted", url);
            if (pbLoading != null) {
                pbLoading.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning false in both overloads makes the WebView load every link itself instead of
         * passing it to another app; this overload applies on API 21 and later, the String one on
         * older platforms.
         */
        @Override
        @TargetApi(21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtil.debug("OverrideUrlLoading", request.getUrl().getPath());
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.debug("OldOverrideUrlLoading", url);
            return false;
        }

        /**
         * Hides the bar on a load error, as onPageFinished does on success.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (pbLoading != null) {
                pbLoading.setVisibility(View.GONE);
            }
        }


    }
}
