/*
 * Applies each new eraser size both to the touch overlay's radius and to the scan view's
 * point-cloud eraser thickness, and logs the value, so the two stay in step.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;

import log.Logger;

public class EraserSizeObserver implements Observer<Float> {
    public final ScanActivity activity;

    public EraserSizeObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Float size) {
        Logger.debug("PointCloudEditEraser Size:" + size);
        activity.binding.otvTouchWindow.setEraserRadius(size);
        activity.binding.eglvScanWindow.setPCEditEraserThickness(size);
    }
}
