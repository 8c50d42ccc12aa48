/*
 * When ShareMp4Dialog closes, by any path, calls release on its model display view.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class VideoDismissListener implements DialogInterface.OnDismissListener {

    public final ShareMp4Dialog dialog;

    public VideoDismissListener(ShareMp4Dialog shareMp4Dialog) {
        this.dialog = shareMp4Dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.binding.eglvModelDisplay.release();
    }
}
