/*
 * Packs many unrelated one-shot UI and storage tasks into one Runnable, so a caller can pass it
 * wherever a Runnable is expected and pick the task with an integer kind. The constructor stores
 * the target and kind; run switches on kind, casts the target to the type that branch expects and
 * acts on it. The target's type must match the kind or the cast throws ClassCastException, and any
 * kind outside 0 to 10 takes the same branch as kind 2. ComponentDialog, for one, creates an
 * instance with itself and kind 1 for its back-press dispatcher.
 */
package tasks;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.GuideActivity;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;
import com.selvetra.crealityscan.ui.SplashActivity;
import com.selvetra.crealityscan.ui.fragments.PointCloudOptFragment;
import com.selvetra.crealityscan.ui.fragments.ScanFragment;
import com.selvetra.crealityscan.ui.fragments.TexturizationFragment;
import com.selvetra.crealityscan.widget.OsgTouchView;

import app.listeners.ProjectDisplayTask;
import app.listeners.ProjectViewLoadedListener;

import projects.ProjectRepository;
import projects.ProjectStorage;

import java.io.File;
import java.util.Objects;

import app.toast.ToastUtils;
import date.DateFormatUtils;
import log.Logger;
import utils.PreferenceUtils;

/**
 * Runs one of several small UI and storage actions, chosen by {@code kind}.
 */
public final class ActionByKind implements Runnable {
    /**
     * Never changes after construction, so one instance performs the same task every time it is
     * run.
     */
    public final int kind;
    /**
     * Typed as Object so one class can serve every branch; each branch casts it to its own
     * expected type.
     */
    public final Object target;

