/*
 * Wraps a native device-list handle passed in at construction. Each query first calls
 * throwInitializeException from LobsClass and then forwards the handle to a static native method.
 * getDeviceInfo checks the index against a freshly read device count before asking the native
 * side.
 */
package com.selvalix.orbbecscan;

/**
 * 可查询扫描列表信息是否有设备接入，也可用来查询连接的相机设置信息。
 */
class OBScanDeviceInfoList extends LobsClass {
    OBScanDeviceInfoList(long handle) {
        this.handle = handle;
    }

    /**
     * 此方法用于查询设备个数信息。
     *
     * @return 返回获取到的设备个数
     */
    public int getDeviceInfoCount() {
        throwInitializeException();
        return nGetDeviceInfoCount(handle);
    }

    /**
     * 此方法获取当前连接设备索引号。
     *
     * @return 返回连接设备索引号
     */
    public int getActiveDeviceIndex() {
        throwInitializeException();
        return nGetActiveDeviceIndex(handle);
    }

    /**
     * 此方法获取设备信息。
     *
     * @param index 相机设备索引
     * @return 返回设备信息
     */
    public OBScanDeviceInfo getDeviceInfo(int index) {
        throwInitializeException();
        // The count is read again on every call rather than cached, so the check reflects the list
        // at that moment; a count of 0 rejects every index.
        int deviceInfoCount = getDeviceInfoCount();
        if (index < 0 || index >= deviceInfoCount) {
            throw new OBScanException("Invalid argument, the index is out of range!");
        }
        return nGetDeviceInfo(handle, index);
    }

    /**
     * native方法：获取设备索引
     *
     * @param handle 句柄
     * @return 返回设备索引
     */
    private static native int nGetActiveDeviceIndex(long handle);


    /**
     * native方法：获取设备个数
     *
     * @param handle 句柄
     * @return 设备个数
     */
    private native static int nGetDeviceInfoCount(long handle);

    /**
     * native方法：获取设备信息
     *
     * @param handle 句柄
     * @param index 设备索引
     * @return 设备信息
     */
    private native static OBScanDeviceInfo nGetDeviceInfo(long handle, int index);


}
