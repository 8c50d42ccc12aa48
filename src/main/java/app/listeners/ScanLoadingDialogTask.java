/*
 * Runnable that dismisses the scan page's loading dialog for action 0 and shows it for any other
 * action value.
 */
package app.listeners;

import com.selvetra.crealityscan.ui.ScanActivity;

/**
 * 切换扫描页加载框的显示
 **/
public final class ScanLoadingDialogTask implements Runnable {
    private final int action;
    private final ScanActivity activity;

    public ScanLoadingDialogTask(ScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.loadingDialog.dismiss();
                break;
            default:
                activity.loadingDialog.show();
                break;
        }
    }
}
