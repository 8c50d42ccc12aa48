/*
 * Runs the live scanning screen. Buttons are wired to ScanClickListener instances keyed by an
 * integer code. A scan is started in onViewCreated and again 100 ms after initView, with the
 * toggle shown checked. The fragment then reacts to the controller's LiveData: connection state
 * and the scanAllowed flag together decide whether the scan toggle and rollback button are
 * enabled, and distance advice and tracking status are read together to choose a single notice
 * text. Frame-limit, frame-buffer and failure events open a dialog or stop scanning.
 * setScanActive(false) is the stop path shared by disconnects, the restart callback and onPause.
 */
package com.selvetra.crealityscan.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.FragmentScanBinding;
import com.selvalix.orbbecscan.OBScanDistanceAdvice;
import com.selvalix.orbbecscan.OBScanTrackingStatus;

import tasks.ActionByKind;

import ui.listener.BaseBindingFragment;
import ui.listener.ColorExposureListener;
import ui.listener.IrExposureListener;
import base.MaxFramesCallback;
import base.ScanClickListener;
import callback.DialogCallback;
import app.dialogs.NotificationDialog;
import app.scan.config.ColorExposurePopup;
import app.scan.config.IrExposurePopup;
import app.scan2.ScanController;
import app.toast.ToastUtils;
import log.Logger;
import utils.PreferenceUtils;
import app.scan.viewmodel.ScanViewModel;

public class ScanFragment extends BaseBindingFragment<FragmentScanBinding, ScanViewModel> {
    // region DeclareViews
    public IrExposurePopup irExposurePopup;
    public ColorExposurePopup colorExposurePopup;
    /**
     * Holds the latest dialog built by showMaxFramesDialog, so dismissDialogs can close it; each
     * new event replaces the reference.
     */
    public NotificationDialog errorDialog;
    public NotificationDialog restartDialog;
    /**
     * Built anew on each back press after dismissDialogs has closed any earlier one.
     */
    public NotificationDialog backHomeDialog;
    // endregion

    // region DeclareVars
    // Cleared when the scanner disconnects, set again by a reconnect event
    public volatile boolean scanAllowed;
    // endregion

