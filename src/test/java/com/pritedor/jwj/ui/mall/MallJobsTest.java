/*
 * Drives the mall screens end to end under Robolectric against a stub shop server that setUp makes
 * fresh for every test. Each test opens MainActivity or GoodDetailsActivity, clicks through real
 * views, and checks two things: what the screens show, and what the server stored, read back
 * through blocking ShopApi calls. The private helpers find views in activities, fragments, dialogs
 * or rows, switch tabs and pages, follow started activities and answer dialogs. Network failures
 * come from server.offline, time from server.advanceTime and page size from server.pageSize. Each
 * is applied before the screen loads the data it should affect.
 */
package com.pritedor.jwj.ui.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.entity.ShopCartEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.TabPagerAdapter;
import com.pritedor.jwj.ui.mine.MineCollectActivity;
import com.pritedor.jwj.ui.mine.MineFragment;
import com.pritedor.jwj.ui.mine.PersonalFragment;
import com.pritedor.jwj.ui.publish.PublishActivity;
import com.pritedor.jwj.ui.widget.EditGoodsDialog;
import com.pritedor.jwj.ui.widget.QualityGuaranteeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab, goods details, collects and the cart, driven through the screens (jobs 11, 13-15). */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Set anew in setUp from TestServer.fresh(); the tests take it offline, move its clock or
     * shrink its pages through this reference.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // Every test starts logged out. Tests that need an account call logIn, and the collect and
        // add-to-cart checks rely on this start to reach LoginActivity first.
        TokenManager.clearToken();
    }

    // ---- helpers ----

    private static View view(Object holder, int id) {
        // Picks the root to search by the holder's type: an activity's or dialog's window decor
        // view, a fragment's view, or the object itself cast to View. Any other type fails the
        // cast, and a fragment whose view is not yet created gives a null root.
        View root = holder instanceof Activity ? ((Activity) holder).getWindow().getDecorView()
                : holder instanceof Fragment ? ((Fragment) holder).getView() : holder instanceof Dialog
                ? ((Dialog) holder).getWindow().getDecorView() : (View) holder;
        return root.findViewById(id);
    }

    private static String text(Object holder, int id) {
        // Fails with a ClassCastException when the id names a view that is not a TextView, and
        // with a NullPointerException when no view has that id.
        return ((TextView) view(holder, id)).getText().toString();
    }

    private static void tap(Object holder, int id) {
        view(holder, id).performClick();
        // The wait's condition holds at once, so the click passes through Ui.waitFor before the
        // caller reads the screen, as the other click helpers here do.
        Ui.waitFor(() -> true);
    }

    /** The titles (tv_title) the list's rows show, from the first real row. */
    private static List<String> titles(RecyclerView list, int from) {
        List<String> out = new ArrayList<>();
        // Reads tv_title from index from up to the adapter's current count, each row fetched
        // through Ui.row; an empty or shorter list gives an empty result.
        for (int i = from; i < list.getAdapter().getItemCount(); i++) out.add(text(Ui.row(list, i), R.id.tv_title));
        return out;
    }

    /** The goods the screen opened last, checking that it opened the goods details. */
    private static String openedGoods(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue. Each call therefore
        // checks the next activity started, and a later call does not see this one again.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The goods id travels under the "id" extra, the same key the details helpers below put in
        // their intents.
        return next.getStringExtra("id");
    }

    /**
     * Clicks the index-th child of the tabs view's first child, taken here as the row of tab
     * views; the wait after it lets the page switch be handled before the caller reads it.
     */
    private static void tab(View tabs, int index) {
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(index).performClick();
        Ui.waitFor(() -> true);
    }

    private static Fragment page(View pager, int index) {
        // Asks the pager's TabPagerAdapter for the fragment at index rather than searching a
        // fragment manager. Callers then read that fragment's view, so the page must already be
        // created.
        return ((TabPagerAdapter) ((ViewPager) pager).getAdapter()).getItem(index);
    }

    /**
     * Switches MainActivity to the mall tab, finds MallFragment by its TAG, and returns only once
     * its view exists, so callers can search it at once.
     */
    private static MallFragment mallTab(MainActivity main) {
        Ui.click(main, R.id.rb_mall);
        MallFragment mall = (MallFragment) main.getSupportFragmentManager().findFragmentByTag(MallFragment.TAG);
        Ui.waitFor(() -> mall.getView() != null);
        return mall;
    }

    /** The mine tab's own page (个人中心). */
    private static Fragment personal(MainActivity main) {
        Ui.click(main, R.id.rb_mine);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG);
        // The personal page is a child of MineFragment, held in its child fragment manager. The
        // lookup therefore waits first for the fragment and then for its view.
        Ui.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag(PersonalFragment.TAG) != null);
        Fragment personal = mine.getChildFragmentManager().findFragmentByTag(PersonalFragment.TAG);
        Ui.waitFor(() -> personal.getView() != null);
        return personal;
    }

    /** Mall tab, then the given tab, then the goods at position of its list; the details screen opened. */
    private static GoodDetailsActivity goodsFromMall(int tabIndex, int position, String expectedId) {
        // Every call opens a new MainActivity, so a test that calls this twice works on a second
        // main screen and a second details screen.
        MainActivity main = Ui.open(MainActivity.class, null);
        MallFragment mall = mallTab(main);
        tab(view(mall, R.id.tl_wine_type), tabIndex);
        Fragment list = page(view(mall, R.id.vp_wine_type), tabIndex);
        // The points tab (index 3) lists in rlv_mall_credit; the other tabs share the
        // rlv_barn_type id.
        RecyclerView rows = (RecyclerView) list.getView().findViewById(tabIndex == 3 ? R.id.rlv_mall_credit : R.id.rlv_barn_type);
        // The list fills only after the server answers, so this waits for more rows than position
        // before clicking one.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() > position);
        Ui.row(rows, position).performClick();
        // Takes the details activity that the main screen started; a non-empty name is the sign
        // its goods have arrived.
        GoodDetailsActivity details = Ui.follow(main, GoodDetailsActivity.class);
        Ui.waitFor(() -> !text(details, R.id.tv_name).isEmpty());
        // Checks that the clicked row carried the expected goods id; for example, row 0 of tab 1
        // must give P4.
        assertEquals(expectedId, details.getIntent().getStringExtra("id"));
        return details;
    }

    private static GoodDetailsActivity details(String id) {
        // Names the class explicitly in the package com.pritedor.jwj and carries the goods id
        // under "id"; returns only once the name text is filled.
        GoodDetailsActivity details = Ui.open(GoodDetailsActivity.class,
                new Intent().setClassName("com.pritedor.jwj", GoodDetailsActivity.class.getName()).putExtra("id", id));
        Ui.waitFor(() -> !text(details, R.id.tv_name).isEmpty());
        return details;
    }

    private static String logIn() {
        // Logs the dealer in and returns the token that TokenManager now holds, which the blocking
        // API helpers below take.
        Ui.logIn(TestServer.DEALER_MOBILE, TestServer.DEALER_PASSWORD);
        return TokenManager.getToken().getToken();
    }

    private static List<ShopCartEntity> cart(String token) {
        // Reads page 1 of the server's cart synchronously, so assertions see the stored cart
        // rather than the screen.
        return ApiClient.create(ShopApi.class).getShopCartList(token, 1).toBlocking().single().getData().getList();
    }

    private static int collected(String token, String id) {
        // The tests read 1 as collected and 0 as not collected.
        return ApiClient.create(ShopApi.class).isCollected(token, id).toBlocking().single().getData();
    }

    /** Answers the confirm dialog showing now: 确定 or 取消. */
    private static void answer(boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Takes the dialog's content layout, then that layout's first child as the dialog's root;
        // the root's second child is the button row. In that row, child 1 is taken as 确定 and child
        // 0 as 取消.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(confirm ? 1 : 0).performClick();
        Ui.waitFor(() -> true);
    }

    private static EditGoodsDialog addToCartDialog(GoodDetailsActivity details) {
        tap(details, R.id.tv_add_to_cart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog after the add-to-cart tap must be a showing EditGoodsDialog; otherwise
        // the assertion fails before the cast.
        assertTrue(dialog instanceof EditGoodsDialog && dialog.isShowing());
        return (EditGoodsDialog) dialog;
    }

    /** Scrolls the list to its last row, where it asks for the next page unless it has no more. */
    private static void toTheEnd(RecyclerView list) {
        // Ui.row is asked for the last row before the idle scroll state is reported, and that
        // state is what the list reacts to by asking for the next page.
        Ui.row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Scrolls to the list's end while the network is down, and waits for the failure. */
    private void failedLoadMore(RecyclerView list) {
        server.offline(true);
        // Reset first, so a toast left from an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        toTheEnd(list);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        // Back online after the failure, so the caller's next scroll can load the page that was
        // lost.
        server.offline(false);
    }

    // ---- the jobs ----

    @Test
    public void browseTheMallTabsAndOpenTheirGoods() {
        // Walks the four mall tabs in order (recommend, own shop, presale, points) and opens one
        // goods from each. openedGoods consumes each started intent, so every check sees only the
        // click just made.
        MainActivity main = Ui.open(MainActivity.class, null);
        MallFragment mall = mallTab(main);
        View pager = view(mall, R.id.vp_wine_type);

        // 推荐: the ads row (head, middle, new products), then the recommended goods
        Fragment commend = page(pager, 0);
        RecyclerView rows = (RecyclerView) commend.getView().findViewById(R.id.rlv_wine_recommend);
        // Two rows: the ads row at 0, holding the head picture and the new-products list, and the
        // recommended list at 1.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        RecyclerView newest = (RecyclerView) Ui.row(rows, 0).findViewById(R.id.rlv_new_product);
        assertEquals(4, newest.getAdapter().getItemCount());
        RecyclerView recommended = (RecyclerView) Ui.row(rows, 1).findViewById(R.id.rlv_barn_type);
        List<String> names = titles(recommended, 0);
        assertEquals("金樽酱香 新酿预售", names.get(0));
        assertEquals(4, names.size());
        ((WineCommendFragment) commend).onLoadMore();
        Ui.waitFor(() -> titles((RecyclerView) Ui.row(rows, 1).findViewById(R.id.rlv_barn_type), 0).equals(names));
        // The head picture, the first new product and the second recommended row each open their
        // own goods: P4, P9 and P4.
        Ui.row(rows, 0).findViewById(R.id.iv_head).performClick();
        assertEquals("P4", openedGoods(main));
        Ui.row(newest, 0).performClick();
        assertEquals("P9", openedGoods(main));
        Ui.row((RecyclerView) Ui.row(rows, 1).findViewById(R.id.rlv_barn_type), 1).performClick();
        assertEquals("P4", openedGoods(main));

        // 自营, sorted by price (a second tap turns the order)
        tab(view(mall, R.id.tl_wine_type), 1);
        Fragment own = page(pager, 1);
        RecyclerView ownRows = (RecyclerView) own.getView().findViewById(R.id.rlv_barn_type);
        Ui.waitFor(() -> titles(ownRows, 0).size() == 3);
        assertEquals("玉泉窖藏 五年", titles(ownRows, 0).get(0));
        // The first price tap sorts by price and the second turns the order round; the wait after
        // each tap lets its reload finish before the next tap.
        tap(own, R.id.rb_price);
        Ui.waitFor(() -> titles(ownRows, 0).size() == 3);
        tap(own, R.id.rb_price);
        // The order after the second tap; its row 0 opens P6.
        Ui.waitFor(() -> titles(ownRows, 0).equals(Arrays.asList("山谷米酒 清甜型", "赤霞干红 750ml", "玉泉窖藏 五年")));
        Ui.row(ownRows, 0).performClick();
        assertEquals("P6", openedGoods(main));

        // 预购
        tab(view(mall, R.id.tl_wine_type), 2);
        RecyclerView presale = (RecyclerView) page(pager, 2).getView().findViewById(R.id.rlv_barn_type);
        // Two presale goods; row 1 opens P9.
        Ui.waitFor(() -> presale.getAdapter().getItemCount() == 2);
        Ui.row(presale, 1).performClick();
        assertEquals("P9", openedGoods(main));

        // 积分商城
        tab(view(mall, R.id.tl_wine_type), 3);
        RecyclerView credit = (RecyclerView) page(pager, 3).getView().findViewById(R.id.rlv_mall_credit);
        Ui.waitFor(() -> credit.getAdapter().getItemCount() == 2);
        // A points-only goods shows just its points, while a goods mixing points and money shows
        // the points first and then the amount in 元.
        assertEquals("500积分", text(Ui.row(credit, 0), R.id.tv_credit));
        assertEquals("100积分+39.0元", text(Ui.row(credit, 1), R.id.tv_credit));
        Ui.row(credit, 0).performClick();
        // Row 0, the points-only goods, opens P10.
        assertEquals("P10", openedGoods(main));
    }

    @Test
    public void goodsDetailsShowPriceCountdownTabsAndQuality() {
        // Moves the server clock a day past its seed before the details load. The presale closes 7
        // days after the seed, so 7 − 1 = 6 days are left; the countdown shows 5天23小时59分钟 once any
        // part of a minute has passed.
        server.advanceTime(24 * 3600_000L);
        // Presale tab, row 0, which must be P8.
        GoodDetailsActivity details = goodsFromMall(2, 0, "P8");
        assertEquals("金樽酱香 新酿预售", text(details, R.id.tv_name));
        assertEquals("999.0元", text(details, R.id.tv_price));
        assertEquals("定金:100.00", text(details, R.id.tv_presell_price));
        assertEquals("预售", text(details, R.id.tv_sale_type));
        // the presale closes 7 days after the seed; the server's clock is a day on
        Ui.waitFor(() -> text(details, R.id.tv_count_down).startsWith("5天23小时59分钟"));
        // The deposit button stays enabled while the presale runs; the ended presale in the price
        // test below disables it.
        assertTrue(view(details, R.id.rl_deposit).isEnabled());

        View pager = view(details, R.id.vp_good_details);
        // Page 0 of the details pager holds the goods pictures; tapping the one picture opens
        // PhotoPreviewActivity.
        RecyclerView images = (RecyclerView) page(pager, 0).getView().findViewById(R.id.rlv_goods);
        Ui.waitFor(() -> images.getAdapter().getItemCount() == 1);
        Ui.row(images, 0).performClick();
        assertEquals(PhotoPreviewActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        Fragment records = page(pager, 1);
        // Page 1, the buy records, shows the empty text because this test made no order for P8.
        Ui.waitFor(() -> "空空如也".equals(text(records, R.id.tv_show)));
        // Tab 2 lists four recommended goods. Opening one from here finishes the current details
        // screen, so the new details replace it instead of stacking on it.
        tab(view(details, R.id.tl_good_details), 2);
        RecyclerView hot = (RecyclerView) page(pager, 2).getView().findViewById(R.id.rlv_goods_recomend);
        Ui.waitFor(() -> hot.getAdapter().getItemCount() == 4);
        Ui.row(hot, 1).performClick();
        assertEquals("P4", openedGoods(details));
        assertTrue(details.isFinishing());

        // The quality guarantee dialog lists 4 entries and closes on tv_confirm.
        tap(details, R.id.ll_goods_ensure);
        Dialog quality = ShadowDialog.getLatestDialog();
        assertTrue(quality instanceof QualityGuaranteeDialog && quality.isShowing());
        assertEquals(4, ((ViewGroup) view(quality, R.id.ll_container)).getChildCount());
        tap(quality, R.id.tv_confirm);
        assertFalse(quality.isShowing());
    }

    @Test
    public void collectFromTheDetailsAndFindItInTheFavourites() {
        // Logged out, the collect box sends the user to LoginActivity.
        GoodDetailsActivity loggedOut = goodsFromMall(1, 0, "P4");
        tap(loggedOut, R.id.cb_collect);
        Ui.follow(loggedOut, LoginActivity.class);

        String token = logIn();
        // A second main screen and a second details screen, now with the dealer's token.
        GoodDetailsActivity details = goodsFromMall(1, 0, "P4");
        CheckBox collect = (CheckBox) view(details, R.id.cb_collect);
        tap(details, R.id.cb_collect);
        // The server is polled until it reads 1, and the box is asserted only after that, so the
        // check sees the box once the collect has completed.
        Ui.waitFor(() -> collected(token, "P4") == 1);
        assertTrue(collect.isChecked());

        MainActivity main = Ui.open(MainActivity.class, null);
        // The favourites open from the personal page's tv_check_goods entry, and the collected
        // goods is their only row.
        tap(personal(main), R.id.tv_check_goods);
        MineCollectActivity favourites = Ui.follow(main, MineCollectActivity.class);
        RecyclerView list = (RecyclerView) view(favourites, R.id.rlv_collect);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("玉泉窖藏 五年", text(Ui.row(list, 0), R.id.tv_title));

        // PublishActivity's tv_collect is a second way into the same favourites screen.
        PublishActivity publish = Ui.open(PublishActivity.class, null);
        tap(publish, R.id.tv_collect);
        Ui.follow(publish, MineCollectActivity.class);

        // the favourite opens its goods, whose box shows the server's state and un-collects
        Ui.row(list, 0).performClick();
        // Row 0 of the first favourites screen opens the details. Its box is waited for because
        // its state comes from the server.
        GoodDetailsActivity again = Ui.follow(favourites, GoodDetailsActivity.class);
        CheckBox box = (CheckBox) view(again, R.id.cb_collect);
        Ui.waitFor(() -> box.isChecked());
        tap(again, R.id.cb_collect);
        // A second tap un-collects: the server reads 0 and the box clears.
        Ui.waitFor(() -> collected(token, "P4") == 0);
        assertFalse(box.isChecked());
    }

    @Test
    public void theFavouritesPageOnAfterAFailedPage() {
        // The loop calls cancelCollect for P1 through P11 before the screen opens. The list is
        // then expected to hold 10 rows, and 11 after the failed load and the retried one.
        String token = logIn();
        for (int i = 1; i <= 11; i++) {
            ApiClient.create(ShopApi.class).cancelCollect(token, "P" + i).toBlocking().single();
        }
        MainActivity main = Ui.open(MainActivity.class, null);
        tap(personal(main), R.id.tv_check_goods);
        MineCollectActivity favourites = Ui.follow(main, MineCollectActivity.class);
        RecyclerView list = (RecyclerView) view(favourites, R.id.rlv_collect);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Offline, the next page fails with the network toast; back online, the same scroll loads
        // it, so the failed page is not skipped.
        server.offline(true);
        Ui.row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        server.offline(false);
        Ui.row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void addToTheCartThenChangeSelectCheckOutAndDelete() {
        String token = logIn();
        GoodDetailsActivity details = goodsFromMall(1, 0, "P4");
        EditGoodsDialog dialog = addToCartDialog(details);
        // One plus tap takes the quantity from 1 to 2.
        tap(dialog, R.id.tv_plus);
        assertEquals("2", text(dialog, R.id.tv_num));
        ((CheckBox) view(dialog, R.id.cb_capacity)).setChecked(true);
        tap(dialog, R.id.tv_confirm);
        Ui.waitFor(() -> !dialog.isShowing());
        assertEquals("加入购物车成功", Ui.toast());
        // The server's cart line holds the quantity 2.
        assertEquals(2, cart(token).get(0).getBuyNum());

        tap(details, R.id.iv_cart);
        ShopCartActivity cart = Ui.follow(details, ShopCartActivity.class);
        RecyclerView rows = (RecyclerView) view(cart, R.id.xlv_cart);
        // The goods line is row 1.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View row = Ui.row(rows, 1);
        assertEquals("玉泉窖藏 五年", text(row, R.id.tv_name));
        row.findViewById(R.id.cb_check).performClick();
        // Selecting the line totals quantity times price: 2 × 268.00 = 536.00.
        Ui.waitFor(() -> text(cart, R.id.tv_total_amount).equals("总计:536.00"));
        Ui.row(rows, 1).findViewById(R.id.tv_plus).performClick();
        // Plus on the line makes it 3, so 3 × 268.00 = 804.00, and the line's count reads 3.
        Ui.waitFor(() -> text(cart, R.id.tv_total_amount).equals("总计:804.00"));
        assertEquals("3", text(Ui.row(rows, 1), R.id.tv_calculate));
        // Checking out with one line selected opens MakeOrderActivity with type 1 and a one-item
        // mList.
        tap(cart, R.id.tv_oprate);
        MakeOrderActivity order = Ui.follow(cart, MakeOrderActivity.class);
        assertEquals(1, order.getIntent().getIntExtra("type", 0));
        assertEquals(1, order.getIntent().getParcelableArrayListExtra("mList").size());

        // tv_setting turns the cart to edit mode, where the same tv_oprate button reads 删除 and
        // deletes the selection after the confirm.
        tap(cart, R.id.tv_setting);
        assertEquals("删除", text(cart, R.id.tv_oprate));
        tap(cart, R.id.tv_oprate);
        answer(true);
        // Waits until the server cart is empty and the screen shows its empty-cart text.
        Ui.waitFor(() -> cart(token).isEmpty() && "亲,购物车空空的,赶紧去逛逛吧".equals(text(cart, R.id.tv_show)));
    }

    // ---- the rules ----

    @Test
    public void theMallListsLoadThePageLostToTheNetworkAndThePagesAfterAFullOne() {
        // One item per page, so every later item of each list has to come through a load-more.
        server.pageSize(1);
        MainActivity main = Ui.open(MainActivity.class, null);
        MallFragment mall = mallTab(main);
        View pager = view(mall, R.id.vp_wine_type);

        RecyclerView rows = (RecyclerView) page(pager, 0).getView().findViewById(R.id.rlv_wine_recommend);
        // The ads row plus the recommended list, which starts with a single goods.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The first load-more fails offline; the next one must load that same page, giving two
        // titles in server order.
        failedLoadMore(rows);
        toTheEnd(rows);
        Ui.waitFor(() -> titles((RecyclerView) Ui.row(rows, 1).findViewById(R.id.rlv_barn_type), 0).size() == 2);
        assertEquals(Arrays.asList("金樽酱香 新酿预售", "玉泉窖藏 五年"),
                titles((RecyclerView) Ui.row(rows, 1).findViewById(R.id.rlv_barn_type), 0));

        tab(view(mall, R.id.tl_wine_type), 1);
        RecyclerView own = (RecyclerView) page(pager, 1).getView().findViewById(R.id.rlv_barn_type);
        // The own-shop tab shows one goods, then a failed page, the retried page and one more
        // page, for 3 in all.
        Ui.waitFor(() -> own.getAdapter().getItemCount() == 1);
        failedLoadMore(own);
        toTheEnd(own);
        Ui.waitFor(() -> own.getAdapter().getItemCount() == 2);
        toTheEnd(own);
        Ui.waitFor(() -> own.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("玉泉窖藏 五年", "赤霞干红 750ml", "山谷米酒 清甜型"), titles(own, 0));

        tab(view(mall, R.id.tl_wine_type), 3);
        RecyclerView credit = (RecyclerView) page(pager, 3).getView().findViewById(R.id.rlv_mall_credit);
        // The points tab follows the same rule: the retried page brings its second goods.
        Ui.waitFor(() -> credit.getAdapter().getItemCount() == 1);
        failedLoadMore(credit);
        toTheEnd(credit);
        Ui.waitFor(() -> credit.getAdapter().getItemCount() == 2);
        assertEquals("100积分+39.0元", text(Ui.row(credit, 1), R.id.tv_credit));
    }

    @Test
    public void buyNowAndTheDepositWaitForTheGoodsToLoad() {
        // Logged in but offline, the P8 details never load and show the retry text.
        logIn();
        server.offline(true);
        GoodDetailsActivity details = Ui.open(GoodDetailsActivity.class, new Intent().putExtra("id", "P8"));
        Ui.waitFor(() -> "网络不给力,请稍后重试".equals(text(details, R.id.tv_show)));
        tap(details, R.id.tv_buy_right_now);
        tap(details, R.id.rl_deposit);
        // Neither buy now nor the deposit may open the quantity dialog while the goods are
        // missing, so none of the shown dialogs is an EditGoodsDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof EditGoodsDialog);
    }

    @Test
    public void priceBySaleAndBuyTypeBuyRecordsTheEndedPresaleAndGoodsOffTheShelf() {
        // An address and an order for P10 are made through the API so that P10 has one buy record.
        String token = logIn();
        ApiClient.create(MineApi.class).saveAddress(token, null, "440000", "440100", "440106", "天河路1号",
                "13800000001", "张三", 1, null, null).toBlocking().single();
        String address = ApiClient.create(MineApi.class).getAddressList(token).toBlocking().single().getData().get(0).getAddressId();
        ApiClient.create(ShopApi.class).createOrder(token, "P10", address, "1", null, 2).toBlocking().single();

        GoodDetailsActivity points = details("P10");
        assertEquals("500积分", text(points, R.id.tv_price));
        // Page 1 of the details pager lists buy records, and the order made above is its one row,
        // showing the buyer's mobile masked in the middle.
        RecyclerView records = (RecyclerView) page(view(points, R.id.vp_good_details), 1).getView().findViewById(R.id.rlv_buy_record);
        Ui.waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("138****0001", text(Ui.row(records, 0), R.id.tv_nickname));
        // On the details screen the mixed price shows money first, the reverse of the points list.
        assertEquals("39.0元+100积分", text(details("P11"), R.id.tv_price));
        GoodDetailsActivity own = details("P4");
        assertEquals("268.0元", text(own, R.id.tv_price));
        // P4 at 268.0元 shows the 26 points it gives.
        assertEquals("购买该商品赠送26积分", text(own, R.id.tv_give_score));

        GoodDetailsActivity storage = details("P1");
        assertEquals("仓储", text(storage, R.id.tv_sale_type));
        // For storage goods, the second child of cb_good_details holds 2 views.
        assertEquals(2, ((ViewGroup) ((ViewGroup) view(storage, R.id.cb_good_details)).getChildAt(1)).getChildCount());
        tap(storage, R.id.tv_add_to_cart);
        // Storage goods are refused on add-to-cart with a toast, and the server cart stays empty.
        assertEquals("仓储酒不能加入购物车", Ui.toast());
        assertTrue(cart(token).isEmpty());

        GoodDetailsActivity off = details("P7");
        // Goods off the shelf show the 已下架 label and disable both add-to-cart and buy now.
        assertEquals(View.VISIBLE, view(off, R.id.tv_removed).getVisibility());
        assertEquals("已下架", text(off, R.id.tv_removed));
        assertFalse(view(off, R.id.tv_add_to_cart).isEnabled());
        assertFalse(view(off, R.id.tv_buy_right_now).isEnabled());

        // Moves the server clock 73 hours on, past the end of P9's presale, so its countdown reads
        // 预售时间已结束 and the deposit is disabled.
        server.advanceTime(73 * 3600_000L);
        GoodDetailsActivity ended = details("P9");
        Ui.waitFor(() -> "预售时间已结束".equals(text(ended, R.id.tv_count_down)));
        assertFalse(view(ended, R.id.rl_deposit).isEnabled());
    }

    @Test
    public void aBadNetworkShowsTheRetryPanelAndARetryFailingAfterTheScreenIsLeftStillSaysSo() {
        // Offline before the screen is built, so the first load fails and the retry panel shows.
        // The controller is kept so that the screen can be destroyed later.
        server.offline(true);
        ActivityController<GoodDetailsActivity> details = Robolectric.buildActivity(GoodDetailsActivity.class,
                new Intent().setClassName("com.pritedor.jwj", GoodDetailsActivity.class.getName()).putExtra("id", "P4")).setup();
        Ui.waitFor(() -> "网络不给力,请稍后重试".equals(details.get().tvShow.getText().toString()));
        // Waits 600 ms of wall-clock time before the retry tap.
        long settled = System.currentTimeMillis() + 600;
        Ui.waitFor(() -> System.currentTimeMillis() > settled);

        // Counted before the retry, so the wait below looks for exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        details.get().ivShow.performClick();
        // The screen is paused, stopped and destroyed while the retry is still on its way, and its
        // failure must still show the network toast once.
        details.pause().stop().destroy();
        Ui.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("网络连接错误", Ui.toast());
    }

    @Test
    public void theDialogKeepsTheQuantityWithinStockAndAsksForTheCapacity() {
        // Logged out, add-to-cart for P6 sends the user to LoginActivity.
        GoodDetailsActivity loggedOut = details("P6");
        tap(loggedOut, R.id.tv_add_to_cart);
        Ui.follow(loggedOut, LoginActivity.class);

        String token = logIn();
        GoodDetailsActivity details = details("P6");
        EditGoodsDialog dialog = addToCartDialog(details);
        // Minus at 1 is refused with a toast, and the count stays 1.
        tap(dialog, R.id.tv_minus);
        assertEquals("商品数目不能小于1", Ui.toast());
        assertEquals("1", text(dialog, R.id.tv_num));
        // Three plus taps go 1 → 2 → 3, and the third is refused as beyond the stock, so the count
        // stays 3.
        for (int i = 0; i < 3; i++) tap(dialog, R.id.tv_plus);
        assertEquals("库存不足", Ui.toast());
        assertEquals("3", text(dialog, R.id.tv_num));
        // Confirming without a checked capacity is refused: the dialog stays open and nothing
        // reaches the cart.
        tap(dialog, R.id.tv_confirm);
        assertEquals("请选择商品容量", Ui.toast());
        assertTrue(dialog.isShowing() && cart(token).isEmpty());
        ((CheckBox) view(dialog, R.id.cb_capacity)).setChecked(true);
        tap(dialog, R.id.tv_confirm);
        Ui.waitFor(() -> !dialog.isShowing());
        // With the capacity checked, the 3 pieces reach the server cart.
        assertEquals(3, cart(token).get(0).getBuyNum());

        // the dialog starts again at 1, and the server refuses more than the stock
        assertEquals("1", text(addToCartDialog(details), R.id.tv_num));
        tap(dialog, R.id.tv_confirm);
        // The server refuses more pieces on a cart line that already holds the 3 the dialog
        // allowed, and the line stays at 3.
        Ui.waitFor(() -> "库存不足".equals(Ui.toast()));
        assertEquals(3, cart(token).get(0).getBuyNum());
    }

    @Test
    public void theCartSelectsOneRowAtATimeAndDeletesOnlyAfterTheConfirm() {
        String token = logIn();
        // Two cart lines are made through the API: P4 with 1 piece and P5 with 2.
        ApiClient.create(ShopApi.class).addToShopCart(token, "P4", "1").toBlocking().single();
        ApiClient.create(ShopApi.class).addToShopCart(token, "P5", "2").toBlocking().single();
        MainActivity main = Ui.open(MainActivity.class, null);
        tap(personal(main), R.id.rl_cart);
        ShopCartActivity cart = Ui.follow(main, ShopCartActivity.class);
        RecyclerView rows = (RecyclerView) view(cart, R.id.xlv_cart);
        // Three rows, with the two cart lines at rows 1 and 2.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("赤霞干红 750ml", text(Ui.row(rows, 1), R.id.tv_name));
        // Checking out with nothing selected is refused.
        tap(cart, R.id.tv_oprate);
        assertEquals("请选择商品", Ui.toast());

        Ui.row(rows, 1).findViewById(R.id.cb_check).performClick();
        // Row 1's line totals 316.00. Selecting row 2 drops row 1's selection, so the total
        // becomes row 2's 268.00 and row 1's box clears.
        Ui.waitFor(() -> text(cart, R.id.tv_total_amount).equals("总计:316.00"));
        Ui.row(rows, 2).findViewById(R.id.cb_check).performClick();
        Ui.waitFor(() -> text(cart, R.id.tv_total_amount).equals("总计:268.00"));
        assertFalse(((CheckBox) Ui.row(rows, 1).findViewById(R.id.cb_check)).isChecked());
        Ui.row(rows, 2).findViewById(R.id.cb_check).performClick();
        // Unselecting the only selected line gives 0.00.
        Ui.waitFor(() -> text(cart, R.id.tv_total_amount).equals("总计:0.00"));
        // Two minus taps on row 1: the first lowers its quantity from 2 to 1, and the second is
        // refused with the toast.
        Ui.row(rows, 1).findViewById(R.id.tv_minus).performClick();
        Ui.row(rows, 1).findViewById(R.id.tv_minus).performClick();
        assertEquals("商品数目不能小于1", Ui.toast());
        assertEquals("1", text(Ui.row(rows, 1), R.id.tv_calculate));

        // In edit mode the delete needs a selection too.
        tap(cart, R.id.tv_setting);
        tap(cart, R.id.tv_oprate);
        assertEquals("请选择商品", Ui.toast());
        Ui.row(rows, 2).findViewById(R.id.cb_check).performClick();
        Ui.waitFor(() -> true);
        tap(cart, R.id.tv_oprate);
        // Cancelling the confirm leaves both lines on the server.
        answer(false);
        assertEquals(2, cart(token).size());
        tap(cart, R.id.tv_oprate);
        answer(true);
        // After the confirm the server keeps one line and the list drops to two rows, leaving row
        // 1's goods.
        Ui.waitFor(() -> cart(token).size() == 1 && rows.getAdapter().getItemCount() == 2);
        assertEquals("赤霞干红 750ml", text(Ui.row(rows, 1), R.id.tv_name));
    }
}
