/*
 * Commits a point-cloud edit. It hides the touch overlay, takes the edited cloud from the renderer
 * and works out which points of the session's optimization result were removed. It passes their
 * indices to the session and then shows the pending model.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OsgMainApp;
import com.selvalix.orbbecscan.datatype.OBScanPoint;
import com.selvalix.orbbecscan.datatype.OBScanPointClouds;

import app.scan.ScanController;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import log.Logger;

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
            // With no OsgMainApp there is no edit result: the update below fails and is only logged.
            optimization = null;
        }
        ScanController scanController = activity.scanViewModel.controller.scanDevice;
        try {
            // The renderer gives the points left; the session takes the indices of the erased ones.
            Set<String> kept = new HashSet<>();
            // Points are matched by x,y,z joined as text, so session points at equal coordinates
            // share one key; e.g. session points [A, B, C] with A and C kept give deleted indices
            // [1].
            for (OBScanPoint point : optimization.getPoints()) {
                kept.add(point.getX() + "," + point.getY() + "," + point.getZ());
            }
            OBScanPoint[] points = scanController.session.getOptimizationResult().getPoints();
            // Sized for the worst case of every point removed; Arrays.copyOf below trims it to
            // count entries.
            int[] deleted = new int[points.length];
            int count = 0;
            for (int i = 0; i < points.length; i++) {
                if (!kept.contains(points[i].getX() + "," + points[i].getY() + "," + points[i].getZ())) {
                    deleted[count++] = i;
                }
            }
            scanController.session.updateOptimizationResultWithIndex(Arrays.copyOf(deleted, count));
        } catch (Exception e) {
            Logger.e("Update optimization result failed:" + e.getMessage());
        }
        // Runs whether or not the update succeeded.
        ScanActivity.showPendingModel(activity);
    }
}
