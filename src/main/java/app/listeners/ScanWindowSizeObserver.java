/*
 * Stretches the scan render view to fill its parent in both directions whenever the observed
 * status changes.
 */
package app.listeners;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;

import log.Logger;

public class ScanWindowSizeObserver implements Observer<String> {

    public final ScanActivity activity;

    public ScanWindowSizeObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String status) {
        Logger.debug(status);
        ViewGroup.LayoutParams layoutParams = activity.binding.eglvScanWindow.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Setting the params back is needed after editing the returned object so the view requests
        // a new layout.
        activity.binding.eglvScanWindow.setLayoutParams(layoutParams);
    }

}
