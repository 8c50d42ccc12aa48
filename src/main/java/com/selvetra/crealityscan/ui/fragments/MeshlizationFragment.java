/*
 * Runs the meshing step of a scan and shows its outcome. Once the view exists, a full-screen
 * loading popup opens and meshing starts on the view model, and from then on the controller's
 * LiveData drive the screen. Progress updates the popup text, and a mesh result reveals the
 * next-step button and closes the popup. A failure status closes the popup and opens a retry
 * dialog. The popup's showing state acts as the "meshing in progress" flag for back handling, and
 * showLoading relies on initView having already built the popup.
 */
package com.selvetra.crealityscan.ui.fragments;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.FragmentMeshlizationBinding;
import com.selvetra.crealityscan.databinding.PopupWindowLoadingBinding;
import com.selvalix.orbbecscan.OBScanStatus;

import ui.listener.BaseBindingFragment;
import ui.listener.DispatchClickListener;
import ui.listener.MeshlizationClickListener;
import ui.listener.MeshlizationDialogCallback;
import callback.DialogCallback;
import app.dialogs.NotificationDialog;
import util.FileSharer;
import log.Logger;
import utils.PreferenceUtils;
import app.scan.viewmodel.ScanViewModel;

public class MeshlizationFragment extends BaseBindingFragment<FragmentMeshlizationBinding, ScanViewModel> {

    /**
     * Content of the loading popup: the spinner whose background may animate, the progress text
     * and the cancel button.
     */
    public PopupWindowLoadingBinding loadingBinding;
    /**
     * Stored mapping choice that selects the next-step label and icon in initView.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Full-screen loading popup; back handling, showLoading and hideLoading all check whether it
     * is showing.
     */
    public PopupWindow popupWindow;

