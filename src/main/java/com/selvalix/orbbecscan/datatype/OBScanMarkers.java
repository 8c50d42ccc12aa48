/*
 * Describes a set of markers by a point count and four native handles for per-marker status,
 * position, normal and radius. parseBytes decodes the 36-byte record. Each array getter then
 * allocates a byte buffer of count times element size, passes it with its handle to the matching
 * native method, and converts the bytes with an OBScanDataUtilities helper. A handle of 0 is
 * treated as absent: the getter logs an error and returns an empty array without calling native
 * code.
 */
package com.selvalix.orbbecscan.datatype;

import android.util.Log;

import com.selvalix.orbbecscan.OBScanDataUtilities;
import com.selvalix.orbbecscan.OBScanMarkerStatus;

public class OBScanMarkers extends OBScanDataType{

    public static final int BYTES = 36;

    private static final String TAG = "OBScanMarkers";

    private static final int OB_SCAN_MARKERS_BYTES = 36;

    /**
     * Used as the element count for all four arrays, both when sizing buffers and when decoding
     * them.
     */
    private int numPoints;
    private long markerStatusHandle;
    private long pointsHandle;
    private long normalsHandle;
    private long radiusHandle;

    public OBScanMarkers() {

    }

    public int getNumPoints() {
        throwInitializeException();

        return numPoints;
    }

    public long getMarkerStatusHandle() {
        throwInitializeException();

        return markerStatusHandle;
    }

    public long getPointsHandle() {
        throwInitializeException();

        return pointsHandle;
    }

    public long getNormalsHandle() {
        throwInitializeException();

        return normalsHandle;
    }

    public long getRadiusHandle() {
        throwInitializeException();

        return radiusHandle;
    }

    public OBScanMarkerStatus[] getMarkerStatuses() {
        throwInitializeException();

        // Checked before any native call, so a missing status array yields an empty result instead
        // of passing a 0 handle on.
        if(0 == markerStatusHandle){
            Log.e(TAG,"getMarkerStatus failed: the markerStatusHandle is invalid!");
            return new OBScanMarkerStatus[0];
        }

        // Four bytes per status, so numPoints 25 needs a 100-byte buffer.
        byte[] bytes = new byte[numPoints * 4];
        nGetScanMarkerStatusBytes(markerStatusHandle, numPoints, bytes);
        return OBScanDataUtilities.bytesToScanMarkerStatuses(bytes, numPoints);
    }

    public OBScanPoint[] getPoints() {
        throwInitializeException();

        if(0 == pointsHandle){
            Log.e(TAG,"getPoints failed: the pointsHandle is invalid!");
            return new OBScanPoint[0];
        }

        // Sixteen bytes per point, so 10 markers need 160 bytes; the same count goes to the native
        // call and to the decoder.
        byte[] bytes = new byte[numPoints * OBScanPoint.BYTES];
        nGetPointsBytes(pointsHandle, numPoints, bytes);
        return OBScanDataUtilities.bytesToOBScanPoints(bytes, numPoints);
    }

    public OBScanNormal[] getNormals() {
        throwInitializeException();

        if(0 == normalsHandle){
            Log.e(TAG,"getNormals failed: the normalsHandle is invalid!");
            return new OBScanNormal[0];
        }

        // Twelve bytes per normal, so 10 markers give 120 bytes.
        byte[] bytes = new byte[numPoints * OBScanNormal.BYTES];
        nGetNormalsBytes(normalsHandle, numPoints, bytes);
        return OBScanDataUtilities.bytesToOBScanNormals(bytes, numPoints);
    }

    public float[] getRadius() {
        throwInitializeException();

        if(0 == radiusHandle){
            Log.e(TAG,"getRadius failed: the radiusHandle is invalid!");
            return new float[0];
        }

        // One 4-byte float radius per marker, decoded by bytesToFloats with the same count.
        byte[] bytes = new byte[numPoints * 4];
        nGetRadiusBytes(radiusHandle, numPoints, bytes);
        return OBScanDataUtilities.bytesToFloats(bytes, numPoints);
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // The count is at offset 0, followed by four 8-byte handles at 4, 12, 20 and 28 in
            // status, points, normals, radius order; 4 + 4 * 8 = 36 matches BYTES.
            numPoints = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 0, 4));
            markerStatusHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4, 8));
            pointsHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4 + 8, 8));
            normalsHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4 + 8 + 8, 8));
            radiusHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4 + 8 + 8 + 8, 8));

            initialized = true;
        } catch (Exception e) {
            // Failure clears the flag, so every getter, including the array getters, throws before
            // touching native code.
            initialized = false;
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] bytes) {
        initialized = true;

        return true;
    }

    @Override
    public String toString() {
        return "OBScanMarkers{" +
                "numPoints=" + numPoints +
                ", markerStatusHandle=" + markerStatusHandle +
                ", pointsHandle=" + pointsHandle +
                ", normalsHandle=" + normalsHandle +
                ", radiusHandle=" + radiusHandle +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
