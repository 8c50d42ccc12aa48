/*
 * Three int vertex indices read from a 12-byte record. OBScanTriangle.BYTES is also the
 * per-element size the mesh and face classes use when sizing native triangle buffers.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

/**
 * 三角形
 */
public class OBScanTriangle extends OBScanDataType {
    /** 内存字节数 */
    private static final int OB_SCAN_TRIANGLE_BYTES = 12;

    /** 内存数据字节数 */
    public static final int BYTES = OB_SCAN_TRIANGLE_BYTES;

    /** 顶点 */
    private int v0;

    /** 顶点 */
    private int v1;

    /** 顶点 */
    private int v2;

    /**
     * 获取顶点
     * @return 顶点
     */
    public int getV0() {
        // Each index getter goes through throwInitializeException first, as the other data types
        // do.
        throwInitializeException();

        return this.v0;
    }

    /**
     * 获取顶点
     * @return 顶点
     */
    public int getV1() {
        throwInitializeException();

        return this.v1;
    }

    /**
     * 获取顶点
     * @return 顶点
     */
    public int getV2() {
        throwInitializeException();

        return this.v2;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            byte[] subBytes;
            int index = 0;

            // v0 at offset 0, v1 at 4, v2 at 8.
            subBytes = OBScanDataUtilities.subBytes(bytes, index, 4);
            index += 4;
            this.v0 = OBScanDataUtilities.bytesToInt(subBytes);

            subBytes = OBScanDataUtilities.subBytes(bytes, index, 4);
            index += 4;
            this.v1 = OBScanDataUtilities.bytesToInt(subBytes);

            subBytes = OBScanDataUtilities.subBytes(bytes, index, 4);
            this.v2 = OBScanDataUtilities.bytesToInt(subBytes);

            this.initialized = true;
        } catch (Exception e) {
            // Any exception while reading marks the triangle uninitialized and returns false.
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
        return "OBScanTriangle{" +
                "v0=" + v0 +
                ", v1=" + v1 +
                ", v2=" + v2 +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
