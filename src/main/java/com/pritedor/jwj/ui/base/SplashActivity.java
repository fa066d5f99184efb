/*
 * Launch screen that goes full screen, checks the two external storage permissions with
 * EasyPermissions and then opens the next screen after a delay. When both permissions are already
 * held, or the grant callback reports both granted, it waits 1000 ms and opens the guide screen on
 * the first run or waits 3000 ms and opens the main screen on later runs, finishing itself either
 * way. A denial for its request finishes the screen.
 */
package com.pritedor.jwj.ui.base;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.base.lib.util.ActivityNavigator;
import com.base.core.util.PreferenceUtil;
import com.pritedor.jwj.ui.MainActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
/**
 * onPermissionsGranted compares the length of this array with the size of the granted list.
 */
private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


private void checkPermissions() {

    requestPermissions();

}

private void requestPermissions() {
    // When both permissions are already held no dialog appears and the delayed navigation starts
    // at once.
    if (EasyPermissions.hasPermissions(this, permissions)) {
        openNextScreen();
    } else {
        // Request code 17 must match the checks in onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.requestPermissions(this, "应用正常使用需打开必要权限", 17, permissions);
    }
}

private void openNextScreen() {
    Handler handler;
    Runnable runnable;
    long time;
    // The "firstLogin" preference defaults to true, so the first run sees true and writes false
    // before scheduling; later runs read false and take the 3000 ms path to MainActivity.
    boolean isFirst = (boolean) PreferenceUtil.get(this, "firstLogin", true);
    if (isFirst) {
        PreferenceUtil.put(this, "firstLogin", false);
        handler=new Handler();
        runnable=new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.start(SplashActivity.this, GuidingActivity.class);
                finish();
            }
        };
        time=1000;
    } else {
        handler=new Handler();
        runnable=new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.start(SplashActivity.this, MainActivity.class);
                finish();
            }
        };
        time=3000;
    }
    handler.postDelayed(runnable, time);
}

@Override
public void onPermissionsGranted(int requestCode, List<String> perms) {
    // Proceeds only when every requested permission is in the granted list: with two requested, a
    // list of size 1 does nothing here.
    if (requestCode == 17 && permissions.length == perms.size()) {
        openNextScreen();
    }
}

@Override
public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Any denial in request 17, even of one of the two permissions, closes the screen.
    if (requestCode == 17) {
        finish();
    }
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    checkPermissions();
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
}

}
