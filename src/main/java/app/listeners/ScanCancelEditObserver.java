/*
 * On each message it logs the text, hides the touch overlay and asks the scan view's renderer to
 * cancel the edit; if that renderer's OsgMainApp is not set yet, it logs an error instead.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;

import log.Logger;

public class ScanCancelEditObserver implements Observer<String> {
    public final ScanActivity activity;

    public ScanCancelEditObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        Logger.debug(message);
        activity.binding.otvTouchWindow.setVisibility(View.GONE);
        OsgMainApp osgMainApp = activity.binding.eglvScanWindow.renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.cancelEdit();
        } else {
            Logger.error("cancelEdit: mOsgMainApp is uninitialized!");
        }
    }
}
