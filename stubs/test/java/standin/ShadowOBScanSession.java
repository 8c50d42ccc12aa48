/*
 * Stand-in for a scan session of the SDK core (OBScanSession's natives). The scanned object is a
 * ball of radius 100 mm; the camera circles it 450 mm away, 10 degrees further each frame. While
 * previewing the device thread sends colour, depth and IR images; while scanning also frames with
 * rising ids, the pose, the part of the ball in view and in the depth range (tracking is lost
 * without any) and a model that grows with every frame.
 * Stop, optimisation (voxel down-sampling), meshing, texturing and export run on the algorithm
 * thread with progress 0..1, write their files under <outputDir>/AlgoDir/result/ and then send
 * their success message; cancel messages and rewinding work as the SDK describes them.
 * Test controls: failStep (the next run of a step fails with a status), setMaxFrames.
 */
package standin;

import com.selvalix.orbbecscan.OBScanDataMessageID;
import com.selvalix.orbbecscan.OBScanException;
import com.selvalix.orbbecscan.OBScanPostProcessing;
import com.selvalix.orbbecscan.OBScanProcessMessageID;
import com.selvalix.orbbecscan.OBScanSession;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.OBScanTrackingStatus;
import com.selvalix.orbbecscan.datatype.OBScanCloudBBox;
import com.selvalix.orbbecscan.datatype.OBScanImageData;
import com.selvalix.orbbecscan.datatype.OBScanModeConfig;
import com.selvalix.orbbecscan.datatype.OBScanTexturedFaceDataGroup;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/** The session natives: streaming, scanning and post-processing. */
@Implements(value = OBScanSession.class, isInAndroidSdk = false)
public class ShadowOBScanSession {
    private static final String CALLBACK = "com.selvalix.orbbecscan.OBScanSession$OBScanProgressListenerImpl";
    static final double RADIUS = 100;
    static final double DISTANCE = 450;
    static final int POINTS = 1500;
    static final float[] BALL = new float[3 * POINTS];
    static final int IDLE = 0, PREVIEW = 1, SCANNING = 2, PAUSED = 3, STOPPED = 4;
    private static final String[] EXTENSIONS = {"asc", "stl", "ply", "obj"};

    private static final Map<Integer, OBScanStatus> FAILURES = new ConcurrentHashMap<>();
    private static volatile int maxFrames = 2000;

    static {
        // Points spread evenly over the ball (a Fibonacci spiral); the normal is the direction.
        for (int i = 0; i < POINTS; i++) {
            double y = 1 - 2 * (i + 0.5) / POINTS, r = Math.sqrt(1 - y * y), phi = i * Math.PI * (3 - Math.sqrt(5));
            BALL[3 * i] = (float) (Math.cos(phi) * r);
            BALL[3 * i + 1] = (float) y;
            BALL[3 * i + 2] = (float) (Math.sin(phi) * r);
        }
    }

    /** Test control: the next run of the step (optimisation, meshing or texturing) fails with the status. */
    public static void failStep(OBScanPostProcessing step, OBScanStatus status) {
        FAILURES.put(step.value(), status);
    }

    /** Test control: scanning stops with MAX_FRAMES_REACHED after this many frames. */
    public static void setMaxFrames(int frames) {
        maxFrames = frames;
    }

    static void resetControls() {
        FAILURES.clear();
        maxFrames = 2000;
    }

    /** The ball's colour at a direction. */
    static byte[] colour(double[] n) {
        return new byte[]{(byte) ((n[0] + 1) * 127.5), (byte) ((n[1] + 1) * 127.5), (byte) ((n[2] + 1) * 127.5)};
    }

    /** The camera of a frame: right, down and view axes, and its position. */
    static double[][] camera(int frameIndex) {
        double a = Math.toRadians(10 * frameIndex), s = Math.sin(a), c = Math.cos(a);
        return new double[][]{{c, 0, -s}, {0, -1, 0}, {-s, 0, -c}, {DISTANCE * s, 0, DISTANCE * c}};
    }

