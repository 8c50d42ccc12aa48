package app.scan;

import com.selvalix.orbbecscan.OBScanFrame;

/**
 * Receives each scan frame; the frame is released after this returns.
 */
public interface FrameListener {
    void onFrame(OBScanFrame frame);
}
