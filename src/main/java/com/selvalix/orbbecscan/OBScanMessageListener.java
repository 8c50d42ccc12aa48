/*
 * Single-method callback through which OBScanMessage objects are handed to a receiver.
 */
package com.selvalix.orbbecscan;

public interface OBScanMessageListener {
    void onMessage(OBScanMessage message);
}
