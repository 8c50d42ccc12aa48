package app.dialogs;

import android.view.View;

import callbacks.DialogCallback;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int type;

    public final MessageDialog dialog;

    public DialogButtonClickListener(MessageDialog messageDialog, int type) {
        this.type = type;
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is cancel and any other type is confirm. The callback runs before the dialog
        // closes, and a null callback just closes it.
        switch (this.type) {
            case 0:
                MessageDialog messageDialog = this.dialog;
                DialogCallback dialogCallback = messageDialog.callback;
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                }
                // Closes the underlying Dialog directly, whether or not a callback was set.
                messageDialog.dialog.dismiss();
                return;
            default:
                MessageDialog messageDialog2 = this.dialog;
                DialogCallback dialogCallback2 = messageDialog2.callback;
                if (dialogCallback2 != null) {
                    dialogCallback2.onConfirm();
                }
                messageDialog2.dialog.dismiss();
                return;
        }
    }
}
