/*
 * Maps native camera-tracking codes 0 through 5 to named constants. value() gives the code and
 * get(int) maps a code back to a constant, with success at 0 and each failure kind at its own
 * code.
 */
package com.selvalix.orbbecscan;

/**
 * Tracking status of the scan.
 */
public enum OBScanTrackingStatus {
    /**
     * The camera pose tracking status is success.
     */
    OB_SCAN_TRACKING_SUCCESS(0),

    /**
     * Lost tracking.
     */
    OB_SCAN_TRACKING_LOST(1),

    /**
     * Detected an ambiguous plane in the scene.
     */
    OB_SCAN_TRACKING_AMBIGUOUS_PLANE(2),

    /**
     * The tracking failed due to insufficient number of valid points.
     */
    OB_SCAN_TRACKING_FAILURE_INSUFF_VALID_POINTS(3),

    /**
     * The tracking failed due to lack of texture.
     */
    OB_SCAN_TRACKING_FAILURE_TEXTURELESS(4),

    /**
     * The tracking failed due to lack of markers.
     */
    OB_SCAN_TRACKING_FAILURE_MARKERLESS(5);

    private final int mValue;

    private OBScanTrackingStatus(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Linear match over values(). For example, get(3) returns
     * OB_SCAN_TRACKING_FAILURE_INSUFF_VALID_POINTS, and any code outside 0 to 5 returns null.
     */
    public static OBScanTrackingStatus get(int value) {
        for (int i = 0; i < OBScanTrackingStatus.values().length; i++) {
            if (OBScanTrackingStatus.values()[i].value() == value) {
                return OBScanTrackingStatus.values()[i];
            }
        }
        return null;
    }
}
