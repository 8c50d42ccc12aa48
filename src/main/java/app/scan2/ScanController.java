/*
 * Connects the device-level scanner controller, held as scanDevice, to the scan screen. The
 * constructor registers connectionListener and installs the frame, color, display, IR and event
 * listeners on scanDevice, after which the device drives every callback. Color images are copied
 * into previewBytes under previewLock and blended into each display image for previewListener.
 * Scan frames publish the frame id and a debounced tracking status, and draw clouds into the
 * activity reached through previewHolder and modelHolder. Device events and connection changes
 * become LiveData values. previewListener, irListener and both holders are read on each callback,
 * so nothing is shown until they are set.
 */
package app.scan2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.selvetra.crealityscan.databinding.ActivityScanBinding;
import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.utils.ImageUtil;
import com.selvalix.orbbecscan.OBScanDistanceAdvice;
import com.selvalix.orbbecscan.OBScanFrame;
import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.OBScanTrackingStatus;
import com.selvalix.orbbecscan.datatype.OBScanImageData;
import com.selvalix.orbbecscan.datatype.OBScanMaterialTexturedMesh;
import com.selvalix.orbbecscan.datatype.OBScanPointClouds;
import com.selvalix.orbbecscan.datatype.OBScanPointColorClouds;
import com.selvalix.orbbecscan.datatype.OBScanPose;
import com.selvalix.orbbecscan.datatype.OBScanTriangleMesh;

import java.io.File;

import app.listeners.ScanActivityCallback;
import app.listeners.ScanActivityListener;
import app.scan.DeviceConnectionListener;
import app.scan.FrameListener;
import app.scan.ScanEventListener;
import app.scan.ScanImageListener;
import livedata.VersionedLiveData;
import log.Logger;

public class ScanController {

    public static ScanController instance;
    public Context context;
    public PreviewHolder previewHolder;
    public ModelUpdateHolder modelHolder;
    public app.scan.ScanController scanDevice;

    /**
     * This starts true in the constructor; connectionListener posts only on a change, so it
     * carries each connect and disconnect once.
     */
    public VersionedLiveData<Boolean> connected = new VersionedLiveData<>();
    public VersionedLiveData<OBScanDistanceAdvice> advice = new VersionedLiveData<>();
    public VersionedLiveData<OBScanTrackingStatus> trackingStatus = new VersionedLiveData<>();
    public VersionedLiveData<Integer> frameId = new VersionedLiveData<>();
    public VersionedLiveData<OBScanPointColorClouds> pointClouds = new VersionedLiveData<>();
    public VersionedLiveData<Integer> optimizeProgress = new VersionedLiveData<>();
    public VersionedLiveData<OBScanStatus> optimizeStatus = new VersionedLiveData<>();
    public VersionedLiveData<OBScanTriangleMesh> meshResult = new VersionedLiveData<>();
    public VersionedLiveData<Integer> meshProgress = new VersionedLiveData<>();
    public VersionedLiveData<OBScanStatus> meshStatus = new VersionedLiveData<>();
    public VersionedLiveData<OBScanMaterialTexturedMesh> textureResult = new VersionedLiveData<>();
    public VersionedLiveData<Integer> textureProgress = new VersionedLiveData<>();
    public VersionedLiveData<OBScanStatus> textureStatus = new VersionedLiveData<>();
    public VersionedLiveData<String> resetViewEvents = new VersionedLiveData<>();
    public VersionedLiveData<Integer> pointCloudRenderMode = new VersionedLiveData<>();
    public VersionedLiveData<Boolean> modelTextured = new VersionedLiveData<>();
    public VersionedLiveData<Pair<String, Boolean>> touchEnabledEvents = new VersionedLiveData<>();
    public VersionedLiveData<Pair<String, File>> fileEvents = new VersionedLiveData<>();

