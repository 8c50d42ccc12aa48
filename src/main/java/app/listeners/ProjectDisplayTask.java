/*
 * Runnable that shows the project display screen's model loading dialog for kind 0 and dismisses
 * it for any other kind; because it touches a dialog, callers need to run it on the UI thread.
 */
package app.listeners;

import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

public final class ProjectDisplayTask implements Runnable {
    public final int kind;
    public final ProjectDisplayActivity activity;

    public ProjectDisplayTask(ProjectDisplayActivity projectDisplayActivity, int kind) {
        this.kind = kind;
        this.activity = projectDisplayActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.modelLoadingDialog.show();
                return;
            default:
                this.activity.modelLoadingDialog.dismiss();
                return;
        }
    }
}
