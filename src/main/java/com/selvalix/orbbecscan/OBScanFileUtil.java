/*
 * Static helpers for files on device storage: existence checks, folder creation, writing bytes or
 * strings, reading a file as text, deleting files or folder trees, a free-space check, and copying
 * Android assets onto the file system. Every writer first calls createDirs so that the parent
 * folders exist, then creates the file if needed and opens a FileOutputStream on it. I/O failures
 * are caught and printed, not thrown, so a caller can only tell that a write failed by checking
 * the file afterwards. The two string writers log a warning and do nothing when external storage
 * is not in the MEDIA_MOUNTED state.
 */
package com.selvalix.orbbecscan;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OBScanFileUtil {
    private static final String TAG = "OBScanFileUtil";

    public static boolean isFileExists(String path) {
        // A null path gives false here, so the File constructor never sees null.
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * create directory if not exists
     */
    public static boolean createDirs(String folderPath) {
        // A path ending in the separator is taken as a folder and created in full. Any other path
        // is taken as a file, so only its parent chain is made: "/a/b/" creates a/b, and
        // "/a/b/c.txt" also creates only a/b. When the path already exists the method returns true
        // and does nothing.
        File file = new File(folderPath);
        if (!file.exists()) {
            if (folderPath.endsWith(File.separator)) {
                return file.mkdirs();
            }
            // mkdirs returns false when the folder already exists, so false here does not always
            // mean the folders are missing.
            return file.getParentFile().mkdirs();
        }
        return true;
    }

    /**
     * Writes the whole array and replaces any earlier content, because the stream is opened
     * without append. The finally block closes the stream even when the write throws.
     */
    public static void bytesToFile(String filePath, byte[] bytes) {
        OutputStream output = null;
        try {
            File file = null;
            // Called with the file path itself, so only the parent folders are created (see
            // createDirs).
            createDirs(filePath);
            file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            output = new FileOutputStream(file);
            output.write(bytes, 0, bytes.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 写字符串到文件
     *
     * @param file
     * @param content
     */
    public static void stringToFile(String file, String content) {
        // The content is encoded with the platform default charset through getBytes(), and any
        // existing content in the file is replaced.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                createDirs(file);
                File storePath = new File(file);
                if (!storePath.exists()) {
                    storePath.createNewFile();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(content.getBytes());
                    out.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "stringToFile: sdcard is not available!");
        }
    }




    /**
     * 读取文件内容为字符串
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    private static String fileToString(String filePath) {
        // Reads in chunks of 1024 chars and appends only the nByteRead chars that were filled, so
        // a short final chunk adds no stale characters. On an IOException it returns whatever was
        // read before the error, which may be an empty string.
        StringBuffer response = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            int nByteRead;
            char cBuffer[] = new char[1024];
            while ((nByteRead = reader.read(cBuffer)) != -1) {
                response.append(String.valueOf(cBuffer, 0, nByteRead));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response.toString();
    }


    /**
     * append string to  file
     *
     * @param path
     * @param content
     */
    public static void appendStringToFile(String path, String content) {
        // Works like stringToFile, except the stream is opened with append set to true, so the new
        // text goes after the existing bytes. A missing file is created empty first.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                createDirs(path);
                File storePath = new File(path);
                if (!storePath.exists()) {
                    storePath.createNewFile();
                }
                try (FileOutputStream out = new FileOutputStream(storePath, true)) {
                    out.write(content.getBytes());
                    out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "appendStringToFile: sdcard is not available!");
        }

    }

    /**
     * check if <0.2 space
     *
     * @param path  filepath
     * @return  true: enough space, false: not enough space
     */
    public static boolean checkSpace(String path) {
        // Returns false when free space is below 20% of total space. For example, with 64 GB total
        // and 10 GB free, 10 < 12.8, so the result is false; with 20 GB free it is true. For a
        // path that does not exist, both sizes are 0, and 0 < 0 is false, so the result is true.
        File fileinfo = new File(path);
        double totalSpace = fileinfo.getTotalSpace();
        return !(fileinfo.getFreeSpace() < totalSpace * 0.2f);
    }

    public static void deleteDir(String path) {
        deleteDir(new File(path));
    }

    /**
     * delete the file or the folder
     *
     * @param file path
     */
    public static void deleteDir(File file) {
        // A null or missing path is ignored. Each child of a folder goes through the recursive
        // call, which deletes a plain file directly because listFiles returns null for it. The
        // results of delete are not checked.
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file or an unreadable folder, so in those cases only the
        // final delete runs.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (file.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        // Runs after the children are removed, because a folder can only be deleted once it is
        // empty.
        file.delete();
    }

    /**
     * 删除文件
     *
     * @param path
     */
    public static void deleteFile(String path) {
        // A null or empty path is logged and ignored; a file that does not exist is skipped
        // silently.
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "deleteFile failed, invalid file path!");
            return;
        }

        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 拷贝文件
     *
     * @param in  输入流
     * @param out 输出流
     */
    private static void copyFile(InputStream in, OutputStream out) {
        // Copies in 1024-byte chunks until read returns -1, then closes both streams itself, so
        // callers must not use them again.
        try {
            byte[] buffer = new byte[1024];
            int readBytes = -1;
            while ((readBytes = in.read(buffer)) != -1) {
                out.write(buffer, 0, readBytes);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns at once if destFolder already exists, so an earlier or partial copy is never
     * refreshed. Each name listed directly under assetsFolder is opened and copied to a file of
     * the same name in destFolder.
     */
    public static void copyDirFromAssets(Context ctx, String assetsFolder, String destFolder) {
        File outFolder = new File(destFolder);
        if (outFolder.exists()) {
            return;
        }
        try {
            outFolder.mkdirs();
            String[] assetNames = ctx.getAssets().list(assetsFolder);
            if ((assetNames != null) && (assetNames.length > 0)) {
                for (String assetName : assetNames) {
                    // The names from list() are relative to assetsFolder, so each one is joined
                    // back with the separator before it is opened. copyFile closes the asset, and
                    // the try closes it when the output file cannot be opened.
                    try (InputStream in = ctx.getAssets().open(assetsFolder + File.separator + assetName)) {
                        copyFile(in, new FileOutputStream(destFolder + File.separator + assetName));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An existing destination file is kept as it is, so a changed asset is not copied again. The
     * data is copied in 1024-byte chunks, and both streams are closed in finally whether or not
     * the copy succeeds.
     */
    public static void copyFileFromAssets(Context ctx, String assetsFilePath, String destFilePath) {
        File outFile = new File(destFilePath);
        if (outFile.exists()) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            // Creates only the parent folders of destFilePath, because the path does not end in a
            // separator.
            createDirs(destFilePath);
            in = ctx.getAssets().open(assetsFilePath);
            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int readBytes = -1;
            while ((readBytes = in.read(buffer)) != -1) {
                out.write(buffer, 0, readBytes);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
