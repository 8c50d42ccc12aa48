/*
 * Pairs each post-processing finish state with an int code, 0 to 4; value() reads the code and
 * get() maps a code back.
 */
package com.selvalix.orbbecscan;

/**
 * 后处理（优化，网格化，纹理化）选项
 */
public enum OBScanPostProcessing {
    OB_SCAN_INVALID_FINISH(0),
    OB_SCAN_STOP_FINISH(1),
    OB_SCAN_OPTIMIZATION_FINISH(2),
    OB_SCAN_MESHLIZATION_FINISH(3),
    OB_SCAN_TEXTURIZATION_FINISH(4);

    private final int mValue;

    private OBScanPostProcessing(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Returns null for codes outside 0 to 4, such as 5 or -1.
     */
    public static OBScanPostProcessing get(int value) {
        for (int i = 0; i < OBScanPostProcessing.values().length; i++) {
            if (OBScanPostProcessing.values()[i].value() == value) {
                return OBScanPostProcessing.values()[i];
            }
        }
        return null;
    }
};
