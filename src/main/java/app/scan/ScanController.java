/*
 * Connects the scan SDK to the app as a process-wide controller obtained through getInstance. The
 * SDK reports to messageListener: preview images and scan frames are handled on that calling
 * thread and released there, while every other message is queued and consumed by dispatchRunnable
 * on a single executor thread, which updates connected, notifies connection listeners and routes
 * result ids to the registered listeners. openSession must run before startPreview, the exposure
 * setters and stopScan, which all use session; closeSession discards it so the next openSession
 * rebuilds from preferences. readFirmwareInfo separately parses the identity block at the end of a
 * firmware asset.
 */
package app.scan;

import android.content.Context;

import com.selvalix.orbbecscan.OBScanAccuracy;
import com.selvalix.orbbecscan.OBScanColorMap;
import com.selvalix.orbbecscan.OBScanConfig;
import com.selvalix.orbbecscan.OBScanContext;
import com.selvalix.orbbecscan.OBScanDataUtilities;
import com.selvalix.orbbecscan.OBScanDistanceAdvice;
import com.selvalix.orbbecscan.OBScanExportFormat;
import com.selvalix.orbbecscan.OBScanFrame;
import com.selvalix.orbbecscan.OBScanFuseMode;
import com.selvalix.orbbecscan.OBScanImage;
import com.selvalix.orbbecscan.OBScanMessage;
import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanMessageListener;
import com.selvalix.orbbecscan.OBScanMode;
import com.selvalix.orbbecscan.OBScanSession;
import com.selvalix.orbbecscan.OBScanSessionConfig;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.datatype.OBScanImageData;
import com.selvalix.orbbecscan.datatype.OBScanMeshlizationConfig;
import com.selvalix.orbbecscan.datatype.OBScanModeConfig;

import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import bean.ObProjectBean;
import log.Logger;
import projects.ProjectRepository;
import utils.PreferenceUtils;

/**
 * 3D Scanning Controller
 */
public class ScanController {

    // UI Context
    public Context context;

    // SDK Context
    public final OBScanContext scanContext;

    // Business Session
    public OBScanSession session;

    /**
     * Built by openSession from the mode, accuracy and fuse mode stored in preferences; null
     * before that and after closeSession.
     */
    public OBScanConfig config;

    /**
     * Latest advice taken from depth images while a session exists; written on the SDK callback
     * thread and reset to null by closeSession.
     */
    public OBScanDistanceAdvice distanceAdvice;

    // Project Repository
    public final ProjectRepository projectRepository;

    // Project Information and Directory
    public ObProjectBean currentProject;

    // Color Preview Listener
    public ScanImageListener displayImageListener;

    // Depth Preview Listener
    public ScanImageListener colorImageListener;

    // Scan Frame Listener
    public FrameListener scanFrameListener;

    // Infrared Preview Listener
    public ScanImageListener irImageListener;

    /**
     * Receives the four firmware-upgrade outcome ids from the dispatch loop;
     * UpgradeProgressListener also casts it to DeviceMessageHandler to post progress, so it has to
     * be one.
     */
    public ScanMessageListener upgradeListener;

    /**
     * Gets the rescan-support, scanning-failed, frame-buffer-full and max-frames-reached ids; the
     * last two arrive only after handleMaxFrames has called stopScan.
     */
    public ScanEventListener scanEventListener;

    /**
     * Gets optimization result and cancel ids with their status from the dispatch loop, and
     * percent progress from OptimizationProgressListener; while null, both are dropped.
     */
    public ScanStatusListener optimizationListener;

    /**
     * Same role for meshing: results from the dispatch loop, progress from
     * MeshlizationProgressListener.
     */
    public ScanStatusListener meshlizationListener;

    /**
     * Same role for texturing: results from the dispatch loop, progress from
     * TexturizationProgressListener.
     */
    public ScanStatusListener texturizationListener;

    /**
     * A one-thread pool created in the constructor, so messages from normalMessageQueue are
     * handled one at a time in arrival order.
     */
    public ExecutorService executor;

    // Device Connection State
    public volatile boolean connected;

    // Dispatch Loop State
    public volatile boolean running;

    /**
     * Hand-off from the SDK callback thread to the dispatch thread; created without a capacity, so
     * offer in messageListener fails only once Integer.MAX_VALUE messages are waiting.
     */
    public final BlockingQueue<OBScanMessage> normalMessageQueue = new LinkedBlockingQueue<>();

