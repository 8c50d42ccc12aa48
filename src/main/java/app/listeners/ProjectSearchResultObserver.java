/*
 * Shows each search result list: it clears the old results and closes the loading dialog, then
 * adds the new projects or shows the no-result view.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ProjectSearchActivity;

import java.util.List;

import bean.ObProjectBean;

public class ProjectSearchResultObserver implements Observer {
    private final ProjectSearchActivity activity;

    public ProjectSearchResultObserver(ProjectSearchActivity projectSearchActivity) {
        activity = projectSearchActivity;
    }

    @Override
    public void onChanged(Object object) {
        List<ObProjectBean> list = (List<ObProjectBean>) object;
        // Clearing is skipped while the adapter is null.
        if (activity.searchAdapter != null) {
            activity.searchAdapter.projects.clear();
            activity.searchAdapter.notifyDataSetChanged();
        }
        // The dialog is dismissed whether or not anything was found.
        if (activity.searchLoadingDialog.isShowing()) {
            activity.searchLoadingDialog.dismiss();
        }
        // A null list and an empty list both show the no-result view.
        if (list != null && list.size() > 0) {
            activity.searchAdapter.projects.addAll(list);
            activity.searchAdapter.notifyDataSetChanged();
            activity.binding.clResultNullInfo.setVisibility(View.GONE);
        } else {
            activity.binding.clResultNullInfo.setVisibility(View.VISIBLE);
        }
    }
}
