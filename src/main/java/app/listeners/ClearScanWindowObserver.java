/*
 * Observer that clears the model point cloud in the scan activity's scan window on every LiveData
 * change; the value it receives is ignored.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;

/**
 * 收到通知时重置扫描窗口
 */
public class ClearScanWindowObserver implements Observer {
    private final ScanActivity activity;

    public ClearScanWindowObserver(ScanActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onChanged(Object string) {
        activity.binding.eglvScanWindow.clearModelPointCloud();
    }
}
