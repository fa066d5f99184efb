/*
 * Robolectric tests for the goods search screen, opened from a home wine-type label, from the
 * home, mall or barn find icon, or by typing a keyword. Each of the five tabs lists its own kind
 * of goods from the server. The first three tabs carry a sort bar whose buttons reorder results,
 * and paging stops at the last goods. The helpers find the page the user sees by its visible hint
 * and read its product ids from the SearchAdapter as one string such as "[P1, P2]". type and tab
 * settle afterwards so that every page's answer has arrived before the next step.
 */
package com.pritedor.jwj.ui.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.home.adapter.SearchAdapter;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.mall.MallFragment;
import com.pritedor.jwj.ui.winebarn.BarnFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10, search goods: the keyword or a label, the five tabs (request flags 22/0/1/2/3), the sort
 * bar and paging, against the server's product list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** The tab's page that the user sees. */
    private static View shown(SearchActivity search) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // The pager marks only its current page as visible to the user, and the view check
            // skips pages not yet created.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no search page shown");
    }

    /** The product ids the shown page lists, in order. */
    private static String results(SearchActivity search) {
        SearchAdapter adapter = (SearchAdapter) ((RecyclerView) shown(search).findViewById(R.id.rlv_search)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItem(i).getProductId());
        }
        // One string holds the whole order, so a single equality checks both the content and the
        // sequence, for example "[P3, P2, P1]".
        return ids.toString();
    }

    private static void waitForResults(SearchActivity search, String ids) {
        // Results arrive later than the action, so this polls; an empty page reads "[]".
        Ui.waitFor(() -> ids.equals(results(search)));
    }

    /** Types the keyword and presses the keyboard's search (enter) key. */
    private static void type(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        box.requestFocus();
        // The key events go to the focused box, and the shadow records it as the screen's current
        // focus.
        shadowOf(search).setCurrentFocus(box);
        box.setText(keyword);
        // Enter is sent as a down and an up event, as a keyboard sends it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        HomeTest.settle();
    }

    /** Taps a tab; every page refreshes for it, so the answers are let in before the next tap. */
    private static void tab(SearchActivity search, int index) {
        ((ViewGroup) ((ViewGroup) search.findViewById(R.id.tl_search_type)).getChildAt(0)).getChildAt(index).performClick();
        // Settling once per tap keeps one tab's answers from landing after the next tap.
        HomeTest.settle();
    }

    private static void sort(SearchActivity search, int buttonId) {
        shown(search).findViewById(buttonId).performClick();
    }

    private static SearchActivity openFromHomeFind() {
        MainActivity main = Ui.open(MainActivity.class, null);
        // Only the list is waited for, not the home data; the find icon works before the sections
        // load.
        Ui.waitFor(() -> HomeTest.homeList(main) != null);
        ((View) HomeTest.homeList(main).getParent()).findViewById(R.id.iv_find).performClick();
        return Ui.follow(main, SearchActivity.class);
    }

    @Test
    public void searchGoods() {
        MainActivity main = HomeTest.openHome();
        RecyclerView types = HomeTest.row(HomeTest.homeList(main), 1).findViewById(R.id.rlv_wine_type);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        SearchActivity search = Ui.follow(main, SearchActivity.class);
        assertEquals("浓香", Ui.text(search, R.id.et_search));
        // The label list is hidden once a label has filled the keyword.
        assertEquals(View.GONE, search.findViewById(R.id.rlv_search_label).getVisibility());
        waitForResults(search, "[P2, P9]");

        type(search, "香");
        waitForResults(search, "[P1, P2, P3, P8, P9, P11]");
        tab(search, 1);
        waitForResults(search, "[P1, P2, P3]");
        // The first price tap's order is not asserted; after it settles, the second tap reverses
        // it to P3, P2, P1.
        sort(search, R.id.rb_price);
        HomeTest.settle();
        sort(search, R.id.rb_price);
        waitForResults(search, "[P3, P2, P1]");

        RecyclerView list = shown(search).findViewById(R.id.rlv_search);
        // The first row opens the details of P3, the cheapest-first head after the reversal.
        HomeTest.row(list, 0).performClick();
        GoodDetailsActivity details = Ui.follow(search, GoodDetailsActivity.class);
        assertEquals("P3", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void eachTabSearchesItsKindOfGoodsAndOnlyTheFirstThreeSort() {
        SearchActivity search = openFromHomeFind();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlv_search_label).getVisibility());
        RecyclerView labels = search.findViewById(R.id.rlv_search_label);
        // The label at position 5 fills the box and hides the label list, then searches.
        assertEquals("酱香", ((TextView) labels.findViewHolderForAdapterPosition(5).itemView).getText().toString());
        labels.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("酱香", Ui.text(search, R.id.et_search));
        assertEquals(View.GONE, labels.getVisibility());
        waitForResults(search, "[P1, P8]");

        type(search, "香");
        // The expected ids for each tab index; tab 2 matches nothing and shows the empty panel.
        String[] each = {"[P1, P2, P3, P8, P9, P11]", "[P1, P2, P3]", "[]", "[P8, P9]", "[P11]"};
        // Tabs are tapped from 4 down to 0, so every tap is a real switch from another tab.
        for (int i = 4; i >= 0; i--) {
            tab(search, i);
            if (i == 2) {
                Ui.waitFor(() -> shown(search).findViewById(R.id.ll_show).getVisibility() == View.VISIBLE
                        && "空空如也".equals(((TextView) shown(search).findViewById(R.id.tv_show)).getText().toString()));
            }
            waitForResults(search, each[i]);
            // The sort bar is shown only on tabs 0 to 2.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, shown(search).findViewById(R.id.rg_sort).getVisibility());
        }
    }

    @Test
    public void sortButtonsTurnTheOrderOnEachTapAndGeneralKeepsTheDirection() {
        SearchActivity search = openFromHomeFind();
        type(search, "香");
        waitForResults(search, "[P1, P2, P3, P8, P9, P11]");
        sort(search, R.id.rb_sales);
        // The first sales tap gives one order and the second tap reverses it exactly.
        waitForResults(search, "[P1, P2, P3, P11, P8, P9]");
        sort(search, R.id.rb_sales);
        waitForResults(search, "[P9, P8, P11, P3, P2, P1]");
        sort(search, R.id.rb_priority);
        waitForResults(search, "[P1, P8, P9, P2, P3, P11]");
        // General brings back the unsorted order.
        sort(search, R.id.rb_general);
        waitForResults(search, "[P1, P2, P3, P8, P9, P11]");
        sort(search, R.id.rb_price);
        // As the test's name says, general keeps the direction, so price sorts in the direction
        // the earlier taps left.
        waitForResults(search, "[P11, P3, P2, P8, P1, P9]");
    }

    @Test
    public void emptyKeywordIsRefusedAndPagingPastTheLastGoodsAddsNothing() {
        SearchActivity search = openFromHomeFind();
        // A keyword of spaces is refused with a toast, the labels stay shown, and no results
        // appear.
        type(search, "  ");
        assertEquals("搜索不能为空", Ui.toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlv_search_label).getVisibility());
        assertEquals("[]", results(search));

        type(search, "香");
        waitForResults(search, "[P1, P2, P3, P8, P9, P11]");
        // All six goods fit on one page, so paging past the end must leave the list unchanged.
        HomeTest.scrollToEnd((RecyclerView) shown(search).findViewById(R.id.rlv_search));
        HomeTest.settle();
        assertEquals("[P1, P2, P3, P8, P9, P11]", results(search));

        // Cancel empties the box and shows the labels again.
        Ui.click(search, R.id.tv_cancel);
        assertEquals("", Ui.text(search, R.id.et_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlv_search_label).getVisibility());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndASearchAgainPagesToTheEnd() {
        ShopServer server = ShopServer.shared();
        // With pages of 2, the six results come as P1, P2, then P3, P8, then P9, P11, leaving
        // later pages to fail and be asked for again.
        server.pageSize(2);
        SearchActivity search = openFromHomeFind();
        type(search, "香");
        waitForResults(search, "[P1, P2]");
        RecyclerView list = shown(search).findViewById(R.id.rlv_search);
        server.offline(true);
        HomeTest.scrollToEnd(list);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        server.offline(false);
        HomeTest.scrollToEnd(list);
        waitForResults(search, "[P1, P2, P3, P8]");
        HomeTest.scrollToEnd(list);
        waitForResults(search, "[P1, P2, P3, P8, P9, P11]");
        // After the last page an extra pull is settled, so a late answer would show in the next
        // check.
        HomeTest.scrollToEnd(list);
        HomeTest.settle();

        // Searching again starts paging from the first page, and the list then pages to the end
        // once more.
        type(search, "香");
        waitForResults(search, "[P1, P2]");
        HomeTest.scrollToEnd(list);
        waitForResults(search, "[P1, P2, P3, P8]");
        HomeTest.scrollToEnd(list);
        waitForResults(search, "[P1, P2, P3, P8, P9, P11]");
    }

    @Test
    public void theMallAndBarnFindIconsOpenTheSearch() {
        // The mall and barn tabs each have their own find icon, and Ui.follow checks that search
        // is the screen each one starts.
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_mall);
        Ui.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MallFragment.TAG) != null);
        main.getSupportFragmentManager().findFragmentByTag(MallFragment.TAG).getView().findViewById(R.id.iv_find).performClick();
        Ui.follow(main, SearchActivity.class);
        Ui.click(main, R.id.rb_wine_barn);
        Ui.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(BarnFragment.Companion.getTAG()) != null);
        main.getSupportFragmentManager().findFragmentByTag(BarnFragment.Companion.getTAG()).getView().findViewById(R.id.iv_find).performClick();
        Ui.follow(main, SearchActivity.class);
    }
}
