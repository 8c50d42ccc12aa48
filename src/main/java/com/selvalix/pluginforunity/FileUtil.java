package com.selvalix.pluginforunity;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the plug-in.
 */
public class FileUtil {

    public static boolean isFileExists(String filePath) {
        return new File(filePath).isFile();
    }

    public static boolean deleteFile(String filePath) {
        return new File(filePath).delete();
    }

    /**
     * Creates an empty file and its missing parent folders; true on success.
     */
    public static boolean createNewFile(String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
