/*
 * Shows texturing progress after a scan. On view creation a full-screen loading popup opens and
 * texturization starts; the fragment then follows controller LiveData for progress, completion,
 * failure and shared-file results. The popup is the shared state: progress text is updated inside
 * it, completion or failure dismisses it, back presses are refused while it shows, and its cancel
 * button closes it and asks the session to cancel. Completion reveals the finish control, failure
 * opens a retry dialog carrying the status code, and a file event shares the exported file when
 * one is present.
 */
package com.selvetra.crealityscan.ui.fragments;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.FragmentTexturizationBinding;
import com.selvetra.crealityscan.databinding.PopupWindowLoadingBinding;
import com.selvalix.orbbecscan.OBScanStatus;

import java.io.File;

import ui.listener.BaseBindingFragment;
import base.RetryCallback;
import base.TexturizationClickListener;
import app.dialogs.NotificationDialog;
import app.scan2.ScanController;
import util.FileSharer;
import log.Logger;
import app.scan.viewmodel.ScanViewModel;

public class TexturizationFragment extends BaseBindingFragment<FragmentTexturizationBinding, ScanViewModel> {
    /**
     * Created in initView. showLoading and hideLoading check isShowing, so repeated calls neither
     * show it twice nor restart the animation.
     */
    public PopupWindow loadingPopup;
    public PopupWindowLoadingBinding loadingBinding;