    /** One session: settings, frames, the model and the results. */
    static final class Session {
        final ShadowOBScanContext.Ctx ctx;
        final String outputDir;
        String name;
        String scanName = "";
        long uniqueId;
        byte[] modeConfig;
        volatile int state = IDLE;
        volatile int irExposure;
        volatile int colorExposure;
        volatile int irGain;
        volatile int laserCurrent;
        volatile int depthMin = 150;
        volatile int depthMax = 1000;
        volatile boolean planeRemove;
        volatile boolean turntablePlaneRemove;
        volatile boolean fillLight = true;
        /** The ball points each frame saw. */
        final List<int[]> frames = new CopyOnWriteArrayList<>();
        volatile int rewindTo = -1;
        int frameId;
        boolean[] seen = new boolean[POINTS];
        final List<Long> modelData = new CopyOnWriteArrayList<>();
        Geometry optimization;
        Geometry mesh;
        Geometry textured;
        long[] optimizationData = {};
        long[] meshData = {};
        long[] texturedData = {};
        volatile int step;
        volatile int running = -1;
        volatile boolean cancel;
        ScheduledFuture<?> tick;
        int ticks;

        Session(ShadowOBScanContext.Ctx ctx, String outputDir, String name) {
            this.ctx = ctx;
            this.outputDir = outputDir;
            this.name = name;
        }

        File result(String file) {
            return new File(outputDir, "AlgoDir/result/" + file);
        }

        /** The seen part of the ball, with normals and colours. */
        Geometry model() {
            List<Integer> idx = new ArrayList<>();
            for (int i = 0; i < POINTS; i++) {
                if (seen[i]) {
                    idx.add(i);
                }
            }
            Geometry g = new Geometry(new float[3 * idx.size()], new float[3 * idx.size()], new byte[3 * idx.size()]);
            for (int j = 0; j < idx.size(); j++) {
                int i = idx.get(j);
                double[] n = {BALL[3 * i], BALL[3 * i + 1], BALL[3 * i + 2]};
                System.arraycopy(colour(n), 0, g.col, 3 * j, 3);
                for (int k = 0; k < 3; k++) {
                    g.nrm[3 * j + k] = (float) n[k];
                    g.pos[3 * j + k] = (float) (n[k] * RADIUS);
                }
            }
            return g;
        }

        void setOptimization(Geometry g) {
            free(optimizationData);
            optimization = g;
            optimizationData = new long[]{StandIn.put(g.points()), StandIn.put(Geometry.floats(g.nrm)),
                    StandIn.put(g.col != null ? g.col : new byte[3 * g.n()])};
            setMesh(null);
        }

        void setMesh(Geometry g) {
            free(meshData);
            mesh = g;
            meshData = g == null ? new long[]{}
                    : new long[]{StandIn.put(g.points()), StandIn.put(Geometry.floats(g.nrm)), StandIn.put(Geometry.ints(g.tri))};
            setTextured(null);
        }

        /** The textured mesh: vertices, normals, texture coordinates, one material with its texture. */
        void setTextured(Geometry g) {
            free(texturedData);
            textured = g;
            if (g == null) {
                texturedData = new long[]{};
                return;
            }
            long tex = StandIn.put(g.tex);
            long tris = StandIn.put(Geometry.ints(g.tri));
            ByteBuffer image = Geometry.buffer(OBScanImageData.BYTES).putLong(tex).putShort((short) g.texW).putShort((short) g.texH)
                    .putShort((short) 3).putInt(1);
            ByteBuffer faces = Geometry.buffer(OBScanTexturedFaceDataGroup.BYTES).putInt(g.triangles()).putLong(tris).putLong(tris).putLong(tris);
            texturedData = new long[]{StandIn.put(g.points()), StandIn.put(Geometry.floats(g.nrm)),
                    StandIn.put(Geometry.floats(g.uv)), StandIn.put(image.array()), StandIn.put(faces.array()), tex, tris};
        }

        void free(long[] data) {
            for (long h : data) {
                StandIn.free(h);
            }
        }
    }

    private static Session session(long handle) {
        return StandIn.get(handle);
    }

    static boolean streaming(long handle) {
        return StandIn.has(handle) && ShadowOBScanContext.plugged && session(handle).state != IDLE && session(handle).state != STOPPED;
    }

    /** Pauses a scanning session; false if it was not scanning. */
    static boolean pauseScanning(long handle) {
        if (!StandIn.has(handle) || session(handle).state != SCANNING) {
            return false;
        }
        session(handle).state = PAUSED;
        return true;
    }

