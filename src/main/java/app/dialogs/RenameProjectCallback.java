/*
 * Connects the rename dialog to the project display manage dialog. A confirmed name goes to the
 * manage dialog's project callback as a rename. A dismissal always resets the rename item's colour
 * to black and, when a callback is set, forwards the dismissal.
 */
package app.dialogs;

import com.selvetra.crealityscan.R;

public class RenameProjectCallback implements RenameDialog.RenameListener {
    public final ProjectDisplayManageDialog dialog;

    public RenameProjectCallback(ProjectDisplayManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNameConfirmed(String name) {
        if (dialog.callback != null) {
            dialog.callback.onRename(name);
        }
    }

    @Override
    public void onDismiss() {
        dialog.binding.tvRenameModel.setTextColor(dialog.context.getColor(R.color.black));
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }
}
