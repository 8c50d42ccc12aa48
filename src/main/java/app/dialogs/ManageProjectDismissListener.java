/*
 * Forwards each dismissal of the project display manage dialog to its project callback, if one is
 * set. Opening rename or delete dismisses that dialog, so those paths also end up here.
 */
package app.dialogs;

import android.content.DialogInterface;

public class ManageProjectDismissListener implements DialogInterface.OnDismissListener {
    public final ProjectDisplayManageDialog dialog;

    public ManageProjectDismissListener(ProjectDisplayManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onDismiss();
        }
    }
}
