/*
 * Wraps one native scan session, identified by the inherited handle, as a set of Java calls:
 * createScan with a checked config, then capture settings, preview, start, pause and stop, rewind,
 * the post-processing calls optimization, meshlization and texturization, export, and the result
 * getters. Every public method first calls throwInitializeException, then passes handle to a
 * static native method with the same name prefixed by n. Structured data crosses as byte arrays
 * through OBScanLocalUtils. Configs are wrapped into bytes before a call; result objects hand
 * their array to native code and are then parsed back. A false return from either step becomes an
 * OBScanException.
 */
package com.selvalix.orbbecscan;

import android.text.TextUtils;
import android.util.Log;

import com.selvalix.orbbecscan.datatype.OBScanCloudBBox;
import com.selvalix.orbbecscan.datatype.OBScanMaterialTexturedMesh;
import com.selvalix.orbbecscan.datatype.OBScanMeshlizationConfig;
import com.selvalix.orbbecscan.datatype.OBScanModeConfig;
import com.selvalix.orbbecscan.datatype.OBScanOptimizationConfig;
import com.selvalix.orbbecscan.datatype.OBScanPointColorClouds;
import com.selvalix.orbbecscan.datatype.OBScanTriangleMesh;

/**
 * The scan calculation session is created according to the scan mode configuration.
 * It holds all the related data structure of the scan. Through it you can obtain scan statistics, such as scan data, scan progress, etc.
 * You can control the start, pause, stop of scanning and the parameters of the calculation process.
 */
public class OBScanSession extends LobsClass {

    /**
     * Callback type the native progress methods are declared against. Each public operation builds
     * an anonymous instance of it that forwards every progress value unchanged to the caller's
     * OBScanProgressListener, so native code only ever holds this private adapter type.
     */
    private interface OBScanProgressListenerImpl {
        void onProgress(float progress);
    }

    /**
     * Log tag for the warnings written by checkConfigSupported and
     * updateOptimizationResultWithIndex.
     */
    private static final String TAG = "OBScanSession";

    /**
     * Protected, so only the package and subclasses create sessions, from a handle obtained
     * elsewhere; the handle field itself belongs to LobsClass.
     */
    protected OBScanSession(long handle) {
        this.handle = handle;
    }

    /**
     * Checks whether the config is supported by scanner.
     * @param config scan session config
     * @return true if the config is supported by scanner, otherwise false.
     */
    public boolean checkConfigSupported(OBScanConfig config) {
        throwInitializeException();
        // Stays true unless the native check throws; the argument checks below throw
        // OBScanException instead of making the result false.
        boolean result = true;
        if (config == null) {
            throw new OBScanException("Invalid argument, config is null!");
        }
        OBScanModeConfig scanModeConfig = config.getScanModeConfig();
        String name = config.getName();
        if (scanModeConfig == null) {
            throw new OBScanException("Invalid config, the scanModeConfig is null!");
        }
        // TextUtils.isEmpty treats a null name and "" the same, so both are rejected.
        if (TextUtils.isEmpty(name)) {
            throw new OBScanException("Invalid config, the name is empty!");
        }
        // The mode config's bytes must be wrapped successfully before invokeGetBytes reads them
        // for the native call.
        if (!OBScanLocalUtils.invokeWrapBytes(scanModeConfig)) {
            throw new OBScanException("checkConfigSupported wrap scanModeConfig bytes failed!");
        }
        // Any Exception from the native check is caught, logged with its message and turned into a
        // false return, so this method reports native failure as a boolean.
        try {
            nCheckConfigSupported(
                    handle,
                    OBScanLocalUtils.invokeGetBytes(scanModeConfig),
                    name
            );
        } catch (Exception e) {
            result = false;
            Log.w(TAG, "checkConfigSupported: " + e.getMessage());
        }
        return result;
    }

