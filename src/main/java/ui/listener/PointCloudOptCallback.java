/*
 * Answers the point cloud optimisation dialog. Cancel stops the scan and then finishes the host
 * activity, confirm shows the loading popup before optimisation starts, and dismiss does nothing.
 */
package ui.listener;

import callback.DialogCallback;

import com.selvetra.crealityscan.ui.fragments.PointCloudOptFragment;

public class PointCloudOptCallback implements DialogCallback {
    public final PointCloudOptFragment fragment;

    @Override
    public void onCancel() {
        fragment.viewModel.stopScan();
        fragment.requireActivity().finish();
    }

    @Override
    public void onDismiss() {
    }

    public PointCloudOptCallback(PointCloudOptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.showLoadingPopup();
        fragment.viewModel.startOptimization();
    }
}
