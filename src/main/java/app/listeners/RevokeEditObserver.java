/*
 * Forwards a revoke request to the renderer's point-cloud editor each time the observed status
 * changes, logging a warning instead when the renderer's app object is not yet created.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;

import log.Logger;

public class RevokeEditObserver implements Observer<String> {

    public final ScanActivity activity;

    public RevokeEditObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String status) {
        Logger.debug(status);
        OsgMainApp osgMainApp = activity.binding.eglvScanWindow.renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.revokeEdit();
        } else {
            Logger.warn("revokeEdit: mOsgMainApp is uninitialized!");
        }
    }
}
