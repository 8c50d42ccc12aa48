/*
 * Handles the two actions of the project display manage dialog. Action 0 tints the rename item
 * blue and opens a rename dialog seeded with the project's current name. Any other action tints
 * the delete item blue and opens a cancelable delete confirmation whose message names the project.
 */
package app.dialogs;

import android.view.View;

import com.selvetra.crealityscan.R;

public final class ProjectDisplayManageClickListener implements View.OnClickListener {

    public final int action;
    public final ProjectDisplayManageDialog dialog;

    public ProjectDisplayManageClickListener(ProjectDisplayManageDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                dialog.binding.tvRenameModel.setTextColor(dialog.context.getColor(R.color.svg_icon_blue));
                // The follow-up dialog is shown before this one is dismissed. Its callback keeps a
                // reference to the manage dialog, whose binding and project callback are still
                // used after it closes, for example to reset the item colour.
                new RenameDialog(dialog.context, dialog.project.name, new RenameProjectCallback(dialog)).show();
                dialog.dismiss();
                return;
            default:
                dialog.binding.tvDeleteProject.setTextColor(dialog.context.getColor(R.color.svg_icon_blue));
                NotificationDialog.Builder builder = new NotificationDialog.Builder(dialog.context);
                builder.message = dialog.context.getString(R.string.delete_project_info, dialog.project.name);
                builder.okText = dialog.context.getString(R.string.delete);
                builder.cancelable = true;
                builder.callback = new DeleteProjectCallback(dialog);
                builder.build().show();
                dialog.dismiss();
                return;
        }
    }
}
