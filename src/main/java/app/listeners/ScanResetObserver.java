/*
 * Logs the emitted string, then resets the view of the OSG app held by the scan window's renderer.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;

import log.Logger;

/**
 * 重置视图
 */
public class ScanResetObserver implements Observer<String> {
    private final ScanActivity activity;

    public ScanResetObserver(ScanActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onChanged(String string) {
        Logger.debug(string);
        OsgMainApp mainApp = activity.binding.eglvScanWindow.renderer.osgMainApp;
        // The renderer's app can still be null; in that case only an error is logged and nothing
        // is reset.
        if (mainApp != null) {
            mainApp.resetView();
        } else {
            Logger.error("resetView: mOsgMainApp is uninitialized!");
        }
    }
}
