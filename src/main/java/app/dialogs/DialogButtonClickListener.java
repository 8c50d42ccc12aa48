package app.dialogs;

import android.view.View;

import callback.DialogCallback;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int type;

    public final NotificationDialog dialog;

    public DialogButtonClickListener(NotificationDialog notificationDialog, int type) {
        this.type = type;
        this.dialog = notificationDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is cancel and any other type is confirm. The callback runs before the dialog
        // closes, and a null callback just closes it.
        switch (this.type) {
            case 0:
                NotificationDialog notificationDialog = this.dialog;
                DialogCallback dialogCallback = notificationDialog.callback;
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                }
                // Closes the underlying Dialog directly, whether or not a callback was set.
                notificationDialog.dialog.dismiss();
                return;
            default:
                NotificationDialog notificationDialog2 = this.dialog;
                DialogCallback dialogCallback2 = notificationDialog2.callback;
                if (dialogCallback2 != null) {
                    dialogCallback2.onConfirm();
                }
                notificationDialog2.dialog.dismiss();
                return;
        }
    }
}
