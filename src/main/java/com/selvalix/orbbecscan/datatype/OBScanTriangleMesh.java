/*
 * Holds the counts and native addresses of a triangle mesh and converts them to and from a 32-byte
 * record. parseBytesImpl and wrapBytesImpl use the same offsets, so fields set through the setters
 * can be written out and read back unchanged. The setters do not change initialized; the getters,
 * which all call throwInitializeException first, only become usable after a parse or wrap.
 * getVertices and getNormals copy numVertices elements, and getTriangles copies numTriangles
 * elements, each through the inherited native copy calls.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

/**
 * 三角网格
 */
public class OBScanTriangleMesh extends OBScanDataType {
    /** 内存字节数 */
    private static final int OB_SCAN_TRIANGLE_MESH_BYTES = 32;

    /** 内存数据字节数 */
    public static final int BYTES = OB_SCAN_TRIANGLE_MESH_BYTES;

    /** 顶点数量 */
    private int numVertices;

    /** 顶点集的内存地址 */
    private long verticesHandle;

    /** 法向量集的内存地址 */
    private long normalsHandle;

    /** 三角形数量 */
    private int numTriangles;

    /** 三角形集的内存地址 */
    private long trianglesHandle;

    /**
     * 设置顶点数量
     * @param numVertices 顶点数量
     */
    public void setNumVertices(int numVertices) {
        // Stores the value without touching initialized, so getNumVertices still goes through
        // throwInitializeException until a parse or wrap runs.
        this.numVertices =  numVertices;
    }

    /**
     * 获取顶点数量
     * @return 顶点数量
     */
    public int getNumVertices() {
        throwInitializeException();

        return this.numVertices;
    }

    /**
     * 设置顶点集内存地址
     * @param verticesHandle 顶点集内存地址
     */
    public void setVerticesHandle(long verticesHandle) {
        this.verticesHandle = verticesHandle;
    }

    /**
     * 获取顶点集的内存地址
     * @return 顶点集的内存地址
     */
    public long getVerticesHandle() {
        throwInitializeException();

        return this.verticesHandle;
    }

    /**
     * 设置法向量集内存地址
     * @param normalsHandle 法向量集内存地址
     */
    public void setNormalsHandle(long normalsHandle) {
        this.normalsHandle = normalsHandle;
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
     * 设置三角形数量
     * @param numTriangles 三角形数量
     */
    public void setNumTriangles(int numTriangles) {
        this.numTriangles = numTriangles;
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
     * 设置三角形集内存地址
     * @param trianglesHandle 三角形集内存地址
     */
    public void setTrianglesHandle(long trianglesHandle) {
        this.trianglesHandle = trianglesHandle;
    }

    /**
     * 获取三角形集的内存地址
     * @return 三角形集的内存地址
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

        // 16 bytes per vertex: 1000 vertices need 16000 bytes. A negative count makes the
        // allocation throw NegativeArraySizeException.
        byte[] buffer = new byte[this.numVertices * OBScanPoint.BYTES];
        nGetPointsBytes(this.verticesHandle, this.numVertices, buffer);

        return OBScanDataUtilities.bytesToOBScanPoints(buffer, this.numVertices);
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

        // Normals are counted by numVertices, one per vertex, at 12 bytes each.
        byte[] buffer = new byte[this.numVertices * OBScanNormal.BYTES];
        nGetNormalsBytes(this.normalsHandle, this.numVertices, buffer);

        return OBScanDataUtilities.bytesToOBScanNormals(buffer, this.numVertices);
    }

    /**
     * 获取三角形
     * <p>
     *  采用将数据从native拷贝到java的方式
     *  </p>
     * @return 三角形
     */
    public OBScanTriangle[] getTriangles() {
        throwInitializeException();

        // 12 bytes per triangle through OBScanTriangle.BYTES: 300 triangles need 3600 bytes.
        byte[] buffer = new byte[this.numTriangles * OBScanTriangle.BYTES];
        nGetTrianglesBytes(this.trianglesHandle, this.numTriangles, buffer);

        return OBScanDataUtilities.bytesToOBScanTriangles(buffer, this.numTriangles);
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            byte[] subByte;
            int index = 0;
            // Layout: vertex count at 0, vertices at 4, normals at 12, triangle count at 20,
            // triangles at 24.
            subByte = OBScanDataUtilities.subBytes(bytes, index, 4);
            index += 4;
            this.numVertices = OBScanDataUtilities.bytesToInt(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.verticesHandle = OBScanDataUtilities.bytesToLong(subByte);

            subByte = OBScanDataUtilities.subBytes(bytes, index, 8);
            index += 8;
            this.normalsHandle = OBScanDataUtilities.bytesToLong(subByte);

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
        try {
            int index = 0;
            // Writes the same offsets parseBytesImpl reads (0, 4, 12, 20, 24), so a buffer built
            // here parses back to the same five values.
            byte[] bytes = OBScanDataUtilities.intToBytes(this.numVertices);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 4);
            index += 4;
            bytes = OBScanDataUtilities.longToBytes(this.verticesHandle);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 8);
            index += 8;
            bytes = OBScanDataUtilities.longToBytes(this.normalsHandle);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 8);
            index += 8;
            bytes = OBScanDataUtilities.intToBytes(this.numTriangles);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 4);
            index += 4;
            bytes = OBScanDataUtilities.longToBytes(this.trianglesHandle);
            OBScanDataUtilities.appendBytes(bytes, buffer, index, 8);

            // A completed write marks the object initialized, which unlocks the getters for values
            // that came from the setters.
            this.initialized = true;
        } catch (Exception e) {
            this.initialized = false;
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public String toString() {
        return "OBScanTriangleMesh{" +
                "numVertices=" + numVertices +
                ", verticesHandle=" + verticesHandle +
                ", normalsHandle=" + normalsHandle +
                ", numTriangles=" + numTriangles +
                ", trianglesHandle=" + trianglesHandle +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