    public final BlockingQueue<OBScanMessage> frameMessageQueue = new LinkedBlockingQueue<>();

    public final BlockingQueue<OBScanMessage> imageMessageQueue = new LinkedBlockingQueue<>();

    public final BlockingQueue<OBScanMessage> statusMessageQueue = new LinkedBlockingQueue<>();

    public final BlockingQueue<OBScanMessage> eventMessageQueue = new LinkedBlockingQueue<>();

    /**
     * The dispatch loop iterates it while holding its monitor; copy-on-write means each iteration
     * walks a snapshot, so adding or removing a listener never disturbs a notification in
     * progress.
     */
    public final CopyOnWriteArrayList<DeviceConnectionListener> deviceConnectionListeners = new CopyOnWriteArrayList<>();

    /**
     * Single consumer of normalMessageQueue, started once by the constructor; every listener below
     * is called on this executor thread, one message at a time.
     */
    public final Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            // Exits only when running is false and the queue is empty, so messages queued before
            // running is cleared are still delivered.
            while (running || normalMessageQueue.size() != 0) {
                try {
                    // A 300 ms timed poll rather than take lets the loop recheck running while
                    // idle; a null result is just a timeout.
                    OBScanMessage message = normalMessageQueue.poll(300, TimeUnit.MILLISECONDS);
                    if (message == null) {
                        continue;
                    }
                    OBScanMessageID id = message.getScanMessageID();

                    switch (id) {
                        case OB_SCAN_MESSAGE_ID_DEVICE_CONNECT:
                            Logger.d(message.toString());
                            // The flag is set before listeners run, so they see the new state.
                            // Under the list's lock, as a new listener's first report is: each
                            // listener hears every change once.
                            synchronized (deviceConnectionListeners) {
                                connected = true;
                                for (DeviceConnectionListener deviceConnectionListener : deviceConnectionListeners) {
                                    deviceConnectionListener.onConnected();
                                }
                            }
                            break;
                        // Mirrors the connect case: connected is cleared before onDisconnected
                        // runs, under the same lock.
                        case OB_SCAN_MESSAGE_ID_DEVICE_DISCONNECT:
                            Logger.d(message.toString());
                            synchronized (deviceConnectionListeners) {
                                connected = false;
                                for (DeviceConnectionListener deviceConnectionListener : deviceConnectionListeners) {
                                    deviceConnectionListener.onDisconnected();
                                }
                            }
                            break;
                        // These two ids go to scanEventListener as they are; with no listener they
                        // are dropped without logging.
                        case OB_SCAN_MESSAGE_ID_DEVICE_CONNECT_SUPPORT_RESCAN:
                        case OB_SCAN_MESSAGE_ID_SCANNING_FAILED:
                            if (scanEventListener != null) {
                                scanEventListener.onEvent(id);
                            }
                            break;
                        // Upgrade outcomes pass only the id to upgradeListener; the message
                        // payload is not read.
                        case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_SUCCESS:
                        case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED:
                        case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED_IMAGE_PROBLEM:
                        case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_REBOOT_FAILED:
                            if(upgradeListener != null){
                                upgradeListener.handleMessage(id);
                            }
                            break;
                        // Both ids stop the scan, on this dispatch thread, before
                        // scanEventListener is told.
                        case OB_SCAN_MESSAGE_ID_FRAME_BUFFER_FULL:
                        case OB_SCAN_MESSAGE_ID_MAX_FRAMES_REACHED:
                            handleMaxFrames(message);
                            break;
                        case OB_SCAN_MESSAGE_ID_OPTIMIZATION_SUCCESS:
                        case OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED:
                        case OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_SUCCESS:
                        case OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_FAILED:
                            if(optimizationListener != null){
                                Logger.d(message.toString());
                                // These ids must carry an OBScanStatus payload; the id is passed
                                // along so one onStatus can tell success, failure and the two
                                // cancel results apart.
                                OBScanStatus status = (OBScanStatus) message.getData();
                                optimizationListener.onStatus(id,status);
                            }
                            break;
                        case OB_SCAN_MESSAGE_ID_MESHLIZATION_SUCCESS:
                        case OB_SCAN_MESSAGE_ID_MESHLIZATION_FAILED:
                        case OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_SUCCESS:
                        case OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_FAILED:
                            if(meshlizationListener != null){
                                Logger.d(message.toString());
                                OBScanStatus status = (OBScanStatus) message.getData();
                                meshlizationListener.onStatus(id,status);
                            }
                            break;
                        case OB_SCAN_MESSAGE_ID_TEXTURIZATION_SUCCESS:
                        case OB_SCAN_MESSAGE_ID_TEXTURIZATION_FAILED:
                        case OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_SUCCESS:
                        case OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_FAILED:
                            if(texturizationListener != null){
                                Logger.d(message.toString());
                                OBScanStatus status = (OBScanStatus) message.getData();
                                texturizationListener.onStatus(id,status);
                            }
                            break;
                        // Image and frame ids never reach this queue, as messageListener handles
                        // them directly; any other unlisted id is logged as an error and dropped.
                        default:
                            Logger.e("mScanMsgDispatchRunnable#run(): unknown message id:" + id + "!");
                            break;
                    }
                } catch (InterruptedException e) {
                    // Only interruption is caught: it is logged and the loop keeps polling, so
                    // interrupting the executor thread does not end dispatch while running is
                    // true.
                    Logger.w(e.getMessage());
                }
            }
        }
    };


    /**
     * Registered with OBScanContext in the constructor. Image and frame messages are handled right
     * here on the calling thread, so their payloads are released before this returns; all others
     * go to the dispatch thread.
     */
    public final OBScanMessageListener messageListener = new OBScanMessageListener() {
        @Override
        public void onMessage(OBScanMessage message) {
            OBScanMessageID id = message.getScanMessageID();
            switch (id) {
                case OB_SCAN_MESSAGE_ID_NEW_RGB_IMAGE:
                    handleColorImage(message);
                    break;
                case OB_SCAN_MESSAGE_ID_NEW_DEPTH_IMAGE:
                    handleDepthImage(message);
                    break;
                case OB_SCAN_MESSAGE_ID_NEW_IR_IMAGE:
                    handleIrImage(message);
                    break;
                case OB_SCAN_MESSAGE_ID_FRAME_READY:
                    handleScanFrame(message);
                    break;
                default:
                    // offer never blocks the caller; if it fails, the message is logged and lost.
                    if (!normalMessageQueue.offer(message)) {
                        Logger.w("mNormalMessageQueue offer obScanMessage failed:" + message);
                    }
                    break;
            }
        }
    };

    /**
     * volatile makes a fully constructed controller visible to threads that read it outside the
     * lock in getInstance.
     */
    public static volatile ScanController instance;

    /**
     * Double-checked: the second null test inside the class lock stops two racing callers from
     * building two controllers. The first caller's context is kept from then on; contexts passed
     * later are ignored.
     */
    public static ScanController getInstance(Context context) {
        if (instance == null) {
            synchronized (ScanController.class) {
                if (instance == null) {
                    instance = new ScanController(context);
                }
            }
        }
        return instance;
    }

    public ScanController(Context context) {
        this.context = context;
        Logger.d("OBScanSDK Version:" + OBScanContext.getVersionName());
        Logger.d("OBScanSDK Core Version:" + OBScanContext.getCoreVersionName());
        executor = Executors.newFixedThreadPool(1);
        // running is set before execute, because a loop that started with running false and an
        // empty queue would exit at once.
        running = true;
        executor.execute(dispatchRunnable);
        // messageListener is a field initialised before this constructor body runs, so it is ready
        // when the SDK context takes it.
        scanContext = new OBScanContext(this.context, messageListener);
        projectRepository = ProjectRepository.getInstance(this.context);
    }

    /**
     * Does nothing while a session exists, so preference changes take effect only after
     * closeSession. Exceptions are logged and swallowed; a failure after createSession leaves
     * session set, so later calls skip setup until closeSession.
     */
    public void openSession() {
        try {
            if (session == null) {
                Logger.d("open session");
                // 4.Scan Project Instance: scan output goes to the current project's directory.
                currentProject = projectRepository.getCurrentProject();
                // The session is tied to the current project's path and name, fetched fresh on
                // each open.
                session = scanContext.createSession(
                        new OBScanSessionConfig(currentProject.path, currentProject.name));
                // Init Business Configurations, Read-values From shared-Preferences
                // 1. Scan Modes
                OBScanMode mode = OBScanMode
                        .get(PreferenceUtils.getScanParam(context, 0));
                // Scan parameter 0 selects the mode, 2 the accuracy and 1 the fuse mode; each
                // stored int is passed to its enum's get.
                OBScanModeConfig modeConfig = OBScanModeConfig.initScanModeConfig(mode);
                // 2. Scan Accuracy
                OBScanAccuracy accuracy = OBScanAccuracy
                        .get(PreferenceUtils.getScanParam(context, 2));
                modeConfig.setScanAccuracy(accuracy);

                // 3. Scan Fuse-Mode
                OBScanFuseMode fuseMode = OBScanFuseMode
                        .get(PreferenceUtils.getScanParam(context, 1));
                modeConfig.setScanFuseMode(fuseMode);

                // Use the Business-Config to initialize the ScanSession
                config = new OBScanConfig(modeConfig, currentProject.name);
                // createScan has to succeed before applyMeshlizationConfig, which reads defaults
                // from this session.
                session.createScan(config);

                Logger.d(config.toString());

                // Meshlization-Config start
                applyMeshlizationConfig();

                // plane
                int scanMode = PreferenceUtils
                        .getScanParam(context, 0);
                // Modes stored as 1 or 2 turn plane removal on and any other value turns it off;
                // for example 2 stores true and 0 stores false. The flag is only saved here, not
                // sent to the session.
                boolean hasPlane = (1 == scanMode) || (2 == scanMode);
                PreferenceUtils
                        .putBoolean(context, "algo_configurations", "is_remove_plane_enabled", hasPlane);

            }
        } catch (Exception e) {
            Logger.w("Open session failed:" + e);
        }
    }

    /**
     * Asks the session for default meshing settings and copies them into preferences, so settings
     * read later start from the session's values. Needs a session; openSession calls it right
     * after createScan.
     */
    public final void applyMeshlizationConfig() {
        OBScanMeshlizationConfig meshlizationConfig = new OBScanMeshlizationConfig();
        session.meshlizationConfigInit(meshlizationConfig);

        // Meshlization-Config
        boolean holeFilled = meshlizationConfig.isFillHole();
        OBScanExportFormat format = meshlizationConfig.getExportFormat();
        boolean isClosed = meshlizationConfig.isClosed();

        // Store to Shared-Preferences
        PreferenceUtils.setFillHoleOn(context, holeFilled);
        PreferenceUtils.setSealClosed(context, isClosed);
        // Stored format codes: OBJ is 1, PLY is 2, any other format 0; a null format throws
        // NullPointerException here, which openSession's catch logs.
        switch (format) {
            case OB_SCAN_EXPORT_FORMAT_OBJ:
                PreferenceUtils.setFormatType(context, 1);
                break;
            case OB_SCAN_EXPORT_FORMAT_PLY:
                PreferenceUtils.setFormatType(context, 2);
                break;
            default:
                PreferenceUtils.setFormatType(context, 0);
                break;
        }
    }

    /**
     * Needs an open session: with session null the first call throws, the catch logs it and no
     * plane or exposure setting is applied. Preview starts first, then plane removal and exposures
     * are applied from preferences.
     */
    public void startPreview() {
        try {
            Logger.d("start preview");
            session.preview();
            // Plane-Detection
            boolean isPlaneEnabled = PreferenceUtils.isPlaneRemoveEnabled(context);
            session.planeRemove(isPlaneEnabled);

            // IR-Exposure - Auto-Exposure
            boolean irAutoExposureEnabled = PreferenceUtils.isIrAutoExposureEnabled(context);
            int irExposureTime = PreferenceUtils.getIrExposureTime(context);
            // setIrExposureTime sends the time only when isIrAutoExposureEnabled reports false; in
            // auto mode setIrAutoExposure has already sent 0 and the time is just saved.
            setIrAutoExposure(irAutoExposureEnabled);
            setIrExposureTime(irExposureTime);

            // RGB-Exposure - Auto-Exposure
            boolean colorAutoExposureEnabled = PreferenceUtils.isColorAutoExposureEnabled(context);
            int colorExposureTime = PreferenceUtils.getColorExposureTime(context);
            // Same order for color exposure as for IR above.
            setColorAutoExposure(colorAutoExposureEnabled);
            setColorExposureTime(colorExposureTime);

        } catch (Exception e) {
            Logger.w("Start preview failed:" + e);
        }
    }

    /**
     * Saves the flag first, then either sends exposure time 0 to the session for auto mode or
     * re-sends the saved manual time through setColorExposureTime, which applies its range check.
     */
    public void setColorAutoExposure(boolean enabled) {
        try {
            PreferenceUtils.putBoolean(context, "settings",
                    "settings_preview_color_auto_exposure_enabled", enabled);
            if (enabled) {
                session.configColorExposureTime(0);
            } else {
                setColorExposureTime(PreferenceUtils.getColorExposureTime(context));
            }
        } catch (Exception e) {
            Logger.w("Set color auto exposure enabled failed:" + e);
        }
    }

    public void setColorExposureTime(int time) {
        try {
            // Valid range is 1 to 1000 inclusive; for example 0 or 1001 is logged and neither sent
            // nor saved.
            if (time < 1 || time > 1000) {
                Logger.w("Set color exposure time failed: the input value is out of range[1-1000]!");
                return;
            }
            // In auto mode the time is saved but not sent, so it takes effect when
            // setColorAutoExposure(false) re-sends it.
            if (!PreferenceUtils.isColorAutoExposureEnabled(context)) {
                session.configColorExposureTime(time);
            }
            PreferenceUtils.putInt(context, "settings",
                    "settings_color_exposure_time", time);
            Logger.d("Set color exposure time:" + time);
        } catch (Exception e) {
            Logger.w("Set color exposure time failed:" + e);
        }
    }

    /**
     * IR twin of setColorAutoExposure: 0 for auto, otherwise the saved IR time through
     * setIrExposureTime.
     */
    public void setIrAutoExposure(boolean enabled) {
        try {
            PreferenceUtils.putBoolean(context, "settings",
                    "settings_preview_ir_auto_exposure_enabled", enabled);
            if (enabled) {
                session.configIrExposureTime(0);
            } else {
                setIrExposureTime(PreferenceUtils.getIrExposureTime(context));
            }
        } catch (Exception e) {
            Logger.w("Set ir auto exposure enabled failed:" + e);
        }
    }

    /**
     * Same rules as setColorExposureTime with its own preference key and auto flag: only 1 to
     * 1000, and sent only when IR auto exposure is off.
     */
    public void setIrExposureTime(int time) {
        try {
            if (time < 1 || time > 1000) {
                Logger.w("Set ir exposure time failed: the input value is out of range[1-1000]!");
                return;
            }
            if (!PreferenceUtils.isIrAutoExposureEnabled(context)) {
                session.configIrExposureTime(time);
            }
            PreferenceUtils.putInt(context, "settings",
                    "settings_ir_exposure_time", time);
            Logger.d("Set ir exposure time:" + time);
        } catch (Exception e) {
            Logger.w("Set ir exposure time failed:" + e);
        }
    }

    /**
     * Called by outside callers and by handleMaxFrames on the dispatch thread; stop progress is
     * only logged, and any failure, including a null session, is logged and swallowed.
     */
    public void stopScan() {
        try {
            Logger.d("Stop scan");
            session.stop(progress -> Logger.d("Stop scan progress:" + progress));
            Logger.d("Stop scan success");
        } catch (Exception e) {
            Logger.w("Stop scan failed:" + e);
        }
    }

    /**
     * Drops config, destroys session and nulls both, so openSession builds a new session next
     * time.
     */
    public void closeSession() {
        try {
            Logger.d("close session");
            config = null;
            // The null check lets closeSession run twice; the second call only clears config and
            // distanceAdvice.
            if (session != null) {
                session.destroy();
                session = null;
            }
            distanceAdvice = null;
            Logger.d("close session success.");
        } catch (Exception e) {
            Logger.w("Close session failed:" + e);
        }
    }

    /**
     * Runs on the dispatch thread for buffer-full and max-frames ids; the stop request is made
     * before the listener is told.
     */
    private void handleMaxFrames(OBScanMessage message) {
        try {
            Logger.d(message.toString());
            stopScan();
            if (scanEventListener != null) {
                OBScanMessageID id = message.getScanMessageID();
                scanEventListener.onEvent(id);
            }
        } catch (Exception e) {
            Logger.w("Handle max frame reached failed:" + e);
        }
    }

    /**
     * Called on the SDK callback thread from messageListener. If the listener throws, release is
     * skipped and the exception is only logged.
     */
    private void handleScanFrame(OBScanMessage message) {
        try {
            OBScanFrame frame = (OBScanFrame) message.getData();
            if (scanFrameListener != null) {
                scanFrameListener.onFrame(frame);
            }
            // The frame is released only after the listener returns. The model clouds stay until
            // the next model fetch, as the scan screen keeps them to draw again.
            frame.release();
        } catch (Exception e) {
            Logger.w("Handle scan frame failed:" + e);
        }
    }

    /**
     * RGB images: the display image goes to displayImageListener, then the SDK image is released;
     * a listener exception skips the release.
     */
    private void handleColorImage(OBScanMessage message) {
        try {
            OBScanImage image = (OBScanImage) message.getData();
            OBScanImageData displayImage = image.getDisplayImage();
            if (displayImageListener != null) {
                displayImageListener.onImage(displayImage);
            }
            image.release();
        } catch (Exception e) {
            Logger.w("Handle color image failed:" + e);
        }
    }

    /**
     * Depth images are coloured with the JET map and passed to colorImageListener; the distance
     * advice is read from the same image before it is released.
     */
    private void handleDepthImage(OBScanMessage message) {
        try {
            OBScanImage image = (OBScanImage) message.getData();
            OBScanImageData imageData = image.getDepthDisplayImage(OBScanColorMap.OB_SCAN_COLOR_MAP_JET);

            // Advice is kept only while a session exists, so images arriving after closeSession do
            // not refill the field it cleared.
            if (session != null) {
                distanceAdvice = image.getDistanceAdvice().getAdviceState();
            }

            if (colorImageListener != null) {
                colorImageListener.onImage(imageData);
            }
            image.release();
        } catch (Exception e) {
            Logger.w("Handle depth image failed:" + e);
        }
    }

    /**
     * IR images: the display image goes to irImageListener, then the image is released.
     */
    private void handleIrImage(OBScanMessage message) {
        try {
            OBScanImage image = (OBScanImage) message.getData();
            OBScanImageData imageData = image.getDisplayImage();
            if (irImageListener != null) {
                irImageListener.onImage(imageData);
            }
            image.release();
        } catch (Exception e) {
            Logger.w("Handle ir image failed:" + e);
        }
    }

    /**
     * Loads the whole asset into memory, then decodes a 52-byte block that begins 100 bytes before
     * the end. Read failures become IllegalStateException naming the path.
     */
    public final FirmwareImageInfo readFirmwareInfo(String path){
        byte[] imageBytes = null;
        try (InputStream in = context.getAssets().open(path)) {
            // A single read into a buffer sized by available() has to return the whole asset,
            // since the offsets below count back from the buffer's length.
            imageBytes = new byte[in.available()];
            in.read(imageBytes);
        } catch (Exception e) {
            throw new IllegalStateException("Read firmware image failed: " + path, e);
        }

        // The info block starts 100 bytes before the end of the image
        int offset = imageBytes.length - 84 - 4 * 4;
        FirmwareImageInfo info = new FirmwareImageInfo();
        // parse magicCode
        byte[] magicCode = OBScanDataUtilities.subBytes(imageBytes, offset, 4);
        info.magicCode = OBScanDataUtilities.bytesToInt(magicCode);
        offset += 4;
        // parse vid
        byte[] vid = OBScanDataUtilities.subBytes(imageBytes, offset, 2);
        // vid and pid are read as two-byte shorts and widened to int.
        info.vid = OBScanDataUtilities.bytesToShort(vid);
        offset += 2;
        // parse pid
        byte[] pid = OBScanDataUtilities.subBytes(imageBytes, offset, 2);
        info.pid = OBScanDataUtilities.bytesToShort(pid);
        offset += 2;
        // parse product name
        byte[] productName = OBScanDataUtilities.subBytes(imageBytes, offset, 20);
        info.productName = OBScanDataUtilities.bytesToString(productName);
        offset += 20;
        // parse version
        byte[] version = OBScanDataUtilities.subBytes(imageBytes, offset, 8);
        info.version = OBScanDataUtilities.bytesToString(version);
        offset += 8;
        // parse git commit id
        byte[] gitCommitId = OBScanDataUtilities.subBytes(imageBytes, offset, 8);
        info.gitCommitId = OBScanDataUtilities.bytesToString(gitCommitId);
        offset += 8;
        // parse compiler date
        byte[] compilerDate = OBScanDataUtilities.subBytes(imageBytes, offset, 8);
        info.compilerDate = OBScanDataUtilities.bytesToString(compilerDate);

        Logger.d(info.toString());

        return info;
    }

}