    /**
     * Create current scan, call createScan() method to make the session into scanning state.
     * @param config scan session config
     */
    public void createScan(OBScanConfig config) {
        throwInitializeException();
        if (config == null) {
            throw new OBScanException("Invalid argument, config is null!");
        }
        OBScanModeConfig scanModeConfig = config.getScanModeConfig();
        String name = config.getName();
        if (scanModeConfig == null) {
            throw new OBScanException("Invalid config, the scanModeConfig is null!");
        }
        if (TextUtils.isEmpty(name)) {
            throw new OBScanException("Invalid config, the name is empty!");
        }
        if (!OBScanLocalUtils.invokeWrapBytes(scanModeConfig)) {
            throw new OBScanException("checkConfigSupported wrap scanModeConfig bytes failed!");
        }
        // Same checks as checkConfigSupported, but nothing is caught here: a native failure
        // reaches the caller directly.
        nCreateScan(
                handle,
                OBScanLocalUtils.invokeGetBytes(scanModeConfig),
                name
        );
    }

    /**
     * Set IR exposure time for current scan before starting scan.
     * @param exposureTime ir exposure time
     */
    public void configIrExposureTime(int exposureTime) {
        throwInitializeException();
        // The exposure value is forwarded as given, with no range check on the Java side; the same
        // holds for the gain, laser current and fill-light setters below.
        nConfigIrExposureTime(handle, exposureTime);
    }

    /**
     * Set color exposure time for current scan before starting scan.
     * @param exposureTime color exposure time
     */
    public void configColorExposureTime(int exposureTime) {
        throwInitializeException();
        nConfigColorExposureTime(handle, exposureTime);
    }

    /**
     * Run preview before starting scanning.
     */
    public void preview() {
        throwInitializeException();
        nPreview(handle);
    }

    /**
     * Run preview again.
     */
    public void rePreview() {
        throwInitializeException();
        nRePreview(handle);
    }

    /**
     * Start scanning, make scan session into scanning state.
     */
    public void start() {
        throwInitializeException();
        nStart(handle);
    }

    /**
     * Pause scan.
     * @param enable pause scan or not
     */
    public void pause(boolean enable) {
        throwInitializeException();
        // The flag is passed straight to native code, so pause(false) uses the same call as
        // pause(true).
        nPause(handle, enable);
    }

    /**
     * Stop the scan.
     * @param listener stop progress listener
     */
    public void stop(OBScanProgressListener listener) {
        throwInitializeException();
        // The listener is checked before the adapter is built, so the adapter's forwarding call
        // never runs on a null listener.
        if (listener == null) {
            throw new OBScanException("Invalid argument, listener is null!");
        }
        nStop(handle, new OBScanProgressListenerImpl() {
            @Override
            public void onProgress(float progress) {
                listener.onProgress(progress);
            }
        });
    }

    /**
     * Rewind back to the specified frame.
     * @param frameIndex frame index aim to rewind
     * @param preview have preview or not after rewind
     */
    public int rewindPreview(int frameIndex, boolean preview) {
        throwInitializeException();
        // Returns the native int unchanged; the preview flag becomes the native parameter named
        // run.
        return nRewindPreview(handle, frameIndex, preview);
    }

    /**
     * Commit rewind.
     */
    public void rewindCommit() {
        throwInitializeException();
        nRewindCommit(handle);
    }

    /**
     * Get voxel size range if run optimization.
     * @return voxel size range
     */
    public float[] getOptimizationVoxelSizeRange() {
        throwInitializeException();
        // The native array is returned as is, with no length check in Java.
        return nGetOptimizationVoxelSizeRange(handle);
    }

