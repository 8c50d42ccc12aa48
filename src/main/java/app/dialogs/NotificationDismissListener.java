/*
 * Reports each dismissal of a NotificationDialog, however it was closed, to the dialog's callback
 * when one is set.
 */
package app.dialogs;

import android.content.DialogInterface;

public class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final NotificationDialog dialog;

    public NotificationDismissListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onDismiss();
        }
    }
}
