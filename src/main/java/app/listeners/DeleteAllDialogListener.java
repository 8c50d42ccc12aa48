/*
 * Confirm handler for deleting every project: it queues a ProjectClearTask on the repository
 * executor, shows a non-clickable notice dialog stored on the activity with a NoticeClickListener
 * of kind 1, and starts the activity's view model. Dismissing hides the blurred background.
 */
package app.listeners;

import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

import app.scan.config.ConfirmDialog;
import callback.DialogCallback;
import projects.ProjectClearTask;
import projects.ProjectRepository;

public class DeleteAllDialogListener implements DialogCallback {
    public final ModelStoreActivity activity;

    public DeleteAllDialogListener(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProjectRepository repository = this.activity.viewModel.repository;
        // The clear task is queued before the notice dialog is built, so the deletion can begin
        // while the dialog is still being shown.
        repository.executor.execute(new ProjectClearTask(repository));
        ConfirmDialog.ConfirmDialogBuilder loadingDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        loadingDialogBuilder.notice = activity.getString(R.string.delete_all_project_notice);
        loadingDialogBuilder.clickable = false;
        loadingDialogBuilder.noticeStatusClickListener = new NoticeClickListener(this, 1);
        activity.loadingDialog = loadingDialogBuilder.build();
        activity.loadingDialog.show();
        activity.viewModel.start();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
        activity.binding.ivBgBlur.setVisibility(View.GONE);
    }
}
