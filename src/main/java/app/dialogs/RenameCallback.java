/*
 * Passes RenameDialog results to the ManageProjectDialog's callback. A confirmed name goes to
 * onRename. Closing the rename dialog resets the rename item to black and reports onDismiss.
 */
package app.dialogs;

import com.selvetra.crealityscan.R;

public class RenameCallback implements RenameDialog.RenameListener {

    public final ManageProjectDialog dialog;

    public RenameCallback(ManageProjectDialog manageProjectDialog) {
        this.dialog = manageProjectDialog;
    }

    @Override
    public void onDismiss() {
        dialog.binding.tvRename.setTextColor(dialog.context.getColor(R.color.black));
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }

    @Override
    public void onNameConfirmed(String projectName) {
        if (dialog.callback != null) {
            dialog.callback.onRename(projectName);
        }
    }
}
