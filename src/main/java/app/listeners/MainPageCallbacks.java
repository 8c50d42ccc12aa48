/*
 * Handles main page list and scan-config events for one MainPageActivity. Tapping a list item
 * opens the project display screen with that project bean. Pull to refresh queues a list reload on
 * the repository executor. A scan-config choice is stored in the activity's array and in
 * preferences before the matching child view is updated.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

import app.scan.config.ScanConfigPopup;
import app.ui.adapters.ModelListAdapter;
import projects.ProjectListTask;
import projects.ProjectRepository;
import utils.PreferenceUtils;

/**
 * 主页面绑定的监听
 */
public final class MainPageCallbacks implements ModelListAdapter.OnModelClickListener, ModelListAdapter.ModelMoreListener, SwipeRefreshLayout.OnRefreshListener, ScanConfigPopup.ScanParamCallback {
    public final MainPageActivity activity;

    public MainPageCallbacks(MainPageActivity mainPageActivity) {
        this.activity = mainPageActivity;
    }

    @Override
    public void onModelClicked(int position, String name) {
        Intent intent = new Intent(activity, ProjectDisplayActivity.class);
        intent.putExtra("objectBean", activity.modelListAdapter.projects.get(position));
        activity.startActivity(intent);
    }

    /** Pull to refresh: reloads the list in the current order, then stops the spinner. */
    @Override
    public void onRefresh() {
        ProjectRepository repository = activity.viewModel.repository;
        // Order code 1 is passed when newestFirst is true and 2 otherwise, the same codes the sort
        // toggle in MainPageClickListener uses.
        repository.executor.execute(new ProjectListTask(repository, activity.newestFirst ? 1 : 2));
        // Queued on the same executor after the list task; the UI action of kind 4 is then posted
        // back to the main thread.
        repository.executor.execute(() -> activity.runOnUiThread(new tasks.ActionByKind(activity, 4)));
    }

    public void onConfigChanged(int configId, int selId) {
        // configId is used as an index into scanConfigValues, so it must be in range there; the
        // array is updated before anything is saved.
        this.activity.scanConfigValues[configId] = selId;
        Context context = this.activity.getApplicationContext();
        String key;
        switch (configId) {
            case 0:
                key = "config_scan_mode";
                break;
            case 1:
                key = "config_feature_type";
                break;
            case 2:
                key = "config_optimize_mode";
                break;
            case 3:
                key = "config_mapping";
                break;
            default:
                // Any other id gets no named key, yet the preference write and the child update
                // below still run.
                key = "";
        }
        PreferenceUtils.putInt(context, "algo_configurations", key, selId);
        activity.updateConfigChild(configId, selId);
    }
}
