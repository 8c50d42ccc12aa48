/*
 * Holds one reading of scanner hardware state: free and total memory in megabytes, hub temperature
 * in degrees Celsius, and power status. The constructor is package-private and there are no
 * setters, so the values are fixed once created inside this package.
 */
package com.selvalix.orbbecscan;

/**
 * 硬件信息
 */
public class OBScanHardwareInfo {
    /**
     * 空闲内存（M）
     */
    private float freeMemory;
    /**
     * 总共内存 (M)
     */
    private float totalMemory;
    /**
     * 协处理(hub)的机芯温度 (摄氏度)
     */
    private float temperature;
    /**
     * 电源状态
     */
    private boolean powerStatus;

    OBScanHardwareInfo(float freeMemory, float totalMemory, float temperature, boolean powerStatus) {
        this.freeMemory = freeMemory;
        this.totalMemory = totalMemory;
        this.temperature = temperature;
        this.powerStatus = powerStatus;
    }

    /**
     * 空闲内存 (M)
     */
    public float getFreeMemory() {
        return freeMemory;
    }

    /**
     * 总共内存 (M)
     */
    public float getTotalMemory() {
        return totalMemory;
    }

    /**
     * 协处理（hub）的内芯温度 (摄氏度)
     */
    public float getTemperature() {
        return temperature;
    }

    /**
     * 电源状态
     */
    public boolean getPowerStatus() {
        return powerStatus;
    }

    @Override
    public String toString() {
        // Prints all four fields, for logging.
        return "OBScanHardwareInfo{" +
            "freeMemory=" + freeMemory +
            ", totalMemory=" + totalMemory +
            ", temperature=" + temperature +
            ", powerStatus=" + powerStatus +
            '}';
    }
}
