package app.dialogs;

import com.selvetra.crealityscan.R;

import callback.DialogCallback;
import callbacks.ProjectCallback;

public class ManageProjectCallback implements DialogCallback {

    public final ManageProjectDialog dialog;

    public ManageProjectCallback(ManageProjectDialog manageProjectDialog) {
        this.dialog = manageProjectDialog;
    }

    @Override
    public void onCancel() {
        ManageProjectDialog manageProjectDialog = this.dialog;
        manageProjectDialog.binding.tvDeleteModel.setTextColor(manageProjectDialog.context.getColor(R.color.text_not_checked_color));
        ProjectCallback projectCallback = this.dialog.callback;
        if (projectCallback != null) {
            projectCallback.onDismiss();
        }
    }

    @Override
    public void onConfirm() {
        ManageProjectDialog manageProjectDialog = this.dialog;
        manageProjectDialog.binding.tvDeleteModel.setTextColor(manageProjectDialog.context.getColor(R.color.text_not_checked_color));
        ProjectCallback projectCallback = this.dialog.callback;
        if (projectCallback != null) {
            projectCallback.onDelete();
        }
    }

    @Override
    public void onDismiss() {
        // Every path checks for a null callback, so a dialog with no callback never throws here.
        ProjectCallback projectCallback = this.dialog.callback;
        if (projectCallback != null) {
            projectCallback.onDismiss();
        }
    }
}
