// Stand-in for the maker's utility library, which no registry serves: its file helpers.
package com.base.lib.util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** A new file name from the time, with the given extension. */
    public static String createFileName(String extension) {
        return System.currentTimeMillis() + "." + extension;
    }

    /** Makes the file and its folders where missing; a file that cannot be made is still returned, and writing to it fails. */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogUtil.log("FileUtils", "cannot make " + file + ": " + e.getMessage());
        }
        return file;
    }
}
