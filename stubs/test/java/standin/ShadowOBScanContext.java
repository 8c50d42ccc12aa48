/*
 * Stand-in for the native scan context of the SDK core (OBScanContext's natives) and for the one
 * scanner plugged into the phone: it reports CONNECT once a device listener is set, describes
 * itself through the device list, reports its memory, temperature and power, mutes its keys, upgrades its firmware with
 * progress (taking the version from the image's footer, then restarting), creates sessions and
 * imports saved session folders. Messages come from the stand-in's worker threads. Test controls:
 * unplug, replug, reportOldFirmware, reportUsb2, failUpgrade, pressButton, fillFrameBuffer,
 * failScanning.
 */
package standin;

import com.selvalix.orbbecscan.OBScanContext;
import com.selvalix.orbbecscan.OBScanControlMessageID;
import com.selvalix.orbbecscan.OBScanDeviceMessageID;
import com.selvalix.orbbecscan.OBScanException;
import com.selvalix.orbbecscan.OBScanPostProcessing;
import com.selvalix.orbbecscan.OBScanProcessMessageID;
import com.selvalix.orbbecscan.OBScanStatus;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** The scan context's natives and the scanner device. */
@Implements(value = OBScanContext.class, isInAndroidSdk = false)
public class ShadowOBScanContext {
    static final String FIRMWARE = "1.2.3";
    static final String OLD_FIRMWARE = "0.0.1";
    private static final String LISTENER = "com.selvalix.orbbecscan.OBScanContext$OBScanMessageListenerImpl";

    static volatile boolean plugged = true;
    /** The firmware version the device reports. */
    static volatile String firmware = FIRMWARE;
    static volatile boolean failUpgrade;
    static volatile boolean usb2;
    static final List<Ctx> CONTEXTS = new CopyOnWriteArrayList<>();

    /** One native context: its four message channels and what it keeps. */
    static final class Ctx {
        volatile Object device;
        volatile Object data;
        volatile Object process;
        volatile Object control;
        volatile boolean keyMute;
        long list;
        ScheduledFuture<?> hardwareInfo;
        final List<Long> sessions = new CopyOnWriteArrayList<>();
        /** Optimisation results of imported session folders, by folder. */
        final Map<String, Geometry> imported = new ConcurrentHashMap<>();
    }

    /** Test control: the scanner is pulled out; every context gets DISCONNECT, streams stop. */
    public static void unplug() {
        plugged = false;
        for (Ctx c : CONTEXTS) {
            post(c.device, OBScanDeviceMessageID.OB_SCAN_MESSAGE_ID_DEVICE_DISCONNECT.value());
        }
    }

    /** Test control: the scanner comes back; a context whose session has frames may rescan. */
    public static void replug() {
        plugged = true;
        for (Ctx c : CONTEXTS) {
            for (long s : c.sessions) {
                if (ShadowOBScanSession.hasFrames(s)) {
                    post(c.device, OBScanDeviceMessageID.OB_SCAN_MESSAGE_ID_DEVICE_CONNECT_SUPPORT_RESCAN.value());
                    break;
                }
            }
            post(c.device, OBScanDeviceMessageID.OB_SCAN_MESSAGE_ID_DEVICE_CONNECT.value());
        }
    }

    /** Test control: the device reports firmware 0.0.1 until it is upgraded. */
    public static void reportOldFirmware(boolean old) {
        firmware = old ? OLD_FIRMWARE : FIRMWARE;
    }

    /** Test control: the scanner sits on a USB 2.0 port. */
    public static void reportUsb2(boolean slow) {
        usb2 = slow;
    }

    /** Test control: firmware upgrades end in UPGRADE_FAILED. */
    public static void failUpgrade(boolean fail) {
        failUpgrade = fail;
    }

    /** Test control: a key on the scanner is pressed; contexts whose keys are not muted get it. */
    public static void pressButton(OBScanControlMessageID id, float value) {
        for (Ctx c : CONTEXTS) {
            if (!c.keyMute && c.control != null) {
                StandIn.device().execute(() -> sendData(c.control, id.value(), value));
            }
        }
    }

    /** Test control: the device's frame buffer is full; a scanning session pauses and reports it. */
    public static void fillFrameBuffer() {
        stopScanning(OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_FRAME_BUFFER_FULL, null);
    }

    /** Test control: scanning fails with the status; a scanning session pauses and reports it. */
    public static void failScanning(OBScanStatus status) {
        stopScanning(OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_SCANNING_FAILED, status);
    }

