package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;

import log.Logger;

/**
 * 点云渲染模式监听
 */
public class ScanRenderModeObserver implements Observer<Integer> {
    /**
     * Applies a new point-cloud render mode. The value must be a non-null Integer, since it is
     * unboxed.
     */
    private final ScanActivity activity;

    public ScanRenderModeObserver(ScanActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onChanged(Integer integer) {
        Logger.debug("PC Render mode:" + integer);
        activity.binding.eglvScanWindow.setPCRenderMode(integer);
        // Re-uploads the last cloud so the new mode shows at once. This is skipped until both a
        // pose and a cloud exist. The scan hub frees and replaces the cloud under the same lock.
        synchronized (activity) {
            if (activity.scanPose != null && activity.pointColorClouds != null) {
                activity.binding.eglvScanWindow.updateModelPointColorCloud(
                        activity.pointColorClouds.getPointsHandle(),
                        activity.pointColorClouds.getNormalsHandle(),
                        activity.pointColorClouds.getColorsHandle(),
                        activity.scanPose.getData(),
                        activity.pointColorClouds.getNumPoints());
            }
        }
    }
}
