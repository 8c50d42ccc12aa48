/*
 * Handles both buttons of a NotificationDialog. Type 0 reports onCancel and any other type reports
 * onConfirm to the dialog's callback, if one is set.
 */
package app.dialogs;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int type;

    public final NotificationDialog dialog;

    public DialogButtonClickListener(NotificationDialog notificationDialog, int type) {
        this.type = type;
        this.dialog = notificationDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (dialog.callback != null) {
                    dialog.callback.onCancel();
                }
                // The dialog is dismissed even when no callback is set, so either button always
                // closes it.
                dialog.dialog.dismiss();
                return;
            default:
                if (dialog.callback != null) {
                    dialog.callback.onConfirm();
                }
                dialog.dialog.dismiss();
                return;
        }
    }
}
