/*
 * Drives a Robolectric launch. It starts a fresh server, grants storage permissions, stores
 * firstLogin as false and builds SplashActivity, then advances the main looper three seconds
 * before getting MainActivity. The lambda given to waitFor looks up the home fragment's list
 * adapter and reports true once it holds at least four rows. Each row is then printed by type to
 * standard output.
 */
package com.pritedor.jwj;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.HomeEntity;
import com.pritedor.jwj.data.entity.ListBannerEntity;
import com.pritedor.jwj.data.entity.ListCommendEntity;
import com.pritedor.jwj.data.entity.ListPopularGoodsEntity;
import com.pritedor.jwj.data.entity.ListWineTypeEntity;
import com.pritedor.jwj.data.entity.PopularGoodsEntity;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.base.SplashActivity;
import com.pritedor.jwj.ui.home.HomeFragment;
import com.pritedor.jwj.ui.home.adapter.HomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import shopstub.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: App, then the splash screen (storage permissions granted) on a later
 * launch through to MainActivity, against the shop server's stand-in; prints what the home tab
 * shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ShopServer server = TestServer.fresh();
        // Granted before SplashActivity is built, so any permission check it makes already sees
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // commit writes before returning, unlike apply, so the flag is stored before the splash is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("firstLogin", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs every main-looper task due within the next three seconds of virtual time, such as
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        MainActivity main = Ui.follow(splash, MainActivity.class);
        // A one-element array lets the lambda hand out the adapter, since lambdas may only capture
        // effectively final locals.
        final HomeAdapter[] adapter = new HomeAdapter[1];
        Ui.waitFor(() -> {
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
            // Each check tolerates the fragment or list not existing yet and reports false until
            // the adapter is found.
            RecyclerView list = home == null ? null : (RecyclerView) home.getView().findViewById(R.id.xlv_home);
            adapter[0] = list == null ? null : (HomeAdapter) list.getAdapter();
            // At least four rows must be present before printing, so a partly filled list is not
            // printed.
            return adapter[0] != null && adapter[0].getItemCount() >= 4;
        });
        StringBuilder out = new StringBuilder("\n首页 (home tab), from the server at " + server.baseUrl() + "\n");
        for (int i = 0; i < adapter[0].getItemCount(); i++) {
            BaseData row = adapter[0].getItem(i);
            // Rows are matched by type, and any other BaseData subtype is skipped.
            if (row instanceof ListBannerEntity) {
                out.append("  banners: ").append(((ListBannerEntity) row).getBannerEntityList().size()).append('\n');
            } else if (row instanceof ListWineTypeEntity) {
                out.append("  wine types:");
                for (HomeEntity.WinelListBean type : ((ListWineTypeEntity) row).getWinelListBeans()) {
                    out.append(' ').append(type.getTitle());
                }
                out.append('\n');
            } else if (row instanceof ListCommendEntity) {
                out.append("  headline: ").append(((ListCommendEntity) row).getEntity().getTitle())
                        .append(" (").append(((ListCommendEntity) row).getEntity().getPraiseCount()).append(" likes)\n");
            } else if (row instanceof ListPopularGoodsEntity) {
                out.append("  popular goods:\n");
                for (PopularGoodsEntity goods : ((ListPopularGoodsEntity) row).getPopularGoodsEntities()) {
                    // Each price is appended after ¥ in the string form of newPrice, with no
                    // formatting.
                    out.append("    ").append(goods.getProductName()).append("  ¥").append(goods.getNewPrice()).append('\n');
                }
            }
        }
        System.out.println(out);
    }
}
