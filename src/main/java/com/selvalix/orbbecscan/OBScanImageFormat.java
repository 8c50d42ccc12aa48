/*
 * Image pixel formats with the integer codes 0 to 4: Y8, RGB888, 16-bit depth, YUV422 and
 * RGBA8888. value() returns the code and get(int) finds the format for a code.
 */
package com.selvalix.orbbecscan;

/**
 * 图像格式
 */
public enum OBScanImageFormat {
    /**
     * 单通道 Y8
     */
    OB_SCAN_IMAGE_FORMAT_Y8(0),
    /**
     * RGB 888格式
     */
    OB_SCAN_IMAGE_FORMAT_RGB_888(1),

    /**
     * 16位深度图
     */
    OB_SCAN_IMAGE_FORMAT_DEPTH16(2),

    /**
     * YUV 422格式
     */
    OB_SCAN_IMAGE_FORMAT_YUV_422(3),

    /**
     * RGBA_8888格式
     */
    OB_SCAN_IMAGE_FORMAT_RGBA_8888(4);

    private final int mValue;

    private OBScanImageFormat(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Scans values() in order; an unknown code such as 5 or -1 gives null.
     */
    public static OBScanImageFormat get(int value) {
        for (int i = 0; i < OBScanImageFormat.values().length; i++) {
            if (OBScanImageFormat.values()[i].value() == value) {
                return OBScanImageFormat.values()[i];
            }
        }
        return null;
    }
}
