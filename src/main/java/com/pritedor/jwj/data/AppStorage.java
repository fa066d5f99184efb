package com.pritedor.jwj.data;

import android.os.Environment;

import java.io.File;

/**
 * status starts at 0, which is neither statusOk nor statusFailed.
 */
public class AppStorage {
    public static int statusOk = 1;
    public static int statusFailed = -1;
    public static int status = 0;

    /**
     * Resolved once, at class load. It ends with a separator, so callers append file names
     * directly.
     */
    public static final String rootPath =
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "lingdui" + File.separator;

}
