package app.dialogs;

import android.text.TextUtils;
import android.view.View;

/**
 * Action 0 cancels, 1 confirms, and any other value clears the text field.
 */
public final class RenameDialogClickListener implements View.OnClickListener {

    public final int action;
    public final RenameDialog dialog;

    public RenameDialogClickListener(RenameDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RenameDialog dialog = this.dialog;
                if (dialog.listener != null) {
                    dialog.listener.onDismiss();
                }
                dialog.dialog.dismiss();
                return;
            case 1:
                RenameDialog dialog2 = this.dialog;
                // A missing listener or an empty field skips the confirm, but the dialog still
                // closes.
                if (!(dialog2.listener == null || TextUtils.isEmpty(dialog2.binding.edtNewName.getText().toString()))) {
                    dialog2.listener.onNameConfirmed(dialog2.binding.edtNewName.getText().toString());
                }
                dialog2.dialog.dismiss();
                return;
            default:
                // Clearing the field makes the text watcher hide the clear icon.
                this.dialog.binding.edtNewName.setText("");
                return;
        }
    }
}
