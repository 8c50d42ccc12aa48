package app.listeners;

import android.view.View;

import app.scan.config.ConfirmDialog;

/**
 * Tap on the notice of the model store's loading dialog; kind 1 (delete all) closes that dialog.
 */
public class NoticeClickListener implements ConfirmDialog.Listener, View.OnClickListener {
    public final DeleteAllDialogListener target;
    public final int kind;

    public NoticeClickListener(DeleteAllDialogListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && target.activity.loadingDialog != null) {
            target.activity.loadingDialog.dismiss();
        }
    }
}
