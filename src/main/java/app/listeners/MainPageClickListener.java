/*
 * Dispatches main page button clicks by an action id fixed at construction. The buttons cover
 * opening the scan screen, the device info dialog, the scan config popup, settings, sort order and
 * search. The scan screen opens only when a device is connected and free memory and app storage
 * pass their limits. The dialog and popup paths put a blurred capture of the screen behind them.
 */
package app.listeners;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ProjectSearchActivity;
import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.ui.SettingsActivity;

import app.context.ContextUtils;
import app.scan.config.ScanConfigPopup;
import app.scan.viewmodel.ProjectViewModel;
import app.toast.ToastUtils;
import projects.ProjectListTask;
import projects.ProjectRepository;
import projects.ProjectStorage;

/**
 * 主页点击监听
 */
public final class MainPageClickListener implements View.OnClickListener {
    /**
     * Selects the button served: 0 scan, 1 device info, 2 scan config, 3 settings, 4 sort order,
     * any other value search.
     */
    private final int action;
    private final MainPageActivity activity;

    public MainPageClickListener(MainPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true, and only the branch that passes both the memory and the storage check
        // clears it, so the scan screen opens only after both pass.
        boolean resourcesLacking = true;
        switch (action) {
            case 0:
                Boolean connectedState = activity.viewModel.usbState.connectedState.getValue();
                // Scanning needs a connected device; otherwise a long toast asks the user to
                // connect one.
                if (connectedState) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    activityManager.getMemoryInfo(memoryInfo);
                    // 可用内存或存储空间不足时不进入扫描
                    if (memoryInfo.availMem <= 838860800L) {
                        // 838860800 bytes is 800 MiB, and exactly that amount also counts as too
                        // little.
                        ToastUtils.show(activity, activity.getString(R.string.memory_not_available_notice), Toast.LENGTH_SHORT);
                    } else if (ProjectStorage.getAvailableSpace(ProjectStorage.appDir) <= ProjectStorage.limitBytes) {
                        ToastUtils.show(activity, activity.getString(R.string.storage_space_not_available_notice), Toast.LENGTH_SHORT);
                    } else {
                        resourcesLacking = false;
                    }
                    if (!resourcesLacking) {
                        activity.startActivity(new Intent(activity, ScanActivity.class));
                    }
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.please_connect_device), Toast.LENGTH_LONG);
                }
                return;
            case 1:
                Bitmap blurView;
                if (activity.viewModel.usbState.connectedState.getValue()) {
                    activity.deviceInfoDialog.show();
                    // The dialog is shown first, then the screen is captured and blurred with
                    // radius 5 for the background image.
                    blurView = ContextUtils.blurBitmap(activity, ContextUtils.captureBackground(activity), 5);
                    activity.binding.ivBgBlur.setImageBitmap(blurView);
                    activity.binding.ivBgBlur.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.please_connect_device), Toast.LENGTH_SHORT);
                }
                return;
            case 2:
                ViewGroup configContainer = activity.binding.llScanConfig;
                configContainer.setVisibility(View.GONE);
                // The config row is hidden before the capture, and this blur uses radius 10 rather
                // than the 5 used for device info.
                Bitmap blurView2 = ContextUtils.blurBitmap(activity, ContextUtils.captureBackground(activity), 10);
                activity.binding.ivBgBlur.setImageBitmap(blurView2);
                activity.binding.ivBgBlur.setVisibility(View.VISIBLE);
                ScanConfigPopup scanConfigPopup = activity.scanConfigWindow;
                View parent = activity.binding.getRoot();
                PopupWindow configWindow = scanConfigPopup.popupWindow;
                // Resets the popup to its stored width and height before its width is read for
                // centering.
                configWindow.update(0, 0, scanConfigPopup.popupWidth, scanConfigPopup.popupHeight);
                // 弹窗水平居中
                scanConfigPopup.yOffset = (parent.getWidth() - scanConfigPopup.popupWindow.getWidth()) / 2;
                // A tap while the popup is already showing does not show it again, but the
                // callback below is still replaced.
                if (!scanConfigPopup.popupWindow.isShowing()) {
                    // The popup is shown while not focusable, its content gets the system UI
                    // flags, and only then is it made focusable and updated.
                    scanConfigPopup.popupWindow.setFocusable(false);
                    scanConfigPopup.popupWindow.showAsDropDown(parent, scanConfigPopup.yOffset, 0);
                    scanConfigPopup.popupWindow.getContentView().setSystemUiVisibility(4866);
                    scanConfigPopup.popupWindow.setFocusable(true);
                    scanConfigPopup.popupWindow.update();
                }
                scanConfigPopup.mainPageCallback = new MainPageDialogCallback(activity);
                return;
            case 3:
                this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                return;
            case 4:
                // Each tap flips the order: a down icon and code 1 for newest first, an up icon
                // and code 2 otherwise.
                activity.newestFirst = !activity.newestFirst;
                activity.binding.mainPagerHeader.ibModelSortMenu.setImageResource(activity.newestFirst ? R.drawable.ic_order_down : R.drawable.ic_order_up);
                // MainPageListObserver dismisses this loading dialog when the reloaded list
                // arrives.
                activity.loadingDialog.show();
                ProjectViewModel viewModel = activity.viewModel;
                int order = activity.newestFirst ? 1 : 2;
                ProjectRepository repository = viewModel.repository;
                repository.executor.execute(new ProjectListTask(repository, order));
                return;
            default:
                // Every action id other than 0 to 4 lands here.
                this.activity.startActivity(new Intent(this.activity, ProjectSearchActivity.class));
                return;
        }
    }
}
