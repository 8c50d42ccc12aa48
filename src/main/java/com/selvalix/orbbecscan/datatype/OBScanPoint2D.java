/*
 * Holds a two-dimensional point decoded from an 8-byte buffer into two floats. parseBytesImpl
 * fills x and y and sets initialized, and sets it false if any exception occurs.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

public class OBScanPoint2D extends OBScanDataType {

    /**
     * Two 4-byte floats: x at bytes 0 to 3, y at bytes 4 to 7.
     */
    private static final int OB_SCAN_POINT_2D_BYTES = 8;
    public static final int BYTES = OB_SCAN_POINT_2D_BYTES;

    @Override
    public int BYTES() {
        return BYTES;
    }

    private float x;
    private float y;

    public float getX() {
        throwInitializeException();
        return x;
    }

    public float getY() {
        throwInitializeException();
        return y;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Bytes 0 to 3 are decoded as x and bytes 4 to 7 as y. A change to either offset must
            // keep BYTES at 8.
            this.x = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 0, 4));
            this.y = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 4, 4));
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
        return "OBScanPoint2D{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