    static boolean hasFrames(long handle) {
        return StandIn.has(handle) && !session(handle).frames.isEmpty();
    }

    static void destroy(long handle) {
        Session s = session(handle);
        if (s.tick != null) {
            s.tick.cancel(false);
        }
        s.cancel = true;
        nReleaseModelClouds(handle);
        s.free(s.optimizationData);
        s.free(s.meshData);
        s.free(s.texturedData);
        if (s.ctx != null) {
            s.ctx.sessions.remove(handle);
        }
        StandIn.free(handle);
    }

    /** One step of the device thread: images every other step, a frame every step while scanning. */
    private static void tick(Session s) {
        if (!ShadowOBScanContext.plugged || s.state == IDLE || s.state == STOPPED || s.ctx.data == null) {
            return;
        }
        if (s.state == SCANNING) {
            frame(s);
        }
        if (s.ticks++ % 2 == 0) {
            ShadowOBScanImage.View v = new ShadowOBScanImage.View(s, s.frames.size());
            int[] ids = {OBScanDataMessageID.OB_SCAN_MESSAGE_ID_NEW_RGB_IMAGE.value(),
                    OBScanDataMessageID.OB_SCAN_MESSAGE_ID_NEW_DEPTH_IMAGE.value(),
                    OBScanDataMessageID.OB_SCAN_MESSAGE_ID_NEW_IR_IMAGE.value()};
            for (int kind = 0; kind < 3; kind++) {
                StandIn.call(s.ctx.data, "onMessage", ids[kind], StandIn.put(new ShadowOBScanImage.Img(v, kind)));
            }
        }
    }

