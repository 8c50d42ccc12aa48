/*
 * Exposes scan, preview and post-processing actions over the process-wide app.scan2
 * ScanController. Most actions work on its scanDevice, an app.scan.ScanController whose session
 * runs the engine calls. View events are pushed by setting timestamped strings or numbers on the
 * controller's value holders. Optimization, meshlization and texturization follow the same
 * pattern. A message listener is stored on the engine, and then the session step is started with a
 * progress listener. Any exception is logged and reported to that stored listener as a fatal
 * failure. clearScan and reinitScan stop the engine, delete the current project directory and
 * close the session, and reinitScan then reopens it.
 */
package app.scan.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.scan2.MeshlizationMessageListener;
import app.scan2.OptimizationMessageListener;
import app.scan2.ScanController;
import app.scan2.ScanResultFileListener;
import app.scan2.TexturizationMessageListener;

import app.scan.MeshlizationProgressListener;
import app.scan.OptimizationProgressListener;
import app.scan.ScanStatusListener;
import app.scan.TexturizationProgressListener;

import com.selvalix.orbbecscan.OBScanExportFormat;
import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.datatype.OBScanMeshlizationConfig;
import com.selvalix.orbbecscan.datatype.OBScanOptimizationConfig;

import projects.ProjectRepository;

import log.Logger;
import utils.FileUtils;
import utils.PreferenceUtils;

import java.io.File;
import java.util.Objects;

public class ScanViewModel extends ApplicationViewModel {
    public ScanController controller;

    public ScanViewModel(Application application) {
        super(application);
        Context context = application.getApplicationContext();
        // The instance is checked again inside the lock, so two constructors racing here still
        // create only one ScanController.
        if (ScanController.instance == null) {
            synchronized (ScanController.class) {
                if (ScanController.instance == null) {
                    ScanController.instance = new ScanController(context);
                }
            }
        }
        controller = ScanController.instance;
    }

    public void setPreviewDepthTransparency(float transparency) {
        // If the controller has no context, the value is logged as failed and not stored.
        Context context = controller.context;
        if (context != null) {
            // The value goes to the "settings" preferences file.
            SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
            editor.putFloat("settings_preview_depth_transparent", transparency);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } else {
            Logger.error("putFloatValue failed: mContext is null!");
        }
    }

    /**
     * Steps the point cloud render mode: 0 original, 1 quality, 2 colour, in turn (0 when unset).
     */
    public void nextPointCloudRenderMode() {
        Integer mode = controller.pointCloudRenderMode.getValue();
        // For example, mode 2 gives (2 + 1) % 3 = 0, and mode 1 gives 2.
        controller.pointCloudRenderMode.setValue(mode == null ? 0 : (mode + 1) % 3);
    }

    public void resetView() {
        // The timestamp makes each event string differ from the previous one, so repeated resets
        // are distinct values.
        controller.resetViewEvents.setValue("ResetView_" + System.currentTimeMillis());
    }

    public void bindScanListener() {
        // Saves the current project through the repository, passing a ScanResultFileListener built
        // on the controller.
        ProjectRepository.getInstance(controller.context)
                .saveScan(controller.scanDevice.currentProject, new ScanResultFileListener(controller));
    }

    /**
     * Finish: the scan is kept as a project (info file and thumbnail beside its results), so it
     * is listed on the main page.
     */
    public void backToMainPage() {
        ProjectRepository.getInstance(controller.context).saveScan(controller.scanDevice.currentProject);
    }

    public void startOptimization() {
        app.scan.ScanController engine = controller.scanDevice;
        // The listener is built before the engine null check, and requireNonNull sits outside the
        // try, so a null scanDevice throws to the caller instead of being reported as an
        // optimization failure.
        OptimizationMessageListener listener = new OptimizationMessageListener(controller);
        Objects.requireNonNull(engine);
        try {
            // The listener is assigned first, so the catch block below always finds this listener
            // when the config or session call throws.
            engine.optimizationListener = listener;
            OBScanOptimizationConfig config = new OBScanOptimizationConfig();
            engine.session.optimizationConfigInit(config);
            Logger.info(config.toString());
            // The progress listener receives the engine rather than the controller, while status
            // messages go through the stored message listener.
            engine.session.optimization(new OptimizationProgressListener(engine), config);
        } catch (Exception e) {
            Logger.error("Point cloud optimize failed:" + e.getMessage());
            ScanStatusListener optimizationListener = engine.optimizationListener;
            if (optimizationListener != null) {
                optimizationListener.onStatus(OBScanMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED,
                        OBScanStatus.OB_SCAN_ERROR_FATAL);
            }
        }
    }

