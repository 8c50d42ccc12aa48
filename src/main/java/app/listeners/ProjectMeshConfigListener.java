package app.listeners;

import app.scan.config.MeshConfigPopup;

import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

public class ProjectMeshConfigListener implements MeshConfigPopup.Listener {
    public final ProjectDisplayActivity activity;

    public ProjectMeshConfigListener(ProjectDisplayActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the mesh setting group and its new choice to the activity's mesh configuration.
     */
    public void onSizeChanged(int groupId, int choice) {
        activity.applyMeshConfig(groupId, choice);
    }

}
