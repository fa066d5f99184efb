/*
 * Offers a menu screen whose entries either close it, open a feature that needs a login, or show a
 * guide page in a web view. The layout is set in onCreate. Taps on all seven entries arrive at
 * onViewClicked, which switches on the view id.
 */
package com.pritedor.jwj.ui.publish;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.mine.CollectActivity;
import com.pritedor.jwj.ui.mine.MineBarnActivity;

public class PublishCenterActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_center);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {

    }
    /**
     * Entries that need an account open the login screen instead when the user isn't logged in.
     * The guide entries pass a title and a page address under the keys title and transString to
     * WebViewActivity.
     */
    @OnClick({R.id.rl_close, R.id.tv_buyout, R.id.tv_barn, R.id.tv_collect,
            R.id.ll_secret, R.id.ll_direct, R.id.ll_introduce})
    public void onViewClicked(View view) {
        // Declared once outside the switch because all cases share one scope, and each guide case
        // assigns a fresh Bundle.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.tv_buyout:
                break;
            case R.id.tv_barn:
                // The login check runs at tap time, so a user who logs in and comes back reaches
                // the barn screen on the next tap.
                if (isLoggedIn()) {
                    ActivityNavigator.startActivity(this, MineBarnActivity.class);
                } else {
                    ActivityNavigator.startActivity(this, LoginActivity.class);
                }

                break;
            case R.id.tv_collect:
                if (isLoggedIn()) {
                    ActivityNavigator.startActivity(this, CollectActivity.class);
                } else {
                    ActivityNavigator.startActivity(this, LoginActivity.class);
                }
                break;
            case R.id.ll_secret:
                bundle = new Bundle();
                bundle.putString("title", "收购秘籍");
                bundle.putString("transString", "http://shop.example/app/contract/dist/index.html#/AcquisitionTechniques");
                ActivityNavigator.startActivity(this, WebViewActivity.class,bundle);
                break;
            case R.id.ll_direct:
                bundle = new Bundle();
                bundle.putString("title", "酒仓指南");
                bundle.putString("transString", "http://shop.example/app/contract/dist/index.html#/barnGuide");
                ActivityNavigator.startActivity(this, WebViewActivity.class,bundle);
                break;
            case R.id.ll_introduce:
                bundle = new Bundle();
                bundle.putString("title", "快速指南");
                bundle.putString("transString", "http://shop.example/app/contract/dist/index.html#/quickGuide");
                ActivityNavigator.startActivity(this, WebViewActivity.class,bundle);
                break;
        }
    }
}