    private static void frame(Session s) {
        if (s.frames.size() >= maxFrames) {
            s.state = PAUSED;
            ShadowOBScanContext.process(s.ctx, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_MAX_FRAMES_REACHED.value(), null);
            return;
        }
        double[][] cam = camera(s.frames.size());
        double len = Math.sqrt(ShadowOBScanImage.dot(cam[3], cam[3]));
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < POINTS; i++) {
            // facing the camera and within the session's depth range
            double depth = (BALL[3 * i] * RADIUS - cam[3][0]) * cam[2][0] + (BALL[3 * i + 1] * RADIUS - cam[3][1]) * cam[2][1]
                    + (BALL[3 * i + 2] * RADIUS - cam[3][2]) * cam[2][2];
            if ((BALL[3 * i] * cam[3][0] + BALL[3 * i + 1] * cam[3][1] + BALL[3 * i + 2] * cam[3][2]) / len > 0.3
                    && depth >= s.depthMin && depth <= s.depthMax) {
                seen.add(i);
            }
        }
        ShadowOBScanFrame.Frame f = new ShadowOBScanFrame.Frame();
        // with none of the object in view, the scan loses track of it
        f.tracking = seen.isEmpty() ? OBScanTrackingStatus.OB_SCAN_TRACKING_LOST.value() : OBScanTrackingStatus.OB_SCAN_TRACKING_SUCCESS.value();
        f.cloud = new Geometry(new float[3 * seen.size()], new float[3 * seen.size()], null);
        for (int j = 0; j < seen.size(); j++) {
            int i = seen.get(j);
            s.seen[i] = true;
            for (int k = 0; k < 3; k++) {
                // In camera coordinates: along the right, down and view axes.
                double[] axis = cam[k];
                f.cloud.pos[3 * j + k] = (float) ((BALL[3 * i] * RADIUS - cam[3][0]) * axis[0]
                        + (BALL[3 * i + 1] * RADIUS - cam[3][1]) * axis[1] + (BALL[3 * i + 2] * RADIUS - cam[3][2]) * axis[2]);
                f.cloud.nrm[3 * j + k] = (float) (BALL[3 * i] * axis[0] + BALL[3 * i + 1] * axis[1] + BALL[3 * i + 2] * axis[2]);
            }
        }
        s.frames.add(seen.stream().mapToInt(Integer::intValue).toArray());
        f.id = ++s.frameId;
        f.update = f.id % 3 == 0;
        f.rate = new int[]{5, 10, 15, 20, 30, 60}[ByteBuffer.wrap(s.modeConfig).order(ByteOrder.nativeOrder()).getInt(4)];
        f.pose = new double[]{cam[0][0], cam[0][1], cam[0][2], 0, cam[1][0], cam[1][1], cam[1][2], 0,
                cam[2][0], cam[2][1], cam[2][2], 0, cam[3][0], cam[3][1], cam[3][2], 1};
        f.points = StandIn.put(f.cloud.points());
        f.normals = StandIn.put(Geometry.floats(f.cloud.nrm));
        StandIn.call(s.ctx.data, "onMessage", OBScanDataMessageID.OB_SCAN_MESSAGE_ID_FRAME_READY.value(), StandIn.put(f));
    }

    /** Work of a step: checks its input and computes, then returns what stores the result. */
    private interface Job {
        Commit prepare() throws Exception;
    }

    private interface Commit {
        void run() throws Exception;
    }

    /** A failure with the status the failure message carries. */
    private static final class StatusException extends Exception {
        final OBScanStatus status;

        StatusException(OBScanStatus status) {
            this.status = status;
        }
    }

    /**
     * Runs a step on the algorithm thread: progress 0..1, then the result is stored and the success
     * message sent; a cancel request or a failure (the test's, or the step's own) ends it early.
     */
    private static void run(Session s, int step, Object callback, OBScanProcessMessageID success,
                            OBScanProcessMessageID failed, OBScanProcessMessageID cancelled, Job job) {
        s.cancel = false;
        s.running = step;
        StandIn.algo().execute(() -> {
            try {
                Commit commit = job.prepare();
                for (int i = 0; i <= 4; i++) {
                    if (s.cancel && cancelled != null) {
                        ShadowOBScanContext.process(s.ctx, cancelled.value(), null);
                        return;
                    }
                    OBScanStatus fail = i == 2 ? FAILURES.remove(step) : null;
                    if (fail != null) {
                        throw new StatusException(fail);
                    }
                    if (i == 4) {
                        commit.run();
                    }
                    ShadowOBScanContext.progress(callback, i / 4f);
                    if (i < 4) {
                        ShadowOBScanContext.pause();
                    }
                }
                s.running = -1;
                if (success != null) {
                    ShadowOBScanContext.process(s.ctx, success.value(), null);
                }
            } catch (StatusException e) {
                s.running = -1;
                ShadowOBScanContext.process(s.ctx, failed.value(), e.status);
            } catch (CancellationException e) {
                // The stand-in was reset for the next test.
            } catch (Exception e) {
                s.running = -1;
                ShadowOBScanContext.process(s.ctx, failed.value(), OBScanStatus.OB_SCAN_ERROR_FILE_WRITE_FAILED);
            } finally {
                s.running = -1;
            }
        });
    }

    /** A cancel request: the running step stops with its cancel message, else cancelling fails. */
    private static void cancel(Session s, int step, OBScanProcessMessageID failed) {
        if (s.running == step) {
            s.cancel = true;
        } else {
            StandIn.algo().execute(() -> ShadowOBScanContext.process(s.ctx, failed.value(), OBScanStatus.OB_SCAN_ERROR_CANCEL_RUN));
        }
    }

    private static void check(byte[] config) {
        ByteBuffer b = ByteBuffer.wrap(config).order(ByteOrder.nativeOrder());
        // The stand-in scanner projects infrared only and streams at most 30 frames a second.
        if (b.getInt(8) != 0 || b.getInt(4) < 0 || b.getInt(4) > 4 || b.getInt(12) < 0 || b.getInt(12) > 4) {
            throw new OBScanException("unsupported scan config: " + OBScanStatus.OB_SCAN_ERROR_UNSUPPORTED_CONFIGURATION);
        }
    }

    @Implementation
    protected static void nCheckConfigSupported(long handle, byte[] data, String name) {
        session(handle);
        check(data);
    }

    @Implementation
    protected static void nCreateScan(long handle, byte[] data, String name) {
        Session s = session(handle);
        check(data);
        s.modeConfig = data.clone();
        s.scanName = name;
        s.uniqueId = System.currentTimeMillis();
    }

    @Implementation
    protected static void nConfigIrExposureTime(long handle, int time) {
        session(handle).irExposure = time;
    }

    @Implementation
    protected static void nConfigColorExposureTime(long handle, int time) {
        session(handle).colorExposure = time;
    }

    @Implementation
    protected static void nPreview(long handle) {
        Session s = session(handle);
        if (s.modeConfig == null) {
            throw new OBScanException("preview: no scan created!");
        }
        if (!ShadowOBScanContext.plugged) {
            throw new OBScanException("preview: " + OBScanStatus.OB_SCAN_ERROR_DEVICE_DISCONNECT);
        }
        s.state = PREVIEW;
        if (s.tick == null) {
            s.tick = StandIn.device().scheduleAtFixedRate(() -> {
                try {
                    tick(s);
                } catch (RuntimeException e) {
                    // The stream goes on after a failed step, as a device keeps sending.
                    e.printStackTrace();
                }
            }, 0, 50, TimeUnit.MILLISECONDS);
        }
    }

    @Implementation
    protected static void nRePreview(long handle) {
        nPreview(handle);
    }

    @Implementation
    protected static void nStart(long handle) {
        Session s = session(handle);
        if (s.state != PREVIEW) {
            throw new OBScanException("start: not previewing!");
        }
        s.state = SCANNING;
    }

    @Implementation
    protected static void nPause(long handle, boolean enable) {
        Session s = session(handle);
        if (s.state != (enable ? SCANNING : PAUSED)) {
            throw new OBScanException("pause: " + (enable ? OBScanStatus.OB_SCAN_ERROR_SESSION_PAUSED
                    : OBScanStatus.OB_SCAN_ERROR_SESSION_NOT_PAUSED));
        }
        s.state = enable ? PAUSED : SCANNING;
    }

    @Implementation
    protected static void nStop(long handle, @ClassName(CALLBACK) Object callback) {
        Session s = session(handle);
        if (s.state != SCANNING && s.state != PAUSED) {
            throw new OBScanException("stop: not scanning!");
        }
        s.state = STOPPED;
        run(s, OBScanPostProcessing.OB_SCAN_STOP_FINISH.value(), callback, null,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_SCANNING_FAILED, null,
                () -> () -> s.step = OBScanPostProcessing.OB_SCAN_STOP_FINISH.value());
    }

    /** Shows the model as it was after the given frame; returns the frames kept. */
    @Implementation
    protected static int nRewindPreview(long handle, int frameIndex, boolean run) {
        Session s = session(handle);
        if (frameIndex < 0 || frameIndex >= s.frames.size()) {
            StandIn.algo().execute(() -> ShadowOBScanContext.process(s.ctx,
                    OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_FAILED.value(), OBScanStatus.OB_SCAN_ERROR_INVALID_ARGUMENT));
            return -1;
        }
        boolean[] seen = new boolean[POINTS];
        for (int f = 0; f <= frameIndex; f++) {
            for (int i : s.frames.get(f)) {
                seen[i] = true;
            }
        }
        s.seen = seen;
        s.rewindTo = frameIndex;
        if (run) {
            s.state = PREVIEW;
        }
        StandIn.algo().execute(() -> ShadowOBScanContext.process(s.ctx,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_SUCCESS.value(), null));
        return frameIndex + 1;
    }

    /** Drops the frames after the rewound one. */
    @Implementation
    protected static void nRewindCommit(long handle) {
        Session s = session(handle);
        int keep = s.rewindTo;
        if (keep >= 0) {
            while (s.frames.size() > keep + 1) {
                s.frames.remove(s.frames.size() - 1);
            }
            s.rewindTo = -1;
        }
        StandIn.algo().execute(() -> ShadowOBScanContext.process(s.ctx, keep >= 0
                ? OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_REWIND_COMMIT_SUCCESS.value()
                : OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_REWIND_COMMIT_FAILED.value(),
                keep >= 0 ? null : OBScanStatus.OB_SCAN_ERROR_INVALID_ARGUMENT));
    }

    @Implementation
    protected static float[] nGetOptimizationVoxelSizeRange(long handle) {
        session(handle);
        return new float[]{0.1f, 5f};
    }

    /** Merges the model into one point per voxel of the configured size; writes Optimization.ply. */
    @Implementation
    protected static void nOptimization(long handle, @ClassName(CALLBACK) Object callback, byte[] data) {
        Session s = session(handle);
        float voxel = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).getFloat(4);
        int step = OBScanPostProcessing.OB_SCAN_OPTIMIZATION_FINISH.value();
        run(s, step, callback, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_SUCCESS,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_SUCCESS, () -> {
                    if (s.frames.isEmpty()) {
                        throw new StatusException(OBScanStatus.OB_SCAN_ERROR_INVALID_SCAN);
                    }
                    if (voxel <= 0) {
                        throw new StatusException(OBScanStatus.OB_SCAN_ERROR_INVALID_ARGUMENT);
                    }
                    Geometry g = s.model().voxelDown(voxel);
                    return () -> {
                        g.write(s.result("Optimization.ply"), 2);
                        s.setOptimization(g);
                        s.step = step;
                    };
                });
    }

    @Implementation
    protected static void nCancelOptimization(long handle) {
        cancel(session(handle), OBScanPostProcessing.OB_SCAN_OPTIMIZATION_FINISH.value(),
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_FAILED);
    }

    @Implementation
    protected static int[] nGetMeshFinalTriangleNumberRange(long handle) {
        session(handle);
        return new int[]{64, 16384};
    }

    /** Meshes the optimised cloud as configured; writes Mesh.asc/stl/ply/obj per the export format. */
    @Implementation
    protected static void nMeshlization(long handle, @ClassName(CALLBACK) Object callback, byte[] data) {
        Session s = session(handle);
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        int step = OBScanPostProcessing.OB_SCAN_MESHLIZATION_FINISH.value();
        run(s, step, callback, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_MESHLIZATION_SUCCESS,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_MESHLIZATION_FAILED,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_SUCCESS, () -> {
                    int format = b.getInt(11);
                    if (s.optimization == null) {
                        throw new StatusException(OBScanStatus.OB_SCAN_ERROR_INVALID_SCAN);
                    }
                    if (format < 0 || format > 3) {
                        throw new StatusException(OBScanStatus.OB_SCAN_ERROR_INVALID_ARGUMENT);
                    }
                    Geometry g = s.optimization.mesh(b.getInt(7), b.get(4) != 0, b.get(5) != 0, b.get(6));
                    return () -> {
                        g.write(s.result("Mesh." + EXTENSIONS[format]), format);
                        s.setMesh(g);
                        s.step = step;
                    };
                });
    }

    @Implementation
    protected static void nCancelMeshlization(long handle) {
        cancel(session(handle), OBScanPostProcessing.OB_SCAN_MESHLIZATION_FINISH.value(),
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_FAILED);
    }

    /** Textures the mesh from the point colours; writes ColorMapping.obj, .mtl and .png. */
    @Implementation
    protected static void nTexturization(long handle, @ClassName(CALLBACK) Object callback) {
        Session s = session(handle);
        int step = OBScanPostProcessing.OB_SCAN_TEXTURIZATION_FINISH.value();
        run(s, step, callback, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_TEXTURIZATION_SUCCESS,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_TEXTURIZATION_FAILED,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_SUCCESS, () -> {
                    Geometry g = s.mesh;
                    if (g == null) {
                        throw new StatusException(OBScanStatus.OB_SCAN_ERROR_INVALID_SCAN);
                    }
                    return () -> {
                        g.writeTextured(s.result("ColorMapping.obj"));
                        s.setTextured(g);
                        s.step = step;
                    };
                });
    }

    @Implementation
    protected static void nCancelTexturization(long handle) {
        cancel(session(handle), OBScanPostProcessing.OB_SCAN_TEXTURIZATION_FINISH.value(),
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_FAILED);
    }

    /** Writes the result of a step (1 scan, 2 optimisation, 3 mesh, 4 textured mesh) in the format. */
    @Implementation
    protected static void nExport(long handle, int format, int step, String path, @ClassName(CALLBACK) Object callback) {
        Session s = session(handle);
        run(s, -step, callback, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_EXPORT_DATA_SUCCESS,
                OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_EXPORT_DATA_FAILED, null, () -> {
                    Geometry g = step == 1 && !s.frames.isEmpty() ? s.model() : step == 2 ? s.optimization
                            : step == 3 ? s.mesh : step == 4 ? s.textured : null;
                    if (g == null || format == 1 && g.tri == null || format < 0 || format > 3) {
                        throw new StatusException(OBScanStatus.OB_SCAN_ERROR_INVALID_ARGUMENT);
                    }
                    return () -> {
                        if (step == 4 && format == 3) {
                            g.writeTextured(new File(path));
                        } else {
                            g.write(new File(path), format);
                        }
                    };
                });
    }

    private static void cloudRecord(byte[] out, Geometry g, long[] data) {
        if (g == null) {
            throw new OBScanException("no such result yet!");
        }
        ByteBuffer b = ByteBuffer.wrap(out).order(ByteOrder.nativeOrder()).putInt(g.n());
        for (long h : data) {
            b.putLong(h);
        }
    }

    /** The model so far; its arrays stay until releaseModelClouds. */
    @Implementation
    protected static void nGetModelPointColorClouds(long handle, byte[] data) {
        Session s = session(handle);
        Geometry g = s.model();
        long[] ptrs = {StandIn.put(g.points()), StandIn.put(Geometry.floats(g.nrm)), StandIn.put(g.col)};
        s.modelData.add(ptrs[0]);
        s.modelData.add(ptrs[1]);
        s.modelData.add(ptrs[2]);
        cloudRecord(data, g, ptrs);
    }

    private static void bbox(Geometry g, byte[] data) {
        if (g == null || g.n() == 0) {
            throw new OBScanException("no such result yet!");
        }
        System.arraycopy(g.bbox(), 0, data, 0, OBScanCloudBBox.BYTES);
    }

    @Implementation
    protected static void nGetModelPointColorCloudsBBox(long handle, byte[] data) {
        bbox(session(handle).model(), data);
    }

    @Implementation
    protected static void nGetOptimizationResult(long handle, byte[] data) {
        Session s = session(handle);
        cloudRecord(data, s.optimization, s.optimizationData);
    }

    @Implementation
    protected static void nGetOptimizationResultBBox(long handle, byte[] data) {
        bbox(session(handle).optimization, data);
    }

    @Implementation
    protected static void nGetMeshlizationResult(long handle, byte[] data) {
        Session s = session(handle);
        if (s.mesh == null) {
            throw new OBScanException("no such result yet!");
        }
        ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).putInt(s.mesh.n()).putLong(s.meshData[0])
                .putLong(s.meshData[1]).putInt(s.mesh.triangles()).putLong(s.meshData[2]);
    }

    @Implementation
    protected static void nGetMeshlizationResultBBox(long handle, byte[] data) {
        bbox(session(handle).mesh, data);
    }

    @Implementation
    protected static void nGetTexturizationResult(long handle, byte[] data) {
        Session s = session(handle);
        Geometry g = s.textured;
        if (g == null) {
            throw new OBScanException("no such result yet!");
        }
        long[] d = s.texturedData;
        ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).putInt(g.n()).putLong(d[0]).putLong(d[1])
                .putInt(g.n()).putLong(d[2]).putInt(1).putLong(d[3]).putLong(d[4]);
    }

    @Implementation
    protected static void nGetTexturizationResultBBox(long handle, byte[] data) {
        bbox(session(handle).textured, data);
    }

    /** Normal speed, the scan's voxel size, 80 % credible, markers kept, PLY. */
    @Implementation
    protected static void nOptimizationConfigInit(long handle, byte[] data) {
        Session s = session(handle);
        double voxel = s.modeConfig == null ? 1 : ByteBuffer.wrap(s.modeConfig).order(ByteOrder.nativeOrder()).getDouble(24);
        ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).putInt(1).putFloat((float) voxel).putFloat(0.8f).putInt(0).putInt(2);
    }

    /** Normal speed, holes filled, open, one smoothing pass, 1600 triangles, STL. */
    @Implementation
    protected static void nMeshlizationConfigInit(long handle, byte[] data) {
        session(handle);
        ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).putInt(1).put((byte) 1).put((byte) 0).put((byte) 1)
                .putInt(1600).putInt(1);
    }

    @Implementation
    protected static void nReleaseModelClouds(long handle) {
        Session s = session(handle);
        for (long h : s.modelData) {
            StandIn.free(h);
        }
        s.modelData.clear();
    }

    @Implementation
    protected static void nConfigIrGain(long handle, int gain) {
        session(handle).irGain = gain;
    }

    @Implementation
    protected static void nConfigLaserCurrent(long handle, int current) {
        // Only stored: no image, frame or result in this stub reads laserCurrent, so changing it
        // changes nothing the stub sends, unlike the SDK, where it configures the device.
        session(handle).laserCurrent = current;
    }

    @Implementation
    protected static void nPlaneRemove(long handle, boolean enable) {
        session(handle).planeRemove = enable;
    }

    @Implementation
    protected static void nConfigDepthRange(long handle, int minDepth, int maxDepth) {
        Session s = session(handle);
        if (minDepth < 0 || maxDepth <= minDepth) {
            throw new OBScanException("configDepthRange: " + OBScanStatus.OB_SCAN_ERROR_INVALID_ARGUMENT);
        }
        s.depthMin = minDepth;
        s.depthMax = maxDepth;
    }

    @Implementation
    protected static int[] nGetDepthRange(long handle) {
        Session s = session(handle);
        return new int[]{s.depthMin, s.depthMax};
    }

    @Implementation
    protected static void nTurntablePlaneRemove(long handle, boolean enable) {
        // Only stored: nothing in this stub reads turntablePlaneRemove, so it removes nothing,
        // unlike the SDK, where it switches turntable plane removal on the device.
        session(handle).turntablePlaneRemove = enable;
    }

    /** Removes the points from the optimised cloud and writes Optimization.ply again. */
    @Implementation
    protected static void nUpdateOptimizationResultWithIndex(long handle, int[] indices) {
        Session s = session(handle);
        if (s.optimization == null) {
            throw new OBScanException("no optimization result yet!");
        }
        StandIn.algo().execute(() -> {
            try {
                Geometry g = s.optimization.without(indices);
                g.write(s.result("Optimization.ply"), 2);
                s.setOptimization(g);
                ShadowOBScanContext.process(s.ctx, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_UPDATE_OPTIMIZATION_RESULT_SUCCESS.value(), null);
            } catch (Exception e) {
                ShadowOBScanContext.process(s.ctx, OBScanProcessMessageID.OB_SCAN_MESSAGE_ID_UPDATE_OPTIMIZATION_RESULT_FAILED.value(),
                        OBScanStatus.OB_SCAN_ERROR_INVALID_ARGUMENT);
            }
        });
    }

    @Implementation
    protected static int nGetPostProcessingStep(long handle) {
        return session(handle).step;
    }

    @Implementation
    protected static void nGetScanModeConfig(long handle, byte[] data) {
        Session s = session(handle);
        if (s.modeConfig == null) {
            throw new OBScanException("getScanModeConfig: no scan created!");
        }
        System.arraycopy(s.modeConfig, 0, data, 0, OBScanModeConfig.BYTES);
    }

    @Implementation
    protected static String nGetSessionName(long handle) {
        return session(handle).name;
    }

    @Implementation
    protected static String nGetScanName(long handle) {
        return session(handle).scanName;
    }

    @Implementation
    protected static long nGetScanUniqueId(long handle) {
        return session(handle).uniqueId;
    }

    @Implementation
    protected static void nRename(long handle, String name) {
        session(handle).name = name;
    }

    @Implementation
    protected static void nRenameScan(long handle, String name) {
        session(handle).scanName = name;
    }

    @Implementation
    protected static String nGetDataAbsoluteDir(long handle) {
        return new File(session(handle).outputDir, "AlgoDir").getAbsolutePath();
    }

    @Implementation
    protected static int nGetScannedFrames(long handle) {
        return session(handle).frames.size();
    }

    @Implementation
    protected static void nConfigColorFillLight(long handle, boolean enable) {
        // Only stored: the rendered colour images do not depend on fillLight in this stub, unlike
        // the SDK, where it switches the scanner's colour fill light.
        session(handle).fillLight = enable;
    }

    /** Mbit/s of colour (3 B), depth (2 B) and IR (1 B) pixels at 10 views a second while streaming. */
    @Implementation
    protected static float nGetStreamingBitRate(long handle) {
        return streaming(handle) ? ShadowOBScanImage.W * ShadowOBScanImage.H * 6 * 10 * 8 / 1e6f : 0f;
    }

    @Implementation
    protected static void nDestroy(long handle) {
        destroy(handle);
    }

    /** Also deletes the session's data folder, <outputDir>/AlgoDir. */
    @Implementation
    protected static void nDeleteDataAndDestroy(long handle) {
        File dir = new File(session(handle).outputDir, "AlgoDir");
        destroy(handle);
        if (dir.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                throw new OBScanException("deleteDataAndDestroy: " + OBScanStatus.OB_SCAN_ERROR_FILE_WRITE_FAILED);
            }
        }
    }
}
