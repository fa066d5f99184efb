/*
 * Full-screen first-run guide that shows three local images in a non-looping banner. Reaching the
 * last page arms the enter text, which opens MainActivity and finishes this screen. The current
 * page is saved on pause and reapplied on resume, so returning to the screen keeps the user's
 * place. Automatic turning is stopped both at setup and on pause.
 */
package com.pritedor.jwj.ui.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.base.lib.util.ActivityNavigator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.widget.LocalImageHolderView;

import java.util.Arrays;

public class GuidingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.cb_guiding)
    ConvenientBanner cbGuiding;
    @Bind(R.id.tv_enter)
    TextView tvEnter;

    //保存轮播图已经翻到哪一页,不用每次都是从第一页开始看
    private int currentPage = 0;

    /**
     * The index of the last image here must match the page checked in onPageSelected, which is 2
     * for these three images.
     */
    private Integer[] guideImages = new Integer[]{R.mipmap.bg_guide_one, R.mipmap.bg_guide_two, R.mipmap.bg_guide_three};

    private int startPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guiding);
    }

    private void restorePage() {
        cbGuiding.setcurrentitem(currentPage);
    }

    private void savePage() {
        currentPage = cbGuiding.getCurrentItem();
        cbGuiding.stopTurning();
    }

    @Override
    protected void initView() {
        cbGuiding.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, Arrays.asList(guideImages));
        cbGuiding.setcurrentitem(startPage);
        // Without looping, the pager stops at the last image instead of wrapping back to the
        // first.
        cbGuiding.setCanLoop(false);
        cbGuiding.stopTurning();
        cbGuiding.setOnPageChangeListener(this);

    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // the enter button only works once the last guide page is shown
        if (position == 2) {
            // Once set, this listener stays attached. Paging back from the last page does not
            // remove it.
            tvEnter.setOnClickListener(v -> {
                ActivityNavigator.startActivity(GuidingActivity.this, MainActivity.class);
                finish();
            });
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also stops automatic turning, so the banner does not advance while the screen is in the
        // background.
        savePage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        restorePage();
    }
}
