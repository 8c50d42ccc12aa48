/*
 * Describes a textured mesh through counts and handles: vertices with their normals, texture
 * coordinates, and per-material image data and face data groups. parseBytes decodes the 52-byte
 * record. Each array getter then sizes a byte buffer from the matching count, passes it with the
 * handle to a native method, and converts the bytes into typed objects. Vertex positions and
 * normals share numVertices, texture coordinates use numVertexTextures, and both material groups
 * use numMaterial.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

public class OBScanMaterialTexturedMesh extends OBScanDataType{

    public static final int BYTES = 52;

    private static final int OB_SCAN_MATERIAL_TEXTURED_MESH_BYTES = 52;

    private int numVertices;
    private long verticesHandle;
    private long vertexNormalsHandle;
    private int numVertexTextures;
    private long vertexTexturesHandle;
    private int numMaterial;
    private long imageDataGroupHandle;
    private long faceDataGroupHandle;

    public OBScanMaterialTexturedMesh() {

    }

    public int getNumVertices() {
        throwInitializeException();

        return numVertices;
    }

    public long getVerticesHandle() {
        throwInitializeException();

        return verticesHandle;
    }

    public long getVertexNormalsHandle() {
        throwInitializeException();

        return vertexNormalsHandle;
    }

    public int getNumVertexTextures() {
        throwInitializeException();

        return numVertexTextures;
    }

    public long getVertexTexturesHandle() {
        throwInitializeException();

        return vertexTexturesHandle;
    }

    public int getNumMaterial() {
        throwInitializeException();

        return numMaterial;
    }

    public long getImageDataGroupHandle() {
        throwInitializeException();

        return imageDataGroupHandle;
    }

    public long getFaceDataGroupHandle() {
        throwInitializeException();

        return faceDataGroupHandle;
    }

    /**
     * No handle is compared with 0 here; each native call receives the handle exactly as decoded.
     */
    public OBScanPoint[] getVertices() {
        throwInitializeException();

        // Sixteen bytes per vertex, so 100 vertices need 1600 bytes.
        byte[] bytes = new byte[numVertices * OBScanPoint.BYTES];
        nGetPointsBytes(verticesHandle, numVertices, bytes);
        return OBScanDataUtilities.bytesToOBScanPoints(bytes, numVertices);
    }

    public OBScanNormal[] getVertexNormals() {
        throwInitializeException();

        // Normals use the vertex count at 12 bytes each, so 100 vertices give 1200 bytes.
        byte[] bytes = new byte[numVertices * OBScanNormal.BYTES];
        nGetNormalsBytes(vertexNormalsHandle, numVertices, bytes);
        return OBScanDataUtilities.bytesToOBScanNormals(bytes, numVertices);
    }

    public OBScanPoint2D[] getVertexTextures() {
        throwInitializeException();

        // Texture coordinates have their own count and take 8 bytes each, so 50 coordinates need
        // 400 bytes.
        byte[] bytes = new byte[numVertexTextures * OBScanPoint2D.BYTES];
        nGetPoint2DsBytes(vertexTexturesHandle, numVertexTextures, bytes);
        return OBScanDataUtilities.bytesToOBScanPoint2Ds(bytes, numVertexTextures);
    }

    public OBScanImageData[] getImageDataGroup() {
        throwInitializeException();

        // Each material contributes one 18-byte OBScanImageData record, so 3 materials need 54
        // bytes; each resulting OBScanImageData holds a handle from which its getData copies
        // pixels.
        byte[] bytes = new byte[numMaterial * OBScanImageData.BYTES];
        nGetScanImageDataBytes(imageDataGroupHandle, numMaterial, bytes);
        return OBScanDataUtilities.bytesToOBScanImageDatas(bytes, numMaterial);
    }

    public OBScanTexturedFaceDataGroup[] getFaceDataGroup() {
        throwInitializeException();

        // Face data groups take 28 bytes per material, so 3 materials need 84 bytes.
        byte[] bytes = new byte[numMaterial * OBScanTexturedFaceDataGroup.BYTES];
        nGetScanTexturedFaceDataGroupBytes(faceDataGroupHandle, numMaterial, bytes);
        return OBScanDataUtilities.bytesToOBScanTexturedFaceDataGroups(bytes, numMaterial);
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Layout: numVertices at 0, verticesHandle at 4, vertexNormalsHandle at 12,
            // numVertexTextures at 20, vertexTexturesHandle at 24, numMaterial at 32,
            // imageDataGroupHandle at 36 and faceDataGroupHandle at 44; 44 + 8 = 52 matches BYTES.
            numVertices = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 0, 4));
            verticesHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4, 8));
            vertexNormalsHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4 + 8, 8));
            numVertexTextures = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 4 + 8 + 8, 4));
            vertexTexturesHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4 + 8 + 8 + 4, 8));
            numMaterial = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 4 + 8 + 8 + 4 + 8, 4));
            imageDataGroupHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4 + 8 + 8 + 4 + 8 + 4, 8));
            faceDataGroupHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 4 + 8 + 8 + 4 + 8 + 4 + 8, 8));

            initialized = true;
        } catch (Exception e) {
            // On any exception the flag is cleared, so every getter throws OBScanException until a
            // later parse succeeds.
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
        return "OBScanMaterialTexturedMesh{" +
                "numVertices=" + numVertices +
                ", verticesHandle=" + verticesHandle +
                ", vertexNormalsHandle=" + vertexNormalsHandle +
                ", numVertexTextures=" + numVertexTextures +
                ", vertexTexturesHandle=" + vertexTexturesHandle +
                ", numMaterial=" + numMaterial +
                ", imageDataGroupHandle=" + imageDataGroupHandle +
                ", faceDataGroupHandle=" + faceDataGroupHandle +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
