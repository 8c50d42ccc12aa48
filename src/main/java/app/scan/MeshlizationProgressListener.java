/*
 * Relays the SDK's meshing progress to the controller's meshlizationListener as an int percent,
 * looking the listener up on each call; nothing happens while it is null.
 */
package app.scan;

import com.selvalix.orbbecscan.OBScanProgressListener;

public class MeshlizationProgressListener implements OBScanProgressListener {
    public final ScanController controller;

    public MeshlizationProgressListener(ScanController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgress(float v) {
        if (controller.meshlizationListener != null) {
            // The cast truncates, so 0.427 gives 42.
            int progress = (int) (v * 100);
            controller.meshlizationListener.onProgress(progress);
        }
    }
}
