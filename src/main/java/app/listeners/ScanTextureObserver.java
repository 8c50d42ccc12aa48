/*
 * Logs the new textured flag and asks the scan window to redraw; the value itself goes only to the
 * log.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;

import log.Logger;

/**
 * 纹理模式
 */
public class ScanTextureObserver implements Observer {
    private final ScanActivity activity;

    public ScanTextureObserver(ScanActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onChanged(Object bool) {
        Logger.debug("Texturization mesh render mode isTextured:" + bool);
        activity.binding.eglvScanWindow.requestRender();
    }
}
