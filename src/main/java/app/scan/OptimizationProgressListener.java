/*
 * Relays the SDK's optimization progress to the controller's optimizationListener, read again on
 * every call, as v times 100 truncated to an int, so 0.999 gives 99; with no listener the update
 * is dropped.
 */
package app.scan;

import com.selvalix.orbbecscan.OBScanProgressListener;

/**
 * Optimization progress listener implementation.
 */
public class OptimizationProgressListener implements OBScanProgressListener {
    public final ScanController controller;

    public OptimizationProgressListener(ScanController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgress(float v) {
        if (controller.optimizationListener != null) {
            int progress = (int) (v * 100);
            controller.optimizationListener.onProgress(progress);
        }
    }
}
