/*
 * Single-method callback that receives a progress value as a float.
 */
package com.selvalix.orbbecscan;

public interface OBScanProgressListener {
    void onProgress(float progress);
}
