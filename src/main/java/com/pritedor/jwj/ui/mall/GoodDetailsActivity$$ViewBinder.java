/*
 * Connects GoodDetailsActivity to the views of its layout and routes its button clicks. bind looks
 * up each required view in the source by resource id, casts it to the type of the matching field
 * and stores it on the target. For eight ids it also installs a debouncing click listener, and
 * every one of those listeners forwards to the single onViewClicked method, which tells the views
 * apart by id. unbind sets back to null every field that bind assigned, so it must only run after
 * bind. It leaves the click listeners on the views.
 */
package com.pritedor.jwj.ui.mall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

/**
 * The type bound lets the same binder serve GoodDetailsActivity or any subclass; because it writes
 * the target's fields directly, those fields cannot be private.
 */
public class GoodDetailsActivity$$ViewBinder<T extends GoodDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come straight
    // after its own lookup, before the next assignment replaces the view.
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted description names
    // the field or method in that failure, so a renamed layout id surfaces here at bind time
    // rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tl_good_details, "field 'tlGoodDetails'");
    // castView checks the found view against the field's declared type, here a SlidingTabLayout;
    // changing the widget class in the layout without changing the field makes binding fail at
    // this point.
    target.tlGoodDetails = finder.castView(view, R.id.tl_good_details, "field 'tlGoodDetails'");
    view = finder.findRequiredView(source, R.id.vp_good_details, "field 'vpGoodDetails'");
    target.vpGoodDetails = finder.castView(view, R.id.vp_good_details, "field 'vpGoodDetails'");
    view = finder.findRequiredView(source, R.id.v_header, "field 'vHeader'");
    // vHeader is declared as a plain View, so the found view is assigned without a cast.
    target.vHeader = view;
    view = finder.findRequiredView(source, R.id.sv_good, "field 'svGood'");
    target.svGood = finder.castView(view, R.id.sv_good, "field 'svGood'");
    view = finder.findRequiredView(source, R.id.ll_suspend, "field 'llSuspend'");
    target.llSuspend = finder.castView(view, R.id.ll_suspend, "field 'llSuspend'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.cb_good_details, "field 'cbGoodDetails'");
    target.cbGoodDetails = finder.castView(view, R.id.cb_good_details, "field 'cbGoodDetails'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType'");
    target.tvSaleType = finder.castView(view, R.id.tv_sale_type, "field 'tvSaleType'");
    view = finder.findRequiredView(source, R.id.ll_presell, "field 'llPresell'");
    target.llPresell = finder.castView(view, R.id.ll_presell, "field 'llPresell'");
    // The description names both the field and the method because this one view feeds a field and
    // also gets the click listener installed just below.
    view = finder.findRequiredView(source, R.id.ll_goods_ensure, "field 'llGoodsEnsure' and method 'onViewClicked'");
    target.llGoodsEnsure = finder.castView(view, R.id.ll_goods_ensure, "field 'llGoodsEnsure'");
    // DebouncingOnClickListener ignores a click that comes in while an earlier click from any such
    // listener is still being handled, so a quick double tap does not open a dialog or an activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; onViewClicked switches on its id to pick
        // the action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    target.llScore = finder.castView(view, R.id.ll_score, "field 'llScore'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    view = finder.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume'");
    target.tvSalesVolume = finder.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_give_score, "field 'tvGiveScore'");
    target.tvGiveScore = finder.castView(view, R.id.tv_give_score, "field 'tvGiveScore'");
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    view = finder.findRequiredView(source, R.id.tv_presell_time, "field 'tvPresellTime'");
    target.tvPresellTime = finder.castView(view, R.id.tv_presell_time, "field 'tvPresellTime'");
    // The deposit row keeps a field as well as a listener, because the activity later disables it
    // and changes its background when the presale ends.
    view = finder.findRequiredView(source, R.id.rl_deposit, "field 'rlDeposit' and method 'onViewClicked'");
    target.rlDeposit = finder.castView(view, R.id.rl_deposit, "field 'rlDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cbCollect'");
    target.cbCollect = finder.castView(view, R.id.cb_collect, "field 'cbCollect'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_specs, "field 'tvSpecs'");
    target.tvSpecs = finder.castView(view, R.id.tv_specs, "field 'tvSpecs'");
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'tvPre'");
    target.tvPre = finder.castView(view, R.id.tv_pre, "field 'tvPre'");
    view = finder.findRequiredView(source, R.id.tv_presell_price, "field 'tvPresellPrice'");
    target.tvPresellPrice = finder.castView(view, R.id.tv_presell_price, "field 'tvPresellPrice'");
    // The chart is a WebView; the activity loads a page into it only for one sale type.
    view = finder.findRequiredView(source, R.id.wv_chart, "field 'wvChart'");
    target.wvChart = finder.castView(view, R.id.wv_chart, "field 'wvChart'");
    view = finder.findRequiredView(source, R.id.tv_high_price, "field 'tvHighPrice'");
    target.tvHighPrice = finder.castView(view, R.id.tv_high_price, "field 'tvHighPrice'");
    view = finder.findRequiredView(source, R.id.tv_low_price, "field 'tvLowPrice'");
    target.tvLowPrice = finder.castView(view, R.id.tv_low_price, "field 'tvLowPrice'");
    view = finder.findRequiredView(source, R.id.tv_rise_fall, "field 'tvRiseFall'");
    target.tvRiseFall = finder.castView(view, R.id.tv_rise_fall, "field 'tvRiseFall'");
    view = finder.findRequiredView(source, R.id.tv_sale_count, "field 'tvSaleCount'");
    target.tvSaleCount = finder.castView(view, R.id.tv_sale_count, "field 'tvSaleCount'");
    view = finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'");
    target.llChart = finder.castView(view, R.id.ll_chart, "field 'llChart'");
    view = finder.findRequiredView(source, R.id.tv_removed, "field 'tvRemoved'");
    target.tvRemoved = finder.castView(view, R.id.tv_removed, "field 'tvRemoved'");
    // Add-to-cart and buy-now both need fields, because the activity disables them for a product
    // that is off the shelf.
    view = finder.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = finder.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_right_now, "field 'tvBuyRightNow' and method 'onViewClicked'");
    target.tvBuyRightNow = finder.castView(view, R.id.tv_buy_right_now, "field 'tvBuyRightNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status image doubles as a retry button: clicking it makes the activity request the
    // product details again.
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'");
    // The back, cart and shop-cart icons get only a listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears exactly the fields that bind assigned; code in the activity that runs after this
   * and reads one of them gets null.
   */
  @Override
  public void unbind(T target) {
    target.tlGoodDetails = null;
    target.vpGoodDetails = null;
    target.vHeader = null;
    target.svGood = null;
    target.llSuspend = null;
    target.llTop = null;
    target.cbGoodDetails = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSaleType = null;
    target.llPresell = null;
    target.llGoodsEnsure = null;
    target.llScore = null;
    target.tvDelivery = null;
    target.tvSalesVolume = null;
    target.tvStock = null;
    target.tvGiveScore = null;
    target.llBuy = null;
    target.tvPresellTime = null;
    target.rlDeposit = null;
    target.tvCountDown = null;
    target.cbCollect = null;
    target.tvCollect = null;
    target.tvSpecs = null;
    target.tvPre = null;
    target.tvPresellPrice = null;
    target.wvChart = null;
    target.tvHighPrice = null;
    target.tvLowPrice = null;
    target.tvRiseFall = null;
    target.tvSaleCount = null;
    target.llChart = null;
    target.tvRemoved = null;
    target.tvAddToCart = null;
    target.tvBuyRightNow = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
