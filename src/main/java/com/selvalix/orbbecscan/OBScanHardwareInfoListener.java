package com.selvalix.orbbecscan;

/**
 * 扫描仪机芯信息监听，接口调用后，将会定时获取
 */
public interface OBScanHardwareInfoListener {
    /**
     * 回调接口，用于监听硬件信息的变化
     */
    public void onHardwareInfo(OBScanHardwareInfo info);
}
