/*
 * Observer for texturing results on the scan screen. A non-null result clears the displayed model.
 * When both the scan device's current project and the render app exist, it starts a new thread
 * that runs TextureLoadTask with a TextureUploadCallback; if either is missing it logs a warning,
 * and a null result logs a failure.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OBEGLTextureView;
import com.selvalix.orbbecscan.datatype.OBScanMaterialTexturedMesh;

import bean.ObProjectBean;
import app.render.TextureLoadTask;
import log.Logger;

public class TextureResultObserver implements Observer {

    public final ScanActivity activity;

    public TextureResultObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        OBScanMaterialTexturedMesh texturedMesh = (OBScanMaterialTexturedMesh) object;
        if (null != texturedMesh) {
            activity.binding.eglvScanWindow.clearModelPointCloud();
            OBEGLTextureView scanWindow = activity.binding.eglvScanWindow;
            // The texture is loaded from the current project, not from the observed value, which
            // serves only as a success signal here.
            ObProjectBean projectBean = activity.scanViewModel.controller.scanDevice.currentProject;
            TextureUploadCallback callback = new TextureUploadCallback(this);
            String message;
            if (projectBean == null) {
                message = "uploadTextureResult failed, obProjectBean is null!";
            } else {
                if (scanWindow.renderer.osgMainApp != null) {
                    new Thread(new TextureLoadTask(scanWindow, projectBean, callback, 0)).start();
                    return;
                }
                message = "uploadTextureResult:mOsgMainApp is uninitialized!";
            }
            Logger.w(message);
        } else {
            Logger.e("Do texturization failed!");
        }
    }
}
