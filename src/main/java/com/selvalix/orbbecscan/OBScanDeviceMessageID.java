/*
 * Maps device status messages to integer codes; get scans all constants in order and returns the
 * first whose code matches, or null for an unknown code.
 */
package com.selvalix.orbbecscan;

public enum OBScanDeviceMessageID {
    /**
     * Its code 0 stands apart from the others, which all share the 0X126201 prefix; get(0) returns
     * this constant.
     */
    OB_SCAN_MESSAGE_ID_DEVICE_CONNECT(0), /* 设备连接完成。*/
    OB_SCAN_MESSAGE_ID_DEVICE_DISCONNECT(0X12620100), /* 设备断开连接。*/
    OB_SCAN_MESSAGE_ID_DEVICE_CONNECT_SUPPORT_RESCAN(0X12620102), /* 设备连接完成，设备支持rescan功能。*/
    OB_SCAN_MESSAGE_ID_DEVICE_INCREASE_IR_EXPOSURE_TIME(0X12620103), /* 设备建议下一次扫描时增加IR曝光时间。*/
    OB_SCAN_MESSAGE_ID_DEVICE_DECREASE_IR_EXPOSURE_TIME(0X12620104), /* 设备建议下一次扫描时减小IR曝光时间。*/
    OB_SCAN_MESSAGE_ID_DEVICE_INCREASE_LASER_CURRENT(0X12620105), /* 设备建议下一次扫描时增加激光电流。*/
    OB_SCAN_MESSAGE_ID_DEVICE_DECREASE_LASER_CURRENT(0X12620106), /* 设备建议下一次扫描时减小激光电流。*/
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_SUCCESS(0X12620110), /* 升级成功。*/
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED(0X12620111), /* 升级失败。*/
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_REBOOT_FAILED(0X12620112), /* 升级后重启失败，需要重连*/
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED_IMAGE_PROBLEM(0X12620113), /* 升级失败，镜像有问题。*/
    OB_SCAN_MESSAGE_ID_DEVICE_CONNECT_NEED_CALIBRATION(0X12620114), /* 设备校准结果丢失，请重新校准。*/
    OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_REBOOT_SUCCESS(0X12620115), /* 升级后重启成功*/
    OB_SCAN_MESSAGE_ID_DEVICE_CONNECT_WITH_PROBLEM(0X12620116); /* 设备接入成功，但状态异常，请重新连接设备*/

    private final int mValue;

    OBScanDeviceMessageID(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    public static OBScanDeviceMessageID get(int value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value() == value) {
                return values()[i];
            }
        }
        // Callers must handle null, since an unlisted code such as 0X12620101 has no matching
        // constant here.
        return null;
    }
}
