/*
 * Holds one RGB color decoded from three consecutive bytes. parseBytes fills r, g and b and marks
 * the object initialized, and the getters refuse to answer until then.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

public class OBScanColor extends OBScanDataType {

    public static final int BYTES = 3;

    private static final int OB_SCAN_COLOR_BYTES = 3;

    private byte r;
    private byte g;
    private byte b;

    public OBScanColor() {

    }

    /**
     * The stored byte is read without its sign, so a channel byte of 0xC8 is returned as 200.
     */
    public int getR() {
        throwInitializeException();

        return r & 0xFF;
    }

    public int getG() {
        throwInitializeException();

        return g & 0xFF;
    }

    public int getB() {
        throwInitializeException();

        return b & 0xFF;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Red, green and blue sit at offsets 0, 1 and 2, which is why BYTES is 3.
            r = OBScanDataUtilities.subBytes(bytes, 0, 1)[0];
            g = OBScanDataUtilities.subBytes(bytes, 1, 1)[0];
            b = OBScanDataUtilities.subBytes(bytes, 2, 1)[0];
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
        return "OBScanColor{" +
                "r=" + (r & 0xFF) +
                ", g=" + (g & 0xFF) +
                ", b=" + (b & 0xFF) +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
