package com.selvalix.orbbecscan;

/**
 * 扫描消息监听器
 */
public interface OBScanProcessMessageListener {
    /**
     * 扫描消息回调
     *
     * @param message 扫描消息
     */
    void onMessage(OBScanProcessMessage message);
}
