/*
 * Describes an image through an 18-byte record that gives a handle plus width, height, stride and
 * pixel format. getData copies the pixel bytes across through nGetScanImageData. The fields are
 * filled only by parseBytes, and every accessor throws until that parse has succeeded.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;
import com.selvalix.orbbecscan.OBScanImageFormat;

public class OBScanImageData extends OBScanDataType {

    public static final int BYTES = 18;

    private static final int OB_SCAN_IMAGE_DATA_BYTES = 18;

    // Native handle of the image data memory
    private long dataHandle;
    /**
     * Dimensions are stored as 16-bit shorts to match the 2-byte fields in the record, and the
     * getters widen them to int.
     */
    private short width;
    private short height;
    private short stride;
    private OBScanImageFormat format;

    public OBScanImageData() {

    }

    public long getDataHandle() {
        throwInitializeException();

        return dataHandle;
    }

    public int getWidth() {
        throwInitializeException();

        return width;
    }

    public int getHeight() {
        throwInitializeException();

        return height;
    }

    public int getStride() {
        throwInitializeException();

        return stride;
    }

    public OBScanImageFormat getFormat() {
        throwInitializeException();

        return format;
    }

    public byte[] getData() {
        throwInitializeException();

        // The size is the product of all three values; for example, width 4, height 3 and stride 2
        // give 24 bytes. The array is allocated at that size and handed to the native call with
        // the same count.
        int imgDataSize = width * height * stride;
        byte[] bytes = new byte[imgDataSize];
        nGetScanImageData(dataHandle, imgDataSize, bytes);

        return bytes;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Layout: the handle at 0 (8 bytes), width at 8, height at 10 and stride at 12 (2
            // bytes each), then a 4-byte format code at 14, ending at 18.
            dataHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 0, 8));
            width = OBScanDataUtilities.bytesToShort(OBScanDataUtilities.subBytes(bytes, 8, 2));
            height = OBScanDataUtilities.bytesToShort(OBScanDataUtilities.subBytes(bytes, 10, 2));
            stride = OBScanDataUtilities.bytesToShort(OBScanDataUtilities.subBytes(bytes, 12, 2));
            format = OBScanImageFormat.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 14, 4)));

            initialized = true;
        } catch (Exception e) {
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
        return "OBScanImageData{" +
                "dataHandle=" + dataHandle +
                ", width=" + width +
                ", height=" + height +
                ", stride=" + stride +
                ", format=" + format +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
