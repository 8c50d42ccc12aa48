/*
 * Handles the two items of ManageProjectDialog. Type 0 opens a RenameDialog for the current
 * project name. Any other type opens a cancelable NotificationDialog that asks to delete the
 * project. Both first highlight the tapped item in blue, then dismiss the manage dialog and leave
 * the follow-up dialog on screen.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import com.selvetra.crealityscan.R;

public final class ManageProjectClickListener implements View.OnClickListener {

    public final int type;

    public final ManageProjectDialog dialog;

    public ManageProjectClickListener(ManageProjectDialog manageProjectDialog, int type) {
        this.type = type;
        this.dialog = manageProjectDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                dialog.binding.tvRename.setTextColor(dialog.context.getColor(R.color.svg_icon_blue));
                new RenameDialog(dialog.context, dialog.projectName, new RenameCallback(dialog)).show();
                // This closes the manage dialog after the rename dialog is shown; its dismiss
                // listener also reports onDismiss to the project callback here.
                dialog.dismiss();
                return;
            default:
                dialog.binding.tvDeleteModel.setTextColor(dialog.context.getColor(R.color.svg_icon_blue));
                Context context = dialog.context;
                NotificationDialog.Builder builder = new NotificationDialog.Builder(context);
                // The project name fills the placeholder in the delete_project_info string.
                builder.message = context.getString(R.string.delete_project_info, dialog.projectName);
                builder.okText = dialog.context.getString(R.string.delete);
                builder.cancelable = true;
                // ManageProjectCallback resets the delete item's color and turns the answer into
                // onDelete or onDismiss.
                builder.callback = new ManageProjectCallback(dialog);
                builder.build().show();
                dialog.dismiss();
                return;
        }
    }
}