    /**
     * Scan optimization, merge all point clouds into a whole scanned object of point cloud.
     * @param listener optimization progress listener
     * @param optimizationConfig optimization config
     */
    public void optimization(
            OBScanProgressListener listener,
            OBScanOptimizationConfig optimizationConfig) {
        throwInitializeException();
        // Checks run in this order: listener, config, then wrapping the config bytes. Only after
        // all three pass does the native call receive the adapter followed by the config bytes.
        if (listener == null) {
            throw new OBScanException("Invalid argument, listener is null!");
        }
        if (optimizationConfig == null) {
            throw new OBScanException("Invalid argument, optimizationConfig is null!");
        }
        if (!OBScanLocalUtils.invokeWrapBytes(optimizationConfig)) {
            throw new OBScanException("optimization wrap bytes failed!");
        }
        nOptimization(
                handle,
                new OBScanProgressListenerImpl() {
                    @Override
                    public void onProgress(float progress) {
                        listener.onProgress(progress);
                    }
                },
                OBScanLocalUtils.invokeGetBytes(optimizationConfig)
        );
    }

    /**
     * Cancel optimization.
     */
    public void cancelOptimization() {
        throwInitializeException();
        nCancelOptimization(handle);
    }

    /**
     * Get final triangle number range if run meshlization.
     * @return final triangle number range
     */
    public int[] getMeshFinalTriangleNumberRange() {
        throwInitializeException();
        // The native int array is returned directly, as with the voxel size range.
        return nGetMeshFinalTriangleNumberRange(handle);
    }

    /**
     * Scan meshlization, generate triangle mesh base on optimization result.
     * @param listener meshlization progress listener
     * @param meshlizationConfig meshlization config
     */
    public void meshlization(
            OBScanProgressListener listener,
            OBScanMeshlizationConfig meshlizationConfig
    ) {
        throwInitializeException();
        // Follows the same check and wrap sequence as optimization, with the meshlization config
        // in place of the optimization config.
        if (listener == null) {
            throw new OBScanException("Invalid argument, listener is null!");
        }
        if (meshlizationConfig == null) {
            throw new OBScanException("Invalid argument, meshlizationConfig is null!");
        }
        if (!OBScanLocalUtils.invokeWrapBytes(meshlizationConfig)) {
            throw new OBScanException("meshlization wrap bytes failed!");
        }
        nMeshlization(
                handle,
                new OBScanProgressListenerImpl() {
                    @Override
                    public void onProgress(float progress) {
                        listener.onProgress(progress);
                    }
                },
                OBScanLocalUtils.invokeGetBytes(meshlizationConfig)
        );
    }

    /**
     * Cancel meshlization.
     */
    public void cancelMeshlization() {
        throwInitializeException();
        nCancelMeshlization(handle);
    }

    /**
     * Scan texturization, generate textured-mesh base on meshlization result.
     * @param listener texturization progress listener
     */
    public void texturization(OBScanProgressListener listener) {
        throwInitializeException();
        // Takes no config, so the listener is the only argument checked before the native call.
        if (listener == null) {
            throw new OBScanException("Invalid argument, listener is null!");
        }
        nTexturization(
                handle,
                new OBScanProgressListenerImpl() {
                    @Override
                    public void onProgress(float progress) {
                        listener.onProgress(progress);
                    }
                }
        );
    }

    /**
     * Cancel texturization.
     */
    public void cancelTexturization() {
        throwInitializeException();
        nCancelTexturization(handle);
    }

    /**
     * Export scanned object data to disk.
     * @param format exported format
     * @param step need post processing steps, optimization/meshlization/texturization.
     * @param filePath path to saving file
     * @param listener export progress listener
     */
    public void export(
            OBScanExportFormat format,
            OBScanPostProcessing step,
            String filePath,
            OBScanProgressListener listener
    ) {
        throwInitializeException();
        // Checks run in this order: format, filePath, listener, step. The first one that fails
        // sets the exception message.
        if (format == null) {
            throw new OBScanException("Invalid argument, format is null!");
        }
        if (TextUtils.isEmpty(filePath)) {
            throw new OBScanException("Invalid argument, fileName is empty!");
        }
        if (listener == null) {
            throw new OBScanException("Invalid argument, listener is null!");
        }
        if (step == null) {
            throw new OBScanException("Invalid argument, step is null!");
        }
        // Both enums cross to native code as their value() integers, not as objects.
        nExport(
                handle,
                format.value(),
                step.value(),
                filePath,
                new OBScanProgressListenerImpl() {
                    @Override
                    public void onProgress(float progress) {
                        listener.onProgress(progress);
                    }
                }
        );
    }

