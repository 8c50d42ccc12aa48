/*
 * Relays texture-processing progress to the controller's texturizationListener, looked up on each
 * call, as v times 100 cut to an int, so 0.5 gives 50; updates arriving while that listener is
 * null are discarded.
 */
package app.scan;

import com.selvalix.orbbecscan.OBScanProgressListener;

/**
 * Texture processing progress listener implementation.
 */
public class TexturizationProgressListener implements OBScanProgressListener {
    public final ScanController controller;

    public TexturizationProgressListener(ScanController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgress(float v) {
        if (controller.texturizationListener != null) {
            int progress = (int) (v * 100);
            controller.texturizationListener.onProgress(progress);
        }
    }
}
