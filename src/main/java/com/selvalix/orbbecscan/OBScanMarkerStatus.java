/*
 * Marker tracking states with the codes 0 not detected, 1 normal, 2 too close and 3 too far;
 * value() returns the code and get(int) maps it back.
 */
package com.selvalix.orbbecscan;

/**
 * 标记点的追踪状态
 */
public enum OBScanMarkerStatus {
    /**
     * 标记点未检测到
     */
    OB_SCAN_MARKER_NOT_DETECTED(0),
    /**
     * 可使用状态
     */
    OB_SCAN_MARKER_NORMAL(1),
    /**
     * 传感器或者标记点距离过近
     */
    OB_SCAN_MARKER_TOO_CLOSE(2),
    /**
     * 传感器或者标记点距离过远
     */
    OB_SCAN_MARKER_TOO_FAR(3);

    private final int mValue;

    private OBScanMarkerStatus(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * A linear search over values(); codes outside 0 to 3 return null.
     */
    public static OBScanMarkerStatus get(int value) {
        for (int i = 0; i < OBScanMarkerStatus.values().length; i++) {
            if (OBScanMarkerStatus.values()[i].value() == value) {
                return OBScanMarkerStatus.values()[i];
            }
        }
        return null;
    }
}
