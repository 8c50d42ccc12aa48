/*
 * Scan modes with the codes 0 face, 1 small object, 2 medium object, 3 big object and 4 human;
 * value() gives the code and get(int) gives the mode.
 */
package com.selvalix.orbbecscan;

/**
 * 扫描仪扫描模式
 */
public enum OBScanMode {
    /**
     * 面部扫描
     */
    OB_SCAN_MODE_FACE(0),
    /**
     * 小型物体扫描
     */
    OB_SCAN_MODE_OBJECT_SMALL(1),
    /**
     * 中型物体扫描
     */
    OB_SCAN_MODE_OBJECT_MEDIUM(2),
    /**
     * 大型物体扫描
     */
    OB_SCAN_MODE_OBJECT_BIG(3),
    /**
     * 人体扫描
     */
    OB_SCAN_MODE_HUMAN(4);

    private final int mValue;

    private OBScanMode(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Returns null for a code outside 0 to 4, so callers must handle a missing mode.
     */
    public static OBScanMode get(int value) {
        for (int i = 0; i < OBScanMode.values().length; i++) {
            if (OBScanMode.values()[i].value() == value) {
                return OBScanMode.values()[i];
            }
        }
        return null;
    }
}
