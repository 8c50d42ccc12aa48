/*
 * Holds settings for post-scan optimization and converts them to and from a fixed 20-byte buffer
 * of five 4-byte fields. parseBytesImpl and wrapBytesImpl read and write the same offsets. Getters
 * go through the inherited throwInitializeException check, while setters only store values. The
 * remove-markers flag is kept as an int so that it can be written to the buffer directly.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanComputeSpeed;
import com.selvalix.orbbecscan.OBScanDataUtilities;
import com.selvalix.orbbecscan.OBScanExportFormat;

public class OBScanOptimizationConfig extends OBScanDataType {
    /**
     * Five 4-byte fields: speed at 0, voxel size at 4, credible ratio at 8, remove-markers at 12
     * and export format at 16, for 5 × 4 = 20 bytes.
     */
    private static final int OB_SCAN_OPTIMIZATION_CONFIG_BYTES = 20;
    public static final int BYTES = OB_SCAN_OPTIMIZATION_CONFIG_BYTES;

    @Override
    public int BYTES() {
        return BYTES;
    }

    /**
     * The int codes the remove-markers flag is stored as, both in the field and in the buffer.
     */
    private static final int TRUE = 1;
    private static final int FALSE = 0;
    private OBScanComputeSpeed computeSpeed;
    /**
     * This is a 4-byte float, unlike the 8-byte double voxel size in the mode config.
     */
    private float voxelSize;
    private float credibleRatio;
    /**
     * Kept as the raw int from the buffer. It reads as true only when it equals TRUE.
     */
    private int removeMarkers;
    private OBScanExportFormat exportFormat;

    public OBScanComputeSpeed getComputeSpeed() {
        throwInitializeException();
        return computeSpeed;
    }

    public void setComputeSpeed(OBScanComputeSpeed computeSpeed) {
        this.computeSpeed = computeSpeed;
    }

    public float getVoxelSize() {
        throwInitializeException();
        return voxelSize;
    }

    public void setVoxelSize(float voxelSize) {
        this.voxelSize = voxelSize;
    }

    public float getCredibleRatio() {
        throwInitializeException();
        return credibleRatio;
    }

    public void setCredibleRatio(float credibleRatio) {
        this.credibleRatio = credibleRatio;
    }

    public OBScanExportFormat getExportFormat() {
        throwInitializeException();
        return exportFormat;
    }

    public void setExportFormat(OBScanExportFormat exportFormat) {
        this.exportFormat = exportFormat;
    }

    /**
     * The flag is true only when the stored int is exactly 1. A parsed value of 2 reads as false,
     * unlike the nonzero test used for the mesh config's byte flags.
     */
    public Boolean isRemoveMarkers() {
        throwInitializeException();
        return removeMarkers == TRUE;
    }

    /**
     * Only 1 or 0 is stored from here, so values set through this method always survive the
     * equality test in isRemoveMarkers.
     */
    public void setRemoveMarkers(Boolean removeMarkers) {
        this.removeMarkers = removeMarkers ? TRUE : FALSE;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            this.computeSpeed = OBScanComputeSpeed.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 0, 4)));
            this.voxelSize = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 4, 4));
            this.credibleRatio = OBScanDataUtilities.bytesToFloat(OBScanDataUtilities.subBytes(bytes, 8, 4));
            // The int is kept as read, with no mapping to 0 or 1, so any other value read here is
            // written back by wrapBytesImpl unchanged.
            this.removeMarkers = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 12, 4));
            this.exportFormat = OBScanExportFormat.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 16, 4)));
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            e.printStackTrace();
        }
        return initialized;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] bytes) {
        try {
            // A null computeSpeed or exportFormat makes value() throw NullPointerException. The
            // catch turns that into a false result.
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.computeSpeed.value()), bytes, 0, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.floatToBytes(this.voxelSize), bytes, 4, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.floatToBytes(this.credibleRatio), bytes, 8, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.removeMarkers), bytes, 12, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.exportFormat.value()), bytes, 16, 4);
            // Successful encoding sets initialized just as parsing does.
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            e.printStackTrace();
        }
        return initialized;
    }

    @Override
    public String toString() {
        return "OBScanOptimizationConfig{" +
                "computeSpeed=" + computeSpeed +
                ", voxelSize=" + voxelSize +
                ", credibleRatio=" + credibleRatio +
                ", removeMarkers=" + (removeMarkers == TRUE) +
                ", exportFormat=" + exportFormat +
                '}';
    }
}
