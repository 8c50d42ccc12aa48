/*
 * Holds the counts and native addresses of a textured mesh, parsed from a 40-byte record. The copy
 * methods turn those addresses into Java arrays: vertices, per-vertex colors and per-vertex
 * normals all use numVertices as their length, and triangles use numTriangles. There are no
 * setters, so parseBytesImpl is the only source of the fields. Every getter first calls the
 * inherited throwInitializeException, and the copy getters pass their handle to native code with
 * no zero check.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

/**
 * 贴图mesh
 */
public class OBScanTexturedMesh extends OBScanDataType {
    /** 内存字节数 */
    private static final int OB_SCAN_TEXTURED_MESH_BYTES = 40;

    /** 内存数据字节数 */
    public static final int BYTES = OB_SCAN_TEXTURED_MESH_BYTES;

    /** 顶点数量 */
    private int numVertices;

    /** 顶点集的内存地址 */
    private long verticesHandle;

    /** 顶点颜色集的内存地址 */
    private long vertexColorsHandle;

    /** 顶点法向量集的内存地址 */
    private long vertexNormalsHandle;

    /** 三角形数量 */
    private int numTriangles;

    /** 三角形集的内存地址 */
    private long trianglesHandle;

    /**
     * 获取顶点数量
     * @return 顶点数量
     */
    public int getNumVertices() {
        throwInitializeException();

        return this.numVertices;
    }

    /**
     * 获取顶点集内存地址
     * @return 顶点集内存地址
     */
    public long getVerticesHandle() {
        throwInitializeException();

        return this.verticesHandle;
    }

    /**
     * 获取顶点颜色集内存地址
     * @return 顶点颜色集内存地址
     */
    public long getVertexColorsHandle() {
        throwInitializeException();

        return this.vertexColorsHandle;
    }

    /**
     * 获取顶点法向量集内存地址
     * @return 顶点法向量集内存地址
     */
    public long getVertexNormalsHandle() {
        throwInitializeException();

        return this.vertexNormalsHandle;
    }

    /**
     * 获取三角形数量
     * @return 三角形数量
     */
    public int getNumTriangles() {
        throwInitializeException();

        return this.numTriangles;
    }

    /**
     * 获取三角形集内存地址
     * @return 三角形集内存地址
     */
    public long getTrianglesHandle() {
        throwInitializeException();

        return this.trianglesHandle;
    }

    /**
     * 获取顶点
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 顶点
     */
    public OBScanPoint[] getVertices() {
        throwInitializeException();

        // 16 bytes per vertex: 2000 vertices need 32000 bytes. A negative count makes the
        // allocation throw NegativeArraySizeException.
        byte[] buffer = new byte[this.numVertices * OBScanPoint.BYTES];
        nGetPointsBytes(this.verticesHandle, this.numVertices, buffer);

        return OBScanDataUtilities.bytesToOBScanPoints(buffer, this.numVertices);
    }

    /**
     * 获取顶点颜色
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 顶点颜色
     */
    public OBScanColor[] getVertexColors() {
        throwInitializeException();

        // 3 bytes per color, one color per vertex, so 2000 vertices need 6000 bytes.
        byte[] buffer = new byte[this.numVertices * OBScanColor.BYTES];
        nGetColorsBytes(this.vertexColorsHandle, this.numVertices, buffer);

        return OBScanDataUtilities.bytesToOBScanColors(buffer, this.numVertices);
    }

    /**
     * 获取法向量
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 法向量
     */
    public OBScanNormal[] getVertexNormals() {
        throwInitializeException();

        // 12 bytes per normal, one per vertex.
        byte[] buffer = new byte[this.numVertices * OBScanNormal.BYTES];
        nGetNormalsBytes(this.vertexNormalsHandle, this.numVertices, buffer);

        return OBScanDataUtilities.bytesToOBScanNormals(buffer, this.numVertices);
    }

    /**
     * 获取三角形
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 三角形
     */
    public OBScanTriangle[] getTriangle() {
        throwInitializeException();

        // Triangles are counted by numTriangles, 12 bytes each through OBScanTriangle.BYTES: 100
        // triangles need 1200 bytes.
        byte[] buffer = new byte[this.numTriangles * OBScanTriangle.BYTES];
        nGetTrianglesBytes(this.trianglesHandle, this.numTriangles, buffer);

        return OBScanDataUtilities.bytesToOBScanTriangles(buffer, this.numTriangles);
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            byte[] subByte;
            int index = 0;

            // Layout: vertex count at 0, vertices at 4, colors at 12, normals at 20, triangle
            // count at 28, triangles at 32.
            subByte = OBScanDataUtilities.subBytes(bytes, index, 4);
            index += 4;
            this.numVertices = OBScanDataUtilities.bytesToInt(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.verticesHandle = OBScanDataUtilities.bytesToLong(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.vertexColorsHandle = OBScanDataUtilities.bytesToLong(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.vertexNormalsHandle = OBScanDataUtilities.bytesToLong(subByte);

            // The second count comes after the three vertex addresses, at offset 28.
            subByte = OBScanDataUtilities.subBytes(bytes, index, 4);
            index += 4;
            this.numTriangles = OBScanDataUtilities.bytesToInt(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            this.trianglesHandle = OBScanDataUtilities.bytesToLong(subByte);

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
        return "OBScanTexturedMesh{" +
                "numVertices=" + numVertices +
                ", verticesHandle=" + verticesHandle +
                ", vertexColorsHandle=" + vertexColorsHandle +
                ", vertexNormalsHandle=" + vertexNormalsHandle +
                ", numTriangles=" + numTriangles +
                ", trianglesHandle=" + trianglesHandle +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