    private static void stopScanning(OBScanProcessMessageID id, OBScanStatus status) {
        StandIn.device().execute(() -> {
            for (Ctx c : CONTEXTS) {
                for (long s : c.sessions) {
                    if (ShadowOBScanSession.pauseScanning(s)) {
                        process(c, id.value(), status);
                    }
                }
            }
        });
    }

    static void resetDevice() {
        plugged = true;
        firmware = FIRMWARE;
        failUpgrade = false;
        usb2 = false;
        CONTEXTS.clear();
    }

    private static void post(Object listener, int id) {
        StandIn.device().execute(() -> send(listener, id));
    }

    /** Sends a message without data. */
    static void send(Object listener, int id) {
        if (listener != null) {
            StandIn.call(listener, "onMessage", id, 0L);
        }
    }

    /** Sends a message whose data lives only during the callback (a status code, a key value). */
    static void sendData(Object listener, int id, Object data) {
        if (listener == null) {
            return;
        }
        long h = StandIn.put(data);
        try {
            StandIn.call(listener, "onMessage", id, h);
        } finally {
            StandIn.free(h);
        }
    }

    /** Sends a process message; failures carry their status. */
    static void process(Ctx c, int id, OBScanStatus status) {
        if (status == null) {
            send(c.process, id);
        } else {
            sendData(c.process, id, status.value());
        }
    }

    static void progress(Object listener, float p) {
        StandIn.call(listener, "onProgress", p);
    }

    private static void requirePlugged() {
        if (!plugged) {
            throw new OBScanException("the device is disconnected!");
        }
    }

    @Implementation
    protected static String nGetCoreVersionName() {
        return "1.0.0";
    }

    @Implementation
    protected static long nCreate(String obSensorLogDir, String obScanLogDir) {
        Ctx c = new Ctx();
        CONTEXTS.add(c);
        return StandIn.put(c);
    }

    @Implementation
    protected static void nSetDeviceMessageListener(long handle, @ClassName(LISTENER) Object l) {
        Ctx c = StandIn.get(handle);
        c.device = l;
        if (plugged) {
            post(l, OBScanDeviceMessageID.OB_SCAN_MESSAGE_ID_DEVICE_CONNECT.value());
        }
    }

    @Implementation
    protected static void nSetDataMessageListener(long handle, @ClassName(LISTENER) Object l) {
        ((Ctx) StandIn.get(handle)).data = l;
    }

    @Implementation
    protected static void nSetProcessMessageListener(long handle, @ClassName(LISTENER) Object l) {
        ((Ctx) StandIn.get(handle)).process = l;
    }

    @Implementation
    protected static void nSetControlMessageListener(long handle, @ClassName(LISTENER) Object l) {
        ((Ctx) StandIn.get(handle)).control = l;
    }

    /**
     * Replies at once and then every second: free and total memory of the device in MB (512 MB less
     * what the stand-in's table holds), the hub's temperature (warmer while a session streams) and
     * whether the device has power. A new request replaces the last.
     */
    @Implementation
    protected static void nGetHardwareInfo(long handle,
            @ClassName("com.selvalix.orbbecscan.OBScanContext$OBScanHardwareInfoListenerImpl") Object l) {
        Ctx c = StandIn.get(handle);
        requirePlugged();
        if (c.hardwareInfo != null) {
            c.hardwareInfo.cancel(false);
        }
        c.hardwareInfo = StandIn.device().scheduleAtFixedRate(() -> {
            boolean streaming = false;
            for (long s : c.sessions) {
                streaming |= ShadowOBScanSession.streaming(s);
            }
            StandIn.call(l, "onHardwareInfo", 512f - StandIn.bytesHeld() / 1048576f, 512f, streaming ? 42f : 36f, plugged);
        }, 0, 1, TimeUnit.SECONDS);
    }

    /** The preset of scan mode idx (0 face .. 4 human) as text. */
    @Implementation
    protected static String nGetDeviceScanConfig(long handle, int idx) {
        StandIn.get(handle);
        if (idx < 0 || idx > 4) {
            throw new OBScanException("getDeviceScanConfig: no scan config " + idx + "!");
        }
        ByteBuffer b = ByteBuffer.wrap(ShadowOBScanModeConfig.preset(idx)).order(ByteOrder.nativeOrder());
        return String.format(Locale.ROOT, "{\"scanMode\":%d,\"frameRate\":%d,\"accuracy\":%d,\"fuseMode\":%d,\"voxelSize\":%.2f}",
                b.getInt(12), b.getInt(4), b.getInt(16), b.getInt(20), b.getDouble(24));
    }

