/*
 * Holds a 4 x 4 pose matrix as 16 doubles decoded from a 128-byte record. getData returns the
 * stored array itself, not a copy, so a caller's changes show up in this object.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

import java.util.Arrays;

/**
 * 位姿矩阵
 */
public class OBScanPose extends OBScanDataType {
    /** 内存数据字节数 */
    private static final int OB_SCAN_POSE_BYTES = 128;

    /** 内存数据字节数 */
    public static final int BYTES = OB_SCAN_POSE_BYTES;
    /** 位姿矩阵数据(4 x 4) */
    private double[] data;

    /**
     * 获取位姿矩阵数据(4 x 4)
     * @return 位姿矩阵数据
     */
    public double[] getData() {
        throwInitializeException();

        return data;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Reads all 16 values in one pass from offset 0.
            data = OBScanDataUtilities.bytesToDoubles(OBScanDataUtilities.subBytes(bytes, 0, BYTES), 16);

            this.initialized = true;
        } catch (Exception e) {
            this.initialized = false;
            e.printStackTrace();
        }

        return this.initialized;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] buffer) {
        this.initialized = true;

        return true;
    }

    @Override
    public String toString() {
        // Before any successful parse data is null, and Arrays.toString prints "null".
        return "OBScanPose{" +
                "data=" + Arrays.toString(data) +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
