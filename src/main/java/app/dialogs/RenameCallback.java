package app.dialogs;

import com.selvetra.crealityscan.R;

import callbacks.ProjectCallback;

public class RenameCallback implements RenameDialog.RenameListener {

    public final ManageProjectDialog dialog;

    public RenameCallback(ManageProjectDialog manageProjectDialog) {
        this.dialog = manageProjectDialog;
    }

    @Override
    public void onDismiss() {
        ManageProjectDialog manageProjectDialog = this.dialog;
        // Restores the row to black after its blue highlight from ManageProjectClickListener.
        manageProjectDialog.binding.tvRename.setTextColor(manageProjectDialog.context.getColor(R.color.black));
        ProjectCallback projectCallback = this.dialog.callback;
        if (projectCallback != null) {
            projectCallback.onDismiss();
        }
    }

    @Override
    public void onNameConfirmed(String projectName) {
        // The new name goes straight to the callback. A null callback drops it silently.
        ProjectCallback projectCallback = this.dialog.callback;
        if (projectCallback != null) {
            projectCallback.onRename(projectName);
        }
    }
}
