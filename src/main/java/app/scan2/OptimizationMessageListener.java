package app.scan2;

import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.datatype.OBScanPointClouds;

import app.scan.ScanStatusListener;
import utils.Logger;

public class OptimizationMessageListener implements ScanStatusListener {
        public final ScanController owner;

        public OptimizationMessageListener(ScanController owner) {
            this.owner = owner;
        }

        @Override
        public void onStatus(OBScanMessageID messageID, OBScanStatus status) {
            switch (messageID) {
                case OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED:
                    // A failure without a status is only logged; optimizeStatus keeps its previous
                    // value.
                    if (null != status) {
                        owner.optimizeStatus.setValue(status);
                    } else {
                        Logger.warn("pointCloudOptimize failed: unknown reason!");
                    }
                    break;
                case OB_SCAN_MESSAGE_ID_OPTIMIZATION_SUCCESS:
                    app.scan.ScanController device = owner.scanDevice;
                    OBScanPointClouds optimizeResult = null;
                    try {
                        // If fetching the result throws, null is still published, so observers of
                        // pointClouds must handle null.
                        optimizeResult = device.session.getOptimizationResult();
                    } catch (Exception e) {
                        android.support.v4.media.b_2.m(e,
                                android.support.v4.media.b_2.j("Get optimize result failed:"));
                    }
                    owner.pointClouds.setValue(optimizeResult);
                    break;
                default:
                    // Any other message ID is logged as an error and changes nothing.
                    Logger.error("Unknown messageID of optimization!");
                    break;
            }

        }

        @Override
        public void onProgress(int progress) {
            // new progress
            if (owner.optimizeProgress.getValue() == null ||
                    owner.optimizeProgress.getValue() != progress) {
                owner.optimizeProgress.setValue(progress);
                Logger.debug(ScanController.formatProgress(owner, "pointCloudOptimize", progress));
            }
        }

}
