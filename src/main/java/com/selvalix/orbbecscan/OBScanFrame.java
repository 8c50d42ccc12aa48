/*
 * Wraps a native scan-frame handle and exposes the frame's pose, point cloud, bounding box,
 * markers, timestamp, ID, tracking state, model-update flag and frame rate. Every getter first
 * calls throwInitializeException from LobsClass, then passes handle to a static native method.
 * Structured results all follow one pattern: the byte buffer of an empty data object is taken
 * through OBScanLocalUtils.invokeGetBytes and passed to the native call, then invokeParseBytes
 * decodes it into the object, and a false result becomes an OBScanException. release frees the
 * native side and sets handle to zero.
 */
package com.selvalix.orbbecscan;

import com.selvalix.orbbecscan.datatype.OBScanCloudBBox;
import com.selvalix.orbbecscan.datatype.OBScanMarkers;
import com.selvalix.orbbecscan.datatype.OBScanPointClouds;
import com.selvalix.orbbecscan.datatype.OBScanPose;

/**
 * OBScanFrame是用于实时扫描时获取到的帧数据. 包含点云数据(OBScanPointCloud)、标记点数据、扫描信息.
 * <p>
 * Define Frame
 *
 */
public class OBScanFrame extends LobsClass {
    /**
     * Package-private, so only classes in this package can wrap a handle in a frame.
     */
    OBScanFrame(long handle) {
        this.handle = handle;
    }

    /**
     * 获取当前帧位姿。
     * @return OBScanPose 位姿
     */
    public OBScanPose getFramePose() {
        throwInitializeException();

        OBScanPose pose = new OBScanPose();
        // The order matters: the buffer is handed to the native call first, and only afterwards is
        // it decoded into the pose.
        nGetFramePose(handle, OBScanLocalUtils.invokeGetBytes(pose));
        if (false == OBScanLocalUtils.invokeParseBytes(pose)) {
            throw new OBScanException("getFramePose parse bytes error!");
        }
        return pose;
    }

    /**
     * 获取当前帧点云数据
     * @return OBScanPointClouds 点云数据
     */
    public OBScanPointClouds getFrameCloud() {
        throwInitializeException();

        OBScanPointClouds clouds = new OBScanPointClouds();
        nGetFrameCloud(handle, OBScanLocalUtils.invokeGetBytes(clouds));
        if (false == OBScanLocalUtils.invokeParseBytes(clouds)) {
            throw new OBScanException("getFrameCloud parse bytes error!");
        }
        return clouds;
    }

    /**
     * 获取当前帧时间戳
     * @return 时间戳
     */
    public long getTimestamp() {
        throwInitializeException();

        return nGetTimestamp(handle);
    }

    /**
     * 获取当前帧ID
     * @return 当前帧ID
     */
    public int getFrameID() {
        throwInitializeException();

        return nGetFrameID(handle);
    }

    /**
     * 获取当前帧的追踪状态
     * @return OBScanTrackingStatus 追踪状态
     */
    public OBScanTrackingStatus getFrameTrackingStatus() {
        throwInitializeException();

        // The native integer code is converted through OBScanTrackingStatus.get.
        return OBScanTrackingStatus.get(nGetFrameTrackingStatus(handle));
    }

    /**
     * 表示当前帧点云是否更新。
     * @return true 更新 false 没有更新。
     */
    public boolean isUpdateModel() {
        throwInitializeException();

        return nIsUpdateModel(handle);
    }


    /**
     * 获取当前帧点云的包围盒
     * @return OBScanCloudBBox 包围盒
     */
    public OBScanCloudBBox getFrameBBox() {
        throwInitializeException();

        OBScanCloudBBox frameBBox = new OBScanCloudBBox();
        nGetFrameBBox(handle, OBScanLocalUtils.invokeGetBytes(frameBBox));
        if (false == OBScanLocalUtils.invokeParseBytes(frameBBox)) {
            throw new OBScanException("getFrameBBox parse bytes error!");
        }
        return frameBBox;
    }

    /**
     * 获取标记点数据信息
     * @return OBScanMarkers 标记点信息
     */
    public OBScanMarkers getMarkerData() {
        throwInitializeException();

        OBScanMarkers markers = new OBScanMarkers();
        nGetMarkerData(handle, OBScanLocalUtils.invokeGetBytes(markers));
        if (false == OBScanLocalUtils.invokeParseBytes(markers)) {
            throw new OBScanException("getMarkerData parse bytes error!");
        }
        return markers;
    }

    /**
     * 获取当前帧频
     * @return 当前帧频
     */
    public int getFrameRate() {
        throwInitializeException();

        return nGetFrameRate(handle);
    }

    public void release() {
        throwInitializeException();

        // handle is set to 0 after nRelease so the freed handle is not passed to native code
        // again.
        nRelease(handle);
        handle = 0;
    }

    private static native void nGetFramePose(long handle, byte[] bytes);

    private static native void nGetFrameCloud(long handle, byte[] bytes);

    private static native long nGetTimestamp(long handle);

    private static native int nGetFrameID(long handle);

    private static native int nGetFrameTrackingStatus(long handle);

    private static native boolean nIsUpdateModel(long handle);

    private static native void nGetFrameBBox(long handle, byte[] bytes);

    private static native void nGetMarkerData(long handle, byte[] bytes);

    private static native int nGetFrameRate(long handle);

    private static native void nRelease(long handle);
}
