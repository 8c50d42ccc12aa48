package com.selvalix.orbbecscan;

/**
 * 设备消息，主要设备使用过程中状态信息。
 */
public interface OBScanDeviceMessageIDListener {
    /**
     * 消息信息提示。
     *
     * @param messageID 消息id
     */
    void onMessageID(OBScanDeviceMessageID messageID);
}
