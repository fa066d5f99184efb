/*
 * Binds MineBarnActivity's eight view fields to its layout and hooks up the back button. Each
 * field is found by id with findRequiredView, which fails with the given description if the id is
 * missing. It is then cast to the field's declared type, so a view of another type at that id
 * fails here too. The debounced click on iv_back calls the no-argument onViewClicked. unbind sets
 * the eight fields back to null.
 */
package com.pritedor.jwj.ui.mine;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;

public class MineBarnActivity$$ViewBinder<T extends MineBarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_header, "field 'vHeader'");
    // vHeader is declared as a plain View, so it is stored without a cast.
    target.vHeader = view;
    view = finder.findRequiredView(source, R.id.tl_mine_barn, "field 'tlMineBarn'");
    target.tlMineBarn = finder.castView(view, R.id.tl_mine_barn, "field 'tlMineBarn'");
    view = finder.findRequiredView(source, R.id.vp_mine_barn, "field 'vpMineBarn'");
    target.vpMineBarn = finder.castView(view, R.id.vp_mine_barn, "field 'vpMineBarn'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.tv_asset, "field 'tvAsset'");
    target.tvAsset = finder.castView(view, R.id.tv_asset, "field 'tvAsset'");
    view = finder.findRequiredView(source, R.id.tv_blance, "field 'tvBlance'");
    target.tvBlance = finder.castView(view, R.id.tv_blance, "field 'tvBlance'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.ab_scroll, "field 'abScroll'");
    target.abScroll = finder.castView(view, R.id.ab_scroll, "field 'abScroll'");
    // iv_back is looked up only to attach its listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the listener set in bind stays on the back view.
   */
  @Override
  public void unbind(T target) {
    target.vHeader = null;
    target.tlMineBarn = null;
    target.vpMineBarn = null;
    target.rlHeader = null;
    target.tvAsset = null;
    target.tvBlance = null;
    target.tvStock = null;
    target.abScroll = null;
  }
}
