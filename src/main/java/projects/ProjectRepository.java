package projects;

import android.content.Context;
import android.util.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import bean.ObProjectBean;
import date.DateFormatUtils;
import livedata.VersionedLiveData;
import log.Logger;
import utils.PreferenceUtils;

/**
 * The projects on disk: runs the project tasks on its executor and publishes their results, makes
 * the folder of a new scan, saves a finished scan as a project and packs project results as zips.
 */
public class ProjectRepository {
    private static ProjectRepository instance;

    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ProjectSizeCalculator sizeCalculator;
    public Future loadFuture;

    public final VersionedLiveData<List<ObProjectBean>> modelList = new VersionedLiveData<>();
    public final VersionedLiveData<List<ObProjectBean>> searchResult = new VersionedLiveData<>();
    public final VersionedLiveData<Integer> modelNumber = new VersionedLiveData<>();
    public final VersionedLiveData<String> modelSize = new VersionedLiveData<>();
    public final VersionedLiveData<Boolean> deleteComplete = new VersionedLiveData<>();
    public final VersionedLiveData<Boolean> backupResult = new VersionedLiveData<>();

    private ProjectRepository(Context context) {
        this.context = context;
        // sets ProjectStorage's folders, which every task reads
        this.sizeCalculator = new ProjectSizeCalculator(context);
    }

    public static synchronized ProjectRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ProjectRepository(context.getApplicationContext());
        }
        return instance;
    }

    /** A new project folder named by the current time, where the next scan writes its output. */
    public ObProjectBean getCurrentProject() {
        ObProjectBean bean = new ObProjectBean();
        bean.name = DateFormatUtils.format("yyyyMMdd_HHmmss");
        bean.time = DateFormatUtils.format("yyyy/MM/dd HH:mm:ss");
        bean.tag = String.valueOf(PreferenceUtils.getScanConfig(context, 0));
        bean.path = ProjectStorage.projectsDir + bean.name;
        bean.algoDir = bean.path + File.separator + "AlgoDir";
        bean.resultDir = bean.algoDir + File.separator + "result";
        bean.thumbnailPath = bean.path + File.separator + "thumbnail.png";
        new File(bean.resultDir).mkdirs();
        return bean;
    }

    /**
     * Saves a finished scan as a project (ProjectInfo.json beside its AlgoDir; the scan window
     * wrote thumbnail.png when it showed the result),
     * then packs its results and hands the zip to the listener.
     */
    public void saveScan(ObProjectBean scan, CompressListener listener) {
        executor.execute(() -> {
            if (saveProject(scan)) {
                compress(scan, listener);
            } else {
                listener.onCompressFinished();
            }
        });
    }

    /** Saves a finished scan as a project, without packing it (the finish button). */
    public void saveScan(ObProjectBean scan) {
        executor.execute(() -> saveProject(scan));
    }

    private boolean saveProject(ObProjectBean scan) {
        try {
            writeProjectInfo(scan);
            return true;
        } catch (IOException e) {
            Logger.e("saveScan failed:" + e.getMessage());
            return false;
        }
    }

    /** Packs the project's result files into a zip in the cache folder for sharing. */
    public void compressResultFile(ObProjectBean project, CompressListener listener) {
        executor.execute(() -> compress(project, listener));
    }

    private void compress(ObProjectBean project, CompressListener listener) {
        File resultDir = new File(project.resultDir);
        File zip = new File(context.getExternalCacheDir(), project.name + ".zip");
        File[] files = resultDir.listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            if (files == null) {
                throw new IOException("no result folder: " + resultDir);
            }
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            Logger.e("compressResultFile failed:" + e.getMessage());
            zip.delete();
            listener.onCompressFinished();
            return;
        }
        listener.onCompressed(zip);
    }

    private void writeProjectInfo(ObProjectBean scan) throws IOException {
        try (JsonWriter writer = new JsonWriter(new FileWriter(scan.path + File.separator + "ProjectInfo.json"))) {
            writer.beginObject();
            writer.name("Name").value(scan.name);
            writer.name("Time").value(scan.time);
            writer.name("Tag").value(scan.tag);
            writer.endObject();
        }
    }

    /** Marks the context a project task hands to its completion callback. */
    public interface ProjectResult {
    }

    /** Told whether a project folder was deleted. */
    public interface ProjectDeleteListener {
        void onDeleted(boolean result);
    }

    /** Told of a packed zip, or that packing failed. */
    public interface CompressListener {
        void onCompressFinished();

        void onCompressed(File zipFile);
    }
}
