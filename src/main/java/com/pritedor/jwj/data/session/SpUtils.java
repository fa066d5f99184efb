/*
 * Static wrappers that forward remove, put and get to PreferenceUtil with App's context, so
 * callers need no Context of their own; get passes d through as the default.
 */
package com.pritedor.jwj.data.session;

import com.base.core.util.PreferenceUtil;
import com.pritedor.jwj.App;

public class SpUtils {

    public static void remove(String key){
        PreferenceUtil.remove(App.getContext(), key);
    }

    public static void put(String key, Object value) {
        PreferenceUtil.put(App.getContext(), key, value);
    }

    public static Object get(String key, Object d) {
        return PreferenceUtil.get(App.getContext(), key, d);
    }
}
