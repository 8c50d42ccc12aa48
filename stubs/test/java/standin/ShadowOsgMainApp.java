/*
 * Stand-in for the native renderer osgNativeLib (OsgMainApp's natives). Each scene keeps owned
 * copies of what it is given (the live cloud, the model cloud, the mesh, models read from files),
 * the view (rotation, pan, zoom from mouse drags; auto rotation per step), the background, the
 * texture flag and the point-cloud edit: in edit mode a button-1 drag erases the points under the
 * eraser, each stroke goes on the undo stack, and erase, undo and redo call onPointsChanged.
 * Finishing an edit hands the remaining points over as arrays in the shared handle table.
 */
package standin;

import com.selvalix.orbbecscan.datatype.OBScanDataType;
import com.selvalix.orbbecscan.datatype.OBScanPointClouds;
import com.selvetra.crealityscan.widget.OsgMainApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.stream.IntStream;

/** The renderer natives. */
@Implements(value = OsgMainApp.class, isInAndroidSdk = false)
public class ShadowOsgMainApp {

    /** One scene. */
    static final class Scene {
        int width;
        int height;
        boolean transparent;
        String background;
        boolean autoRotate;
        long steps;
        double yaw;
        double pitch;
        double zoom = 1;
        double panX;
        double panY;
        int buttons;
        float lastX;
        float lastY;
        /** The live cloud of the current frame, with its colour and pose. */
        float[] current = new float[0];
        float[] currentNormals = new float[0];
        int[] currentColour;
        double[] currentPose;
        /** The model cloud: what the edit works on. */
        float[] points = new float[0];
        float[] normals = new float[0];
        byte[] colours;
        int[] modelColour;
        double[] modelPose;
        int renderMode;
        boolean[] erased = new boolean[0];
        /** The mesh: from the SDK's arrays or read from a model file. */
        float[] meshVertices = new float[0];
        float[] meshNormals = new float[0];
        int[] meshTriangles = new int[0];
        boolean textured;
        boolean showTexture;
        OsgMainApp.OnPointsChangedCallback callback;
        float thickness = 20;
        List<Integer> stroke;
        final Deque<List<Integer>> revoke = new ArrayDeque<>();
        final Deque<List<Integer>> recover = new ArrayDeque<>();
        long[] finished = {};

        void setModel(float[] p, float[] n, byte[] c) {
            points = p;
            normals = n;
            colours = c;
            erased = new boolean[p.length / 3];
            revoke.clear();
            recover.clear();
        }
    }

    private static Scene scene(long nat) {
        return StandIn.get(nat);
    }

    /** Copies n elements of size bytes from a pointer into an owned array. */
    private static ByteBuffer read(long ptr, int n, int size) {
        byte[] b = new byte[Math.max(0, n) * size];
        if (n > 0) {
            StandIn.copy(ptr, n, size, b);
        }
        return ByteBuffer.wrap(b).order(ByteOrder.nativeOrder());
    }

    private static float[] floats(ByteBuffer b) {
        float[] f = new float[b.capacity() / 4];
        b.asFloatBuffer().get(f);
        return f;
    }

    private static void changed(Scene s) {
        if (s.callback != null) {
            s.callback.onPointsChanged();
        }
    }

