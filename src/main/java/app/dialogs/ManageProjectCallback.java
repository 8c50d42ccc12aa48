/*
 * Receives the answer from the delete confirmation opened by ManageProjectDialog. Cancel and
 * confirm both reset the delete item to its unchecked color. Cancel then reports onDismiss and
 * confirm reports onDelete to the project callback, and each call is skipped when the callback is
 * null.
 */
package app.dialogs;

import com.selvetra.crealityscan.R;

import callback.DialogCallback;

public class ManageProjectCallback implements DialogCallback {

    public final ManageProjectDialog dialog;

    public ManageProjectCallback(ManageProjectDialog manageProjectDialog) {
        this.dialog = manageProjectDialog;
    }

    @Override
    public void onCancel() {
        dialog.binding.tvDeleteModel.setTextColor(dialog.context.getColor(R.color.text_not_checked_color));
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }

    @Override
    public void onConfirm() {
        dialog.binding.tvDeleteModel.setTextColor(dialog.context.getColor(R.color.text_not_checked_color));
        if (dialog.callback != null) {
            dialog.callback.onDelete();
        }
    }

    @Override
    public void onDismiss() {
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }
}
