/*
 * Launches the app through its splash screen and the main activity and checks where each leads.
 * The cases are the guide on first launch, the main screen after that, closing when storage
 * permission is denied, and tab switching with the back-key prompt. Each test resets the server
 * first, because the home tab fills itself from the server.
 */
package com.pritedor.jwj.ui;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.ui.base.GuidingActivity;
import com.pritedor.jwj.ui.base.SplashActivity;
import com.pritedor.jwj.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.pritedor.jwj.ui.mall.MallFragment;
import com.pritedor.jwj.ui.mine.MineFragment;
import com.pritedor.jwj.ui.publish.PublishActivity;
import com.pritedor.jwj.ui.winebarn.BarnFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    private static SplashActivity launch() {
        // After setup, the main looper is advanced three seconds of scheduler time, so any delayed
        // navigation the splash posted runs before the caller follows it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void firstLaunchShowsTheGuideAndLaterOnesTheHomeTabFromTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage first means the splash is not stopped on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.follow(launch(), GuidingActivity.class);

        // The second launch in the same test goes to MainActivity and not the guide, so the first
        // launch must record that the guide was shown.
        MainActivity main = Ui.follow(launch(), MainActivity.class);
        Ui.waitFor(() -> {
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
            RecyclerView list = home == null ? null : (RecyclerView) home.getView().findViewById(R.id.xlv_home);
            // At least four items in the home list shows that the server's data arrived and was
            // bound.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 4;
        });
    }

    @Test
    public void deniedStoragePermissionClosesTheSplash() {
        SplashActivity splash = launch();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 17 is passed with both permissions denied, and the splash must then be
        // finishing.
        splash.onRequestPermissionsResult(17, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    private static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A tab counts as shown only if its fragment is added and not hidden; a missing or hidden
        // fragment counts as not shown.
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void theFourTabsTheQuickMenuAndBack() {
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.waitFor(() -> shown(main, HomeFragment.TAG));
        Ui.click(main, R.id.rb_mall);
        // Each step also waits for the previous tab to leave, so a switch that leaves two tabs
        // showing fails.
        Ui.waitFor(() -> shown(main, MallFragment.TAG) && !shown(main, HomeFragment.TAG));
        Ui.click(main, R.id.rb_wine_barn);
        Ui.waitFor(() -> shown(main, BarnFragment.Companion.getTAG()) && !shown(main, MallFragment.TAG));
        Ui.click(main, R.id.rb_mine);
        Ui.waitFor(() -> shown(main, MineFragment.TAG) && !shown(main, BarnFragment.Companion.getTAG()));
        Ui.click(main, R.id.rb_home);
        Ui.waitFor(() -> shown(main, HomeFragment.TAG) && !shown(main, MineFragment.TAG));

        Ui.click(main, R.id.iv_add);
        Ui.follow(main, PublishActivity.class);
        // A null event is passed, so onKeyDown must decide on the key code alone. One press only
        // shows the exit prompt.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", Ui.toast());
    }
}
