/*
 * Touch handler for the scan screen that, when a touch ends or is cancelled, schedules a
 * ScanLoadingDialogTask to run 300 ms later on the main thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.ui.ScanActivity;

import app.scan.config.ConfirmDialog;

public class ScanTouchListener implements View.OnTouchListener {

    public final ScanActivity activity;

    public ScanTouchListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // The dialog and main-thread handler are created together on first use and then
            // reused, so later touches only post the task.
            if (activity.loadingDialog == null) {
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
                builder.showCancel = false;
                builder.showOk = true;
                builder.cancelable = false;
                activity.loadingDialog = builder.build();
                activity.mainHandler = new Handler(Looper.getMainLooper());
            }
            // Each lift or cancel posts a new task, so quick repeated taps queue several.
            activity.mainHandler.postDelayed(new ScanLoadingDialogTask(activity, 1), 300L);
        }
        // Returns true for every event, consuming all touches on this view.
        return true;
    }

}
