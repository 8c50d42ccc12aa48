/*
 * Back handler for the project display screen that closes the screen only when neither the model
 * loading dialog nor the file compressing dialog is showing; otherwise the back press is consumed
 * and nothing happens.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

public class ProjectDisplayBackCallback extends OnBackPressedCallback {
    public final ProjectDisplayActivity activity;

    public ProjectDisplayBackCallback(ProjectDisplayActivity activity, boolean flag) {
        super(flag);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (!activity.modelLoadingDialog.isShowing() && !activity.fileCompressingDialog.isShowing()) {
            activity.finish();
        }
    }

}
