/*
 * Fusion modes with the codes 0 geometry, 1 RGBD and 2 marker; value() and get(int) convert
 * between a mode and its code.
 */
package com.selvalix.orbbecscan;

/**
 * 扫描融合模式
 */
public enum OBScanFuseMode {
    /**
     * 几何融合
     */
    OB_SCAN_FUSE_MODE_GEOMETRY(0),
    /**
     * RGBD融合
     */
    OB_SCAN_FUSE_MODE_RGBD(1),
    /**
     * 标记点融合
     */
    OB_SCAN_FUSE_MODE_MARKER(2);

    private final int mValue;

    private OBScanFuseMode(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Returns null for any code other than 0, 1 or 2.
     */
    public static OBScanFuseMode get(int value) {
        for (int i = 0; i < OBScanFuseMode.values().length; i++) {
            if (OBScanFuseMode.values()[i].value() == value) {
                return OBScanFuseMode.values()[i];
            }
        }
        return null;
    }
}
