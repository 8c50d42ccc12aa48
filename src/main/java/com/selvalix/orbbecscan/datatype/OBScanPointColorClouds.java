/*
 * Holds a point count and three native addresses for points, normals and colors, parsed from a
 * 28-byte record, and copies each array into Java objects on request. There are no setters, so the
 * fields only ever come from parseBytesImpl. Every getter first calls the inherited
 * throwInitializeException. The three copy methods share numPoints as their element count, so the
 * point, normal and color arrays always come back with the same length, or empty when their handle
 * is zero.
 */
package com.selvalix.orbbecscan.datatype;

import android.util.Log;

import com.selvalix.orbbecscan.OBScanDataUtilities;

/**
 * 带颜色的点云
 */
public class OBScanPointColorClouds extends OBScanDataType {
    /** 内存字节数 */
    private static final int OB_SCAN_POINT_COLOR_CLOUDS_BYTES = 28;

    /** 内存数据字节数 */
    public static final int BYTES = OB_SCAN_POINT_COLOR_CLOUDS_BYTES;

    /** 点数量 */
    private int numPoints;

    /** 点集的内存地址 */
    private long pointsHandle;

    /** 法向量集的内存地址 */
    private long normalsHandle;

    /** 颜色集的内存地址 */
    private long colorsHandle;

    /**
     * 获取点数量
     * @return 点数量
     */
    public int getNumPoints() {
        throwInitializeException();

        return this.numPoints;
    }

    /**
     * 获取点集的内存地址
     * @return 点集的内存地址
     */
    public long getPointsHandle() {
        throwInitializeException();

        return this.pointsHandle;
    }

    /**
     * 获取法向量集的内存地址
     * @return 法向量集的内存地址
     */
    public long getNormalsHandle() {
        throwInitializeException();

        return this.normalsHandle;
    }

    /**
     * 获取颜色集的内存地址
     * @return 颜色集的内存地址
     */
    public long getColorsHandle() {
        throwInitializeException();

        return this.colorsHandle;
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
        // A zero handle gives an empty array and a log line, and no native call is made.
        if (0 == this.pointsHandle)
        {
            Log.e(TAG, "getPoints failed: the pointsHandle is invalid!");

            return new OBScanPoint[0];
        }

        // 16 bytes per point: 500 points need 8000 bytes.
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

        // 12 bytes per normal, counted by numPoints.
        byte[] buffer = new byte[this.numPoints * OBScanNormal.BYTES];
        nGetNormalsBytes(this.normalsHandle, this.numPoints, buffer);

        return OBScanDataUtilities.bytesToOBScanNormals(buffer, this.numPoints);
    }

    /**
     * 获取颜色
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 颜色
     */
    public OBScanColor[] getColors() {
        throwInitializeException();
        if (0 == this.colorsHandle)
        {
            Log.e(TAG, "getColors failed: the colorsHandle is invalid!");

            return new OBScanColor[0];
        }

        // 3 bytes per color, so 1000 points need a 3000-byte buffer. Colors are counted by
        // numPoints, one per point.
        byte[] buffer = new byte[this.numPoints * OBScanColor.BYTES];
        nGetColorsBytes(this.colorsHandle, this.numPoints, buffer);

        return OBScanDataUtilities.bytesToOBScanColors(buffer, this.numPoints);
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            byte[] subByte;
            int index = 0;
            // Layout: count at 0, points address at 4, normals address at 12, colors address at
            // 20.
            subByte = OBScanDataUtilities.subBytes(bytes, index, 4);
            index += 4;
            this.numPoints = OBScanDataUtilities.bytesToInt(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.pointsHandle = OBScanDataUtilities.bytesToLong(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.normalsHandle = OBScanDataUtilities.bytesToLong(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            this.colorsHandle = OBScanDataUtilities.bytesToLong(subByte);

            this.initialized = true;
        } catch (Exception e) {
            // Any exception while reading marks the object uninitialized and makes the method
            // return false.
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
        return "OBScanPointColorClouds{" +
                "numPoints=" + numPoints +
                ", pointsHandle=" + pointsHandle +
                ", normalsHandle=" + normalsHandle +
                ", colorsHandle=" + colorsHandle +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }

    /** 类标签 */
    private static final String TAG = OBScanPointColorClouds.class.getSimpleName();
}
