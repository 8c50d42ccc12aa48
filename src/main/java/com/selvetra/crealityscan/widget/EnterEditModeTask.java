package com.selvetra.crealityscan.widget;

import com.selvetra.crealityscan.ui.ScanActivity;

import app.listeners.EditModeCallback;
import app.listeners.ScanLoadingDialogTask;
import app.scan2.ScanController;

/**
 * Told by the renderer after each erase, undo or redo: closes the loading dialog the touch
 * listener opened and publishes the point count and the undo and redo stack sizes.
 */
public class EnterEditModeTask implements OsgMainApp.OnPointsChangedCallback {
    public final OBEGLTextureView view;
    public final EditModeCallback callback;

    public EnterEditModeTask(OBEGLTextureView view, EditModeCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onPointsChanged() {
        ScanActivity activity = callback.owner.activity;
        if (activity.loadingDialog != null) {
            activity.runOnUiThread(new ScanLoadingDialogTask(activity, 0));
        }
        ScanController controller = activity.scanViewModel.controller;
        controller.pointCountLive.postValue(view.getPCPointsCount());
        controller.undoCount.postValue(view.getPCEditRevokeStackSize());
        controller.redoCount.postValue(view.getPCEditRecoverStackSize());
    }
}
