/*
 * Names the four export file types by the codes 0 to 3; get returns the matching constant, so
 * get(2) gives the PLY format and any other code gives null.
 */
package com.selvalix.orbbecscan;

public enum OBScanExportFormat {
    OB_SCAN_EXPORT_FORMAT_ASC(0), /*asc文件*/
    OB_SCAN_EXPORT_FORMAT_STL(1), /*stl文件*/
    OB_SCAN_EXPORT_FORMAT_PLY(2), /*ply文件*/
    OB_SCAN_EXPORT_FORMAT_OBJ(3); /*obj文件*/

    private final int mValue;

    OBScanExportFormat(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    public static OBScanExportFormat get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value() == value) {
                return values()[i];
            }
        }
        return null;
    }
}
