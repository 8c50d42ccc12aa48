/*
 * Wraps one native scene object, referenced by nativeHandle, that the constructor creates and
 * sizes and release frees. Each public method checks the handle and forwards it with its arguments
 * to a static native function; once the handle is zero, every call throws RuntimeException from
 * checkInitialized. step and release both synchronize on lock, so a frame cannot run while the
 * native object is being freed; the other calls take no lock. The static block loads the native
 * library when the class initializes, before any native call can run.
 */
package com.selvetra.crealityscan.widget;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.selvalix.orbbecscan.datatype.OBScanPointClouds;

import utils.FileUtils;
import log.Logger;

public class OsgMainApp {

    /**
     * Kept through code shrinking because instances are handed to native code by
     * enterPointCloudEditMode and must not be stripped or renamed.
     */
    @Keep
    public interface OnPointsChangedCallback {

        void onPointsChanged();
    }

    /**
     * Zero means no native object, either before creation succeeds or after release.
     */
    public long nativeHandle = 0;
    /**
     * Shared by step and release only.
     */
    public final Object lock = new Object();

    public OsgMainApp(int width, int height) {
        nativeHandle = nCreate();
        // If nCreate returns 0, this throws before nInit can run with an empty handle.
        checkInitialized();
        nInit(nativeHandle, width, height);
    }

    private static native long nCreate();

    private static native void nInit(long nat, int width, int height);

    private static native void nSetModelAutoRotate(long nat, boolean enable);

    private static native boolean nGetIsModelResultWithTexture(long nat);

    private static native void nSwitchModelResultRenderMode(long nat);

    private static native void nStep(long nat);

    private static native void nMouseMoveEvent(long nat, float xpos, float ypos);

    private static native void nMouseButtonPressEvent(long nat, float xpos, float ypos, int buttons);

    private static native void nMouseButtonReleaseEvent(long nat, float xpos, float ypos, int buttons);

    private static native void nResetView(long nat);

    private static native void nResize(long nat, int width, int height);

    /**
     * param1 and param2 carry the caller's point cloud width and height; OBEGLTextureView passes
     * its depthScaleUnit as pointSize.
     */
    private static native void nUpdateCurrentPointCloud(long nat, long timestamp, long add2bgPCHandle, double[] pcValues, int param1, int param2, int pointSize, int pcTextureLength);

    private static native void nUpdateModelPointCloudWithColor(long nat, long timestamp, long textureId, long add2modelbyteBufferHandle, double[] pcValues, int width, int currentRenderMode);

    private static native void nUploadTexturizationModel(long nat, String modelFilePath);

    private static native void nUploadOptimizationModel(long nat, String modelFilePath);

    private static native void nUploadMeshlizationModel(long nat, String modelFilePath);

    private static native void nUpdateModelPointCloud(long nat, long fileDescriptor, long textureId, double[] pcValues, int width, int xOverlap, int yOverlap, int xMinus, int yMinus, boolean isOpenSet);

    private static native void nUploadMeshResult(long nat, int modelType, long fileDescriptorM, int readerTag, long fileDescriptorD, int pciTag, long fileDescriptorP, boolean isSaveUploadFile);

    private static native void nSetBackgroundTransparent(long nat);

    private static native void nSetBackgroundImage(long nat, String imagePath);

    private static native void nResetResource(long nat);

    private static native void nEnterPointCloudEditMode(long nat, OnPointsChangedCallback callback);

    private static native void nExitPointCloudEditMode(long nat);

    private static native void nRecoverEdit(long nat);

    private static native void nRevokeEdit(long nat);

    private static native void nCancelEdit(long nat);

    private static native void nFinishEdit(long nat, OBScanPointClouds obScanPointCloud);

    private static native void nSetEraserThickness(long nat, float thickness);

    private static native int nGetPCEditRecoverStackSize(long nat);

    private static native int nGetPCEditRevokeStackSize(long nat);

    private static native int nGetPCPointsCount(long nat);

    private static native void nClearCurrentPointCloud(long nat);

    private static native void nClearWindow(long nat);

    private static native void nRelease(long nat);

    public void updateCurrentPointCloud(long timestamp, long add2bgPCHandle, double[] pcValues, int param1, int param2, int pointSize, int pcTextureLength) {
        checkInitialized();
        nUpdateCurrentPointCloud(nativeHandle, timestamp, add2bgPCHandle, pcValues, param1, param2, pointSize, pcTextureLength);
    }

    public void updateModelPointCloudWithColor(long timestamp, long textureId, long add2modelbyteBufferHandle, double[] pcValues, int width, int currentRenderMode) {

        checkInitialized();
        nUpdateModelPointCloudWithColor(nativeHandle, timestamp, textureId, add2modelbyteBufferHandle, pcValues, width, currentRenderMode);
    }

    public void uploadTexturizationModel(String modelFilePath) {
        checkInitialized();
        nUploadTexturizationModel(nativeHandle, modelFilePath);
    }

    public void uploadOptimizationModel(String modelFilePath) {
        checkInitialized();
        nUploadOptimizationModel(nativeHandle, modelFilePath);
    }

    public void uploadMeshlizationModel(String modelFilePath) {
        checkInitialized();
        nUploadMeshlizationModel(nativeHandle, modelFilePath);
    }


