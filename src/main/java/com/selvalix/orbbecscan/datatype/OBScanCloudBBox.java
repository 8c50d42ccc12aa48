/*
 * Decodes a 48-byte block into three points: the minimum corner, maximum corner and center of a
 * cloud bounding box. The buffer comes from getBytes and is filled by the caller. parseBytes then
 * decodes it and sets the initialized flag, which every getter checks before returning a point.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

public class OBScanCloudBBox extends OBScanDataType {

    public static final int BYTES = 48;

    private static final int OB_SCAN_CLOUD_B_BOX_BYTES = 48;

    private OBScanPoint min;
    private OBScanPoint max;
    private OBScanPoint center;

    public OBScanCloudBBox() {

    }

    public OBScanPoint getMin() {
        throwInitializeException();

        return min;
    }

    public OBScanPoint getMax() {
        throwInitializeException();

        return max;
    }

    public OBScanPoint getCenter() {
        throwInitializeException();

        return center;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Each point takes 16 bytes, so min, max and center sit at offsets 0, 16 and 32 and
            // end exactly at the 48 of BYTES.
            min = OBScanDataUtilities.bytesToOBScanPoint(OBScanDataUtilities.subBytes(bytes, 0, OBScanPoint.BYTES));
            max = OBScanDataUtilities.bytesToOBScanPoint(OBScanDataUtilities.subBytes(bytes, OBScanPoint.BYTES, OBScanPoint.BYTES));
            center = OBScanDataUtilities.bytesToOBScanPoint(OBScanDataUtilities.subBytes(bytes, 2 * OBScanPoint.BYTES, OBScanPoint.BYTES));
            initialized = true;
        } catch (Exception e) {
            // Any decoding failure leaves the object uninitialized, so later getter calls throw
            // instead of returning whatever was assigned before the failure.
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
        return "OBScanCloudBBox{" +
                "min=" + min +
                ", max=" + max +
                ", center=" + center +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