    @Override
    public void initView() {
        // region InitLoadingPopup
        loadingBinding = PopupWindowLoadingBinding.inflate(getLayoutInflater());
        // The popup fills the screen. The constructor's focusable argument is true, but
        // setFocusable(false) below overrides it.
        loadingPopup = new PopupWindow(loadingBinding.getRoot(), ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT, true);
        // anim_loading is set as the background. showLoading and hideLoading start and stop it
        // only when it is Animatable.
        loadingBinding.ivLoading.setBackgroundResource(R.drawable.anim_loading);

        // Shows 0% before any progress event arrives.
        setProgress(0);

        loadingBinding.btnCancel.setOnClickListener(new TexturizationClickListener(this, 5));
        loadingPopup.setFocusable(false);
        loadingPopup.setOutsideTouchable(false);
        // With clipping disabled the popup window may extend beyond the screen bounds.
        loadingPopup.setClippingEnabled(false);
        // endregion

        // region SetTextContent
        ScanController controller = viewModel.controller;
        int currentStep = controller.scanStep;
        int maxSteps = viewModel.getViewMode();
        // Same step text as the scan screen: scanStep formatted with the view mode.
        binding.tvScanStep.setText(getString(R.string.scan_step_notice, currentStep, maxSteps));
        // endregion

        // region SetClickListeners
        binding.clTexturizationFinish.setVisibility(View.INVISIBLE);
        // The finish control was just made invisible; it becomes visible only on a
        // textureLoadedEvents value.
        binding.ibTexturizationBack.setOnClickListener(new TexturizationClickListener(this, 0));
        binding.clTexturizationFinish.setOnClickListener(new TexturizationClickListener(this, 1));
        binding.ibTexturizationReturnFirstPosition.setOnClickListener(new TexturizationClickListener(this, 2));
        // The connected icon is shown 100 ms after initView whatever the real state is; the
        // connected observer then sets the true icon on each change.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.ibTexturizationDeviceConnState.setImageDrawable(requireContext().getDrawable(R.drawable.ic_device_connect));
            binding.ibTexturizationDeviceConnState.setVisibility(View.VISIBLE);
        }, 100);
        binding.ibTexturizationPointCloudMode.setOnClickListener(new TexturizationClickListener(this, 3));
        binding.ibTexturizationShare.setOnClickListener(new TexturizationClickListener(this, 4));
        // endregion
    }

    @Override
    public void observeViewModel() {
        // region Connected
        viewModel.controller.connected.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                @DrawableRes int resId;
                // Only the icon changes here; unlike the scan screen, no toast is shown and
                // scanning is not stopped.
                if (connected) {
                    resId = R.drawable.ic_device_connect;
                    binding.ibTexturizationDeviceConnState.setImageDrawable(requireContext().getDrawable(resId));
                } else {
                    resId = R.drawable.ic_device_disconnect;
                    binding.ibTexturizationDeviceConnState.setImageDrawable(requireContext().getDrawable(resId));
                }
            }
        });
        // endregion

        // region FrameId
        viewModel.controller.frameId.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer frameId) {
                binding.tvTexturizationFrameCount.setText(getString(R.string.frame_count, frameId));
            }
        });
        // endregion

        // region LabelMapping
        viewModel.controller.textureLoadedEvents.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.debug(s);
                // Completion reveals the finish control and closes the loading popup.
                binding.clTexturizationFinish.setVisibility(View.VISIBLE);
                hideLoading();
            }
        });
        // endregion

        // region TextureProgress
        viewModel.controller.textureProgress.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                Logger.debug("progress update:" + progress);
                // For example, a progress of 42 shows the texturing text with "42%".
                setProgress(progress);
            }
        });
        // endregion

        // region TextureStatus
        viewModel.controller.textureStatus.observe(getViewLifecycleOwner(), new Observer<OBScanStatus>() {
            @Override
            public void onChanged(OBScanStatus status) {
                // Every value of this LiveData is treated as a failure: loading is closed and a
                // retry dialog is built.
                hideLoading();
                String message;
                if (status == OBScanStatus.OB_SCAN_ERROR_OUT_MEMORY) {
                    message = getString(R.string.post_process_failed_out_of_memory);
                } else {
                    // The code is formatted as hex with at least four digits. For example, a value
                    // of 18 becomes "0x0012".
                    message = getString(R.string.post_process_failed_reason, String.format("0x%04x", status.value()));
                }
                String annotation = getString(R.string.post_process_failed_annotation);
                NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
                builder.message = message;
                builder.annotation = annotation;
                builder.okText = getString(R.string.try_again);
                builder.cancelable = false;
                // RetryCallback receives this fragment. The dialog is not kept in a field, so
                // nothing else dismisses it.
                builder.callback = new RetryCallback(TexturizationFragment.this);
                NotificationDialog dialog = builder.build();
                dialog.show();
            }
        });
        // endregion

        // region ShareResult
        viewModel.controller.fileEvents.observe(getViewLifecycleOwner(), new Observer<Pair<String, File>>() {
            @Override
            public void onChanged(Pair<String, File> result) {
                progressDialog.dismiss();
                // The file is shared only when one is present; otherwise the progress dialog is
                // simply closed.
                if (result.second != null) {
                    FileSharer.share(requireContext(), result.second);
                }
            }
        });
        // endregion
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The popup opens before texturization starts, so progress from the start has a place to
        // show.
        showLoading();
        viewModel.startTexturization();
    }

    @Override
    public void onBackPressed() {
        // Back is refused while the loading popup shows and is only logged.
        if (loadingPopup.isShowing()) {
            Logger.error("Color mapping now, can't back to main page!");
            return;
        }
        // Otherwise the scan is stopped and the activity finished.
        viewModel.stopScan();
        requireActivity().finish();
    }

    public final void hideLoading() {
        Drawable background = loadingBinding.ivLoading.getBackground();
        if (loadingPopup.isShowing()) {
            // The animation is stopped only when the popup was showing and the background can
            // animate.
            if (background instanceof Animatable) {
                ((Animatable) background).stop();
            }
            loadingPopup.dismiss();
        }
    }

    public final void showLoading() {
        Drawable background = loadingBinding.ivLoading.getBackground();
        if (!loadingPopup.isShowing()) {
            if (background instanceof Animatable) {
                ((Animatable) background).start();
            }
            // requireView throws if the view is gone. The popup is centred with zero offsets.
            loadingPopup.showAtLocation(requireView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Cancel on the loading popup: the running texturing is cancelled and the popup closed.
     */
    public final void onCancelClicked() {
        hideLoading();
        try {
            // The popup is already hidden, and a failure to cancel is only logged.
            viewModel.controller.scanDevice.session.cancelTexturization();
        } catch (Exception e) {
            Logger.error("Cancel texturization failed:" + e.getMessage());
        }
    }

    public final void setProgress(int progress) {
        // Progress is appended with a percent sign and formatted into the texturing string.
        loadingBinding.tvLoadingText.setText(getString(R.string.texturing, progress + "%"));
    }
}
