// Stand-in for the maker's utility library, which no registry serves: its log helper, on android.util.Log.
package com.base.lib.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "jwj";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
