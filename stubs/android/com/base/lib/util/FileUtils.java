// Stand-in for the maker's utility library, which no registry serves: its file helpers.
package com.base.lib.util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** A new file name from the time, with the given extension. */
    public static String createFileName(String extension) {
        return System.currentTimeMillis() + "." + extension;
    }

    /** Makes the file and its folders where missing. */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot make " + file);
        }
        return file;
    }
}