    /**
     * Get scan model point color cloud.
     * @return model point color cloud
     */
    public OBScanPointColorClouds getModelPointColorClouds() {
        throwInitializeException();
        // A new empty object supplies the byte array the native call receives. Parsing afterwards
        // fills that same object, and a false parse throws, so no unparsed object is returned. The
        // five getters below follow the same sequence.
        OBScanPointColorClouds pointColorClouds = new OBScanPointColorClouds();
        nGetModelPointColorClouds(handle, OBScanLocalUtils.invokeGetBytes(pointColorClouds));
        if (!OBScanLocalUtils.invokeParseBytes(pointColorClouds)) {
            throw new OBScanException("getModelPointColorClouds parse bytes error!");
        }
        return pointColorClouds;
    }

    /**
     * Get current scan model point color cloud bounding box.
     * @return model point color cloud bounding box
     */
    public OBScanCloudBBox getModelPointColorCloudsBBox() {
        throwInitializeException();
        // Bounding box of the model point clouds, fetched with the same byte array and parse
        // sequence.
        OBScanCloudBBox bBox = new OBScanCloudBBox();
        nGetModelPointColorCloudsBBox(handle, OBScanLocalUtils.invokeGetBytes(bBox));
        if (!OBScanLocalUtils.invokeParseBytes(bBox)) {
            throw new OBScanException("getModelPointColorCloudsBBox parse bytes error!");
        }
        return bBox;
    }

    /**
     * Get scan optimization result.
     * @return optimization result
     */
    public OBScanPointColorClouds getOptimizationResult() {
        throwInitializeException();
        OBScanPointColorClouds pointColorClouds = new OBScanPointColorClouds();
        // Returns the same type as getModelPointColorClouds but reads the optimization result
        // through a different native call.
        nGetOptimizationResult(handle, OBScanLocalUtils.invokeGetBytes(pointColorClouds));
        if (!OBScanLocalUtils.invokeParseBytes(pointColorClouds)) {
            throw new OBScanException("getOptimizationResult parse bytes error!");
        }
        return pointColorClouds;
    }

    /**
     * Get scan optimization result bounding box.
     * @return optimization result bounding box
     */
    public OBScanCloudBBox getOptimizationResultBBox() {
        throwInitializeException();
        OBScanCloudBBox bBox = new OBScanCloudBBox();
        nGetOptimizationResultBBox(handle, OBScanLocalUtils.invokeGetBytes(bBox));
        if (!OBScanLocalUtils.invokeParseBytes(bBox)) {
            throw new OBScanException("getOptimizationResultBBox parse bytes error!");
        }
        return bBox;
    }

    /**
     * Get scan meshlization result.
     * @return meshlization result
     */
    public OBScanTriangleMesh getMeshlizationResult() {
        throwInitializeException();
        OBScanTriangleMesh mesh = new OBScanTriangleMesh();
        // The meshlization result is parsed into an OBScanTriangleMesh, not into a point cloud
        // object.
        nGetMeshlizationResult(handle, OBScanLocalUtils.invokeGetBytes(mesh));
        if (!OBScanLocalUtils.invokeParseBytes(mesh)) {
            throw new OBScanException("getMeshlizationResult parse bytes error!");
        }
        return mesh;
    }

    /**
     * Get scan meshlization result bounding box.
     * @return meshlization result bounding box
     */
    public OBScanCloudBBox getMeshlizationResultBBox() {
        throwInitializeException();
        OBScanCloudBBox bBox = new OBScanCloudBBox();
        nGetMeshlizationResultBBox(handle, OBScanLocalUtils.invokeGetBytes(bBox));
        if (!OBScanLocalUtils.invokeParseBytes(bBox)) {
            throw new OBScanException("getMeshlizationResultBBox parse bytes error!");
        }
        return bBox;
    }

