package app.scan;

import com.selvalix.orbbecscan.datatype.OBScanImageData;

/**
 * Preview Frame-Data Listening Interface
 */
public interface ScanImageListener {
    /**
     * Called while the source image is still held; it is released after this returns.
     */
    void onImage(OBScanImageData imageData);
}
