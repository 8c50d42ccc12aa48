/*
 * Reacts to the delete confirmation opened from the project display manage dialog. On confirm or
 * cancel it resets the delete item's text to black, undoing the blue tint set when the item was
 * clicked. It forwards delete and dismiss to that dialog's project callback when one is set.
 */
package app.dialogs;

import com.selvetra.crealityscan.R;
import callback.DialogCallback;

public class DeleteProjectCallback implements DialogCallback {
    public final ProjectDisplayManageDialog dialog;

    public DeleteProjectCallback(ProjectDisplayManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.binding.tvDeleteProject.setTextColor(dialog.context.getColor(R.color.black));
        if (dialog.callback != null) {
            dialog.callback.onDelete();
        }
    }

    @Override
    public void onCancel() {
        dialog.binding.tvDeleteProject.setTextColor(dialog.context.getColor(R.color.black));
    }

    @Override
    public void onDismiss() {
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }
}
