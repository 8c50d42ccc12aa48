/*
 * Forwards texturing callbacks to the owner ScanController: a failure status goes to
 * textureStatus, the textured mesh fetched from the device session to textureResult, and each new
 * percentage to textureProgress.
 */
package app.scan2;

import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.datatype.OBScanMaterialTexturedMesh;

import app.scan.ScanStatusListener;
import log.Logger;

public class TexturizationMessageListener implements ScanStatusListener {
        public final ScanController owner;

        public TexturizationMessageListener(ScanController owner) {
            this.owner = owner;
        }

        @Override
        public void onStatus(OBScanMessageID messageID, OBScanStatus status) {
            switch (messageID) {
                case OB_SCAN_MESSAGE_ID_TEXTURIZATION_FAILED:
                    // Without a status, the failure leaves textureStatus unchanged and appears
                    // only in the log.
                    if (null != status) {
                        owner.textureStatus.postValue(status);
                    } else {
                        Logger.warn("doTexturization failed: unknown reason!");
                    }
                    break;
                case OB_SCAN_MESSAGE_ID_TEXTURIZATION_SUCCESS:
                    OBScanMaterialTexturedMesh texResult = null;
                    try {
                        // A throwing fetch leaves texResult null, which is posted like a real
                        // result, so textureResult observers see null for a failure.
                        texResult = owner.scanDevice.session.getTexturizationResult();
                    } catch (Exception e) {
                        Logger.e("Get texturization result failed:" + e.getMessage());
                    }
                    owner.textureResult.postValue(texResult);
                    break;
                default:
                    Logger.error("Unknown messageID of texturization!");
                    break;
            }
        }

        @Override
        public void onProgress(int progress) {
            // new progress
            if (owner.textureProgress.getValue() == null ||
                    owner.textureProgress.getValue() != progress) {
                owner.textureProgress.postValue(progress);
                Logger.debug(ScanController.formatProgress(owner, "doTexturization", progress));
            }
        }
    }
