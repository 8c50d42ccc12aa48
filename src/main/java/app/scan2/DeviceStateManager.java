/*
 * Tracks scanner connection and decides whether a firmware upgrade is due. The constructor
 * registers connectionListener with the device-level ScanController and replays the current state.
 * On each connect the listener compares the device firmware version with the version of a ".bin"
 * image found by FileUtils, and posts a timestamped event to upgradeNeededEvents when the image is
 * newer or the device is named "BootDevice". Upgrade outcomes reach upgradeResult through
 * DeviceMessageHandler. The constructor also creates the shared ScanSession when none exists yet.
 */
package app.scan2;

import android.content.Context;

import com.selvalix.orbbecscan.OBScanMessageID;

import java.util.List;

import app.scan.DeviceConnectionListener;
import app.scan.ScanController;
import livedata.VersionedLiveData;
import model.ScanInfo;
import utils.FileUtils;
import log.Logger;

/**
 * Manages device state: connection listener, firmware upgrade check, device status text.
 */
public class DeviceStateManager {
        public Context context;
        public ScanController scanController;
        public static DeviceStateManager instance;



        // LiveData for device state
        public VersionedLiveData<Boolean> connectedState = new VersionedLiveData<>();
        public VersionedLiveData<List<ScanInfo>> scanInfos = new VersionedLiveData<>();
        public VersionedLiveData<String> upgradeNeededEvents = new VersionedLiveData<>();
        public VersionedLiveData<Integer> upgradeProgress = new VersionedLiveData<>();
        public VersionedLiveData<OBScanMessageID> upgradeResult = new VersionedLiveData<>();




    public DeviceStateManager(Context context) {
        this.context = context;
        this.scanController = ScanController.getInstance(context);
        // report the current connection state once, then keep listening
        DeviceConnectionListener listener = this.connectionListener;
        if (listener != null) {
            // under the list's lock, so a connect that arrives meanwhile is reported once, after this
            synchronized (scanController.deviceConnectionListeners) {
                scanController.deviceConnectionListeners.add(listener);
                if (scanController.connected) {
                    listener.onConnected();
                } else {
                    // set at once (main thread), so the connect's later post is not overwritten
                    connectedState.setValue(false);
                }
            }
        }

        // Only the first manager creates a ScanSession; later ones leave the existing instance in
        // place.
        if (ScanSession.instance == null) {
            synchronized (ScanSession.class) {
                ScanSession.instance = new ScanSession(context);
            }
        }
    }


    // Device connection listener internal
    public DeviceConnectionListener connectionListener = new DeviceConnectionListener() {
        @Override
        public void onConnected() {
            Logger.debug("Device Connected!");

            connectedState.postValue(true);
            ScanController controller = DeviceStateManager.this.scanController;
            boolean need = false;
            try {
                // A device named "BootDevice" is flagged for upgrade without any version
                // comparison.
                if (!controller.scanContext.getDeviceInfo().getScannerName().equals("BootDevice")) {
                    String deviceVersion = controller.scanContext.getDeviceInfo().getScannerFirmwareVersion();
                    Logger.debug("CheckForFirmwareUpgrade device firmware version:" + deviceVersion);
                    // The version needs at least three dot-separated numeric parts; a value such
                    // as "1.2" or "1.2.x" throws, is caught below and leaves need false.
                    String[] deviceParts = deviceVersion.split("\\.");
                    int deviceMajor = Integer.valueOf(deviceParts[0]);
                    int deviceMinor = Integer.valueOf(deviceParts[1]);
                    int devicePatch = Integer.valueOf(deviceParts[2]);
                    // With no image file present there is nothing to compare against, so need
                    // stays false.
                    String imagePath = FileUtils.findFileBySuffix(controller.context, ".bin");
                    if (imagePath == null) {
                        Logger.debug("No matched firmware image file!");
                    } else {
                        String imageVersion = controller.readFirmwareInfo(imagePath).version;
                        Logger.debug("CheckForFirmwareUpgrade image firmware version:" + imageVersion);
                        String[] imageParts = imageVersion.split("\\.");
                        int imageMajor = Integer.valueOf(imageParts[0]);
                        int imageMinor = Integer.valueOf(imageParts[1]);
                        int imagePatch = Integer.valueOf(imageParts[2]);
                        // upgrade only when the image version is newer than the device version
                        if (imageMajor > deviceMajor || imageMajor >= deviceMajor
                                && (imageMinor > deviceMinor || imageMinor >= deviceMinor && imagePatch > devicePatch)) {
                            need = true;
                        }
                    }
                } else {
                    need = true;
                }
            } catch (Exception e) {
                Logger.e("Check for firmware upgrade failed:" + e.getMessage());
            }
            // upgradeNeededEvents is touched only when an upgrade is needed.
            if (need) {
                // The timestamp makes each event a new string, so an upgrade still needed after a
                // reconnect reaches observers again.
                upgradeNeededEvents.postValue("CheckForFirmwareUpgrade_" + System.currentTimeMillis());
            }
        }

        @Override
        public void onDisconnected() {
            Logger.debug("Device Disconnected!");

            // A disconnect only updates connectedState; upgrade events already posted are left as
            // they are.
            connectedState.postValue(false);
        }
    };
}
