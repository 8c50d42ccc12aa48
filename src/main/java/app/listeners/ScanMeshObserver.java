/*
 * Observer for meshing results on the scan screen. A non-null triangle mesh clears the scan
 * window's model point cloud, hands the mesh's vertex, normal and triangle handles and their
 * counts to the render app, and then shows the pending model. A null value only logs a failure.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OBEGLTextureView;
import com.selvetra.crealityscan.widget.OsgMainApp;
import com.selvalix.orbbecscan.datatype.OBScanTriangleMesh;

import log.Logger;

public class ScanMeshObserver implements Observer {

    public final ScanActivity activity;

    public ScanMeshObserver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        OBScanTriangleMesh triangleMesh = (OBScanTriangleMesh) object;
        if (null != triangleMesh) {
            activity.binding.eglvScanWindow.clearModelPointCloud();
            OBEGLTextureView scanWindow = activity.binding.eglvScanWindow;
            int numVertices = triangleMesh.getNumVertices();
            // Only native handles and counts are passed on, not copies of the mesh data.
            long verticesHandle = triangleMesh.getVerticesHandle();
            int numNormals = triangleMesh.getNumVertices();
            long normalsHandle = triangleMesh.getNormalsHandle();
            int numTriangles = triangleMesh.getNumTriangles();
            long trianglesHandle = triangleMesh.getTrianglesHandle();
            OsgMainApp osgMainApp = scanWindow.renderer.osgMainApp;
            // If the render app has not been created yet, the upload is skipped with a warning,
            // but showPendingModel still runs.
            if (osgMainApp != null) {
                osgMainApp.uploadMeshResult(numVertices, verticesHandle, numNormals, normalsHandle, numTriangles, trianglesHandle, true);
            } else {
                Logger.w("displayMeshResult: mOsgMainApp is uninitialized!");
            }
            ScanActivity.showPendingModel(activity);
            Logger.d("Update meshlization result success!");
        } else {
            Logger.e("Do meshlization failed!");
        }
    }
}
