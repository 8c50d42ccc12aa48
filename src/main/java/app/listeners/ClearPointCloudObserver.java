/*
 * Clears the point cloud currently held by the scan renderer whenever the observed status string
 * changes; the string itself is only logged.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;

import log.Logger;

public class ClearPointCloudObserver implements Observer<String> {

    public final ScanActivity activity;

    public ClearPointCloudObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String status) {
        Logger.debug(status);
        OsgMainApp osgMainApp = activity.binding.eglvScanWindow.renderer.osgMainApp;
        // The renderer's app object may not exist yet, in which case the request is dropped with a
        // warning rather than thrown.
        if (osgMainApp != null) {
            osgMainApp.clearCurrentPointCloud();
        } else {
            Logger.warn("clearCurrentPointCloud: mOsgMainApp is uninitialized!");
        }
    }

}
