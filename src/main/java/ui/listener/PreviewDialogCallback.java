/*
 * Answers the preview dialog. Only confirm acts, by running the fragment's back handling; cancel
 * and dismiss do nothing.
 */
package ui.listener;

import callback.DialogCallback;

import com.selvetra.crealityscan.ui.fragments.PreviewFragment;

public class PreviewDialogCallback implements DialogCallback {
    public final PreviewFragment fragment;

    @Override
    public void onDismiss() {
    }

    public PreviewDialogCallback(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        fragment.onBackPressed();
    }
}
