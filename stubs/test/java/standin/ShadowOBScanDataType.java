/*
 * Stand-in for the SDK core's array copies (OBScanDataType's natives): each copies count elements
 * from the array a pointer names in the shared handle table.
 */
package standin;

import com.selvalix.orbbecscan.datatype.OBScanColor;
import com.selvalix.orbbecscan.datatype.OBScanDataType;
import com.selvalix.orbbecscan.datatype.OBScanImageData;
import com.selvalix.orbbecscan.datatype.OBScanNormal;
import com.selvalix.orbbecscan.datatype.OBScanPoint2D;
import com.selvalix.orbbecscan.datatype.OBScanPoint;
import com.selvalix.orbbecscan.datatype.OBScanTexturedFaceDataGroup;
import com.selvalix.orbbecscan.datatype.OBScanTriangle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The array copy natives. */
@Implements(value = OBScanDataType.class, isInAndroidSdk = false)
public class ShadowOBScanDataType {

    @Implementation
    protected static void nGetColorsBytes(long handle, int pointsNum, byte[] bytes) {
        StandIn.copy(handle, pointsNum, OBScanColor.BYTES, bytes);
    }

    @Implementation
    protected static void nGetNormalsBytes(long handle, int pointsNum, byte[] bytes) {
        StandIn.copy(handle, pointsNum, OBScanNormal.BYTES, bytes);
    }

    @Implementation
    protected static void nGetPoint2DsBytes(long handle, int point2dsNum, byte[] bytes) {
        StandIn.copy(handle, point2dsNum, OBScanPoint2D.BYTES, bytes);
    }

    @Implementation
    protected static void nGetPointsBytes(long handle, int pointsNum, byte[] bytes) {
        StandIn.copy(handle, pointsNum, OBScanPoint.BYTES, bytes);
    }

    @Implementation
    protected static void nGetRadiusBytes(long handle, int radiusNum, byte[] bytes) {
        StandIn.copy(handle, radiusNum, 4, bytes);
    }

    @Implementation
    protected static void nGetScanImageData(long handle, int size, byte[] bytes) {
        StandIn.copy(handle, size, 1, bytes);
    }

    @Implementation
    protected static void nGetScanImageDataBytes(long handle, int imageDatasNum, byte[] bytes) {
        StandIn.copy(handle, imageDatasNum, OBScanImageData.BYTES, bytes);
    }

    @Implementation
    protected static void nGetScanMarkerStatusBytes(long handle, int num, byte[] bytes) {
        StandIn.copy(handle, num, 4, bytes);
    }

    @Implementation
    protected static void nGetScanTexturedFaceDataGroupBytes(long handle, int texturedFaceDataGroupsNum, byte[] bytes) {
        StandIn.copy(handle, texturedFaceDataGroupsNum, OBScanTexturedFaceDataGroup.BYTES, bytes);
    }

    @Implementation
    protected static void nGetTrianglesBytes(long handle, int maxTrianglesNum, byte[] bytes) {
        StandIn.copy(handle, maxTrianglesNum, OBScanTriangle.BYTES, bytes);
    }
}