    @Implementation
    protected static boolean nGetDeviceKeyMuteStatus(long handle) {
        return ((Ctx) StandIn.get(handle)).keyMute;
    }

    @Implementation
    protected static void nConfigKeyMute(long handle, boolean muted) {
        ((Ctx) StandIn.get(handle)).keyMute = muted;
    }

    /** No list before a device listener is set; then one list whose count follows the plug. */
    @Implementation
    protected static long nGetDeviceInfoList(long handle) {
        Ctx c = StandIn.get(handle);
        if (c.device == null) {
            return 0;
        }
        if (c.list == 0) {
            c.list = StandIn.put(c);
        }
        return c.list;
    }

    @Implementation
    protected static void nDeviceUpgrade(long handle, byte[] imageBytes,
            @ClassName("com.selvalix.orbbecscan.OBScanContext$DeviceUpgradeListenerImpl") Object l) {
        Ctx c = StandIn.get(handle);
        requirePlugged();
        String version = footerVersion(imageBytes);
        StandIn.algo().execute(() -> {
            if (version == null) {
                send(c.device, OBScanDeviceMessageID.OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED_IMAGE_PROBLEM.value());
                return;
            }
            for (int i = 0; i <= 4; i++) {
                progress(l, i / 4f);
                pause();
            }
            if (failUpgrade) {
                send(c.device, OBScanDeviceMessageID.OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED.value());
            } else {
                firmware = version;
                send(c.device, OBScanDeviceMessageID.OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_SUCCESS.value());
                // the scanner restarts on its new firmware, which takes half a second
                unplug();
                for (int i = 0; i < 25; i++) {
                    pause();
                }
                replug();
            }
        });
    }

    /**
     * The version of a firmware image: its last 100 bytes are the footer, magic "GMWF", vid, pid,
     * a 20-byte name, then the 8-byte version "x.y.z". Null for an image without a footer.
     */
    static String footerVersion(byte[] image) {
        int at = image.length - 100;
        if (at < 0 || !new String(image, at, 4, StandardCharsets.US_ASCII).equals("GMWF")) {
            return null;
        }
        String version = new String(image, at + 28, 8, StandardCharsets.US_ASCII).replace("\0", "");
        return version.matches("\\d+\\.\\d+\\.\\d+") ? version : null;
    }

    static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CancellationException("stand-in reset");
        }
    }

    @Implementation
    protected static long nCreateSession(long handle, String outputDir, String name) {
        Ctx c = StandIn.get(handle);
        ShadowOBScanSession.Session s = new ShadowOBScanSession.Session(c, outputDir, name);
        Geometry imported = c.imported.remove(new File(outputDir).getAbsolutePath());
        if (imported != null) {
            s.setOptimization(imported);
            s.step = OBScanPostProcessing.OB_SCAN_OPTIMIZATION_FINISH.value();
        }
        long h = StandIn.put(s);
        c.sessions.add(h);
        return h;
    }

    /** Reads the folder's optimised cloud; a session created on that folder continues from it. */
    @Implementation
    protected static void nImportSession(long handle, String filePath,
            @ClassName("com.selvalix.orbbecscan.OBScanContext$ImportProjectListenerImpl") Object l) {
        Ctx c = StandIn.get(handle);
        StandIn.algo().execute(() -> {
            File ply = new File(filePath, "AlgoDir/result/Optimization.ply");
            progress(l, 0f);
            try {
                Geometry g = Geometry.read(ply);
                if (g.n() == 0) {
                    throw new IllegalStateException("empty");
                }
                c.imported.put(new File(filePath).getAbsolutePath(), g);
                progress(l, 1f);
                process(c, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_SUCCESS.value(), null);
            } catch (Exception e) {
                process(c, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_FAILED.value(),
                        OBScanStatus.OB_SCAN_ERROR_IMPORT_EMPTY_PROJ);
            }
        });
    }

    @Implementation
    protected static void nDestroy(long handle) {
        Ctx c = StandIn.get(handle);
        if (c.hardwareInfo != null) {
            c.hardwareInfo.cancel(false);
        }
        for (long s : c.sessions) {
            ShadowOBScanSession.destroy(s);
        }
        CONTEXTS.remove(c);
        StandIn.free(c.list);
        StandIn.free(handle);
    }
}
