package com.pritedor.jwj.data;

import android.os.Environment;

import java.io.File;

/**
 * The load modes that list screens record for each request: pull-to-refresh, load-more, or a retry
 * from the error panel.
 */
public class AppStorage {
    public static int modeLoadMore = 1;
    public static int modeRetry = -1;
    public static int modeRefresh = 0;

    /**
     * Resolved once, at class load. It ends with a separator, so callers append file names
     * directly.
     */
    public static final String rootPath =
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "lingdui" + File.separator;

}
