/*
 * Holds a count and three native addresses for the vertex, texture and normal index arrays of one
 * textured face group, parsed from a 28-byte record. Each of the three getters copies numIds
 * triangles of indices from its own address through nGetTrianglesBytes and decodes them with
 * bytesToOBScanTriangles. All three arrays therefore share one length. There are no setters, and
 * every getter first calls the inherited throwInitializeException.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

/**
 * 带纹理的面信息
 */
public class OBScanTexturedFaceDataGroup extends OBScanDataType {
    /** 内存字节数 */
    private static final int OB_SCAN_TEXTURED_FACE_DATA_GROUP_BYTES = 28;

    /** 内存数据字节数 */
    public static final int BYTES = OB_SCAN_TEXTURED_FACE_DATA_GROUP_BYTES;

    /** 组的id数量 */
    private int numIds;

    /** 顶点索引数组的内存地址 */
    private long vertexIdsHandle;

    /** 顶点纹理索引数组的内存地址 */
    private long vertexTextureIdsHandle;

    /** 顶点法向量索引数组的内存地址*/
    private long vertexNormalIdsHandle;

    /**
     * 获取组的id数量
     * @return 组的id数量
     */
    public int getNumIds() {
        throwInitializeException();

        return this.numIds;
    }

    /**
     * 获取顶点索引数组的内存地址
     * @return 顶点索引数组的内存地址
     */
    public long getVertexIdsHandle() {
        throwInitializeException();

        return this.vertexIdsHandle;
    }

    /**
     * 获取顶点纹理索引数组的内存地址
     * @return 顶点纹理索引数组的内存地址
     */
    public long getVertexTextureIdsHandle() {
        throwInitializeException();

        return this.vertexTextureIdsHandle;
    }

    /**
     * 获取顶点法向量索引数组的内存地址
     * @return 顶点法向量索引数组的内存地址
     */
    public long getVertexNormalIdsHandle() {
        throwInitializeException();

        return this.vertexNormalIdsHandle;
    }

    /**
     * 获取顶点索引
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 顶点索引
     */
    public OBScanTriangle[] getVertexIds() {
        throwInitializeException();

        // Sized as numIds × OBScanTriangle.BYTES (12), so 50 ids need 600 bytes. The handle goes
        // to the native copy with no zero check.
        byte[] buffer = new byte[this.numIds * OBScanTriangle.BYTES];
        nGetTrianglesBytes(this.vertexIdsHandle, this.numIds, buffer);

        return OBScanDataUtilities.bytesToOBScanTriangles(buffer, this.numIds);
    }

    /**
     * 获取顶点纹理索引
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 顶点纹理索引
     */
    public OBScanTriangle[] getVertexTextureIds() {
        throwInitializeException();

        byte[] buffer = new byte[this.numIds * OBScanTriangle.BYTES];
        // Uses the same numIds as getVertexIds, so texture indices line up one-to-one with vertex
        // indices.
        nGetTrianglesBytes(this.vertexTextureIdsHandle, this.numIds, buffer);

        return OBScanDataUtilities.bytesToOBScanTriangles(buffer, this.numIds);
    }

    /**
     * 获取顶点法向量索引
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 顶点法向量索引
     */
    public OBScanTriangle[] getVertexNormalIds() {
        throwInitializeException();

        byte[] buffer = new byte[this.numIds * OBScanTriangle.BYTES];
        // Normal indices are also numIds triangles long, matching the other two arrays.
        nGetTrianglesBytes(this.vertexNormalIdsHandle, this.numIds, buffer);

        return OBScanDataUtilities.bytesToOBScanTriangles(buffer, this.numIds);
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            int index = 0;
            // Layout: count at 0, vertex index address at 4, texture index address at 12, normal
            // index address at 20.
            byte[] subByte = OBScanDataUtilities.subBytes(bytes, index, 4);
            index += 4;

            this.numIds = OBScanDataUtilities.bytesToInt(subByte);
            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.vertexIdsHandle = OBScanDataUtilities.bytesToLong(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.vertexTextureIdsHandle = OBScanDataUtilities.bytesToLong(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            this.vertexNormalIdsHandle = OBScanDataUtilities.bytesToLong(subByte);

            this.initialized = true;
        } catch (Exception e) {
            // Any exception while reading leaves the object uninitialized and returns false.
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
        return "OBScanTexturedFaceDataGroup{" +
                "numIds=" + numIds +
                ", vertexIdsHandle=" + vertexIdsHandle +
                ", vertexTextureIdsHandle=" + vertexTextureIdsHandle +
                ", vertexNormalIdsHandle=" + vertexNormalIdsHandle +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