    @Override
    public void initView() {
        // region SetTextContent
        ScanController controller = viewModel.controller;
        int currentStep = controller.scanStep;
        int maxSteps = viewModel.getViewMode();
        // Step text comes from scanStep and the view mode. For example, step 2 with a view mode of
        // 3 formats scan_step_notice with 2 and 3.
        binding.tvScanStep.setText(getString(R.string.scan_step_notice, currentStep, maxSteps));
        // endregion

        // region SetOnClickListeners
        binding.clScanNextStep.setOnClickListener(new ScanClickListener(this, 0));
        binding.ibScanBack.setOnClickListener(new ScanClickListener(this, 1));
        binding.ibScanReturnFirstPosition.setOnClickListener(new ScanClickListener(this, 2));
        binding.ibScanRollback.setOnClickListener(new ScanClickListener(this, 3));
        // Runs on the main looper 100 ms after initView. setScanActive(true) starts the scan and
        // resets the view, and only then is the toggle checked and made visible.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            setScanActive(true);
            binding.ibScanControl.setChecked(true);
            binding.ibScanControl.setVisibility(View.VISIBLE);
        }, 100);
        binding.ibScanPointCloudMode.setOnClickListener(new ScanClickListener(this, 4));
        binding.ibScanColorAdjust.setOnClickListener(new ScanClickListener(this, 5));
        binding.ibScanIrAdjust.setOnClickListener(new ScanClickListener(this, 6));
        // endregion

        // region InitPopups
        irExposurePopup = new IrExposurePopup(requireContext());
        // Both exposure popups are created here and each listener keeps a reference to this
        // fragment; dismissDialogs null-checks them because it may run before this point.
        irExposurePopup.setListener(new IrExposureListener(this));
        colorExposurePopup = new ColorExposurePopup(requireContext());
        colorExposurePopup.setListener(new ColorExposureListener(this));
        // endregion

        // region SetContinuousScan
        binding.ibScanControl.setOnClickListener(new ScanClickListener(this, 7));
        // endregion

        // region SetClippingPlaneListener
        boolean enabled = PreferenceUtils.isClippingPlaneEnabled(requireContext());
        // The clipping-plane toggle's first checked state comes from the stored preference, and
        // the click listener with code 8 handles later taps.
        binding.btnClippingPlaneControl.setChecked(enabled);
        binding.btnClippingPlaneControl.setOnClickListener(new ScanClickListener(this, 8));
        // endregion
    }

    @Override
    public void observeViewModel() {
        // region Connected
        viewModel.controller.connected.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                @DrawableRes int resId;
                @StringRes int stringId;
                // The new value is unboxed here, so every change picks exactly one icon and one
                // toast text.
                if (connected) {
                    resId = R.drawable.ic_device_connect;
                    stringId = R.string.scanner_connected;
                } else {
                    resId = R.drawable.ic_device_disconnect;
                    stringId = R.string.scanner_disconnected;
                }
                binding.ibScanDeviceConnState.setImageDrawable(requireContext().getDrawable(resId));
                // The icon and long toast appear on every emitted value, even when the same state
                // repeats.
                ToastUtils.show(requireContext(), requireContext().getString(stringId), Toast.LENGTH_LONG);
                // if the device is disconnected, actively stopping scanning is required
                if (!connected) {
                    // On disconnect the toggle is unchecked, the scan is paused through
                    // setScanActive(false), and scanAllowed is cleared so a plain reconnection
                    // does not re-enable scanning.
                    binding.ibScanControl.setChecked(false);
                    setScanActive(false);
                    scanAllowed = false;
                } else {
                    if (!scanAllowed) {
                        // Connecting without a reconnect event since the flag was last cleared
                        // only tells the user that rescanning is unsupported.
                        ToastUtils.show(requireContext(), requireContext().getString(R.string.scanner_connected_unsupported_rescan_notice), Toast.LENGTH_LONG);
                    }
                }
                // scanning needs both a connection and no pending scanner error
                binding.ibScanControl.setEnabled(connected && scanAllowed);
                // Worked case: connected true with scanAllowed false leaves both the toggle and
                // rollback disabled, and only both true enables them.
                binding.ibScanRollback.setEnabled(connected && scanAllowed);
            }
        });
        // endregion

        // region ReconnectEvents
        viewModel.controller.reconnectEvents.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the flag changes here; the buttons are re-evaluated on the next connected
                // value, because that observer is what enables them.
                scanAllowed = true;
            }
        });
        // endregion

        // region DistanceAdvice
        viewModel.controller.advice.observe(getViewLifecycleOwner(), new Observer<OBScanDistanceAdvice>() {
            @Override
            public void onChanged(OBScanDistanceAdvice advice) {
                // Advice is turned into a notice only while tracking succeeds; under any other
                // status the tracking observer's text is left in place.
                OBScanTrackingStatus status = viewModel.controller.trackingStatus.getValue();
                if (status == OBScanTrackingStatus.OB_SCAN_TRACKING_SUCCESS) {
                    boolean warning = true;
                    @StringRes int suggestionRes;
                    if (advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_MOVE_CLOSER) {
                        suggestionRes = R.string.move_closer;
                    } else if (advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_MOVE_FURTHER) {
                        suggestionRes = R.string.move_away_a_bit;
                    } else {
                        warning = false;
                        // The advice is not a warning here: GOOD_MOVE_FURTHER and GOOD_MOVE_CLOSER
                        // give distance_good, and any other value gives distance_perfect.
                        suggestionRes = ((advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_GOOD_MOVE_FURTHER || advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_GOOD_MOVE_CLOSER) ?
                                R.string.distance_good : R.string.distance_perfect);
                    }
                    // The tracking observer builds the same text, so whichever of the two values
                    // changes last decides the notice shown.
                    showNotice(getString(suggestionRes), warning);
                }
            }
        });
        // endregion

        // region TrackingStatus
        viewModel.controller.trackingStatus.observe(getViewLifecycleOwner(), new Observer<OBScanTrackingStatus>() {
            @Override
            public void onChanged(OBScanTrackingStatus obScanTrackingStatus) {
                boolean isWarning = false;
                @StringRes int suggestionRes;
                // The latest advice is read so that a change to success shows the current distance
                // hint at once, without waiting for new advice.
                OBScanDistanceAdvice advice = viewModel.controller.advice.getValue();
                // Each failure status maps to its own text, shown as a non-warning because
                // isWarning stays false outside the success case.
                switch (obScanTrackingStatus) {
                    case OB_SCAN_TRACKING_SUCCESS:
                        if (advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_MOVE_CLOSER) {
                            isWarning = true;
                            suggestionRes = R.string.move_closer;
                        } else if (advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_MOVE_FURTHER) {
                            isWarning = true;
                            suggestionRes = R.string.move_away_a_bit;
                        } else {
                            suggestionRes = ((advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_GOOD_MOVE_FURTHER || advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_GOOD_MOVE_CLOSER) ?
                                    R.string.distance_good : R.string.distance_perfect);
                        }
                        break;
                    case OB_SCAN_TRACKING_LOST:
                        suggestionRes = R.string.tracking_status_lost;
                        break;
                    case OB_SCAN_TRACKING_FAILURE_INSUFF_VALID_POINTS:
                        suggestionRes = R.string.tracking_status_insuff_valid_points;
                        break;
                    case OB_SCAN_TRACKING_FAILURE_TEXTURELESS:
                        suggestionRes = R.string.tracking_status_textureless;
                        break;
                    case OB_SCAN_TRACKING_AMBIGUOUS_PLANE:
                        suggestionRes = R.string.tracking_status_ambiguous_plane;
                        break;
                    default:
                        // Any status not listed returns early and leaves the current notice
                        // unchanged.
                        return;
                }
                showNotice(getString(suggestionRes), isWarning);
            }
        });
        // endregion

        // region ScanHintEvents
        viewModel.controller.frameId.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer frameId) {
                // The frame counter text is rewritten with each new frame id.
                binding.tvScanFrameCount.setText(getString(R.string.frame_count, frameId));
            }
        });
        // endregion

        // region MaxFramesEvents
        viewModel.controller.previewFramesEvents.observe(getViewLifecycleOwner(), new Observer<String>() {
            // Frame-limit and frame-buffer events both mean the scan can take no more frames. Each
            // call builds a new dialog and overwrites errorDialog.
            @Override
            public void onChanged(String s) {
                Logger.debug(s);
                showMaxFramesDialog(ScanFragment.this);
            }
        });
        // endregion

        // region FrameBufferEvents
        viewModel.controller.frameBufferEvents.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.debug(s);
                showMaxFramesDialog(ScanFragment.this);
            }
        });
        // endregion

        // region ScanFailedEvents
        viewModel.controller.scanFailedEvents.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.debug(s);
                // The toggle is unchecked and the notice hidden before stopScan, which runs on a
                // separate thread rather than the main thread.
                ToastUtils.show(requireContext(), getString(R.string.scan_failed_restart_notice), Toast.LENGTH_LONG);
                binding.ibScanControl.setChecked(false);
                hideNotice();
                // stopScan is not awaited, so this observer returns before the scan has actually
                // stopped.
                new Thread(() -> viewModel.stopScan()).start();
            }
        });
        // endregion
    }

    /**
     * Builds the frame-limit dialog with cancelable false and the cancel button turned off, so the
     * OK button labelled complete is the action, handled by MaxFramesCallback.
     */
    public static void showMaxFramesDialog(ScanFragment fragment) {
        NotificationDialog.Builder builder = new NotificationDialog.Builder(fragment.requireContext());
        builder.message = fragment.getString(R.string.scan_max_frames_reached_notice);
        builder.okText = fragment.getString(R.string.complete);
        builder.cancelable = false;
        builder.showCancel = false;
        builder.callback = new MaxFramesCallback(fragment);
        // The dialog is stored before show() so dismissDialogs can reach it later.
        fragment.errorDialog = builder.build();
        fragment.errorDialog.show();
    }

    /**
     * true delegates to startScan. false pauses the device session, clears advice and tracking
     * status, re-enables touch, requests a point-cloud clear and hides the notice. resetView runs
     * on both paths.
     */
    public final void setScanActive(boolean active) {
        if (active) {
            viewModel.startScan();
        } else {
            // scanDevice has the ScanController type from the app.scan package, written fully
            // qualified because the imported name refers to the app.scan2 class.
            app.scan.ScanController device = viewModel.controller.scanDevice;
            try {
                Logger.debug("pause scan");
                // A failed pause is only logged and not rethrown, so the clearing steps below
                // still run.
                device.session.pause(true);
            } catch (Exception e) {
                Logger.error("Pause scan failed:" + e.getMessage());
            }
            // Clearing both values means the next advice and status received start from no stale
            // reading.
            viewModel.controller.advice.setValue(null);
            viewModel.controller.trackingStatus.setValue(null);
            viewModel.controller.setTouchEventEnabled(true);
            // The timestamp suffix makes each clear request a distinct string: the prefix followed
            // by the current milliseconds.
            viewModel.controller.clearPointCloudEvents.setValue("ClearOsgWindowCurrentPointCloud_" + System.currentTimeMillis());
            hideNotice();
        }
        viewModel.resetView();
    }

    @Override
    public void onBackPressed() {
        // Other popups and the notice are closed first, so only the confirmation remains on
        // screen.
        dismissDialogs();
        // The ExitScanMode should only happen if the user confirms the back request
        NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
        builder.message = getString(R.string.scan_back_to_main_page_notice);
        builder.okText = getString(R.string.back_home);
        // The dialog is built with cancelable false, so the choice is made through its buttons.
        builder.cancelable = false;
        builder.callback = new DialogCallback() {
            @Override
            public void onConfirm() {
                // The scan is cleared before the activity finishes.
                viewModel.clearScan();
                requireActivity().finish();
            }

            // Cancel and dismiss do nothing, so the scan state is left as it was.
            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        };
        backHomeDialog = builder.build();
        backHomeDialog.show();
    }

    /**
     * This is safe to call when a field is null or its dialog is already hidden.
     */
    public final void dismissDialogs() {
        // the tracking notice may be visible
        hideNotice();
        if (backHomeDialog != null && backHomeDialog.isShowing()) {
            backHomeDialog.dismiss();
        }
        if (colorExposurePopup != null && colorExposurePopup.isShowing()) {
            colorExposurePopup.dismiss();
        }
        if (irExposurePopup != null && irExposurePopup.isShowing()) {
            irExposurePopup.dismiss();
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
        }
    }

    public final void goToPointCloudOpt() {
        // Dialogs are closed, the device scan is stopped and touch is re-enabled before
        // navigating. The scan count is incremented after navigate returns.
        dismissDialogs();
        viewModel.controller.scanDevice.stopScan();
        viewModel.controller.setTouchEventEnabled(true);
        // Navigate to the pointCloudOpt
        navController.navigate(R.id.action_scan_to_point_cloud_opt_fragment);
        viewModel.incrementScanCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This screen shows no camera image: blended frames are taken and dropped, so the
        // controller keeps publishing distance advice, and IR frames are not passed on.
        viewModel.controller.previewListener = (width, height, image) -> { };
        viewModel.controller.irListener = null;
        // startScan runs after both listeners are replaced, so frames from this scan reach the
        // no-op preview listener.
        viewModel.startScan();
    }

    /**
     * Restart dialog callback: on confirm the scan is reinitialised (its data deleted, a new
     * session opened) and the scan window cleared; the user resumes with the scan toggle.
     */
    public static class RestartDialogCallback implements DialogCallback {
        /**
         * The fragment whose views and scan state onConfirm changes.
         */
        public final ScanFragment fragment;

        public RestartDialogCallback(ScanFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirm() {
            // This mirrors the disconnect path: the toggle is unchecked first, then the scan is
            // paused and cleared through setScanActive(false).
            fragment.binding.ibScanControl.setChecked(false);
            fragment.setScanActive(false);
            // run() is called directly on the callback's own thread, not through a new Thread.
            new ActionByKind(this, 9).run();
        }

        /**
         * Cancel and dismiss leave the scan as it is.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onDismiss() {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When leaving the foreground the toggle is unchecked and the session paused, so scanning
        // does not continue while the screen is not in front.
        binding.ibScanControl.setChecked(false);
        setScanActive(false);
        hideNotice();
    }
}
