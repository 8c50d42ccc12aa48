/*
 * Puts ShareMp4Dialog into a busy state and is meant to run on the UI thread. Type 0 shows the
 * loading overlay with the given text and disables the render toggle and both buttons. Any other
 * type shows the recording banner and hides the confirm panel. Mp4UiUpdateTask types 3 and 4 undo
 * these two states.
 */
package app.dialogs;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class Mp4StateUiTask implements Runnable {

    public final int type;

    public final ShareMp4Dialog dialog;

    public final String text;

    public Mp4StateUiTask(ShareMp4Dialog shareMp4Dialog, String text, int type) {
        this.type = type;
        this.dialog = shareMp4Dialog;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                dialog.binding.ibResetRgb.setEnabled(false);
                dialog.binding.btnCancel.setEnabled(false);
                dialog.binding.btnOk.setEnabled(false);
                dialog.binding.tvLoadingText.setText(text);
                Drawable background = dialog.binding.ivLoading.getBackground();
                // The animation starts only if the background is Animatable and not already
                // running, so posting this task twice does not restart it.
                if ((background instanceof Animatable) && !((Animatable) background).isRunning()) {
                    ((Animatable) background).start();
                }
                dialog.binding.clLoadingAnim.setVisibility(View.VISIBLE);
                return;
            default:
                dialog.binding.ibResetRgb.setEnabled(false);
                dialog.binding.tvRecordingText.setText(text);
                // INVISIBLE rather than GONE keeps the panel's space in the layout, so the banner
                // appears without the layout shifting.
                dialog.binding.llConfirmPanel.setVisibility(View.INVISIBLE);
                Drawable background2 = dialog.binding.ivRecording.getBackground();
                if ((background2 instanceof Animatable) && !((Animatable) background2).isRunning()) {
                    ((Animatable) background2).start();
                }
                dialog.binding.llRecordingAnim.setVisibility(View.VISIBLE);
                return;
        }
    }
}