    /**
     * Get scan texturization result.
     * @return texturization result
     */
    public OBScanMaterialTexturedMesh getTexturizationResult() {
        throwInitializeException();
        OBScanMaterialTexturedMesh texturedMesh = new OBScanMaterialTexturedMesh();
        // The texturization result is parsed into an OBScanMaterialTexturedMesh; its bounding box
        // comes from getTexturizationResultBBox.
        nGetTexturizationResult(handle, OBScanLocalUtils.invokeGetBytes(texturedMesh));
        if (!OBScanLocalUtils.invokeParseBytes(texturedMesh)) {
            throw new OBScanException("getTexturizationResult parse bytes error!");
        }
        return texturedMesh;
    }

    /**
     * Get scan texturization result bounding box.
     * @return texturization result bounding box
     */
    public OBScanCloudBBox getTexturizationResultBBox() {
        throwInitializeException();
        OBScanCloudBBox bBox = new OBScanCloudBBox();
        nGetTexturizationResultBBox(handle, OBScanLocalUtils.invokeGetBytes(bBox));
        if (!OBScanLocalUtils.invokeParseBytes(bBox)) {
            throw new OBScanException("getTexturizationResultBBox parse bytes error!");
        }
        return bBox;
    }

    /**
     * Initializes the optimization configuration according to the scan status.
     * @param optimizationConfig optimization config
     */
    public void optimizationConfigInit(OBScanOptimizationConfig optimizationConfig) {
        throwInitializeException();
        if (optimizationConfig == null) {
            throw new OBScanException("Invalid argument, config is null!");
        }
        // Unlike optimization, the caller's object is not wrapped first. Its current byte array
        // goes to native code and the same instance is parsed again in place, so the caller's own
        // object holds the result.
        nOptimizationConfigInit(handle, OBScanLocalUtils.invokeGetBytes(optimizationConfig));
        if(!OBScanLocalUtils.invokeParseBytes(optimizationConfig)) {
            throw new OBScanException("optimizationConfigInit parse bytes error!");
        }
    }

    /**
     * Initializes the meshlization configuration according to the scan status.
     * @param meshlizationConfig meshlization config
     */
    public void meshlizationConfigInit(OBScanMeshlizationConfig meshlizationConfig) {
        throwInitializeException();
        if (meshlizationConfig == null) {
            throw new OBScanException("Invalid argument, config is null!");
        }
        // Same in-place sequence as optimizationConfigInit, using the meshlization config.
        nMeshlizationConfigInit(handle, OBScanLocalUtils.invokeGetBytes(meshlizationConfig));
        if(!OBScanLocalUtils.invokeParseBytes(meshlizationConfig)) {
            throw new OBScanException("meshlizationConfigInit parse bytes error!");
        }
    }

    /**
     * Free model point cloud buffer to save memory.
     */
    public void releaseModelClouds() {
        throwInitializeException();
        nReleaseModelClouds(handle);
    }

    /**
     * Set ir gain for current scan session.
     * @param gain ir gain
     */
    public void configIrGain(int gain) {
        throwInitializeException();
        nConfigIrGain(handle, gain);
    }

    /**
     * Set laser current for current scan session.
     * @param current laser current
     */
    public void configLaserCurrent(int current) {
        throwInitializeException();
        nConfigLaserCurrent(handle, current);
    }

    /**
     * Enable or disable the removal of planar areas
     * in the scanning distance to reduce scan noise.
     * @param enable remove planar areas or not
     */
    public void planeRemove(boolean enable) {
        throwInitializeException();
        nPlaneRemove(handle, enable);
    }

    /**
     * Set scans allowable depth range.
     * @param minDepth min depth
     * @param maxDepth max depth
     */
    public void configDepthRange(int minDepth, int maxDepth) {
        throwInitializeException();
        // Both bounds are forwarded exactly as given.
        nConfigDepthRange(handle, minDepth, maxDepth);
    }

