/*
 * Dispatches the rename dialog's clicks by action code. Code 0 notifies the listener of dismissal
 * and closes the dialog. Code 1 passes the typed name to the listener only when it is non-empty,
 * and closes either way. Any other code clears the field, which then hides the clear-all icon
 * through the text watcher.
 */
package app.dialogs;

import android.text.TextUtils;
import android.view.View;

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
                if (dialog.listener != null) {
                    dialog.listener.onDismiss();
                }
                dialog.dialog.dismiss();
                return;
            case 1:
                if (!(dialog.listener == null || TextUtils.isEmpty(dialog.binding.edtNewName.getText().toString()))) {
                    dialog.listener.onNameConfirmed(dialog.binding.edtNewName.getText().toString());
                }
                dialog.dialog.dismiss();
                return;
            default:
                this.dialog.binding.edtNewName.setText("");
                return;
        }
    }
}
