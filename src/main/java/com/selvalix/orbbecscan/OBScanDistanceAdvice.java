/*
 * Orders distance advice from move further (0) through optimal (2) to move closer (4), with 5
 * meaning no valid advice; get maps a code back to its constant by linear search.
 */
package com.selvalix.orbbecscan;

public enum OBScanDistanceAdvice {
    OB_SCAN_DISTANCE_MOVE_FURTHER(0), /*建议设备离物体更远*/
    OB_SCAN_DISTANCE_GOOD_MOVE_FURTHER(1), /*建议设备离物体略远，但这种距离依然可用*/
    OB_SCAN_DISTANCE_OPTIMAL(2), /*设备与物体距离在合理范围内*/
    OB_SCAN_DISTANCE_GOOD_MOVE_CLOSER(3), /*建议设备离物体略近，但这种距离依然可用*/
    OB_SCAN_DISTANCE_MOVE_CLOSER(4), /*建议设备离物体更近*/
    OB_SCAN_DISTANCE_INVALID_VALUE(5); /*距离建议无效*/

    private final int mValue;

    OBScanDistanceAdvice(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    public static OBScanDistanceAdvice get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value() == value) {
                return values()[i];
            }
        }
        // Any code outside 0 to 5, for example 6 or -1, yields null.
        return null;
    }
}
