package projects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.JsonWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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
     * Saves a finished scan as a project (ProjectInfo.json and thumbnail.png beside its AlgoDir),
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
            writeThumbnail(scan);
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

    /** A front view of the result's vertices (the first model of the result folder with any). */
    private void writeThumbnail(ObProjectBean scan) throws IOException {
        List<float[]> points = new ArrayList<>();
        for (String name : new String[]{"ColorMapping.obj", "Mesh.obj", "Mesh.ply", "Optimization.ply"}) {
            File model = new File(scan.resultDir, name);
            if (model.isFile()) {
                readVertices(model, points);
                if (!points.isEmpty()) {
                    break;
                }
            }
        }
        int size = 256;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 233, 238));
        if (!points.isEmpty()) {
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (float[] p : points) {
                minX = Math.min(minX, p[0]);
                maxX = Math.max(maxX, p[0]);
                minY = Math.min(minY, p[1]);
                maxY = Math.max(maxY, p[1]);
            }
            float scale = (size - 32) / Math.max(Math.max(maxX - minX, maxY - minY), 1e-6f);
            Paint paint = new Paint();
            paint.setColor(Color.rgb(60, 110, 200));
            for (float[] p : points) {
                canvas.drawPoint(16 + (p[0] - minX) * scale, size - 16 - (p[1] - minY) * scale, paint);
            }
        }
        // the path getCurrentProject gave the scan
        try (FileOutputStream out = new FileOutputStream(scan.thumbnailPath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The x and y of the text vertex lines ("v x y z" in obj, the vertex rows of an ascii ply). */
    private static void readVertices(File model, List<float[]> points) throws IOException {
        boolean ply = model.getName().endsWith(".ply");
        boolean header = ply;
        int remaining = Integer.MAX_VALUE;
        try (BufferedReader reader = new BufferedReader(new FileReader(model))) {
            String line;
            while ((line = reader.readLine()) != null && points.size() < 20000) {
                String[] parts = line.trim().split("\\s+");
                if (header) {
                    if (line.startsWith("format") && !line.contains("ascii")) {
                        return;
                    }
                    if (line.startsWith("element vertex")) {
                        remaining = Integer.parseInt(parts[2]);
                    }
                    header = !line.startsWith("end_header");
                } else if (ply && remaining-- > 0 && parts.length >= 3) {
                    points.add(new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1])});
                } else if (!ply && parts.length >= 4 && parts[0].equals("v")) {
                    points.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2])});
                }
            }
        } catch (NumberFormatException e) {
            Logger.w("thumbnail: unreadable model " + model.getName());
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
