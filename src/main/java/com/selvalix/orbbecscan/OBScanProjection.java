/*
 * Pairs the two projection kinds, infrared and blue line laser, with int codes 0 and 1; value()
 * reads a code and get() maps it back.
 */
package com.selvalix.orbbecscan;

/**
 * 投影
 */
public enum OBScanProjection {
    OB_SCAN_INFRARED(0),                                      ///< 红外投影
    OB_SCAN_BLUE_LINE_LASER(1);                                    ///< 蓝色线激光投影

    private final int mValue;

    private OBScanProjection(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static OBScanProjection get(int value) {
        for (int i = 0; i < OBScanProjection.values().length; i++) {
            if (OBScanProjection.values()[i].value() == value) {
                return OBScanProjection.values()[i];
            }
        }
        return null;
    }
};
