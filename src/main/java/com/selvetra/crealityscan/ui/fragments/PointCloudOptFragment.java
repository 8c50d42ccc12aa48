/*
 * Runs the point-cloud optimization step of a scan and lets the user pick mesh options.
 * onViewCreated shows a full-screen loading popup and starts the optimization once per fragment
 * instance. optimizeProgress updates the popup's percentage text. A pointClouds value closes the
 * popup, and so does an optimizeStatus value, which also opens a retry dialog. initView builds
 * both popups, restores the fill-hole, seal and format choices from PreferenceUtils, and wires the
 * buttons to PointCloudOptClickListener codes; the update*Config methods write each radio choice
 * back to preferences and swap the matching icon, keeping storage, radio buttons and icons in
 * step.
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
import android.view.ViewGroup;
import android.widget.PopupWindow;

import tasks.ActionByKind;
import androidx.lifecycle.Observer;

import callback.DialogCallback;
import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.FragmentPointCloudOptBinding;
import com.selvetra.crealityscan.databinding.PopupWindowLoadingBinding;
import com.selvetra.crealityscan.databinding.PopupWindowMeshConfigBinding;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvalix.orbbecscan.datatype.OBScanPointColorClouds;
import app.dialogs.NotificationDialog;
import ui.listener.BaseBindingFragment;
import ui.listener.PointCloudOptCallback;
import ui.listener.PointCloudOptClickListener;
import ui.listener.PointCloudOptRadioListener;
import util.FileSharer;
import log.Logger;
import utils.PreferenceUtils;
import app.scan.viewmodel.ScanViewModel;

import java.io.File;

public class PointCloudOptFragment extends BaseBindingFragment<FragmentPointCloudOptBinding, ScanViewModel> {

    /**
     * Both bindings and both popups are created in initView, and the methods below dereference
     * them, so none of those methods may run before initView has.
     */
    public PopupWindowMeshConfigBinding meshConfigBinding;
    public PopupWindowLoadingBinding loadingBinding;
    public PopupWindow meshConfigPopup;
    public PopupWindow loadingPopup;
    /**
     * Set once the optimization run has started. onViewCreated uses it so a recreated view does
     * not start a second run, and initView uses it to show the next-step control right away.
     */
    public boolean isInitialized = false;

    @Override
    public void onBackPressed() {
        // While the loading popup is up the optimization is still running, so back is ignored and
        // only logged.
        if (loadingPopup.isShowing()) {
            Logger.error("Point cloud is optimizing, can't back to main page!");
            return;
        }

        // Otherwise a non-cancelable confirmation opens; only onConfirm acts, stopping the scan
        // before finishing the activity, while dismiss and cancel leave the screen as it is.
        NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
        builder.message = getString(R.string.optimization_back_to_main_page_notice);
        builder.annotation = getString(R.string.optimization_back_to_main_page_annotation);
        builder.okText = getString(R.string.optimization_back_to_main_page_confirm);
        builder.cancelable = false;
        builder.callback = new DialogCallback() {
            @Override
            public void onDismiss() { }
            @Override
            public void onConfirm() {
                viewModel.stopScan();
                requireActivity().finish();
            }

            @Override
            public void onCancel() { }
        };

        builder.build().show();
    }

    @Override
    public void initView() {
        // The millisecond suffix makes each posted event string differ from the one before it.
        viewModel.controller.fullScreenEvents.setValue("SetOsgWindowFullScreen_" + System.currentTimeMillis());
        viewModel.controller.pointCloudRenderMode.setValue(0);

        loadingBinding = PopupWindowLoadingBinding.inflate(getLayoutInflater());
        // The constructor makes it focusable, but setFocusable(false) below overrides that, so the
        // popup does not take key input; clipping is turned off so the full-screen window may
        // extend past the screen bounds.
        loadingPopup = new PopupWindow(loadingBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        loadingBinding.ivLoading.setBackgroundResource(R.drawable.anim_loading);
        // Sets the text to 0% before any optimizeProgress value arrives.
        updateLoadingProgress(0);
        loadingBinding.btnCancel.setOnClickListener(new PointCloudOptClickListener(this, 7));
        loadingPopup.setFocusable(false);
        loadingPopup.setOutsideTouchable(false);
        loadingPopup.setClippingEnabled(false);

        meshConfigBinding = PopupWindowMeshConfigBinding.inflate(getLayoutInflater());
        meshConfigPopup = new PopupWindow(meshConfigBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A WRAP_CONTENT popup has no size until it is laid out, so measuring with UNSPECIFIED
        // gives its content a natural width and height before it is first shown.
        meshConfigBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The radio listeners are attached before the setChecked calls below, so restoring saved
        // choices may already trigger them; each update*Config call after a pair then applies the
        // restored choice directly.
        meshConfigBinding.rgMeshConfigFillHole.setOnCheckedChangeListener(new PointCloudOptRadioListener(this, 0));
        meshConfigBinding.rgMeshConfigSeal.setOnCheckedChangeListener(new PointCloudOptRadioListener(this, 1));
        meshConfigBinding.rgMeshConfigFormat.setOnCheckedChangeListener(new PointCloudOptRadioListener(this, 2));

        boolean isFillHoleOn = PreferenceUtils.isFillHoleOn(requireContext());
        // Both buttons of the pair are set explicitly, so the group matches the stored flag
        // whichever button the layout had checked.
        meshConfigBinding.rbMeshConfigFillHoleOn.setChecked(isFillHoleOn);
        meshConfigBinding.rbMeshConfigFillHoleOff.setChecked(!isFillHoleOn);
        updateFillHoleConfig();

        boolean isSealClosed = PreferenceUtils.isSealClosed(requireContext());
        meshConfigBinding.rbMeshConfigClosed.setChecked(isSealClosed);
        meshConfigBinding.rbMeshConfigUnclosed.setChecked(!isSealClosed);
        updateSealConfig();

        // Format codes are 0 STL, 1 OBJ and 2 PLY. A stored value outside 0..2 leaves all three
        // unchecked, and updateFormatConfig then writes no preference and keeps the current icon.
        int format = PreferenceUtils.getFormatType(requireContext());
        meshConfigBinding.rbMeshConfigFormatStl.setChecked(format == 0);
        meshConfigBinding.rbMeshConfigFormatObj.setChecked(format == 1);
        meshConfigBinding.rbMeshConfigFormatPly.setChecked(format == 2);
        updateFormatConfig();

        // On a recreated view the run has already started, so the next-step control shows at once;
        // on the first pass it stays invisible until a pointClouds value makes it visible.
        int clNextVisible = isInitialized ? View.VISIBLE : View.INVISIBLE;
        binding.clPointCloudOptNextStep.setVisibility(clNextVisible);

        // For example, scanStep 2 and getViewMode 3 pass 2 and 3 as the two format arguments of
        // scan_step_notice.
        int currentStep = viewModel.controller.scanStep;
        int stepCount = viewModel.getViewMode();
        binding.tvScanStep.setText(getString(R.string.scan_step_notice, currentStep, stepCount));

        binding.ibPointCloudOptBack.setOnClickListener(new PointCloudOptClickListener(this, 0));
        binding.clPointCloudOptNextStep.setOnClickListener(new PointCloudOptClickListener(this, 1));
        binding.clPointCloudOptMeshConfigPanel.setOnClickListener(new PointCloudOptClickListener(this, 2));
        binding.ibPointCloudOptReturnFirstPosition.setOnClickListener(new PointCloudOptClickListener(this, 3));
        // Posted to the main looper with a 100 ms delay, so it runs only after initView has
        // returned and all the listeners below are attached.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionByKind(this, 7), 100L);
        binding.ibPointCloudOptPointCloudMode.setOnClickListener(new PointCloudOptClickListener(this, 4));
        binding.ibPointCloudOptShare.setOnClickListener(new PointCloudOptClickListener(this, 5));
        binding.ibPointCloudEdit.setOnClickListener(new PointCloudOptClickListener(this, 6));
    }

    @Override
    public void observeViewModel() {
        viewModel.controller.connected.observeUnversioned(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnect) {
                int deviceConnectImg = isConnect ? R.drawable.ic_device_connect : R.drawable.ic_device_disconnect;
                binding.ibPointCloudOptDeviceConnState.setImageDrawable(requireContext().getDrawable(deviceConnectImg));
            }
        });
        viewModel.controller.frameId.observeUnversioned(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer frameId) {
                binding.tvPointCloudOptFrameCount.setText(getString(R.string.frame_count, frameId));
            }
        });
        viewModel.controller.pointClouds.observe(getViewLifecycleOwner(), new Observer<OBScanPointColorClouds>() {
            @Override
            public void onChanged(OBScanPointColorClouds clouds) {
                // Any delivered point cloud makes the next-step control visible and closes the
                // loader.
                binding.clPointCloudOptNextStep.setVisibility(View.VISIBLE);
                dismissLoadingPopup();
            }
        });
        viewModel.controller.optimizeProgress.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                Logger.debug("progress update:" + progress);
                updateLoadingProgress(progress);
            }
        });
        viewModel.controller.optimizeStatus.observe(getViewLifecycleOwner(), new Observer<OBScanStatus>() {
            @Override
            public void onChanged(OBScanStatus status) {
                // Every status delivered here is handled as a failure: the loader closes and a
                // non-cancelable retry dialog opens.
                dismissLoadingPopup();

                String message = "";
                if (status == OBScanStatus.OB_SCAN_ERROR_OUT_MEMORY) {
                    message = getString(R.string.post_process_failed_out_of_memory);
                } else {
                    // Any status other than out-of-memory shows its numeric value as four hex
                    // digits; for example, value 26 becomes 0x001a.
                    message = getString(R.string.post_process_failed_reason, String.format("0x%04x", status.value()));
                }

                String annotation = getString(R.string.post_process_failed_annotation);
                NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
                builder.message = message;
                builder.annotation = annotation;
                builder.okText = getString(R.string.try_again);
                builder.cancelable = false;
                builder.callback = new PointCloudOptCallback(PointCloudOptFragment.this);
                builder.build().show();
            }
        });
        viewModel.controller.fileEvents.observe(getViewLifecycleOwner(), new Observer<Pair<String, File>>() {
            @Override
            public void onChanged(Pair<String, File> result) {
                progressDialog.dismiss();
                // The file is shared only when the event carries one; with a null file the
                // progress dialog just closes.
                if (result.second != null) {
                    FileSharer.share(requireContext(), result.second);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // showLoadingPopup dereferences loadingPopup and loadingBinding, so initView must have
        // created them before the block below runs.
        super.onViewCreated(view, savedInstanceState);

        // The flag lives on the fragment instance, not the view, so a view recreated for the same
        // instance does not start the optimization again; it is set only after startOptimization
        // returns.
        if (!isInitialized) {
            showLoadingPopup();
            viewModel.startOptimization();
            isInitialized = true;
        }
    }

    public final void dismissLoadingPopup() {
        // Acts only while the popup is showing, so repeated calls from the pointClouds and
        // optimizeStatus observers have no further effect; the animation stops before dismissal
        // and the blur background is hidden.
        Drawable drawable = loadingBinding.ivLoading.getBackground();
        if (loadingPopup.isShowing()) {
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            loadingPopup.dismiss();
            binding.ivBgBlur.setVisibility(View.GONE);
        }
    }

    public final void showLoadingPopup() {
        // The animation starts only if the background is an Animatable; showAtLocation centers the
        // full-screen popup over this fragment's view, which requireView needs to exist.
        Drawable drawable = loadingBinding.ivLoading.getBackground();
        if (!loadingPopup.isShowing()) {
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
            loadingPopup.showAtLocation(requireView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Cancel on the loading popup: the running optimization is cancelled and the popup closed.
     */
    public final void onCancelClicked() {
        // The popup is dismissed first so it closes even when cancelling fails; any exception,
        // including one from a null session, is logged rather than thrown.
        dismissLoadingPopup();
        try {
            viewModel.controller.scanDevice.session.cancelOptimization();
        } catch (Exception e) {
            Logger.error("Cancel optimization failed:" + e.getMessage());
        }
    }

    public final void updateLoadingProgress(int progress) {
        // For example, progress 42 passes the string "42%" as the format argument of
        // point_cloud_optimizing.
        loadingBinding.tvLoadingText.setText(getString(R.string.point_cloud_optimizing, progress + "%"));
    }

    public final void updateFillHoleConfig() {
        // Zero marks that neither radio button is checked; in that case neither the preference nor
        // the icon changes.
        int fillHoleIcon = 0;
        // Off stores false and shows the _1 icon; on stores true and shows the _3 icon.
        if (meshConfigBinding.rbMeshConfigFillHoleOff.isChecked()) {
            PreferenceUtils.setFillHoleOn(requireContext(), false);
            fillHoleIcon = R.drawable.ic_fill_hole_1_checked;
        } else if (meshConfigBinding.rbMeshConfigFillHoleOn.isChecked()) {
            fillHoleIcon = R.drawable.ic_fill_hole_3_checked;
            PreferenceUtils.setFillHoleOn(requireContext(), true);
        }

        if (fillHoleIcon != 0) {
            binding.ivMeshConfigFillHole.setImageDrawable(requireContext().getDrawable(fillHoleIcon));
        }
    }

    public final void updateSealConfig() {
        // Unclosed stores false with the seal_off_3 icon and closed stores true with seal_off_1;
        // zero again means nothing is checked and nothing changes.
        int sealOffIcon = 0;
        if (meshConfigBinding.rbMeshConfigUnclosed.isChecked()) {
            sealOffIcon = R.drawable.ic_seal_off_3_checked;
            PreferenceUtils.setSealClosed(requireContext(), false);
        } else if (meshConfigBinding.rbMeshConfigClosed.isChecked()) {
            sealOffIcon = R.drawable.ic_seal_off_1_checked;
            PreferenceUtils.setSealClosed(requireContext(), true);
        }

        if (sealOffIcon != 0) {
            binding.ivMeshConfigSealOff.setImageDrawable(requireContext().getDrawable(sealOffIcon));
        }
    }

    /**
     * Stores the same 0/1/2 codes that initView reads back.
     */
    public final void updateFormatConfig() {
        // Zero marks that no format is checked, in which case the stored type and the icon are
        // left alone.
        int formatIcon = 0;
        if (meshConfigBinding.rbMeshConfigFormatStl.isChecked()) {
            formatIcon = R.drawable.ic_format_stl_checked;
            PreferenceUtils.setFormatType(requireContext(), 0);
        } else if (meshConfigBinding.rbMeshConfigFormatObj.isChecked()) {
            formatIcon = R.drawable.ic_format_obj_checked;
            PreferenceUtils.setFormatType(requireContext(), 1);
        } else if (meshConfigBinding.rbMeshConfigFormatPly.isChecked()) {
            formatIcon = R.drawable.ic_format_ply_checked;
            PreferenceUtils.setFormatType(requireContext(), 2);
        }

        if (formatIcon != 0) {
            binding.ivMeshConfigFormat.setImageDrawable(requireContext().getDrawable(formatIcon));
        }
    }
}
