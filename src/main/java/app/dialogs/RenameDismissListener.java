/*
 * Notifies the rename dialog's listener of each dismissal, however the dialog was closed,
 * including after a name was confirmed.
 */
package app.dialogs;

import android.content.DialogInterface;

public class RenameDismissListener implements DialogInterface.OnDismissListener {
    public final RenameDialog dialog;

    public RenameDismissListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onDismiss();
        }
        dialog.dismiss();
    }
}
