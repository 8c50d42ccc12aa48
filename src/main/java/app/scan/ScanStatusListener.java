/*
 * Receives percent progress from the progress relays, and a result id with its status from
 * ScanController's dispatch loop.
 */
package app.scan;

import com.selvalix.orbbecscan.OBScanMessageID;
import com.selvalix.orbbecscan.OBScanStatus;

/**
 * Processing Status Listener Interface
 */
public interface ScanStatusListener {
    void onProgress(int progress);

    void onStatus(OBScanMessageID messageID, OBScanStatus status);
}
