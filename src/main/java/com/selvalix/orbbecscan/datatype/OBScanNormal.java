/*
 * Holds a surface normal as three floats decoded from a 12-byte buffer. parseBytesImpl fills the
 * fields and sets initialized. The getters, which go through the inherited
 * throwInitializeException check, are the only way to read the values.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

public class OBScanNormal extends OBScanDataType {

    /**
     * Three 4-byte floats: nx at 0, ny at 4, nz at 8.
     */
    private static final int OB_SCAN_NORMAL_BYTES = 12;
    public static final int BYTES = OB_SCAN_NORMAL_BYTES;

    @Override
    public int BYTES() {
        return BYTES;
    }

    /**
     * There are no setters, so these fields receive values only from parseBytesImpl.
     */
    private float nx;
    private float ny;
    private float nz;

    public float getNx() {
        throwInitializeException();
        return nx;
    }

    public float getNy() {
        throwInitializeException();
        return ny;
    }

    public float getNz() {
        throwInitializeException();
        return nz;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            this.nx = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 0, 4));
            this.ny = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 4, 4));
            this.nz = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 8, 4));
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
        return "OBScanNormal{" +
                "nx=" + nx +
                ", ny=" + ny +
                ", nz=" + nz +
                '}';
    }
}
