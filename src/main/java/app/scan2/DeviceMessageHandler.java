/*
 * Turns firmware-upgrade messages from the scanner into values on the owner's upgradeResult, so
 * observers of DeviceStateManager learn how an upgrade ended; failure messages are also logged as
 * warnings.
 */
package app.scan2;

import com.selvalix.orbbecscan.OBScanMessageID;

import app.scan.ScanMessageListener;
import log.Logger;

public class DeviceMessageHandler implements ScanMessageListener {

        public final DeviceStateManager owner;

    public DeviceMessageHandler(DeviceStateManager owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(OBScanMessageID messageID) {
            switch (messageID) {
                // Upgrade failures are logged and, like a reboot failure and success, published
                // for observers; every other message is ignored.
                case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED:
                case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED_IMAGE_PROBLEM:
                    // There is no break here: both upgrade-failure cases fall through to the
                    // reboot-failure case and post their own message ID there.
                    Logger.warn("deviceFirmwareUpgrade failed:" + messageID);
                case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_REBOOT_FAILED:
                    // The exact message ID is posted, so observers can tell an image problem from
                    // a plain failure or a reboot failure.
                    owner.upgradeResult.postValue(messageID);
                    break;
                case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_SUCCESS:
                    owner.upgradeResult.postValue(messageID);
                    Logger.debug("Device Firmware upgrade success!");
                    break;
                default:
            }
        }
    }
