/*
 * Callback for the project manage dialog on the project display screen, turning its rename, delete
 * and dismiss choices into work on the activity. Rename saves the new name and shows it at once.
 * Delete shows a notice, removes the project on the repository's executor and closes the screen
 * from the UI thread when that finishes. Each path ends by dismissing the manage dialog.
 */
package app.listeners;

import callbacks.ProjectCallback;
import app.dialogs.ProjectDisplayManageDialog;
import app.scan.viewmodel.ProjectViewModel;
import app.scan.config.ConfirmDialog;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

import projects.ProjectDeleteTask;
import projects.ProjectRepository;

public class ProjectDialogListener implements ProjectCallback {

    public final ProjectDisplayActivity activity;
    public final ProjectDisplayManageDialog dialog;

    public ProjectDialogListener(ProjectDisplayActivity activity, ProjectDisplayManageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRename(String newName) {
        // The new name is saved first, then kept for the next rename, delete and share, and shown in the header.
        activity.displayViewModel.saveProjectInfo(activity.objectBean.path, newName);
        activity.objectBean.name = newName;
        activity.binding.projectDisplayHeader.tvHeader.setText(newName);
        dialog.dismiss();
    }

    @Override
    public void onDelete() {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        builder.message = activity.getString(R.string.delete_project_notice);
        // The notice cannot be cancelled, so it stays on screen until the deletion listener
        // dismisses it.
        builder.cancelable = false;
        activity.dialog = builder.build();
        activity.dialog.show();

        ProjectViewModel viewModel = activity.displayViewModel;
        String projectId = activity.objectBean.path;
        ProjectRepository.ProjectDeleteListener listener = new ProjectRepository.ProjectDeleteListener() {
            @Override
            public void onDeleted(boolean success) {
                // The result is posted to the UI thread because dialog and activity calls must run
                // there; the screen closes whether success is true or false.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.dialog != null) {
                            activity.dialog.dismiss();
                        }
                        activity.finish();
                    }
                });
            }
        };
        ProjectRepository repository = viewModel.repository;
        repository.executor.execute(new ProjectDeleteTask(repository, projectId, listener));
        // The manage dialog closes right away while the deletion is still running in the
        // background.
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Dismissing resets the tint of the more icon to the unchecked colour.
        activity.binding.projectDisplayHeader.ivMore
                .setColorFilter(activity.getColor(R.color.model_unchecked_color));
        dialog.dismiss();
    }
}
