/*
 * Loads reconstruction results from project.resultDir into the view's renderer, taking one of two
 * paths by taskType. Type 0 reloads only ColorMapping.obj and then notifies a
 * TextureUploadCallback if one was given. Every other type loads the first model file it finds in
 * a fixed priority order, requests a render and calls LoadCallback.onLoaded. payload is cast to
 * the callback type of the chosen path, so its type must match taskType.
 */
package app.render;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

import java.io.File;

import app.listeners.TextureUploadCallback;
import bean.ObProjectBean;
import log.Logger;
import utils.FileUtils;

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

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // The cast happens before any check; a null payload passes the cast unchanged.
                OBEGLTextureView.ViewEventListener textureCallback = (OBEGLTextureView.ViewEventListener) payload;
                String colorMap = project.resultDir + File.separator + "ColorMapping.obj";
                // When ColorMapping.obj is absent nothing is cleared or uploaded, yet the callback
                // below still runs.
                if (FileUtils.exists(colorMap)) {
                    view.renderer.osgMainApp.clearWindow();

                    view.renderer.osgMainApp.uploadTexturizationModel(colorMap);
                    view.requestRender();
                }

                // A null payload skips notification; a non-null payload must be a
                // TextureUploadCallback or the cast throws.
                if (textureCallback != null) {
                    TextureUploadCallback listener = (TextureUploadCallback) textureCallback;
                    ScanActivity.showPendingModel(listener.owner.activity);
                    // The appended millisecond time makes each posted string differ from the
                    // previous one.
                    listener.owner.activity.scanViewModel.controller.textureLoadedEvents.postValue("NotifyTextureResultLoadDown_" + System.currentTimeMillis());
                    Logger.d("Update texturization result success!");
                }
                break;
            default:
                OBEGLTextureView.LoadCallback callback = (OBEGLTextureView.LoadCallback) payload;
                String colorModelPath = project.resultDir + File.separator + "ColorMapping.obj";
                // Load obj model
                String objPath = project.resultDir + File.separator + "Mesh.obj";
                String plyPath = project.resultDir + File.separator + "Mesh.ply";
                String stlPath = project.resultDir + File.separator + "Mesh.stl";
                String modelPath = project.resultDir + File.separator + "Optimization.ply";
                // Only the first existing file is loaded, in the order ColorMapping.obj, Mesh.obj,
                // Mesh.ply, Mesh.stl, Optimization.ply. For example, if both Mesh.obj and Mesh.ply
                // exist, only Mesh.obj is uploaded.
                if (FileUtils.exists(colorModelPath)) {
                    view.renderer.osgMainApp.uploadTexturizationModel(colorModelPath);
                } else if (FileUtils.exists(objPath)) {
                    view.renderer.osgMainApp.uploadMeshlizationModel(objPath);
                } else if (FileUtils.exists(plyPath)) {
                    // 加载.ply
                    view.renderer.osgMainApp.uploadMeshlizationModel(plyPath);
                } else if (FileUtils.exists(stlPath)) {
                    // 加载.stl
                    view.renderer.osgMainApp.uploadMeshlizationModel(stlPath);
                } else if (FileUtils.exists(modelPath)) {
                    view.renderer.osgMainApp.uploadOptimizationModel(modelPath);
                } else {
                    // no supported model exists!
                    Logger.error("loadObProjectResult failed: no supported model!");
                }

                // The render request and onLoaded happen even when no model was found and only the
                // error was logged.
                view.requestRender();

                if (callback != null) {
                    callback.onLoaded();
                }
                break;
        }
    }
}
