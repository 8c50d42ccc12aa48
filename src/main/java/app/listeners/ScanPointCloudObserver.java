/*
 * Observer for optimised point cloud results on the scan screen. A non-null cloud drops the
 * activity's stored point clouds and scan pose and clears the displayed model. It then passes the
 * points and normals handles to the render app with an identity transform, fixed numeric arguments
 * and the window's render mode, and shows the pending model. A null value only logs a failure.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OBEGLTextureView;
import com.selvetra.crealityscan.widget.OsgMainApp;
import com.selvalix.orbbecscan.datatype.OBScanPointColorClouds;

import log.Logger;

public class ScanPointCloudObserver implements Observer {

    public final ScanActivity activity;

    public ScanPointCloudObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        OBScanPointColorClouds pointClouds = (OBScanPointColorClouds) object;
        if (null != pointClouds) {
            activity.pointColorClouds = null;
            activity.scanPose = null;
            activity.binding.eglvScanWindow.clearModelPointCloud();
            // The identity matrix adds no extra pose, so the points are drawn where the result
            // places them.
            double[] matrixArray = new double[]{
                    1, 0, 0, 0,
                    0, 1, 0, 0,
                    0, 0, 1, 0,
                    0, 0, 0, 1
            };
            OBEGLTextureView scanWindow = activity.binding.eglvScanWindow;
            long pointsHandle = pointClouds.getPointsHandle();
            long normalsHandle = pointClouds.getNormalsHandle();
            int numPoints = pointClouds.getNumPoints();
            OsgMainApp osgMainApp = scanWindow.renderer.osgMainApp;
            // When the render app is missing, the upload is skipped with a warning, yet
            // showPendingModel still runs.
            if (osgMainApp != null) {
                osgMainApp.updateModelPointCloud(pointsHandle, normalsHandle, matrixArray, numPoints, 62, 134, 160, scanWindow.renderMode, true);
            } else {
                Logger.w("updateModelPointCloud: mOsgMainApp is uninitialized!");
            }
            ScanActivity.showPendingModel(activity);
            Logger.d("Update optimization result success!");
        } else {
            Logger.e("Point cloud optimize failed!");
        }
    }
}
