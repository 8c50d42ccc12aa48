/*
 * Two laser patterns, parallel with code 0 and cross with code 1, which convert through value()
 * and get(int).
 */
package com.selvalix.orbbecscan;

/**
 * 激光种类
 */
public enum OBScanLightType {
    /**
     * 平行激光
     */
    OB_SCAN_LIGHT_TYPE_PARALLEL(0),
    /**
     * 十字交叉激光
     */
    OB_SCAN_LIGHT_TYPE_CROSS(1);

    private final int mValue;

    private OBScanLightType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Any code other than 0 or 1 gives null.
     */
    public static OBScanLightType get(int value) {
        for (int i = 0; i < OBScanLightType.values().length; i++) {
            if (OBScanLightType.values()[i].value() == value) {
                return OBScanLightType.values()[i];
            }
        }
        return null;
    }
}
