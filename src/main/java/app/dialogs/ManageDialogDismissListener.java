package app.dialogs;

import android.content.DialogInterface;

import callbacks.ProjectCallback;

public class ManageDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ManageProjectDialog dialog;

    public ManageDialogDismissListener(ManageProjectDialog manageProjectDialog) {
        this.dialog = manageProjectDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, including when the rename or delete flow closes this dialog.
        ProjectCallback projectCallback = this.dialog.callback;
        if (projectCallback != null) {
            projectCallback.onDismiss();
        }
    }
}
