/*
 * Holder that ties the scan activity to the scan controller's model update interface; its shown
 * code only stores the activity.
 */
package app.listeners;

import com.selvetra.crealityscan.ui.ScanActivity;

import app.scan2.ScanController;

public class ScanActivityCallback implements ScanController.ModelUpdateHolder {

    public final ScanActivity activity;

    public ScanActivityCallback(ScanActivity activity) {
        this.activity = activity;
    }

}
