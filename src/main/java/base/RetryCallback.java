/*
 * Links the buttons of the texturing failure dialog to TexturizationFragment. Confirm shows the
 * loading view before starting texturing again, and cancel reaches the view model through the
 * fragment.
 */
package base;

import callback.DialogCallback;

import com.selvetra.crealityscan.ui.fragments.TexturizationFragment;

/**
 * The texturing failure dialog: try again, or stop the scan and leave.
 */
public class RetryCallback implements DialogCallback {
    public final TexturizationFragment fragment;

    public RetryCallback(TexturizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.showLoading();
        fragment.viewModel.startTexturization();
    }

    @Override
    public void onCancel() {
        // The scan is stopped first, then the host activity is asked to finish.
        fragment.viewModel.stopScan();
        fragment.requireActivity().finish();
    }

    @Override
    public void onDismiss() {
    }
}
