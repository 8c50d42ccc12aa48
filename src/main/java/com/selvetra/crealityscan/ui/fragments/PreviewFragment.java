/*
 * Drives the live preview before scanning. onViewCreated attaches color and IR frame listeners to
 * the controller and starts the device preview; initView wires the buttons to PreviewClickListener
 * codes and builds the countdown-time popup and the two exposure popups. Connection changes update
 * the status icon and show a toast. On reconnect with no open session they reopen the session and
 * restart the preview; on disconnect they clear the scan and disable the next-step control.
 * Distance advice becomes a notice text with a warning flag, and the chosen countdown seconds are
 * kept in the "settings" preferences and restored on each initView.
 */
package com.selvetra.crealityscan.ui.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.FragmentPreviewBinding;
import com.selvetra.crealityscan.databinding.PopupWindowTimeCountdownConfigBinding;
import com.selvalix.orbbecscan.OBScanDistanceAdvice;
import app.scan.config.ColorExposurePopup;
import app.scan.config.IrExposurePopup;
import app.dialogs.NotificationDialog;
import app.scan2.ScanController;
import app.toast.ToastUtils;
import ui.listener.BaseBindingFragment;
import ui.listener.ColorExposureListener;
import ui.listener.ColorFrameListener;
import ui.listener.IrExposureListener;
import ui.listener.IrFrameListener;
import ui.listener.PreviewClickListener;
import ui.listener.PreviewDialogCallback;
import log.Logger;
import utils.PreferenceUtils;
import app.scan.viewmodel.ScanViewModel;

public class PreviewFragment extends BaseBindingFragment<FragmentPreviewBinding, ScanViewModel> {
    /**
     * Created in initView; updateCountdownSelection and onCountdownStarted dereference
     * countdownPopup and the exposure popups, so they must not run before initView.
     */
    public PopupWindowTimeCountdownConfigBinding countdownBinding;
    public PopupWindow countdownPopup;
    public CountDownTimer countdownTimer;
    public IrExposurePopup irExposurePopup;
    public ColorExposurePopup colorExposurePopup;

    @Override
    public void onResume() {
        super.onResume();
        hideNotice();
    }

    @Override
    public void onDestroyView() {
        // A countdown still running would navigate from a screen that is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two different ScanController types meet here: viewModel.controller holds the frame
        // listeners, and its scanDevice field, an app.scan.ScanController, runs the preview.
        ScanController controller = viewModel.controller;
        // The listeners are assigned before startPreview so frames from the very start of the
        // preview have a receiver.
        controller.previewListener = new ColorFrameListener(this);
        controller.irListener = new IrFrameListener(this);
        viewModel.controller.scanDevice.startPreview();
        viewModel.controller.setTouchEventEnabled(false);
    }

