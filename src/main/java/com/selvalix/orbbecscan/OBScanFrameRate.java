/*
 * Frame-rate choices, each tied to an integer code from 0 for 5 fps up to 5 for 60 fps; value()
 * gives the code and get(int) maps a code back to its constant.
 */
package com.selvalix.orbbecscan;

/**
 * 设置/获取扫描帧率
 */
public enum OBScanFrameRate {
    /**
     * 5fps
     */
    OB_SCAN_FRAME_RATE_5(0),
    /**
     * 10fps
     */
    OB_SCAN_FRAME_RATE_10(1),
    /**
     * 15fps
     */
    OB_SCAN_FRAME_RATE_15(2),
    /**
     * 20fps
     */
    OB_SCAN_FRAME_RATE_20(3),
    /**
     * 30fps
     */
    OB_SCAN_FRAME_RATE_30(4),
    /**
     * 60fps
     */
    OB_SCAN_FRAME_RATE_60(5);

    private final int mValue;

    private OBScanFrameRate(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * A linear search over values(). A code outside 0 to 5 returns null instead of throwing, so
     * callers must check for null.
     */
    public static OBScanFrameRate get(int value) {
        for (int i = 0; i < OBScanFrameRate.values().length; i++) {
            if (OBScanFrameRate.values()[i].value() == value) {
                return OBScanFrameRate.values()[i];
            }
        }
        return null;
    }
}