    public VersionedLiveData<String> frameBufferEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> previewFramesEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> scanFailedEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> reconnectEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> clearOsgWindowEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> fullScreenEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> clearPointCloudEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> textureLoadedEvents = new VersionedLiveData<>();
    public VersionedLiveData<Integer> pointCountLive = new VersionedLiveData<>();
    public VersionedLiveData<Integer> undoCount = new VersionedLiveData<>();
    public VersionedLiveData<Integer> redoCount = new VersionedLiveData<>();
    public VersionedLiveData<String> pointCountEvents = new VersionedLiveData<>();
    public VersionedLiveData<String> enterEditMode = new VersionedLiveData<>();
    public VersionedLiveData<String> exitEditMode = new VersionedLiveData<>();
    public VersionedLiveData<String> revokeEdit = new VersionedLiveData<>();
    public VersionedLiveData<String> recoverEdit = new VersionedLiveData<>();
    public VersionedLiveData<String> finishEdit = new VersionedLiveData<>();
    public VersionedLiveData<String> cancelEdit = new VersionedLiveData<>();
    public VersionedLiveData<Float> eraserSize = new VersionedLiveData<>();
    public int scanStep = 1;
    public final Object lock = new Object();

    public ScanController(Context context){
        this.context = context;
        // This is set to true before the device state is read. If the device is already connected,
        // onConnected sees TRUE and posts nothing; otherwise the else branch below replaces it
        // with false.
        connected.setValue(true);
        scanDevice  = app.scan.ScanController.getInstance(context);
        // report the current connection state once, then keep listening
        DeviceConnectionListener listener = connectionListener;
        if (listener != null) {
            // under the list's lock, so a connect that arrives meanwhile is reported once, after this
            synchronized (scanDevice.deviceConnectionListeners) {
                scanDevice.deviceConnectionListeners.add(listener);
                if (scanDevice.connected) {
                    listener.onConnected();
                } else {
                    // set at once (main thread), so the connect's check sees false and posts true
                    connected.setValue(false);
                }
            }
        }
        // These are plain assignments to the device's single listener fields, so the controller
        // constructed last receives all frames, images and events.
        scanDevice.scanFrameListener = scanFrameListener;
        scanDevice.colorImageListener = colorImageListener;
        scanDevice.displayImageListener = displayImageListener;
        scanDevice.irImageListener = irImageListener;
        scanDevice.scanEventListener = scanEventListener;

    }

    /**
     * Receives frames as width, height and bytes; the display path passes the result of
     * ImageUtil.blend, and the IR path passes the image's own data unchanged.
     */
    public interface PreviewFrameListener {
        void onFrame(int width, int height, byte[] image);
    }

    /**
     * This is a marker type: scanFrameListener casts it to ScanActivityListener, so any other
     * implementation fails with a ClassCastException on the first scan frame.
     */
    public interface PreviewHolder {
    }

    /**
     * Likewise cast, here to ScanActivityCallback, but only on frames that update the model.
     */
    public interface ModelUpdateHolder {
    }


    public PreviewFrameListener previewListener;      // blended preview frame
    public PreviewFrameListener irListener;           // ir frame

    // latest color image, blended into the display image
        public byte[] previewBytes;
        /**
         * Guards previewBytes: the color path copies into it and the display path blends from it
         * inside this lock, so a blend never reads a half-copied image.
         */
        public final Object previewLock = new Object();
        /**
         * Both stay 0 until the first color image arrives; the blend receives them as the size of
         * the cached color image.
         */
        public int previewWidth = 0, previewHeight = 0;

    // listen to device connection state
    public DeviceConnectionListener  connectionListener = new DeviceConnectionListener() {
        @Override
        public void onConnected() {
            Logger.debug("Device Connected!");
            // The test compares with the last set value, so a repeated connect notice does not
            // post again; Boolean.TRUE.equals also treats an unset (null) value as a change.
            if (   !Boolean.TRUE.equals(connected.getValue())) {
                connected.postValue(true);
            }
        }

        @Override
        public void onDisconnected() {
            Logger.debug("Device Disconnected!");
            // This is the same change test for disconnects, with null also counted as a change.
            if (   !Boolean.FALSE.equals(connected.getValue())) {
                connected.postValue(false);
            }
        }
    };
    public void setTouchEventEnabled(boolean enabled) {
        // The timestamped key makes two equal requests in a row distinct pairs, so the second is
        // delivered too.
        touchEnabledEvents.postValue(new Pair<>("SetDispatchTouchEventEnabled_"
                + System.currentTimeMillis(), enabled));
    }


