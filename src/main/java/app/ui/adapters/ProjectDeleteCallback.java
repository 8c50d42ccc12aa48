/*
 * Receives the result of a project delete and forwards it as a message to the adapter's
 * DeleteHandler. The list update then runs on that handler's looper.
 */
package app.ui.adapters;

import android.os.Message;

import log.Logger;
import projects.ProjectRepository;

public class ProjectDeleteCallback implements ProjectRepository.ProjectDeleteListener {

    public final ModelListAdapter adapter;

    public ProjectDeleteCallback(ModelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDeleted(boolean isSuccess) {
        Logger.debug("onProjectDeleteComplete: " + isSuccess);

        Message msg = adapter.deleteHandler.obtainMessage();
        msg.what = adapter.NOTIFY_DELETE_PROJECT_FINISH;
        msg.arg1 = isSuccess ? 1 : 0;
        adapter.deleteHandler.sendMessage(msg);
    }
}
