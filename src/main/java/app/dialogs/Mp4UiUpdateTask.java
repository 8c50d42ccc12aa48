/*
 * Applies a ShareMp4Dialog UI update chosen by type. Type 0 refreshes the render-mode icon and
 * shows a centered toast, 1 starts a TextureViewTask thread, 2 dismisses through superDismiss, 3
 * ends the loading state and 4 ends the recording state. Callers post it to a view, so it runs on
 * the UI thread.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ObToastBinding;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

import tasks.TextureViewTask;

public final class Mp4UiUpdateTask implements Runnable {

    public final int type;

    public final ShareMp4Dialog dialog;

    public Mp4UiUpdateTask(ShareMp4Dialog shareMp4Dialog, int type) {
        this.type = type;
        this.dialog = shareMp4Dialog;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // When posted from the render toggle, this reads the mode after
                // switchModelResultRenderMode has run, so the icon and message describe the new
                // mode.
                boolean isModelResultWithTexture = dialog.binding.eglvModelDisplay.getIsModelResultWithTexture();
                // True picks the point-cloud icon and the color_mode message; false picks the
                // pure-color icon and the original_mode message.
                int imageRes = isModelResultWithTexture ? R.drawable.ic_point_cloud_status : R.drawable.ic_render_mode_pure_color;
                dialog.binding.ibResetRgb.setImageResource(imageRes);
                Context context = dialog.context;
                String message = context.getString(isModelResultWithTexture ? R.string.color_mode : R.string.original_mode);
                ObToastBinding toastBinding = ObToastBinding.inflate(LayoutInflater.from(context));
                toastBinding.tvToastMessage.setText(message);
                // A custom-view toast: the inflated ObToastBinding supplies the layout, which is
                // shown at screen center for LENGTH_SHORT.
                Toast toast = new Toast(context);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastBinding.getRoot());
                toast.show();
                return;
            case 1:
                OBEGLTextureView modelDisplay = dialog.binding.eglvModelDisplay;
                // The texture view work runs on a new thread rather than on the UI thread that
                // runs this task.
                new Thread(new TextureViewTask(modelDisplay, 4000, 1)).start();
                return;
            case 2:
                ShareMp4Dialog.superDismiss(dialog);
                return;
            case 3:
                dialog.binding.clLoadingAnim.setVisibility(View.INVISIBLE);
                Drawable background2 = dialog.binding.ivLoading.getBackground();
                // A running animation is the only one stopped, which matches the start check in
                // Mp4StateUiTask.
                if ((background2 instanceof Animatable) && ((Animatable) background2).isRunning()) {
                    ((Animatable) background2).stop();
                }
                // Re-enables the same three controls that Mp4StateUiTask type 0 disabled.
                dialog.binding.ibResetRgb.setEnabled(true);
                dialog.binding.btnCancel.setEnabled(true);
                dialog.binding.btnOk.setEnabled(true);
                return;
            default:
                dialog.binding.llRecordingAnim.setVisibility(View.INVISIBLE);
                dialog.binding.llConfirmPanel.setVisibility(View.VISIBLE);
                Drawable background3 = dialog.binding.ivRecording.getBackground();
                if ((background3 instanceof Animatable) && ((Animatable) background3).isRunning()) {
                    ((Animatable) background3).stop();
                }
                // Only the render toggle needs re-enabling here, because Mp4StateUiTask type 1 hid
                // the confirm panel instead of disabling its buttons.
                dialog.binding.ibResetRgb.setEnabled(true);
                return;
        }
    }
}