        // keeps a copy of the latest color image
        public ScanImageListener  colorImageListener = new ScanImageListener() {
            @Override
            public void onImage(OBScanImageData image) {
                previewWidth = image.getWidth();
                previewHeight = image.getHeight();
                // The data is copied rather than kept, so the cache holds its own bytes
                // independent of the image object.
                byte[] temp = image.getData();

                synchronized (previewLock) {
                    // The buffer is reused while frames keep the same byte length and is
                    // reallocated only when the length changes, for example after a resolution
                    // switch.
                    if (previewBytes == null ||
                            previewBytes.length != temp.length)
                        previewBytes = new byte[temp.length];

                    System.arraycopy(temp, 0, previewBytes, 0, temp.length);
                }
            }
        };

    // blends the display image with the latest color image and tracks the distance advice
    public ScanImageListener displayImageListener  = new ScanImageListener() {
        // This state belongs to this listener alone: the last advice seen and how many frames in a
        // row it has lasted.
        private OBScanDistanceAdvice lastDistanceAdvice = null;
        private int counter = 0;

        @Override
        public void onImage(OBScanImageData image) {
            int width = image.getWidth();
            int height = image.getHeight();
            byte[] temp = image.getData();
            byte[] data = null;

            // The blend weight is read from the "settings" preferences on every frame, so a
            // changed setting applies to the next frame; without a context or a stored value it is
            // 0.5.
            float weight = 0.5f;
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
                weight = sp.getFloat("settings_preview_depth_transparent", 0.5f);
            }

            // Until the first color image is cached, data stays null, and the display image is
            // neither forwarded nor used for distance advice.
            if (previewBytes != null) {
                synchronized (previewLock) {
                    data = ImageUtil.blend(previewWidth, previewHeight, previewBytes, width, height, temp, weight);
                }
            }
            // Distance advice is evaluated only for frames that reach previewListener, so without
            // a listener the advice LiveData is never updated from here.
            if (data != null && previewListener != null) {
                previewListener.onFrame(width, height, data);

                // publish a distance advice only after it has been seen 3 times in a row
                OBScanDistanceAdvice advice = scanDevice.distanceAdvice;
                // Example: advice A, A, A gives counter 1, 2, 3 and posts A unless it is already
                // current, then resets to 0, so the next post needs three more A frames. If A is
                // already current, the counter simply keeps rising until the advice changes, and B
                // starts over at 1.
                if (advice == lastDistanceAdvice) {
                    counter++;
                } else {
                    counter = 1;
                    lastDistanceAdvice = advice;
                }
                if (3 == counter && ScanController.this.advice.getValue() != lastDistanceAdvice) {
                   ScanController.this.advice.postValue(lastDistanceAdvice);
                    counter = 0;
                }
            }
        }
    };

        public ScanImageListener irImageListener = new ScanImageListener() {
            @Override
            public void onImage(OBScanImageData image) {
                int width = image.getWidth();
                int height = image.getHeight();
                byte[] data = image.getData();

                // IR frames are passed on unchanged and are dropped when no irListener is set.
                if (irListener != null) {
                    irListener.onFrame(width, height, data);
                }
            }
        };


    public FrameListener  scanFrameListener = new FrameListener() {
        // This state is private to this listener: the last tracking status and its run length.
        private OBScanTrackingStatus lastTrackingStatus = null;
        private int counter = 0;

        @Override
        public void onFrame(OBScanFrame scanFrame) {
            int frameID = scanFrame.getFrameID();
            // The frame id is posted for every frame, unlike the tracking status below, which is
            // debounced.
            frameId.postValue(frameID);
            OBScanTrackingStatus status = scanFrame.getFrameTrackingStatus();
            OBScanPose pose = scanFrame.getFramePose();
            OBScanPointClouds cloud = scanFrame.getFrameCloud();

            // publish a tracking status only after it has been seen 3 times in a row
            if (status == lastTrackingStatus) {
                counter++;
            } else {
                counter = 1;
                lastTrackingStatus = status;
            }
            if (3 == counter && trackingStatus.getValue() != lastTrackingStatus) {
                trackingStatus.postValue(lastTrackingStatus);
                counter = 0;
            }

            // render of tracking pointcloud
            if (previewHolder != null) {
                ScanActivityListener holder = (ScanActivityListener) previewHolder;

                ActivityScanBinding binding = holder.activity.binding;

                // Success and every other status differ only in the color triple passed along with
                // the frame's own points, normals and pose.
                if (status == OBScanTrackingStatus.OB_SCAN_TRACKING_SUCCESS) {
                    binding.eglvScanWindow.updateCurrentPointCloud(
                            cloud.getPointsHandle(),
                            cloud.getNormalsHandle(),
                            pose.getData(),
                            cloud.getNumPoints(),
                            0x47, 0xc6, 0x57);
                } else {
                    binding.eglvScanWindow.updateCurrentPointCloud(
                            cloud.getPointsHandle(),
                            cloud.getNormalsHandle(),
                            pose.getData(),
                            cloud.getNumPoints(),
                            0xa6, 0x0, 0x0);
                }
            }

            // Model clouds are replaced only on frames flagged by isUpdateModel, and only when a
            // modelHolder is set.
            if (modelHolder != null && scanFrame.isUpdateModel()) {
                OBScanPointColorClouds model;
                ScanActivityCallback holder = (ScanActivityCallback) modelHolder;
                ScanActivity activity = holder.activity;
                // The screen draws its cloud again on the main thread (render mode, under the same
                // lock): the old clouds are freed and replaced here without it reading between.
                synchronized (activity) {
                    try {
                        activity.pointColorClouds = null;
                        scanDevice.session.releaseModelClouds();
                        model = scanDevice.session.getModelPointColorClouds();
                    } catch (Exception e) {
                        Logger.e("Get model point color cloud failed:" + e.getMessage());
                        // After a failed fetch, the activity keeps no cloud and nothing is drawn.
                        model = null;
                    }
                    if (null != model) {
                        // Pose and clouds are stored together under the lock, so a redraw on the
                        // screen uses the pose that came with these clouds.
                        activity.scanPose = pose;
                        activity.pointColorClouds = model;
                        activity.binding.eglvScanWindow.updateModelPointColorCloud(
                                model.getPointsHandle(),
                                model.getNormalsHandle(),
                                model.getColorsHandle(),
                                pose.getData(),
                                model.getNumPoints());
                    }
                }
            }
        }
    };



    /**
     * The controller argument is not used; for example, ("doMeshlization", 40) gives
     * "doMeshlization", then a run of '<' characters, then "40%".
     */
    public static String formatProgress(ScanController controller, String tag, int percent) {
        return tag + "<<<<<<<<<<<<<<<<<<<<<<<<<<<" + percent + "%";
    }


    /**
     * Maps four scan messages to their own LiveData, each value being a name plus the current
     * milliseconds, so the same event twice still yields two distinct strings; every other message
     * ID returns before posting.
     */
    public ScanEventListener scanEventListener = new ScanEventListener() {
            @Override
            public void onEvent(OBScanMessageID messageID) {
                VersionedLiveData<String> targetLiveData;
                String simpleEventName;
                switch (messageID) {
                    case OB_SCAN_MESSAGE_ID_MAX_FRAMES_REACHED:
                        targetLiveData = previewFramesEvents;
                        simpleEventName = "MaxPreviewFramesReachedEvent_" + System.currentTimeMillis();
                        break;
                    case OB_SCAN_MESSAGE_ID_FRAME_BUFFER_FULL:
                        targetLiveData = frameBufferEvents;
                        simpleEventName = "MaxFramesReachedEvent_" + System.currentTimeMillis();
                        break;
                    case OB_SCAN_MESSAGE_ID_SCANNING_FAILED:
                        targetLiveData = scanFailedEvents;
                        simpleEventName = "ScanningFailedEvent_" + System.currentTimeMillis();
                        break;
                    case OB_SCAN_MESSAGE_ID_DEVICE_CONNECT_SUPPORT_RESCAN:
                        targetLiveData = reconnectEvents;
                        simpleEventName = "ReconnectSupportRescanEvent_" + System.currentTimeMillis();
                        break;
                    default:
                        return;
                }
                targetLiveData.postValue(simpleEventName);
            }
    };
}
