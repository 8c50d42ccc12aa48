/*
 * Publishes firmware-upgrade progress as a whole percent to upgradeProgress on the owner of the
 * controller's upgradeListener, which must be a DeviceMessageHandler; with no listener set, the
 * raw value is only logged.
 */
package app.scan;

import com.selvalix.orbbecscan.OBScanProgressListener;

import app.scan2.DeviceMessageHandler;
import log.Logger;

/**
 * Firmware-Progress Listener
 */
public class UpgradeProgressListener implements OBScanProgressListener {
    public final ScanController scanner;

    public UpgradeProgressListener(ScanController scanner){
        this.scanner = scanner;
    }

    @Override
    public void onProgress(float v) {
        ScanMessageListener listener = scanner.upgradeListener;
        if(listener != null){
            int progress = (int) (v * 100);
            // callback
            DeviceMessageHandler handler = (DeviceMessageHandler) listener;
            // Posting only on change skips repeats: 0.501 and 0.509 both give 50, and the second
            // is not posted.
            if (handler.owner.upgradeProgress
                    .getValue() == null || handler.owner.upgradeProgress
                    .getValue() != progress) {
                handler.owner.upgradeProgress
                        .postValue(progress);
            }
        } else {
            Logger.d("deviceFirmwareUpgrade progress:" + v);
        }
    }
}
