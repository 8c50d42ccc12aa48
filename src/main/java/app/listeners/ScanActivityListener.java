/*
 * Holds the scan activity as a ScanController.PreviewHolder and declares no other members.
 */
package app.listeners;

import app.scan2.ScanController;
import com.selvetra.crealityscan.ui.ScanActivity;

public class ScanActivityListener implements ScanController.PreviewHolder {
    public final ScanActivity activity;

    public ScanActivityListener(ScanActivity activity) {
        this.activity = activity;
    }

}
