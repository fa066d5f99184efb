// Stand-in for the maker's utility library, which no registry serves: dp to pixels.
package com.common.lib.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
