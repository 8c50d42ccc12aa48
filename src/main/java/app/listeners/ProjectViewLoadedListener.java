/*
 * Load callback for the project view that, once loading finishes, posts an ActionByKind task of
 * kind 5 to the UI thread and passes this listener to it.
 */
package app.listeners;

import com.selvetra.crealityscan.ui.ProjectDisplayActivity;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

public class ProjectViewLoadedListener implements OBEGLTextureView.LoadCallback {

    public final ProjectDisplayActivity activity;

    public ProjectViewLoadedListener(ProjectDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        this.activity.runOnUiThread(new tasks.ActionByKind(this, 5));
    }
}
