/*
 * When the model view reports it has loaded, posts two UI tasks in this order: the first ends the
 * loading overlay, and the second refreshes the render-mode icon and shows the mode toast.
 */
package app.dialogs;

import com.selvetra.crealityscan.widget.OBEGLTextureView;

public class RenderStateListener implements OBEGLTextureView.LoadCallback {

    public final ShareMp4Dialog dialog;

    public RenderStateListener(ShareMp4Dialog shareMp4Dialog) {
        this.dialog = shareMp4Dialog;
    }

    @Override
    public void onLoaded() {
        dialog.binding.getRoot().post(new Mp4UiUpdateTask(dialog, 3));
        dialog.binding.getRoot().post(new Mp4UiUpdateTask(dialog, 0));
    }
}
