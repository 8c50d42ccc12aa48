/*
 * Stand-in for the SDK core's scan frames (OBScanFrame's natives): what the session's scan made of
 * one camera view, with its id, tracking status, pose, cloud and whether the model was updated.
 */
package standin;

import com.selvalix.orbbecscan.OBScanFrame;
import com.selvalix.orbbecscan.datatype.OBScanCloudBBox;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/** The frame natives. */
@Implements(value = OBScanFrame.class, isInAndroidSdk = false)
public class ShadowOBScanFrame {

    /** One frame: the cloud is in camera coordinates; the pose maps them to the model's. */
    static final class Frame {
        int id;
        int tracking;
        /** Camera to model, column-major as OpenGL keeps matrices. */
        double[] pose;
        Geometry cloud;
        long points;
        long normals;
        boolean update;
        long time = System.currentTimeMillis();
        int rate;
    }

    private static Frame frame(long handle) {
        return StandIn.get(handle);
    }

    @Implementation
    protected static void nGetFramePose(long handle, byte[] bytes) {
        ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).asDoubleBuffer().put(frame(handle).pose);
    }

    @Implementation
    protected static void nGetFrameCloud(long handle, byte[] bytes) {
        Frame f = frame(handle);
        ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).putInt(f.cloud.n()).putLong(f.points).putLong(f.normals);
    }

    @Implementation
    protected static long nGetTimestamp(long handle) {
        return frame(handle).time;
    }

    @Implementation
    protected static int nGetFrameID(long handle) {
        return frame(handle).id;
    }

    @Implementation
    protected static int nGetFrameTrackingStatus(long handle) {
        return frame(handle).tracking;
    }

    @Implementation
    protected static boolean nIsUpdateModel(long handle) {
        return frame(handle).update;
    }

    @Implementation
    protected static void nGetFrameBBox(long handle, byte[] bytes) {
        System.arraycopy(frame(handle).cloud.bbox(), 0, bytes, 0, OBScanCloudBBox.BYTES);
    }

    /** The scanned object carries no markers: no marker points, no arrays. */
    @Implementation
    protected static void nGetMarkerData(long handle, byte[] bytes) {
        frame(handle);
        Arrays.fill(bytes, (byte) 0);
    }

    @Implementation
    protected static int nGetFrameRate(long handle) {
        return frame(handle).rate;
    }

    @Implementation
    protected static void nRelease(long handle) {
        Frame f = frame(handle);
        StandIn.free(f.points);
        StandIn.free(f.normals);
        StandIn.free(handle);
    }
}
