package utils;

import java.io.File;
import java.io.IOException;

/** File helpers shared by the app. */
public class FileUtils {

    /** Creates the file and its parent folders when missing; true when the file exists after. */
    public static boolean ensureFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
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
