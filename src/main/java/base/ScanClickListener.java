/*
 * A single listener class serves every button on the scan screen: each button gets an instance
 * holding its kind, and onClick dispatches on that number to ScanFragment or its view model. Any
 * kind outside 0 to 7 falls through to plane clipping. Kind 7 and the default cast the view to
 * Checkable, so those buttons must be checkable views.
 */
package base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.Toast;

import tasks.ActionByKind;

import app.dialogs.NotificationDialog;
import app.toast.ToastUtils;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.fragments.ScanFragment;

/**
 * The scan screen's buttons, chosen by kind: 0 next step, 1 back, 2 reset view, 3 restart,
 * 4 point cloud render mode, 5 colour exposure, 6 IR exposure, 7 pause/resume, 8 plane clipping.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanFragment fragment;

    public ScanClickListener(ScanFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.goToPointCloudOpt();
                return;
            case 1:
                fragment.onBackPressed();
                return;
            case 2:
                fragment.viewModel.resetView();
                return;
            case 3: {
                // The fragment's other dialogs are closed first, so the restart notice opens by
                // itself; it is kept in restartDialog so the fragment can reach it later.
                fragment.dismissDialogs();
                NotificationDialog.Builder builder = new NotificationDialog.Builder(fragment.requireContext());
                builder.message = fragment.getString(R.string.scan_restart_notice);
                // Not cancelable, so the notice closes only through its buttons and
                // RestartDialogCallback.
                builder.cancelable = false;
                builder.callback = new ScanFragment.RestartDialogCallback(fragment);
                fragment.restartDialog = builder.build();
                fragment.restartDialog.show();
                return;
            }
            case 4:
                fragment.viewModel.nextPointCloudRenderMode();
                // After the render mode changes, an ActionByKind of kind 8 runs on the main thread
                // 100 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionByKind(fragment, 8), 100L);
                return;
            case 5:
                fragment.colorExposurePopup.showNear(view);
                return;
            case 6:
                fragment.irExposurePopup.showNear(view);
                return;
            case 7:
                // Reads the checked state the toggle holds after the tap, so checked resumes
                // scanning and unchecked pauses it.
                fragment.setScanActive(((Checkable) view).isChecked());
                return;
            default: {
                // The same checked state turns plane removal on or off, and the toast names the
                // mode now in effect.
                boolean checked = ((Checkable) view).isChecked();
                fragment.viewModel.setPlaneRemoveEnabled(checked);
                ToastUtils.show(fragment.requireContext(),
                        fragment.getString(checked ? R.string.plane_clipped_mode : R.string.planar_mode), Toast.LENGTH_SHORT);
            }
        }
    }
}
