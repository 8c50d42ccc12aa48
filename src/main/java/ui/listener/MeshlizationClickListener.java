/*
 * Click handler for the meshing screen, where kind picks the action. 0 resets the view, 1 starts
 * sharing the saved scan, and 2 shows a toast. Every other kind finishes by navigating up and then
 * running the fragment's cancel handling.
 */
package ui.listener;

import android.view.View;
import android.widget.Toast;

import app.toast.ToastUtils;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.fragments.MeshlizationFragment;

public final class MeshlizationClickListener implements View.OnClickListener {
    public final int kind;
    public final MeshlizationFragment fragment;

    public MeshlizationClickListener(MeshlizationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.viewModel.resetView();
                return;
            case 1:
                // share the saved scan
                this.fragment.showProgress();
                // The progress dialog shows until the saved scan is packed.
                this.fragment.viewModel.bindScanListener();
                return;
            case 2:
                // Only informs the user; nothing else changes.
                ToastUtils.show(this.fragment.requireContext(), this.fragment.getString(R.string.original_mode), Toast.LENGTH_SHORT);
                return;
            default:
                // 完成
                this.fragment.navController.navigateUp();
                // Navigation happens before onCancelClicked() runs.
                this.fragment.onCancelClicked();
                return;
        }
    }
}
