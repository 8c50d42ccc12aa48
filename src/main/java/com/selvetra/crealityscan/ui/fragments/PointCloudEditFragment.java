/*
 * Connects point-cloud editing to the shared controller in both directions. UI actions become
 * values set on controller LiveData: timestamped strings for commands and a float for the eraser
 * size. Point count and undo/redo counts flow back into the counter text and the enabled state of
 * the undo and redo buttons. initView requests a point count, starts in rotate mode and wires
 * eight controls to PointCloudEditClickListener by index. observeViewModel then keeps the view in
 * step with the controller.
 */
package com.selvetra.crealityscan.ui.fragments;

import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.FragmentPointCloudEditBinding;
import com.xw.repo.BubbleSeekBar;

import ui.listener.BaseBindingFragment;
import ui.listener.PointCloudEditClickListener;
import callback.DialogCallback;
import app.dialogs.NotificationDialog;
import app.scan.viewmodel.ScanViewModel;

/**
 * Point-cloud editing screen that switches between eraser and rotate modes. Each mode change and
 * the cancel path pass a fixed prefix and one of the controller's log LiveData objects, stamped with the time.
 */
public class PointCloudEditFragment extends BaseBindingFragment<FragmentPointCloudEditBinding, ScanViewModel> {

    /**
     * Point count shown until the first pointCountLive value arrives.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onBackPressed() {
        NotificationDialog.Builder builder = new NotificationDialog.Builder(requireContext());
        builder.message = getString(R.string.are_you_sure_to_cancel_point_cloud_edit);
        builder.okText = getString(R.string.quit_editing);
        builder.annotation = getString(R.string.are_you_sure_to_cancel_point_cloud_edit_annotation);
        // Dismissing the dialog keeps editing; only confirm posts the cancel event and navigates back.
        builder.cancelable = true;
        builder.callback = new DialogCallback() {
            @Override
            public void onConfirm() {
                viewModel.controller.cancelEdit.setValue("CancelPointCloudEdit_" + System.currentTimeMillis());
                navController.navigateUp();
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
        // Asks the controller for a fresh count; the text shows 0 until the answer comes back
        // through pointCountLive.
        viewModel.controller.pointCountEvents.setValue("UpdatePCPointsCount_" + System.currentTimeMillis());
        binding.tvPointCloudEditPointsCount.setText(getString(R.string.points_count, DEFAULT_VALUE));
        // Starts in rotate mode. This also posts the exit-edit event once during setup.
        updateEditMode(false);

        binding.ibPointCloudEditBack.setOnClickListener(new PointCloudEditClickListener(this, 0));
        binding.ibPointCloudEditMenu.setOnClickListener(new PointCloudEditClickListener(this, 1));
        binding.tbPointCloudEditEraserMode.setOnClickListener(new PointCloudEditClickListener(this, 2));
        binding.tbPointCloudEditRotateMode.setOnClickListener(new PointCloudEditClickListener(this, 3));
        binding.ibPointCloudEditResetPosition.setOnClickListener(new PointCloudEditClickListener(this, 4));
        // Undo and redo start disabled, and the count observers enable them once a count above
        // zero arrives.
        binding.ibPointCloudEditRevoke.setEnabled(false);
        binding.ibPointCloudEditRecover.setEnabled(false);
        binding.ibPointCloudEditRevoke.setOnClickListener(new PointCloudEditClickListener(this, 5));
        binding.ibPointCloudEditRecover.setOnClickListener(new PointCloudEditClickListener(this, 6));
        binding.btnFinishEdit.setOnClickListener(new PointCloudEditClickListener(this, 7));
        // Every change of the seek bar forwards its float progress as the eraser size.
        binding.bsbPointCloudEditEraserSize.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                viewModel.controller.eraserSize.setValue(progressFloat);
            }
        });
    }

    @Override
    public void observeViewModel() {
        viewModel.controller.pointCountLive.observeUnversioned(getViewLifecycleOwner(), pointCount -> {
            binding.tvPointCloudEditPointsCount.setText(getString(R.string.points_count, pointCount));
        });

        viewModel.controller.redoCount.observe(getViewLifecycleOwner(), count -> {
            // A redo count of 0 disables recover, and any positive count enables it; undo below
            // works the same way.
            binding.ibPointCloudEditRecover.setEnabled(count > 0);
        });

        viewModel.controller.undoCount.observe(getViewLifecycleOwner(), count -> {
            binding.ibPointCloudEditRevoke.setEnabled(count > 0);
        });
    }

    /**
     * True selects eraser mode and false selects rotate mode. The two toggles are always set
     * opposite to each other, and the eraser panel is visible only in eraser mode.
     */
    public final void updateEditMode(boolean isEditMode) {
        binding.tbPointCloudEditEraserMode.setChecked(isEditMode);
        binding.tbPointCloudEditRotateMode.setChecked(!isEditMode);
        binding.clEraserSizePanel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        if (isEditMode) {
            viewModel.controller.enterEditMode.setValue("EnterPointCloudEditMode_" + System.currentTimeMillis());
            // The current bar value is pushed on entry because the seek bar listener fires only on
            // change, so the controller gets the size even if the bar was not moved.
            float progressFloat = binding.bsbPointCloudEditEraserSize.getProgressFloat();
            viewModel.controller.eraserSize.setValue(progressFloat);
        } else {
            viewModel.controller.exitEditMode.setValue("ExitPointCloudEditMode_" + System.currentTimeMillis());
        }
    }

}
