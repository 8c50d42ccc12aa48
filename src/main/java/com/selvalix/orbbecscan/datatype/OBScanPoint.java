/*
 * Holds one point of a point cloud, with three coordinates and an intensity, decoded from a
 * 16-byte buffer. parseBytesImpl fills the four float fields and sets initialized. The getters
 * read them after the inherited throwInitializeException check. There are no setters, so values
 * come only from parsing.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

public class OBScanPoint extends OBScanDataType {

    /**
     * Four 4-byte floats: x at 0, y at 4, z at 8 and intensity at 12.
     */
    private static final int OB_SCAN_POINT_BYTES = 16;
    public static final int BYTES = OB_SCAN_POINT_BYTES;

    @Override
    public int BYTES() {
        return BYTES;
    }

    private float x;
    private float y;
    private float z;
    private float intensity;

    public float getX() {
        throwInitializeException();
        return x;
    }

    public float getY() {
        throwInitializeException();
        return y;
    }

    public float getZ() {
        throwInitializeException();
        return z;
    }

    public float getIntensity() {
        throwInitializeException();
        return intensity;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            this.x = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 0, 4));
            this.y = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 4, 4));
            this.z = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 8, 4));
            // Intensity comes last, at bytes 12 to 15, after the three coordinates.
            this.intensity = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 12, 4));
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            e.printStackTrace();
        }
        return initialized;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] bytes) {
        initialized = true;
        return true;
    }

    @Override
    public String toString() {
        return "OBScanPoint{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", intensity=" + intensity +
                '}';
    }
}
