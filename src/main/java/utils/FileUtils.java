package utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import log.Logger;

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

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path) && new File(path).isFile();
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Creates the folders above the path when missing. */
    public static boolean createParentDirs(String path) {
        File parent = new File(path).getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    public static boolean delete(String path) {
        return deleteFile(new File(path));
    }

    /** Deletes a file, or a folder with everything in it; true when nothing is left. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** The name of the first file in the assets' top folder that ends with the suffix, or null. */
    public static String findFileBySuffix(Context context, String suffix) {
        try {
            String[] names = context.getAssets().list("");
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(suffix)) {
                        return name;
                    }
                }
            }
        } catch (IOException e) {
            Logger.e("findFileBySuffix failed:" + e.getMessage());
        }
        return null;
    }

    /** Copies an asset to the path, replacing the file there; false when it fails. */
    public static boolean copyAssetFile(Context context, String assetName, String path) {
        createParentDirs(path);
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Logger.e("copyAssetFile failed:" + e.getMessage());
            return false;
        }
    }
}
