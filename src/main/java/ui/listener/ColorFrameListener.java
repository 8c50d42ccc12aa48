/*
 * Forwards every color preview frame from the scan controller to the preview fragment's color
 * window, passing the width, height and byte buffer unchanged.
 */
package ui.listener;

import com.selvetra.crealityscan.ui.fragments.PreviewFragment;

import app.scan2.ScanController;

public class ColorFrameListener implements ScanController.PreviewFrameListener {
    public final PreviewFragment fragment;

    public ColorFrameListener(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrame(int width, int height, byte[] frameBytes) {
        fragment.binding.ogvPreviewColorWindow.pushFrame(width, height, frameBytes);
    }
}