    public ActionByKind(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean backupOk;
        // Icon defaults: statusIcon serves kind 10 and modeIcon kinds 7 and 8; a branch overrides
        // them only where its icon differs, so mode 1 keeps the intensity icon.
        int statusIcon = R.drawable.ic_point_cloud_status;
        int modeIcon = R.drawable.ic_render_mode_intensity;
        File[] projectDirs;
        int length;
        int index;
        ImageButton imageButton;
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                ((ComponentDialog) this.target).onBackPressed();
                return;
            case 2:
            default:
                // Marks the view cleared and drops its recorded touch points; postInvalidate
                // queues the redraw and, unlike invalidate, may be called from a non-UI thread.
                OsgTouchView osgTouchView = (OsgTouchView) this.target;
                osgTouchView.cleared = true;
                osgTouchView.touchPoints.clear();
                osgTouchView.postInvalidate();
                return;
            case 3:
                ProjectRepository projectRepository = (ProjectRepository) this.target;
                // Throws NullPointerException before any copying when the repository has no size
                // calculator.
                Objects.requireNonNull(projectRepository.sizeCalculator);
                String documentsDir = ProjectStorage.documentsProjectsDir;
                projectDirs = new File(ProjectStorage.projectsDir).listFiles();
                // listFiles gives null when the path is not a readable directory; null and an
                // empty folder both count as a successful backup with nothing to copy.
                if (projectDirs != null && projectDirs.length > 0) {
                    length = projectDirs.length;
                    index = 0;
                    backupOk = true;
                    // backupOk is reset to true after every project, so it ends false only when
                    // the loop leaves through the space-check break.
                    while (index < length) {
                        File projectDir = projectDirs[index];
                        // Entries that are not valid projects are skipped without affecting the
                        // result.
                        if (ProjectStorage.isValidProject(projectDir.getAbsolutePath())) {
                            File backupDir = new File(ProjectStorage.documentsProjectsDir + File.separator + projectDir.getName());
                            long projectSize = ProjectStorage.getFolderSize(projectDir);
                            long backupSize = ProjectStorage.getFolderSize(backupDir);
                            // Only copy projects whose backup is missing or differs in size
                            if (!backupDir.exists() || projectSize != backupSize) {
                                // Free space must cover the whole project size even when an older
                                // backup partly exists; for example a 500 MB project with 400 MB
                                // free stops the run, and later projects are not copied.
                                if (ProjectStorage.getAvailableSpace(ProjectStorage.documentsProjectsDir) < projectSize) {
                                    Logger.e("backupProjects the space of storage is not enough!");
                                    backupOk = false;
                                    break;
                                }
                                ProjectStorage.copyDirectory(projectDir, backupDir);
                            }
                        }
                        index++;
                        backupOk = true;
                    }
                } else {
                    backupOk = true;
                }
                // The timestamp is stored only on success, while backupResult below is told the
                // result either way.
                if (backupOk) {
                    // Stored as text formatted to the minute in the settings preferences.
                    PreferenceUtils.putString(projectRepository.context, "settings", "settings_latest_model_backup_time", DateFormatUtils.format("yyyy-MM-dd HH:mm"));
                }
                projectRepository.backupResult.postValue(backupOk);
                return;
            case 4:
                MainPageActivity mainPageActivity = (MainPageActivity) this.target;
                // Hides the pull-to-refresh spinner.
                mainPageActivity.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            case 5:
                ProjectViewLoadedListener viewLoadedListener = (ProjectViewLoadedListener) this.target;
                ProjectDisplayActivity projectDisplayActivity = viewLoadedListener.activity;
                Objects.requireNonNull(projectDisplayActivity);
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise, so updateColorModeUi on the next line may run before or after it.
                projectDisplayActivity.runOnUiThread(new ProjectDisplayTask(projectDisplayActivity, 1));
                viewLoadedListener.activity.updateColorModeUi();
                return;
            case 6:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Objects.requireNonNull(splashActivity);
                // Opens the guide when the preference asks for it, otherwise the main page; both
                // paths turn off the transition animation with (0, 0) and finish the splash so
                // Back does not return to it.
                if (PreferenceUtils.shouldShowGuide(splashActivity)) {
                    splashActivity.startActivity(new Intent(splashActivity, GuideActivity.class));
                    splashActivity.overridePendingTransition(0, 0);
                    splashActivity.finish();
                    return;
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, MainPageActivity.class));
                    splashActivity.overridePendingTransition(0, 0);
                    splashActivity.finish();
                    return;
                }
            case 7:
                PointCloudOptFragment pointCloudOptFragment = (PointCloudOptFragment) this.target;
                // A null render mode throws on intValue. Mode 0 shows the original-mode toast with
                // the pure-color icon, 1 the quality-mode toast with the intensity icon, 2 the
                // color-mode toast with the point-cloud-status icon; any other value returns
                // without touching the button.
                int pointCloudMode = pointCloudOptFragment.viewModel.controller.pointCloudRenderMode.getValue().intValue();
                if (pointCloudMode != 0) {
                    if (pointCloudMode != 1) {
                        if (pointCloudMode != 2) {
                            return;
                        }
                        ToastUtils.show(pointCloudOptFragment.requireContext(), pointCloudOptFragment.getString(R.string.color_mode), Toast.LENGTH_SHORT);
                        imageButton = pointCloudOptFragment.binding.ibPointCloudOptPointCloudMode;
                        modeIcon = R.drawable.ic_point_cloud_status;
                    } else {
                        ToastUtils.show(pointCloudOptFragment.requireContext(), pointCloudOptFragment.getString(R.string.quality_mode), Toast.LENGTH_SHORT);
                        imageButton = pointCloudOptFragment.binding.ibPointCloudOptPointCloudMode;
                    }
                } else {
                    ToastUtils.show(pointCloudOptFragment.requireContext(), pointCloudOptFragment.getString(R.string.original_mode), Toast.LENGTH_SHORT);
                    imageButton = pointCloudOptFragment.binding.ibPointCloudOptPointCloudMode;
                    modeIcon = R.drawable.ic_render_mode_pure_color;
                }
                imageButton.setImageResource(modeIcon);
                return;
            case 8:
                ScanFragment scanFragment = (ScanFragment) this.target;
                // Same mapping as kind 7, but read from this fragment's controller and shown on
                // its own mode button.
                int scanMode = scanFragment.viewModel.controller.pointCloudRenderMode.getValue().intValue();
                if (scanMode != 0) {
                    if (scanMode != 1) {
                        if (scanMode != 2) {
                            return;
                        }
                        ToastUtils.show(scanFragment.requireContext(), scanFragment.getString(R.string.color_mode), Toast.LENGTH_SHORT);
                        imageButton = scanFragment.binding.ibScanPointCloudMode;
                        modeIcon = R.drawable.ic_point_cloud_status;
                    } else {
                        ToastUtils.show(scanFragment.requireContext(), scanFragment.getString(R.string.quality_mode), Toast.LENGTH_SHORT);
                        imageButton = scanFragment.binding.ibScanPointCloudMode;
                    }
                } else {
                    ToastUtils.show(scanFragment.requireContext(), scanFragment.getString(R.string.original_mode), Toast.LENGTH_SHORT);
                    imageButton = scanFragment.binding.ibScanPointCloudMode;
                    modeIcon = R.drawable.ic_render_mode_pure_color;
                }
                imageButton.setImageResource(modeIcon);
                return;
            case 9:
                ScanFragment.RestartDialogCallback restartCallback = (ScanFragment.RestartDialogCallback) this.target;
                // The scan is reinitialized first, then the OSG window is cleared.
                restartCallback.fragment.viewModel.reinitScan();
                restartCallback.fragment.viewModel.clearOsgWindow();
                return;
            case 10:
                TexturizationFragment texturizationFragment = (TexturizationFragment) this.target;
                // A textured model gets the color-mode toast with the point-cloud-status icon,
                // otherwise the original-mode toast with the pure-color icon; a null value throws
                // on booleanValue.
                if (texturizationFragment.viewModel.controller.modelTextured.getValue().booleanValue()) {
                    ToastUtils.show(texturizationFragment.requireContext(), texturizationFragment.getString(R.string.color_mode), Toast.LENGTH_SHORT);
                    imageButton = texturizationFragment.binding.ibTexturizationPointCloudMode;
                } else {
                    ToastUtils.show(texturizationFragment.requireContext(), texturizationFragment.getString(R.string.original_mode), Toast.LENGTH_SHORT);
                    imageButton = texturizationFragment.binding.ibTexturizationPointCloudMode;
                    statusIcon = R.drawable.ic_render_mode_pure_color;
                }
                imageButton.setImageResource(statusIcon);
                return;
        }
    }
}
