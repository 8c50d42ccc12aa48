/*
 * Opens the project display screen for a tapped search result, passing the project at that adapter
 * position as the objectBean extra; the id argument is not used.
 */
package app.listeners;

import android.content.Intent;

import com.selvetra.crealityscan.ui.ProjectDisplayActivity;
import com.selvetra.crealityscan.ui.ProjectSearchActivity;

import app.ui.adapters.ModelListAdapter;

/**
 * 模型列表项点击监听
 */
public class ProjectSearchItemListener implements ModelListAdapter.OnModelClickListener {
    private final ProjectSearchActivity activity;

    public ProjectSearchItemListener(ProjectSearchActivity projectSearchActivity) {
        activity = projectSearchActivity;
    }

    @Override
    public void onModelClicked(int position, String id) {
        Intent intent = new Intent(activity, ProjectDisplayActivity.class);
        // position must be valid in searchAdapter.projects, which ProjectSearchResultObserver
        // refills on each result.
        intent.putExtra("objectBean", activity.searchAdapter.projects.get(position));
        activity.startActivity(intent);
    }
}