    /**
     * Get scans allowable depth range.
     * @return [minDepth, maxDepth]
     */
    public int[] getDepthRange() {
        throwInitializeException();
        // The native array is returned as is; per the doc above it holds minDepth then maxDepth.
        return nGetDepthRange(handle);
    }

    /**
     * Enable or disable the removal of turntable planar areas in the scanning
     * distance to reduce scan noise.
     * @param enable remove planar areas or not
     */
    public void turntablePlaneRemove(boolean enable) {
        throwInitializeException();
        nTurntablePlaneRemove(handle, enable);
    }

    /**
     * update optimization result with deleted point indices.
     * @param deletedIndices index of deleted points
     */
    public void updateOptimizationResultWithIndex(int[] deletedIndices) {
        throwInitializeException();
        // An empty array logs a warning and returns without a native call. A null array throws
        // NullPointerException here, because length is read before any other check.
        if (deletedIndices.length == 0) {
            Log.w(TAG, "updateOptimizationResultWithIndex: no points deleted, don't need to update!");
            return;
        }
        nUpdateOptimizationResultWithIndex(handle, deletedIndices);
    }

    /**
     * Get current post processing step.
     * @return current post processing step
     */
    public OBScanPostProcessing getPostProcessingStep() {
        throwInitializeException();
        // The native step integer is mapped to an enum constant through OBScanPostProcessing.get.
        return OBScanPostProcessing.get(nGetPostProcessingStep(handle));
    }

    /**
     * Get scan session mode config.
     * @return scan mode config
     */
    public OBScanModeConfig getScanModeConfig() {
        throwInitializeException();
        // A new OBScanModeConfig is filled from the native session using the same get-bytes then
        // parse sequence as the result getters.
        OBScanModeConfig config = new OBScanModeConfig();
        nGetScanModeConfig(handle, OBScanLocalUtils.invokeGetBytes(config));
        if (!OBScanLocalUtils.invokeParseBytes(config)) {
            throw new OBScanException("getScanModeConfig failed: parse bytes failed!");
        }
        return config;
    }

    /**
     * Get session name.
     * @return session name
     */
    public String getSessionName() {
        throwInitializeException();
        return nGetSessionName(handle);
    }

    /**
     * Get scan name.
     * @return scan name
     */
    public String getScanName() {
        throwInitializeException();
        return nGetScanName(handle);
    }

    /**
     * Get scan unique id.
     * @return scan unique id
     */
    public long getScanUniqueId() {
        throwInitializeException();
        return nGetScanUniqueId(handle);
    }

    /**
     * Rename current session.
     * @param name session name
     */
    public void rename(String name) {
        throwInitializeException();
        // The name is forwarded without a null or empty check, unlike the name checked by
        // createScan.
        nRename(handle, name);
    }

    /**
     * Rename current scan.
     * @param name scan name
     */
    public void renameScan(String name) {
        throwInitializeException();
        nRenameScan(handle, name);
    }

    /**
     * Get all cached files root directory path.
     * @return root directory path
     */
    public String getDataAbsoluteDir() {
        throwInitializeException();
        return nGetDataAbsoluteDir(handle);
    }

    /**
     * Get scanned frames.
     * @return scanned frames
     */
    public int getScannedFrames() {
        throwInitializeException();
        return nGetScannedFrames(handle);
    }

    /**
     * Used to temporarily close and open color light fill.
     */
    public void configColorFillLight(boolean enable) {
        throwInitializeException();
        nConfigColorFillLight(handle, enable);
    }

    /**
     * Get streaming bit rate.
     * @return streaming bit rate
     */
    public float getStreamingBitRate() {
        throwInitializeException();
        return nGetStreamingBitRate(handle);
    }

    /**
     * Destroy current scan.
     */
    public void destroy() {
        throwInitializeException();
        nDestroy(handle);
        // The handle is zeroed only after the native destroy returns, so later calls on this
        // object pass 0 rather than the destroyed handle. If nDestroy throws, the handle is left
        // unchanged.
        handle = 0;
    }

