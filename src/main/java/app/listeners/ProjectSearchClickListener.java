/*
 * Click listener for the project search screen, chosen by an action id fixed at construction: 0
 * acts as back, and any other value starts the search.
 */
package app.listeners;

import android.view.View;

import com.selvetra.crealityscan.ui.ProjectSearchActivity;

public final class ProjectSearchClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; every other value falls to the default.
     */
    private final int action;
    private final ProjectSearchActivity activity;

    public ProjectSearchClickListener(ProjectSearchActivity projectSearchActivity, int action) {
        this.action = action;
        this.activity = projectSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.startSearch();
                return;
        }
    }
}
