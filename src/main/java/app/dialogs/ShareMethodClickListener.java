/*
 * Handles the share-method dialog's buttons by action code. Code 0 packs the project into a zip
 * for sharing, code 1 replaces this dialog with the MP4 share dialog, and any other code just
 * closes it. While packing, the loading overlay's visibility serves as the busy flag. During that
 * time the dialog cannot be cancelled and both share buttons stay disabled.
 */
package app.dialogs;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.selvetra.crealityscan.R;
import log.Logger;
import projects.ProjectRepository;

public final class ShareMethodClickListener implements View.OnClickListener {

    public final int action;
    public final ShareMethodDialog dialog;

    public ShareMethodClickListener(ShareMethodDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (dialog.project == null) {
                    Logger.error("Share model zip file failed: null project!");
                } else if (dialog.binding.clLoadingAnim.getVisibility() == View.VISIBLE) {
                    Logger.warn("Share model zip file: is sharing now, don't do is again!");
                } else {
                    String loadingTip = dialog.context.getString(R.string.file_compressing_notice);
                    // Back key and outside touches are blocked for the duration of the
                    // compression.
                    dialog.dialog.setCanceledOnTouchOutside(false);
                    dialog.dialog.setCancelable(false);
                    dialog.binding.ivShareMethodModel.setEnabled(false);
                    dialog.binding.ivShareMethodMp4.setEnabled(false);
                    dialog.binding.clLoadingAnim.setVisibility(View.VISIBLE);
                    dialog.binding.tvLoadingText.setText(loadingTip);
                    Drawable background = dialog.binding.ivLoading.getBackground();
                    // The loading image's background is started only if it is an animation that is
                    // not already running.
                    if (background instanceof Animatable) {
                        Animatable animatableDrawable = (Animatable) background;
                        if (!animatableDrawable.isRunning()) {
                            animatableDrawable.start();
                        }
                    }
                    // ShareFileCallback restores the buttons and the cancelable state once the
                    // export ends, packed or not.
                    ProjectRepository.getInstance(dialog.context).compressResultFile(dialog.project, new ShareFileCallback(dialog));
                }
                return;
            case 1:
                // The MP4 dialog is shown first, then this dialog is dismissed.
                new ShareMp4Dialog(dialog.context, dialog.project).show();
                dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
