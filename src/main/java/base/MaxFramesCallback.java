package base;

import callback.DialogCallback;

import com.selvetra.crealityscan.ui.fragments.ScanFragment;

/**
 * The frame-limit dialog's only button: the scan, already stopped, goes on to optimisation.
 */
public class MaxFramesCallback implements DialogCallback {
    public final ScanFragment fragment;

    public MaxFramesCallback(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.goToPointCloudOpt();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
