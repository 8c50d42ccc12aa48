package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;
import com.selvalix.orbbecscan.datatype.OBScanPointClouds;

import app.scan.ScanController;
import app.utils.Logger;

/**
 * Ends edit mode, hands the edit result to the scanner, then shows the pending model.
 */
public class FinishEditObserver implements Observer<String> {

    public final ScanActivity activity;

    public FinishEditObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String status) {
        Logger.debug(status);
        activity.binding.otvTouchWindow.setVisibility(View.GONE);
        OsgMainApp osgMainApp = activity.binding.eglvScanWindow.renderer.osgMainApp;
        OBScanPointClouds optimization;
        if (osgMainApp != null) {
            optimization = osgMainApp.finishEdit();
        } else {
            Logger.warn("finishEdit: mOsgMainApp is uninitialized!");
            // With no OsgMainApp, null is passed on as the optimization result.
            optimization = null;
        }
        ScanController scanController = activity.scanViewModel.repository.scanController;
        // A failed update is only logged, so showPendingModel still runs.
        try {
            scanController.scanner.updateOptimizationResult(optimization);
        } catch (Exception e) {
            android.support.v4.media.b_2.m(e, android.support.v4.media.b_2.j("Update optimization result failed:"));
        }
        ScanActivity.showPendingModel(activity);
    }
}
