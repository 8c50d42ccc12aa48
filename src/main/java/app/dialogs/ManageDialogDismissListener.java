/*
 * Forwards each dismissal of a ManageProjectDialog, whatever caused it, to its ProjectCallback's
 * onDismiss; it does nothing when no callback is set.
 */
package app.dialogs;

import android.content.DialogInterface;

public class ManageDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ManageProjectDialog dialog;

    public ManageDialogDismissListener(ManageProjectDialog manageProjectDialog) {
        this.dialog = manageProjectDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }
}