    public void startMeshlization() {
        app.scan.ScanController engine = controller.scanDevice;
        MeshlizationMessageListener listener = new MeshlizationMessageListener(controller);
        Objects.requireNonNull(engine);
        try {
            engine.meshlizationListener = listener;
            OBScanMeshlizationConfig config = new OBScanMeshlizationConfig();
            engine.session.meshlizationConfigInit(config);
            // Fill-hole and closed-seal options come from preferences and override the values set
            // by meshlizationConfigInit.
            config.setFillHole(PreferenceUtils.isFillHoleOn(engine.context));
            config.setClosed(PreferenceUtils.isSealClosed(engine.context));
            int exportFormat = PreferenceUtils.getFormatType(engine.context);
            // Stored format 0 maps to STL, 1 to OBJ and 2 to PLY. Any other value, such as 5,
            // falls through to ASC.
            config.setExportFormat(exportFormat == 0 ? OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_STL
                    : exportFormat == 2 ? OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_PLY
                    : exportFormat == 1 ? OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_OBJ
                    : OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_ASC);
            Logger.info(config.toString());
            engine.session.meshlization(new MeshlizationProgressListener(engine), config);
        } catch (Exception e) {
            Logger.error("doMeshlization failed:" + e.getMessage());
            ScanStatusListener meshlizationListener = engine.meshlizationListener;
            if (meshlizationListener != null) {
                meshlizationListener.onStatus(OBScanMessageID.OB_SCAN_MESSAGE_ID_MESHLIZATION_FAILED,
                        OBScanStatus.OB_SCAN_ERROR_FATAL);
            }
        }
    }

    public void clearOsgWindow() {
        // As with resetView, the timestamp keeps successive clear events distinct.
        controller.clearOsgWindowEvents.setValue("ClearOsgWindow_" + System.currentTimeMillis());
    }

    public void setPlaneRemoveEnabled(boolean enabled) {
        app.scan.ScanController engine = controller.scanDevice;
        Objects.requireNonNull(engine);
        try {
            engine.session.planeRemove(enabled);
            // The preference is written only after planeRemove succeeds. If planeRemove throws,
            // the stored setting keeps its old value.
            PreferenceUtils.putBoolean(engine.context, "algo_configurations", "is_remove_plane_enabled", enabled);
        } catch (Exception e) {
            Logger.error("Remove plane failed:" + e.getMessage());
        }
    }

    public int getViewMode() {
        // A scan mode of 0 yields 5, and any other mode, for example 1, yields 4.
        return PreferenceUtils.getScanMode(controller.context, 3) == 0 ? 5 : 4;
    }

    public void startTexturization() {
        app.scan.ScanController engine = controller.scanDevice;
        TexturizationMessageListener listener = new TexturizationMessageListener(controller);
        Objects.requireNonNull(engine);
        try {
            engine.texturizationListener = listener;
            engine.session.texturization(new TexturizationProgressListener(engine));
        } catch (Exception e) {
            Logger.error("doTexturization failed:" + e.getMessage());
            ScanStatusListener texturizationListener = engine.texturizationListener;
            if (texturizationListener != null) {
                texturizationListener.onStatus(OBScanMessageID.OB_SCAN_MESSAGE_ID_TEXTURIZATION_FAILED,
                        OBScanStatus.OB_SCAN_ERROR_FATAL);
            }
        }
    }

    //清除扫描数据
    public void clearScan() {
        app.scan.ScanController engine = controller.scanDevice;
        Objects.requireNonNull(engine);
        Logger.info("clear current scan start...");
        // Stops the engine before deleting the scan directory. currentProject is then cleared so
        // nothing points at the deleted files.
        engine.stopScan();
        if (engine.currentProject != null) {
            FileUtils.deleteFile(new File(engine.currentProject.path));
            engine.currentProject = null;
        }
        // closed, so the next openSession starts a new project
        engine.closeSession();
        Logger.info("clear current scan end.");
    }

    public void startScan() {
        app.scan.ScanController engine = controller.scanDevice;
        Objects.requireNonNull(engine);
        try {
            Logger.info("start scan");
            try {
                // A failed preview is only a warning, and start() is still attempted.
                engine.session.preview();
            } catch (Exception e) {
                Logger.warn("start scan:" + e.getMessage());
            }
            engine.session.start();
            Logger.info("start scan success!");
        } catch (Exception e) {
            Logger.error("Start scan failed:" + e.getMessage());
        }
        // Touch events are disabled after the attempt whether or not the scan started.
        controller.setTouchEventEnabled(false);
    }

    public void stopScan() {
        controller.scanDevice.stopScan();
    }

    public void reinitScan() {
        app.scan.ScanController engine = controller.scanDevice;
        Objects.requireNonNull(engine);
        try {
            Logger.info("reInitScan start...");
            // Same clean-up as clearScan, followed by opening a new session.
            engine.stopScan();
            if (engine.currentProject != null) {
                FileUtils.deleteFile(new File(engine.currentProject.path));
                engine.currentProject = null;
            }
            engine.closeSession();
            // A new session is opened after the old one is closed. If any step throws, the rest is
            // skipped and only logged.
            engine.openSession();
        } catch (Exception e) {
            Logger.error("reInitScan failed:" + e.getMessage());
        }
        // The frame counter is reset to 0 even when reinitialization failed.
        controller.frameId.setValue(0);
    }

    public void incrementScanCount() {
        // lock guards scanStep so that concurrent increments are not lost.
        synchronized (controller.lock) {
            controller.scanStep++;
        }
    }
}