    public void updateModelPointCloud(long fileDescriptor, long textureId, double[] pcValues, int width, int xOverlap, int yOverlap, int xMinus, int yMinus, boolean isOpenSet) {
        checkInitialized();
        nUpdateModelPointCloud(nativeHandle, fileDescriptor, textureId, pcValues, width, xOverlap, yOverlap, xMinus, yMinus, isOpenSet);
    }

    public void uploadMeshResult(int modelType, long fileDescriptorM, int readerTag, long fileDescriptorD, int pciTag, long fileDescriptorP, boolean isSaveUploadFile) {
        checkInitialized();
        nUploadMeshResult(nativeHandle, modelType, fileDescriptorM, readerTag, fileDescriptorD, pciTag, fileDescriptorP, isSaveUploadFile);

    }

    public void setModelAutoRotate(boolean enable) {
        checkInitialized();
        nSetModelAutoRotate(nativeHandle, enable);
    }

    public boolean getIsModelResultWithTexture() {
        checkInitialized();
        return nGetIsModelResultWithTexture(nativeHandle);
    }

    public void switchModelResultRenderMode() {
        checkInitialized();
        nSwitchModelResultRenderMode(nativeHandle);
    }

    /**
     * Holds the lock for the whole native step, so release waits until the current frame finishes.
     */
    public void step() {
        synchronized (lock) {
            checkInitialized();
            nStep(nativeHandle);
        }
    }

    public void resize(int width, int height) {
        checkInitialized();
        nResize(nativeHandle, width, height);
    }

    public void resetResource() {
        checkInitialized();
        nResetResource(nativeHandle);
    }

    public void clearCurrentPointCloud() {
        checkInitialized();
        nClearCurrentPointCloud(nativeHandle);
    }

    public void clearWindow() {
        checkInitialized();
        nClearWindow(nativeHandle);
    }

    public int getPCPointsCount() {
        checkInitialized();
        return nGetPCPointsCount(nativeHandle);
    }

    public void mouseMove(float x, float y) {
        checkInitialized();
        nMouseMoveEvent(nativeHandle, x, y);
    }

    public void mouseButtonPress(float x, float y, int buttons) {
        checkInitialized();
        nMouseButtonPressEvent(nativeHandle, x, y, buttons);
    }

    public void mouseButtonRelease(float x, float y, int buttons) {
        checkInitialized();
        nMouseButtonReleaseEvent(nativeHandle, x, y, buttons);
    }

    public void resetView() {
        checkInitialized();
        nResetView(nativeHandle);
    }

    public void setBackgroundTransparent() {
        checkInitialized();
        nSetBackgroundTransparent(nativeHandle);

    }

    /**
     * The native call runs only for a non-empty path to an existing file; anything else, a null
     * path included, is logged and the current background stays.
     */
    public void setBackgroundImage(String imagePath) {
        checkInitialized();
        if (!TextUtils.isEmpty(imagePath) && FileUtils.fileExists(imagePath)) {
            nSetBackgroundImage(nativeHandle, imagePath);
        } else {
            Logger.error("setBackgroundImage: invalid image path!");
        }
    }

    /**
     * The callback is handed to native code; this class never calls it itself.
     */
    public void enterPointCloudEditMode(OnPointsChangedCallback callback) {
        checkInitialized();
        nEnterPointCloudEditMode(nativeHandle, callback);

    }

    public void exitPointCloudEditMode() {
        checkInitialized();
        nExitPointCloudEditMode(nativeHandle);
    }

    public void recoverEdit() {
        checkInitialized();
        nRecoverEdit(nativeHandle);
    }

    public void revokeEdit() {
        checkInitialized();
        nRevokeEdit(nativeHandle);
    }

    public void cancelEdit() {
        checkInitialized();
        nCancelEdit(nativeHandle);
    }

    /**
     * Creates an empty OBScanPointClouds that the native call fills with the edited result before
     * it is logged and returned.
     */
    public OBScanPointClouds finishEdit() {
        checkInitialized();
        OBScanPointClouds obScanPointClouds = new OBScanPointClouds();
        nFinishEdit(nativeHandle, obScanPointClouds);
        Logger.debug(obScanPointClouds.toString());
        return obScanPointClouds;
    }

    public void setEraserThickness(float thickness) {
        checkInitialized();
        nSetEraserThickness(nativeHandle, thickness);
    }

    public int getPCEditRecoverStackSize() {
        checkInitialized();
        return nGetPCEditRecoverStackSize(nativeHandle);
    }

    public int getPCEditRevokeStackSize() {
        checkInitialized();
        return nGetPCEditRevokeStackSize(nativeHandle);
    }

    /**
     * Reads the handle without the lock, so it guards against use after release only for calls
     * that do not overlap release.
     */
    public final void checkInitialized() {
        if (nativeHandle == 0) {
            throw new RuntimeException("The OsgMainApp is uninitialized!");
        }
    }

    /**
     * Safe to call twice: the second call sees a zero handle and does nothing.
     */
    public void release() {
        synchronized (lock) {
            if (nativeHandle != 0) {
                nRelease(nativeHandle);
                nativeHandle = 0;
            }
        }
    }

    static {
        // Runs once when the class initializes; if the library is missing, loading this class
        // fails and no native method can be bound.
        System.loadLibrary("osgNativeLib");
    }


}
