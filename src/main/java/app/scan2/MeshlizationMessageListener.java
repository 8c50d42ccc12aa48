/*
 * Receives status and progress callbacks of a meshing run and republishes them on the owner
 * ScanController: a failure status goes to meshStatus, the fetched mesh to meshResult, and changed
 * percentages to meshProgress.
 */
package app.scan2;

import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.datatype.OBScanTriangleMesh;

import app.scan.ScanStatusListener;
import log.Logger;

public class MeshlizationMessageListener implements ScanStatusListener {
        public final ScanController owner;

        public MeshlizationMessageListener(ScanController owner) {
            this.owner = owner;
        }

        @Override
        public void onStatus(OBScanMessageID messageID, OBScanStatus status) {
            switch (messageID) {
                case OB_SCAN_MESSAGE_ID_MESHLIZATION_FAILED:
                    // A failure without a status is only logged, so meshStatus observers hear
                    // nothing of it.
                    if (null != status) {
                        owner.meshStatus.postValue(status);
                    } else {
                        Logger.warn("doMeshlization failed: unknown reason!");
                    }
                    break;
                case OB_SCAN_MESSAGE_ID_MESHLIZATION_SUCCESS:
                    OBScanTriangleMesh meshResult = null;
                    try {
                        // If the fetch throws, null is still posted, so observers of meshResult
                        // must treat null as a failed result.
                        meshResult = owner.scanDevice.session.getMeshlizationResult();
                    } catch (Exception e) {
                        Logger.e("Get meshlization result failed:" + e.getMessage());
                    }
                    owner.meshResult.postValue(meshResult);
                    break;
                default:
                    Logger.error("Unknown messageID of meshlization!");
                    break;
            }

        }

        @Override
        public void onProgress(int progress) {
            // new progress
            if (owner.meshProgress.getValue() == null ||
                    owner.meshProgress.getValue() != progress) {
                owner.meshProgress.postValue(progress);
                Logger.debug(ScanController.formatProgress(owner, "doMeshlization", progress));
            }
        }
    }
