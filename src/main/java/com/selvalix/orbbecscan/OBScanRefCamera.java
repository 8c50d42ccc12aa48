/*
 * Selects which of two cameras, left (code 0) or right (code 1), serves as the alignment
 * reference; get maps a code back to its constant.
 */
package com.selvalix.orbbecscan;

public enum OBScanRefCamera {

    /**
     * 以左侧相机作为参考对齐
     */
    OB_SCAN_REF_CAM_LEFT(0),
    /**
     * 以右侧相机作为参考对齐
     */
    OB_SCAN_REF_CAM_RIGHT(1);

    private OBScanRefCamera(int value) {
        mValue = value;
    }

    /**
     * Returns null for any code other than 0 or 1, for example get(2).
     */
    public static OBScanRefCamera get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value() == value) {
                return values()[i];
            }
        }
        return null;
    }

    public int value() {
        return mValue;
    }

    private final int mValue;
}
