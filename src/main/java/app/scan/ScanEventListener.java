package app.scan;

import com.selvalix.orbbecscan.OBScanMessageID;

/**
 * Told of scan events: rescan support, frame limit, full buffer and scan failure.
 */
public interface ScanEventListener {
    void onEvent(OBScanMessageID messageID);
}
