package app.dialogs;

import android.content.DialogInterface;

/**
 * Reports any close of the manage dialog to the project callback, when one is set.
 */
public class ManageProjectDismissListener implements DialogInterface.OnDismissListener {
    public final ManageProjectDialog2 dialog;

    public ManageProjectDismissListener(ManageProjectDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onDismiss();
        }
    }
}
