/*
 * Kinds of laser scan data with the codes 0 fused cloud, 1 detailed cloud and 2 marker framework;
 * value() and get(int) convert in both directions.
 */
package com.selvalix.orbbecscan;

/**
 * 扫描返回的激光数据类型
 */
public enum OBScanLaserScanType {
    /**
     * 扫描融合结构化数据
     */
    OB_SCAN_LASER_CLOUD_FUSED(0),
    /**
     * 详细点云
     */
    OB_SCAN_LASER_DETAILED(1),
    /**
     * 标记点信息
     */
    OB_SCAN_LASER_MARKER_FRAMEWORK(2);

    private final int mValue;

    private OBScanLaserScanType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Returns null when no constant has the given code.
     */
    public static OBScanLaserScanType get(int value) {
        for (int i = 0; i < OBScanLaserScanType.values().length; i++) {
            if (OBScanLaserScanType.values()[i].value() == value) {
                return OBScanLaserScanType.values()[i];
            }
        }
        return null;
    }
}
