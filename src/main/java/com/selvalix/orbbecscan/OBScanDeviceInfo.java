/*
 * Holds identity and firmware details of a scanner and its Wi-Fi bridge as read-only values. The
 * fields are protected and the constructor is package-private, so only code in this package or a
 * subclass can fill them, and the public getters just hand them back. Any field that is never
 * assigned keeps the Java default: 0 for the numbers and null for the strings.
 */
package com.selvalix.orbbecscan;

/**
 * 主要存储设备信息。
 */
public class OBScanDeviceInfo {
    protected int scannerPid;
    protected String scannerName;
    protected String scannerSN;
    protected String connectionType;
    protected String scannerFirmVer;
    protected int wifiBridgePid;
    protected String wifiBridgeSsid;
    protected String wifiBridgeFirmVer;
    protected long calibrationTsp;

    /**
     * The body is empty and the constructor is package-private, so every field starts at 0 or null
     * until the creating code assigns it.
     */
    OBScanDeviceInfo() {

    }


    /**
     * 此方法用于获取设备PID。
     *
     * @return 返回pid号
     */
    public int getScannerPid() {
        return scannerPid;
    }

    /**
     * 此方法用于获取设备名称。
     *
     * @return 返回设备名称
     */
    public String getScannerName() {
        return scannerName;
    }

    /**
     * 此方法用于获取设备SN号。
     *
     * @return 返回设备设备SN号
     */
    public String getScannerSN() {
        return scannerSN;
    }

    /**
     * 此方法用于获取设备连接类型。
     *
     * @return 返回设备连接类型
     */
    public String getConnectionType() {
        return connectionType;
    }

    /**
     * 此方法用于获取设备固件版本信息。
     *
     * @return 返回固件版本信息
     */
    public String getScannerFirmwareVersion() {

        // Returns the scannerFirmVer field; the getter name and the field name differ, so keep
        // both in step when renaming.
        return scannerFirmVer;
    }

    /**
     * 此方法用于获取Wifi桥PID。
     *
     * @return 返回Wifi桥PID
     */
    public int getWifiBridgePid() {
        return wifiBridgePid;
    }

    /**
     * 此方法用于获取设备Wifi SSid。
     *
     * @return 返回设备设备Wifi SSid
     */
    public String getWifiBridgeSsid() {
        return wifiBridgeSsid;
    }

    /**
     * 此方法用于获取Wifi版本信息。
     *
     * @return 返回Wifi版本信息
     */
    public String getWifiBridgeFirmwareVersion() {
        return wifiBridgeFirmVer;
    }

    /**
     * 获取校准时间戳。
     *
     * @return long 时间戳
     */
    public long getCalibrationTimestamp() {
        // Returned as the raw stored long with no conversion; its unit is whatever the code that
        // fills calibrationTsp stored.
        return calibrationTsp;
    }

    /**
     * 获取设备信息的字符串表示
     *
     * @return 返回设备信息字符串
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null field prints as 'null', for
        // example scannerName='null' when it was never set; numeric fields print bare.
        return "OBScanDeviceInfo{" +
                "scannerPid=" + scannerPid +
                ", scannerName='" + scannerName + '\'' +
                ", scannerSN='" + scannerSN + '\'' +
                ", connectionType='" + connectionType + '\'' +
                ", scannerFirmVer='" + scannerFirmVer + '\'' +
                ", wifiBridgePid=" + wifiBridgePid +
                ", wifiBridgeSsid='" + wifiBridgeSsid + '\'' +
                ", wifiBridgeFirmVer='" + wifiBridgeFirmVer + '\'' +
                ", calibrationTsp=" + calibrationTsp +
                '}';
    }
}
