/*
 * Static helpers for the project folders on external storage: finding and reading valid projects,
 * ordering them by time, and copying, deleting and measuring folders. ProjectSizeCalculator's
 * constructor sets projectsDir, and getProjects and the project tasks read it, so it must be set
 * before they run. sizeCalcRunning is shared with ProjectSizeCalculator and lets a size walk stop
 * early. A folder counts as a project only when isValidProject accepts it. getProjects then builds
 * an ObProjectBean from that folder's ProjectInfo.json, thumbnail and AlgoDir.
 */
package projects;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.JsonReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import bean.ObProjectBean;
import log.Logger;
import utils.FileUtils;

/**
 * 对于项目文件夹的管理
 */
public class ProjectStorage {
    /**
     * Root of the app's folder on external storage, ending in a separator; it is set together with
     * projectsDir.
     */
    public static String appDir;
    public static String projectsDir;
    public static final String documentsProjectsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/.ShapeCapture/Projects/";
    public static final String publicProjectsDir =
            Environment.getExternalStorageDirectory() + "/.ShapeCapture/Projects/";

    /**
     * calculateSize and the size loop in ProjectSizeCalculator check this between entries, and
     * when it is false they skip the remaining entries.
     */
    public static boolean sizeCalcRunning = false;
    // mem size 1gb
    public static long limitBytes = 1024 * 1024 * 1024;
    /**
     * Newest first. Each Time is reduced to a number by dropping slashes, colons, vertical bars,
     * asterisks and whitespace, and the two numbers are compared in reverse. This orders correctly
     * only when all Time values share one digit layout. Any other character makes Long.parseLong
     * throw NumberFormatException.
     */
    public static Comparator<ObProjectBean> timeDescComparator = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            ObProjectBean firstBean = (ObProjectBean) first;
            ObProjectBean secondBean = (ObProjectBean) second;
            long firstNum = Long.parseLong(firstBean.time.replaceAll("[/|:|\\s*]", ""));
            long secondNum = Long.parseLong(secondBean.time.replaceAll("[/|:|\\s*]", ""));
            return Long.compare(secondNum, firstNum);
        }
    };

    /**
     * Uses the same reduction as timeDescComparator but compares in ascending order, so the oldest
     * comes first.
     */
    public static Comparator<ObProjectBean> timeAscComparator = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            ObProjectBean firstBean = (ObProjectBean) first;
            ObProjectBean secondBean = (ObProjectBean) second;
            long firstNum = Long.parseLong(firstBean.time.replaceAll("[/|:|\\s*]", ""));
            long secondNum = Long.parseLong(secondBean.time.replaceAll("[/|:|\\s*]", ""));
            return Long.compare(firstNum, secondNum);
        }
    };

    /**
     * 递归计算文件夹的大小
     */
    public static long calculateSize(File file, long offset, final SizeCallback callback) {
        // Returns only this subtree's size. offset is the number of bytes already counted before
        // it, so each callback shows a running total. With offset 1000 and a 24-byte file, the
        // callback gets "1.0K" and 24 is returned.
        long size = 0;
        if (file.isDirectory()) {
            File[] list = file.listFiles();
            for (File ff : list) {
                if (!sizeCalcRunning) {
                    continue;
                }
                // Passing size + offset keeps the running total right in the child's own report.
                size += calculateSize(ff, size + offset, callback);
            }
        } else if (file.isFile() && file.exists()) {
            size = file.length();
        }
        // Each visited file and folder reports once, so a deep tree produces many callbacks.
        final String text = formatSize(offset + size);
        callback.onSize(text);
        return size;
    }

    /**
     * Returns one bean for each valid folder directly under projectsDir, in listFiles order, which
     * is not specified. A missing or empty projectsDir gives an empty list.
     */
    public static List<ObProjectBean> getProjects() {
        List<ObProjectBean> results = new ArrayList<>();
        File projectsDirFile = new File(projectsDir);
        if (projectsDirFile.exists() && projectsDirFile.listFiles().length != 0) {
            File[] listFiles = projectsDirFile.listFiles();
            int size = listFiles.length;
            for (int i = 0; i < size; ++i) {
                String absolutePath = listFiles[i].getAbsolutePath();
                if (!isValidProject(absolutePath)) {
                    Logger.warn("Invalid project:" + absolutePath);
                    continue;
                }
                ObProjectBean bean = new ObProjectBean();
                bean.path = absolutePath;
                File[] files = listFiles[i].listFiles();
                if (null == files || files.length <= 0) {}
                else {
                    for (File ff : files) {
                        if (ff.isDirectory() && ff.getName().equals("AlgoDir")) {
                            bean.algoDir = ff.getAbsolutePath();
                            // resultDir is derived from AlgoDir, for example
                            // <project>/AlgoDir/result.
                            bean.resultDir = bean.algoDir + File.separator + "result";
                        }
                        if (ff.getName().equals("ProjectInfo.json")) {
                            String absPath = ff.getAbsolutePath();
                            JsonReader reader;
                            // Holds Name, Time and Tag in that order. A key absent from the JSON
                            // leaves its field null, and unknown keys are skipped.
                            String[] strs = new String[3];
                            try {
                                reader = new JsonReader(new FileReader(absPath));
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    String name = reader.nextName();
                                    switch (name) {
                                        case "Name":
                                            strs[0] = reader.nextString();
                                            break;
                                        case "Time":
                                            strs[1] = reader.nextString();
                                            break;
                                        case "Tag":
                                            strs[2] = reader.nextString();
                                            break;
                                        default:
                                            reader.skipValue();
                                            break;
                                    }
                                }
                                reader.endObject();
                                reader.close();
                            } catch (final FileNotFoundException ex) {
                                throw new RuntimeException(ex);
                            } catch (final IOException ex2) {
                                throw new RuntimeException(ex2);
                            }
                            bean.name = strs[0];
                            bean.time = strs[1];
                            bean.tag = strs[2];
                        }
                        if (ff.getName().equals("thumbnail.png")) {
                            bean.thumbnailPath = ff.getAbsolutePath();
                        }
                    }
                    results.add(bean);
                }
            }
        }
        return results;
    }


    /**
     * Accepts a readable folder that holds ProjectInfo.json, thumbnail.png and a readable
     * AlgoDir/result folder, then checks that result folder for usable output. Any missing step
     * returns false, and so does an empty path.
     */
    public static boolean isValidProject(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory() && dir.canRead()) {
            String separator = File.separator;
            File projectInfoFile = new File(path + separator + "ProjectInfo.json");
            if (projectInfoFile.exists() && projectInfoFile.canRead()) {
                File thumbFile = new File(path + separator + "thumbnail.png");
                if (thumbFile.exists() && thumbFile.canRead()) {
                    File algoDir = new File(path + separator + "AlgoDir");
                    if (algoDir.exists() && algoDir.isDirectory() && algoDir.canRead()) {
                        File algoResultDir = new File(algoDir.getAbsolutePath() + separator + "result");
                        if (algoResultDir.exists() && algoResultDir.isDirectory() && algoResultDir.canRead()) {
                            File optimizationFile = new File(algoResultDir.getAbsolutePath() + separator + "Optimization.ply");
                            File meshObjFile = new File(algoResultDir.getAbsolutePath() + separator + "Mesh.obj");
                            File meshPlyFile = new File(algoResultDir.getAbsolutePath() + separator + "Mesh.ply");
                            File meshStlFile = new File(algoResultDir.getAbsolutePath() + separator + "Mesh.stl");
                            File mtlFile = new File(algoResultDir.getAbsolutePath() + separator + "ColorMapping.mtl");
                            File colorObjFile = new File(algoResultDir.getAbsolutePath() + separator + "ColorMapping.obj");
                            File textureFile = new File(algoResultDir.getAbsolutePath() + separator + "ColorMapping.png");

                            // At least one output must exist: Optimization.ply, any one of
                            // Mesh.obj, Mesh.ply or Mesh.stl, or all three ColorMapping files
                            // together. A result folder holding only ColorMapping.obj and
                            // ColorMapping.png is rejected.
                            boolean hasOptimizationFile = optimizationFile.exists();
                            boolean hasMeshFile = meshObjFile.exists() || meshPlyFile.exists() || meshStlFile.exists();
                            boolean hasColorMeshFile = mtlFile.exists() && colorObjFile.exists() && textureFile.exists();
                            return hasOptimizationFile || hasMeshFile || hasColorMeshFile;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 文件夹拷贝
     */
    public static void copyDirectory(File sourceDir, File targetDir) {
        // The target is created even when the source turns out to be empty or unreadable.
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        File[] files = sourceDir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        for (File file : files) {
            // 目标文件路径
            String dir = targetDir.getAbsolutePath() + File.separator + file.getName();
            File dirFile = new File(dir);
            // 判断是文件还是文件夹
            if(file.isDirectory()){
                // 递归复制文件夹
                copyDirectory(file, dirFile);
            }else{
                try {
                    // Existing target files are overwritten. A failed copy is logged, and the loop
                    // goes on with the other files.
                    Files.copy(file.toPath(), dirFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    Logger.error("copyDirectory:" + e.getMessage());
                }

            }
        }
    }

    /**
     * Always returns true. A missing path or a plain file is left as it is. A folder is emptied
     * depth first, so each directory is already empty when delete is called on it.
     */
    public static boolean deleteDirectory(File dirFile) {
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return true;
        }
        File[] files = dirFile.listFiles();
        if (files == null) {
            return true;
        }
        if (files.length <= 0) {
            dirFile.delete();
            return true;
        }
        // 删除文件夹下的所有文件(包括子目录)
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirectory(file); // 递规的方式删除文件夹
            }
        }
        dirFile.delete();// 删除目录本身
        return true;
    }

    /**
     * Formats a byte count with one decimal place, stepping by 1024. 512 gives "512.0B", 1536
     * gives "1.5K" and 3 * 1024 * 1024 gives "3.0M". The unit changes at 1024, so 1023 stays in
     * bytes.
     */
    public static String formatSize(long mem) {
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        double number;
        if (0 == mem) {
            return "0B";
        } else if (mem < 1024) {
            number = mem;
            return decimalFormat.format(number) + "B";
        } else if (mem < (1024 * 1024)) {
            number = mem / 1024.0;
            return decimalFormat.format(number) + "K";
        } else if (mem < (1024 * 1024 * 1024)) {
            number = mem / (1024.0 * 1024);
            return decimalFormat.format(number) + "M";
        } else if (mem < (1024 * 1024 * 1024 * 1024L)) {
            number = mem / (1024.0 * 1024 * 1024);
            return decimalFormat.format(number) + "G";
        }

        // Sizes of 1024 G or more fall through to an empty string.
        return "";
    }

    /**
     * Sums file lengths under a folder recursively. An empty or unlistable folder gives 0, and an
     * argument that is not a folder is logged and gives 0.
     */
    public static long getFolderSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return 0;
            }
            for (File ff : files) {
                if (ff.isDirectory()) {
                    size += getFolderSize(ff);
                } else {
                    size += ff.length();
                }
            }
            return size;
        } else {
            Logger.error("getFolderSize failed: invalid argument, the file you passed is not a folder!");
            return 0;
        }
    }

    public static long getAvailableSpace(String path) {
        if (!FileUtils.exists(path)) {
            // StatFs needs an existing path, so the folder is created first.
            FileUtils.makeDirs(path);
        }
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Gives the free bytes available to apps. For example, 1000 available blocks of 4096 bytes
        // give 4,096,000.
        return availableBlocks * blockSize;
    }

    /**
     * Receives formatted size text from calculateSize and ProjectSizeCalculator.
     */
    public interface SizeCallback {
        void onSize(String size);
    }
}
