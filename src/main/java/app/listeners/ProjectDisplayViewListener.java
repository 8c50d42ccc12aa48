package app.listeners;

import widgets.OptionsPopup;

import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

public class ProjectDisplayViewListener implements OptionsPopup.Listener {
    public final ProjectDisplayActivity activity;

    public ProjectDisplayViewListener(ProjectDisplayActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the new width and height to the activity's mesh configuration.
     */
    public void onSizeChanged(int width, int height) {
        ProjectDisplayActivity activity = this.activity;
        activity.applyMeshConfig(width, height);
    }

}
