/*
 * Copies the scan window's current point-cloud point count into the controller's live data
 * whenever the observed status changes, so observers of that count update.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;

import log.Logger;

public class PointCountObserver implements Observer<String> {

    public final ScanActivity activity;

    public PointCountObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String status) {
        Logger.debug(status);
        int pcPointsCount = activity.binding.eglvScanWindow.getPCPointsCount();
        activity.scanViewModel.controller.pointCountLive.setValue(pcPointsCount);
    }

}
