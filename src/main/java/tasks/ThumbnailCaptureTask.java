package tasks;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

import java.io.File;

import bean.ObProjectBean;
import log.Logger;

/**
 * Delayed action on a screen and a project, chosen by {@code kind}. Kind 3: the scan window saves
 * its next frame as the project's thumbnail.png, so the saved project has its preview image.
 */
public final class ThumbnailCaptureTask implements Runnable {
    public final Object target;
    public final Object data;
    public final int kind;

    public ThumbnailCaptureTask(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ScanActivity activity = (ScanActivity) target;
                ObProjectBean project = (ObProjectBean) data;
                OBEGLTextureView.OsgRenderer renderer = activity.binding.eglvScanWindow.renderer;
                renderer.capturePath = project.path + File.separator + "thumbnail.png";
                renderer.captureRequested = true;
                activity.binding.eglvScanWindow.requestRender();
                break;
            default:
                Logger.w("ThumbnailCaptureTask: unknown kind " + kind);
                break;
        }
    }
}
