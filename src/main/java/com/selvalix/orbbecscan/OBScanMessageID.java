/*
 * Enumerates the scan message kinds as integer codes 0 to 32, covering new image frames, device
 * connection changes, frame limits, and the success, failure and cancel outcomes of scanning,
 * optimization, meshing, texturing, device upgrade, rewind and project import. Each constant keeps
 * its code in mValue from the constructor. value reads that code back, and get turns a raw code
 * into its constant by linear search, so the two methods are inverses for every declared code.
 */
package com.selvalix.orbbecscan;

public enum OBScanMessageID {
    /**
     * 新的RGB彩色图像
     */
    OB_SCAN_MESSAGE_ID_NEW_RGB_IMAGE(0),
    /**
     * 新的Depth图像
     */
    OB_SCAN_MESSAGE_ID_NEW_DEPTH_IMAGE(1),
    /**
     * 新的IR图像
     */
    OB_SCAN_MESSAGE_ID_NEW_IR_IMAGE(2),
    /**
     * 帧准备好
     */
    OB_SCAN_MESSAGE_ID_FRAME_READY(3),
    /**
     * 设备连接
     */
    OB_SCAN_MESSAGE_ID_DEVICE_CONNECT(4),
    /**
     * 设备连接（支持重新扫描）
     */
    OB_SCAN_MESSAGE_ID_DEVICE_CONNECT_SUPPORT_RESCAN(5),
    /**
     * 设备断开连接
     */
    OB_SCAN_MESSAGE_ID_DEVICE_DISCONNECT(6),
    /**
     * 达到帧数限制
     */
    OB_SCAN_MESSAGE_ID_MAX_FRAMES_REACHED(7),
    /**
     * 帧队列满
     */
    OB_SCAN_MESSAGE_ID_FRAME_BUFFER_FULL(8),
    /**
     * 扫描成功
     */
    OB_SCAN_MESSAGE_ID_SCANNING_SUCCESS(9),
    /**
     * 扫描失败
     */
    OB_SCAN_MESSAGE_ID_SCANNING_FAILED(10),
    /**
     * 优化成功
     */
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_SUCCESS(11),
    /**
     * 优化失败
     */
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED(12),
    /**
     * 优化取消成功
     */
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_SUCCESS(13),
    /**
     * 优化取消失败
     */
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_FAILED(14),
    /**
     * Meshlization（三角化）成功
     */
    OB_SCAN_MESSAGE_ID_MESHLIZATION_SUCCESS(15),
    /**
     * Meshlization（三角化）失败
     */
    OB_SCAN_MESSAGE_ID_MESHLIZATION_FAILED(16),
    /**
     * Meshlization（三角化）取消成功
     */
    OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_SUCCESS(17),
    /**
     * Meshlization（三角化）取消失败
     */
    OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_FAILED(18),
    /**
     * Texturization(纹理化)成功
     */
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_SUCCESS(19),
    /**
     * Texturization(纹理化)失败
     */
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_FAILED(20),
    /**
     * Texturization(纹理化)取消成功
     */
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_SUCCESS(21),
    /**
     * Texturization(纹理化)取消失败
     */
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_FAILED(22),
    /**
     * 设备升级成功
     */
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_SUCCESS(23),
    /**
     * 设备升级失败
     */
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED(24),
    /**
     * 设备升级重启失败
     */
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_REBOOT_FAILED(25),
    /**
     * 设备升级失败，升级镜像问题
     */
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED_IMAGE_PROBLEM(26),
    /**
     * RewindScan回溯扫描预览成功
     */
    OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_SUCCESS(27),
    /**
     * RewindScan回溯扫描预览失败
     */
    OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_FAILED(28),
    /**
     * Rewind Scan回溯扫描提交成功
     */
    OB_SCAN_MESSAGE_ID_REWIND_COMMIT_SUCCESS(29),
    /**
     * Rewind Scan回溯扫描提交失败
     */
    OB_SCAN_MESSAGE_ID_REWIND_COMMIT_FAILED(30),
    /**
     * 项目导入成功
     */
    OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_SUCCESS(31),
    /**
     * 项目导入失败
     */
    OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_FAILED(32);

    private OBScanMessageID(int value) {
        mValue = value;
    }

    /**
     * Compares each constant's stored code rather than its ordinal, so the mapping holds even if
     * constants are reordered; each values() call returns a fresh array. Example: get(9) yields
     * OB_SCAN_MESSAGE_ID_SCANNING_SUCCESS after ten comparisons.
     */
    public static OBScanMessageID get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value() == value) {
                return values()[i];
            }
        }
        // Reached for any code with no constant, such as -1 or 33, so callers must check the
        // result for null.
        return null;
    }

    public int value() {
        return mValue;
    }

    /**
     * Set once per constant and never changed; all 33 codes are distinct, so get finds at most one
     * match.
     */
    private final int mValue;
}
