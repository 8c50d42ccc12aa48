/*
 * Leaves point-cloud edit mode: it hides the touch overlay and, if the renderer's app object
 * exists, tells it to exit edit mode.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;

import log.Logger;

public class ExitEditModeObserver implements Observer<String> {

    public final ScanActivity activity;

    public ExitEditModeObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String status) {
        Logger.debug(status);
        // The overlay is hidden even when the app object is missing.
        activity.binding.otvTouchWindow.setVisibility(View.GONE);
        OsgMainApp osgMainApp = activity.binding.eglvScanWindow.renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.exitPointCloudEditMode();
        } else {
            Logger.warn("exitPointCloudEditMode: mOsgMainApp is uninitialized!");
        }
    }

}
