package app.scan;

import com.selvalix.orbbecscan.OBScanMessageID;

/**
 * Told of firmware upgrade results.
 */
public interface ScanMessageListener {
    void handleMessage(OBScanMessageID messageID);
}
