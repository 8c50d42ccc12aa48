/*
 * Holds the settings for turning a scan into a mesh, and converts them to and from a fixed 15-byte
 * buffer. parseBytesImpl decodes the buffer into fields and wrapBytesImpl encodes the fields back,
 * both at the same fixed offsets. Each getter first goes through the inherited
 * throwInitializeException check. Setters write the fields without touching initialized. Both
 * conversions set initialized to true on success and to false on any exception.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanComputeSpeed;
import com.selvalix.orbbecscan.OBScanDataUtilities;
import com.selvalix.orbbecscan.OBScanExportFormat;

public class OBScanMeshlizationConfig extends OBScanDataType {

    /**
     * Sum of the field widths in the layout: 4 + 1 + 1 + 1 + 4 + 4 = 15. It must change together
     * with the offsets used in parseBytesImpl and wrapBytesImpl.
     */
    private static final int OB_SCAN_MESHLIZATION_CONFIG_BYTES = 15;
    public static final int BYTES = OB_SCAN_MESHLIZATION_CONFIG_BYTES;

    /**
     * Per-instance access to the static size, so code holding only an OBScanDataType reference can
     * size a buffer for this layout.
     */
    @Override
    public int BYTES() {
        return BYTES;
    }

    private OBScanComputeSpeed computeSpeed;
    private boolean isFillHole;
    private boolean isClosed;
    private byte smoothLevel;
    private int finalTriangleNum;
    private OBScanExportFormat exportFormat;

    /**
     * Every getter in this class runs the inherited check before it returns the field.
     */
    public OBScanComputeSpeed getComputeSpeed() {
        throwInitializeException();
        return computeSpeed;
    }

    /**
     * Setters only store the value. Nothing reaches the byte buffer until wrapBytesImpl runs.
     */
    public void setComputeSpeed(OBScanComputeSpeed computeSpeed) {
        this.computeSpeed = computeSpeed;
    }

    public boolean isFillHole() {
        throwInitializeException();
        return isFillHole;
    }

    public void setFillHole(boolean fillHole) {
        isFillHole = fillHole;
    }

    public boolean isClosed() {
        throwInitializeException();
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public int getSmoothLevel() {
        throwInitializeException();
        return smoothLevel;
    }

    // stored as a single byte
    public void setSmoothLevel(int smoothLevel) {
        // Narrowing keeps only the low 8 bits. An input of 200 becomes 200 - 256 = -56, and
        // getSmoothLevel then returns -56. Values from -128 to 127 round-trip unchanged.
        this.smoothLevel = (byte)smoothLevel;
    }

    public int getFinalTriangleNum() {
        throwInitializeException();
        return finalTriangleNum;
    }

    public void setFinalTriangleNum(int finalTriangleNum) {
        this.finalTriangleNum = finalTriangleNum;
    }

    public OBScanExportFormat getExportFormat() {
        throwInitializeException();
        return exportFormat;
    }

    public void setExportFormat(OBScanExportFormat exportFormat) {
        this.exportFormat = exportFormat;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Bytes 0 to 3 hold the compute speed code, which OBScanComputeSpeed.get maps to the
            // enum.
            this.computeSpeed = OBScanComputeSpeed.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 0, 4)));
            // Any nonzero byte reads as true. A stored 2 therefore parses as true, and
            // wrapBytesImpl writes it back as 1.
            this.isFillHole = OBScanDataUtilities.subBytes(bytes, 4, 1)[0] != 0;
            this.isClosed = OBScanDataUtilities.subBytes(bytes, 5, 1)[0] != 0;
            this.smoothLevel = OBScanDataUtilities.subBytes(bytes, 6, 1)[0];
            // Bytes 7 to 10 hold the target triangle count, read as a plain int with no range
            // check.
            this.finalTriangleNum = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 7, 4));
            this.exportFormat = OBScanExportFormat.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 11, 4)));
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
            // catch below turns that into a false result.
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.computeSpeed.value()), bytes, 0, 4);
            OBScanDataUtilities.appendByte(isFillHole ? (byte) 1 : 0, bytes, 4, 1); // whether to fill Holes (1: Yes  0: No)
            OBScanDataUtilities.appendByte(isClosed ? (byte) 1 : 0, bytes, 5, 1);    // whether the model is closed (1: Yes  0: No)
            OBScanDataUtilities.appendByte(smoothLevel, bytes, 6, 1); // smooth level
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(finalTriangleNum), bytes, 7, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(exportFormat.value()), bytes, 11, 4);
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
        return "OBScanMeshlizationConfig{" +
                "computeSpeed=" + computeSpeed +
                ", isFillHole=" + isFillHole +
                ", isClosed=" + isClosed +
                ", smoothLevel=" + smoothLevel +
                ", finalTriangleNum=" + finalTriangleNum +
                ", exportFormat=" + exportFormat +
                '}';
    }
}
