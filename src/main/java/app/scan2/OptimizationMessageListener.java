/*
 * Relays point-cloud optimization callbacks to the owner ScanController: a failure status goes to
 * optimizeStatus, the fetched optimized clouds to pointClouds, and changed percentages to
 * optimizeProgress with a debug log line.
 */
package app.scan2;

import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.datatype.OBScanPointColorClouds;

import app.scan.ScanStatusListener;
import log.Logger;

public class OptimizationMessageListener implements ScanStatusListener {
        public final ScanController owner;

        public OptimizationMessageListener(ScanController owner) {
            this.owner = owner;
        }

        @Override
        public void onStatus(OBScanMessageID messageID, OBScanStatus status) {
            switch (messageID) {
                case OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED:
                    // A null status is only logged; optimizeStatus keeps its previous value.
                    if (null != status) {
                        owner.optimizeStatus.postValue(status);
                    } else {
                        Logger.warn("pointCloudOptimize failed: unknown reason!");
                    }
                    break;
                case OB_SCAN_MESSAGE_ID_OPTIMIZATION_SUCCESS:
                    // This stays null when the fetch throws, and that null is posted to
                    // pointClouds all the same.
                    OBScanPointColorClouds optimizeResult = null;
                    try {
                        optimizeResult = owner.scanDevice.session.getOptimizationResult();
                    } catch (Exception e) {
                        Logger.e("Get optimize result failed:" + e.getMessage());
                    }
                    owner.pointClouds.postValue(optimizeResult);
                    break;
                default:
                    Logger.error("Unknown messageID of optimization!");
                    break;
            }

        }

        @Override
        public void onProgress(int progress) {
            // new progress
            if (owner.optimizeProgress.getValue() == null ||
                    owner.optimizeProgress.getValue() != progress) {
                owner.optimizeProgress.postValue(progress);
                Logger.debug(ScanController.formatProgress(owner, "pointCloudOptimize", progress));
            }
        }

}
