/*
 * Switches the scan view into point-cloud edit mode when the observed status changes. It shows the
 * touch overlay and gives it the scan window's gesture detector so touches drive the 3D view. It
 * then asks the renderer's app object to enter edit mode through an EnterEditModeTask.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.EnterEditModeTask;
import com.selvetra.crealityscan.widget.OBEGLTextureView;
import com.selvetra.crealityscan.widget.OsgMainApp;

import log.Logger;

public class EnterEditModeObserver implements Observer<String> {

    public final ScanActivity activity;

    public EnterEditModeObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String status) {
        Logger.debug(status);
        activity.binding.otvTouchWindow.setVisibility(View.VISIBLE);
        activity.binding.otvTouchWindow.setOsgTouchGestureDetector(activity.binding.eglvScanWindow.getOsgGestureDetector());
        OBEGLTextureView eglvScanWindow = activity.binding.eglvScanWindow;
        EditModeCallback editModeCallback = new EditModeCallback(this);
        OsgMainApp osgMainApp = eglvScanWindow.renderer.osgMainApp;
        // If the app object is missing, the overlay stays visible but edit mode is not entered.
        if (osgMainApp != null) {
            osgMainApp.enterPointCloudEditMode(new EnterEditModeTask(eglvScanWindow, editModeCallback));
        } else {
            Logger.warn("enterPointCloudEditMode: mOsgMainApp is uninitialized!");
        }
    }

}
