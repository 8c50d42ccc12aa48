/*
 * Answers the meshing dialog. Cancel stops the scan and then finishes the host activity, confirm
 * shows the loading view before meshing starts, and dismiss does nothing.
 */
package ui.listener;

import callback.DialogCallback;

import com.selvetra.crealityscan.ui.fragments.MeshlizationFragment;

public class MeshlizationDialogCallback implements DialogCallback {
    public final MeshlizationFragment fragment;

    @Override
    public void onDismiss() {
    }

    public MeshlizationDialogCallback(MeshlizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.viewModel.stopScan();
        fragment.requireActivity().finish();
    }
    // 确认.
    @Override
    public void onConfirm() {
        fragment.showLoading();
        fragment.viewModel.startMeshlization();
    }
}
