/*
 * Handles the backup confirmation dialog on the model store screen: confirming shows a
 * non-clickable notice dialog, stores it on the activity and queues a repository action of kind 3
 * on the repository executor. Dismissing hides the blurred background image.
 */
package app.listeners;

import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

import app.scan.config.ConfirmDialog;
import callback.DialogCallback;
import projects.ProjectRepository;

public class BackupProjectDialogListener implements DialogCallback {
    public final ModelStoreActivity activity;

    public BackupProjectDialogListener(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ConfirmDialog.ConfirmDialogBuilder loadingDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        loadingDialogBuilder.notice = activity.getString(R.string.backup_all_project_notice);
        loadingDialogBuilder.clickable = false;
        activity.loadingDialog = loadingDialogBuilder.build();
        activity.loadingDialog.show();
        ProjectRepository repository = activity.viewModel.repository;
        // Kind 3 goes to ActionByKind as given; the work runs on the repository executor, not
        // inside this callback.
        repository.executor.execute(new tasks.ActionByKind(repository, 3));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
        activity.binding.ivBgBlur.setVisibility(View.GONE);
    }
}
