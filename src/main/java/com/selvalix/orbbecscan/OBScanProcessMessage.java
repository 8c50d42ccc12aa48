/*
 * Wraps a scan message ID together with a long handle; getData() passes that handle to a native
 * method and turns the returned code into an OBScanStatus, but only for the failure IDs listed in
 * its switch.
 */
package com.selvalix.orbbecscan;

/**
 * 扫描消息
 */
public class OBScanProcessMessage {
    private OBScanProcessMessageID scanProcessMessageID;
    /**
     * Only passed to nGetOBScanStatus and printed by toString.
     */
    private long dataHandle;

    protected OBScanProcessMessage(OBScanProcessMessageID id, long dataHandle) {
        scanProcessMessageID = id;
        this.dataHandle = dataHandle;
    }

    /**
     * 获取扫描消息ID
     *
     * @return 返回扫描消息ID
     */
    public OBScanProcessMessageID getScanProcessMessageID() {
        return scanProcessMessageID;
    }

    /**
     * 获取扫描消息关联数据
     *
     * @param <T> 数据类型
     * @return 返回数据实例
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        // A null ID makes this switch throw NullPointerException; every ID not listed, including
        // all SUCCESS IDs and failures such as EXPORT_DATA_FAILED, falls through to return null.
        switch (scanProcessMessageID) {
            case OB_SCAN_MESSAGE_ID_SCANNING_FAILED:
            case OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED:
            case OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_FAILED:
            case OB_SCAN_MESSAGE_ID_COMBINATION_OPTIMIZATION_FAILED:
            case OB_SCAN_MESSAGE_ID_MESHLIZATION_FAILED:
            case OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_FAILED:
            case OB_SCAN_MESSAGE_ID_TEXTURIZATION_FAILED:
            case OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_FAILED:
            case OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_FAILED:
            case OB_SCAN_MESSAGE_ID_REWIND_COMMIT_FAILED:
            case OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_FAILED:
            case OB_SCAN_MESSAGE_ID_PROJECT_MERGE_FAILED:
            case OB_SCAN_MESSAGE_ID_UPDATE_REALTIME_SCAN_RESULT_FAILED:
            case OB_SCAN_MESSAGE_ID_UPDATE_OPTIMIZATION_RESULT_FAILED:
            case OB_SCAN_MESSAGE_ID_UPDATE_MESHLIZATION_RESULT_FAILED: {
                int statusCode = nGetOBScanStatus(dataHandle);
                OBScanStatus scanStatus = OBScanStatus.get(statusCode);
                // The cast is unchecked, so a caller who assigns a non-null result to any type
                // other than OBScanStatus gets a ClassCastException at the call site.
                return (T) scanStatus;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "OBScanProcessMessage{" +
                "scanProcessMessageID=" + scanProcessMessageID +
                ", dataHandle=" + dataHandle +
                '}';
    }

    private static native int nGetOBScanStatus(long dataHandle);
};
