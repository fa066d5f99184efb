// Stand-in for the maker's utility library, which no registry serves: starts screens, with an
// optional Bundle of extras; the library's several names for one start are kept.
package com.base.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigator {

    private static Intent intent(Context context, Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, Class<? extends Activity> target, Bundle extras) {
        context.startActivity(intent(context, target, extras));
    }

    public static void start(Context context, Class<? extends Activity> target) {
        start(context, target, null);
    }

    public static void startActivity(Context context, Class<? extends Activity> target, Bundle extras) {
        start(context, target, extras);
    }

    public static void startActivity(Context context, Class<? extends Activity> target) {
        start(context, target, null);
    }

    public static void navigate(Context context, Class<? extends Activity> target, Bundle extras) {
        start(context, target, extras);
    }

    public static void navigate(Context context, Class<? extends Activity> target) {
        start(context, target, null);
    }

    public static void open(Context context, Class<? extends Activity> target, Bundle extras) {
        start(context, target, extras);
    }

    public static void open(Context context, Class<? extends Activity> target) {
        start(context, target, null);
    }

    public static void startWithBundle(Context context, Class<? extends Activity> target, Bundle extras) {
        start(context, target, extras);
    }

    /** Starts the screen for a result, which comes back to activity's onActivityResult. */
    public static void startForResult(Activity activity, Class<? extends Activity> target, int requestCode, Bundle extras) {
        activity.startActivityForResult(intent(activity, target, extras), requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> target, int requestCode, Bundle extras) {
        startForResult(activity, target, requestCode, extras);
    }

    public static void open(Activity activity, Class<? extends Activity> target, int requestCode, Bundle extras) {
        startForResult(activity, target, requestCode, extras);
    }
}
