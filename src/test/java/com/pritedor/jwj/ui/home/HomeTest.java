/*
 * Robolectric tests that drive the main screen's home tab against a fresh stub shop server. They
 * cover the banner, wine-type, recommendation and popular-goods rows, the error and empty panels,
 * pull-to-refresh, load-more, and which tabs stay hidden across recreation. Each test resets the
 * server in setUp and reaches the home tab through openHome, which waits for the list's four
 * section rows. It then acts through static helpers that scroll, drag, tap and read the activity
 * started. The helpers are package-visible so NewsTest and SearchTest reuse them. Each helper
 * idles the main looper after acting, so views are laid out before they are read, and server
 * answers are polled with Ui.waitFor.
 */
package com.pritedor.jwj.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.InfoApi;
import com.pritedor.jwj.data.entity.TopLinesEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8, browse home: the home tab's sections against the server, its states, refresh and paging. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The shop stub that the app talks to; tests switch it offline or take goods off the shelf to
     * steer what the home tab receives.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // A fresh server for each test, so goods taken off the shelf or an offline switch in one
        // test do not carry into the next.
        server = TestServer.fresh();
    }

    static RecyclerView homeList(MainActivity main) {
        // Returns null while the fragment is not added or its view is not yet created, so callers
        // can poll it inside waitFor without a NullPointerException.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        return home == null || home.getView() == null ? null : (RecyclerView) home.getView().findViewById(R.id.xlv_home);
    }

    static MainActivity openHome() {
        MainActivity main = Ui.open(MainActivity.class, null);
        // Four adapter items are the banner, type, recommendation and popular-goods rows at
        // positions 0 to 3; the tests treat that count as the home data having loaded.
        Ui.waitFor(() -> homeList(main) != null && homeList(main).getAdapter().getItemCount() == 4);
        return main;
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the scroll and the idle must come first or the itemView read below throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The headline's image: the recommend row's own iv_pic, not one of the hot recommends' inside it. */
    static View headlineImage(View recommendRow) {
        ViewGroup row = (ViewGroup) recommendRow;
        // Only direct children are checked: a findViewById on the row could return an iv_pic
        // nested in the hot-recommend list if it is met first.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getId() == R.id.iv_pic) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no headline image");
    }

    /** A finger drag over the view by dy pixels (down when positive). */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // The touch starts 5 px inside the edge it leaves from, so the whole path stays on the
        // view; for example, with height 800 and dy -266, y goes from 795 to 529.
        float x = view.getWidth() / 2f, y = dy > 0 ? 5 : view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, make a gradual drag rather than a jump, and the up event comes
        // at 400 ms at the final point.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the last row and drags on, as a user reaching the end of the list. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A negative dy drags upward, pushing past the last row by a third of the list's height,
        // as a finger does to ask for more.
        drag(list, -list.getHeight() / 3f);
    }

    static void pullToRefresh(RecyclerView list) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A long downward pull from the top row, 80% of the list's height, as a finger does to
        // refresh.
        drag(list, list.getHeight() * 0.8f);
    }

    /** The screen started last from activity: its class and its "id" or "transString" extra. */
    static String started(MainActivity main) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reads the
        // next one started; with none started it returns null and the next lines throw.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Goods screens carry their product in "id", web pages their address in "transString";
        // "id" is preferred when both are present.
        String extra = next.getStringExtra("id") != null ? next.getStringExtra("id") : next.getStringExtra("transString");
        // The package prefix is stripped, so the result reads like "GoodDetailsActivity P8".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + extra;
    }

    private static void tapBanner(View bannerRow, int page) {
        com.bigkoo.convenientbanner.ConvenientBanner banner = bannerRow.findViewById(R.id.cb_home);
        // The idle lets the pager settle on the chosen page before its shown child is searched
        // for.
        banner.setcurrentitem(page);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // neighbouring pages are also attached, and child order need not follow page order.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no banner page shown");
    }

    private static int praiseOnServer(String infoId) {
        // Asks the server directly and blocks until the answer arrives, so the praise count is
        // checked at its source rather than on screen.
        for (TopLinesEntity e : ApiClient.create(InfoApi.class).getInfoList(0, 1).toBlocking().single().getData().getList()) {
            if (e.getInfoId().equals(infoId)) {
                return e.getPraiseCount();
            }
        }
        throw new AssertionError("no news " + infoId);
    }

    @Test
    public void browseHome() {
        MainActivity main = openHome();
        RecyclerView list = homeList(main);

        // On the fresh server, banner page 0 opens goods P8 and pages 1 and 2 open web pages; each
        // tap is checked through the intent it starts.
        View banners = row(list, 0);
        tapBanner(banners, 0);
        assertEquals("GoodDetailsActivity P8", started(main));
        tapBanner(banners, 1);
        assertEquals("WebViewActivity http://news.example/app/frontpageDet.html?infoId=N1", started(main));
        tapBanner(banners, 2);
        assertEquals("WebViewActivity http://shop.example/app/activity.html", started(main));

        RecyclerView types = row(list, 1).findViewById(R.id.rlv_wine_type);
        // Six wine types; tapping the one at position 1 starts the search with that type's label
        // as the keyword.
        assertEquals(6, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("SearchActivity 浓香", started(main));

        View recommend = row(list, 2);
        assertEquals("仓储酒存取指南", ((TextView) recommend.findViewById(R.id.tv_title)).getText().toString());
        TextView like = recommend.findViewById(R.id.tv_like);
        assertEquals("12", like.getText().toString());
        like.performClick();
        // The row is fetched again on every poll because a rebind after the like can give position
        // 2 a new view; the count must move from 12 to 13.
        Ui.waitFor(() -> "13".equals(((TextView) row(list, 2).findViewById(R.id.tv_like)).getText().toString()));
        assertEquals(13, praiseOnServer("N1"));
        RecyclerView hot = recommend.findViewById(R.id.rlv_wine_recommend);
        // The big picture and the thumbnail inside the same hot-recommend item open different
        // goods, P4 and P1.
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        assertEquals("GoodDetailsActivity P4", started(main));
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_thumb_pic).performClick();
        assertEquals("GoodDetailsActivity P1", started(main));

        RecyclerView popular = row(list, 3).findViewById(R.id.rlv_wine_popular);
        assertEquals(10, popular.getAdapter().getItemCount());
        popular.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("GoodDetailsActivity P1", started(main));
    }

    /** Lets answers arrive for a while when nothing on the screen is to change. */
    static void settle() {
        // A fixed 600 ms of wall-clock time, waited through Ui.waitFor; it is used where the
        // assertion is that nothing changed.
        long end = System.currentTimeMillis() + 600;
        Ui.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void loadMorePastTheLastGoodsKeepsTheListAndPullToRefreshReloadsFromTheServer() {
        MainActivity main = openHome();
        RecyclerView list = homeList(main);
        // a load-more that fails leaves the list free to ask again
        server.offline(true);
        // The baseline lets each failed load-more be seen as exactly one more toast.
        int toasts = ShadowToast.shownToastCount();
        scrollToEnd(list);
        Ui.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        // A second failure proves that the first one left load-more able to ask again.
        scrollToEnd(list);
        Ui.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("网络连接错误", Ui.toast());
        server.offline(false);

        // Back online, paging past the last goods must add no rows: the list stays at 4 and
        // popular goods at 10.
        scrollToEnd(list);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) row(list, 3).findViewById(R.id.rlv_wine_popular)).getAdapter().getItemCount());

        assertEquals(4, ((RecyclerView) row(list, 2).findViewById(R.id.rlv_wine_recommend)).getAdapter().getItemCount());
        // With P4 off the shelf, the refresh must show 9 popular goods while the recommendations
        // stay at 4.
        server.takeOffShelf("P4");
        // With no spare rows kept, the refresh builds new recommendation and popular-goods rows.
        list.getRecycledViewPool().setMaxRecycledViews(2, 0);
        list.getRecycledViewPool().setMaxRecycledViews(3, 0);
        pullToRefresh(list);
        // Row 3 is fetched again on each poll, since the refresh can bind a new row view.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 4
                && ((RecyclerView) row(list, 3).findViewById(R.id.rlv_wine_popular)).getAdapter().getItemCount() == 9);
        // Settling and checking again shows that no later answer changed the counts.
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) row(list, 2).findViewById(R.id.rlv_wine_recommend)).getAdapter().getItemCount());
    }

    @Test
    public void badNetworkShowsTheRetryPanelAndNoGoodsTheEmptyOne() {
        // Offline before opening, so the first home load fails and the retry panel appears.
        server.offline(true);
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.waitFor(() -> homeList(main) != null);
        // The list's parent holds the ll_show panel, its tv_show text and its iv_show icon.
        View home = (View) homeList(main).getParent();
        Ui.waitFor(() -> home.findViewById(R.id.ll_show).getVisibility() == View.VISIBLE
                && "网络不给力,请稍后重试".equals(((TextView) home.findViewById(R.id.tv_show)).getText().toString()));
        assertEquals("网络连接错误", Ui.toast());

        server.offline(false);
        // Tapping the icon reloads; once the four rows arrive the panel must be gone.
        home.findViewById(R.id.iv_show).performClick();
        Ui.waitFor(() -> homeList(main).getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, home.findViewById(R.id.ll_show).getVisibility());

        // With P1 to P11 off the shelf, the refresh shows the empty panel and one row fewer.
        for (int i = 1; i <= 11; i++) {
            server.takeOffShelf("P" + i);
        }
        pullToRefresh(homeList(main));
        Ui.waitFor(() -> "空空如也".equals(((TextView) home.findViewById(R.id.tv_show)).getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_show).getVisibility());
        assertEquals(3, homeList(main).getAdapter().getItemCount());

        // Tapping the icon on the empty panel reloads, and the state stays empty with three rows.
        home.findViewById(R.id.iv_show).performClick();
        Ui.waitFor(() -> home.findViewById(R.id.iv_show).getVisibility() == View.VISIBLE
                && "空空如也".equals(((TextView) home.findViewById(R.id.tv_show)).getText().toString()));
        assertEquals(3, homeList(main).getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedMainScreenKeepsTheTabsItHid() {
        // setup() creates, starts and resumes the activity; switching to the mine tab and back
        // leaves the mine fragment added but hidden.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.click(screen.get(), R.id.rb_mine);
        Ui.click(screen.get(), R.id.rb_home);
        // Recreation goes through saved state, so the restored fragments must keep their hidden
        // flags: home shown, mine hidden.
        MainActivity main = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager tabs = main.getSupportFragmentManager();
        assertTrue(tabs.findFragmentByTag(MineFragment.TAG).isHidden());
        assertFalse(tabs.findFragmentByTag(HomeFragment.TAG).isHidden());
    }
}
