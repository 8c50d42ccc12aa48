/*
 * Wraps a native image handle for the scanner's current view and gives its timestamp, a
 * color-mapped or plain display image, and distance advice. Each method calls
 * throwInitializeException first. For the image and advice results, the native call receives the
 * buffer from invokeGetBytes, and invokeParseBytes then decodes it; a failed decode is thrown as
 * OBScanException. release frees the native image and sets handle to zero.
 */
package com.selvalix.orbbecscan;

import com.selvalix.orbbecscan.datatype.OBScanDistanceAdviceInfo;
import com.selvalix.orbbecscan.datatype.OBScanImageData;

/**
 * 当前扫描仪呈现的画面
 */
public class OBScanImage extends LobsClass {

    OBScanImage(long handle) {
        this.handle = handle;
    }

    /**
     * 获取时间戳
     *
     * @return long 图像采集的时间戳
     */
    public long getTimestamp() {
        throwInitializeException();

        return nGetTimestamp(handle);
    }

    /**
     * 获取深度图像的显示图像
     *
     * @return OBScanImageData 经过色彩处理，用于显示的深度图
     */
    public OBScanImageData getDepthDisplayImage(OBScanColorMap colorMap) {
        throwInitializeException();

        // A null color map is rejected before the native call, because colorMap.value() would
        // otherwise throw a NullPointerException.
        if (colorMap == null) {
            throw new OBScanException("Invalid argument, colorMap is null!");
        }

        OBScanImageData imageData = new OBScanImageData();
        // The color map is passed as its integer code from value().
        nGetDepthDisplayImage(handle, colorMap.value(), OBScanLocalUtils.invokeGetBytes(imageData));

        if (false == OBScanLocalUtils.invokeParseBytes(imageData)) {
            throw new OBScanException("getDepthDisplayImage parse bytes error!");
        }
        return imageData;
    }

    /**
     * 获取没有色彩处理的显示图像
     *
     * @return OBScanImageData 显示图像
     */
    public OBScanImageData getDisplayImage() {
        throwInitializeException();

        OBScanImageData imageData = new OBScanImageData();
        // Uses the same buffer pattern as getDepthDisplayImage, but without a color map argument.
        nGetDisplayImageWithoutColorMap(handle, OBScanLocalUtils.invokeGetBytes(imageData));

        if (false == OBScanLocalUtils.invokeParseBytes(imageData)) {
            throw new OBScanException("getDisplayImage parse bytes error!");
        }
        return imageData;
    }

    /**
     * 获取物体是否在距离建议区间的信息
     * @return OBScanDistanceAdviceInfo
     */
    public OBScanDistanceAdviceInfo getDistanceAdvice() {
        throwInitializeException();

        OBScanDistanceAdviceInfo distanceInfo = new OBScanDistanceAdviceInfo();
        nGetDistanceAdvice(handle, OBScanLocalUtils.invokeGetBytes(distanceInfo));
        if (false == OBScanLocalUtils.invokeParseBytes(distanceInfo)) {
            throw new OBScanException("getDistanceAdvice parse bytes error!");
        }
        return distanceInfo;
    }

    /**
     * 释放图像资源
     */
    public void release() {
        throwInitializeException();

        // handle is cleared after the native release so the same handle is not passed again.
        nRelease(handle);
        handle = 0;
    }

    private static native long nGetTimestamp(long handle);

    private static native void nGetDepthDisplayImage(long handle, int colorMap, byte[] imageData);

    private static native void nGetDisplayImageWithoutColorMap(long handle, byte[] imageData);

    private static native void nGetDistanceAdvice(long handle, byte[] distanceAdviceInfo);

    private static native void nRelease(long handle);
}
