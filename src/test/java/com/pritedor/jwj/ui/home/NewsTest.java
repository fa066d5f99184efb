/*
 * Robolectric tests for the news screen that the home tab's headline image opens. The two tabs
 * each load their own news list, and tapping an item opens the web page for its details. Paging
 * past the end shows a no-more toast once and then stops asking, and a page that failed while
 * offline is asked for again. openNews reuses HomeTest's helpers to reach the headline and
 * Ui.follow to get the screen it starts. tab and titles read a tab's list through its
 * TopLinesAdapter, so assertions compare the titles in order as one string.
 */
package com.pritedor.jwj.ui.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.home.adapter.TopLinesAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;

/** Job 9, read news: the headline opens the two news tabs, each paging its own type, and an item its page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        // The reset server returned here is not kept; the paging test reaches the server through
        // ShopServer.shared().
        TestServer.fresh();
    }

    private static TopLinesActivity openNews() {
        MainActivity main = HomeTest.openHome();
        HomeTest.headlineImage(HomeTest.row(HomeTest.homeList(main), 2)).performClick();
        return Ui.follow(main, TopLinesActivity.class);
    }

    /** The list of the tab's fragment (0 头条, 1 资讯). */
    private static RecyclerView tab(TopLinesActivity news, int index) {
        // Tabs are looked up by their index in the fragment manager's list, so index 0 and 1 rely
        // on that order; before a tab's view exists this returns null, which the polls allow for.
        Fragment f = news.getSupportFragmentManager().getFragments().get(index);
        return f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.rlv_top_lines);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        TopLinesAdapter adapter = (TopLinesAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(adapter.getItem(i).getTitle());
        }
        return out;
    }

    @Test
    public void readNews() {
        TopLinesActivity news = openNews();
        // The first tab holds three news items on the fresh server.
        Ui.waitFor(() -> tab(news, 0) != null && tab(news, 0).getAdapter().getItemCount() == 3);
        assertEquals("[仓储酒存取指南, 新酿预售规则说明, 春节物流安排]", titles(tab(news, 0)).toString());

        // The second item opens the web page, and its "transString" extra is the N2 details
        // address.
        HomeTest.row(tab(news, 0), 1).performClick();
        WebViewActivity page = Ui.follow(news, WebViewActivity.class);
        assertEquals("资讯详情", Ui.text(page, R.id.tv_title));
        assertEquals("http://portal.example/app/frontpageDet.html?infoId=N2", page.getIntent().getStringExtra("transString"));

        ((ViewGroup) ((ViewGroup) news.findViewById(R.id.tl_top_lines)).getChildAt(0)).getChildAt(1).performClick();
        // The second tab loads only after its tab view is tapped, so the test waits for its two
        // items.
        Ui.waitFor(() -> tab(news, 1) != null && tab(news, 1).getAdapter().getItemCount() == 2);
        assertEquals("[白酒香型入门, 葡萄酒的保存温度]", titles(tab(news, 1)).toString());
    }

    @Test
    public void pagingPastTheLastNewsSaysSoAndStops() {
        TopLinesActivity news = openNews();
        Ui.waitFor(() -> tab(news, 0) != null && tab(news, 0).getAdapter().getItemCount() == 3);
        HomeTest.scrollToEnd(tab(news, 0));
        Ui.waitFor(() -> "暂无更多数据了".equals(Ui.toast()));
        // After the no-more toast the list keeps its three items.
        assertEquals(3, tab(news, 0).getAdapter().getItemCount());
        int toasts = ShadowToast.shownToastCount();
        HomeTest.scrollToEnd(tab(news, 0));
        HomeTest.settle();
        // A second pull past the end shows no new toast, showing that the list has stopped asking.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        ShopServer server = ShopServer.shared();
        // A page size of 2 leaves the third news item for a second page, which can then fail and
        // be asked for again.
        server.pageSize(2);
        TopLinesActivity news = openNews();
        Ui.waitFor(() -> tab(news, 0) != null && tab(news, 0).getAdapter().getItemCount() == 2);
        server.offline(true);
        HomeTest.scrollToEnd(tab(news, 0));
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        server.offline(false);
        HomeTest.scrollToEnd(tab(news, 0));
        // The retry appends the third item after the first two.
        Ui.waitFor(() -> tab(news, 0).getAdapter().getItemCount() == 3);
        assertEquals("[仓储酒存取指南, 新酿预售规则说明, 春节物流安排]", titles(tab(news, 0)).toString());
    }
}