    @Override
    public void onBackPressed() {
        // While the popup is up, back does nothing but log, so a running meshing can only be left
        // through the popup's cancel button.
        if (popupWindow.isShowing()) {
            Logger.e("Meshing now, can't back to main page!");
            return;
        }

        // When the current step equals the step count from getViewMode, the screen is left without
        // asking. Otherwise a non-cancelable dialog asks first, and its confirm does the same
        // back-to-main and finish.
        if (viewModel.controller.scanStep == viewModel.getViewMode()) {
            viewModel.backToMainPage();
            requireActivity().finish();
            return;
        }
        NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
        builder.message = getString(R.string.meshlization_back_to_main_page_notice);
        builder.annotation = getString(R.string.meshlization_back_to_main_page_annotation);
        builder.okText = getString(R.string.meshlization_back_to_main_page_confirm);
        builder.cancelable = false;
        // Cancel and dismiss are empty, so closing the dialog any other way keeps the user on this
        // screen.
        builder.callback = new DialogCallback() {
            @Override
            public void onConfirm() {
                viewModel.backToMainPage();
                requireActivity().finish();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        };
        builder.build().show();
    }

    @Override
    public void initView() {
        loadingBinding = PopupWindowLoadingBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(loadingBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        loadingBinding.ivLoading.setBackgroundResource(R.drawable.anim_loading);
        // Seeds the text with 0% before any progress event arrives.
        updateLoadingProgress(0);
        loadingBinding.btnCancel.setOnClickListener(new MeshlizationClickListener(this, 3));
        // The constructor made the popup focusable, and this turns that off. With outside touches
        // off and clipping disabled, the popup may also extend past the window's bounds.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);

        int currentStep = viewModel.controller.scanStep;
        int stepCount = viewModel.getViewMode();
        // For example, step 2 with a step count of 3 formats scan_step_notice with 2 and 3.
        binding.tvScanStep.setText(getString(R.string.scan_step_notice, currentStep, stepCount));
        // Stays hidden until the meshResult observer reveals it, so the user cannot advance before
        // a mesh exists.
        binding.clMeshlizationNextStep.setVisibility(View.INVISIBLE);
        // A stored mapping choice of 0 (texture mapping) shows next step and any other value
        // shows finish. The same value is handed to the click dispatcher.
        int mappingConfig = PreferenceUtils.getInt(requireContext(), 3);
        if (mappingConfig == DEFAULT_VALUE) {
            binding.tvMeshlizationNextStep.setText(getString(R.string.next_step));
            binding.ivMeshlizationNextStep.setImageResource(R.drawable.ic_next_step_new);
        } else {
            binding.tvMeshlizationNextStep.setText(getString(R.string.finish));
            binding.ivMeshlizationNextStep.setImageResource(R.drawable.ic_finish);
        }
        binding.clMeshlizationNextStep.setOnClickListener(new DispatchClickListener(this, mappingConfig, 0));
        binding.ibMeshlizationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.ibMeshlizationReturnFirstPosition.setOnClickListener(new MeshlizationClickListener(this, 0));
        binding.ibMeshlizationShare.setOnClickListener(new MeshlizationClickListener(this, 1));
        binding.ibMeshlizationPointCloudMode.setOnClickListener(new MeshlizationClickListener(this, 2));
    }

    @Override
    public void observeViewModel() {
        viewModel.controller.connected.observeUnversioned(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                // The icon simply swaps between the connected and disconnected drawables on each
                // value.
                binding.ibMeshlizationDeviceConnState.setImageDrawable(requireContext().getDrawable(R.drawable.ic_device_connect));
            } else {
                binding.ibMeshlizationDeviceConnState.setImageDrawable(requireContext().getDrawable(R.drawable.ic_device_disconnect));
            }
        });

        viewModel.controller.frameId.observeUnversioned(getViewLifecycleOwner(), frameCount -> {
            binding.tvMeshlizationFrameCount.setText(getString(R.string.frame_count, frameCount));
        });

        // Any mesh result, whatever its content, reveals the next-step button and closes the
        // popup.
        viewModel.controller.meshResult.observe(getViewLifecycleOwner(), mesh -> {
            binding.clMeshlizationNextStep.setVisibility(View.VISIBLE);
            hideLoading();
        });

        viewModel.controller.meshProgress.observe(getViewLifecycleOwner(), progress -> {
            Logger.d("progress update:" + progress);
            updateLoadingProgress(progress);
        });

        viewModel.controller.meshStatus.observe(getViewLifecycleOwner(), status -> {
            hideLoading();
            // Out-of-memory gets its own message. Any other status shows its value as four hex
            // digits; for example, a value of 26 becomes 0x001a.
            String message = status == OBScanStatus.OB_SCAN_ERROR_OUT_MEMORY
                    ? getString(R.string.post_process_failed_out_of_memory)
                    : getString(R.string.post_process_failed_reason, String.format("0x%04x", status.value()));
            String remark = getString(R.string.post_process_failed_annotation);
            NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
            builder.message = message;
            builder.annotation = remark;
            builder.okText = getString(R.string.try_again);
            builder.cancelable = false;
            builder.callback = new MeshlizationDialogCallback(this);
            builder.build().show();
        });

        viewModel.controller.fileEvents.observe(getViewLifecycleOwner(), export -> {
            // The base fragment's progress dialog is closed first. The file in the pair's second
            // slot is shared only when it is non-null; otherwise the event just closes the dialog.
            progressDialog.dismiss();
            if (export.second != null) {
                FileSharer.shareFile(requireContext(), export.second);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The popup is shown before meshing starts, so early progress events have something to
        // update and back is blocked from the first moment.
        showLoading();
        viewModel.startMeshlization();
    }

    /**
     * Acts only while the popup is showing, so a second call, for example after both a result and
     * a status, does nothing. The spinner is stopped only if its background is Animatable.
     */
    public final void hideLoading() {
        Drawable loading = loadingBinding.ivLoading.getBackground();
        if (popupWindow.isShowing()) {
            if (loading instanceof Animatable) {
                ((Animatable) loading).stop();
            }
            popupWindow.dismiss();
        }
    }

    public final void showLoading() {
        Drawable loading = loadingBinding.ivLoading.getBackground();
        if (!popupWindow.isShowing()) {
            if (loading instanceof Animatable) {
                ((Animatable) loading).start();
            }
            // Centered on the fragment's root view; requireView throws if the fragment has no view
            // yet.
            popupWindow.showAtLocation(requireView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Cancel on the loading popup: the running meshing is cancelled and the popup closed.
     */
    public final void onCancelClicked() {
        // Closing the popup before the session call means it closes even if cancelling throws. The
        // exception is logged and not rethrown.
        hideLoading();
        try {
            viewModel.controller.scanDevice.session.cancelMeshlization();
        } catch (Exception e) {
            Logger.e("Cancel meshlization failed:" + e.getMessage());
        }
    }

    public final void updateLoadingProgress(int progress) {
        // For example, a progress of 42 becomes "42%", which is passed as the argument of the
        // meshing string.
        String text = progress + "%";
        loadingBinding.tvLoadingText.setText(getString(R.string.meshing, text));
    }

}