    /** Marks the unerased model points within half the eraser's thickness of a screen point. */
    private static void erase(Scene s, float x, float y) {
        int n = s.points.length / 3;
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < s.points.length; i++) {
            min[i % 3] = Math.min(min[i % 3], s.points[i]);
            max[i % 3] = Math.max(max[i % 3], s.points[i]);
        }
        double extent = Math.max(1e-6, Math.max(max[0] - min[0], Math.max(max[1] - min[1], max[2] - min[2])));
        double scale = s.zoom * 0.8 * Math.min(s.width, s.height) / extent, r = s.thickness / 2;
        for (int i = 0; i < n; i++) {
            double px = s.points[3 * i] - (min[0] + max[0]) / 2, py = s.points[3 * i + 1] - (min[1] + max[1]) / 2;
            double pz = s.points[3 * i + 2] - (min[2] + max[2]) / 2;
            double x1 = px * Math.cos(s.yaw) + pz * Math.sin(s.yaw), z1 = -px * Math.sin(s.yaw) + pz * Math.cos(s.yaw);
            double y2 = py * Math.cos(s.pitch) - z1 * Math.sin(s.pitch);
            double sx = s.width / 2.0 + s.panX + scale * x1 - x, sy = s.height / 2.0 + s.panY - scale * y2 - y;
            if (!s.erased[i] && sx * sx + sy * sy <= r * r) {
                s.erased[i] = true;
                s.stroke.add(i);
            }
        }
    }

    private static void mark(Scene s, List<Integer> stroke, boolean erased) {
        for (int i : stroke) {
            s.erased[i] = erased;
        }
    }

    @Implementation
    protected static long nCreate() {
        return StandIn.put(new Scene());
    }

    @Implementation
    protected static void nInit(long nat, int width, int height) {
        nResize(nat, width, height);
    }

    @Implementation
    protected static void nSetModelAutoRotate(long nat, boolean enable) {
        scene(nat).autoRotate = enable;
    }

    @Implementation
    protected static boolean nGetIsModelResultWithTexture(long nat) {
        Scene s = scene(nat);
        return s.textured && s.showTexture;
    }

    /** A textured model switches between its texture and its plain surface. */
    @Implementation
    protected static void nSwitchModelResultRenderMode(long nat) {
        Scene s = scene(nat);
        s.showTexture = s.textured && !s.showTexture;
    }

    @Implementation
    protected static void nStep(long nat) {
        Scene s = scene(nat);
        s.steps++;
        if (s.autoRotate) {
            s.yaw += Math.toRadians(1);
        }
    }

    /** Button 1 rotates (erases in edit mode), 2 pans, 3 zooms. */
    @Implementation
    protected static void nMouseMoveEvent(long nat, float xpos, float ypos) {
        Scene s = scene(nat);
        float dx = xpos - s.lastX, dy = ypos - s.lastY;
        if (s.buttons == 1 && s.stroke != null) {
            erase(s, xpos, ypos);
        } else if (s.buttons == 1) {
            s.yaw += dx * 0.01;
            s.pitch += dy * 0.01;
        } else if (s.buttons == 2) {
            s.panX += dx;
            s.panY += dy;
        } else if (s.buttons == 3) {
            s.zoom *= Math.exp(-dy * 0.01);
        }
        s.lastX = xpos;
        s.lastY = ypos;
    }

    @Implementation
    protected static void nMouseButtonPressEvent(long nat, float xpos, float ypos, int buttons) {
        Scene s = scene(nat);
        s.buttons = buttons;
        s.lastX = xpos;
        s.lastY = ypos;
        if (buttons == 1 && s.callback != null) {
            s.stroke = new ArrayList<>();
            erase(s, xpos, ypos);
        }
    }

    @Implementation
    protected static void nMouseButtonReleaseEvent(long nat, float xpos, float ypos, int buttons) {
        Scene s = scene(nat);
        if (s.stroke != null && !s.stroke.isEmpty()) {
            s.revoke.push(s.stroke);
            s.recover.clear();
            changed(s);
        }
        s.stroke = null;
        s.buttons = 0;
    }

    @Implementation
    protected static void nResetView(long nat) {
        Scene s = scene(nat);
        s.yaw = s.pitch = s.panX = s.panY = 0;
        s.zoom = 1;
    }

    @Implementation
    protected static void nResize(long nat, int width, int height) {
        Scene s = scene(nat);
        s.width = width;
        s.height = height;
    }

    /** The live cloud: points, normals, pose, count, colour. */
    @Implementation
    protected static void nUpdateCurrentPointCloud(long nat, long timestamp, long add2bgPCHandle, double[] pcValues,
                                                   int param1, int param2, int pointSize, int pcTextureLength) {
        Scene s = scene(nat);
        s.current = Geometry.positions(read(timestamp, param1, 16).array(), param1);
        s.currentNormals = floats(read(add2bgPCHandle, param1, 12));
        s.currentPose = pcValues.clone();
        s.currentColour = new int[]{param2, pointSize, pcTextureLength};
    }

    /** The scan model: points, colours, normals, pose, count, render mode. */
    @Implementation
    protected static void nUpdateModelPointCloudWithColor(long nat, long timestamp, long textureId, long add2modelbyteBufferHandle,
                                                          double[] pcValues, int width, int currentRenderMode) {
        Scene s = scene(nat);
        byte[] colours = read(textureId, width, 3).array();
        s.setModel(Geometry.positions(read(timestamp, width, 16).array(), width),
                floats(read(add2modelbyteBufferHandle, width, 12)), colours);
        s.modelPose = pcValues.clone();
        s.renderMode = currentRenderMode;
    }

    private static void load(Scene s, String path, boolean asMesh) {
        try {
            Geometry g = Geometry.read(new File(path));
            if (asMesh) {
                s.meshVertices = g.pos;
                s.meshNormals = g.nrm;
                s.meshTriangles = g.tri == null ? new int[0] : g.tri;
                s.textured = new String(Files.readAllBytes(new File(path).toPath())).contains("mtllib");
                s.showTexture = s.textured;
            } else {
                s.setModel(g.pos, g.nrm, g.col);
            }
        } catch (IOException | RuntimeException e) {
            // A file the renderer cannot read leaves the scene as it was.
            e.printStackTrace();
        }
    }

    @Implementation
    protected static void nUploadTexturizationModel(long nat, String modelFilePath) {
        load(scene(nat), modelFilePath, true);
    }

    @Implementation
    protected static void nUploadOptimizationModel(long nat, String modelFilePath) {
        load(scene(nat), modelFilePath, false);
    }

    @Implementation
    protected static void nUploadMeshlizationModel(long nat, String modelFilePath) {
        load(scene(nat), modelFilePath, true);
    }

    /** The optimised cloud: points, normals, matrix, count, colour, render mode. */
    @Implementation
    protected static void nUpdateModelPointCloud(long nat, long fileDescriptor, long textureId, double[] pcValues, int width,
                                                 int xOverlap, int yOverlap, int xMinus, int yMinus, boolean isOpenSet) {
        Scene s = scene(nat);
        s.setModel(Geometry.positions(read(fileDescriptor, width, 16).array(), width), floats(read(textureId, width, 12)), null);
        s.modelColour = new int[]{xOverlap, yOverlap, xMinus};
        s.modelPose = pcValues.clone();
        s.renderMode = yMinus;
    }

    /** The mesh: vertex count and array, normal count and array, triangle count and array. */
    @Implementation
    protected static void nUploadMeshResult(long nat, int modelType, long fileDescriptorM, int readerTag, long fileDescriptorD,
                                            int pciTag, long fileDescriptorP, boolean isSaveUploadFile) {
        Scene s = scene(nat);
        s.meshVertices = Geometry.positions(read(fileDescriptorM, modelType, 16).array(), modelType);
        s.meshNormals = floats(read(fileDescriptorD, readerTag, 12));
        int[] t = new int[3 * pciTag];
        read(fileDescriptorP, pciTag, 12).asIntBuffer().get(t);
        s.meshTriangles = t;
        s.textured = s.showTexture = false;
    }

    @Implementation
    protected static void nSetBackgroundTransparent(long nat) {
        Scene s = scene(nat);
        s.transparent = true;
        s.background = null;
    }

    @Implementation
    protected static void nSetBackgroundImage(long nat, String imagePath) {
        Scene s = scene(nat);
        s.transparent = false;
        s.background = imagePath;
    }

    @Implementation
    protected static void nResetResource(long nat) {
        nClearWindow(nat);
        Scene s = scene(nat);
        s.background = null;
        s.transparent = false;
    }

    /** Entering again on the same cloud keeps its erased points and stacks until finish or cancel. */
    @Implementation
    protected static void nEnterPointCloudEditMode(long nat, OsgMainApp.OnPointsChangedCallback callback) {
        scene(nat).callback = callback;
    }

    @Implementation
    protected static void nExitPointCloudEditMode(long nat) {
        scene(nat).callback = null;
    }

    /** Redo: erases the last undone stroke again. */
    @Implementation
    protected static void nRecoverEdit(long nat) {
        Scene s = scene(nat);
        if (!s.recover.isEmpty()) {
            List<Integer> stroke = s.recover.pop();
            mark(s, stroke, true);
            s.revoke.push(stroke);
            changed(s);
        }
    }

    /** Undo: brings back the points of the last stroke. */
    @Implementation
    protected static void nRevokeEdit(long nat) {
        Scene s = scene(nat);
        if (!s.revoke.isEmpty()) {
            List<Integer> stroke = s.revoke.pop();
            mark(s, stroke, false);
            s.recover.push(stroke);
            changed(s);
        }
    }

    @Implementation
    protected static void nCancelEdit(long nat) {
        Scene s = scene(nat);
        s.setModel(s.points, s.normals, s.colours);
    }

    /** The remaining points become the model and are handed over as points and normals arrays. */
    @Implementation
    protected static void nFinishEdit(long nat, OBScanPointClouds obScanPointCloud) {
        Scene s = scene(nat);
        Geometry g = new Geometry(s.points, s.normals, s.colours)
                .without(IntStream.range(0, s.erased.length).filter(i -> s.erased[i]).toArray());
        int n = g.n();
        s.setModel(g.pos, g.nrm, g.col);
        for (long h : s.finished) {
            StandIn.free(h);
        }
        s.finished = new long[]{StandIn.put(g.points()), StandIn.put(Geometry.floats(g.nrm))};
        obScanPointCloud.setNumPoints(n);
        obScanPointCloud.setPointsHandle(s.finished[0]);
        obScanPointCloud.setNormalsHandle(s.finished[1]);
        ReflectionHelpers.callInstanceMethod(OBScanDataType.class, obScanPointCloud, "wrapBytes");
    }

    @Implementation
    protected static void nSetEraserThickness(long nat, float thickness) {
        scene(nat).thickness = thickness;
    }

    @Implementation
    protected static int nGetPCEditRecoverStackSize(long nat) {
        return scene(nat).recover.size();
    }

    @Implementation
    protected static int nGetPCEditRevokeStackSize(long nat) {
        return scene(nat).revoke.size();
    }

    /** The model points not erased. */
    @Implementation
    protected static int nGetPCPointsCount(long nat) {
        int n = 0;
        for (boolean e : scene(nat).erased) {
            n += e ? 0 : 1;
        }
        return n;
    }

    @Implementation
    protected static void nClearCurrentPointCloud(long nat) {
        Scene s = scene(nat);
        s.current = s.currentNormals = new float[0];
    }

    @Implementation
    protected static void nClearWindow(long nat) {
        nClearCurrentPointCloud(nat);
        Scene s = scene(nat);
        s.setModel(new float[0], new float[0], null);
        s.meshVertices = s.meshNormals = new float[0];
        s.meshTriangles = new int[0];
        s.textured = s.showTexture = false;
    }

    @Implementation
    protected static void nRelease(long nat) {
        for (long h : scene(nat).finished) {
            StandIn.free(h);
        }
        StandIn.free(nat);
    }
}