    /**
     * Delete all data and destroy the scan session.
     */
    public void deleteDataAndDestroy() {
        throwInitializeException();
        nDeleteDataAndDestroy(handle);
        // Zeroed after the native call, as in destroy, so this object no longer carries the old
        // handle.
        handle = 0;
    }

    // native method
    private static native void nCheckConfigSupported(long handle, byte[] data, String name);
    /**
     * Every native method is static and takes the handle explicitly, so native code reaches the
     * session only through that argument. byte[] parameters carry either wrapped config bytes or a
     * result object's array that is parsed afterwards.
     */
    private static native void nCreateScan(long handle, byte[] data, String name);
    private static native void nConfigIrExposureTime(long handle, int time);
    private static native void nConfigColorExposureTime(long handle, int time);
    private static native void nPreview(long handle);
    private static native void nRePreview(long handle);
    private static native void nStart(long handle);
    private static native void nPause(long handle, boolean enable);
    /**
     * Callback parameters use the private adapter type, so native code calls onProgress on the
     * adapter, never on the caller's listener directly.
     */
    private static native void nStop(long handle, OBScanProgressListenerImpl callback);
    private static native int nRewindPreview(long handle, int frameIndex, boolean run);
    private static native void nRewindCommit(long handle);
    private static native float[] nGetOptimizationVoxelSizeRange(long handle);
    private static native void nOptimization(long handle, OBScanProgressListenerImpl callback, byte[] data);
    private static native void nCancelOptimization(long handle);
    private static native int[] nGetMeshFinalTriangleNumberRange(long handle);
    private static native void nMeshlization(long handle, OBScanProgressListenerImpl callback, byte[] data);
    private static native void nCancelMeshlization(long handle);
    private static native void nTexturization(long handle, OBScanProgressListenerImpl callback);
    private static native void nCancelTexturization(long handle);
    private static native void nExport(long handle, int format, int step, String path, OBScanProgressListenerImpl callback);
    private static native void nGetModelPointColorClouds(long handle, byte[] data);
    private static native void nGetModelPointColorCloudsBBox(long handle, byte[] data);
    private static native void nGetOptimizationResult(long handle, byte[] data);
    private static native void nGetOptimizationResultBBox(long handle, byte[] data);
    private static native void nGetMeshlizationResult(long handle, byte[] data);
    private static native void nGetMeshlizationResultBBox(long handle, byte[] data);
    private static native void nGetTexturizationResult(long handle, byte[] data);
    private static native void nGetTexturizationResultBBox(long handle, byte[] data);
    private static native void nOptimizationConfigInit(long handle, byte[] data);
    private static native void nMeshlizationConfigInit(long handle, byte[] data);
    private static native void nReleaseModelClouds(long handle);
    private static native void nConfigIrGain(long handle, int gain);
    private static native void nConfigLaserCurrent(long handle, int current);
    private static native void nPlaneRemove(long handle, boolean enable);
    private static native void nConfigDepthRange(long handle, int minDepth, int maxDepth);
    private static native int[] nGetDepthRange(long handle);
    private static native void nTurntablePlaneRemove(long handle, boolean enable);
    private static native void nUpdateOptimizationResultWithIndex(long handle, int[] indices);
    private static native int nGetPostProcessingStep(long handle);
    private static native void nGetScanModeConfig(long handle, byte[] data);
    private static native String nGetSessionName(long handle);
    private static native String nGetScanName(long handle);
    private static native long nGetScanUniqueId(long handle);
    private static native void nRename(long handle, String name);
    private static native void nRenameScan(long handle, String name);
    private static native String nGetDataAbsoluteDir(long handle);
    private static native int nGetScannedFrames(long handle);
    private static native void nConfigColorFillLight(long handle, boolean enable);
    private static native float nGetStreamingBitRate(long handle);
    private static native void nDestroy(long handle);
    private static native void nDeleteDataAndDestroy(long handle);
}
