package app.render;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

import java.io.File;

import model.ObProjectBean;

import scan.TextureResultListener;

import util.FileUtils;
import util.Logger;

/**
 * 用于在渲染前加载模型
 */
public final class TextureLoadTask implements Runnable {
    public final int taskType;
    public final OBEGLTextureView view;
    public final ObProjectBean project;
    public final Object payload;

    public TextureLoadTask(OBEGLTextureView view, ObProjectBean project, Object payload, int taskType) {
        this.taskType = taskType;
        this.view = view;
        this.project = project;
        this.payload = payload;
    }

    /**
     * taskType 0 reloads only the colour-mapped model into the current scene; any other value
     * loads the best model file available.
     */
    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                OBEGLTextureView.ViewEventListener textureCallback = (OBEGLTextureView.ViewEventListener) payload;
                String colorMap = project.dirPath + File.separator + "ColorMapping.obj";
                // The scene is cleared and refreshed only when the colour map exists, so a missing
                // file leaves the current model on screen.
                if (FileUtils.exists(colorMap)) {
                    view.renderer.glRender.clear();

                    view.renderer.glRender.loadColorModel(colorMap);
                    view.renderer.glRender.refresh();
                }

                // A null payload skips notification; a non-null payload must be a
                // TextureResultListener or the cast throws.
                if (textureCallback != null) {
                    TextureResultListener listener = (TextureResultListener) textureCallback;
                    ScanActivity.onTextureResultLoaded(listener.parent.activity);
                    // The timestamp suffix makes each posted string distinct across repeated
                    // loads.
                    listener.parent.activity.viewModel.state.textureEvent.post("NotifyTextureResultLoadDown_" + System.currentTimeMillis());
                    Logger.d("Update texturization result success!");
                }
                break;
            default:
                OBEGLTextureView.LoadCallback callback = (OBEGLTextureView.LoadCallback) payload;
                String colorModelPath = project.dirPath + File.separator + "ColorMapping.obj";
                // Load obj model
                String objPath = project.dirPath + File.separator + "Mesh.obj";
                String plyPath = project.dirPath + File.separator + "Mesh.ply";
                String stlPath = project.dirPath + File.separator + "Mesh.stl";
                String modelPath = project.dirPath + File.separator + "Optimization.ply";
                // Only the first existing file loads, in this priority: colour map, obj, ply, stl,
                // then the point cloud. Unlike case 0, nothing is cleared first.
                if (FileUtils.exists(colorModelPath)) {
                    view.renderer.glRender.loadColorModel(colorModelPath);
                } else if (FileUtils.exists(objPath)) {
                    view.renderer.glRender.loadMesh(objPath);
                } else if (FileUtils.exists(plyPath)) {
                    // 加载.ply
                    view.renderer.glRender.loadMesh(plyPath);
                } else if (FileUtils.exists(stlPath)) {
                    // 加载.stl
                    view.renderer.glRender.loadMesh(stlPath);
                } else if (FileUtils.exists(modelPath)) {
                    view.renderer.glRender.loadPointCloud(modelPath);
                } else {
                    // no supported model exists!
                    Logger.error("loadObProjectResult failed: no supported model!");
                }

                // Refresh and the callback run even when no model was found, so callers are
                // notified on failure too.
                view.renderer.glRender.refresh();

                if (callback != null) {
                    callback.onLoaded();
                }
                break;
        }
    }
}
