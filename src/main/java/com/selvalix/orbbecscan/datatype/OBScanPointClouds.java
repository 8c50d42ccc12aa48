/*
 * Holds the element count and two native addresses that describe a point cloud, reads and writes
 * them as a 20-byte record, and copies the points or normals those addresses refer to into Java
 * objects on demand. parseBytesImpl fills the fields from offsets 0, 4 and 12, and wrapBytesImpl
 * writes them back at the same offsets, so one undoes the other. Every getter first calls the
 * inherited throwInitializeException, but the setters never touch initialized. A record built from
 * setters therefore only becomes readable once wrapBytesImpl succeeds. getPoints and getNormals
 * size a buffer from numPoints, let native code fill it, then decode it.
 */
package com.selvalix.orbbecscan.datatype;

import android.util.Log;

import com.selvalix.orbbecscan.OBScanDataUtilities;

/**
 * 点云表示
 */
public class OBScanPointClouds extends OBScanDataType {
    /** 内存数据字节数 */
    private static final int OB_SCAN_POINT_CLOUDS_BYTES = 20;

    /** 内存数据字节数 */
    public static final int BYTES = OB_SCAN_POINT_CLOUDS_BYTES;

    /** 点数量 */
    private int numPoints;

    /** 点集内存地址 */
    private long pointsHandle;

    /** 法向量集内存地址 */
    private long normalsHandle;

    /**
     * 获取点数量
     * @return 点数量
     */
    public int getNumPoints() {
        throwInitializeException();

        return this.numPoints;
    }

    /**
     * 设置点数量
     * @param numPoints 点数量
     */
    public void setNumPoints(int numPoints) {
        this.numPoints = numPoints;
    }

    /**
     * 获取点集内存地址
     * @return 点集内存地址
     */
    public long getPointsHandle() {
        throwInitializeException();

        return this.pointsHandle;
    }

    /**
     * 设置点集内存地址
     * @param pointsHandle 点集内存地址
     */
    public void setPointsHandle(long pointsHandle) {
        this.pointsHandle = pointsHandle;
    }

    /**
     * 获取法向量集内存地址
     * @return 法向量集内存地址
     */
    public long getNormalsHandle() {
        throwInitializeException();

        return this.normalsHandle;
    }

    /**
     * 设置法向量集内存地址
     * @param normalsHandle 法向量集内存地址
     */
    public void setNormalsHandle(long normalsHandle) {
        this.normalsHandle = normalsHandle;
    }

    /**
     * 获取点
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 点
     */
    public OBScanPoint[] getPoints() {
        throwInitializeException();
        // A zero handle gives an empty array and an error log line, and no native copy is
        // attempted.
        if (0 == this.pointsHandle)
        {
            Log.e(TAG, "getPoints failed: the pointsHandle is invalid!");

            return new OBScanPoint[0];
        }

        // Each point takes 16 bytes here, so 1000 points need a 16000-byte buffer. The product is
        // int arithmetic, so a negative count makes the allocation throw
        // NegativeArraySizeException.
        byte[] buffer = new byte[this.numPoints * OBScanPoint.BYTES];
        nGetPointsBytes(this.pointsHandle, this.numPoints, buffer);

        return OBScanDataUtilities.bytesToOBScanPoints(buffer, this.numPoints);
    }

    /**
     * 获取法向量
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 法向量
     */
    public OBScanNormal[] getNormals() {
        throwInitializeException();
        if (0 == this.normalsHandle)
        {
            Log.e(TAG, "getNormals failed: the normalsHandle is invalid!");

            return new OBScanNormal[0];
        }

        // Normals take 12 bytes each and are counted by numPoints: 1000 points give a 12000-byte
        // buffer.
        byte[] buffer = new byte[this.numPoints * OBScanNormal.BYTES];
        nGetNormalsBytes(this.normalsHandle, this.numPoints, buffer);

        return OBScanDataUtilities.bytesToOBScanNormals(buffer, this.numPoints);
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            int index = 0;
            // Layout read here: count at offset 0, points address at 4, normals address at 12.
            byte[] numPoints = OBScanDataUtilities.subBytes(bytes, index, 4);
            this.numPoints = OBScanDataUtilities.bytesToInt(numPoints);
            index += 4;
            byte[] address = OBScanDataUtilities.subBytes(bytes, index, 8);

            this.pointsHandle = OBScanDataUtilities.bytesToLong(address);
            index += 8;
            address = OBScanDataUtilities.subBytes(bytes, index, 8);

            this.normalsHandle = OBScanDataUtilities.bytesToLong(address);

            this.initialized = true;
        } catch (Exception e) {
            // Any exception while reading leaves the object uninitialized, so this method returns
            // false and later getters go through throwInitializeException in that state.
            this.initialized = false;
            e.printStackTrace();
        }

        return this.initialized;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] buffer) {
        try {
            int index = 0;
            // Writes the same offsets that parseBytesImpl reads, so wrapping and then parsing the
            // buffer gives back the same three values.
            byte[] bytes = OBScanDataUtilities.intToBytes(this.numPoints);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 4);
            index += 4;
            bytes = OBScanDataUtilities.longToBytes(this.pointsHandle);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 8);
            index += 8;
            bytes = OBScanDataUtilities.longToBytes(this.normalsHandle);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 8);

            this.initialized = true;
        } catch (Exception e) {
            this.initialized = false;
            e.printStackTrace();
        }

        return this.initialized;
    }

    @Override
    public String toString() {
        return "OBScanPointClouds{" +
                "numPoints=" + numPoints +
                ", pointsHandle=" + pointsHandle +
                ", normalsHandle=" + normalsHandle +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }

    /** 类标签 */
    private static final String TAG = OBScanPointClouds.class.getSimpleName();
}