    @Override
    public void initView() {
        int currentStep = viewModel.controller.scanStep;
        int stepCount = viewModel.getViewMode();
        binding.tvScanStep.setText(getString(R.string.scan_step_notice, currentStep, stepCount));
        binding.clPreviewNextStep.setOnClickListener(new PreviewClickListener(this, 0));

        // The popup is built before updateCountdownSelection is called, because that method reads
        // its isShowing state and its option views.
        countdownBinding = PopupWindowTimeCountdownConfigBinding.inflate(getLayoutInflater());
        countdownPopup = new PopupWindow(countdownBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Measuring with UNSPECIFIED gives the WRAP_CONTENT content a measured size before it is
        // first shown.
        countdownBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        countdownBinding.tvTimeCountdown0s.setOnClickListener(new PreviewClickListener(PreviewFragment.this, 6));
        countdownBinding.tvTimeCountdown3s.setOnClickListener(new PreviewClickListener(PreviewFragment.this, 7));
        countdownBinding.tvTimeCountdown5s.setOnClickListener(new PreviewClickListener(PreviewFragment.this, 8));
        countdownBinding.tvTimeCountdown10s.setOnClickListener(new PreviewClickListener(PreviewFragment.this, 9));

        // With nothing stored the default is 3 seconds, and updateCountdownSelection writes it
        // back, so the preference exists after the first run. A stored value other than 0, 3, 5 or
        // 10 highlights no option but still appears in the countdown text.
        int currentTimeInt = PreferenceUtils.getInt(requireContext(), "settings", "settings_preview_countdown_time", 3);
        updateCountdownSelection(currentTimeInt);

        binding.ibPreviewBack.setOnClickListener(new PreviewClickListener(this, 1));
        binding.clPreviewCountdown.setOnClickListener(new PreviewClickListener(this, 2));
        binding.ibPreviewColorAdjust.setOnClickListener(new PreviewClickListener(this, 3));
        binding.ibPreviewIrAdjust.setOnClickListener(new PreviewClickListener(this, 4));

        // The toggle is set to the stored clipping-plane flag before its click listener is
        // attached.
        boolean isClippingPlaneEnabled = PreferenceUtils.isClippingPlaneEnabled(requireContext());
        binding.btnClippingPlaneControl.setChecked(isClippingPlaneEnabled);
        binding.btnClippingPlaneControl.setOnClickListener(new PreviewClickListener(this, 5));

        // The exposure popups are created last; onCountdownStarted dismisses both, so it needs
        // initView to have run.
        irExposurePopup = new IrExposurePopup(requireContext());
        irExposurePopup.setListener(new IrExposureListener(this));
        colorExposurePopup = new ColorExposurePopup(requireContext());
        colorExposurePopup.setListener(new ColorExposureListener(this));
    }

    @Override
    public void observeViewModel() {
        viewModel.controller.connected.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connectState) {
                Logger.debug("PreviewFragment observe device status isConnect = " + connectState);
                // The toast and the icon update on every connection value delivered.
                boolean isConnect = connectState;

                int deviceConnectImg = isConnect ? R.drawable.ic_device_connect : R.drawable.ic_device_disconnect;
                int deviceConnectText = isConnect ? R.string.scanner_connected : R.string.scanner_disconnected;
                ToastUtils.show(requireContext(), requireContext().getString(deviceConnectText), Toast.LENGTH_LONG);
                binding.ibPreviewDeviceConnState.setImageDrawable(requireContext().getDrawable(deviceConnectImg));
                if (isConnect) {
                    app.scan.ScanController device = viewModel.controller.scanDevice;
                    // An exception from openSession or startPreview is only logged; the next-step
                    // control below is still enabled, because it follows the connection flag, not
                    // the preview.
                    try {
                        // only restart when no preview is running
                        if (device.session == null) {
                            Logger.debug("restart preview...");
                            device.openSession();
                            device.startPreview();
                            Logger.debug("restart preview success.");
                        }
                    } catch (Exception e) {
                        Logger.error("restartPreview failed:" + e.getMessage());
                    }
                } else {
                    // Disconnecting clears the scan state and hides the distance notice.
                    viewModel.clearScan();
                    hideNotice();
                }

                // The container, text and icon are all toggled so the next-step control looks and
                // acts disabled while no scanner is connected.
                binding.clPreviewNextStep.setEnabled(isConnect);
                binding.tvPreviewNextStep.setEnabled(isConnect);
                binding.ivPreviewNextStep.setEnabled(isConnect);
            }
        });
        viewModel.controller.advice.observe(getViewLifecycleOwner(), new Observer<OBScanDistanceAdvice>() {
            @Override
            public void onChanged(OBScanDistanceAdvice advice) {
                String distanceNotice;
                boolean warningNotice;
                // Move-closer and move-further show a warning, and the two good variants share one
                // plain text; any other value, null included, falls through to the
                // perfect-distance text.
                if (advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_MOVE_CLOSER) {
                    distanceNotice = getString(R.string.move_closer);
                    warningNotice = true;
                } else if (advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_MOVE_FURTHER) {
                    distanceNotice = getString(R.string.move_away_a_bit);
                    warningNotice = true;
                } else if ((advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_GOOD_MOVE_FURTHER || advice == OBScanDistanceAdvice.OB_SCAN_DISTANCE_GOOD_MOVE_CLOSER)) {
                    distanceNotice = getString(R.string.distance_good);
                    warningNotice = false;
                } else {
                    distanceNotice = getString(R.string.distance_perfect);
                    warningNotice = false;
                }
                showNotice(distanceNotice, warningNotice);
            }
        });
        viewModel.controller.previewFramesEvents.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Each event opens a new non-cancelable dialog with only an OK button; the event
                // string itself is logged, not shown.
                Logger.debug(message);

                NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
                builder.message = getString(R.string.preview_max_frames_reached_notice);
                builder.okText = getString(R.string.back_home);
                builder.cancelable = false;
                builder.showCancel = false;
                builder.callback = new PreviewDialogCallback(PreviewFragment.this);
                builder.build().show();
            }
        });
    }

    public final void updateCountdownSelection(int selectSeconds) {
        // An option is highlighted only when the value is 0, 3, 5 or 10; for example, 5 colors
        // only the 5s option, formats the countdown text with 5, stores 5 and closes the popup if
        // it is open.
        setCountdownTextColor(countdownBinding.tvTimeCountdown0s, selectSeconds == 0);
        setCountdownTextColor(countdownBinding.tvTimeCountdown3s, selectSeconds == 3);
        setCountdownTextColor(countdownBinding.tvTimeCountdown5s, selectSeconds == 5);
        setCountdownTextColor(countdownBinding.tvTimeCountdown10s, selectSeconds == 10);

        String str = getString(R.string.preview_count_down_text, selectSeconds);
        binding.tvPreviewCountdown.setText(str);
        // The preference is written on every call, including the restore in initView.
        PreferenceUtils.putInt(requireContext(), "settings", "settings_preview_countdown_time", selectSeconds);
        if (countdownPopup.isShowing()) {
            countdownPopup.dismiss();
        }
    }

    /**
     * The countdown number is shown alone: the distance notice and any open popup are closed.
     */
    public final void onCountdownStarted() {
        hideNotice();
        irExposurePopup.dismiss();
        colorExposurePopup.dismiss();
        if (countdownPopup.isShowing()) {
            countdownPopup.dismiss();
        }
    }

    public final void setCountdownTextColor(TextView tv, boolean selected) {
        tv.setTextColor(getResources().getColor(selected ? R.color.time_countdown_config_checked_color : R.color.time_countdown_config_unchecked_color));
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once with no confirmation: the scan is cleared before the activity
        // finishes.
        viewModel.clearScan();
        requireActivity().finish();
    }
}
