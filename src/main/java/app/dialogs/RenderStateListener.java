package app.dialogs;

import com.selvetra.crealityscan.widget.OBEGLTextureView;

public class RenderStateListener implements OBEGLTextureView.LoadCallback {

    public final ShareMp4Dialog dialog;

    public RenderStateListener(ShareMp4Dialog shareMp4Dialog) {
        this.dialog = shareMp4Dialog;
    }

    @Override
    public void onLoaded() {
        ShareMp4Dialog shareMp4Dialog = this.dialog;
        // Both tasks go to the root view's queue in order: loading ends first, then the render
        // mode icon and toast update.
        shareMp4Dialog.binding.getRoot().post(new Mp4UiUpdateTask(shareMp4Dialog, 3));
        ShareMp4Dialog shareMp4Dialog2 = this.dialog;
        shareMp4Dialog2.binding.getRoot().post(new Mp4UiUpdateTask(shareMp4Dialog2, 0));
    }
}
