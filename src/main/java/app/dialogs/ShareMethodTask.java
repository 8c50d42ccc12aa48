/*
 * Applies ShareMethodDialog updates on the UI thread. Type 0 ends the loading state. Any other
 * type closes the dialog through superDismiss, which avoids the overridden dismiss that would only
 * queue this task again.
 */
package app.dialogs;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ShareMethodTask implements Runnable {

    public final int type;

    public final ShareMethodDialog dialog;

    public ShareMethodTask(ShareMethodDialog shareMethodDialog, int type) {
        this.type = type;
        this.dialog = shareMethodDialog;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                dialog.binding.clLoadingAnim.setVisibility(View.INVISIBLE);
                Drawable background = dialog.binding.ivLoading.getBackground();
                if ((background instanceof Animatable) && ((Animatable) background).isRunning()) {
                    ((Animatable) background).stop();
                }
                // Allows cancelling by outside touch and back press again, and re-enables both
                // share options.
                dialog.dialog.setCanceledOnTouchOutside(true);
                dialog.dialog.setCancelable(true);
                dialog.binding.ivShareMethodModel.setEnabled(true);
                dialog.binding.ivShareMethodMp4.setEnabled(true);
                return;
            default:
                ShareMethodDialog.superDismiss(this.dialog);
                return;
        }
    }
}
