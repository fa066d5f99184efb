/*
 * Shows one product's detail page: an image banner, name, price and sale-type details, a three-tab
 * pager, and, depending on the sale type, either a price chart in a web view or a presale
 * countdown. initView reads the product id from the intent and builds the tabs and banner;
 * initPresenter then uses that id to ask GoodDetailsPresenter for the details and, for a logged-in
 * user, the collect state, and the presenter answers through view methods such as showGood,
 * showBanners, showRise and showCollectState. The good field stays null until showGood, and the
 * buy, add-to-cart and deposit actions do nothing until it is set. These three actions share one
 * EditGoodsDialog whose confirm callback either opens MakeOrderActivity or asks the presenter to
 * add to the cart. A separate CountPresenter fetches the server time for the presale countdown and
 * receives the activity's lifecycle calls.
 */
package com.pritedor.jwj.ui.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baselib.core.app.ActivityStack;
import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.DateFormatter;
import com.base.lib.util.ToastUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.GoodDetailsContract;
import com.pritedor.jwj.area.ItemIdContract;
import com.pritedor.jwj.data.entity.BannerEntity;
import com.pritedor.jwj.data.entity.BuyRecordEntity;
import com.pritedor.jwj.data.entity.GoodDetailsEntity;
import com.pritedor.jwj.data.entity.GoodEntity;
import com.pritedor.jwj.data.entity.OrderGoodsEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.payment.presenter.GoodDetailsPresenter;
import com.pritedor.jwj.account.presenter.CountPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.TabPagerAdapter;
import com.pritedor.jwj.ui.widget.BannerImageHolder;
import com.pritedor.jwj.ui.widget.CustomScrollview;
import com.pritedor.jwj.ui.widget.EditGoodsDialog;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.ui.widget.QualityGuaranteeDialog;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodDetailsActivity extends BaseActivity
        implements ItemIdContract.View, GoodDetailsContract.View {

    @Bind(R.id.tl_good_details)
    SlidingTabLayout tlGoodDetails;
    @Bind(R.id.vp_good_details)
    ViewPager vpGoodDetails;
    @Bind(R.id.v_header)
    View vHeader;
    @Bind(R.id.sv_good)
    CustomScrollview svGood;
    @Bind(R.id.ll_suspend)
    LinearLayout llSuspend;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.cb_good_details)
    ConvenientBanner cbGoodDetails;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_sale_type)
    TextView tvSaleType;
    @Bind(R.id.ll_presell)
    LinearLayout llPresell;
    @Bind(R.id.ll_goods_ensure)
    RelativeLayout llGoodsEnsure;
    @Bind(R.id.ll_score)
    LinearLayout llScore;
    @Bind(R.id.tv_delivery)
    TextView tvDelivery;
    @Bind(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.tv_give_score)
    TextView tvGiveScore;
    @Bind(R.id.ll_buy)
    LinearLayout llBuy;
    @Bind(R.id.tv_presell_time)
    TextView tvPresellTime;
    @Bind(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.cb_collect)
    CheckBox cbCollect;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_specs)
    TextView tvSpecs;
    @Bind(R.id.tv_pre)
    TextView tvPre;
    @Bind(R.id.tv_presell_price)
    TextView tvPresellPrice;
    @Bind(R.id.wv_chart)
    WebView wvChart;
    @Bind(R.id.tv_high_price)
    TextView tvHighPrice;
    @Bind(R.id.tv_low_price)
    TextView tvLowPrice;
    @Bind(R.id.tv_rise_fall)
    TextView tvRiseFall;
    @Bind(R.id.tv_sale_count)
    TextView tvSaleCount;
    @Bind(R.id.ll_chart)
    LinearLayout llChart;
    @Bind(R.id.tv_removed)
    TextView tvRemoved;
    @Bind(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @Bind(R.id.tv_buy_right_now)
    TextView tvBuyRightNow;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;

    /**
     * Used in this class only to fetch the server time for the presale countdown and to receive
     * lifecycle calls.
     */
    private CountPresenter chartPresenter;
    /**
     * Tab titles, in the same order as the fragments built in initTabs: product details, purchase
     * records, then recommended goods.
     */
    private String[] titles = {"商品详情", "购买记录", "热销推荐"};
    private List<String> titleList;

    private TabPagerAdapter pagerAdapter;
    /**
     * Created lazily and then shared by buy-now, add-to-cart and deposit; each action passes its
     * own mode to updateGoods and registers a new confirm callback every time it opens the dialog.
     */
    private EditGoodsDialog editGoodsDialog;//购买商品的对话框

    /**
     * Remains null when the intent has no extras, and is then passed on as null to the presenter,
     * the fragments and the chart page.
     */
    private String goodId;

    /**
     * Nothing in this class changes it, so the banner starts on page 0; the interval below is the
     * delay in milliseconds between automatic page turns.
     */
    private int bannerPosition;
    private long bannerInterval = 5000;
    /**
     * Stays null until showGood receives data. onLoadFinished and the buy, add-to-cart and deposit
     * branches use that to tell a loaded product from none.
     */
    private GoodEntity good;

    /**
     * Filled by showBanners and given to the banner as its page data.
     */
    private List<BannerEntity> bannerList = new ArrayList<>();
    private QualityGuaranteeDialog guaranteeDialog;
    /**
     * Kept so that onDestroy can stop the one-second presale ticker; it stays null when no
     * countdown was started.
     */
    private Subscription countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout whose ids the view binder looks up; an id missing from it makes binding
        // fail.
        setContentView(R.layout.activity_good_details);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onLoadFinished() {
        // With no product loaded, the status panel switches to its empty-data image and a "no
        // product information" text; otherwise the panel is hidden and the page content shows.
        if (good == null) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("暂无商品信息");
            return;
        }
        llShow.setVisibility(View.GONE);
    }

    @Override
    public void toLogin() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @Override
    public void showProgress(String s) {
        LoadingDialog.show(this, s);
    }

    @Override
    protected void initView() {
        // Extras can be absent, in which case goodId keeps its null value.
        if (getIntent().getExtras() != null) {
            goodId = getIntent().getExtras().getString("id");
        }
        // Registers with ActivityStack; the back button removes it again by class before
        // finishing.
        ActivityStack.getInstance().addActivity(this);
        // Must come after goodId is read, because the first two fragments are created with that
        // id.
        initTabs();
        initBanner();
    }

    @Override
    protected void initPresenter() {
        presenter = new GoodDetailsPresenter(this);
        chartPresenter = new CountPresenter(this);
        ((GoodDetailsPresenter) presenter).loadGoodDetails(goodId);
        if (isLoggedIn()) {
            ((GoodDetailsPresenter) presenter).loadCollectState(TokenManager.getInstance().getToken(), goodId);
        }

        // Logged-out users are sent to login instead of toggling. The check box state itself is
        // set from showCollectState.
        cbCollect.setOnClickListener(v -> {
            // The token is read fresh on each click, so a login made after the page opened is
            // used.
            if (isLoggedIn()) {
                ((GoodDetailsPresenter) presenter).toggleCollect(TokenManager.getInstance().getToken(), goodId);
                return;
            }
            ActivityNavigator.startActivity(this, LoginActivity.class);
        });
    }

    @Override
    public void showMessage(String s) {
        // Error state: shows the bad-network image with the message; the same image is the retry
        // button that reloads the details in onViewClicked.
        llShow.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.GONE);
        ivShow.setVisibility(View.VISIBLE);
        ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
        tvShow.setText(s);
    }

    @Override
    public void showLoading(String s) {
        // Loading state: shows the animated loading image in place of the retry image, so the
        // retry button cannot be tapped while a load is shown.
        ImageLoader.display(this, R.mipmap.ic_loading, ivLoading);
        llShow.setVisibility(View.VISIBLE);
        ivShow.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        tvShow.setText(s);

    }

    @Override
    public void onAddedToCart() {
        ToastUtil.showToast(this, "加入购物车成功");
        // The dialog was opened by add-to-cart and left open until this success callback closes
        // it.
        if (editGoodsDialog != null) {
            editGoodsDialog.dismiss();
        }
    }

    @Override
    public void showCollectState(int collectState) {
        // Only the value 1 counts as collected; any other value clears the check box.
        if (collectState == 1) {
            cbCollect.setChecked(true);
        } else {
            cbCollect.setChecked(false);
        }
    }

    @Override
    public void showSystemDate(long s) {
        tvPresellPrice.setVisibility(View.VISIBLE);
        // For example, an end time of 1,090,061,000 and a server time of 1,000,000,000 leave
        // 90,061,000 ms, which is 90,061 seconds to count down.
        startCountDown(Long.parseLong(good.getPresellEndTime()), s);
    }

    @Override
    public void showRise(GoodDetailsEntity.RiseBean data) {
        tvLowPrice.setText("当月最低价\n" + data.getMinPrice());
        tvHighPrice.setText("当月最高价\n" + data.getMaxPrice());
        tvSaleCount.setText("平台销售量\n" + data.getSalesQuantity() + "瓶");
        // A positive change gets an explicit plus sign, and a negative one is written as a minus
        // followed by its absolute value.
        if (data.getMonthIncrease() > 0) {
            tvRiseFall.setText("近一月涨跌幅\n+" + data.getMonthIncrease() + "%");
        } else if (data.getMonthIncrease() < 0) {
            tvRiseFall.setText("近一月涨跌幅\n-" + Math.abs(data.getMonthIncrease()) + "%");
        } else {
            tvRiseFall.setText("近一月涨跌幅\n" + 0);
        }
    }

    @Override
    public void showImages(List<GoodDetailsEntity.ImgsBean> data) {

    }

    @Override
    public void showBuyRecords(List<BuyRecordEntity> data) {

    }

    @Override
    public void showGood(GoodEntity data) {
        // A null result leaves good unset, so onLoadFinished shows the empty state and the actions
        // stay inert.
        if (data != null) {
            good = data;
            // An off-shelf product still has its details filled in below, but the removed label
            // shows and the deposit, add-to-cart and buy-now controls are disabled.
            if (data.getShelvesStatus() == 0) {//0.下架
                tvRemoved.setVisibility(View.VISIBLE);
                rlDeposit.setEnabled(false);
                tvAddToCart.setEnabled(false);
                tvBuyRightNow.setEnabled(false);
            }
            tvName.setText(data.getProductName());
            tvCollect.setText("收藏:" + data.getProductPv());
            tvSalesVolume.setText("销售量:" + data.getSalesQuantity() + "笔");
            tvDelivery.setText(data.getOriginAddress());
            // The packing line is built as capacity times standard per full case, for example 500
            // and 6 give "500*6".
            tvSpecs.setText("包装清单      " + data.getCapacity() + "*" + data.getStandard() + "整箱装");
            tvStock.setText("数量:" + data.getTotalNumber());
            // Presale goods always show a cash price plus a deposit formatted by MoneyFormat.
            // Other goods use buyType: 2 is cash plus points, for example 99 and 100 give
            // "99元+100积分"; 1 is points only; any other value is cash only, with a gift-points line
            // when isGiveScore is 1.
            if (data.getSaleType() == 2) {
                tvPrice.setText(data.getNewPrice() + "元");
                tvPre.setVisibility(View.VISIBLE);
                tvPresellPrice.setText("定金:" + MoneyFormat.format(good.getPresellPrice()));
            } else {
                if (data.getBuyType() == 2) {
                    tvPrice.setText(data.getNewPrice() + "元+" + data.getSellScore() + "积分");
                } else if (data.getBuyType() == 1) {
                    tvPrice.setText(data.getSellScore() + "积分");
                } else {
                    tvPrice.setText(data.getNewPrice() + "元");
                    if (data.getIsGiveScore() == 1) {
                        llScore.setVisibility(View.VISIBLE);
                        tvGiveScore.setText("购买该商品赠送" + data.getGiveScore() + "积分");
                    }
                }
            }

            if (data.getSaleType() == 0) {//商品类型 (0-仓储，1-自营，2-预售)
                // Warehouse goods show the buy area and the price chart; the early return skips
                // all presale handling.
                tvSaleType.setText("仓储");
                tvSaleType.setBackgroundColor(Color.parseColor("#f48f0e"));
                llBuy.setVisibility(View.VISIBLE);
                llChart.setVisibility(View.VISIBLE);
                initChart();
                return;
            }
            if (data.getSaleType() == 1) {
                // Self-operated goods show the buy area without a chart or countdown.
                tvSaleType.setText("自营");
                tvSaleType.setBackgroundColor(Color.parseColor("#222222"));
                llBuy.setVisibility(View.VISIBLE);
                return;
            }
            // Any sale type other than 0 or 1 reaches this point and is labelled as presale.
            tvSaleType.setText("预售");
            tvSaleType.setBackgroundColor(Color.parseColor("#14a8ba"));

            // The presale block and the countdown start only when an end time is present;
            // loadPresellData leads through the server time to showSystemDate.
            if (data.getPresellEndTime() != null) {
                llPresell.setVisibility(View.VISIBLE);
                rlDeposit.setVisibility(View.VISIBLE);
                tvPresellTime.setText(DateFormatter.format(data.getPresellEndTime()) + "结束\n" + "付尾款后七天内发货");
                loadPresellData();
            }
        }
    }

    @Override
    public void showBanners(List<GoodDetailsEntity.LunBoBean> data) {
        // data must not be null, since isEmpty is called on it; each image URL is wrapped in a
        // BannerEntity.
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                BannerEntity entity = new BannerEntity();
                entity.setImgUrl(data.get(i).getUrl());
                bannerList.add(entity);
            }
        }
        if (!bannerList.isEmpty()) {
            // Pages are set only when there is at least one image; the factory returns a new
            // BannerImageHolder for each page.
            cbGoodDetails.setPages(() -> new BannerImageHolder(), bannerList);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_cart, R.id.iv_shop_cart, R.id.iv_show, R.id.ll_goods_ensure, R.id.rl_deposit, R.id.tv_add_to_cart, R.id.tv_buy_right_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Undoes the addActivity call from initView before the activity closes.
                ActivityStack.getInstance().removeActivity(GoodDetailsActivity.class);
                finish();
                break;
            case R.id.iv_cart:
            case R.id.iv_shop_cart:
                // Both cart icons lead to the same screen and require login; the return skips the
                // login redirect below.
                if (isLoggedIn()) {
                    ActivityNavigator.startActivity(this, ShopCartActivity.class);
                    return;
                }
                ActivityNavigator.startActivity(this, LoginActivity.class);
                break;
            case R.id.iv_show:
                ((GoodDetailsPresenter) presenter).loadGoodDetails(goodId);
                break;
            case R.id.ll_goods_ensure:
                // Built once and reused; it is shown only when not already showing, so repeated
                // taps do not stack dialogs.
                if (guaranteeDialog == null) {
                    guaranteeDialog = new QualityGuaranteeDialog(this, R.style.showDialog);
                }
                if (!guaranteeDialog.isShowing()) {
                    guaranteeDialog.showDialog();
                }
                break;
            case R.id.tv_buy_right_now://立即购买
                // A new list is made on each tap and captured by this tap's confirm callback, so
                // it holds only the entry added by that callback.
                ArrayList<OrderGoodsEntity> mList = new ArrayList<>();
                if (isLoggedIn()) {
                    if (good == null) {
                        return;
                    }
                    if (editGoodsDialog == null) {
                        editGoodsDialog = new EditGoodsDialog(this, R.style.showDialog);
                    }
                    // Mode 1 is used for buy-now, 0 for add-to-cart and 2 for the deposit, with
                    // the same product each time.
                    editGoodsDialog.updateGoods(1,good);
                    if (!editGoodsDialog.isShowing()) {
                        editGoodsDialog.showAtBottom();
                    }
                    editGoodsDialog.setConfirmListener((productId,goodCount)->{
                        OrderGoodsEntity entity = new OrderGoodsEntity();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putInt("type", 2);
                        // The chosen count is written onto the shared good itself, so the value
                        // stays on it after this order.
                        good.setBuyNum(goodCount);
                        entity.setGoodsData(good);
                        mList.add(entity);
                        bundle.putParcelableArrayList("mList", mList);
                        ActivityNavigator.startActivity(this, MakeOrderActivity.class, bundle);
                        if (editGoodsDialog != null) {
                            editGoodsDialog.dismiss();
                        }
                    });
                    return;
                }
                ActivityNavigator.startActivity(this, LoginActivity.class);
                break;
            case R.id.tv_add_to_cart://添加到购物车
                if (isLoggedIn()) {
                    if (good == null) {
                        return;
                    }
                    // Warehouse goods, sale type 0, cannot be added to the cart, so the dialog is
                    // never opened for them.
                    if (good.getSaleType() == 0) {
                        ToastUtil.showToast(this, "仓储酒不能加入购物车");
                        return;
                    }
                    if (editGoodsDialog == null) {
                        editGoodsDialog = new EditGoodsDialog(this, R.style.showDialog);
                    }
                    editGoodsDialog.updateGoods(0,good);
                    if (!editGoodsDialog.isShowing()) {
                        editGoodsDialog.showAtBottom();
                    }
                    // The count is sent as a string. The dialog is closed later in onAddedToCart,
                    // once the request succeeds.
                    editGoodsDialog.setConfirmListener((productId,goodCont)->{
                        ((GoodDetailsPresenter) presenter).addToCart(TokenManager.getInstance().getToken(), productId, goodCont + "");
                    });
                    return;
                }
                ActivityNavigator.startActivity(this, LoginActivity.class);
                break;
            case R.id.rl_deposit://支付定金
                ArrayList<OrderGoodsEntity> depositList = new ArrayList<>();
                if (isLoggedIn()) {
                    if (good == null) {
                        return;
                    }
                    if (editGoodsDialog == null) {
                        editGoodsDialog = new EditGoodsDialog(this, R.style.showDialog);
                    }
                    editGoodsDialog.updateGoods(2,good);
                    if (!editGoodsDialog.isShowing()) {
                        editGoodsDialog.showAtBottom();
                    }
                    // Same flow as buy-now, but the dialog is opened in deposit mode and the order
                    // is built from this tap's own list.
                    editGoodsDialog.setConfirmListener((productId,goodCont)->{
                        OrderGoodsEntity entity = new OrderGoodsEntity();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putInt("type", 2);
                        good.setBuyNum(goodCont);
                        entity.setGoodsData(good);
                        depositList.add(entity);
                        bundle.putParcelableArrayList("mList", depositList);
                        ActivityNavigator.startActivity(this, MakeOrderActivity.class, bundle);
                        if (editGoodsDialog != null) {
                            editGoodsDialog.dismiss();
                        }
                    });
                    return;
                }
                ActivityNavigator.startActivity(this, LoginActivity.class);
                break;
        }
    }

    /**
     * 初始化TAB和viewpager
     */
    private void initTabs() {
        // Index 0 gets the details fragment and index 1 the purchase records, both tied to goodId;
        // every later index gets a recommendations fragment.
        titleList = Arrays.asList(titles);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            if (i == 0) {
                fragmentList.add(GoodDetailsFragment.newInstance(goodId));
            } else if (i == 1) {
                fragmentList.add(BuyRecordFragment.newInstance(goodId));
            } else {
                fragmentList.add(new GoodsRecomendFragment());
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpGoodDetails.setAdapter(pagerAdapter);
        tlGoodDetails.setViewPager(vpGoodDetails);

        // Keeps the tab bar sticky: once the page has scrolled past the placeholder's top minus
        // the header height, the tab layout moves into the top bar; otherwise it moves back. With
        // a placeholder top of 800 and a header of 120, it sticks from scrollY 680.
        svGood.setOnScrollListener(scrollY -> {
            int subTop = llSuspend.getTop();
            int barHeight = vHeader.getHeight();
            if (0 < scrollY && scrollY >= (subTop - barHeight)) {
                // The parent checks stop the view from being added while it still has a parent,
                // which Android rejects; without them every scroll event would move it again.
                if (tlGoodDetails.getParent() != llTop) {
                    llSuspend.removeView(tlGoodDetails);
                    llTop.addView(tlGoodDetails);
                }
            } else {
                if (tlGoodDetails.getParent() != llSuspend) {
                    llTop.removeView(tlGoodDetails);
                    llSuspend.addView(tlGoodDetails);
                }
            }

            // The header fades in as the banner scrolls away: with a 600 banner and a 120 header,
            // scrollY 240 gives alpha 0.5 and 480 gives full opacity.
            float ratio = (float) scrollY / (cbGoodDetails.getHeight() - vHeader.getHeight());
            vHeader.setAlpha(ratio);
        });
    }

    /**
     * 初始化图片轮播
     */
    private void initBanner() {
        // Turning is stopped first so that the indicator, looping and start page are all set
        // before automatic turning starts again with bannerInterval.
        cbGoodDetails.stopTurning();
        cbGoodDetails.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbGoodDetails.setCanLoop(true);
        cbGoodDetails.setcurrentitem(bannerPosition);
        cbGoodDetails.startTurning(bannerInterval);
    }

    /**
     * 加载页面-加载页面
     */
    private void initChart() {
        // Only warehouse goods reach this, through showGood; the page gets the product id as a
        // query parameter and relies on JavaScript, which the next setting enables.
        wvChart.loadUrl("http://shop.example/app/KLine.html?productId=" + goodId);
        // 设置支持JS脚本(能允许WebView运行JS脚本)
        wvChart.getSettings().setJavaScriptEnabled(true);

        //设置加载解码
        wvChart.getSettings().setDefaultTextEncodingName("utf-8");
    }


    private void loadPresellData() {
        // The answer arrives in showSystemDate, which starts the countdown from the server's clock
        // rather than the device's.
        chartPresenter.loadSystemDate();
    }

    private void startCountDown(long end, long date) {

        long time = end - date;
        // An end time already past shows the ended text and disables the deposit button at once; a
        // difference of exactly zero still runs one tick.
        if (time < 0) {
            tvCountDown.setText("预售时间已结束");
            rlDeposit.setEnabled(false);
            rlDeposit.setBackgroundResource(R.drawable.bg_grey_radius_solid);
            return;
        }
        // The difference is in milliseconds and is cut down to whole seconds; the int form is
        // needed by take.
        long dd = time / 1000;
        int x = Integer.parseInt(dd + "");
        // interval emits 0, 1, 2 and so on; take(x + 1) stops after x + 1 values, and the map
        // turns them into dd, dd minus 1, down to 0, after which onCompleted runs. Ticks are
        // delivered on the main thread because they update views.
        countDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(x + 1)
                .map(i -> dd - i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the tick that shows zero, putting the deposit button into the
                        // same ended state as an already-expired presale.
                        tvCountDown.setText("预售时间已结束");
                        rlDeposit.setEnabled(false);
                        rlDeposit.setBackgroundResource(R.drawable.bg_grey_radius_solid);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Splits the remaining seconds into days, hours, minutes and seconds:
                        // 90,061 gives 1 day, 1 hour, 1 minute and 1 second.
                        long day = aLong / (60 * 60 * 24);
                        long hour = (aLong / (60 * 60)) - (day * 24);
                        long minute = (aLong / 60) - (day * 24 * 60) - (hour * 60);
                        long second = aLong - (day * 24 * 3600) - (hour * 60 * 60) - (minute * 60);
                        tvCountDown.setText(day + "天" + hour + "小时" + minute + "分钟" + second + "秒");
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        chartPresenter.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        chartPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chartPresenter.detach();
        // Stopping the ticker keeps it from writing to the views after the activity is gone; the
        // null check covers pages where no countdown was started.
        if (countDown != null) countDown.unsubscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        chartPresenter.pause();
    }
}
